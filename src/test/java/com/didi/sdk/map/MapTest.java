package com.didi.sdk.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.maptype.MapVendorHelper;
import com.didi.common.orientation.OrientationSensor;
import com.didi.map.route.*;
import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.storage.ExtraStorage;
import com.didi.map.sug.ApiUrls;
import com.didi.map.sug.SugParams;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.map.mappoiselect.helper.*;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.poi.item.PoiItem;
import com.didi.sdk.walknavigationline.model.DoubleGeo;
import com.didi.sdk.walknavigationline.util.DistanceUtil;
import com.didi.sdk.walknavigationline.util.CommonUtil;
import com.didi.sdk.walknavigationline.util.WalkNavigationOmegaUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.LocWifiManager;
import com.google.gson.Gson;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.sdk.poibase.model.RpcPoi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Fails with "timed out" once 10 s of wall time pass. Between checks it idles the main looper
     * and sleeps 10 ms so work on other threads can finish.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The body is a Runnable, so it cannot throw checked exceptions. The finally clears the
     * property and reloads, leaving later tests with no toggles, and it deletes the file even when
     * the body fails.
     */
    static void withToggles(String json, Runnable body) throws Exception {
        File file = File.createTempFile("apollo", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("apollo.file", file.getPath());
        Apollo.reload();
        try {
            body.run();
        } finally {
            System.clearProperty("apollo.file");
            Apollo.reload();
            file.delete();
        }
    }

    /**
     * An event matches when the message starts with its id and a space; the attribute is a plain
     * substring anywhere in the message.
     */
    static boolean omegaHeard(String event, String attribute) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith(event + " ") && item.msg.contains(attribute)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name goes into the JSON unescaped, so it must not contain a quote or a backslash.
     */
    static RpcPoi poi(String name, double lat, double lng) {
        return new Gson().fromJson("{\"base_info\":{\"displayname\":\"" + name + "\",\"lat\":" + lat + ",\"lng\":" + lng
                + "}}", RpcPoi.class);
    }

    @Test
    public void mapRouterHandsTheDriverInfoToSugAtCallTime() {
        StorageService.Storage driver = StorageService.getInstance().getStorage("driver_info");
        driver.putString("token", "t1");
        MapInitHelper.init(RuntimeEnvironment.getApplication());
        // driverParams reads storage on each call, so the token changed to t2 shows up without
        // another init.
        assertEquals("t1", SugParams.driverParams().get("token"));
        assertEquals(598, SugParams.driverParams().get("product_id"));
        driver.putString("token", "t2");
        assertEquals("t2", SugParams.driverParams().get("token"));

        assertEquals("https://poi-map.release.example/recommend", ApiUrls.getInstance().getRecommendUrl());
        // The host choice is static; switching back to release keeps later tests on the release
        // hosts.
        ApiUrls.useTestHosts();
        assertEquals("https://common.staging.example", ApiUrls.getInstance().getApiHost());
        ApiUrls.useReleaseHosts();
    }

    @Test
    public void routeHttpHelperPostsAndGetsTheAnswerBytes() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // The backend answers by path and records each request as "METHOD path body".
            backend.put("navi/v1/route", "{\"errno\":0}");
            String url = "https://api.map.example/navi/v1/route";
            assertEquals("{\"errno\":0}",
                    new String(HttpHelper.postData(url, "{\"a\":1}".getBytes()), StandardCharsets.UTF_8));
            assertEquals("POST /navi/v1/route {\"a\":1}", backend.requests().get(0));
            assertEquals("{\"errno\":0}", new String(HttpHelper.getData(url), StandardCharsets.UTF_8));
            // an error status gives no answer
            assertNull(HttpHelper.postData("https://api.map.example/none", new byte[0]));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void settingsOpenByTypeAndKeepTheDriverInfo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The 2 given here is what the navigation page receives as its scene type.
        ExtraStorage storage = new ExtraStorage(activity, 2);
        // Type 1 opens the selected page and type 0 the navigation page; a null activity starts
        // nothing.
        storage.openSettings(activity, 1);
        Intent selected = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapSettingSelectedActivity.class.getName(), selected.getComponent().getClassName());
        storage.openSettings(activity, 0);
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapSettingNavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals(2, navigation.getIntExtra(MapSettingNavigationActivity.EXTRA_SCENE_TYPE, 0));
        storage.openSettings(null, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        storage.addExtraDriverInfo("d1", 3, null, "tk", 0, "1.0");
        ExtraStorage again = new ExtraStorage(activity, 2);
        // A fresh ExtraStorage shares the stored token and driver id, and a null phone reads back
        // as an empty string.
        assertEquals("", again.getPhone());
        assertEquals("tk", again.getToken());
        assertEquals("d1", again.getBusinessSettings().driverId);
        // asking for a recommend flag leaves it unset
        assertFalse(again.isRecommendFlag(4));
        assertFalse(again.isRecommendFlag(4));
    }

    @Test
    public void poiSelectHelpers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map map = new Map();
        LatLng here = new LatLng(39.9, 116.4);
        // The move is posted, so the target stays null until the looper runs; 100 ms of looper
        // time is enough here.
        PoiCameraHelper.moveCamera(map, here);
        assertNull(map.getCameraPosition().target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(here, map.getCameraPosition().target);
        LatLng there = new LatLng(39.95, 116.45);
        // This call applies at once, with zoom 18.
        PoiCameraHelper.animateOrMoveCamera(map, there, false, true);
        assertEquals(there, map.getCameraPosition().target);
        assertEquals(18f, map.getCameraPosition().zoom, 0f);

        PoiItem atCenter = new PoiItem(poi("Gate", 39.95, 116.45));
        PoiItem elsewhere = new PoiItem(poi("Park", 39.0, 116.0));
        HpDepartureMarker marker = new HpDepartureMarker(app);
        HpDepartureMarker other = new HpDepartureMarker(app);
        // A marker shows only after its view is laid out, and only the item at the camera target
        // shows. 50 ms of looper time alone is not enough.
        PoiCameraHelper.showMarkerWhenReady(map, marker, atCenter, 50);
        PoiCameraHelper.showMarkerWhenReady(map, other, elsewhere, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(atCenter.isShowing());
        marker.getView().layout(0, 0, 10, 10);
        other.getView().layout(0, 0, 10, 10);
        assertTrue(atCenter.isShowing());
        assertFalse(elsewhere.isShowing());

        // The defaults are min level 14, normal level 17 and drag range 0.05. The toggles below
        // change them to 12, 16.5 and 0.2, the last given as a string.
        assertEquals(14f, MapLevelConfig.getMinLevelForPage("homepage", true), 0f);
        assertEquals(17f, MapLevelConfig.getHomepageNormalLevel(false), 0f);
        assertEquals(0.05f, MapLevelConfig.getDragRange(0), 0f);
        withToggles("{\"map_homepage_bestview_maplevel_android\":{\"allow\":true,\"params\":"
                + "{\"min_maplevel_widget\":12,\"normal_maplevel\":16.5}},"
                + "\"drag_map_5-1-0\":{\"allow\":true,\"params\":{\"max_range\":\"0.2\"}}}", () -> {
                    assertEquals(12f, MapLevelConfig.getMinLevelForPage("homepage", true), 0f);
                    assertEquals(16.5f, MapLevelConfig.getHomepageNormalLevel(false), 0f);
                    assertEquals(0.2f, MapLevelConfig.getDragRange(0), 0f);
                    // The default scale does not follow the drag toggle.
                    assertEquals(0.05f, PoiUtils.getDefaultScale(), 0f);
                });

        RpcPoi gate = poi("Gate", 39.95, 116.45);
        // Two POIs count as the same only when both name and position match.
        assertTrue(PoiUtils.containsSamePoi(List.of(elsewhere.getPoi(), atCenter.getPoi()), gate));
        assertFalse(PoiUtils.containsSamePoi(List.of(atCenter.getPoi()), poi("Other name", 39.95, 116.45)));
        assertSame(atCenter, PoiUtils.findMatchingItem(List.of(elsewhere, atCenter), gate));

        // Empty when no wifi list is set; otherwise the bssid is the mac of the connected entry.
        // The list is emptied again afterwards so later tests see none.
        assertEquals("", PoiUtils.getConnectedWifiJson());
        LocWifiManager.getInstance().setWifiList(List.of(wifi("aa:bb", false), wifi("cc:dd", true)));
        JSONObject wifi = new JSONObject(PoiUtils.getConnectedWifiJson());
        assertEquals("cc:dd", wifi.getString("bssid"));
        LocWifiManager.getInstance().setWifiList(List.of());

        TextView view = new TextView(app);
        view.setText("Pick-up");
        // An unmeasured view still captures with a non-zero width.
        assertTrue(PoiUtils.captureView(view).getWidth() > 0);
    }

    static LocDataDef.LocWifiInfo wifi(String mac, boolean connected) {
        LocDataDef.LocWifiInfo info = new LocDataDef.LocWifiInfo();
        info.mac = mac;
        info.ssid = "Depot";
        info.connect = connected;
        return info;
    }

    @Test
    public void mapVendorByHostPackageAndToggles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A given vendor is kept for this app, and null falls back to DIDI. The host package can
        // override either way, and the toggle moves gsui to TENCENT.
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.resolveVendor(MapVendor.GOOGLE, app));
        assertEquals(MapVendor.DIDI, MapVendorHelper.resolveVendor(null, app));
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.resolveVendor(MapVendor.DIDI, host("com.didiglobal.fleet")));
        assertEquals(MapVendor.DIDI, MapVendorHelper.resolveVendor(MapVendor.DMAP_ONLY, host("com.sdu.didi.psnger")));
        assertEquals(MapVendor.DIDI, MapVendorHelper.resolveVendor(MapVendor.GOOGLE, host("com.sdu.didi.gsui")));
        withToggles("{\"didimap_android_new_map_type_toggle\":{\"allow\":true},"
                + "\"didimap_android_hwi_navi_feature_toggle\":{\"allow\":true,\"params\":{\"NAVI_FEATURE\":\"lane\"}}}",
                () -> {
                    assertEquals(MapVendor.TENCENT, MapVendorHelper.resolveVendor(MapVendor.GOOGLE,
                            host("com.sdu.didi.gsui")));
                    assertEquals("lane", MapVendorHelper.getNaviFeature());
                });
        assertEquals("", MapVendorHelper.getNaviFeature());
    }

    /**
     * Reports the given package and returns itself as the application context, so code asking
     * either one sees the fake package.
     */
    static Context host(String packageName) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void orientationSensorSmoothsTheHeading() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(sensor);
        List<float[]> heard = new ArrayList<>();
        OrientationSensor.getInstance(app).addListener((azimuth, pitch, roll) ->
                heard.add(new float[] {azimuth, pitch, roll}));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor,
                new float[] {100f, 5f, 1f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor,
                new float[] {110f, 6f, 2f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor,
                new float[] {200f, 7f, 3f}).build());
        // Three readings yield one callback: azimuth 105, the mean of 100 and 110, with pitch 6
        // and roll 2.
        assertEquals(1, heard.size());
        assertEquals(105f, heard.get(0)[0], 0.01f);
        assertEquals(6f, heard.get(0)[1], 0f);
        assertEquals(2f, heard.get(0)[2], 0f);
        OrientationSensor.getInstance(app).stop();
        // stop unregisters the sensor listener.
        assertFalse(shadowOf(sensors).hasListener(OrientationSensor.getInstance(app)));
        // a listener after stop registers the sensor again; readings either side of north go on
        OrientationSensor.getInstance(app).addListener((azimuth, pitch, roll) -> heard.add(new float[] {azimuth}));
        assertTrue(shadowOf(sensors).hasListener(OrientationSensor.getInstance(app)));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor,
                new float[] {350f, 0f, 0f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor,
                new float[] {10f, 0f, 0f}).build());
        assertEquals(3, heard.size());
        // Across north, 350 then 10 ends at 2.5, near 0 rather than at the plain mean of 180.
        assertEquals(2.5f, heard.get(2)[0], 0.01f);
        OrientationSensor.getInstance(app).stop();
    }

    @Test
    public void walkLineUtilsMeasureConvertAndTrackPerEntrance() {
        // One degree of latitude spans about 111.2 km, so 0.001° is about 111.2 m.
        assertEquals(111.2,
                DistanceUtil.INSTANCE.distanceBetween(new DoubleGeo(39.9, 116.4), new DoubleGeo(39.901, 116.4)), 0.5);
        LatLng point = CommonUtil.Companion.convertToCommonLatLngs(
                List.of(new com.didi.map.outer.model.LatLng(39.9, 116.4))).get(0);
        // The conversion keeps the coordinates exactly.
        assertEquals(39.9, point.latitude, 0);
        assertEquals(116.4, point.longitude, 0);
        WalkNavigationOmegaUtil.INSTANCE.trackWalkNavigationSW("o1", WalkNavigationOmegaUtil.STATUS_RESULT_CURVE,
                "order_end");
        // The order_end entrance is logged under the finish event, and STATUS_RESULT_CURVE is
        // logged as status=4.
        assertTrue(omegaHeard("map_finish_walk_navigation_sw", "status=4"));
        // an unknown entrance goes under the wait-pick event; a blank order id is left out
        WalkNavigationOmegaUtil.INSTANCE.trackWalkNavigationSW(" ", WalkNavigationOmegaUtil.STATUS_LOCATION_FAILED,
                "other");
        assertTrue(omegaHeard("map_walk_navigation_sw", "status=2"));
        assertFalse(omegaHeard("map_walk_navigation_sw", "orderId"));
    }
}
