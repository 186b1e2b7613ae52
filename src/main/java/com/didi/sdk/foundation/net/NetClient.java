package com.didi.sdk.foundation.net;

/**
 * The request service under the name some callers use; execute sends through NetService and gives back the
 * pending request.
 */
public class NetClient {

    private static final NetClient INSTANCE = new NetClient();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    /**
     * The Future from NetService, typed as Object. Cancelling it before it starts keeps the
     * request from running.
     */
    public <T> Object execute(NetRequest request, NetRequestCallback<T> callback) {
        return NetService.getInstance().request(request, callback);
    }
}
