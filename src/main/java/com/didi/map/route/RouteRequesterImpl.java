package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.NaviGuide;
import com.didi.navi.outer.navigation.RouteOptions;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Posts the route request as JSON RouteParams to the route service at the given URL and reads its RouteResponse.
 * An answer with errno 0 is a result, even with no route in it (see RouteResponse.hasRoute); no answer, an
 * unreadable one or a nonzero errno is a failure. Blocks on the network, so callers run it off the main thread.
 */
public class RouteRequesterImpl implements RouteRequester {
    private final String url;
    private final RouteOptions routeOptions = new RouteOptions();
    private boolean released;

    public RouteRequesterImpl(String url) {
        this.url = url;
    }

    @Override
    public RouteResponse requestRoute(NaviGuide guide, LatLng location, List<LatLng> points,
            RouteRequestListener listener) {
        RouteParams params = new RouteParams();
        params.location = location;
        params.points = points;
        if (guide != null) {
            params.destination = guide.destination;
            params.address = guide.name;
        }
        RouteResponse response = null;
        String failure = null;
        try {
            byte[] bytes = HttpHelper.postData(url, new Gson().toJson(params).getBytes(StandardCharsets.UTF_8));
            if (bytes == null) {
                failure = "no response";
            } else {
                response = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), RouteResponse.class);
                if (response == null || response.errno != 0) {
                    failure = response == null ? "empty response" : "errno " + response.errno;
                }
            }
        } catch (Exception e) {
            failure = String.valueOf(e);
        }
        if (listener != null && !released) {
            if (failure == null) {
                listener.onRouteResult(response);
            } else {
                listener.onRouteFail(failure);
            }
        }
        return failure == null ? response : null;
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void destroy() {
        release();
    }

    @Override
    public RouteOptions getRouteOptions() {
        return routeOptions;
    }
}
