/*
 * Declares route fetching from a NaviGuide, current location and point list, taking a
 * RouteRequestListener while also returning a RouteResponse, plus release and destroy cleanup
 * calls.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.NaviGuide;
import com.didi.navi.outer.navigation.RouteOptions;

import java.util.List;

/**
 * 路线请求器
 */
public interface RouteRequester {

    /**
     * 路线请求
     */
    RouteResponse requestRoute(NaviGuide guide,
            LatLng location, List<LatLng> points, RouteRequestListener listener);

    /**
     * 释放资源
     */
    void release();

    /**
     * 销毁
     */
    void destroy();

    RouteOptions getRouteOptions();

}
