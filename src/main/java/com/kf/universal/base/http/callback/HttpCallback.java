/*
 * Adapts an RPC callback to a typed PayServiceCallback. A BaseResponse with errno 0 has its data
 * parsed by JsonUtil into the response type and passed to onSuccess. A non-zero errno, a null
 * parse result or a transport error goes to onFail. Transport and parse failures report code -1
 * with the localised network-failure string, while server errors keep their own errno and errmsg.
 * With a null callback, results are only logged.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.RpcCallback {
    private static final String TAG = "HttpCallback";
    private final Class<T> responseType;
    private final PayServiceCallback<T> callback;
    private final Context context;
    private String logPrefix = "";

    public HttpCallback(Context context, Class<T> responseType, PayServiceCallback<T> callback) {
        this.responseType = responseType;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((BaseResponse) result);
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + logPrefix + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

    public void handleResponse(BaseResponse baseResponse) {
        boolean succeeded = false;
        try {
            if (baseResponse.errno == 0) {
                // Null data is parsed as an empty JSON object, so errno 0 with no data still
                // reaches onSuccess if "{}" yields a non-null object.
                String data = "{}";
                if (null != baseResponse.data) {
                    data = baseResponse.data.toString();
                }
                LogUtil.d(TAG, "success [" + logPrefix + "] : " + data);
                if (callback != null) {
                    // A throw here leaves succeeded false, so the catch reports code -1 to onFail.
                    T t = JsonUtil.objectFromJson(data, responseType);
                    if (t != null) {
                        succeeded = true;
                        callback.onSuccess(t);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + logPrefix + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A throw from the success handler itself is no failure of the response.
            if (callback != null && !succeeded) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }
}
