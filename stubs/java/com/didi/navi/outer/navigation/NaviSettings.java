// Stand-in for the navigation engine's NaviSettings (the engine is not rebuilt): kept as set, read by nothing here.
package com.didi.navi.outer.navigation;

public class NaviSettings {
}
