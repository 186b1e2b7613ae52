package com.didi.sdk.business.api.serving;

/**
 * Whether the driver is serving an order now; the order flow sets it.
 */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    private volatile boolean serving;

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        this.serving = serving;
    }
}
