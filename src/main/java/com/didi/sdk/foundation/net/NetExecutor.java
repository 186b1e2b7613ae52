package com.didi.sdk.foundation.net;

/**
 * The request service under the name some callers use; execute sends through NetService.
 */
public class NetExecutor {

    private static final NetExecutor INSTANCE = new NetExecutor();

    public static NetExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Same as NetClient.execute, but the Future is dropped, so the caller cannot cancel.
     */
    public <T> void execute(NetRequest request, NetRequestCallback<T> callback) {
        NetService.getInstance().request(request, callback);
    }
}
