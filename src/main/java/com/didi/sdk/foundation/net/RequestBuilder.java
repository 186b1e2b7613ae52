package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

/**
 * The request builder under the names some callers use: url is the host, api the path, param a param.
 */
public class RequestBuilder {

    /**
     * Every call writes into one NetRequest.Builder, so the method stays GET and the thread stays
     * MAIN unless threadType is called.
     */
    public static class Builder {
        private final NetRequest.Builder builder = new NetRequest.Builder();

        public Builder url(String url) {
            builder.setHost(url);
            return this;
        }

        public Builder api(String api) {
            builder.setPath(api);
            return this;
        }

        public Builder param(String key, Object value) {
            builder.addParam(key, value);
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
