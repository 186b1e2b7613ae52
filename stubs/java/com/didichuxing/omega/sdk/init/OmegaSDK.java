// Stand-in for the Omega tracking SDK: each event is written to the Android log (tag "Omega") with its
// attributes and the global ones set at start, as "<event id> {attrs}"; nothing is uploaded.
package com.didichuxing.omega.sdk.init;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OmegaSDK {

    private static final Map<String, Object> GLOBAL = Collections.synchronizedMap(new LinkedHashMap<>());
    private static volatile Context appContext;

    private OmegaSDK() {
    }

    /** Starts tracking with the common attributes every event carries. */
    public static void init(Context context, Map<String, ?> params) {
        appContext = context.getApplicationContext();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                putGlobalAttr(e.getKey(), e.getValue());
            }
        }
        OmegaConfig.IS_INIT = true;
        Log.i("Omega", "init " + copy());
    }

    /**
     * The active network's type ("WIFI", "MOBILE", "ETHERNET" or "OTHER"), "none" without one, "unknown" before
     * init.
     */
    public static String getNetType() {
        Context context = appContext;
        if (context == null) {
            return "unknown";
        }
        NetworkInfo info =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            default:
                return "OTHER";
        }
    }

    public static void putGlobalAttr(String key, Object value) {
        if (key != null && value != null) {
            GLOBAL.put(key, value);
        }
    }

    private static Map<String, Object> copy() {
        synchronized (GLOBAL) {
            return new LinkedHashMap<>(GLOBAL);
        }
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, (Map<String, ?>) null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        if (label != null && !label.isEmpty()) {
            event.putAttr("label", label);
        }
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        Map<String, Object> all = copy();
        all.putAll(event.getAllAttrs());
        Log.i("Omega", event.getEventId() + " " + all);
    }
}
