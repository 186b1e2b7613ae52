/*
 * Holds shared constants for the address SDK: action strings for when a station, address,
 * departure, destination or city is chosen, keys and type tags passed when opening the map-choose
 * page, locale tags, and numeric mode values. The class has no methods, so callers read the fields
 * directly. The final fields are compile-time constants and are inlined into the code that reads
 * them.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 地址SDK用的
 */

public class AddressKeys {
    public static final String localeEnUs = "en-US";
    public static final String localeZhCn = "zh-CN";

    /**
     * Both are compile-time false constants, so any code that tests them is fixed at build time
     * and cannot be switched at runtime.
     */
    public static final boolean disabledFlagA = false;
    public static final boolean disabledFlagB = false;

    public static final String stationSelectedAction = "sdk_address_station_selected_action";

    public static final String addressSelectedAction = "sdk_address_address_selected_action";

    public static final String departureSelectedAction = "sdk_address_departure_selected_action";

    public static final String destinationSelectedAction = "sdk_address_destination_selected_action";

    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String citySelectedInnerAction = "sdk_address_city_selected_action_for_inner"; // 内部使用的城市选择回调广播

    public static final String topTipSearchEntrance = "top_tip_content_search_entrance";
    public static final String mapDropoffConfirmEntrance = "map_dropoff_confirm_entrance";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String topTabMapChooseType = "top_tab_map_choose_t";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String mapChoosePrePageParam = "map_choose_pre_page_param";
    /**
     * Holds the same string as mapChoosePrePageParam, so reading or writing either name touches
     * the same key.
     */
    public static final String mapChoosePrePageParamAlt = "map_choose_pre_page_param";
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page"; //搜索页跳转到地图选点页标识
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page"; //途经点搜索页跳转到地图选点页标识

    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String mapDestinationModeParam = "map_destination_mode_param";
    public static final String mapAddressTag = "map-address";

    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";

    public static final int pageModeOne = 1;
    public static final int pageModeTwo = 2;

    /**
     * These pairs repeat the values 1 and 2 of pageModeOne and pageModeTwo, so a value alone
     * cannot tell which set it came from.
     */
    public static final int pageModeOneAlt = 1;
    public static final int pageModeTwoAlt = 2;

    public static final int pageModeOneBeta = 1;
    public static final int pageModeTwoBeta = 2;

    /**
     * Unlike the fields above, these are not final, so any code can reassign them and every reader
     * sees the change. They are read at runtime rather than inlined.
     */
    public static int mutableModeOne = 1;
    public static int mutableModeTwo = 2;
    public static int mutableModeThree = 3;
    public static final int maxCountTwenty = 20;

    /**
     * SOURCE retention means the compiler drops the annotation, so it cannot be seen through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MutableMode {}
}
