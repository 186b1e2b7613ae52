/*
 * Sends runnables to the Android main thread through one shared static Handler bound to the main
 * Looper. run executes inline when the caller is already on that thread and otherwise posts.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Looper getLooper() {
        return handler.getLooper();
    }

    public static void run(Runnable runnable) {
        if (runnable != null) {
            // Comparing loopers detects the main thread, so calls made from it finish
            // synchronously before run returns.
            if (Looper.myLooper() == handler.getLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayTime) {
        if (runnable != null && delayTime >= 0) {
            handler.postDelayed(runnable, delayTime);
        }
    }

    public static void postDelayed(int type, Runnable runnable, long delayTime) {
        if (runnable != null && delayTime >= 0) {
            // Message.obtain attaches the runnable as the callback, and the what code lets
            // removeMessages(type) cancel every message posted with that type.
            Message msg = Message.obtain(handler, runnable);
            msg.what = type;
            handler.sendMessageDelayed(msg, delayTime);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void removeMessages(int type) {
        handler.removeMessages(type);
    }
}
