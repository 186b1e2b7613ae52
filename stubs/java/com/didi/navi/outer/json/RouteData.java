// Stand-in for the navigation engine's route as the route service sends it in JSON: id, points, metres, seconds.
package com.didi.navi.outer.json;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RouteData {
    public String routeId;
    public List<LatLng> points;
    public int distance;
    public int eta;
}
