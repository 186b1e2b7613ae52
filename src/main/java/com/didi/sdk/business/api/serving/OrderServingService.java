package com.didi.sdk.business.api.serving;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the driver is serving an order now; the order flow sets it, and serving listeners hear each change.
 */
public class OrderServingService {

    public interface ServingListener {
        void onServingChanged(boolean serving);
    }

    private final List<ServingListener> listeners = new CopyOnWriteArrayList<>();

    private static final OrderServingService INSTANCE = new OrderServingService();

    /**
     * Volatile so a read on any thread sees the last value set.
     */
    private volatile boolean serving;

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        // Listeners hear only a change; setting the same value again is silent.
        boolean changed = this.serving != serving;
        this.serving = serving;
        if (changed) {
            for (ServingListener l : listeners) {
                l.onServingChanged(serving);
            }
        }
    }

    public void addServingListener(ServingListener listener) {
        // Adding the same listener twice keeps one.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
