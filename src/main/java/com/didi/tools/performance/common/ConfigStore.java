package com.didi.tools.performance.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The performance switches kept from one launch to the next ("performance_config" preferences).
 */
public final class ConfigStore {

    private static final String NAME = "performance_config";
    private static volatile ConfigStore instance;

    private final SharedPreferences preferences;

    private ConfigStore(Context context) {
        // Private mode: only this app can read the file.
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context is used, and
     * later contexts are ignored.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background; reads on this instance see the value at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Waits until every value put so far is on disk.
     */
    public void flush() {
        preferences.edit().commit();
    }
}
