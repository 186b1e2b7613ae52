package com.weltetor.loc.transfer.adapter;

import java.util.Map;

/**
 * Adapter implementation looked up through the service loader by {@link TransferManager}.
 */
@com.didichuxing.foundation.dtneurehvnwdtetorhyeesbmydtvbm.dtneurehvnwdtetorhyeesrykpzhwt.dtneurehvnwdtetorhyeesbmydtvbm_2

public interface TransferAdapter {
    /**
     * Stop with a result listener.
     *
     * @param listener Listener for the result
     */
    void stop(ResultListener listener);

    /**
     * Stop with a stop code.
     *
     * @param stopCode Stop code
     */
    void stop(int stopCode);

    /**
     * Stop and receive an event callback.
     *
     * @param callback Callback for events
     */
    void stop(EventCallback callback);

    /**
     * Stop with a session controller.
     *
     * @param controller Session controller
     */
    void stop(SessionController controller);

    /**
     * Stop with a stop code and a map of parameters.
     *
     * @param stopCode Stop code
     * @param params   Parameters
     */
    void stop(int stopCode, Map<String, String> params);

    /**
     * Stop without extra parameters.
     */
    void stop();

    /**
     * Start and receive an event callback.
     *
     * @param callback Callback for events
     */
    void start(EventCallback callback);

    /**
     * Start with a start code and a map of parameters.
     *
     * @param startCode Start code
     * @param params    Parameters
     */
    void start(int startCode, Map<String, String> params);

    /**
     * @param controller Session controller
     */
    void start(SessionController controller);

    /**
     * Start without extra parameters.
     */
    void start();
}
