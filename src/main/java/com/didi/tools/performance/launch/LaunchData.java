package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceConstants;
import com.didi.tools.performance.safety.SafetyInitializer;
import com.didichuxing.omega.sdk.Omega;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What is known of this launch (launch mode, importance, what LaunchReporter is given), and its
 * reports: launch and cost reports go out when the launch speed switch is on, page reports when
 * the page speed switch is on.
 */
public final class LaunchData {

    /**
     * Iterate it only inside synchronized (launchParams), as snapshot does.
     */
    public static final Map<String, Object> launchParams = Collections.synchronizedMap(new LinkedHashMap<>());

    private LaunchData() {
    }

    public static void reportLaunch(Map<String, Object> params) {
        if (params != null) {
            // Params add up across calls; a later value for a key replaces the earlier one but
            // keeps its first place.
            launchParams.putAll(params);
        }
        if (SafetyInitializer.launchSpeedEnabled) {
            Omega.trackEvent(PerformanceConstants.daggerLaunchTag, snapshot());
        }
    }

    public static void reportLaunchCost(String tag, long costTime) {
        if (SafetyInitializer.launchSpeedEnabled) {
            // A fresh copy per event, so the name and cost entries never enter launchParams.
            Map<String, Object> event = snapshot();
            event.put(PerformanceConstants.nameKey, tag);
            event.put(PerformanceConstants.totalCost, costTime);
            Omega.trackEvent(PerformanceConstants.daggerLaunchTag, event);
        }
    }

    public static void reportPage(Map<String, Object> params) {
        if (SafetyInitializer.pageSpeedEnabled) {
            Omega.trackEvent(PerformanceConstants.daggerPageTag, params);
        }
    }

    private static Map<String, Object> snapshot() {
        synchronized (launchParams) {
            return new LinkedHashMap<>(launchParams);
        }
    }
}
