package com.didi.payment.base.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of the services the payment modules read, one instance per type; the host
 * registers each service before the module that reads it is first used.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /**
     * A null service unregisters the type, since ConcurrentHashMap refuses null values.
     * Registering a type again replaces the earlier service.
     */
    public <T> void register(Class<T> type, T service) {
        if (service == null) {
            services.remove(type);
        } else {
            services.put(type, service);
        }
    }

    /**
     * Returns null when no service of this type is registered.
     */
    public <T> T getService(Class<T> type) {
        // Casting null yields null, so an unregistered type reads as null rather than throwing.
        return type.cast(services.get(type));
    }
}
