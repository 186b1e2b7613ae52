package com.didi.map.route.listener;

/**
 * Hears how far navigation has come along the route, in percent (0 to 100).
 */
public interface NaviProgressListener {
    /**
     * An int, so progress moves in whole percents from 0 to 100.
     */
    void onProgress(int percent);
}
