package com.sdk.poibase.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A POI as the POI service sends it. It is valid when it has a name and a position other than (0, 0).
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public boolean isValid() {
        // Invalid only when both coordinates are 0. A point with just one of them 0 still counts
        // as valid.
        return base_info != null && !TextUtils.isEmpty(base_info.displayname)
                && (base_info.lat != 0 || base_info.lng != 0);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId=" + searchId + "}";
    }
}
