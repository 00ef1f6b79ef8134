// Stand-in for vivo's account SDK, which no registry serves: it signs no one in. It keeps what it is
// handed, so that whoever plays vivo's part (the start, a test) answers through the kept callbacks.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    public static String appId;
    public static VivoConfigInfo configInfo;
    public static VivoAccountCallback accountCallback;
    public static FillRealNameCallback realNameCallback;
    public static VivoExitCallback exitCallback;
    public static int logins;

    public static void initSdk(Context context, String appId, boolean debug) {
        initSdk(context, appId, debug, null);
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.configInfo = configInfo;
        Log.i("VivoUnionSDK", "initSdk " + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        logins++;
        Log.i("VivoUnionSDK", "login requested");
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        realNameCallback = callback;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
        Log.i("VivoUnionSDK", "exit guide");
    }
}
