// Stand-in for the map renderer's route segment (the map SDK is not rebuilt): a run of route points by index.
package com.didi.map.outer.model;

public class RouteSegment {
    public int startIndex;
    public int endIndex;

    public RouteSegment(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
