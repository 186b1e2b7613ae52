package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.didi.sdk.tools.utils.resources.AppContextHolderKt;

import java.lang.ref.WeakReference;

/**
 * The app's context, and the activity in front (the last one resumed and not yet paused or destroyed).
 */
public class ContextProviderService implements Application.ActivityLifecycleCallbacks {

    private static final ContextProviderService INSTANCE = new ContextProviderService();

    /**
     * A weak reference, so an activity held here can still be collected. It starts out empty.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);
    private Application watched;

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    /** Starts following the activities of the app; once per app. */
    public synchronized void init(Application app) {
        // Registering again for the same app would deliver every callback twice.
        if (watched != app) {
            watched = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Context getAppContext() {
        return AppContextHolderKt.getAppContext();
    }

    /**
     * The same as getAppContext; this never returns an activity.
     */
    public Context getContext() {
        return getAppContext();
    }

    /**
     * Null between a pause and the next resume, and once the activity has been collected.
     */
    public Activity getActivity() {
        return top.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume takes over, so the activity resumed last is the one on top.
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the activity on top clears it. A late pause of an older activity leaves the newer
        // one in place.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
