package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

/**
 * A request to a backend method, under the builder names some callers use: host, method (the path), thread type.
 */
public class RpcService {

    /**
     * Nothing here sets params or the method, so every request built this way is a GET without
     * params.
     */
    public static class Builder {
        private final NetRequest.Builder builder = new NetRequest.Builder();

        public Builder host(String host) {
            builder.setHost(host);
            return this;
        }

        public Builder method(String method) {
            builder.setPath(method);
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            builder.setThreadType(threadType);
            return this;
        }

        public NetRequest build() {
            return builder.build();
        }
    }
}
