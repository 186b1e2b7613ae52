package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the face-check service is set up with: the app, the business code, its server, and the callback that
 * reports its results.
 */
public class FaceVerifyConfig {

    /**
     * Each report carries the biz code the check ran for.
     */
    public interface Callback {
        void reportFaceVerifyResult(int bizCode, String sessionId, FaceVerifyServiceProvider.UserFaceVerifyResult result);

        void reportFaceVerifyServerError(int bizCode, int code, String sessionId);

        void reportCarFaceResult(int bizCode, Integer resultUniCode, String greatId);
    }

    private final Application application;
    /**
     * Stays 0 when the builder is never given a biz code, since build checks nothing.
     */
    private final int bizCode;
    private final String serverUrl;
    private final Callback callback;

    /**
     * Values are copied at build, so later Builder calls leave a built config unchanged.
     */
    FaceVerifyConfig(Builder b) {
        application = b.application;
        bizCode = b.bizCode;
        serverUrl = b.serverUrl;
        callback = b.callback;
    }

    public Application getApplication() {
        return application;
    }

    public int getBizCode() {
        return bizCode;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public Callback getCallback() {
        return callback;
    }

    public static class Builder {
        private Application application;
        private int bizCode;
        private String serverUrl;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBizCode(int bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * No field is required. Unset fields stay null, or 0 for the biz code.
         */
        public FaceVerifyConfig build() {
            return new FaceVerifyConfig(this);
        }
    }
}
