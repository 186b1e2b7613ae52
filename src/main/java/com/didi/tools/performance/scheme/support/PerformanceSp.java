/*
 * Keeps the performance scheme's settings in one private SharedPreferences file behind a
 * process-wide instance. Each put goes through a single shared editor and commits at once, so the
 * value is on disk when put returns; reads go straight to the preferences.
 */
package com.didi.tools.performance.scheme.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PerformanceSp {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PerformanceSp instance = null;

    public static final String SP_NAME = "performance_scheme";
    public static final String KEY_JOB_ID = "job_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_BUILD_VERSION = "build_version";
    public static final String KEY_ENABLE_UPLOAD_FLAG = "enable_upload_flag";

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;

    private PerformanceSp(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static PerformanceSp getInstance(Context context) {
        if (instance == null) {
            synchronized (PerformanceSp.class) {
                if (instance == null) {
                    instance = new PerformanceSp(context);
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        // TextUtils.isEmpty is true for null and for an empty string, so put(key, null) deletes
        // the key rather than storing it.
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else {     //value为空删除key
            editor.remove(key);
        }

        commit();
    }

    public void put(String key, boolean value) {
        editor.putBoolean(key, value);
        commit();
    }

    public void clear() {
        // Removes every key in this file, including those written by the other put overloads.
        editor.clear();
        commit();
    }

    private void commit() {
        // commit writes synchronously on the calling thread, and its success result is discarded.
        editor.commit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void put(String key, int value) {
        editor.putInt(key, value);
        commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void put(String key, long value) {
        editor.putLong(key, value);
        commit();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
