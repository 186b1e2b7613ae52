// Stand-in for the map renderer's map object (the map SDK is not rebuilt): it keeps the camera, padding, traffic
// layer flag, style and the route line the code sets, and draws nothing.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapStyle;

import java.util.ArrayList;
import java.util.List;

public class DidiMap {
    private LatLng cameraTarget;
    private float zoom;
    private final int[] padding = new int[4];
    private boolean trafficEnabled;
    private MapStyle mapStyle;
    private final List<LatLng> routeLine = new ArrayList<>();

    public void moveCamera(LatLng target, float zoom) {
        this.cameraTarget = target;
        this.zoom = zoom;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMapStyle(MapStyle style) {
        mapStyle = style;
    }

    public void setRouteLine(List<LatLng> points) {
        routeLine.clear();
        if (points != null) {
            routeLine.addAll(points);
        }
    }

    public List<LatLng> getRouteLine() {
        return routeLine;
    }
}
