/*
 * Builds flat event maps for SDK stages (init, local install, remote install, load and relaunch)
 * and reports each one twice: first to the listener registered for the app id in EventDispatcher,
 * then to OmegaSDK under the same event name. Both receivers get the same map instance, in that
 * order, so any change a listener makes to the map is what OmegaSDK then tracks. No state is held;
 * each call builds a new HashMap.
 */
package com.didi.mait.sdk.report;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaReporter {

    /**
     * Map keys shared by the track methods; each method fills only the keys its event needs.
     */
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_TIME_COST = "time_cost";
    public static final String KEY_IS_LAST_APP_CRASH = "is_last_app_crash";
    public static final String KEY_IS_SUCCEED = "is_succeed";
    public static final String KEY_IS_MANDATORY = "is_mandatory";
    public static final String KEY_ASSETS_DIR = "assets_dir";
    public static final String KEY_OLD_CONFIG = "old_config";
    public static final String KEY_CUR_CONFIG = "cur_config";
    public static final String KEY_ENV = "env";
    public static final String KEY_URL = "url";


    public static final String SDK_EVENT_NAME = "tech_mait_sdk";
    /**
     * Event names, used both as the dispatcher event name and as the OmegaSDK event id.
     */
    public static final String EVENT_INIT = "tech_mait_sdk_init";
    public static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    public static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    public static final String EVENT_LOAD = "tech_mait_sdk_load";
    public static final String EVENT_RELAUNCH = "tech_mait_sdk_relaunch";

    public static void trackInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_VERSION, appVersion);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        EventDispatcher.dispatch(appId, EVENT_INIT, map);
        OmegaSDK.trackEvent(EVENT_INIT, map);
    }

    public static void trackLocalInstall(String appId, String assetDir, boolean isLastAppCrash, BundleConfig assetsConfig, BundleConfig cacheConfig, int errorCode, long timeCost) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_ASSETS_DIR, assetDir);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        map.put(KEY_ERROR_CODE, errorCode);
        // String.valueOf turns a null config into the text null instead of throwing.
        map.put(KEY_OLD_CONFIG, String.valueOf(assetsConfig));
        // The current config falls back to the assets config when there is no cache config; with
        // both null it also becomes the text null.
        map.put(KEY_CUR_CONFIG, String.valueOf(cacheConfig != null ? cacheConfig : assetsConfig));
        map.put(KEY_TIME_COST, timeCost);
        EventDispatcher.dispatch(appId, EVENT_LOCAL_INSTALL, map);
        OmegaSDK.trackEvent(EVENT_LOCAL_INSTALL, map);
    }

    public static void trackRemoteInstall(String appId, String appVersion, BundleConfig assetsConfig, BundleConfig cacheConfig, int env, int errorCode, long timeCost) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_VERSION, appVersion);
        map.put(KEY_ENV, env);
        map.put(KEY_ERROR_CODE, errorCode);
        map.put(KEY_OLD_CONFIG, String.valueOf(assetsConfig));
        map.put(KEY_CUR_CONFIG, String.valueOf(cacheConfig != null ? cacheConfig : assetsConfig));
        // The value type depends on the branch: with a cache config it is an Integer built from
        // cacheConfig.isMandatory, otherwise Boolean false, so readers of is_mandatory must accept
        // both.
        map.put(KEY_IS_MANDATORY, cacheConfig != null ? Integer.valueOf(cacheConfig.isMandatory) : Boolean.valueOf(false));
        map.put(KEY_TIME_COST, timeCost);
        EventDispatcher.dispatch(appId, EVENT_REMOTE_INSTALL, map);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, map);
    }

    public static void trackLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost) {
        // A null or empty url ends the call before any map is built, so neither the listener nor
        // OmegaSDK hears of this load.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_URL, url);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        map.put(KEY_IS_SUCCEED, isSucceed);
        map.put(KEY_TIME_COST, timeCost);
        EventDispatcher.dispatch(appId, EVENT_LOAD, map);
        OmegaSDK.trackEvent(EVENT_LOAD, map);
    }

    public static void trackRelaunch(String appId) {
        // Relaunch carries only the app id.
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        EventDispatcher.dispatch(appId, EVENT_RELAUNCH, map);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, map);
    }
}
