package com.didi.sdk.map.common.base.model;

/**
 * A POI marker of the home page map.
 */
public class HpCommonPoiMarker {
}
