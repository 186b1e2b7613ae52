package com.sdk.poibase;

import android.util.Log;

import java.util.Locale;

/**
 * The POI module's event lines, formatted and written to the Android log while LogConfig is enabled.
 */
public final class EventLog {
    private EventLog() {
    }

    public static void print(String tag, String format, Object... args) {
        if (LogConfig.enabled) {
            // Locale.US keeps numbers and dates formatted the same whatever the device language
            // is.
            Log.d(tag, String.format(Locale.US, format, args));
        }
    }
}
