/*
 * Sends signing requests to the server through an RPC service that the constructor builds once, so
 * every call reuses the same endpoint. Each public method starts from BaseParamsHelper's base
 * parameters and adds its own values under the static key-name constants. It then hands the map
 * and the caller's callback to one of four SignRpcApi calls: bind, cancel, poll or query. Optional
 * values are dropped when they are empty or not positive, and channel 194 always gets sign_scene
 * set to 1. Results come back only through the RpcCallback, never as return values.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.BaseParamsHelper;
import com.didi.payment.base.utils.ServerConfig;
import com.didi.payment.sign.sdk.open.constant.ChannelIds;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

public class SignServerApi implements SignServerContract {

    /**
     * These are request parameter names. The methods reach them through this because parameters
     * with the same names shadow them.
     */
    public final static String bindType = "bind_type";
    public final static String channelId = "channel_id";
    public final static String signChannelAppId = "sign_channel_appid";
    public final static String actionType = "action_type";
    public final static String returnUrl = "return_url";
    public final static String pollingTimes = "polling_times";
    public final static String callbackParams = "callback_params";

    // sign scene
    public final static String signSceneParam = "sign_scene";
    public final static String signSceneKey = "sign_scene";

    private SignRpcApi api;

    private Context context;

    /**
     * Falls back to a fixed gateway URL when ServerConfig returns null or an empty string, so the
     * RPC service always gets a base URL.
     */
    public SignServerApi(Context context) {
        this.context = context;
        String baseUrl = ServerConfig.getServerUrl(context);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://gateway.example";
        }
        RpcServiceFactory factory = new RpcServiceFactory(context);
        api = factory.createService(SignRpcApi.class, baseUrl);
    }

    private HashMap<String, Object> createParams() {
        HashMap<String, Object> baseParams = BaseParamsHelper.getBaseParams(context);
        return baseParams;
    }

    @Override
    public void bindChannel(int channelId, int bindType, String appId, String url,
                            String params, RpcService.RpcCallback<SignResult> callback) {
        HashMap<String, Object> realParams = createParams();
        // this.bindType is the key string bind_type, while bindType is the int argument, so an
        // argument of 2 puts bind_type=2 into the map.
        realParams.put(this.bindType, bindType);
        realParams.put(this.channelId, channelId);
        // appId, url and params are sent only when they are non-null and non-empty. For example,
        // bindChannel(194, 1, null, "", "p", cb) sends bind_type=1, channel_id=194, sign_scene=1
        // and callback_params=p.
        if (!TextUtils.isEmpty(appId)) {
            realParams.put(this.signChannelAppId, appId);
        }
        if (!TextUtils.isEmpty(url)) {
            realParams.put(this.returnUrl, url);
        }

        if (channelId == ChannelIds.wechatChannel) {
            realParams.put(signSceneParam, 1);
        }

        if (!TextUtils.isEmpty(params)) {
            realParams.put(callbackParams, params);
        }

        api.bind(realParams, callback);
    }

    @Override
    public void cancelSign(int channelId, int actionType, RpcService.RpcCallback<SignCancelResult> callback) {
        HashMap<String, Object> realParams = createParams();
        realParams.put(this.channelId, channelId);
        // A zero or negative actionType leaves action_type out of the request.
        if (actionType > 0) {
            realParams.put(this.actionType, actionType);
        }

        if (channelId == ChannelIds.wechatChannel) {
            realParams.put(signSceneParam, 1);
        }

        api.cancel(realParams, callback);
    }

    @Override
    public void pollSignStatus(int channelId, int pollingTimes, int actionType,
                               RpcService.RpcCallback<SignStatus> callback) {
        HashMap<String, Object> realParams = createParams();
        realParams.put(this.channelId, channelId);
        // polling_times is always sent, even when its value is zero.
        realParams.put(this.pollingTimes, pollingTimes);
        if (actionType > 0) {
            realParams.put(this.actionType, actionType);
        }

        if (channelId == ChannelIds.wechatChannel) {
            realParams.put(signSceneParam, 1);
        }

        api.poll(realParams, callback);
    }

    @Override
    public void querySignStatus(RpcService.RpcCallback<SignStatus> callback) {
        // Query sends only the base parameters, with no channel or action filter.
        HashMap<String, Object> realParams = createParams();
        api.query(realParams, callback);
    }
}
