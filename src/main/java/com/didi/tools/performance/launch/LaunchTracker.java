package com.didi.tools.performance.launch;

import android.content.Context;
import android.os.SystemClock;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records the start stamps of the application, in the order they come.
 */
public final class LaunchTracker {

    /**
     * A stamp taken twice keeps its first place in the order but the later time; the name
     * arguments are not stored.
     */
    private static final Map<String, Long> STAMPS = Collections.synchronizedMap(new LinkedHashMap<>());

    private LaunchTracker() {
    }

    public static void applicationInit(String name) {
        // uptimeMillis stops in deep sleep, so stamps compare only with other uptimeMillis values.
        STAMPS.put("applicationInit", SystemClock.uptimeMillis());
    }

    public static void attachBaseContextStart(String name, Context base) {
        STAMPS.put("attachBaseContextStart", SystemClock.uptimeMillis());
    }

    public static void attachBaseContextEnd(String name) {
        STAMPS.put("attachBaseContextEnd", SystemClock.uptimeMillis());
    }

    public static void applicationCreateStart(String name) {
        STAMPS.put("applicationCreateStart", SystemClock.uptimeMillis());
    }

    public static void applicationCreateEnd(String name) {
        STAMPS.put("applicationCreateEnd", SystemClock.uptimeMillis());
    }

    public static Map<String, Long> getStamps() {
        return new LinkedHashMap<>(STAMPS);
    }
}
