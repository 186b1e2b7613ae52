// Stand-in for the map SDK's camera update (the map renderer is not rebuilt): a new target, with a zoom or the
// current one.
package com.didi.common.map.model;

public class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target, zoom != null ? zoom : current.zoom);
    }
}
