// Stand-in for the navigation engine's NaviRoute (the engine is not rebuilt): a type the interfaces name.
package com.didi.navi.outer.navigation;

public class NaviRoute {
}
