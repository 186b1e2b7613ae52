// Stand-in for the navigation engine's guidance target (the engine is not rebuilt): where a route should lead.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class NaviGuide {
    public LatLng destination;
    public String name;

    public NaviGuide(LatLng destination, String name) {
        this.destination = destination;
        this.name = name;
    }
}
