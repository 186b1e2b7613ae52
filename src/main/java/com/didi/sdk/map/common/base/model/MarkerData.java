package com.didi.sdk.map.common.base.model;

/**
 * The data a POI marker is drawn from.
 */
public class MarkerData {
}
