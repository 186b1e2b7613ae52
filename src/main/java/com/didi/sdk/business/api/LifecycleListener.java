package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application lifecycle callbacks, each with the application first.
 */
public interface LifecycleListener {

    /**
     * Called before onCreate, with the base context the app is attached to.
     */
    void attachBaseContext(Application app, Context base);

    void onCreate(Application app);

    void onTerminate(Application app);

    void onConfigurationChanged(Application app, Configuration newConfig);

    void onLowMemory(Application app);

    void onTrimMemory(Application app, int level);

    void onProcessExit(Application app);
}
