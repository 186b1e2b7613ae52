package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the map router is set up with: the context, the source type, and where the driver's info comes from.
 */
public class MapRouterConfig {

    /**
     * Asked each time MapRouterService.getDriverInfo is called, not once.
     */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    private final Context context;
    private final SourceType sourceType;
    private final DriverInfoProvider driverInfoProvider;

    /**
     * Any field left unset on the builder is null here.
     */
    MapRouterConfig(Builder b) {
        context = b.context;
        sourceType = b.sourceType;
        driverInfoProvider = b.driverInfoProvider;
    }

    public Context getContext() {
        return context;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    public static class Builder {
        private Context context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider provider) {
            this.driverInfoProvider = provider;
            return this;
        }

        /**
         * Nothing is checked, so any field may be null.
         */
        public MapRouterConfig build() {
            return new MapRouterConfig(this);
        }
    }
}
