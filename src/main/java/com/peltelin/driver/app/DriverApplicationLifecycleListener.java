package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.didi.sdk.business.api.LifecycleListener;

/**
 * The app's lifecycle listener; LifecycleDispatcher finds it by name.
 */
public class DriverApplicationLifecycleListener implements LifecycleListener {
    private static final String TAG = "DriverLifecycle";

    @Override
    public void attachBaseContext(Application app, Context base) {
        Log.d(TAG, "attachBaseContext " + app.getPackageName());
    }

    @Override
    public void onCreate(Application app) {
        Log.d(TAG, "onCreate " + app.getPackageName());
    }

    @Override
    public void onTerminate(Application app) {
        Log.d(TAG, "onTerminate " + app.getPackageName());
    }

    @Override
    public void onConfigurationChanged(Application app, Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged " + newConfig.orientation);
    }

    @Override
    public void onLowMemory(Application app) {
        Log.d(TAG, "onLowMemory " + app.getPackageName());
    }

    @Override
    public void onTrimMemory(Application app, int level) {
        Log.d(TAG, "onTrimMemory " + level);
    }

    @Override
    public void onProcessExit(Application app) {
        Log.d(TAG, "onProcessExit " + app.getPackageName());
    }
}
