package com.weltetor.loc.transfer.adapter;

import java.util.Map;

/**
 * Listener interface for the callback event.
 */
public interface EventCallback {
    /**
     * @param code   Event code
     * @param params Data related to the event
     */
    void onEvent(int code, Map<String, String> params);
}
