package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The map settings of one scene, in the app's preferences: flags as bits of one mask, the selected index of each
 * scene, and plain values by key.
 */
public class SettingStorage {
    private static final String FLAGS = "flags";
    private final SharedPreferences preferences;
    private final int sceneType;

    public SettingStorage(Context context, int sceneType) {
        // One preferences file per scene, so scenes never share values.
        this.preferences = context.getSharedPreferences("map_setting_" + sceneType, Context.MODE_PRIVATE);
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getPageCount() {
        return preferences.getInt("page_count", 0);
    }

    public boolean hasFlag(int flag) {
        // The mask key also carries the scene number. For example, flag 4 is set when the stored
        // mask is 6 (binary 110), and flag 0 is never set.
        return (preferences.getInt(FLAGS + "_" + sceneType, 0) & flag) != 0;
    }

    /**
     * The key is named by the scene passed in, but the file read is still this scene's.
     */
    public int getIndex(int sceneType) {
        return preferences.getInt("index_" + sceneType, 0);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Tells whether the value changed. */
    public boolean putBoolean(String key, boolean value) {
        // Worked out before the write, so a key's first write always counts as a change.
        boolean changed = !preferences.contains(key) || preferences.getBoolean(key, value) != value;
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
        return changed;
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
