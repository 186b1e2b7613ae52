package com.didichuxing.mas.sdk.quality.report.collector;

import android.os.Looper;

/**
 * Collects the main thread's stack at the time of the call, the evidence an ANR report carries.
 */
public class DataCollector {

    /**
     * The main thread's name and frames, one a line, cut to at most maxChars characters.
     */
    public static String collect(long maxChars) {
        // Called from any thread, it reads the main thread's stack, not the caller's.
        Thread main = Looper.getMainLooper().getThread();
        StringBuilder text = new StringBuilder("\"").append(main.getName()).append("\"\n");
        for (StackTraceElement element : main.getStackTrace()) {
            text.append("\tat ").append(element).append('\n');
        }
        // The cut can end mid-frame.
        return text.length() > maxChars ? text.substring(0, (int) maxChars) : text.toString();
    }
}
