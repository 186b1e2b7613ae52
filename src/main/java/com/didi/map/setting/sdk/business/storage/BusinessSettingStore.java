package com.didi.map.setting.sdk.business.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.map.setting.sdk.business.BusinessSettings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the business settings of one scene as JSON in the app's preferences and tells its listeners of each save.
 */
public class BusinessSettingStore {

    public interface Listener {
        void onBusinessSettingsChanged(BusinessSettings settings);
    }

    private static final String KEY = "business_settings";
    private final SharedPreferences preferences;
    private final boolean driver;
    private final List<Listener> listeners = new ArrayList<>();

    public BusinessSettingStore(Context context, int sceneType, boolean driver) {
        // Kept in its own file per scene, apart from SettingStorage's map_setting_ file.
        this.preferences = context.getSharedPreferences("map_setting_business_" + sceneType, Context.MODE_PRIVATE);
        this.driver = driver;
    }

    public boolean isDriver() {
        return driver;
    }

    public BusinessSettings load() {
        String json = preferences.getString(KEY, null);
        // Returns null when nothing was saved.
        return json == null ? null : new Gson().fromJson(json, BusinessSettings.class);
    }

    public void save(BusinessSettings settings) {
        if (settings == null) {
            preferences.edit().remove(KEY).apply();
        } else {
            preferences.edit().putString(KEY, new Gson().toJson(settings)).apply();
        }
        // Listeners are called on a copy, so one may add a listener while being told. They run
        // after the write is queued.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onBusinessSettingsChanged(settings);
        }
    }

    public void addListener(Listener listener) {
        // Null and repeated listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clear() {
        // Listeners are not told of a clear.
        preferences.edit().clear().apply();
    }
}
