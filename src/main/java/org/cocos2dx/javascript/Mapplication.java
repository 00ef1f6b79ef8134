/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * until then.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    private static Mapplication instance;

    /**
     * 返回正在运行的应用
     */
    public static Mapplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
