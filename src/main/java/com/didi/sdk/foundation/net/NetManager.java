package com.didi.sdk.foundation.net;

/**
 * The request service under the name some callers use; send and execute both send through NetService.
 */
public class NetManager {

    private static final NetManager INSTANCE = new NetManager();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /**
     * send and execute make the same call. Neither returns the Future, so callers cannot cancel
     * the request.
     */
    public <T> void send(NetRequest request, NetRequestCallback<T> callback) {
        NetService.getInstance().request(request, callback);
    }

    public <T> void execute(NetRequest request, NetRequestCallback<T> callback) {
        NetService.getInstance().request(request, callback);
    }
}
