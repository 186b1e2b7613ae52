/*
 * Holds one waypoint: its POI, city, address type, whether it has been passed, whether it may be
 * edited, and where it came from.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {
    private static final long serialVersionUID = 44383079964702234L;
    public int addressType;
    public RpcPoi rpcPoi;
    public RpcCity rpcCity;
    public boolean isHasPass = false;//是否已经途经
    public boolean isEnableEdit = true;//是否可编辑
    public String sourceType = "";//标记数据来源，sug还是rec

    /**
     * Expected values for sourceType, which starts as the empty string and so matches neither.
     */
    public static String sugSourceType = "sug";
    public static String recSourceType = "rec";

    public WayPointDataPair() {
    }

    /**
     * Leaves rpcCity null, isEnableEdit true and sourceType empty.
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        // Prints only addressType and the POI, labelled mRpcPoi; the city, flags and source are
        // left out.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + rpcPoi +
                '}';
    }
}
