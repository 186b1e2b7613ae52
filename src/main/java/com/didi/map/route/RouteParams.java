/*
 * Mutable holder of route request inputs with public fields; data is set to null explicitly,
 * matching Java's default for the other reference fields.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviParams;

import java.util.List;

/**
 * 参数封装
 */
public class RouteParams {
    public int type;
    public float accuracy;
    public float speed;
    public int priority;
    public LatLng destination;
    public LatLng location;
    public String address;
    public List<LatLng> points;
    public byte[] data = null;
    public NaviParams options;
}
