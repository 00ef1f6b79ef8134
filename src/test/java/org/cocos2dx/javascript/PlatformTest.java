/*
 * Drives AppActivity under Robolectric and acts as vivo's side by calling the callbacks that
 * VivoUnionSDK and VivoAdManager keep in their fields, then checks toasts, dialogs, logs and
 * whether the activity finishes. resetVivo clears VivoUnionSDK's static state so callbacks and the
 * login count don't carry between tests. VivoAdManager is a shared singleton that is never reset,
 * so its test counts from a baseline.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;

import com.qd.tprs.vivo.R;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    @Before
    public void resetVivo() {
        VivoUnionSDK.appId = null;
        VivoUnionSDK.accountCallback = null;
        VivoUnionSDK.realNameCallback = null;
        VivoUnionSDK.exitCallback = null;
        VivoUnionSDK.logins = 0;
    }

    @Test
    public void start() {
        Robolectric.setupActivity(AppActivity.class);
        // Passes only when the Application Robolectric built is a Mapplication whose onCreate has
        // run.
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertNotNull(VivoUnionSDK.accountCallback);
        // The activity's onCreate calls Platform.onInit, which must request exactly one login,
        // counted up from the zero that resetVivo set.
        assertEquals(1, VivoUnionSDK.logins);
    }

    @Test
    public void loginChecksRealName() {
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        // Statuses pair with toasts by index; status 9 is unlisted and expects no toast at all,
        // read back as null.
        int[] statuses = {0, 1, 2, 3, 4, 5, 9};
        for (int i = 0; i < statuses.length; i++) {
            // Without this reset, a round that shows no toast would read the previous round's
            // text.
            ShadowToast.reset();
            AppActivity activity = Robolectric.setupActivity(AppActivity.class);
            // A login must lead to fillRealNameInfo, which stores the realNameCallback that the
            // next line answers.
            VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "openId", "token");
            VivoUnionSDK.realNameCallback.onRealNameStatus(statuses[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Only statuses 2 through 5 close the game; for example, i = 3 sends status 3 and
            // expects its toast plus finishing.
            assertEquals(i >= 2 && i <= 5, activity.isFinishing());
        }
    }

    @Test
    public void logoutAndCancelShowLoginTips() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(logout.isShowing());
        assertFalse(shadowOf(logout).isCancelable());
        assertEquals(R.mipmap.ic_launcher, shadowOf(logout).getIconId());
        assertNotNull(((ImageView) logout.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(logout).getMessage());
        logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Work posted by the click runs only once the main looper idles, and it logs in again: 1
        // login at start, 2 now.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, VivoUnionSDK.logins);

        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        // Cancelling must build a new dialog rather than reshow the logout one, and it leaves the
        // activity running.
        assertNotSame(logout, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyShowsExitGuide() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        activity.onBackPressed();
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        // Confirm comes last, since finishing can't be undone.
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initGameCorePassesPrivacy() {
        Platform.init_game_core();
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.configInfo.isPassPrivacy());
    }

    @Test
    public void initGameAdRetriesOnFailure() {
        VivoAdManager ads = VivoAdManager.getInstance();
        // init_game_ad's own init brings the count to inits + 1; success keeps it there, and
        // failure retries once for inits + 2.
        int inits = ads.inits;
        Platform.init_game_ad();
        assertEquals("YOUR_VIVO_AD_MEDIA_ID", ads.mediaId);
        ads.callback.suceess();
        assertEquals(inits + 1, ads.inits);
        ads.callback.failed(new VivoAdError(-1, "no network"));
        assertEquals(inits + 2, ads.inits);
        // The failure text comes from VivoAdError.toString, and one SDKInit entry must precede it.
        assertEquals("failed: VivoAdError{code=-1, msg=no network}",
                ShadowLog.getLogsForTag("SDKInit").get(1).msg);
    }

    @Test
    public void initUmeng() {
        Platform.init_um();
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
    }
}
