/*
 * Builds the shared parameter map for payment requests and creates RPC services bound to one base
 * URL. The constructor initialises SystemUtil with the context and keeps the context, pay
 * parameters and base URL for later calls. request and requestWithParams both start from
 * buildBaseParams, then pass the map and the body to NetworkClient.buildParams.
 */
package com.kf.universal.base.http;

import android.content.Context;

import com.didi.sdk.identity.SuuidHelper;
import com.didi.sdk.util.SystemUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.safecollector.SafeCollector;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.CacheUtil;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestManager {
    private static final String TAG = "HttpManager";

    private UniversalPayParams payParams;

    private NetworkClient networkClient;

    private String baseUrl;

    private Context context;

    public HttpRequestManager(Context context, UniversalPayParams payParams, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        networkClient = new NetworkClient();
        this.payParams = payParams;
        this.baseUrl = baseUrl;
    }

    public <T extends RpcService> T createService(Class<T> cls) {
        // A new factory is made on each call, and the service is bound to the base URL given to
        // the constructor.
        return new RpcServiceFactory(context).newRpcService(cls, baseUrl);
    }

    public Map<String, Object> request(Object requestBody) {
        Map<String, String> params = buildBaseParams();
        return networkClient.buildParams(params, requestBody);
    }

    public Map<String, Object> requestWithParams(Map<String, String> customParams, Object requestBody) {
        Map<String, String> params = buildBaseParams();
        // Custom entries are put after the base ones, so a custom key replaces a base key of the
        // same name; an empty map adds nothing.
        if (!CollectionUtil.isEmpty(customParams)) {
            params.putAll(customParams);
        }
        return networkClient.buildParams(params, requestBody);
    }

    protected Map<String, String> buildBaseParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", android.os.Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());
        // Without pay parameters, the order, product, access key and token keys are not set here.
        if (payParams != null) {
            params.put("oid", payParams.oid);
            params.put("product_id", payParams.bid + "");
            params.put("access_key_id", payParams.accessKeyId + "");
            params.put("token", payParams.outToken);
        }
        // If any step throws, the keys already put stay and the rest are skipped; the map is still
        // returned.
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", SuuidHelper.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", CacheUtil.getString(context, "uuid"));
            // Replaces the outToken put above with the cached token.
            params.put("token", CacheUtil.getString(context, "token"));
            params.put("app_uni_id", SafeCollector.getAppUniqueId(context));

            // cache
            Map<String, Object> cache = CacheUtil.getCachedParams(context);
            // Cached entries go in last, so they override any key above; entries with a null key
            // or value are skipped, and values become strings via toString.
            for (Map.Entry<String, Object> entry : cache.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the token is left out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return params;
    }
}
