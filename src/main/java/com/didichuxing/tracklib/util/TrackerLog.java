package com.didichuxing.tracklib.util;

import android.util.Log;

/**
 * The security tracker's log.
 */
public class TrackerLog {
    private static final String TAG = "SecurityTracker";

    public static void log(String msg) {
        // Debug level, under one tag for the whole tracker.
        Log.d(TAG, msg);
    }
}
