// Stand-in for the map SDK's camera position (the map renderer is not rebuilt): where the camera looks and its zoom.
package com.didi.common.map.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
