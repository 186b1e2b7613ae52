/*
 * Sends events to OmegaSDK. When the holder has pay params, it first adds the order and business
 * fields from them. When it has none, the caller's map goes out unchanged, even if it is null.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    public static void trackEvent(String eventId){
        trackEvent(eventId, null);
    }
    public static void trackEvent(String eventId, Map<String, Object> params){
        UniversalPayParams payParams = TrackParamsHolder.INSTANCE.getParams();
        if (payParams != null) {
            if (params == null) {
                params = new HashMap<String, Object>();
            }
            // These keys are written into the caller's own map and overwrite any values the caller
            // gave for them.
            params.put(TrackKeys.ParamKeys.BUSINESS_ID, payParams.bid);
            params.put(TrackKeys.ParamKeys.ORDER_ID, payParams.oid);
            params.put(TrackKeys.ParamKeys.ORDER_STATUS, payParams.orderStatus);
            params.put(TrackKeys.ParamKeys.CAR_LEVEL, payParams.carLevel);
            // Prepay orders report a source of 1 instead of the value in the params.
            params.put(TrackKeys.ParamKeys.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventId, params);
    }
}
