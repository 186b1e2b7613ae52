package com.didi.tools.performance.hook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.app.ApplicationDelegate;

/**
 * The hook reports' flags, kept across launches in the app's "hook_storage_v1" preferences.
 */
public final class Storage {

    private static volatile Storage storageV1;

    private final SharedPreferences preferences;

    private Storage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Storage getStorageV1() {
        if (storageV1 == null) {
            synchronized (Storage.class) {
                if (storageV1 == null) {
                    // Built on first use with the application from ApplicationDelegate.
                    storageV1 = new Storage(ApplicationDelegate.getApplication(), "hook_storage_v1");
                }
            }
        }
        return storageV1;
    }

    /**
     * The value kept under key, or def when none (or one of another type) is kept.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T def) {
        Object value = preferences.getAll().get(key);
        // A kept value of another type than def yields def: getValue("k", 0) on a kept "1" returns
        // 0. With a null def, any kept value comes back, whatever its type.
        return value != null && (def == null || def.getClass().isInstance(value)) ? (T) value : def;
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // After removal, getValue returns def for this key.
            editor.remove(key);
        } else {
            // A Double, a Set or any other type is kept as its toString(), so getValue later
            // returns a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
