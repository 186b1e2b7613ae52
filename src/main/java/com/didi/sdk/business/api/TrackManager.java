package com.didi.sdk.business.api;

import android.app.Activity;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Tracking over the Omega SDK: start gives it the config's params (an empty one is left out), and every event
 * tracked anywhere goes to it with its attributes.
 */
public class TrackManager {

    private static final TrackManager INSTANCE = new TrackManager();

    private final Random random = new Random();
    private SdkConfig config;

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two starts cannot interleave; the later start's config is the one kept.
     */
    public synchronized void start(SdkConfig config) {
        this.config = config;
        // Linked so the params reach Omega in the order they are put.
        Map<String, Object> params = new LinkedHashMap<>();
        SdkConfig.ParamProvider p = config.getParamProvider();
        // Without a param provider, only the two hosts are passed.
        if (p != null) {
            put(params, "token", p.token());
            put(params, "package_name", p.packageName());
            put(params, "virtual_package_name", p.virtualPackageName());
            put(params, "company_id", p.companyId());
        }
        put(params, "mas_host", config.getMasHost());
        put(params, "omega_host", config.getOmegaHost());
        OmegaSDK.init(config.getApp(), params);
    }

    /**
     * Null and empty values are both left out, so Omega never gets an empty param.
     */
    private static void put(Map<String, Object> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    public SdkConfig getConfig() {
        return config;
    }

    /** A param every later event carries. */
    public void setParam(String key, Object value) {
        OmegaSDK.putGlobalAttr(key, value);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        // An event with no id is dropped, not sent.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        OmegaSDK.trackEvent(eventId, params);
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    /** The same as trackEvent, under the name some callers use. */
    public void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    /** Tracks the event for that share of calls (1 always, 0 never). */
    public void trackSampleEvent(String eventId, Map<String, ?> params, float rate) {
        // nextFloat is in [0, 1), so a rate of 0.25 tracks about one call in four, and a rate
        // above 1 behaves as 1.
        if (random.nextFloat() < rate) {
            trackEvent(eventId, params);
        }
    }

    /** A page shown: the event "page_show" with the page's name. */
    public void trackPage(Activity activity) {
        Map<String, Object> params = new LinkedHashMap<>();
        // The simple class name, without its package.
        params.put("page", activity.getClass().getSimpleName());
        trackEvent("page_show", params);
    }
}
