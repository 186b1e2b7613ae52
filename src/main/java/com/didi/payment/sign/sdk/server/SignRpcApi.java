package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;

import java.util.HashMap;

/**
 * The sign server's paths under the payment gateway; each request posts its params as a form.
 */
public interface SignRpcApi extends RpcService {
    /**
     * Each path is relative to the gateway the service is built on. The whole map goes as the form
     * body, so callers put every field in it.
     */
    @Path("payment/sign/bind")
    void bind(@BodyParameter("") HashMap<String, Object> params, RpcCallback<SignResult> callback);

    @Path("payment/sign/cancel")
    void cancel(@BodyParameter("") HashMap<String, Object> params, RpcCallback<SignCancelResult> callback);

    /**
     * Poll and query answer with the same SignStatus shape. Only the path tells the server which
     * call it is.
     */
    @Path("payment/sign/poll")
    void poll(@BodyParameter("") HashMap<String, Object> params, RpcCallback<SignStatus> callback);

    @Path("payment/sign/query")
    void query(@BodyParameter("") HashMap<String, Object> params, RpcCallback<SignStatus> callback);
}
