package com.didi.sdk.business.api;

import android.content.Context;

/**
 * How BusinessLogger writes: the app and driver it writes for, where the log would be uploaded, and the text a
 * crash is written as.
 */
public class LogConfig {

    public interface CrashMessageProvider {
        String getCrashMessage(Throwable t);
    }

    private final Context context;
    private final String appId;
    private final String uploadUrl;
    private final String phone;
    private final String uid;
    private final CrashMessageProvider crashMessageProvider;

    /**
     * The builder's values are copied at build time, so changing the builder later leaves this
     * config unchanged.
     */
    LogConfig(Builder b) {
        context = b.context;
        appId = b.appId;
        uploadUrl = b.uploadUrl;
        phone = b.phone;
        uid = b.uid;
        crashMessageProvider = b.crashMessageProvider;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public CrashMessageProvider getCrashMessageProvider() {
        return crashMessageProvider;
    }

    public static class Builder {
        private Context context;
        /**
         * Unset strings are "", not null. The context and the crash message provider stay null
         * when unset.
         */
        private String appId = "";
        private String uploadUrl = "";
        private String phone = "";
        private String uid = "";
        private CrashMessageProvider crashMessageProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setCrashMessageProvider(CrashMessageProvider provider) {
            this.crashMessageProvider = provider;
            return this;
        }

        /**
         * Nothing is checked, so a config with no context can be built.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
