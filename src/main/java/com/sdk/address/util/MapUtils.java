/*
 * Collects static helpers for the address SDK. Two converters map between stored address records
 * and RpcPoi results, skipping null or invalid entries so callers always get a non-null list.
 * Several readers consult Apollo toggles for feature switches and a default map zoom. Coordinate
 * helpers translate between the gcj02/wgs84 names, MapVendor and the numeric codes 2 and 3. The
 * rest wrap keyboard, screen-size and bitmap-scaling calls. The two click-interval checks share
 * one static timestamp, so a call to either affects the result of the next.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.MapVendor;
import com.didi.sdk.util.ImageUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.util.ServiceUtil;
import com.sdk.address.address.storage.AddressStorage;
import com.sdk.address.fastframe.FastFrameUtils;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MapUtils {
    /**
     * Reports a single Omega event with no extra attributes each time it is called.
     */
    public static void trackDistanceBubbleSwitch() {
        OmegaSDK.trackEvent("searchpage_distanceBubble_sw");
    }

    private static final String PASSENGER_PACKAGE = "com.sdu.didi.psnger";


    private static final String DISTANCE_PROMPT_SP_CONFIG = "distance_prompt_sp_config";
    private static final String DISTANCE_PROMPT_SHOW_NUM_KEY = "distance_prompt_show_num";

    /**
     * Returns true only when the toggle is allowed and its experiment param is_show equals 1. A
     * missing param falls back to 0, which gives false.
     */
    public static boolean isDistancePromptShown() {
        boolean isOpen = false;
        ApolloToggle toggle = Apollo.getToggle("NA_sug_guideForDistance");
        if (toggle.isAllow()) {
            int show = toggle.getExperiment().getParam("is_show", 0);
            isOpen = (show == 1);
        }
        return isOpen;
    }

    /**
     * Copies the location fields of a stored record into a new RpcPoi and sets srctag to a fixed
     * cache value, so results built from storage carry that tag. Returns null for a null record.
     */
    private static RpcPoi convertToRpcPoi(AddressStorage storage) {
        if (storage == null) {
            return null;
        }
        RpcPoi rpcPoi = new RpcPoi();
        RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
        baseInfo.city_id = storage.getCityId();
        baseInfo.city_name = storage.getCityName();
        baseInfo.address = storage.getAddress();
        baseInfo.addressAll = storage.getAddressAll();
        baseInfo.displayname = storage.getDisplayName();
        baseInfo.fullname = storage.getFullName();
        baseInfo.srctag = "android_recsug_na_cache_default";
        baseInfo.lat = storage.getLat();
        baseInfo.lng = storage.getLng();
        baseInfo.coordinate_type = storage.getCoordinateType();
        baseInfo.poi_id = storage.getPoiId();

        rpcPoi.searchId = storage.getSearchId();
        rpcPoi.base_info = baseInfo;
        return rpcPoi;
    }

    /**
     * Null elements are skipped, and a null or empty input gives an empty list rather than null.
     */
    public static List<RpcPoi> convertToRpcPois(List<AddressStorage> storageList) {
        List<RpcPoi> rpcPoiList = new ArrayList<>();
        if (!FastFrameUtils.isEmpty(storageList)) {
            for (AddressStorage storage : storageList) {
                if (storage != null) {
                    rpcPoiList.add(convertToRpcPoi(storage));
                }
            }
        }
        return rpcPoiList;
    }

    /**
     * Returns null when the poi is null or fails isValid, so base_info is read only from pois that
     * passed that check.
     */
    private static AddressStorage convertToStorage(RpcPoi rpcPoi, long id, String traceId, int searchType, String inputStr) {
        if (rpcPoi == null || !rpcPoi.isValid()) {
            return null;
        }
        AddressStorage storage = new AddressStorage();
        storage.setId(id);
        storage.setCityId(rpcPoi.base_info.city_id);
        storage.setCityName(rpcPoi.base_info.city_name);
        storage.setAddress(rpcPoi.base_info.address);
        storage.setAddressAll(rpcPoi.base_info.addressAll);
        storage.setDisplayName(rpcPoi.base_info.displayname);
        storage.setFullName(rpcPoi.base_info.fullname);
        storage.setLat(rpcPoi.base_info.lat);
        storage.setLng(rpcPoi.base_info.lng);
        storage.setCoordinateType(rpcPoi.base_info.coordinate_type);
        storage.setPoiId(rpcPoi.base_info.poi_id);
        storage.setSearchId(traceId);
        storage.setSourceType(searchType);
        storage.setTitle(inputStr);
        return storage;
    }

    /**
     * startTime becomes the id of every record, so all records made by one call share the same id,
     * trace id, source type and title. Invalid pois are filtered here with the same test
     * convertToStorage uses, so no null is ever added.
     */
    public static List<AddressStorage> convertToStorages(List<RpcPoi> rpcPoiList, long startTime, String traceId, int searchType, String inputStr) {
        List<AddressStorage> storageList = new ArrayList<>();
        if (!FastFrameUtils.isEmpty(rpcPoiList)) {
            for (RpcPoi rpcPoi : rpcPoiList) {
                if (rpcPoi == null || !rpcPoi.isValid()) {
                    continue;
                }
                storageList.add(convertToStorage(rpcPoi, startTime, traceId, searchType, inputStr));
            }
        }
        return storageList;
    }

    /**
     * Only the first result is checked, so a list whose first entry is valid still counts as valid
     * even when later entries are not.
     */
    public static boolean isSugInvalid(RpcRecSug sug) {
        return sug == null
                || FastFrameUtils.isEmpty(sug.result)
                || (!FastFrameUtils.isEmpty(sug.result) && !sug.result.get(0).isValid());
    }

    private static final String FIRST_PAGE_VIEW_LEVEL_KEY = "android_map_firstpage_viewlevel";
    private static final String DEFAULT_LEVEL_KEY = "default_level";
    private static final float DEFAULT_ZOOM_LEVEL = 17;

    /**
     * Starts at zoom 17 and replaces it with the experiment's default_level param only when the
     * toggle is allowed. A missing param also yields 17.
     */
    public static float getFirstPageViewLevel() {
        ApolloToggle firstPageViewLevelSwitch = Apollo.getToggle(FIRST_PAGE_VIEW_LEVEL_KEY);
        float firstPageViewLevel = DEFAULT_ZOOM_LEVEL;
        if (firstPageViewLevelSwitch.isAllow()) {
            firstPageViewLevel = firstPageViewLevelSwitch.getExperiment().getParam(DEFAULT_LEVEL_KEY, DEFAULT_ZOOM_LEVEL);
        }
        return firstPageViewLevel;
    }

    public static String emptyString() {
        return "";
    }

    /**
     * Anything other than wgs84, including null, empty or unrecognised names, maps to 2.
     */
    public static int getCoordTypeCode(String ct) {
        if (TextUtils.isEmpty(ct)) {
            return 2;
        }
        switch (ct) {
            case "gcj02":
                return 2;
            case "wgs84":
                return 3;
            default:
                return 2;
        }
    }

    /**
     * Unknown codes fall back to gcj02. A name that getCoordTypeCode did not recognise, such as
     * bd09, therefore comes back as gcj02 after passing through code 2.
     */
    public static String coordTypeFromCode(int code) {
        switch (code) {
            case 2:
                return "gcj02";
            case 3:
                return "wgs84";
            default:
                return "gcj02";
        }
    }

    /**
     * Only MapVendor.GOOGLE gives wgs84; every other vendor, and null, gives gcj02.
     */
    public static String getCoordType(MapVendor mapVendor) {
        String coordType = "gcj02";
        if (mapVendor != null && mapVendor == MapVendor.GOOGLE) {
            coordType = "wgs84";
        } else {
            coordType = "gcj02";
        }
        return coordType;
    }

    /**
     * A JSONException is swallowed, so the returned string may lack fields instead of the call
     * failing.
     */
    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("level", wifiInfo.level);
            jsonObject.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
            // ignore this
        }
        return jsonObject.toString();
    }

    /**
     * Does nothing when either argument is null. Otherwise it asks the input method manager to
     * hide the keyboard attached to the view's window, with no flags.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) ServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNewCityListEnabled() {
        ApolloToggle newCityListSwitch = Apollo.getToggle("map_new_city_list_page");
        return newCityListSwitch.isAllow();
    }

    /**
     * 判断两个RpcCity是否相同
     */
    public static boolean isSameCity(RpcCity cityOne, RpcCity cityTwo) {
        // Two nulls count as the same city and one null as different. Otherwise only cityId is
        // compared and every other field is ignored.
        if (cityOne == null || cityTwo == null) {
            return cityOne == null && cityTwo == null;
        }

        return cityOne.cityId == cityTwo.cityId;
    }

    private static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Shared by isClickTooFast and isWithinInterval. It starts at 0, so the first call to either
     * returns false.
     */
    private static long lastClickTime;

    /**
     * The timestamp is updated even when the click is rejected, so taps 600 ms apart keep
     * returning true. At 1000 and 1600 the gap is 600, which is under 1000, and at 2200 the gap is
     * again 600.
     */
    public static boolean isClickTooFast() {
        long time = System.currentTimeMillis();
        boolean clickTooFast = (time - lastClickTime) < CLICK_INTERVAL_MS;
        lastClickTime = time;
        return clickTooFast;
    }

    /**
     * Same check as isClickTooFast with a caller-chosen interval. Since both write lastClickTime,
     * a call here resets the gap the other one measures.
     */
    public static boolean isWithinInterval(int intervalMS) {
        long time = System.currentTimeMillis();
        boolean clickTooFast = (time - lastClickTime) < intervalMS;
        lastClickTime = time;
        return clickTooFast;
    }

    /**
     * Null or empty names return false; otherwise the name must equal the passenger package
     * exactly.
     */
    public static boolean isPassengerPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return PASSENGER_PACKAGE.equals(packageName);
    }

    /**
     * Reads the default display's height in pixels through the window manager service;
     * getScreenWidth does the same for width.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) ServiceUtil.getSystemService(context, Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) ServiceUtil.getSystemService(context, Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Scales relative to a density of 3, using the ratio density / 3. On a device with density 3
     * the input is returned unchanged, and on density 2 a 300 x 300 bitmap is requested at 200 x
     * 200. A null context also returns the input untouched.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        if (context == null) {
            return bitmap;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scaleRatio =  metrics.density / 3f;
        if (Float.compare(scaleRatio, 1f) == 0) {
            return bitmap;
        }
        return ImageUtils.scaleBitmap(bitmap, scaleRatio * bitmap.getWidth(), scaleRatio * bitmap.getHeight(),
                ImageView.ScaleType.CENTER_CROP, true);
    }
}
