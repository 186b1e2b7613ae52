/*
 * Carries the settings for one address-selection screen: scene and mode constants, start and end
 * points, waypoints, a city list, callbacks into the host, and many display flags. Callers fill
 * the public fields directly. They check the endpoints through isStartPointValid and
 * isEndPointValid. buildRequestParams turns the object into request parameters by adding user
 * identity and the search flag on top of CommonParam's base map. clone and copy share one path
 * through the superclass clone.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择地址入口参数
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    public static final int modeZero = 0;
    /**
     * Mode values come in groups that share a number: every modeOne constant is 1, every modeTwo
     * is 2, every modeThree is 3 and every modeFour is 4, so a comparison against one constant of
     * a group also matches its siblings.
     */
    public static final int modeOneA = 1;
    public static final int modeOneB = 1;
    public static final int modeOneC = 1;
    public static final int modeOneD = 1;
    public static final int modeOneE = 1;
    public static final int modeOneF = 1;
    public static final int modeTwoA = 2;
    public static final int modeTwoB = 2;
    public static final int modeTwoC = 2;
    public static final int modeTwoD = 2;
    public static final int modeTwoE = 2;
    public static final int modeThreeA = 3;
    public static final int modeThreeB = 3;
    public static final int modeThreeC = 3;
    public static final int modeFourA = 4;
    public static final int modeFourB = 4;
    public static final int modeFourC = 4;
    public static final int modeFive = 5;
    /**
     * Scene identifiers as fixed strings; none of them is read inside this class.
     */
    public static final String homepageScene = "homepage";
    public static final String homepageNoMapScene = "homepage_nomap";
    public static final String dropAirportScene = "drop_ariport";
    public static final String confirmPageScene = "confirmpage";
    public static final String sfcConfirmPageScene = "sfcconfirmpage";
    public static final String pickAirportScene = "pick_airport";
    public static final String airportDestinationScene = "airport_destination";
    public static final String sfcHomepageScene = "sfchomepage";
    public static final String pickupConfirmScene = "pickupconfirm";
    public static final String pickupConfirmListScene = "pickupconfirm_list";
    public static final String selectDropoffMapScene = "select_dropoff_map";
    public static final String dropoffConfirmScene = "dropoff_confirm";
    public static final String dropoffConfirmListScene = "dropoff_confirm_list";
    public static final String callCarScene = "call_car";
    public static final String indvDestinationScene = "indvdestination";
    public static final String intercityCarpoolScene = "intercity_carpool";  //城际拼车
    public static final String smallMapHomepageScene = "smallmaphomepage";
    public static final String pincheCheScene = "pincheche";
    public static final String businessCarScene = "business_car";
    public static final String babyCarScene = "baby_car";
    public static final String indvPickupScene = "indvpickup";
    public static final String disableCarScene = "disable_car";
    public static final String yuegangScene = "yuegang";
    public static final String companyScene = "company";
    public static final String homeScene = "home";
    public static final String bookScene = "book";
    public static final String addressScene = "address";
    public static final String tripAssistantScene = "trip_assistant";  //出差助手
    public static final String waypointScene = "waypoint";  // 途经点
    public static final String changeScene = "change";  // 修改地址
    public static final String extraAddressParamKey = "ExtraAddressParam";
    public static final int defaultPlaceType = 8; // 默认8
    private static final long serialVersionUID = 1743290509223551494L;
    public String businessType = "";
    public String wifiInfor;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public ArrayList<RpcPoi> recommends;
    public StationInfo stationInfo;
    public boolean isShowStationInfo;
    public boolean isUseStationCardInConfirmPage = true;
    public boolean isUseStyleWithV5ForConfirmPage = false;
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;
    public String flightNo;
    public String primaryId;
    public String assist;
    public String mansearch;
    public FenceInfo recFenceInfo;
    public SearchTextCallback searchTextCallback;
    public com.sdk.poibase.UserInfoProvider getUserInfoCallback;
    public PoiLocationCallback managerCallback;
    public String entrancePageId;
    public String confirmEntrancePage;
    public String requestScene;
    public int requestPageNum;
    public String is_no_cache;
    public String is_test;
    public String searchHint;
    public int addressType = 1;
    public String order_type = "0";
    public int headerShowType;
    public int selectTime;
    public String departure_time;
    public int isHomeAndCompanySet = 0;
    public String currentTraceId = "";
    public String textSearchSessionID = "";
    /**
     * 是否显示选择城市
     */
    public boolean showSelectCity = true;
    /**
     * 是否支持选择城市
     */
    public boolean canSelectCity = true;
    // 是否支持城市搜索
    public boolean isSearchCityMode = false;
    /**
     * 查询参数
     */
    public String query;
    public int city_id;
    public String city_name;
    public boolean showCommonAddress = true;
    public float fontScale = 0.0f;
    public boolean isCrossCity = false;  //是否支持跨城
    public boolean showAllCity = false;  //是否展示全部城市
    public boolean hideHomeCompany = false;
    public int entranceDepartureConfirmPageType;
    /**
     * Element type is the class's C parameter; it is reached only through setCities and getCities.
     */
    private ArrayList<C> cities;
    public CommonAddressCallback commonAddressCallback;
    public boolean isShowCommonAddress = false;  //是否显示常用地址
    public boolean isShowLocation = false;   //是否显示定位图标
    /**
     * Starts at defaultPlaceType, so a caller that never sets it gets 8.
     */
    public int placeType = defaultPlaceType;
    public int isNeedCommon = 0;
    public boolean isDisplayTrafficReport = true;
    public boolean isShowCityIndexControlView = true;  //是否显示城市索引导航view
    public boolean isConfirmed = false;
    /**
     * Starts as an empty list rather than null, so callers can add waypoints without creating the
     * list first.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();  //多个途径点地址数据
    public boolean isShowWayPointNewGuidebubble = false;  //是否显示新样式引导气泡
    public boolean isShowWayPointCompleteButton = false;  //是否显示途经点“完成”按钮
    public boolean isNeedEnableClickCityTopTab = false;
    public boolean isShowTipsInDepartureConfirmPage = false;  // 是否在出发地确认界面显示tips
    /**
     * 是否显示地址切换
     */
    public boolean showAddressSwitch = true;
    /**
     * 是否支持沿用旧样式
     */
    public boolean isSupportRespectOldMode = false;
    public CommonAddressControlType commonAddressControlType;
    public int isSearch = 0;

    /**
     * Delegates to copy, so a refused superclass clone gives null rather than an exception;
     * nothing in this body throws the declared exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getCities.
     */
    public void setCities(ArrayList<C> citys) {
        cities = citys;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * True only when a start pair exists and its POI passes hasValidPoi; a pair holding a null POI
     * counts as invalid.
     */
    public boolean isStartPointValid() {
        return startPoiAddressPair != null && startPoiAddressPair.hasValidPoi();
    }

    public boolean isEndPointValid() {
        return endPoiAddressPair != null && endPoiAddressPair.hasValidPoi();
    }

    /**
     * Returns the raw PoiSelectParam type from CommonParam's clone, or null after printing the
     * stack trace if cloning is refused.
     */
    public PoiSelectParam copy() {
        PoiSelectParam result = null;
        try {
            result = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts from CommonParam's base map and adds token and user_id only when the provider returns
     * non-empty values; with no provider neither key appears. For example, a token of "" and a
     * user id of "42" add just user_id. getToken and getUserId are each called twice, once to test
     * and once to store.
     */
    public Map<String, Object> buildRequestParams(Context context) {
        Map<String, Object> paramsMap = buildBaseParams(context);
        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                paramsMap.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                paramsMap.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        // An isSearch of 2 puts the Integer 2 under is_search; 0 or a negative value leaves the
        // key out.
        if (isSearch > 0) {
            paramsMap.put("is_search", isSearch);
        }

        return paramsMap;
    }

    /**
     * Returns the empty string when no provider is set; otherwise whatever the provider returns,
     * unchecked.
     */
    public String getUserId() {
        return getUserInfoCallback != null ? getUserInfoCallback.getUserId() : "";
    }

    /**
     * Gives a new, empty, mutable map on each call; nothing from this object is put into it.
     */
    public HashMap<String, Object> newExtraMap() {
        return new HashMap<String, Object>();
    }

    public @interface SelectMarker {
    }

    /**
     * Source-only retention: this marker and SelectMode below are dropped at compilation and leave
     * nothing in class files or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ManagerCallback {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMode {
    }
}
