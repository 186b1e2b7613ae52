package com.didi.sdk.map.mappoiselect.poi.item;

import com.didi.sdk.map.mappoiselect.callback.StateProvider;
import com.sdk.poibase.model.RpcPoi;

/**
 * A POI on the selection map: visible unless hidden, showing once show() is called, ready when its POI is valid.
 */
public class PoiItem implements StateProvider {
    private final RpcPoi poi;
    private boolean visible = true;
    private boolean showing;

    public PoiItem(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            showing = false;
        }
    }

    public void show() {
        showing = true;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean isReady() {
        return poi != null && poi.isValid();
    }
}
