package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.PayApi;
import com.didi.sdk.business.api.PayManager;
import com.didi.sdk.business.api.RequestEnvService;

import java.util.HashMap;
import java.util.Map;

/**
 * The params that every payment request and event carries.
 */
public final class BaseParamsHelper {
    private BaseParamsHelper() {
    }

    /**
     * A new map on each call: the app's common params (token, uid, version, os), the city, and the
     * pay config's app key, business id and platform type once the app has set its pay config.
     */
    public static HashMap<String, Object> getBaseParams(Context context) {
        // The common params are copied into a new map, so puts by the caller never reach the
        // source map.
        HashMap<String, Object> params = new HashMap<>(RequestEnvService.getInstance().getCommonParams());
        // This city_id overwrites any city_id the common params already carry.
        params.put("city_id", LocationService.getInstance().getCityId());
        PayApi.PayConfig config = PayManager.getInstance().getPayConfig();
        // Until the pay config is set, the map lacks the three pay keys rather than holding nulls
        // for them.
        if (config != null) {
            params.put("app_key", config.getAppKey());
            params.put("business_id", config.getBusinessId());
            params.put("platform_type", config.getPlatformType());
        }
        return params;
    }

    /**
     * The signed-in user: "uid" and "city_id".
     */
    public static Map<String, Object> getUserParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        // Before sign-in this is the empty string, the driver info default, not null.
        params.put("uid", DriverInfoService.getInstance().getUid());
        params.put("city_id", LocationService.getInstance().getCityId());
        return params;
    }
}
