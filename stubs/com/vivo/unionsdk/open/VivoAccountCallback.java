// Stand-in for vivo's account SDK: the account callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int retcode);

    void onVivoAccountLoginCancel();
}
