package com.didi.sdk.map.mappoiselect.model;

/**
 * A location in degrees, with its altitude in metres.
 */
public class Location {
    public double lat;
    public double lng;
    public double altitude;
}
