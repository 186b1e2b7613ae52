/*
 * Declares a navigation map controller on top of NavigationApi: setters supply route data,
 * options, listeners, styling and map bindings, query methods report navigation, route and index
 * state, and calls such as start, pause, stop, reset and recycle drive its lifecycle. Two nested
 * callback types are declared here: one pairs a success flag with a NaviInfo, the other reports a
 * float progress value used by setRouteSegmentsCallback.
 */
package com.didi.map.route;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapStyle;
import com.didi.map.outer.model.RouteSegment;
import com.didi.map.outer.model.RouteSummary;
import com.didi.map.route.listener.NaviController;
import com.didi.map.route.listener.NaviHandler;
import com.didi.map.route.listener.NaviProgressListener;
import com.didi.map.route.listener.OnEventListener;
import com.didi.navi.outer.NavigationApi;
import com.didi.navi.outer.json.RouteData;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.NaviCallback;
import com.didi.navi.outer.navigation.NaviGuide;
import com.didi.navi.outer.navigation.NaviInfo;
import com.didi.navi.outer.navigation.NaviOptions;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.NaviSettings;

import java.util.List;

/**
 * 地图控制器
 */
public interface NavigationMapController extends NavigationApi {

    /**
     * 结果回调
     */
    interface ResultCallback {
        /**
         * Delivers the outcome flag and the NaviInfo in a single call.
         */
        void onResult(boolean success, NaviInfo result);
    }

    /**
     * 进度更新
     */
    interface ProgressListener {
        /**
         * Takes a float, and the interface does not fix its scale or range.
         */
        void onProgress(float progress);
    }

    void setTimeEnabled(boolean flag);

    void setAutoRefresh(boolean flag);

    /**
     * 设置监听
     */
    void setResultCallback(ResultCallback callback);

    /**
     * 设置进度监听
     */
    void setProgressListener(NaviProgressListener listener);

    void setOnEventListener(OnEventListener listener);

    void setNaviOptions(NaviOptions options);

    void setNaviSettings(NaviSettings settings);

    /**
     * Route input has three entry points here: a parsed RouteResponse, a RouteData object via
     * setRouteJson, or raw bytes via setRawData.
     */
    void setRouteResponse(RouteResponse response);

    void setNaviStep(NaviInfo naviInfo, boolean visible);

    void setNaviVisible(boolean visible);

    void setRouteJson(RouteData routeData);

    void setRawData(byte[] data);

    /**
     * Map binding also appears as setMapView and setMap, and setMap pairs a DidiMap with an
     * enabled flag.
     */
    void bindMapView(MapView mapView);

    void setName(String name);

    void setLabel(String label);

    boolean isEnabled();

    void setZoom(float zoom);

    void setOffset(int x, int y);

    void setCompass(boolean flag);

    void zoomTo(int radius);

    /**
     * Takes the DidiMap as an argument instead of relying on a bound map view.
     */
    void moveCamera(DidiMap didiMap, LatLng center, float zoom);

    void animateTo(LatLng location, float radius);

    void setIcon(byte[] icon);

    void setGuide(NaviGuide guide);

    void setNaviRoute(NaviRoute route);

    void setNaviCallback(NaviCallback callback);

    void setMapStyle(MapStyle style);

    /**
     * Accepts the same MapStyle type as setMapStyle.
     */
    void setMapStyleConfig(MapStyle config);

    /**
     * Plural and singular overlay visibility setters both exist, and setOverlayVisible sits next
     * to setOverlayPoints.
     */
    void setOverlaysVisible(boolean visible);

    void setPoints(List<LatLng> points);

    void setOverlayPoints(List<LatLng> points);

    void setOverlayVisible(boolean visible);

    void clearOverlays();

    void setRoute(List<LatLng> points);

    void setPadding(int top, int left, int bottom, int right);

    void setAnimated(boolean animated);

    void setAlpha(int alpha);

    void setInteractive(boolean interactive);

    void setDisplayFlags(boolean interactive, boolean flags);

    void setLatLngs(List<LatLng> points);

    void setCenter(LatLng center);

    /**
     * Distance is computed from points plus route segments; the ByMode variant adds an int mode,
     * while measureLength uses points alone.
     */
    float computeDistance(List<LatLng> points, List<RouteSegment> segments);

    float computeDistanceByMode(List<LatLng> points, List<RouteSegment> segments, int mode);

    float measureLength(List<LatLng> points);

    long getDuration();

    long getElapsedTime();

    LatLng getCurrentLocation();

    void setMode(int mode);

    /**
     * Segment setters mirror the distance methods: plain, with a mode, and with a mode plus the
     * nested ProgressListener rather than NaviProgressListener.
     */
    void setRouteSegments(List<LatLng> points, List<RouteSegment> segments);

    void setRouteSegmentsByMode(List<LatLng> points, List<RouteSegment> segments, int mode);

    void setRouteSegmentsCallback(List<LatLng> points, List<RouteSegment> segments, int mode, ProgressListener listener);

    void setSubtitleEnabled(boolean enabled);

    void setTimestampEnabled(boolean enabled);

    void setMap(DidiMap didiMap, boolean enabled);

    void setMapView(MapView mapView);

    /**
     * Deprecated, and its value can be read back through isLegacyMode.
     */
    @Deprecated
    void setLegacyMode(boolean setting);

    void setController(NaviController controller);

    void setHandler(NaviHandler handler);

    String getTitle();

    boolean isLocked();

    boolean isNavigating();

    boolean isLoading();

    boolean isReady();

    boolean isCompleted();

    boolean containsPoint(LatLng point);

    boolean isTrafficVisible();

    int getRouteState();

    NaviInfo getNaviInfo();

    boolean hasRoute();

    boolean isLegacyMode();

    void start();

    void stop();

    void pause();

    void zoomIn();

    int getProgress();

    /**
     * The index helpers below take and return plain int positions, and their bounds are left to
     * the implementation.
     */
    boolean isNaviStepValid(int index);

    int findIndex(int index);

    boolean isValidIndex(int index);

    long getTimestamp();

    int getIndexAt(int index);

    void setStarted(boolean started);

    void setMuted(boolean muted);

    void setTrafficVisible(boolean visible);

    void setSpeed(int speed);

    void reset();

    void show();

    void hide();

    void expand();

    void collapse();

    void minimize();

    void refresh();

    void clearCache();

    RouteSummary getRouteSummary();

    void setShowLabels(boolean show);

    /**
     * Release call kept separate from reset, clearCache and stop.
     */
    void recycle();

}
