// Stand-in for the navigation engine's route (the engine is not rebuilt): the route it guides along.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteData;

import java.util.ArrayList;
import java.util.List;

public class NaviRoute {
    public String routeId;
    public List<LatLng> points = new ArrayList<>();
    public int distance;
    public int time;

    public NaviRoute(RouteData data) {
        routeId = data.routeId;
        if (data.points != null) {
            points.addAll(data.points);
        }
        distance = data.distance;
        time = data.eta;
    }
}
