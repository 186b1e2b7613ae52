// Stand-in for the map renderer's style setting (the map SDK is not rebuilt): kept, never drawn.
package com.didi.map.outer.model;

public class MapStyle {
}
