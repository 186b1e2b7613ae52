package com.didi.sdk.business.api;

/**
 * Holds the pay config the pay module reads.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private PayApi.PayConfig payConfig;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier config. Until this is called, getPayConfig returns null.
     */
    public void setPayConfig(PayApi.PayConfig payConfig) {
        this.payConfig = payConfig;
    }

    public PayApi.PayConfig getPayConfig() {
        return payConfig;
    }
}
