package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: a plain Activity in place of the engine's own, which is not rebuilt here.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        Platform.onExit(this);
    }
}
