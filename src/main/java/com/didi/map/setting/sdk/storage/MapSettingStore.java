/*
 * Declares the operations a map setting store offers to callers. These cover flag checks and
 * toggles, default, current and business setting data, and traffic, cache, search, recommend and
 * compact switches. They also cover status queries and driver credentials. ExtraStorage implements
 * it on top of a scene-scoped setting storage, returning 0 or false from its queries when that
 * storage is absent.
 */
package com.didi.map.setting.sdk.storage;

import android.content.Context;

import com.didi.map.setting.sdk.business.BusinessSettings;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.storage.BusinessSettingStore;

public interface MapSettingStore {

    boolean isFlagSet(int flag);
    boolean toggleFlag(boolean set);
    boolean isCityChanged();
    int getMapType();
    String getPhone();
    boolean isDriverMode();
    MapSettingData getDefaultSettingData();
    void setDefaultSettingData(MapSettingData defaultSettingData);
    boolean setDefaultFlag(boolean set);
    boolean isDefaultFlagSet(int flag);
    boolean isNavigating();
    void setTrafficEnabled(boolean enabled);
    boolean isTrafficEnabled();
    void clearCache();
    void clear();
    boolean setCacheEnabled(boolean enabled);
    MapSettingData getSettingData();
    boolean isSupported();
    String getToken();
    BusinessSettings getBusinessSettings();
    void setBusinessKey(String key);
    boolean setBusinessFlag(boolean enable);
    boolean hasBusinessFlag(int flag);
    boolean isPremium();
    MapSettingData getCurrentSetting();
    void setCurrentKey(String key);
    void setCurrentEnabled(boolean enabled);
    boolean isCurrentFlag(int flag);
    boolean isOnline();
    boolean isSyncing();
    boolean isReady();
    /**
     * ExtraStorage ignores a null ctx and otherwise casts it to FragmentActivity, so callers
     * should pass an activity of that kind.
     */
    void openSettings(Context ctx, int type);
    void setSettingData(MapSettingData data);
    void saveSettingData(MapSettingData data);
    /**
     * The listener type comes from BusinessSettingStore, so registrations are tied to business
     * setting changes.
     */
    void registerListener(BusinessSettingStore.Listener listener);
    /**
     * ExtraStorage turns a null phone, token or appVersion into an empty string before storing,
     * then saves.
     */
    void addExtraDriverInfo(String driverId, int carType, String phone, String token, int publicTransport, String appVersion);
    void setStorageEnabled(boolean enabled);
    boolean hasStorageFlag(int flag);
    boolean isExtraEnabled();
    void setShowTips(boolean enabled);
    boolean isShowTips();
    boolean isCompleted();
    int getRetryCount();
    boolean isValid();
    int getSearchMode();
    void setSearchEnabled(boolean enabled);
    /**
     * In ExtraStorage this and isRecommendFlag run the same storage flag lookup.
     */
    boolean isSearchModeSupported(int searchType);
    int getPageCount();
    boolean isUpdating();
    boolean isAvailable();
    int getVersionCode();
    boolean isLocked();
    String getSessionId();
    void setRecommendEnabled(boolean enabled);
    boolean isRecommendEnabled();
    boolean isRecommendFlag(int flag);
    void setCompactMode(boolean enabled);
    boolean isCompactMode();
    int getMaxItems();
    /**
     * In ExtraStorage the index is read for the store's own scene type.
     */
    int getSelectedIndex();
    String getSettingString(String key);
}
