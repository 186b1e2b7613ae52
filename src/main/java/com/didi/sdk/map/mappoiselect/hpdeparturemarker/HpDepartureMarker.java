package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import android.content.Context;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

/**
 * The home page's departure pin, shown by its DepartureMarkerView.
 */
public class HpDepartureMarker {
    private final DepartureMarkerView view;

    public HpDepartureMarker(Context context) {
        view = new DepartureMarkerView(context);
    }

    public DepartureMarkerView getView() {
        return view;
    }

    public void setOnReadyListener(DepartureMarkerView.OnReadyListener listener) {
        view.setOnReadyListener(listener);
    }
}
