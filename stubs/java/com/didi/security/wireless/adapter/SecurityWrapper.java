/*
 * Stand-in for the wireless security (anti-fraud) SDK, a risk service that is not rebuilt: it keeps
 * its mode, the user callback, the order events and the touches it is given, and answers the
 * security info of a session with what it holds. Nothing is sent anywhere.
 */
package com.didi.security.wireless.adapter;

import android.content.Context;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecurityWrapper {

    public enum uMode { COM, UNCOM }

    private static uMode mode;
    private static SecurityUserCallback userCallback;
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static volatile int touches;
    private static volatile boolean started;

    private SecurityWrapper() {
    }

    public static void init(Context context, uMode m) {
        mode = m;
    }

    /** Tells the callback the start went well (errno 0). */
    public static void setUserCallback(Context context, SecurityUserCallback callback) {
        userCallback = callback;
        if (callback != null) {
            callback.onInit(0);
        }
    }

    public static void reportEvent(String event, String tid) {
        EVENTS.add(event + ":" + tid);
    }

    public static void start() {
        started = true;
    }

    public static void report(String sid) {
        EVENTS.add("report:" + sid);
    }

    public static void recordTouch(MotionEvent event) {
        if (event != null) {
            touches++;
        }
    }

    public static String getSecurityInfo(String sid) {
        JSONObject info = new JSONObject();
        try {
            info.put("sid", sid);
            info.put("mode", String.valueOf(mode));
            info.put("uid", userCallback == null ? null : userCallback.getUid());
            info.put("started", started);
            info.put("events", EVENTS.size());
            info.put("touches", touches);
        } catch (JSONException ignored) {
        }
        return info.toString();
    }
}
