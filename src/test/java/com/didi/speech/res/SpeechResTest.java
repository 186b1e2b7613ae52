package com.didi.speech.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.didi.speech.res.store.AssistantRes;
import com.didi.speech.res.store.TTSRes;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.MainActivity;

import com.weltetor.speechdetect.framework.VadFormat;
import com.weltetor.speechdetect.framework.vad.VadDispatcher;
import com.weltetor.speechdetect.framework.vad.VadEventListener;
import com.weltetor.speechdetect.framework.vad.VadListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import standin.backend.BackendServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpeechResTest {

    /**
     * Downloads finish off the test thread, so this polls up to 500 × 10 ms (about 5 s) and
     * reports whether the file exists by then.
     */
    private static boolean waitFor(File file) throws InterruptedException {
        for (int i = 0; i < 500 && !file.exists(); i++) Thread.sleep(10);
        return file.exists();
    }

    /** The download statuses tracked so far, as "type:version:status". */
    private static List<String> tracked() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("tech_speech_res_download_status")) {
                out.add(attr(item.msg, "res_type") + ":" + attr(item.msg, "res_version") + ":" + attr(item.msg, "download_status"));
            }
        }
        return out;
    }

    /**
     * The "[{ ]" before the key stops a longer key that ends in the same text from matching. If
     * the key is absent, replaceAll returns the whole message unchanged.
     */
    private static String attr(String msg, String key) {
        return msg.replaceAll(".*[{ ]" + key + "=(\\w+).*", "$1");
    }

    /**
     * This returns quietly after about 5 s, even if fewer events arrived. The assertion that
     * follows then shows the shortfall.
     */
    private static void waitTracked(int count) throws InterruptedException {
        for (int i = 0; i < 500 && tracked().size() < count; i++) Thread.sleep(10);
    }

    @Test
    public void speechResourcesAreFetchedPerToggleAndTracked() throws Exception {
        BackendServer backend = BackendServer.start();
        backend.put("speech/tts_new", "\"tts model\"");
        backend.put("speech/assistant_word", "\"word model\"");
        String url = backend.url() + "/speech/";
        File toggles = File.createTempFile("apollo", ".json");
        // Only the first two urls are served by the backend. The third points at "missing", so
        // that resource is expected to log status 2 instead of 1.
        Files.write(toggles.toPath(), ("{\"Android_detect_res_download\": {\"allow\": true, \"params\": {\"resList\": ["
                + "{\"type\": \"tts_new\", \"version\": 3, \"url\": \"" + url + "tts_new\", \"mode\": 1},"
                + "{\"type\": \"assistant_word\", \"version\": 1, \"url\": \"" + url + "assistant_word\"},"
                + "{\"type\": \"assistant_wakeup\", \"version\": 2, \"url\": \"" + url + "missing\"}]}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("apollo.file", toggles.getPath());
        try {
            Apollo.reload();
            // Setup leaves a dialog open. The test accepts it and then idles the main looper so
            // work posted during startup has run before the manager is used.
            Robolectric.buildActivity(MainActivity.class).setup();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SpeechResManager manager = SpeechResManager.Companion.getInstance();

            TTSRes tts = manager.getTTSRes("tts_new", false);
            File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "speech_res");
            // The path under files/speech_res is returned before the download completes, which is
            // why the next line waits for the file.
            assertEquals(new File(root, "tts_new").getPath(), tts.getPath());
            assertTrue(waitFor(new File(tts.getPath())));
            assertEquals("\"tts model\"", new String(Files.readAllBytes(new File(tts.getPath()).toPath()), StandardCharsets.UTF_8));

            AssistantRes word = manager.getAssistantRes("assistant_word", true);
            assertTrue(waitFor(new File(word.getPath())));
            manager.getAssistantRes("assistant_wakeup", true);
            waitTracked(6);
            // Each resource logs 0 first, then 1 when its url was served or 2 when it was not.
            assertEquals(Arrays.asList("tts_new:3:0", "tts_new:3:1", "assistant_word:1:0", "assistant_word:1:1",
                    "assistant_wakeup:2:0", "assistant_wakeup:2:2"), tracked());
            // A failed download leaves no file behind.
            assertFalse(new File(root, "assistant_wakeup").exists());

            // With the toggle gone, a new request must add no events. The 300 ms sleep gives a
            // stray background download time to log one.
            Files.write(toggles.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
            Apollo.reload();
            manager.getAssistantRes("assistant_wakeup", true);
            Thread.sleep(300);
            assertEquals(6, tracked().size());
        } finally {
            // These run even on failure, so later tests start with the default toggles and no
            // running backend.
            System.clearProperty("apollo.file");
            Apollo.reload();
            backend.stop();
            toggles.delete();
        }
    }

    /** Records each delivery as "thread|code|message|size"; the first delivery waits for gate. */
    private static class Recorder implements VadListener {
        final List<String> got = new CopyOnWriteArrayList<>();
        final CountDownLatch gate;
        final CountDownLatch delivered;

        Recorder(CountDownLatch gate, int expected) {
            this.gate = gate;
            this.delivered = new CountDownLatch(expected);
        }

        @Override
        public void sendData(String code, String message, byte[] data, int offset, int size) {
            try {
                // With a zero-count gate this returns at once. The timeout keeps a never-opened
                // gate from hanging the test, and its result is ignored.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            got.add(Thread.currentThread().getName() + "|" + code + "|" + message + "|" + size);
            delivered.countDown();
        }

        @Override
        public void setEventListener(VadEventListener listener) {
        }

        @Override
        public void removeEventListener(VadEventListener listener) {
        }
    }

    @Test
    public void vadDispatchPostsToItsThreadAndCancelsPending() throws Exception {
        Recorder recorder = new Recorder(new CountDownLatch(0), 2);
        VadDispatcher.dispatch(recorder, "92011", new JSONObject().put("a", 1));
        VadDispatcher.dispatch(recorder, "1", "pcm", new byte[4], 1, 2);
        VadDispatcher.dispatch(null, "2");
        assertTrue(recorder.delivered.await(5, TimeUnit.SECONDS));
        // Both land on the "msg-owner" thread. A JSONObject arrives as its JSON text with size 0,
        // and the byte call passes its size, not the offset.
        assertEquals(Arrays.asList("msg-owner|92011|{\"a\":1}|0", "msg-owner|1|pcm|2"), recorder.got);

        CountDownLatch gate = new CountDownLatch(1);
        Recorder blocked = new Recorder(gate, 1);
        VadDispatcher.dispatch(blocked, "first");
        // This gives the dispatcher time to start "first", which then blocks on the gate, so
        // "second" is still queued when cancelAll runs.
        Thread.sleep(200);
        VadDispatcher.dispatch(blocked, "second");
        VadDispatcher.cancelAll();
        gate.countDown();
        assertTrue(blocked.delivered.await(5, TimeUnit.SECONDS));
        // This leaves time for a wrongly kept "second" to show up before the list is checked.
        Thread.sleep(200);
        assertEquals(Arrays.asList("msg-owner|first|null|0"), blocked.got);

        assertEquals("92011", VadFormat.parseCode(VadFormat.ErrorCodes.SEND_DATA_ERROR));
        assertEquals("92012", VadFormat.parseCode(VadFormat.ErrorCodes.DETECT_ERROR));
        assertEquals("92017", VadFormat.parseCode(VadFormat.ErrorCodes.FEEDBACK_DATA_ERROR));
        // Text without a code parses to "-1".
        assertEquals("-1", VadFormat.parseCode("no code"));
    }
}
