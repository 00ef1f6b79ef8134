// Stand-in for vivo's account SDK: the real-name status callback.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
