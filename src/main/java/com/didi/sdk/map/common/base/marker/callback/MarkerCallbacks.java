package com.didi.sdk.map.common.base.marker.callback;

/**
 * The callbacks of a map marker; a listener hears them through onEvent.
 */
public class MarkerCallbacks {

    /**
     * A listener gets the whole callbacks object, not one event.
     */
    public interface MarkerListener {
        void onEvent(MarkerCallbacks callbacks);
    }
}
