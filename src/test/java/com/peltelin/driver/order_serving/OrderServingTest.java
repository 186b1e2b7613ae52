package com.peltelin.driver.order_serving;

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
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.audiorecorder.AudioRecordManager;
import com.didi.sdk.business.api.TtsService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity;
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmFragment;
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult;
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz;
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo;
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse;
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter;
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.StopoverPoint;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor;
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager;
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse;
import com.peltelin.driver.order_serving.traveldetail.view.TravelDetailTipView;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil;
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper;
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource;
import com.peltelin.driver.order_serving.voiceassistant.model.VoiceAssistantInteractResponse;
import com.peltelin.driver.order_serving.voiceassistant.net.VoiceAssistantRequest;
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrderServingTest {

    private Application app;
    /**
     * Each test here gets its own backend, started in setup and stopped after.
     */
    private BackendServer backend;
    private MainActivity home;

    /** A new driver starts the app and agrees to the privacy prompt. */
    @Before
    public void start() throws IOException {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Clears the toggle file too, so the next test starts with default toggles.
     */
    @After
    public void stop() {
        backend.stop();
        System.clearProperty("apollo.file");
        Apollo.reload();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come on it), for up to 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 10 s wall-clock cap. The looper is idled on every pass because answers are delivered on
        // it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each call replaces the whole toggle set with this JSON and reloads it.
     */
    private void toggles(String json) throws IOException {
        File file = File.createTempFile("apollo", ".json");
        Files.write(file.toPath(), json.getBytes());
        System.setProperty("apollo.file", file.getPath());
        Apollo.reload();
    }

    private List<String> requests(String path) {
        // Only POSTs count. The space after the path makes it an exact path, so "dDrunkReport"
        // does not also match longer paths.
        return backend.requests().stream().filter(r -> r.startsWith("POST /" + path + " ")).collect(Collectors.toList());
    }

    private List<Intent> listen(String action) {
        // Receivers may fire off the test thread, hence the copy-on-write list.
        List<Intent> heard = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(action));
        return heard;
    }

    /** The utterance ids TtsService starts speaking. */
    private static List<String> spoken() {
        List<String> ids = new CopyOnWriteArrayList<>();
        TtsService.getInstance().addSpeakListener(new TtsService.SpeakListener() {
            @Override
            public void onSpeakStart(String utteranceId) {
                ids.add(utteranceId);
            }

            @Override
            public void onSpeakDone(String utteranceId) {
            }
        });
        return ids;
    }

    /** The engine of a fresh TtsService is made ready. */
    private static void ttsReady() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // No engine has been created yet when nothing was spoken. In that case there is nothing to
        // make ready.
        if (tts != null) {
            // The shadow engine never calls its own init listener. Reporting SUCCESS lets queued
            // speech start.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        idle();
    }

    private static List<String> omega(String eventId) {
        // The trailing space keeps event ids that share a prefix apart.
        return ShadowLog.getLogsForTag("Omega").stream().map(i -> i.msg).filter(m -> m.startsWith(eventId + " "))
                .collect(Collectors.toList());
    }

    @Test
    public void cancelConfirmOpensWithItsOrderAndReassignInfo() {
        PreCancelInfoResponse.CancelInfo.ReassignInfo info = new PreCancelInfoResponse.CancelInfo.ReassignInfo();
        CancelConfirmActivity.actionStart(home, "o-100", info);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CancelConfirmActivity.class.getName(), started.getComponent().getClassName());
        // Started from an activity, so no NEW_TASK flag is added.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        CancelConfirmActivity page = Robolectric.buildActivity(CancelConfirmActivity.class, started).setup().get();
        CancelConfirmFragment fragment = (CancelConfirmFragment) page.getSupportFragmentManager()
                .findFragmentByTag("CancelConfirmFragment");
        assertEquals("o-100", fragment.getOrderId());
        assertSame(info, fragment.getReassignInfo());
        assertEquals("Cancel order o-100", ((TextView) fragment.getView()).getText().toString());
        assertTrue(page.isServing());

        // without a context it starts from the page on top, here the cancel page itself
        CancelConfirmActivity.actionStart(null, "o-101", info);
        // The order id travels as the params_oid extra.
        assertEquals("o-101", shadowOf(app).getNextStartedActivity().getStringExtra("params_oid"));
    }

    @Test
    public void stopoverAt40mReportsSilentlyAt200mShowsAndSpeaksAndConfirmUpdatesTheRoute() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-200";
        order.mToAddr = "Airport";
        // Two points, 7 then 8, both with status 0. The 200 m text names the current point and the
        // next one.
        order.stopoverPoints = Arrays.asList(new StopoverPoint(7, "Mall", 0, "p7"), new StopoverPoint(8, "Park", 0, "p8"));
        OrderCache.getInstance().setOrder(order);
        backend.put("dArriveStopoverPoint", "{\"errno\":0,\"data\":{\"tts_text\":\"\",\"stopover_points\":"
                + "[{\"stop_id\":7,\"name\":\"Mall\",\"status\":1,\"poi_id\":\"p7\"},{\"stop_id\":8,\"name\":\"Park\",\"poi_id\":\"p8\"}]}}");
        ArriveStopoverPointView card = new ArriveStopoverPointView(home);
        // The card starts hidden.
        card.showView(false);
        ArriveStopoverPointPresenter presenter = new ArriveStopoverPointPresenter(home);
        presenter.setView(card);
        presenter.onCreatePage();
        List<Intent> refresh = listen("action_refresh_route_point_map");
        List<String> spoken = spoken();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);

        // At 40 m, point 7 is reported with status=1 and the route refreshed. No card is shown and
        // nothing is spoken.
        lbm.sendBroadcast(new Intent("action_arrived_pass_point_40").putExtra("order_stopover_point_id", 7));
        await(() -> refresh.size() == 1);
        assertTrue(requests("dArriveStopoverPoint").get(0).contains("status=1"));
        assertFalse(card.isShowing());
        assertTrue(spoken.isEmpty());

        // At 200 m the card shows "Mall", and the text naming Mall and Park is spoken once.
        lbm.sendBroadcast(new Intent("action_arrived_pass_point_200").putExtra("order_stopover_point_id", 7));
        idle();
        ttsReady();
        assertTrue(card.isShowing());
        TextView address = card.findViewById(R.id.arrive_stopover_point_address_tv);
        assertEquals("Mall", address.getText().toString());
        String text = app.getString(R.string.arrive_stopover_point_200m_tts_text, "Mall", "Park");
        // The utterance id is the spoken text's hashCode as a string.
        assertEquals(List.of(String.valueOf(text.hashCode())), spoken);
        assertEquals(1, omega("hh_arrive_stopover_point_sw").size());

        backend.put("dArriveStopoverPoint", "{\"errno\":0,\"data\":{\"tts_text\":\"\",\"stopover_points\":"
                + "[{\"stop_id\":7,\"name\":\"Mall\",\"status\":2,\"poi_id\":\"p7\"}]}}");
        // past the fast-tap window of any tap before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        card.findViewById(R.id.arrive_stopover_point_confirm_btn).performClick();
        await(() -> refresh.size() == 2);
        // Confirm reports status=2. The order's points are then replaced by the answer's list: one
        // point, status 2.
        assertTrue(requests("dArriveStopoverPoint").get(1).contains("status=2"));
        assertFalse(card.isShowing());
        assertEquals(1, order.stopoverPoints.size());
        assertEquals(2, order.stopoverPoints.get(0).getStatus());

        // a point the order does not hold is ignored
        lbm.sendBroadcast(new Intent("action_arrived_pass_point_40").putExtra("order_stopover_point_id", 99));
        idle();
        // No request is made for point 99, so the count stays at 2.
        assertEquals(2, requests("dArriveStopoverPoint").size());
        presenter.onDestroyPage();
    }

    private static void moveTo(Context context, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void endChargeMonitorBroadcastsStayThenAwayPerTheToggle() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix sits on the destination, 0 m away.
        moveTo(app, 39.9, 116.4);
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-300";
        order.mToLat = 39.9;
        order.mToLng = 116.4;
        order.isMonitorable = true;
        // toggle off: no monitor
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 50));

        // distance_a 500 and distance_b 300 are metres. stay_x 0 means no wait before the stay
        // signal.
        toggles("{\"hh_driver_going_endcharge_policy\":{\"allow\":true,"
                + "\"params\":{\"distance_a\":500,\"distance_b\":300,\"stay_x\":0}}}");
        order.isMonitorable = false;
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 50));
        order.isMonitorable = true;
        // A distance of 600 is past distance_a 500, so no monitor is created. At 50 one is
        // created.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 600));
        EndChargeDelayBehaviorMonitor monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 50);
        assertNotNull(monitor);
        // A second monitor for the same order is refused until the first one stops.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 50));

        List<Intent> heard = listen(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT);
        monitor.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> heard.size() == 1);
        // Behaviour 1 is the stay signal, sent at the destination after stay_x 0.
        assertEquals(1, heard.get(0).getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0));

        // 0.01° of latitude is about 1.1 km, past both 500 and 300. Behaviour 2 is the away
        // signal.
        moveTo(app, 39.91, 116.4);
        await(() -> heard.size() == 2);
        assertEquals(2, heard.get(1).getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0));

        // Ending the charge for o-300 stops that order's monitor.
        Intent ended = new Intent("action_end_charge_success").putExtra("params_oid", "o-300");
        LocalBroadcastManager.getInstance(app).sendBroadcast(ended);
        idle();
        // once stopped, the order can be monitored again
        moveTo(app, 39.9, 116.4);
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(order, 50));
    }

    @Test
    public void requestRetriesFollowTheToggle() throws Exception {
        toggles("{\"hh_order_req_retry\":{\"allow\":true,\"params\":{\"retry_times\":2}}}");
        // the manager hears the toggle as it is when made
        ReqRetryManager manager = new ReqRetryManager("hh_order_req_retry", "retry_times");
        assertTrue(manager.needRetry());
        // Two retries use up retry_times 2. retryFinish then resets the count.
        manager.retry();
        manager.retry();
        assertFalse(manager.needRetry());
        manager.retryFinish();
        assertTrue(manager.needRetry());

        toggles("{\"hh_order_req_retry\":{\"allow\":true}}");
        // Without retry_times the limit is 5: retry is still needed after four retries, and no
        // longer after the fifth.
        for (int i = 0; i < 4; i++) {
            manager.retry();
        }
        assertTrue(manager.needRetry());
        manager.retry();
        assertFalse(manager.needRetry());

        toggles("{}");
        // With the toggle absent, no retry is needed even right after a reset.
        manager.retryFinish();
        assertFalse(manager.needRetry());
    }

    @Test
    public void drunkReportIsSentAndBroadcastAndWakeReminderIsPosted() throws Exception {
        List<Intent> succeeded = listen(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED);
        List<DrunkReportResult.Data> results = new CopyOnWriteArrayList<>();
        List<String> failures = new CopyOnWriteArrayList<>();
        DrunkReportHelper.TripInfoPageReportCallback callback = new DrunkReportHelper.TripInfoPageReportCallback() {
            @Override
            public void onReportSucceed(DrunkReportResult.Data info) {
                super.onReportSucceed(info);
                results.add(info);
            }

            @Override
            public void onReportFailed() {
                failures.add("failed");
            }
        };
        DrunkReportHelper.report("o-400", "q-1", "2", callback);
        await(() -> succeeded.size() == 1);
        assertTrue(requests("dDrunkReport").get(0).contains("question_id=q-1"));
        assertEquals(app.getString(R.string.hh_main_drunk_report_succeed_tips), results.get(0).getContentOrDefault());
        // With no content and no duration in the answer, the defaults apply: the succeed tips
        // string and 3 s.
        assertEquals(3, results.get(0).getShowDurationInSecondOrDefault());

        // no question: failed without a request; a refusal from the server: failed
        DrunkReportHelper.report("o-400", "", "2", callback);
        // The empty question fails at once, before any request is sent.
        assertEquals(1, failures.size());
        // errno 1 is a refusal. It calls onReportFailed and sends no success broadcast.
        backend.put("dDrunkReport", "{\"errno\":1,\"errmsg\":\"closed\"}");
        DrunkReportHelper.report("o-400", "q-1", "2", callback);
        await(() -> failures.size() == 2);
        assertEquals(2, requests("dDrunkReport").size());
        assertEquals(1, succeeded.size());

        List<DrunkWakeInfo> woken = new CopyOnWriteArrayList<>();
        DrunkWakeBiz.Companion.requestDrunkWakeInfo("o-400", new NetRequestCallback<DrunkWakeInfo>() {
            @Override
            public void onReceiveResponse(String id, DrunkWakeInfo response) {
                woken.add(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
            }
        });
        await(() -> woken.size() == 1);
        assertEquals(0, woken.get(0).errno);
        // The reminder request ends with the order id.
        assertTrue(requests("dDrunkReminder").get(0).endsWith("order_id=o-400"));
    }

    @Test
    public void travelTipShowsItsIconAndText() {
        TravelDetailTipView tip = new TravelDetailTipView(home);
        // "#00FF00" becomes opaque 0xFF00FF00 for the background. The unparseable text colour
        // falls back to color_FE2D21.
        tip.initData(new NTripInfoResponse.Tips("Fasten the seat belt", "#00FF00", "not a colour",
                "https://img.driver.example/tip.png"));
        assertEquals(View.VISIBLE, tip.getVisibility());
        TextView text = tip.findViewById(R.id.trip_detail_tips);
        assertEquals("Fasten the seat belt", text.getText().toString());
        assertEquals(app.getColor(R.color.color_FE2D21), text.getCurrentTextColor());
        assertEquals(0xFF00FF00, ((ColorDrawable) tip.findViewById(R.id.trip_detail_tips_layout).getBackground()).getColor());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.trip_detail_tips_icon).getVisibility());

        // No icon URL hides the icon. Null tips hide the whole view.
        tip.initData(new NTripInfoResponse.Tips("No icon", null, null, null));
        assertEquals(View.GONE, tip.findViewById(R.id.trip_detail_tips_icon).getVisibility());
        tip.initData(null);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void evaluateAndVoiceAssistantTrackWhatTheyGive() {
        // State 1 is tracked as 1, and state 3 is tracked as 0.
        EvaluateUtil.handleDriverOmega(1);
        EvaluateUtil.handleDriverOmega(3);
        List<String> states = omega("hh_trip_end_evaluate_state");
        assertTrue(states.get(0).contains("state=1"));
        assertTrue(states.get(1).contains("state=0"));

        VoiceAssistantOmegaUtil.voiceAssistantCardShow("o-500");
        // A null order id leaves the order_id attribute out.
        VoiceAssistantOmegaUtil.voiceAssistantCardShow(null);
        List<String> shown = omega("hh_voice_assistant_card_sw");
        assertTrue(shown.get(0).contains("order_id=o-500"));
        assertFalse(shown.get(1).contains("order_id"));
    }

    @Test
    public void voiceAssistantBuffersFramesRecordsAndSendsTheInteraction() throws Exception {
        List<String> ends = new CopyOnWriteArrayList<>();
        IAssistantRecognizeCallback callback = new IAssistantRecognizeCallback() {
            @Override
            public void onRecognizeFinish(String processId) {
                ends.add("finish " + processId);
            }

            @Override
            public void onRecognizeCancel(String processId) {
                ends.add("cancel " + processId);
            }

            @Override
            public void onRecognizeError(String processId, int errorCode) {
                ends.add("error " + processId + " " + errorCode);
            }
        };
        IAssistantRecognizeTask task = VoiceAssistantHelper.INSTANCE.createAssistantRecognizeTask(callback);

        // the recorder is off: no audio source
        AudioRecordManager.get().setEnabled(false);
        assertNull(VoiceAssistantHelper.INSTANCE.createAudioSource());
        // With no audio source, start reports ERROR_NO_AUDIO_SOURCE through the error callback.
        VoiceAssistantHelper.INSTANCE.performStartAsr(task, 0L, "p-0", 1, 200, 1, null);
        assertEquals(List.of("error p-0 " + AssistantRecognizeTask.ERROR_NO_AUDIO_SOURCE), ends);

        AudioRecordManager.get().setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRecordManager.get().start();
        IVoiceDataSource source = VoiceAssistantHelper.INSTANCE.createAudioSource();
        // Nothing is buffered before start.
        assertNull(source.fetchPcm16kVoiceFrame());
        source.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 16 kHz at 2 bytes a sample gives 3200 bytes = 100 ms. So 200 ms of recording fills two
        // frames.
        assertEquals(3200, source.fetchPcm16kVoiceFrame().length);
        assertEquals(3200, source.fetchPcm16kVoiceFrame().length);
        source.stop();
        // Stopping leaves no frame to fetch.
        assertNull(source.fetchPcm16kVoiceFrame());

        // 200 ms of the driver's reply streamed, then the end reported
        VoiceAssistantHelper.INSTANCE.performStartAsr(task, 0L, "p-1", 1, 200, 1, List.of("yes", "no"));
        long end = System.currentTimeMillis() + 10000;
        // Advances the looper 100 ms per pass until the second callback arrives, with a 10 s
        // wall-clock cap.
        while (ends.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("finish p-1", ends.get(1));
        // A 60 000 ms window cannot end on its own here, so the cancel is what ends it. It is
        // reported at once.
        VoiceAssistantHelper.INSTANCE.performStartAsr(task, 0L, "p-2", 1, 60000, 1, null);
        VoiceAssistantHelper.INSTANCE.performCancelTask(task, true);
        assertEquals("cancel p-2", ends.get(2));
        VoiceAssistantHelper.INSTANCE.performRelease(task);
        AudioRecordManager.get().stop();

        List<Object> answers = new CopyOnWriteArrayList<>();
        NetRequestCallback<VoiceAssistantInteractResponse> answer = new NetRequestCallback<VoiceAssistantInteractResponse>() {
            @Override
            public void onReceiveResponse(String id, VoiceAssistantInteractResponse response) {
                answers.add(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                answers.add(response.errno);
            }
        };
        // The arguments map to intention, process_id and oid in the request body.
        new VoiceAssistantRequest().postVoiceAssistant("yes", 1, 2, "p-1", "o-600", answer);
        await(() -> answers.size() == 1);
        assertEquals(0, ((VoiceAssistantInteractResponse) answers.get(0)).errno);
        String sent = requests("dVoiceAssistant/interact").get(0);
        assertTrue(sent, sent.contains("intention=yes") && sent.contains("process_id=p-1") && sent.contains("oid=o-600"));

        // An answer that is not JSON reaches onReceiveError with errno -2.
        backend.put("dVoiceAssistant/interact", "not json");
        new VoiceAssistantRequest().postVoiceAssistant("no", 1, 2, "p-1", "o-600", answer);
        await(() -> answers.size() == 2);
        assertEquals(-2, answers.get(1));
    }
}
