/*
 * Connects a Cocos2d-x JavaScript game to the vivo game and ad SDKs and to Umeng analytics, and
 * enforces vivo login and real-name checks. The static init_* methods each set up one SDK against
 * the application context. onInit then initialises the game SDK again for the activity, registers
 * an account callback and starts login. A logout or cancelled login shows a blocking dialog. A
 * successful login leads to the real-name check. onInit and onExit reach the instance methods
 * through one lazily created shared Platform.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qd.tprs.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    /**
     * Shared instance used by the static entry points; it stays null until getInstance is first
     * called.
     */
    private static Platform instance;

    /**
     * 初始化游戏核心sdk（已同意隐私政策）
     */
    public static void init_game_core(){
        // Marks the privacy policy as accepted before initSdk runs, so the config passed to the
        // SDK already carries that consent.
        VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(),"YOUR_VIVO_APP_ID",false, configInfo);
    }
    /**
     * The callback methods report the result of ad SDK initialisation; on failure, failed calls
     * this same method again.
     */
    public static void init_game_ad(){
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {

            @Override
            public void suceess() {
                VOpenLog.d("SDKInit","suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                VOpenLog.e("SDKInit","failed: " + error.toString());
                // 初始化失败时重新尝试
                Platform.init_game_ad();
            }
        });
        VOpenLog.setEnableLog(true);
    }
    /**
     * 初始化游戏统计
     */
    public static void init_um(){
        // Runs Umeng setup in order: pre-init with the key and the "vivo" channel, then record
        // that the policy was granted, then full init. MobclickAgent is configured only after
        // these steps.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY","vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(),true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo",
                UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * 初始化vivo sdk并设置账号监听
     */
    public static void onInit(Activity mainActivity) {
        // Initialisation runs before the callback is registered and login begins, so the SDK is
        // set up before any account event is handled.
        Platform.getInstance().init_vivo(mainActivity);
        Platform.getInstance().setLoginListener(mainActivity);
    }

    /**
     * 触发vivo退出引导
     */
    public static void onExit(Activity mainActivity) {
        Platform.getInstance().showExitGuide(mainActivity);
    }

    /**
     * 更多游戏
     */
    public static void moreGame(Activity mainActivity) {

    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /**
     * 初始化sdk
     */
    private void init_vivo(Activity mainActivity) {
        // initSdk方法初始化 游戏 SDK
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    /**
     * 设置vivo账号登录、登出的监听，并发起登录
     */
    private void setLoginListener(final Activity mainActivity) {
        // The callback holds the activity so that each account event can open a dialog or the
        // real-name flow on it.
        VivoUnionSDK.registerAccountCallback(mainActivity,
                new VivoAccountCallback() {
                    @Override
                    public void onVivoAccountLogin(String userName, String openId, String authToken)
                    {
                        // Every successful login goes straight into the real-name check, which may
                        // close the activity.
                        fillRealName(mainActivity);
                        Log.d("test", "onVivoAccountLogin: " + userName + openId);
                    }

                    @Override
                    public void onVivoAccountLogout(int retcode)
                    {
                        Log.d("test", "onVivoAccountLogout: " + retcode);
                        // Logout and cancelled login both lead to the same dialog, so play cannot
                        // go on without an account.
                        showLoginTips(mainActivity);
                    }

                    @Override
                    public void onVivoAccountLoginCancel() {
                        showLoginTips(mainActivity);
                    }
                });
        // vivo  登录接口，
        VivoUnionSDK.login(mainActivity);
    }

    /**
     * 用来显示未登录vivo的引导。
     */
    private  void showLoginTips(final Activity mainActivity) {
        // Because the dialog is not cancelable, back or an outside tap cannot close it and the
        // player must choose a button.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Calls login again. Another cancel fires onVivoAccountLoginCancel
                                // and shows this dialog once more.
                                VivoUnionSDK.login(mainActivity);
                            }
                        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mainActivity.finish();
                // After the activity finishes, System.exit(0) ends the whole process rather than
                // only closing the screen.
                System.exit(0);
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 调用填写实名信息接口，失败或不支持时关闭界面
     */
    public void fillRealName(Activity acti) {

        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            public void onRealNameStatus(int status) {
                // Status 0 (already verified) and 1 (verified now) only show a toast. Statuses 2
                // to 5 also finish the activity. For example, status 4 shows the update message
                // and then closes the screen. Any other value does nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }

    /**
     * 关闭引导，确认退出时关闭界面
     */
    public void showExitGuide(Activity acti) {
        // Hands the exit prompt to the SDK. The activity closes only through onExitConfirm, and a
        // cancel leaves the game running.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                // 退出取消
            }

            @Override
            public void onExitConfirm() {
                acti.finish();//退出游戏
            }
        });
    }

}
