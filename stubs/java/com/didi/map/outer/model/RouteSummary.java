// Stand-in for the map renderer's route summary (the map SDK is not rebuilt): a route's id, length and time.
package com.didi.map.outer.model;

public class RouteSummary {
    public String routeId;
    public int distance;
    public int time;

    public RouteSummary(String routeId, int distance, int time) {
        this.routeId = routeId;
        this.distance = distance;
        this.time = time;
    }
}
