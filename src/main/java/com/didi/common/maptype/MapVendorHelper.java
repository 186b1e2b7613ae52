/*
 * Chooses a map vendor and reads map feature switches for whichever app hosts this code.
 * resolveVendor gets the host's package name and runs it through a fixed chain of checks. The
 * first match wins. Some branches consult Apollo toggles, and unmatched packages fall back to the
 * caller's vendor or DIDI. The remaining methods read Apollo toggles directly on every call.
 * Everything is static and holds no state between calls.
 */
package com.didi.common.maptype;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.security.safecollector.SafeCollector;

public class MapVendorHelper {
    private static final String IN_HOUSE_VENDOR_NAME = "didi";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String JP_GSUI_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String MAP_ROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String MAP_ROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAP_ROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAP_ROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String MAP_ROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String PAX_PACKAGE = "com.app99.pax";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String SOFA_DRIVER_MAP_KEY = "sofa_driver_didi_map";
    private static final String TENCENT_NAME = "tencent";
    private static final String TW_GSUI_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DRIVER_PACKAGE_99 = "com.app99.driver";
    private static final String AU_DRIVER_PACKAGE = "com.didiglobal.driver.au";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    private static final String GLOBAL_PACKAGE_PART = "didiglobal";

    // Picks the map vendor from the host app's package name.
    public static MapVendor resolveVendor(MapVendor mapVendor, Context context) {
        // A null context or application context yields an empty name. An empty name matches none
        // of the checks below, and its indexOf result is -1, so it ends at the final fallback.
        String packageName = (context == null || context.getApplicationContext() == null) ? "" : SafeCollector.getPackageName(context.getApplicationContext());
        if (packageName.equals(PSNGER_PACKAGE)) {
            // For the passenger package only GOOGLE survives. DMAP_ONLY, any other vendor and null
            // all become DIDI.
            if (mapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            if (mapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }
            return MapVendor.DIDI;
        } else if (packageName.equals(GSUI_PACKAGE)) {
            // The caller's vendor is ignored here. The toggle alone picks TENCENT when enabled and
            // DIDI otherwise.
            return Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).isEnabled() ? MapVendor.TENCENT : MapVendor.DIDI;
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // An enabled toggle forces DIDI. Otherwise the caller's vendor is kept, with null
            // turning into DIDI.
            return Apollo.getToggle(SOFA_DRIVER_MAP_KEY).isEnabled() ? MapVendor.DIDI : (mapVendor == null ? MapVendor.DIDI : mapVendor);
        } else if (PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else {
            // The exact-match checks below run in order and return on the first hit, so a package
            // listed twice only ever reaches its first check.
            if (DRIVER_PACKAGE_99.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (TW_GSUI_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (MAP_ROUTER_DEMO_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (JP_GSUI_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (GSUI_HK_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (MAP_ROUTER_DEMO_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (MAP_ROUTER_DEMO_TW_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (MAP_ROUTER_DEMO_JP_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (MAP_ROUTER_DEMO_HK_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (DRIVER_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (MAP_ROUTER_DEMO_GLOBAL_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (AU_DRIVER_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            // A package with "didiglobal" past its first character is a global one.
            if (packageName.indexOf(GLOBAL_PACKAGE_PART) > 0) {
                // Example: "com.didiglobal.rider" has the part at index 4, which is greater than
                // 0, so it gets GOOGLE. A name starting with "didiglobal" has index 0 and falls
                // through.
                return MapVendor.GOOGLE;
            }
            // The share-track package is only reached because it lacks "didiglobal", since the
            // substring test above runs first.
            if (SHARETRACK_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            // The fallback keeps the caller's vendor and substitutes DIDI only for null.
            return mapVendor == null ? MapVendor.DIDI : mapVendor;
        }
    }

    public static boolean isSupported() {
        // Reports support unconditionally; nothing is checked.
        return true;
    }

    public static boolean isMapTypeToggleEnabled() {
        // Asks Apollo on every call; nothing is cached here.
        return Apollo.getToggle(MAP_TYPE_TOGGLE).isEnabled();
    }

    public static String getNaviFeature() {
        ApolloToggle toggle = Apollo.getToggle(NAVI_FEATURE_TOGGLE);
        // A disabled toggle gives an empty string. An enabled one gives the experiment's
        // NAVI_FEATURE parameter, with an empty default when that parameter is absent.
        return !toggle.isEnabled() ? "" : toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
    }

    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context returns false without querying Apollo.
        if (context == null) {
            return false;
        }
        String packageName = (context == null || context.getApplicationContext() == null) ? "" : SafeCollector.getPackageName(context.getApplicationContext());
        // The && short-circuits, so the toggle is consulted only when the host is the passenger
        // package, and only that package can get true.
        return packageName.equals(PSNGER_PACKAGE) && Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).isEnabled();
    }
}
