package com.sdk.poibase;

import android.content.Context;

import com.didi.map.sug.ApiUrls;
import com.didi.map.sug.SugParams;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.NetService;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResponseListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The address picker's requests to the POI service, on the hosts of ApiUrls. Each carries the driver's params of
 * the map router (read at the time of the call) and the picker's request params; answers come on the main thread.
 * With the cache on, a recommendation answered once is answered again for the same params without a request.
 */
public class PoiPage {
    /**
     * Appended to getApiHost() after a "/" separator.
     */
    static final String PATH_RECORD_BATCH_SWITCH = "record/batchswitch";

    private final Context context;
    private final boolean useCache;
    /**
     * Keyed by the whole request map, so a change in any param, the driver's included, gives a
     * cache miss.
     */
    private final Map<Map<String, Object>, RpcRecSug> recommendCache = new HashMap<>();

    PoiPage(Context context, boolean useCache) {
        this.context = context;
        this.useCache = useCache;
    }

    public Map<String, Object> buildParams(PoiSelectParam<?, ?> param) {
        // The picker's params are put after the driver's, so a key present in both takes the
        // picker's value.
        Map<String, Object> params = new HashMap<>(SugParams.driverParams());
        params.putAll(param.buildRequestParams(context));
        return params;
    }

    public void getRecommendPoiList(PoiSelectParam<?, ?> param, final ResponseListener<RpcRecSug> listener) {
        // This exact map becomes the cache key once the answer arrives. It must not be changed
        // after that, because HashMap keys hash by content.
        final Map<String, Object> params = buildParams(param);
        // With the cache off, every call makes a request.
        RpcRecSug cached = useCache ? recommendCache.get(params) : null;
        if (cached != null) {
            listener.onSuccess(cached);
            return;
        }
        NetService.getInstance().request(post(ApiUrls.getInstance().getRecommendUrl(), params),
                new NetRequestCallback<RpcRecSug>() {
                    @Override
                    public void onReceiveResponse(String id, RpcRecSug response) {
                        // Only answers with errno 0 are kept. A null or failed answer is still
                        // passed to the listener but is asked for again next time.
                        if (useCache && response != null && response.errno == 0) {
                            recommendCache.put(params, response);
                        }
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        // Transport errors reach the listener as an IOException that carries the
                        // error's errmsg.
                        listener.onFailure(new IOException(response.errmsg));
                    }
                });
    }

    /** Turns the search history on or off for all of the user's records. */
    public void batchSwitchSearchRecord(PoiSelectParam<?, ?> param, boolean open,
            final ResponseListener<HttpResultBase> listener) {
        Map<String, Object> params = buildParams(param);
        // The flag is sent as the number 1 or 0, not as a boolean.
        params.put("switch", open ? 1 : 0);
        // Never cached: each switch makes a request.
        NetService.getInstance().request(post(ApiUrls.getInstance().getApiHost() + "/" + PATH_RECORD_BATCH_SWITCH,
                params), new NetRequestCallback<HttpResultBase>() {
                    @Override
                    public void onReceiveResponse(String id, HttpResultBase response) {
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        listener.onFailure(new IOException(response.errmsg));
                    }
                });
    }

    /**
     * setHost is given the full url, path included.
     */
    private static NetRequest post(String url, Map<String, Object> params) {
        return new NetRequest.Builder().setHost(url).setMethod(NetRequestType.POST).addParams(params).build();
    }
}
