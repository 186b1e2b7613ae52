// Stand-in for the navigation engine's NaviOptions (the engine is not rebuilt): kept as set, read by nothing here.
package com.didi.navi.outer.navigation;

public class NaviOptions {
}
