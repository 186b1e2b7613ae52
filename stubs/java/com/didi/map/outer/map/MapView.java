// Stand-in for the map renderer's view (the map SDK is not rebuilt): an empty view.
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }
}
