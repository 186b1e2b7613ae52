package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the location service is set up with: the app, where its fixes are said to come from, and what it asks the
 * driver's state for (online, serving, how the city is kept up to date).
 */
public class LocationConfig {

    public interface DriverStateDelegate {
        CityUpdateProvider getCityUpdateProvider();

        boolean isOnline();

        boolean isServing();

        /** Where and how often the city of the driver's location is asked for. */
        interface CityUpdateProvider {
            String getHost();

            /** In milliseconds. */
            long getUpdateInterval();

            int getMaxRetryCount();

            boolean isDebug();

            String getPath();
        }
    }

    private final Application application;
    private final SourceType sourceType;
    private final String channel;
    private final boolean enabled;
    private final String userKey;
    private final DriverStateDelegate driverStateDelegate;

    /**
     * Values are copied at build, so later Builder calls leave a built config unchanged.
     */
    LocationConfig(Builder b) {
        application = b.application;
        sourceType = b.sourceType;
        channel = b.channel;
        enabled = b.enabled;
        userKey = b.userKey;
        driverStateDelegate = b.driverStateDelegate;
    }

    public Application getApplication() {
        return application;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getUserKey() {
        return userKey;
    }

    public DriverStateDelegate getDriverStateDelegate() {
        return driverStateDelegate;
    }

    public static class Builder {
        private Application application;
        /**
         * Stays null unless it is set, since build checks nothing.
         */
        private SourceType sourceType;
        private String channel;
        /**
         * Stays off unless setEnabled(true) is called.
         */
        private boolean enabled;
        private String userKey;
        private DriverStateDelegate driverStateDelegate;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setUserKey(String userKey) {
            this.userKey = userKey;
            return this;
        }

        public Builder setDriverStateDelegate(DriverStateDelegate driverStateDelegate) {
            this.driverStateDelegate = driverStateDelegate;
            return this;
        }

        /**
         * No field is required. Unset fields stay null, or false for enabled.
         */
        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
