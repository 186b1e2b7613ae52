package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One backend request: host (the request environment's host when none is set), path, method (GET by default),
 * params, and the thread its callback runs on (the main thread by default).
 */
public class NetRequest {

    private final String host;
    private final String path;
    private final NetRequestType method;
    private final Map<String, Object> params;
    private final ThreadType threadType;

    NetRequest(String host, String path, NetRequestType method, Map<String, Object> params, ThreadType threadType) {
        this.host = host;
        this.path = path;
        this.method = method;
        // Copied and frozen, so later calls on the builder do not change a built request.
        // Insertion order is kept for the query.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.threadType = threadType;
    }

    public String getHost() {
        // The environment's host is looked up on each call, so a request built earlier follows a
        // later change of environment.
        return host != null ? host : RequestEnvService.getInstance().getHost();
    }

    public String getPath() {
        // A null path reads as empty, so the url is the host plus one slash.
        return path == null ? "" : path;
    }

    public NetRequestType getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    /**
     * Slashes at the join collapse to one: host "h/" with path "/p" gives "h/p", and "h" with "p"
     * gives "h/p" too.
     */
    public String getUrl() {
        return getHost().replaceAll("/+$", "") + "/" + getPath().replaceAll("^/+", "");
    }

    public static class Builder {
        private String host;
        private String path;
        private NetRequestType method = NetRequestType.GET;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private ThreadType threadType = ThreadType.MAIN;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /** The API's name, which is its path. */
        public Builder setMethod(String api) {
            return setPath(api);
        }

        /**
         * The String overload sets the path; this one sets the HTTP method.
         */
        public Builder setMethod(NetRequestType method) {
            this.method = method;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        /** A null value is left out. */
        public Builder addParam(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * A null map adds nothing. Null values are left out as in addParam. A repeated key keeps
         * its first position and takes the last value.
         */
        public Builder addParams(Map<String, ?> values) {
            if (values != null) {
                for (Map.Entry<String, ?> e : values.entrySet()) {
                    addParam(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        public NetRequest build() {
            return new NetRequest(host, path, method, params, threadType);
        }
    }

    /**
     * The builder under the name some callers use, where the host is called the base url.
     */
    public static class RequestBuilder extends Builder {
        /**
         * Returns RequestBuilder, but the inherited setters return Builder, so setBaseUrl must
         * come before them in a chain.
         */
        public RequestBuilder setBaseUrl(String baseUrl) {
            setHost(baseUrl);
            return this;
        }
    }
}
