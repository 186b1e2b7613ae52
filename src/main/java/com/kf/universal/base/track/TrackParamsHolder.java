package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * Holds the pay params of the order being paid, which every tracking event then carries; null
 * when no payment is under way.
 */
public final class TrackParamsHolder {
    public static final TrackParamsHolder INSTANCE = new TrackParamsHolder();

    private volatile UniversalPayParams params;

    private TrackParamsHolder() {
    }

    public UniversalPayParams getParams() {
        return params;
    }

    public void setParams(UniversalPayParams params) {
        this.params = params;
    }
}
