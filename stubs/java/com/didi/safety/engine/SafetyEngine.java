// Stand-in for the safety-check engine (a face and document check engine, not rebuilt): it takes its context and
// message listener; a check it is asked to start ends at once with an empty result.
package com.didi.safety.engine;

import android.content.Context;

import com.didi.safety.god.MessageListener;
import com.didi.safety.god.entry.SafetyGod;
import com.didi.safety.shannon.sdk.result.ShannonCallback;
import com.didi.safety.shannon.sdk.result.ShannonResult;

import org.json.JSONObject;

public final class SafetyEngine {

    private SafetyEngine() {
    }

    public static void init(Context c) {
    }

    public static void setMessageListener(MessageListener listener) {
    }

    public static void start(SafetyGod.Config config, SafetyGod.Callback callback, boolean debug, String version) {
        if (callback != null) {
            callback.onResult(new ShannonResult());
        }
    }

    public static void start(JSONObject config, ShannonCallback callback, boolean debug, String version) {
        if (callback != null) {
            callback.onResult(new ShannonResult());
        }
    }
}
