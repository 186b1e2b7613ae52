/*
 * Stateless helpers for the POI selection flow: comparing RpcPoi entries by exact coordinates and
 * display name, searching lists with those comparisons, converting locations, reading app and
 * display configuration, building a JSON summary of the connected Wi‑Fi, and rendering a View to a
 * Bitmap. The list searches stop at the first match and return false or null for an empty list or
 * a null target. Each search is built on isSamePosition. The only static state is a flag that
 * gates debug logging.
 */
package com.didi.sdk.map.mappoiselect.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.core.MapSdk;
import com.didi.sdk.map.mappoiselect.AppConfig;
import com.didi.sdk.map.mappoiselect.poi.item.PoiItem;
import com.didi.sdk.map.mappoiselect.model.Location;
import com.didi.sdk.util.collection.CollectionUtils;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.LocWifiManager;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiUtils {

    private static boolean debugEnabled = false;

    /**
     * 判断两个POI位置是否相同
     */
    public static boolean isSamePosition(RpcPoi targetPoi, RpcPoi currentPoi) {
        if (targetPoi == null || currentPoi == null
                || targetPoi.base_info == null || currentPoi.base_info == null) return false;
        // Compares coordinates with exact double equality, so points a rounding step apart count
        // as different.
        return targetPoi.base_info.lat == currentPoi.base_info.lat
                && targetPoi.base_info.lng == currentPoi.base_info.lng;
    }

    /**
     * 检查POI列表中是否包含指定位置
     */
    public static boolean containsPosition(List<RpcPoi> poiList, RpcPoi targetPoi) {
        if (CollectionUtils.isEmpty(poiList) || targetPoi == null) return false;

        for (RpcPoi poi : poiList) {
            if (isSamePosition(poi, targetPoi)) return true;
        }
        return false;
    }

    /**
     * 检查POI列表中是否包含相同的POI（位置和名称都相同）
     */
    public static boolean containsSamePoi(List<RpcPoi> poiList, RpcPoi targetPoi) {
        if (CollectionUtils.isEmpty(poiList) || targetPoi == null) return false;

        for (RpcPoi poi : poiList) {
            // Both coordinates and name must match, so two POIs at the same spot with different or
            // missing names are not treated as the same POI.
            if (isSamePosition(poi, targetPoi) && isSameName(poi, targetPoi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断两个POI名称是否相同
     */
    private static boolean isSameName(RpcPoi targetPoi, RpcPoi currentPoi) {
        if (targetPoi == null || targetPoi.base_info == null ||
                currentPoi == null || currentPoi.base_info == null) {
            return false;
        }

        // An empty or null name on either side counts as a mismatch, so two unnamed POIs at one
        // position are never equal by name.
        if (TextUtils.isEmpty(targetPoi.base_info.displayname) ||
                TextUtils.isEmpty(currentPoi.base_info.displayname)) {
            return false;
        }

        return targetPoi.base_info.displayname.equals(currentPoi.base_info.displayname);
    }

    /**
     * 在POI列表中查找与指定位置匹配的PoiItem（可能返回null）
     */
    public static PoiItem findMatchingItem(List<PoiItem> items, RpcPoi targetPoi) {
        if (CollectionUtils.isEmpty(items) || targetPoi == null) return null;

        for (PoiItem item : items) {
            // Null entries, and items whose getPoi() is null or lacks base_info, are skipped
            // because isSamePosition returns false for them; the first matching item wins.
            if (item != null && isSamePosition(item.getPoi(), targetPoi)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Location转LatLng
     */
    public static LatLng toLatLng(Location location) {
        if (location == null) return null;
        // Altitude is carried over along with latitude and longitude.
        return new LatLng(location.lat, location.lng, location.altitude);
    }

    /**
     * 根据包名获取应用类型，未匹配时为"1"
     */
    public static String getAppType(Context context) {
        // Any package other than the two listed keeps the default "1"; a null package name would
        // make the String switch throw NullPointerException.
        String type = "1";
        String packageName = SafeCollector.getPackageName(context.getApplicationContext());
        switch (packageName) {
            case "com.sdu.didi.gsui":
                type = "2";
                break;
            case "com.didi.es.psngr":
                type = "3";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 当前应用类型是否与默认配置一致
     */
    public static boolean isDefaultMode() {
        String currentAppType = MapSdk.getInstance().getAppType();
        String defaultAppType = AppConfig.getInstance().getDefaultAppType();

        return currentAppType.equals(defaultAppType);
    }

    /**
     * 获取设备的密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 默认级别对应的数值
     */
    public static float getDefaultScale() {
        // Turns the configured default scale level into a value through
        // MapLevelConfig.getDragRange.
        return MapLevelConfig.getDragRange(AppConfig.getInstance().getDefaultScaleLevel());
    }

    /**
     * 调试日志（默认关闭）
     */
    public static void debugLog(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, "--test223344---" + message);
        }
    }

    /**
     * 获取当前连接的WiFi信息
     */
    public static String getConnectedWifiJson() {
        // Stays an empty string when no entry in the list is marked connected.
        String connectedWifiJson = "";

        // Only the first connected entry is used, and null entries are skipped.
        for (LocDataDef.LocWifiInfo wifiInfo : LocWifiManager.getInstance().getWifiList()) {
            if (wifiInfo != null && wifiInfo.connect) {
                connectedWifiJson = buildWifiJson(wifiInfo);
                break;
            }
        }

        return connectedWifiJson;
    }

    private static String buildWifiJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the exception is swallowed and the fields added before it are still
        // returned in the JSON string.
        try {
            // The MAC value is written under the key "bssid", next to ssid, level and time_diff.
            jsonObject.put("bssid", wifiInfo.mac);
            jsonObject.put("ssid", wifiInfo.ssid);
            jsonObject.put("level", wifiInfo.level);
            jsonObject.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    /**
     * 将View转换为Bitmap
     */
    public static Bitmap captureView(View target) {
        if (target == null) return null;

        // The drawing cache must be on for buildDrawingCache and getDrawingCache below to produce
        // a bitmap.
        target.setDrawingCacheEnabled(true);
        // Replaces whatever layout params the view had with WRAP_CONTENT ones, so the caller's
        // params are overwritten.
        target.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // An UNSPECIFIED spec of size 0 lets the view measure to its natural content size in both
        // dimensions.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        target.measure(measureSpec, measureSpec);
        // Lays the view out at the origin with its measured size, which sets the size of the
        // cached bitmap; a view that measures to 0×0 gives no usable bitmap.
        target.layout(0, 0, target.getMeasuredWidth(), target.getMeasuredHeight());
        target.buildDrawingCache();

        return target.getDrawingCache();
    }
}
