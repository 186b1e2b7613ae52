package com.didi.sdk.business.api;

import android.os.Bundle;

/**
 * The map module's contract: points of an order, and where a navigation goes.
 */
public interface MapServiceProvider {

    /**
     * A marker with no members.
     */
    interface Poi {
    }

    class NavigationParam {
        public final double lat;
        public final double lng;
        public final String title;
        public final int source;
        public final Bundle extra;

        /**
         * The bundle is kept as passed.
         */
        public NavigationParam(double lat, double lng, String title, int source, Bundle extra) {
            this.lat = lat;
            this.lng = lng;
            this.title = title;
            this.source = source;
            this.extra = extra;
        }
    }
}
