/*
 * Collects parameters for one analytics event and passes them to OmegaSDK.trackEvent when report
 * is called. Every adder returns the same builder so calls chain, and an empty event id makes
 * report do nothing.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import com.didi.payment.base.util.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {

    private String eventId;
    private Map<String, Object> params;

    protected EventBuilder(String eventId) {
        this.params = new HashMap<>();
        this.eventId = eventId;
    }

    public EventBuilder withPmn(String pmn) {
        return put("pmn", pmn);
    }

    public EventBuilder withSe(String se) {
        return put("se", se);
    }

    public EventBuilder put(String key, Object value) {
        // Null keys or values are dropped rather than stored.
        if (key == null || value == null) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    public EventBuilder putFlag(String key, boolean value) {
        // Booleans are sent as numbers, so true becomes 1 and false becomes 0.
        params.put(key, value ? 1 : 0);
        return this;
    }

    public EventBuilder putAll(Map<String, Object> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    public void report() {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // Only logs a warning; the event is still passed to OmegaSDK.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.warn("PayBase", "PayTracker", "Omega not init.");
        }

        OmegaSDK.trackEvent(eventId, params);
    }
}
