// Stand-in for the map renderer's route segment (the map SDK is not rebuilt): a type the interfaces name.
package com.didi.map.outer.model;

public class RouteSegment {
}
