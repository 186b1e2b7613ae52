package com.didichuxing.tracklib.model;

/**
 * An item kept by the tracker's caches, stamped with the time it was taken.
 */
public class CacheItem {
    /**
     * Set once; PrefsHelper.removeExpired compares it with System.currentTimeMillis.
     */
    private final long timeStamp;

    public CacheItem(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
