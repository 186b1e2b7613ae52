package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.didi.sdk.business.api.WebServiceInitConfig;
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider;
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig;
import com.didi.tools.performance.safety.SafetyInitializer;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didi.speech.res.SpeechResManager;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordInitHelper;
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper;
import com.peltelin.driver.app.third.dialog.DialogInitHelper;
import com.peltelin.driver.app.third.face.FaceInitHelper;
import com.peltelin.driver.app.third.hybrid.HybridInitHelper;
import com.peltelin.driver.app.third.location.LocationInitHelper;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.pay.PayInitHelper;
import com.peltelin.driver.app.third.prism.PrismInitHelper;
import com.peltelin.driver.app.third.permission.PermissionInitHelper;
import com.peltelin.driver.app.third.push.PushInitHelper;
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper;
import com.peltelin.driver.app.third.toast.ToastInitHelper;
import com.peltelin.driver.app.third.track.TrackInitHelper;
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper;
import com.peltelin.driver.dynamic.KfDynamicHelper;
import com.peltelin.driver.message.HHCardFactory;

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
        SafetyInitializer.getInstance().initialize(base);
        LifecycleDispatcher.getInstance().dispatch("attachBaseContext", application, base);
    }

    /**
     * The SDKs start in the order their reads need: logging first, tracking before any event, the permission
     * manager's ready call installs the online state that location, push and face read.
     */
    public void onCreate() {
        LogInitHelper.init(application);
        TrackInitHelper.init(application);
        PrismInitHelper.init(application);
        ToastInitHelper.init(application);
        DialogInitHelper.init(application);
        PermissionInitHelper.init(application);
        LocationInitHelper.init(application);
        MapInitHelper.init(application);
        PushInitHelper.init(application);
        ServiceLoader.load(MsgBusinessServiceProvider.class).get()
                .initialize(new MsgCenterConfig.Builder().cardFactory(new HHCardFactory()).build());
        PayInitHelper.init(application);
        FaceInitHelper.init(application);
        SafetyGodInitHelper.init(application);
        UpgradeInitHelper.init(application);
        BroadOrderInitHelper.init(application);
        AudioRecordInitHelper.init(application);
        WebServiceInitConfig.setConfig(new HybridInitHelper.Companion.HybridInitConfig());
        KfDynamicHelper.INSTANCE.init(application);
        SpeechResManager.Companion.getInstance().init(application);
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
