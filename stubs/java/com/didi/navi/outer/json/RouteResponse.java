// Stand-in for the navigation engine's route answer as the route service sends it in JSON: errno 0 and its routes.
package com.didi.navi.outer.json;

import java.util.List;

public class RouteResponse {
    public int errno;
    public String errmsg;
    public List<RouteData> routes;

    public boolean hasRoute() {
        return errno == 0 && routes != null && !routes.isEmpty() && routes.get(0).points != null
                && !routes.get(0).points.isEmpty();
    }
}
