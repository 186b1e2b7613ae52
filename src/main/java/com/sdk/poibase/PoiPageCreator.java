package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.map.core.MapSdk;

/**
 * Makes the POI page, and sets up the map module it works with.
 */
public final class PoiPageCreator {
    private PoiPageCreator() {
    }

    public static PoiPage createPage(Context context, boolean useCache) {
        // The map module is set up again on every call, before the page is made.
        MapSdk.getInstance().init(context);
        return new PoiPage(context, useCache);
    }
}
