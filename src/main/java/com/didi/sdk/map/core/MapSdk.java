package com.didi.sdk.map.core;

import android.content.Context;

import com.didi.sdk.map.mappoiselect.helper.PoiUtils;

/**
 * The map module's own facts, set up by init: the app type of the host package (see PoiUtils.getAppType).
 */
public class MapSdk {
    private static final MapSdk INSTANCE = new MapSdk();
    /**
     * Volatile, so a value set by init on one thread is seen by readers on others. Calling init
     * again overwrites it.
     */
    private volatile String appType;

    public static MapSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appType = PoiUtils.getAppType(context);
    }

    /** Null before init. */
    public String getAppType() {
        return appType;
    }
}
