// Stand-in for the map renderer's coordinate type (the map SDK is not rebuilt); the navigation stand-ins use it too.
package com.didi.map.outer.model;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
