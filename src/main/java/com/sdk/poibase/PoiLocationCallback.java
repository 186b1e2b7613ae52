/*
 * Callback that receives a chosen point's coordinates and address; interception defaults to off.
 */
package com.sdk.poibase;

import android.content.Context;

public interface PoiLocationCallback {

    void onPoiSelected(Context context, double lat, double lng, String address);

    default boolean shouldIntercept() {
        return false;
    }
}
