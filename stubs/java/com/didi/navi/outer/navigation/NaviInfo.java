// Stand-in for the navigation engine's guidance state (the engine is not rebuilt): the point reached on the route
// and what is left of it.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class NaviInfo {
    public int index;
    public LatLng location;
    public int leftDistance;
    public int leftTime;

    public NaviInfo(int index, LatLng location, int leftDistance, int leftTime) {
        this.index = index;
        this.location = location;
        this.leftDistance = leftDistance;
        this.leftTime = leftTime;
    }
}
