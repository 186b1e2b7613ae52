package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the tracking SDK starts with: the app, the hosts events go to, and the params every event carries.
 */
public class SdkConfig {

    /**
     * These values are carried on every tracking event.
     */
    public interface ParamProvider {
        String token();

        String packageName();

        String virtualPackageName();

        String companyId();
    }

    private final Application app;
    private final String masHost;
    private final String omegaHost;
    private final ParamProvider paramProvider;

    /**
     * Fields left unset on the builder are null here.
     */
    SdkConfig(Builder b) {
        app = b.app;
        masHost = b.masHost;
        omegaHost = b.omegaHost;
        paramProvider = b.paramProvider;
    }

    public Application getApp() {
        return app;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public ParamProvider getParamProvider() {
        return paramProvider;
    }

    public static class Builder {
        private Application app;
        private String masHost;
        private String omegaHost;
        private ParamProvider paramProvider;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setMasHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder setParamProvider(ParamProvider paramProvider) {
            this.paramProvider = paramProvider;
            return this;
        }

        /**
         * Nothing is checked, so any field may be null.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
