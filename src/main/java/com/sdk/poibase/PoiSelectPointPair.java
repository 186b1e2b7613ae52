/*
 * Pairs a selected POI with its city and two integer tags, addressType and sourceType, and reports
 * whether the point is usable. Copies go through Object.clone, so a copy shares the same RpcPoi
 * and RpcCity instances instead of duplicating them.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {
    private static final long serialVersionUID = -8924097149589702118L;
    public RpcCity rpcCity;
    public int addressType;
    public RpcPoi rpcPoi;
    public int sourceType;

    public PoiSelectPointPair() {

    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * Valid only with a non-null POI that RpcPoi.isValid accepts.
     */
    public boolean hasValidPoi() {
        return rpcPoi != null && rpcPoi.isValid();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * The class extends Object and implements Cloneable, so super.clone succeeds here; the catch
     * returns null only if cloning is refused.
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair result = null;
        try {
            result = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
