/*
 * Maps Apollo toggles to zoom levels, drag ranges and on/off switches for the POI selection map.
 * It returns a fixed default whenever a toggle is off or a param is absent. No state is kept: each
 * call asks Apollo again, so results can change between calls if the toggles change. Minimum
 * levels fall back to 14, the pickup-confirm normal level to 18, the homepage normal level to 17,
 * and drag ranges to 0.05.
 */
package com.didi.sdk.map.mappoiselect.helper;

import com.didi.sdk.map.mappoiselect.page.PoiPageType;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 地图级别配置
 */
public class MapLevelConfig {
    public static final String TAG = MapLevelConfig.class.getSimpleName();


    // 地图默认级别
    public static final float DEFAULT_ZOOM_LEVEL = 17;

    // experiment names
    private static final String FIRST_PAGE_LEVEL_EXPERIMENT = "map_firstpage_android_viewlevel_toplimit";
    private static final String CONFIRM_START_EXPERIMENT = "map_confirmstart_bestview_maplevel_android";
    private static final String HOMEPAGE_EXPERIMENT = "map_homepage_bestview_maplevel_android";

    private static final String ROAM_FOLD_STRATEGY_SWITCH = "roam_mapPickUpTitle_foldStrategy";

    // experiment param
    private static final String MIN_LEVEL_KEY = "min_level";
    private static final String NORMAL_LEVEL_KEY = "normal_maplevel";
    private static final String NORMAL_LEVEL_WIDGET_KEY = "normal_maplevel_widget";
    private static final String MIN_LEVEL_WIDGET_KEY = "min_maplevel_widget";

    // range param
    private static final float DEFAULT_RANGE = 0.05f;

    // 默认最小级别
    private static final float MIN_ZOOM_LEVEL_DEFAULT = 14;

    // 默认正常级别
    private static final float NORMAL_LEVEL_DEFAULT = 18;


    public static boolean isSquareKnockEnabled() {
        return Apollo.getToggle("mappoiselect_square_three_knock_against_two").allow();
    }

    /**
     * 获取地图最小级别
     * 默认14，用实验设置
     */
    public static float getFirstPageMinLevel() {
        IToggle toggle = Apollo.getToggle(FIRST_PAGE_LEVEL_EXPERIMENT);
        if (toggle.allow()) {
            // This returns the experiment's min_level, or 14 when the param is missing.
            return toggle.getExperiment().getParam(MIN_LEVEL_KEY, MIN_ZOOM_LEVEL_DEFAULT);
        }

        return MIN_ZOOM_LEVEL_DEFAULT;
    }


    /**
     * Only the homepage and pickupconfirm pages consult an experiment; any other name, including
     * null, returns 14 straight away. For example, homepage with isWidget true and its toggle on
     * reads min_maplevel_widget, otherwise min_level.
     */
    public static float getMinLevelForPage(String pageName, boolean isWidget) {
        float result = MIN_ZOOM_LEVEL_DEFAULT;
        String expName = null;
        // Starts as min_level so a pickup-confirm call reads the same key whether isWidget is true
        // or false; only the homepage replaces it.
        String expWidgetName = MIN_LEVEL_KEY;
        if (PoiPageType.PAGE_HOMEPAGE.equals(pageName)) {
            expName = HOMEPAGE_EXPERIMENT;
            expWidgetName = MIN_LEVEL_WIDGET_KEY;
        } else if (PoiPageType.PAGE_PICKUP_CONFIRM.equals(pageName)) {
            expName = CONFIRM_START_EXPERIMENT;
        }
        // 其他页面不走实验，直接用默认值
        if (expName == null) {
            return result;
        }

        IToggle toggle = Apollo.getToggle(expName);
        if (toggle.allow()) {
            String key = isWidget ? expWidgetName : MIN_LEVEL_KEY;
            return toggle.getExperiment().getParam(key, MIN_ZOOM_LEVEL_DEFAULT);
        }
        return result;
    }

    /**
     * 获取确认起上车点地图默认级别
     */
    public static float getConfirmNormalLevel() {
        // The pickup-confirm page falls back to 18 both when the toggle is off and when
        // normal_maplevel is missing.
        float result = NORMAL_LEVEL_DEFAULT;
        IToggle toggle = Apollo.getToggle(CONFIRM_START_EXPERIMENT);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NORMAL_LEVEL_KEY, result);
        }
        return result;
    }

    /**
     * 获取首页地图默认级别
     */
    public static float getHomepageNormalLevel(boolean isWidget) {
        // Homepage falls back to DEFAULT_ZOOM_LEVEL, 17, not the 18 used for pickup confirm.
        float result = DEFAULT_ZOOM_LEVEL;
        IToggle toggle = Apollo.getToggle(HOMEPAGE_EXPERIMENT);

        if (toggle.allow()) {
            String key = isWidget ? NORMAL_LEVEL_WIDGET_KEY : NORMAL_LEVEL_KEY;
            return toggle.getExperiment().getParam(key, result);
        }
        return result;
    }


    public static boolean isRoamFoldStrategyEnabled() {
        return Apollo.getToggle(ROAM_FOLD_STRATEGY_SWITCH).allow();
    }

    public static boolean isDistanceAdsorbAfterPoiEnabled() {
        return Apollo.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    public static boolean isSugUncommonSafeEnabled() {
        return Apollo.getToggle("sug_uncommon_safe").allow();
    }

    /**
     * 按档位获取拖动地图的范围，默认0.05
     */
    public static float getDragRange(int rangeIndex) {
        // Index 0 reads max_range, 1 reads middle_range and anything above 1 reads min_range; a
        // negative index or a disabled toggle gives 0.05.
        IToggle toggle = Apollo.getToggle("drag_map_5-1-0");

        if (toggle.allow()) {
            if (rangeIndex == 0) {
                // Params are fetched as strings and parsed, so a value that is not a number makes
                // Float.parseFloat throw NumberFormatException.
                return Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (rangeIndex == 1) {
                return Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.05"));
            } else if (rangeIndex > 1) {
                return Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.05"));
            }
        }
        return DEFAULT_RANGE;
    }

    public static boolean isDepartureWithFirstPoiEnabled() {
        return Apollo.getToggle("is_enable_change_departure_with_first_poi_request").allow();
    }
}
