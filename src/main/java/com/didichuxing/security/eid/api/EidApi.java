/*
 * Declares the remote calls of an eID flow as an RPC service interface; the RPC framework supplies
 * the implementation from the annotations. Each method sends its parameter bean as a JSON body to
 * a risk-gateway path, passes the extra map through a query-parameter annotation, and delivers the
 * result to a callback marked to run on the main thread. The three calls differ only in path,
 * request and result types, and how the response body is decoded.
 */
package com.didichuxing.security.eid.api;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.codec.StringDeserializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.security.eid.bean.EidSessionIdParam;
import com.didichuxing.security.eid.bean.GuideParam;
import com.didichuxing.security.eid.bean.GuideResult;
import com.didichuxing.security.eid.bean.RecordParam;
import com.didichuxing.security.eid.bean.SessionIdResult;

import java.util.Map;

/**
 * The interceptor annotation sits on the interface, so BizAccessInterceptor applies to every call
 * declared here.
 */
@Interception(interceptor = BizAccessInterceptor.class)
public interface EidApi extends RpcService {

    /**
     * The response is decoded with Gson into SessionIdResult, so its fields must match the
     * gateway's JSON field names.
     */
    @com.didichuxing.foundation.net.rpc.http.annotation.ContentType("application/json")
    @Deserialization(GsonDeserializer.class)
    @Serialization(GsonSerializer.class)
    @Path("/sec/risk-gateway/common/dd_eid_apply_sessionid")
    Object requestSessionId(@BodyParameter("") EidSessionIdParam request
            , @QueryParameter("") Map<String, Object> extra
            , @TargetThread(ThreadType.MAIN) RpcService.RpcCallback<SessionIdResult> callback);

    @com.didichuxing.foundation.net.rpc.http.annotation.ContentType("application/json")
    @Deserialization(GsonDeserializer.class)
    @Serialization(GsonSerializer.class)
    @Path("/sec/risk-gateway/common/dd_eid_guide")
    Object requestGuide(@BodyParameter("") GuideParam request
            , @QueryParameter("") Map<String, Object> extra
            , @TargetThread(ThreadType.MAIN) RpcService.RpcCallback<GuideResult> callback);

    /**
     * Unlike the other two calls, the response uses StringDeserializer, so the callback receives
     * the raw response text and any parsing is left to the caller.
     */
    @com.didichuxing.foundation.net.rpc.http.annotation.ContentType("application/json")
    @Deserialization(StringDeserializer.class)
    @Serialization(GsonSerializer.class)
    @Path("/sec/risk-gateway/common/dd_eid_record")
    Object submitRecord(@BodyParameter("") RecordParam request
            , @QueryParameter("") Map<String, Object> extra
            , @TargetThread(ThreadType.MAIN) RpcService.RpcCallback<String> callback);
}
