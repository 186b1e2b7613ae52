package com.weltetor.loc.transfer.adapter;

import java.util.Map;

/**
 * Session controller passed to the adapter.
 */
public interface SessionController {
    /**
     * Begins the session without a code or parameters.
     */
    void start();

    void stop();

    void stopWithCode(int code);

    void stopWithParams(int code, Map<String, String> params);
}
