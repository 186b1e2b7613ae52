// Stand-in for the map renderer's map object (the map SDK is not rebuilt): the type the navigation controller
// interface names; it draws nothing.
package com.didi.map.outer.map;

public class DidiMap {
}
