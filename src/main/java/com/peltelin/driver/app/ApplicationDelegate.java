package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Runs the application's start once privacy consent is given; MasterDriverApplication forwards
 * each callback here.
 */
public class ApplicationDelegate {

    private static ApplicationDelegate sInstance;
    private static Application sApplication;
    private static Context sContext;

    private final Application application;

    public ApplicationDelegate(Application application) {
        this.application = application;
        sApplication = application;
        sInstance = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Application getApplication() {
        return sApplication;
    }

    /**
     * Consent given while the process runs: the start that was skipped runs now.
     */
    public static void onPrivacyAgreed() {
        sInstance.attachBaseContext(sInstance.application.getBaseContext());
        sInstance.onCreate();
    }

    public void attachBaseContext(Context base) {
        // saved before LifecycleDispatcher is first used: it reads the context once
        sContext = base;
        LifecycleDispatcher.getInstance().dispatch("attachBaseContext", application, base);
    }

    public void onCreate() {
        LifecycleDispatcher.getInstance().dispatch("onCreate", application);
    }

    public void onTerminate() {
        LifecycleDispatcher.getInstance().dispatch("onTerminate", application);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LifecycleDispatcher.getInstance().dispatch("onConfigurationChanged", application, newConfig);
    }

    public void onLowMemory() {
        LifecycleDispatcher.getInstance().dispatch("onLowMemory", application);
    }

    public void onTrimMemory(int level) {
        LifecycleDispatcher.getInstance().dispatch("onTrimMemory", application, level);
    }
}
