package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.audiorecorder.AudioRecordManager;
import com.didi.sdk.business.api.LoginService;
import com.didi.sdk.business.api.TtsService;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateParams;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener;
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback;
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Drives the recording service through the app's own login, online and serving signals, against a
 * local BackendServer.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordTest {

    private Application app;
    private BackendServer backend;
    private MainActivity home;
    private AudioRecordServiceProvider service;
    /** Every event the listeners heard, in order. */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    /** A new driver starts the app and agrees to the privacy prompt; the service listeners are registered. */
    @Before
    public void start() throws IOException {
        // Static state can outlive an earlier test in this sandbox, so serving is switched off and
        // the cached order cleared before the app starts.
        OrderServingService.getInstance().setServing(false);
        OrderCache.getInstance().setOrder(null);
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        service = ServiceLoader.load(AudioRecordServiceProvider.class).get();
        service.registerRecordStateListener(new AudioRecordStateListener() {
            @Override
            public void onAudioRecordStart() {
                heard.add("start");
            }

            @Override
            public void onAudioRecordResume() {
                heard.add("resume");
            }

            @Override
            public void onAudioRecordPause() {
                heard.add("pause");
            }

            @Override
            public void onAudioRecordStop() {
                heard.add("stop");
            }
        });
        service.registerRecordDurationListener(duration -> heard.add("duration " + duration));
        service.registerRecordErrorListener(errCode -> heard.add("error " + errCode));
        service.registerRecordUploadListener(new AudioRecordUploadListener() {
            @Override
            public void onUploadSuccess(SimpleRecord record) {
                // Upload lines read "uploaded [order ids] duration ms bytes"; the tests match them
                // exactly.
                heard.add("uploaded " + record.getOrderIds() + " " + record.getDuration() + " ms " + record.getFileSize());
            }

            @Override
            public void onUploadFail(SimpleRecord record, int errNo, Throwable throwable) {
                heard.add("upload failed " + errNo);
            }
        });
    }

    /**
     * Switches serving off and re-enables the recorder, which the second test turns off. It then
     * idles so queued callbacks run before the backend stops.
     */
    @After
    public void stop() {
        OrderServingService.getInstance().setServing(false);
        AudioRecordManager.get().stop();
        AudioRecordManager.get().setEnabled(true);
        idle();
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 10 s of wall time. The real sleeps between idles give work on other threads
     * time to finish, and a timeout ends in a failed assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The trailing space keeps an event id from matching longer ids that start with it.
     */
    private static List<String> omega(String eventId) {
        return ShadowLog.getLogsForTag("Omega").stream().map(i -> i.msg).filter(m -> m.startsWith(eventId + " "))
                .collect(Collectors.toList());
    }

    private static void goOnline() {
        OnlineStateBusinessService.getInstance().getService().changeState(new StateParams(true, true, null));
    }

    @Test
    public void recordsTheTripAndEveryListenerHearsItsEvent() throws Exception {
        assertTrue(service.isInitialized());
        AudioRecordListenerDispatcher dispatcher = AudioRecordComponents.INSTANCE.listenerDispatcher();
        dispatcher.registerLoginStateChangedListener(isLogin -> heard.add("login " + isLogin));
        dispatcher.registerOnlineStateChangedListener((isOnline, bySetOnline) -> heard.add("online " + isOnline + " " + bySetOnline));
        dispatcher.registerTravelServingStateChangedListener(new BizOrderServingManager.TravelServingStateChangedListener() {
            @Override
            public void onTravelBegin() {
                heard.add("trip begins");
            }

            @Override
            public void onTravelEnd() {
                heard.add("trip ends");
            }
        });
        dispatcher.registerOrderOrStateChangeListener(order -> heard.add("order " + order.getOrderInfo()));
        dispatcher.registerTtsListener(new TtsListener() {
            @Override
            public void onTtsStart(int taskId, byte[] ttsData, int len) {
                heard.add("tts " + taskId);
            }

            @Override
            public void onTtsStop(int taskId) {
                heard.add("tts done " + taskId);
            }
        });

        // signed in, online, with the permission and on a trip: recording starts by itself
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LoginService.getInstance().onLoginSucceed("13800000000", "u-1", "d-1", "tk-1", "ticket");
        goOnline();
        // Being signed in and online is not enough; recording waits for an order being served.
        assertFalse(service.isRecording());
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-1";
        OrderCache.getInstance().setOrder(order);
        OrderServingService.getInstance().setServing(true);
        idle();
        // The order is fixed: login, online, recording start, and only then the trip-begin event.
        assertEquals(List.of("login true", "online true true", "start", "trip begins"), heard);
        assertTrue(service.isRecording());
        // A status broadcast for the cached order reaches the order listener as "order o-1 status
        // 4".
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action_order_status_changed")
                .putExtra("parameter_order_change_oid", "o-1").putExtra("parameter_order_change_status", 4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(heard.containsAll(List.of("order o-1 status 4", "duration 1")));

        heard.clear();
        service.sliceAudioFile();
        // Sizes run at 32 bytes per ms of recording: 1000 ms gives 32000 bytes, 500 ms gives 16000
        // and 300 ms gives 9600.
        await(() -> heard.contains("uploaded [o-1] 1000 ms 32000"));
        assertTrue(backend.requests().get(backend.requests().size() - 1).contains("record_id="));
        service.pauseRecord();
        assertFalse(service.isRecording());
        // Starting after a pause is reported as "resume", not "start".
        service.startRecord();
        assertTrue(service.isRecording());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TtsService.getInstance().speak("Turn left", 1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // When an engine was created, its init is answered with SUCCESS so speaking proceeds;
        // without one the test carries on.
        if (tts != null) {
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        idle();
        // Task ids in the TTS events are the hash code of the spoken text.
        int id = "Turn left".hashCode();
        assertEquals(List.of("uploaded [o-1] 1000 ms 32000", "pause", "resume", "tts " + id, "tts done " + id), heard);

        // the trip ends: recording stops and the last file goes up
        OrderServingService.getInstance().setServing(false);
        // This second file covers the 500 ms recorded after the resume.
        await(() -> heard.contains("uploaded [o-1] 500 ms 16000"));
        assertTrue(heard.containsAll(List.of("trip ends", "stop")));
        assertFalse(service.isRecording());
        // There is one upload event per file: the slice and the final stop.
        assertEquals(2, omega("tech_audio_record_upload").size());
        assertTrue(omega("tech_audio_record_login").get(0).contains("login=1"));
        assertTrue(omega("tech_audio_record_online").get(0).contains("online=1"));

        // a recording for a set time stops by itself
        heard.clear();
        // With 1050 ms the recording stops after one duration tick, well inside the 2 s idled.
        service.startRecord(1050);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("start", "duration 1", "stop"), heard.subList(0, 3));
    }

    @Test
    public void permissionAndFailuresTakeTheirBranches() throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        MicPermissionCheckCallback callback = new MicPermissionCheckCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        };
        LoginService.getInstance().onLoginSucceed("13800000000", "u-2", "d-2", "tk-2", "ticket");
        goOnline();
        OrderServingService.getInstance().setServing(true);
        idle();

        // without the permission nothing records, and a check tells the driver
        assertFalse(service.isMicPermissionGranted());
        service.startRecord();
        assertFalse(service.isRecording());
        // The check answers denied, shows the tip toast and logs granted=0.
        service.checkMicPermission(SceneType.ONLINE, home, callback);
        assertEquals(List.of("denied"), answers);
        assertEquals(app.getString(R.string.audio_record_mic_permission_tip),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertTrue(omega("tech_audio_record_mic_permission").get(0).contains("granted=0"));

        // asking on the page in front: the driver allows, and recording starts
        service.requestMicPermission(SceneType.ONLINE, null, callback);
        // With a null activity, the request went through home, the activity in front.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The grant is recorded before the result is delivered, so a check made while handling the
        // result sees the permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(List.of("denied", "granted"), answers);
        assertTrue(service.isRecording());

        // an upload the server refuses waits, and goes up when resumed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Errno 5 fails the upload with errNo 5, and the file waits until resumeUploadTasks sends
        // it again. Its order ids are empty because no order is cached in this test.
        backend.put("dUploadTripAudio", "{\"errno\":5,\"errmsg\":\"busy\"}");
        service.sliceAudioFile();
        await(() -> heard.contains("upload failed 5"));
        backend.put("dUploadTripAudio", "{\"errno\":0}");
        service.resumeUploadTasks();
        await(() -> heard.contains("uploaded [] 300 ms 9600"));

        // a recorder that is off refuses to start
        service.stopRecord();
        AudioRecordManager.get().setEnabled(false);
        heard.clear();
        service.startRecord();
        // A disabled recorder reports ERROR_NOT_AVAILABLE through the error listener and nothing
        // else.
        assertEquals(List.of("error " + AudioRecordManager.ERROR_NOT_AVAILABLE), heard);
        assertFalse(service.isRecording());
    }
}
