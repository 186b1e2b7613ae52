package com.didichuxing.tracklib;

/**
 * The app the tracker runs in.
 */
public enum AppSource {
    /**
     * The only constant, so getAppSource() returns this or null.
     */
    DIDI_HITCHHIKING
}
