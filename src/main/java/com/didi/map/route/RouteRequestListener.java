package com.didi.map.route;

import com.didi.navi.outer.json.RouteResponse;

/**
 * Hears the outcome of a route request: a response with a route, or the reason there is none.
 */
public interface RouteRequestListener {
    /**
     * The response carries the route; a failure comes through onRouteFail instead.
     */
    void onRouteResult(RouteResponse response);

    void onRouteFail(String reason);
}
