// Stand-in for the map renderer's view (the map SDK is not rebuilt): an empty view that holds its map.
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final DidiMap map = new DidiMap();

    public MapView(Context context) {
        super(context);
    }

    public DidiMap getMap() {
        return map;
    }
}
