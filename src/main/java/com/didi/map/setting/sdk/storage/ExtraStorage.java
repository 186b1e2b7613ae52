/*
 * Adapts the shared setting base to the map setting store for one scene type. The constructor
 * builds a scene-scoped setting storage and business store from the application context. The query
 * methods read from that storage and fall back to 0 or false when it is absent. Driver details are
 * merged into the current business settings, or into new ones, and then saved. Settings pages are
 * opened from the caller's activity.
 */
package com.didi.map.setting.sdk.storage;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.SettingBase;
import com.didi.map.setting.sdk.SettingLog;
import com.didi.map.setting.sdk.SettingStorage;
import com.didi.map.setting.sdk.business.BusinessSettings;
import com.didi.map.setting.sdk.business.storage.BusinessSettingStore;

public class ExtraStorage extends SettingBase implements MapSettingStore {

    /**
     * Identity rests on code alone: two keys with the same code but different levels are equal and
     * hash alike, so a hash set keeps only one of them.
     */
    public static class PointKey {

        public int code;
        public int level;

        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof PointKey)) {
                return false;
            }
            return ((PointKey) o).code == code;
        }

        @Override
        public int hashCode() {
            return code;
        }
    }

    private static final String TAG = "ExtraStorage";

    private int sceneType;

    /**
     * Keeps the application context rather than the caller's, so the store does not hold an
     * activity. The context must be assigned first because both stores are built from it, and a
     * null ctx throws here.
     */
    public ExtraStorage(Context ctx, int sceneType) {
        this.context = ctx.getApplicationContext();
        this.sceneType = sceneType;
        this.storage = new SettingStorage(this.context, sceneType);
        this.businessStore = new BusinessSettingStore(this.context, sceneType, true);
    }

    public void setBusinessSettings(BusinessSettings settings) {
        this.businessSettings = settings;
    }

    // type 1 opens the selection page, any other type the navigation settings
    @Override
    public void openSettings(Context ctx, int type) {
        // A null context is ignored. Any other context must be a FragmentActivity, or the casts
        // below throw ClassCastException.
        if (ctx == null) {
            return;
        }
        if (type != 1) {
            MapSettingNavigationActivity.start((FragmentActivity) ctx, "home", true, sceneType, false);
        } else {
            MapSettingSelectedActivity.start((FragmentActivity) ctx, true, "home", true, sceneType);
        }

    }

    @Override
    public int getPageCount() {
        if (storage != null) {
            return storage.getPageCount();
        }
        return 0;
    }

    @Override
    public boolean isSearchModeSupported(int searchType) {
        // Answers with the same storage flag lookup as isRecommendFlag, using the search type as
        // the flag.
        if (storage != null) {
            return storage.hasFlag(searchType);
        }
        return false;
    }

    @Override
    public int getSelectedIndex() {
        if (storage != null) {
            // The index is looked up by this object's scene type. A missing storage also yields 0.
            return storage.getIndex(getSceneType());
        }
        return 0;
    }

    @Override
    public boolean isRecommendFlag(int flag) {
        if (storage != null) {
            // Reads the flag of this scene; storage is left as it is.
            return storage.hasFlag(flag);
        }
        return false;
    }

    @Override
    public void addExtraDriverInfo(String driverId, int carType, String phone, String token, int publicTransport, String appVersion) {
        // Null phone, token and app version become empty strings with a warning; driverId is
        // passed on unchanged, even when null.
        if (phone == null) {
            SettingLog.w(TAG, "addExtraDriverInfo phone == null");
            phone = "";
        }
        if (token == null) {
            SettingLog.w(TAG, "addExtraDriverInfo token == null");
            token = "";
        }
        if (appVersion == null) {
            SettingLog.w(TAG, "addExtraDriverInfo appVersion == null");
            appVersion = "";
        }
        // Starts from the current business settings, or from a new object when there are none.
        BusinessSettings businessSettings = getBusinessSettings();
        if (businessSettings == null) {
            businessSettings = new BusinessSettings();
        }
        businessSettings.addExtraDriverInfo(driverId, carType, phone, token, publicTransport, appVersion);
        // The updated settings are stored back before save() runs, so the save includes the new
        // driver details.
        setBusinessSettings(businessSettings);
        save();
    }
}
