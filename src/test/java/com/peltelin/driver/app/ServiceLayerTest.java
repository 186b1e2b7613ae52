package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.safety.god.entry.SafetyGod;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.FaceVerifyConfig;
import com.didi.sdk.business.config.api.BizServerConfigBiz;
import com.didi.sdk.business.api.FaceVerifyService;
import com.didi.sdk.business.api.FaceVerifyServiceProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.LoginService;
import com.didi.sdk.business.api.MapRouterService;
import com.didi.sdk.business.api.PayApi;
import com.didi.sdk.business.api.PayManager;
import com.didi.sdk.business.api.PermissionManager;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.TrackManager;
import com.didi.sdk.business.api.UpgradeRegistry;
import com.didi.sdk.business.api.WebServiceInitConfig;
import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateParams;
import com.didi.sdk.business.core.carstatus.api.OnlineStateService;
import com.didi.sdk.dpush.DPushClient;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.app.third.hybrid.HybridInitHelper;
import com.peltelin.driver.app.third.location.LocationInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * The service layer as the app starts it: a new user agrees to the consent prompt, and ApplicationDelegate runs
 * every init helper; requests go to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {

    /**
     * Started by the first setup and kept for the rest of the class. Requests from earlier tests
     * stay in its log, so counts are taken against a value read first or against a path that only
     * one test calls.
     */
    private static BackendServer backend;
    private Application app;

    @Before
    public void startAsNewUserAfterConsent() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
        }
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // Stamped with the current elapsed-realtime clock, so the fix reads as just taken.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Starting MainActivity shows the consent prompt. Its positive button is the agreement
        // after which ApplicationDelegate runs the init helpers.
        Robolectric.buildActivity(MainActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the init work that the consent click posted to the main looper.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 250 times at 20 ms each, about 5 s. The main looper is idled between polls so
     * answers posted there get handled. The final assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Matches " /" plus the path anywhere in the recorded request line. The path may carry a
     * leading part of the query string.
     */
    private static long requestsTo(String path) {
        return backend.requests().stream().filter(r -> r.contains(" /" + path)).count();
    }

    @Test
    public void loggerWritesThroughItsConfigAndLogsCrashesAsAppUtilText() throws Exception {
        BusinessLogger logger = BusinessLogger.getInstance();
        assertEquals("1", logger.getConfig().getAppId());
        assertEquals("https://catchdata.example/", logger.getConfig().getUploadUrl());
        logger.info("ServiceLayerTest", "hello");
        // Calls the installed default handler directly. The crash line then names the package and
        // its version as 1.24.10(367).
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        String log = new String(Files.readAllBytes(logger.getLogFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("I/ServiceLayerTest: hello"));
        assertTrue(log.contains("E/crash: crash in com.peltelin.driver 1.24.10(367)"));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void trackingStartsWithTheSdkParamsAndEventsReachOmegaWithTheirAttributes() {
        // The first Omega log line is the tracking init, written once at startup.
        String init = ShadowLog.getLogsForTag("Omega").get(0).msg;
        assertTrue(init, init.startsWith("init {") && init.contains("package_name=com.peltelin.driver,")
                && init.contains("virtual_package_name=com.peltelin.driver.fictitious") && init.contains("company_id=1"));
        // the config's token is empty: it is left out rather than sent empty
        assertFalse(init.contains("token"));
        TrackManager.getInstance().track("hh_receive_msg_sw", Map.of("dispatch_id", "7"));
        // The newest Omega line is the event just tracked. The SDK's own attribute source_type=2
        // comes first, and the caller's map closes it.
        String event = ShadowLog.getLogsForTag("Omega").get(ShadowLog.getLogsForTag("Omega").size() - 1).msg;
        assertTrue(event, event.startsWith("hh_receive_msg_sw {"));
        assertTrue(event, event.contains("source_type=2") && event.endsWith("dispatch_id=7}"));
    }

    @Test
    public void toastsShowInTheRegisteredStyle() {
        ToastService.getInstance().showToast("Saved");
        idle();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Saved", ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(app.getColor(R.color.toast_kf_background), ((ColorDrawable) toast.getView().getBackground()).getColor());
    }

    @Test
    public void permissionReadyInstallsTheOnlineStateThatOthersRead() {
        assertEquals(2, PermissionManager.getInstance().getConfig().getType());
        assertNotNull(OnlineStateBusinessService.getInstance().getService());
        // One state change is seen both through the business service and through the location
        // config's delegate.
        OnlineStateService.getInstance().changeState(new StateParams(true, true, null));
        assertTrue(OnlineStateBusinessService.getInstance().isOnline());
        assertTrue(LocationService.getInstance().getConfig().getDriverStateDelegate().isOnline());
    }

    @Test
    public void cityIsUpdatedAtItsPathEveryToggleIntervalAndAnEmptyCityKeepsTheOldOne() throws Exception {
        assertEquals("gs", LocationService.getInstance().getConfig().getChannel());
        assertEquals("driver_key", LocationService.getInstance().getConfig().getUserKey());
        // The first lookup runs at startup from the seeded fix, on a background thread.
        waitFor(() -> LocationService.getInstance().getCityId() == 1);
        assertEquals("Beijing", LocationService.getInstance().getCityName());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /dGeoReverse/index?lat=39.9&lng=116.4")));
        long before = requestsTo("dGeoReverse/index");
        // toggle off: every 20 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        // Lets a lookup started off the main thread reach the backend before counting.
        Thread.sleep(200);
        assertEquals(before, requestsTo("dGeoReverse/index"));
        File toggles = File.createTempFile("apollo", ".json");
        Files.write(toggles.toPath(), "{\"hh_driver_update_city_id_config\":{\"allow\":true,\"params\":{\"time_interval\":5}}}"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("apollo.file", toggles.getPath());
        Apollo.reload();
        try {
            // 19 + 1 minutes reach the 20-minute mark, so exactly one more lookup is expected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            waitFor(() -> requestsTo("dGeoReverse/index") == before + 1);
            // time_interval 5 is read as minutes: 5 × 60 000 = 300 000 ms.
            assertEquals(Duration.ofMinutes(5).toMillis(), LocationInitHelper.getUpdateCityInterval());
            backend.put("dGeoReverse/index", "{\"errno\":0,\"data\":{\"city_id\":0,\"city_name\":\"\"}}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            waitFor(() -> requestsTo("dGeoReverse/index") == before + 2);
            // Gives the empty answer time to arrive and be handled on the main looper before the
            // city is checked.
            Thread.sleep(100);
            idle();
            assertEquals(1, LocationService.getInstance().getCityId());
            assertEquals("Beijing", LocationService.getInstance().getCityName());
        } finally {
            // The backend and the toggle property outlive this test, so both go back to their
            // defaults.
            backend.put("dGeoReverse/index", "{\"errno\":0,\"data\":{\"city_id\":1,\"city_name\":\"Beijing\"}}");
            System.clearProperty("apollo.file");
            Apollo.reload();
        }
    }

    @Test
    public void mapRouterBuildsTheDriverInfoAtCallTime() throws Exception {
        waitFor(() -> LocationService.getInstance().getCityId() == 1);
        // Signing in after the city is known, so the driver info holds both the login fields and
        // the city.
        LoginService.getInstance().onLoginSucceed("13800000000", "u1", "d1", "token-1", "ticket-1");
        SugDriverInfo info = MapRouterService.getInstance().getDriverInfo();
        assertEquals("token-1", info.token);
        assertEquals("d1", info.driverId);
        assertEquals("13800000000", info.driverPhoneNum);
        assertEquals("Beijing", info.cityName);
        assertEquals("1", info.caseId);
        assertEquals(app.getColor(R.color.app_info_text_cursor_color), info.textCursorColor);
        // A second login with a new token shows up in the next getDriverInfo call.
        LoginService.getInstance().onLoginSucceed("13800000000", "u1", "d1", "token-2", "ticket-2");
        assertEquals("token-2", MapRouterService.getInstance().getDriverInfo().token);
    }

    @Test
    public void pushStartsWithItsHostAndGoingOnlineOrOfflineRefreshesTheTitle() {
        assertEquals(backend.url(), PushManager.getInstance().getConfig().getPushHost());
        assertTrue(DPushClient.getInstance().isConnected());
        // The title stays empty until the online state first changes.
        assertEquals("", PushManager.getInstance().getNotificationTitle());
        DPushClient.getInstance().disconnect();
        OnlineStateService.getInstance().changeState(new StateParams(true, true, null));
        assertEquals(app.getString(R.string.hh_main_push_notification_online_content),
                PushManager.getInstance().getNotificationTitle());
        OnlineStateService.getInstance().changeState(StateParams.offline());
        assertEquals(app.getString(R.string.hh_main_push_notification_end_off_content),
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(PushManager.NOTIFICATION_ID)
                        .extras.getString("android.title"));
    }

    @Test
    public void payConfigAnswersKeyHostBusinessIdAndPlatform() {
        PayApi.PayConfig pay = PayManager.getInstance().getPayConfig();
        assertEquals("driver_pay", pay.getAppKey());
        assertEquals(backend.url(), pay.getPayHost());
        assertEquals("101-1-001", pay.getBusinessId());
        assertEquals(2, pay.getPlatformType());
    }

    @Test
    public void bizConfigIsAskedForAsAnAndroidApp() throws Exception {
        // Exactly one request is expected, with the query starting
        // version=0.1&apptype=1&ostype=1&.
        BizServerConfigBiz.doGetConfig(backend.url(), "dBizConfig", null);
        waitFor(() -> requestsTo("dBizConfig?version=0.1&apptype=1&ostype=1&") == 1);
    }

    @Test
    public void faceResultsAreReportedAndAFailedCarFaceReportForcesOffline() throws Exception {
        FaceVerifyConfig config = FaceVerifyService.getInstance().getConfig();
        assertEquals(3, config.getBizCode());
        FaceVerifyServiceProvider.UserFaceVerifyResult result = new FaceVerifyServiceProvider.UserFaceVerifyResult();
        result.sessionId = "inner";
        result.resultCode = 0;
        // The session id passed in goes out as session_id. The result's own sessionId goes out as
        // face_ret_session_id.
        config.getCallback().reportFaceVerifyResult(3, "outer", result);
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /dNotifyFaceServiceStatus/index?biz_code=3"
                + "&session_id=outer&face_ret_session_id=inner&face_ret_result_code=0&city_id=")));

        // Online first, so that a forced offline can be observed.
        OnlineStateService.getInstance().changeState(new StateParams(true, true, null));
        config.getCallback().reportCarFaceResult(3, 1, "g1");
        waitFor(() -> requestsTo("dNotifyCarFaceServiceStatus/index?biz_code=3&face_ret_code=1&great_id=g1") == 1);
        idle();
        assertTrue("a delivered report keeps the driver online", OnlineStateBusinessService.getInstance().isOnline());
        // Port 1 on loopback has no server here, so the car face report cannot be delivered. An
        // undelivered report must force the driver offline.
        System.setProperty(RequestEnvService.HOST_SETTING, "http://127.0.0.1:1");
        try {
            config.getCallback().reportCarFaceResult(3, 1, "g2");
            waitFor(() -> !OnlineStateBusinessService.getInstance().isOnline());
        } finally {
            // Restores the host for the rest of the class, even when the wait fails.
            System.setProperty(RequestEnvService.HOST_SETTING, backend.url());
        }
    }

    @Test
    public void upgradeBroadOrderWebServiceAndSafetyGodHoldWhatTheirHelpersGave() {
        assertEquals("https://apm.platform.example", UpgradeRegistry.getInstance().getConfig().getHost());
        assertNotNull("the loading dialog sits on the activity in front",
                UpgradeRegistry.getInstance().getConfig().getCustomLoadingDialogFactory().create());
        assertSame(app, BroadOrderManager.getInstance().getBusinessConfig().getApp());
        WebServiceInitConfig web = WebServiceInitConfig.getConfig();
        assertTrue(web instanceof HybridInitHelper.Companion.HybridInitConfig);
        // The config hands back the same online service on every call.
        assertSame(web.getOnlineService(), web.getOnlineService());
        assertTrue(SafetyGod.hasClientInfo());
        assertEquals(SafetyGod.TYPE_B, SafetyGod.sourceType);
        SafetyGod.dispatchMessage("https://page.example/check");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://page.example/check", opened.getDataString());
        // An empty message starts no activity.
        SafetyGod.dispatchMessage("");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void greyStyleFlagFollowsTheBackend() throws Exception {
        // Written by the request callbacks and read by the polling test thread.
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest.Callback callback =
                new com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest.Callback() {
                    @Override
                    public void onNeedApplyGreyStyle() {
                        heard.add("grey");
                    }

                    @Override
                    public void onNoNeedApplyGreyStyle() {
                        heard.add("plain");
                    }
                };
        // Each put replaces the answer before its request, so the two callbacks come in order:
        // grey, then plain.
        backend.put("getIndexGrayStyle", "{\"errno\":0,\"data\":{\"isGrayStyle\":true}}");
        new com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest().request(callback);
        waitFor(() -> heard.size() == 1);
        backend.put("getIndexGrayStyle", "{\"errno\":0,\"data\":{\"isGrayStyle\":false}}");
        new com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest().request(callback);
        waitFor(() -> heard.size() == 2);
        assertEquals(java.util.List.of("grey", "plain"), heard);
    }
}
