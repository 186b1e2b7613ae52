/*
 * Serializable holder for the way-point pairs sent back to a caller, with the extra key used to
 * carry it.
 */
package com.sdk.address.waypoint.enetity;

import com.sdk.poibase.WayPointDataPair;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 途经点回传结果
 */
public class WayPointResult implements Serializable {

    public ArrayList<WayPointDataPair> results;

    public static final String EXTRA_WAY_POINT_RESULT = "ExtraWayPointResult";
}
