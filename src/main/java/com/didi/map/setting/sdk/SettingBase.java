package com.didi.map.setting.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.setting.sdk.business.BusinessSettings;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.storage.BusinessSettingStore;
import com.google.gson.Gson;

/**
 * The common part of a map settings store: the scene's settings in SettingStorage (flags as bits of one mask,
 * plain values by key, page data as JSON) and the business settings in BusinessSettingStore, loaded on first read
 * and written by save().
 */
public abstract class SettingBase {
    /**
     * Set by the subclass. Most methods use storage and businessStore without a null check, so
     * isReady() tells whether both are set.
     */
    protected Context context;
    protected SettingStorage storage;
    protected BusinessSettingStore businessStore;
    protected BusinessSettings businessSettings;

    public int getSceneType() {
        return storage.getSceneType();
    }

    public BusinessSettings getBusinessSettings() {
        // Loads only while nothing is held. When nothing was saved the load gives null, so it is
        // tried again on the next call.
        if (businessSettings == null && businessStore != null) {
            businessSettings = businessStore.load();
        }
        return businessSettings;
    }

    /**
     * Saves the settings held here. With none held, the saved settings are removed and listeners
     * are told null.
     */
    public void save() {
        businessStore.save(businessSettings);
    }

    private MapSettingData readData(String key) {
        String json = storage.getString(key);
        // When nothing is stored, returns a new empty MapSettingData rather than null.
        return json == null ? new MapSettingData() : new Gson().fromJson(json, MapSettingData.class);
    }

    private void writeData(String key, MapSettingData data) {
        // A null data stores null, which SharedPreferences treats as removing the key.
        storage.putString(key, data == null ? null : new Gson().toJson(data));
    }

    /**
     * Every flag check reads this scene's one mask; see SettingStorage.hasFlag.
     */
    public boolean isFlagSet(int flag) { return storage.hasFlag(flag); }
    /**
     * Like the other boolean setters, returns whether the stored value changed.
     */
    public boolean toggleFlag(boolean set) { return storage.putBoolean("toggle_flag", set); }
    public boolean isCityChanged() { return storage.getBoolean("city_changed", false); }
    /**
     * Like the other int getters here, returns 0 when nothing is stored.
     */
    public int getMapType() { return storage.getInt("map_type"); }

    public String getPhone() {
        BusinessSettings settings = getBusinessSettings();
        return settings == null ? null : settings.phone;
    }

    /**
     * False when there is no business store.
     */
    public boolean isDriverMode() { return businessStore != null && businessStore.isDriver(); }
    public MapSettingData getDefaultSettingData() { return readData("default_setting_data"); }
    public void setDefaultSettingData(MapSettingData data) { writeData("default_setting_data", data); }
    public boolean setDefaultFlag(boolean set) { return storage.putBoolean("default_flag", set); }
    /**
     * True only when default_flag is on and the bit is set in the mask. The two are stored apart.
     */
    public boolean isDefaultFlagSet(int flag) { return storage.getBoolean("default_flag", false) && storage.hasFlag(flag); }
    public boolean isNavigating() { return storage.getBoolean("navigating", false); }
    public void setTrafficEnabled(boolean enabled) { storage.putBoolean("traffic_enabled", enabled); }
    public boolean isTrafficEnabled() { return storage.getBoolean("traffic_enabled", false); }
    /**
     * Removes only the page data; the default page data and the other values stay.
     */
    public void clearCache() { storage.remove("setting_data"); }

    /**
     * Empties both this scene's values and its business settings, on disk and in memory.
     */
    public void clear() {
        storage.clear();
        businessStore.clear();
        // Dropped so the next getBusinessSettings loads again, and after a clear it finds nothing.
        businessSettings = null;
    }

    public boolean setCacheEnabled(boolean enabled) { return storage.putBoolean("cache_enabled", enabled); }
    public MapSettingData getSettingData() { return readData("setting_data"); }
    public boolean isSupported() { return true; }

    public String getToken() {
        BusinessSettings settings = getBusinessSettings();
        return settings == null ? null : settings.token;
    }

    public void setBusinessKey(String key) { storage.putString("business_key", key); }
    public boolean setBusinessFlag(boolean enable) { return storage.putBoolean("business_flag", enable); }
    /**
     * The same rule as isDefaultFlagSet, but gated by business_flag.
     */
    public boolean hasBusinessFlag(int flag) { return storage.getBoolean("business_flag", false) && storage.hasFlag(flag); }
    public boolean isPremium() { return storage.getBoolean("premium", false); }
    /**
     * The same data as getSettingData.
     */
    public MapSettingData getCurrentSetting() { return getSettingData(); }
    public void setCurrentKey(String key) { storage.putString("current_key", key); }
    public void setCurrentEnabled(boolean enabled) { storage.putBoolean("current_enabled", enabled); }
    public boolean isCurrentFlag(int flag) { return storage.getBoolean("current_enabled", false) && storage.hasFlag(flag); }
    public boolean isOnline() { return storage.getBoolean("online", false); }
    public boolean isSyncing() { return false; }
    public boolean isReady() { return storage != null && businessStore != null; }
    /**
     * Writes the same key as saveSettingData.
     */
    public void setSettingData(MapSettingData data) { writeData("setting_data", data); }
    public void saveSettingData(MapSettingData data) { writeData("setting_data", data); }
    /**
     * The listener hears every later save(), including one with null settings.
     */
    public void registerListener(BusinessSettingStore.Listener listener) { businessStore.addListener(listener); }
    public void setStorageEnabled(boolean enabled) { storage.putBoolean("storage_enabled", enabled); }
    public boolean hasStorageFlag(int flag) { return storage.getBoolean("storage_enabled", false) && storage.hasFlag(flag); }

    public boolean isExtraEnabled() {
        BusinessSettings settings = getBusinessSettings();
        // A null or empty driver id both count as not enabled.
        return settings != null && !TextUtils.isEmpty(settings.driverId);
    }

    public void setShowTips(boolean enabled) { storage.putBoolean("show_tips", enabled); }
    public boolean isShowTips() { return storage.getBoolean("show_tips", false); }
    public boolean isCompleted() { return storage.getBoolean("completed", false); }
    public int getRetryCount() { return storage.getInt("retry_count"); }
    /**
     * Triggers a load, and is true once business settings have been saved.
     */
    public boolean isValid() { return getBusinessSettings() != null; }
    public int getSearchMode() { return storage.getInt("search_mode"); }
    public void setSearchEnabled(boolean enabled) { storage.putBoolean("search_enabled", enabled); }
    public boolean isUpdating() { return false; }
    public boolean isAvailable() { return true; }
    public int getVersionCode() { return storage.getInt("version_code"); }
    public boolean isLocked() { return storage.getBoolean("locked", false); }
    public String getSessionId() { return storage.getString("session_id"); }
    public void setRecommendEnabled(boolean enabled) { storage.putBoolean("recommend_enabled", enabled); }
    public boolean isRecommendEnabled() { return storage.getBoolean("recommend_enabled", false); }
    public void setCompactMode(boolean enabled) { storage.putBoolean("compact_mode", enabled); }
    public boolean isCompactMode() { return storage.getBoolean("compact_mode", false); }
    public int getMaxItems() { return storage.getInt("max_items"); }
    public String getSettingString(String key) { return storage.getString(key); }
}
