// Stand-in for the navigation engine's API type (the engine is not rebuilt); the route controller extends it.
package com.didi.navi.outer;

public interface NavigationApi {
}
