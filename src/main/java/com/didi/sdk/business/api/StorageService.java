package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.resources.AppContextHolderKt;

/**
 * The app's key-value store: each named storage is kept on disk (shared preferences of that name).
 */
public class StorageService {

    private static final StorageService INSTANCE = new StorageService();

    public static StorageService getInstance() {
        return INSTANCE;
    }

    public Storage getStorage(String name) {
        // Each call returns a new wrapper, but one name always maps to the same preferences file,
        // so storages of one name share data. The app context must be set before the first call.
        return new PrefsStorage(AppContextHolderKt.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public interface Storage {
        boolean getBoolean(String key, boolean defaultValue);

        void putBoolean(String key, boolean value);

        String getString(String key, String defaultValue);

        void putString(String key, String value);

        void clear();
    }

    private static final class PrefsStorage implements Storage {
        private final SharedPreferences prefs;

        PrefsStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            // apply updates memory at once and writes to disk later, so a read right after sees
            // the new value.
            prefs.edit().putBoolean(key, value).apply();
        }

        @Override
        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        @Override
        public void putString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        @Override
        public void clear() {
            // Removes every key in this named storage only.
            prefs.edit().clear().apply();
        }
    }
}
