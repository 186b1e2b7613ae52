package com.didi.map.sug;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.MapRouterService;

import java.util.HashMap;
import java.util.Map;

/**
 * The driver's part of a suggestion request, read from the map router's driver info at the time of each call.
 * Empty before the map router is set up. The phone number stays out of requests.
 */
public final class SugParams {
    private SugParams() {
    }

    public static Map<String, Object> driverParams() {
        Map<String, Object> params = new HashMap<>();
        SugDriverInfo info = MapRouterService.getInstance().getDriverInfo();
        if (info == null) {
            return params;
        }
        put(params, "acc_key", info.accKey);
        // Int fields are always sent, 0 included. Only string fields are left out when null or
        // empty.
        params.put("product_id", info.productId);
        put(params, "token", info.token);
        put(params, "driver_id", info.driverId);
        put(params, "ticket", info.ticket);
        put(params, "city_name", info.cityName);
        params.put("biz_type", info.bizType);
        params.put("road_dest_dist", info.roadDestDist);
        // driverPhoneNum and textCursorColor are never put into the params.
        put(params, "access_key_id", info.accessKeyId);
        put(params, "company_id", info.companyId);
        put(params, "channel", info.appMarketChannel);
        put(params, "case_id", info.caseId);
        return params;
    }

    private static void put(Map<String, Object> params, String key, String value) {
        // An empty string is left out the same as null, so the key is absent rather than blank.
        if (value != null && !value.isEmpty()) {
            params.put(key, value);
        }
    }
}
