package com.didi.map.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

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
import com.didi.map.sdk.assistant.action.ActionConstants;
import com.didi.navi.outer.json.RouteData;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.NaviCallback;
import com.didi.navi.outer.navigation.NaviGuide;
import com.didi.navi.outer.navigation.NaviInfo;
import com.didi.navi.outer.navigation.NaviOptions;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.NaviSettings;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The map controller of one navigation: holds the route (from a RouteResponse, route JSON or raw bytes), follows
 * it one route point per step on the main thread once started, moves the bound map's camera along, and tells its
 * listeners each step, the progress in percent, the start and stop events and the result (arrived or not).
 */
public class NavigationMapControllerImpl implements NavigationMapController {
    public static final int ROUTE_STATE_NONE = 0;
    public static final int ROUTE_STATE_READY = 1;
    public static final int ROUTE_STATE_NAVIGATING = 2;
    public static final int ROUTE_STATE_COMPLETED = 3;
    /** Time between two navigation steps. */
    public static final long STEP_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> route = new ArrayList<>();
    private final List<LatLng> overlayPoints = new ArrayList<>();
    private final List<RouteSegment> segments = new ArrayList<>();
    private ResultCallback resultCallback;
    private NaviProgressListener progressListener;
    private OnEventListener eventListener;
    private NaviController controller;
    private NaviHandler naviHandler;
    private NaviCallback naviCallback;
    private NaviOptions naviOptions;
    private NaviSettings naviSettings;
    private NaviGuide guide;
    private NaviRoute naviRoute;
    private RouteResponse routeResponse;
    private NaviInfo naviInfo;
    private byte[] rawData;
    private byte[] icon;
    private DidiMap map;
    private MapStyle mapStyle;
    private LatLng center;
    private String name;
    private String label;
    private float zoom = 16f;
    private int offsetX;
    private int offsetY;
    private int alpha = 255;
    private int mode;
    private int speed;
    private int index;
    private long startTime;
    private long timestamp;
    private boolean enabled = true;
    private boolean timeEnabled;
    private boolean autoRefresh;
    private boolean naviVisible = true;
    private boolean compass;
    private boolean overlaysVisible = true;
    private boolean overlayVisible = true;
    private boolean animated;
    private boolean interactive = true;
    private boolean displayFlags;
    private boolean subtitleEnabled;
    private boolean timestampEnabled;
    private boolean legacyMode;
    private boolean navigating;
    private boolean paused;
    private boolean completed;
    private boolean started;
    private boolean muted;
    private boolean trafficVisible;
    private boolean shown = true;
    private boolean expanded;
    private boolean minimized;
    private boolean showLabels = true;

    private final Runnable nextStep = new Runnable() {
        @Override
        public void run() {
            step(index + 1);
        }
    };

    @Override public void setTimeEnabled(boolean flag) { timeEnabled = flag; }
    @Override public void setAutoRefresh(boolean flag) { autoRefresh = flag; }
    @Override public void setResultCallback(ResultCallback callback) { resultCallback = callback; }
    @Override public void setProgressListener(NaviProgressListener listener) { progressListener = listener; }
    @Override public void setOnEventListener(OnEventListener listener) { eventListener = listener; }
    @Override public void setNaviOptions(NaviOptions options) { naviOptions = options; }
    @Override public void setNaviSettings(NaviSettings settings) { naviSettings = settings; }

    @Override
    public void setRouteResponse(RouteResponse response) {
        routeResponse = response;
        if (response != null && response.hasRoute()) {
            setNaviRoute(new NaviRoute(response.routes.get(0)));
        }
    }

    @Override
    public void setNaviStep(NaviInfo info, boolean visible) {
        naviInfo = info;
        naviVisible = visible;
    }

    @Override public void setNaviVisible(boolean visible) { naviVisible = visible; }

    @Override
    public void setRouteJson(RouteData routeData) {
        if (routeData != null) {
            setNaviRoute(new NaviRoute(routeData));
        }
    }

    /** Reads the bytes as the route service's JSON answer. */
    @Override
    public void setRawData(byte[] data) {
        rawData = data;
        if (data != null) {
            setRouteResponse(new Gson().fromJson(new String(data, StandardCharsets.UTF_8), RouteResponse.class));
        }
    }

    @Override
    public void bindMapView(MapView mapView) {
        setMap(mapView == null ? null : mapView.getMap(), true);
    }

    @Override public void setName(String name) { this.name = name; }
    @Override public void setLabel(String label) { this.label = label; }
    @Override public boolean isEnabled() { return enabled; }

    @Override
    public void setZoom(float zoom) {
        this.zoom = zoom;
        applyCamera();
    }

    @Override
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    @Override public void setCompass(boolean flag) { compass = flag; }

    /** Zooms so that about the given radius in metres shows: 1 km gives level 15, each doubling one level less. */
    @Override
    public void zoomTo(int radius) {
        setZoom(zoomForRadius(radius));
    }

    @Override
    public void moveCamera(DidiMap didiMap, LatLng center, float zoom) {
        this.center = center;
        this.zoom = zoom;
        if (didiMap != null) {
            didiMap.moveCamera(center, zoom);
        }
    }

    @Override
    public void animateTo(LatLng location, float radius) {
        center = location;
        setZoom(zoomForRadius(radius));
    }

    @Override public void setIcon(byte[] icon) { this.icon = icon; }
    @Override public void setGuide(NaviGuide guide) { this.guide = guide; }

    @Override
    public void setNaviRoute(NaviRoute naviRoute) {
        this.naviRoute = naviRoute;
        setRoute(naviRoute == null ? null : naviRoute.points);
    }

    @Override public void setNaviCallback(NaviCallback callback) { naviCallback = callback; }

    @Override
    public void setMapStyle(MapStyle style) {
        mapStyle = style;
        if (map != null) {
            map.setMapStyle(style);
        }
    }

    @Override public void setMapStyleConfig(MapStyle config) { setMapStyle(config); }
    @Override public void setOverlaysVisible(boolean visible) { overlaysVisible = visible; }
    @Override public void setPoints(List<LatLng> points) { setRoute(points); }

    @Override
    public void setOverlayPoints(List<LatLng> points) {
        overlayPoints.clear();
        if (points != null) {
            overlayPoints.addAll(points);
        }
    }

    @Override public void setOverlayVisible(boolean visible) { overlayVisible = visible; }
    @Override public void clearOverlays() { overlayPoints.clear(); }

    /** A new route ends a navigation in progress and starts over at its first point. */
    @Override
    public void setRoute(List<LatLng> points) {
        if (navigating) {
            stop();
        }
        route.clear();
        if (points != null) {
            route.addAll(points);
        }
        index = 0;
        completed = false;
        naviInfo = null;
        if (map != null) {
            map.setRouteLine(route);
        }
    }

    @Override
    public void setPadding(int top, int left, int bottom, int right) {
        if (map != null) {
            map.setPadding(left, top, right, bottom);
        }
    }

    @Override public void setAnimated(boolean animated) { this.animated = animated; }
    @Override public void setAlpha(int alpha) { this.alpha = alpha; }
    @Override public void setInteractive(boolean interactive) { this.interactive = interactive; }

    @Override
    public void setDisplayFlags(boolean interactive, boolean flags) {
        this.interactive = interactive;
        displayFlags = flags;
    }

    @Override public void setLatLngs(List<LatLng> points) { setRoute(points); }

    @Override
    public void setCenter(LatLng center) {
        this.center = center;
        applyCamera();
    }

    /** The length in metres of the given segments of the points, or of all the points when there are none. */
    @Override
    public float computeDistance(List<LatLng> points, List<RouteSegment> segments) {
        if (points == null || points.isEmpty()) {
            return 0f;
        }
        if (segments == null || segments.isEmpty()) {
            return measureLength(points);
        }
        float length = 0f;
        for (RouteSegment segment : segments) {
            int from = Math.max(0, segment.startIndex);
            int to = Math.min(points.size() - 1, segment.endIndex);
            if (from < to) {
                length += measureLength(points.subList(from, to + 1));
            }
        }
        return length;
    }

    @Override
    public float computeDistanceByMode(List<LatLng> points, List<RouteSegment> segments, int mode) {
        return computeDistance(points, segments);
    }

    @Override
    public float measureLength(List<LatLng> points) {
        float length = 0f;
        float[] result = new float[1];
        for (int i = 1; points != null && i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
            length += result[0];
        }
        return length;
    }

    /** The route's time in milliseconds, as the route service gave it. */
    @Override
    public long getDuration() {
        return naviRoute == null ? 0L : naviRoute.time * 1000L;
    }

    @Override
    public long getElapsedTime() {
        return started ? SystemClock.elapsedRealtime() - startTime : 0L;
    }

    @Override
    public LatLng getCurrentLocation() {
        return naviInfo == null ? null : naviInfo.location;
    }

    @Override public void setMode(int mode) { this.mode = mode; }

    @Override
    public void setRouteSegments(List<LatLng> points, List<RouteSegment> segments) {
        setRoute(points);
        this.segments.clear();
        if (segments != null) {
            this.segments.addAll(segments);
        }
    }

    @Override
    public void setRouteSegmentsByMode(List<LatLng> points, List<RouteSegment> segments, int mode) {
        setRouteSegments(points, segments);
        this.mode = mode;
    }

    /** Tells the listener 1 once the segments are in place. */
    @Override
    public void setRouteSegmentsCallback(List<LatLng> points, List<RouteSegment> segments, int mode,
            ProgressListener listener) {
        setRouteSegmentsByMode(points, segments, mode);
        if (listener != null) {
            listener.onProgress(1f);
        }
    }

    @Override public void setSubtitleEnabled(boolean enabled) { subtitleEnabled = enabled; }
    @Override public void setTimestampEnabled(boolean enabled) { timestampEnabled = enabled; }

    @Override
    public void setMap(DidiMap didiMap, boolean enabled) {
        map = didiMap;
        this.enabled = enabled;
        if (map != null) {
            map.setRouteLine(route);
            map.setTrafficEnabled(trafficVisible);
            if (mapStyle != null) {
                map.setMapStyle(mapStyle);
            }
            applyCamera();
        }
    }

    @Override public void setMapView(MapView mapView) { bindMapView(mapView); }

    @Deprecated
    @Override
    public void setLegacyMode(boolean setting) { legacyMode = setting; }

    @Override public void setController(NaviController controller) { this.controller = controller; }
    @Override public void setHandler(NaviHandler handler) { naviHandler = handler; }
    @Override public String getTitle() { return name != null ? name : label; }
    @Override public boolean isLocked() { return !interactive; }
    @Override public boolean isNavigating() { return navigating; }
    @Override public boolean isLoading() { return false; }
    @Override public boolean isReady() { return hasRoute(); }
    @Override public boolean isCompleted() { return completed; }
    @Override public boolean containsPoint(LatLng point) { return route.contains(point); }
    @Override public boolean isTrafficVisible() { return trafficVisible; }

    @Override
    public int getRouteState() {
        if (completed) {
            return ROUTE_STATE_COMPLETED;
        }
        if (navigating) {
            return ROUTE_STATE_NAVIGATING;
        }
        return hasRoute() ? ROUTE_STATE_READY : ROUTE_STATE_NONE;
    }

    @Override public NaviInfo getNaviInfo() { return naviInfo; }
    @Override public boolean hasRoute() { return !route.isEmpty(); }
    @Override public boolean isLegacyMode() { return legacyMode; }

    /**
     * Starts (or, after pause, resumes) following the route. With no route there is nothing to follow: the result
     * callback hears a failure.
     */
    @Override
    public void start() {
        if (navigating) {
            return;
        }
        if (!hasRoute()) {
            if (resultCallback != null) {
                resultCallback.onResult(false, null);
            }
            return;
        }
        navigating = true;
        if (!paused || completed) {
            completed = false;
            started = true;
            startTime = SystemClock.elapsedRealtime();
            index = -1;
        }
        paused = false;
        sendEvent(ActionConstants.NaviActionConstants.NAVI_FUNC_START);
        if (controller != null) {
            controller.onNaviStarted();
        }
        step(index + 1);
    }

    /** Ends navigation before arrival: the result callback hears a failure with the last step. */
    @Override
    public void stop() {
        handler.removeCallbacks(nextStep);
        paused = false;
        if (navigating) {
            navigating = false;
            finish(false);
        }
    }

    @Override
    public void pause() {
        if (navigating) {
            handler.removeCallbacks(nextStep);
            navigating = false;
            paused = true;
        }
    }

    @Override
    public void zoomIn() {
        setZoom(zoom + 1f);
    }

    @Override
    public int getProgress() {
        if (route.size() < 2 || naviInfo == null) {
            return completed ? 100 : 0;
        }
        return naviInfo.index * 100 / (route.size() - 1);
    }

    @Override public boolean isNaviStepValid(int index) { return isValidIndex(index); }

    /** The index itself when it is a point of the route, else -1. */
    @Override public int findIndex(int index) { return isValidIndex(index) ? index : -1; }

    @Override public boolean isValidIndex(int index) { return index >= 0 && index < route.size(); }
    @Override public long getTimestamp() { return timestamp; }

    /** The position of the segment that holds the route point at the index, or -1. */
    @Override
    public int getIndexAt(int index) {
        for (int i = 0; i < segments.size(); i++) {
            if (index >= segments.get(i).startIndex && index <= segments.get(i).endIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override public void setStarted(boolean started) { this.started = started; }
    @Override public void setMuted(boolean muted) { this.muted = muted; }

    @Override
    public void setTrafficVisible(boolean visible) {
        trafficVisible = visible;
        if (map != null) {
            map.setTrafficEnabled(visible);
        }
    }

    /** Speed in metres per second; with no route time from the service it gives the time left. */
    @Override public void setSpeed(int speed) { this.speed = speed; }

    @Override
    public void reset() {
        stop();
        setRoute(null);
        naviRoute = null;
        routeResponse = null;
        started = false;
    }

    @Override public void show() { shown = true; }
    @Override public void hide() { shown = false; }
    @Override public void expand() { expanded = true; minimized = false; }
    @Override public void collapse() { expanded = false; }
    @Override public void minimize() { minimized = true; expanded = false; }

    @Override
    public void refresh() {
        if (map != null) {
            map.setRouteLine(route);
            applyCamera();
        }
    }

    @Override
    public void clearCache() {
        rawData = null;
        routeResponse = null;
    }

    @Override
    public RouteSummary getRouteSummary() {
        if (naviRoute != null) {
            return new RouteSummary(naviRoute.routeId, naviRoute.distance, naviRoute.time);
        }
        return hasRoute() ? new RouteSummary(null, (int) measureLength(route), 0) : null;
    }

    @Override public void setShowLabels(boolean show) { showLabels = show; }

    @Override
    public void recycle() {
        reset();
        resultCallback = null;
        progressListener = null;
        eventListener = null;
        controller = null;
        naviHandler = null;
        naviCallback = null;
        map = null;
    }

    private void step(int next) {
        index = next;
        LatLng location = route.get(index);
        int left = (int) measureLength(route.subList(index, route.size()));
        int leftTime;
        if (naviRoute != null && naviRoute.distance > 0) {
            leftTime = (int) ((long) naviRoute.time * left / naviRoute.distance);
        } else {
            leftTime = speed > 0 ? left / speed : 0;
        }
        naviInfo = new NaviInfo(index, location, left, leftTime);
        timestamp = System.currentTimeMillis();
        center = location;
        applyCamera();
        if (naviHandler != null) {
            naviHandler.onNaviStep(naviInfo);
        }
        if (progressListener != null) {
            progressListener.onProgress(getProgress());
        }
        if (index >= route.size() - 1) {
            navigating = false;
            completed = true;
            finish(true);
        } else {
            handler.postDelayed(nextStep, STEP_INTERVAL_MS);
        }
    }

    private void finish(boolean arrived) {
        sendEvent(ActionConstants.NaviActionConstants.NAVI_FUNC_STOP);
        if (controller != null) {
            controller.onNaviStopped();
        }
        if (resultCallback != null) {
            resultCallback.onResult(arrived, naviInfo);
        }
    }

    private void sendEvent(String event) {
        if (eventListener != null) {
            eventListener.onEvent(event);
        }
    }

    private void applyCamera() {
        if (map != null && center != null) {
            map.moveCamera(center, zoom);
        }
    }

    private static float zoomForRadius(float radius) {
        double level = 15 - Math.log(Math.max(1f, radius) / 1000.0) / Math.log(2);
        return (float) Math.max(3, Math.min(20, level));
    }
}
