/*
 * Sends and receives an app-internal broadcast that signals process exit, and turns it into an
 * onProcessExit lifecycle call routed through LifecycleDispatcher with the application as the sole
 * argument.
 */
package com.peltelin.driver.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 进程退出广播
 */
public final class ProcessExitReceiver extends BroadcastReceiver {

    private static final String PROCESS_EXIT_ACTION = "com.peltelin.driver.sdk.intent.action.PROCESS_EXIT";

    public static void sendProcessExit(Context ctx) {
        // setPackage limits delivery to receivers in this same package.
        ctx.sendBroadcast(
                new Intent(PROCESS_EXIT_ACTION).setPackage(ctx.getPackageName())
        );
    }

    /**
     * Does nothing when the dispatcher has no listener target.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 分发进程退出生命周期
        LifecycleDispatcher.getInstance().dispatch("onProcessExit", ApplicationDelegate.getApplication());
    }
}
