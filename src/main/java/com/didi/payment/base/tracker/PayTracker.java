package com.didi.payment.base.tracker;

/**
 * Hands out the payment modules' tracker, which reports to Omega.
 */
public final class PayTracker {
    /**
     * One tracker, shared by every caller and built when the class loads.
     */
    private static final Tracker TRACKER = new OmegaTracker();

    private PayTracker() {
    }

    public static Tracker getTracker() {
        return TRACKER;
    }
}
