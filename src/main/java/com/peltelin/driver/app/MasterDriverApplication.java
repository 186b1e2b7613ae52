/*
 * Application entry point that gates most startup and lifecycle work behind the user's privacy
 * agreement. attachBaseContext first starts the hot patch and registers several classes with the
 * class loader, then hands the context to ApplicationDelegate. onCreate always initializes
 * AppInitManager, but it forwards to the delegate only after agreement. The other callbacks also
 * forward only after agreement. LaunchTracker brackets the constructor, attachBaseContext and
 * onCreate to time launch.
 */
package com.peltelin.driver.app;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.SdkApi;
import com.didi.sdk.onehotpatch.ONEPatchFacade;
import com.didi.tools.performance.launch.LaunchTracker;
import com.peltelin.driver.other.privacy.PrivacyManager;

import java.lang.reflect.Method;

public class MasterDriverApplication extends MultiDexApplication {

    private final ApplicationDelegate appDelegate;

    /**
     * Runs before any context is attached, so the delegate is created without one.
     */
    public MasterDriverApplication() {
        LaunchTracker.applicationInit(getClass().getName());
        appDelegate = new ApplicationDelegate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        LaunchTracker.attachBaseContextStart(getClass().getName(), base);
        // A RuntimeException from the superclass is swallowed so that startup continues.
        try {
            super.attachBaseContext(base);
        } catch (RuntimeException ignored) {
        }

        // Without agreement, neither the patch nor the delegate's context is set up, though the
        // launch end is still recorded.
        if (!isPrivacyAgreed()) {
            LaunchTracker.attachBaseContextEnd(getClass().getName());
            return;
        }

        // The patch is launched before the delegate receives its context.
        initPatch();
        
        // Save context
        appDelegate.attachBaseContext(base);

        LaunchTracker.attachBaseContextEnd(getClass().getName());
    }

    /**
     * 启动热补丁并将相关类加入类加载器白名单
     */
    private void initPatch() {
        // Any failure here, including a class loader whose own class does not declare
        // addWhiteClassName, is silently ignored.
        try {
            ONEPatchFacade.launch(this);
            
            ClassLoader classLoader = getClassLoader();
            
            // The method is looked up on the loader's runtime class and takes one class name per
            // call.
            Method method = classLoader.getClass().getDeclaredMethod(
                    "addWhiteClassName", String.class);
            if (method != null) {
                method.invoke(classLoader, ApplicationDelegate.class.getName());
                method.invoke(classLoader, LifecycleDispatcher.class.getName());
                method.invoke(classLoader, SdkApi.class.getName());
                method.invoke(classLoader, ProcessExitReceiver.class.getName());
                method.invoke(classLoader, AppInitManager.class.getName());
                method.invoke(classLoader, AppInitManager.Holder.class.getName());
                method.invoke(classLoader, PrivacyManager.class.getName());

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        LaunchTracker.applicationCreateStart(getClass().getName());
        super.onCreate();
        Log.d("DriverApplication", "onCreate: " + AppInfoService.getInstance().getVersionInfo());

        // Runs even without agreement, before the check below.
        AppInitManager.getInstance().init(this);

        // Stops before the delegate's onCreate, but only after AppInitManager has already run.
        if (!isPrivacyAgreed()) {
            PrivacyManager.getInstance().log("DriverApplication onCreate cancel.");
            LaunchTracker.applicationCreateEnd(getClass().getName());
            return;
        }

        // Call app onCreate
        appDelegate.onCreate();

        LaunchTracker.applicationCreateEnd(getClass().getName());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Each callback calls super first and then skips the delegate until agreement is given.
        if (!isPrivacyAgreed()) {
            return;
        }

        appDelegate.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (!isPrivacyAgreed()) {
            return;
        }

        appDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (!isPrivacyAgreed()) {
            return;
        }

        appDelegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (!isPrivacyAgreed()) {
            return;
        }

        appDelegate.onTrimMemory(level);
    }

    /**
     * Queried fresh on every call, so agreement granted later enables forwarding in subsequent
     * callbacks.
     */
    private boolean isPrivacyAgreed() {
        return PrivacyManager.getInstance().isAgreed();
    }
}
