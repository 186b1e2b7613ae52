// Stand-in for the navigation engine's route answer (the engine is not rebuilt): a type the interfaces name.
package com.didi.navi.outer.json;

public class RouteResponse {
}
