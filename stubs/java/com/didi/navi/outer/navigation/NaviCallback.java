// Stand-in for the navigation engine's callback type (the engine is not rebuilt): kept as set.
package com.didi.navi.outer.navigation;

public interface NaviCallback {
}
