package com.sdk.poibase.model;

import com.sdk.poibase.model.poi.DropOffCardInfo;

import java.io.Serializable;

/**
 * What the POI service adds to a POI beyond its base facts: the drop-off card.
 */
public class RpcPoiExtendInfo implements Serializable {
    public DropOffCardInfo dropOffCardInfo;
}
