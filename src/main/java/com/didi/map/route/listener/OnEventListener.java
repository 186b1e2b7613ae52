package com.didi.map.route.listener;

/**
 * Hears navigation events by their names in ActionConstants.NaviActionConstants.
 */
public interface OnEventListener {
    /**
     * Compare the event by string against the names in ActionConstants.NaviActionConstants.
     */
    void onEvent(String event);
}
