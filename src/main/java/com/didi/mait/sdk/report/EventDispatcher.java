package com.didi.mait.sdk.report;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes SDK events to at most one listener per appId.
 */
public class EventDispatcher {

    public interface Listener {

        void onEvent(String name, Map<String, Object> data);
    }

    /**
     * ConcurrentHashMap rejects null keys, so registering or dispatching with a null appId throws.
     */
    private static Map<String, Listener> listeners = new ConcurrentHashMap<>();

    public static void register(String appId, Listener listener) {
        // The first registration wins. Later calls for the same appId are ignored rather than
        // replacing the listener, even when two threads register at once.
        if (listeners.containsKey(appId)) {
            return;
        }
        // A null listener is ignored, so the appId stays free for a later registration.
        if (listener != null) {
            listeners.putIfAbsent(appId, listener);
        }
    }

    public static void dispatch(String appId, String eventName, Map<String, Object> data) {
        Listener listener = listeners.get(appId);
        if (listener != null) {
            // Called on the dispatching thread. An exception thrown here propagates to the caller
            // before the Omega tracking call runs.
            listener.onEvent(eventName, data);
        }
    }
}
