package com.didi.onehybrid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hybrid engine's registry of native modules that web pages may call, by the name they call them.
 */
public final class FusionEngine {

    private static final Map<String, Class<?>> EXPORTS = new ConcurrentHashMap<>();

    private FusionEngine() {
    }

    /**
     * A later export under the same name replaces the earlier class. A null name or class throws.
     */
    public static void export(String name, Class<?> module) {
        EXPORTS.put(name, module);
    }

    /**
     * Returns null when nothing is exported under the name.
     */
    public static Class<?> getExport(String name) {
        return EXPORTS.get(name);
    }
}
