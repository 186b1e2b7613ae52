/*
 * Reports analytics events through OmegaSDK. The general trackEvent adds the user's passenger and
 * city ids to each event it sends. trackBindError instead picks a bind-error event id by channel
 * and sends only the error message.
 */
package com.didi.payment.sign.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.BaseParamsHelper;
import com.didi.payment.sign.sdk.open.constant.ChannelIds;
import com.didi.payment.sign.tracking.TrackConstants.EventIds;
import com.didi.payment.sign.tracking.TrackConstants.ParamKeys;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {
    public static void trackEvent(Context context,String eventId) {
        // A fresh map is passed, so the overload below can add the user ids without touching any
        // caller data.
        trackEvent(context, eventId, new HashMap<>());
    }

    /**
     * Writes passenger_id and city_id into the caller's map, so params must be non-null and
     * mutable. A key missing from the user params is put as null.
     */
    public static void trackEvent(Context context,String eventId,Map<String,Object> params) {
        Map<String, Object> userParams =  BaseParamsHelper.getUserParams(context);
        params.put(ParamKeys.passengerId,userParams.get("uid"));
        params.put(ParamKeys.cityId,userParams.get("city_id"));
        OmegaSDK.trackEvent(eventId,params);
    }

    public static void trackBindError(int channelId, String errMsg) {
        String eventId = null;
        // Channels 133 and 194 share the same event id. Any other channel, such as 183 or 408,
        // leaves eventId null, so nothing is sent.
        switch (channelId) {
            case ChannelIds.wechatSignChannel:
                eventId = EventIds.wechatBindError;
                break;

            case ChannelIds.alipayChannel:
                eventId = EventIds.alipayBindError;
                break;

            case ChannelIds.wechatChannel:
                eventId = EventIds.wechatBindError;
                break;

            default:
                break;
        }
        if (!TextUtils.isEmpty(eventId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg",errMsg);
            // Unlike trackEvent, this call adds no passenger or city id to the event.
            OmegaSDK.trackEvent(eventId,"",params);
        }
    }
}
