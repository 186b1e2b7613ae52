package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * The order being served now; null when there is none.
 */
public class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    /**
     * Volatile, so an order set on one thread is seen by readers on other threads.
     */
    private volatile NOrderInfo order;

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public NOrderInfo getOrder() {
        return order;
    }

    public void setOrder(NOrderInfo order) {
        this.order = order;
    }
}
