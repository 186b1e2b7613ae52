package com.didi.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.route.NavigationMapControllerImpl;
import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.storage.ExtraStorage;
import com.didi.navi.outer.navigation.NaviInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private static final String ROUTE_JSON = "{\"errno\":0,\"routes\":[{\"routeId\":\"r1\",\"distance\":222,\"eta\":60,"
            + "\"points\":[{\"latitude\":39.9,\"longitude\":116.4},{\"latitude\":39.901,\"longitude\":116.4},"
            + "{\"latitude\":39.902,\"longitude\":116.4}]}]}";

    @Test
    public void navigationFollowsTheRouteAndTellsItsListeners() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigationMapControllerImpl controller = new NavigationMapControllerImpl();
        MapView mapView = new MapView(activity);
        controller.bindMapView(mapView);
        List<String> heard = new ArrayList<>();
        List<Integer> steps = new ArrayList<>();
        controller.setOnEventListener(heard::add);
        controller.setProgressListener(percent -> heard.add("progress " + percent));
        controller.setHandler(info -> steps.add(info.leftDistance));
        controller.setResultCallback((success, info) -> heard.add("result " + success + " " + info.index));

        controller.setRawData(ROUTE_JSON.getBytes(StandardCharsets.UTF_8));
        assertEquals(3, mapView.getMap().getRouteLine().size());
        controller.start();
        assertTrue(controller.isNavigating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(List.of("navi_func_start", "progress 0", "progress 50", "progress 100", "navi_func_stop",
                "result true 2"), heard);
        assertEquals(3, steps.size());
        assertTrue(steps.get(0) > 200 && steps.get(1) > 100 && steps.get(2) == 0);
        assertTrue(controller.isCompleted());
        assertEquals(new LatLng(39.902, 116.4), mapView.getMap().getCameraTarget());
        assertEquals(60000L, controller.getDuration());

        // no route: nothing to follow, the result is a failure
        controller.reset();
        List<Boolean> results = new ArrayList<>();
        controller.setResultCallback((success, info) -> results.add(success));
        controller.start();
        assertEquals(List.of(false), results);
        assertFalse(controller.isNavigating());
    }

    @Test
    public void settingsOpenByTypeAndKeepTheDriverInfo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtraStorage storage = new ExtraStorage(activity, 2);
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
        assertEquals("", again.getPhone());
        assertEquals("tk", again.getToken());
        assertEquals("d1", again.getBusinessSettings().driverId);
    }
}
