package com.didi.map.route.listener;

/**
 * Told when navigation starts and when it stops (arrived, stopped or reset).
 */
public interface NaviController {
    void onNaviStarted();

    /**
     * One callback covers arriving, stopping and resetting, and it does not say which one
     * happened.
     */
    void onNaviStopped();
}
