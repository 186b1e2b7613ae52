package com.didi.speech.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weltetor.speechdetect.framework.VadFormat;
import com.weltetor.speechdetect.framework.vad.VadDispatcher;
import com.weltetor.speechdetect.framework.vad.VadEventListener;
import com.weltetor.speechdetect.framework.vad.VadListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpeechResTest {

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
        assertEquals(Arrays.asList("msg-owner|92011|{\"a\":1}|0", "msg-owner|1|pcm|2"), recorder.got);

        CountDownLatch gate = new CountDownLatch(1);
        Recorder blocked = new Recorder(gate, 1);
        VadDispatcher.dispatch(blocked, "first");
        Thread.sleep(200);
        VadDispatcher.dispatch(blocked, "second");
        VadDispatcher.cancelAll();
        gate.countDown();
        assertTrue(blocked.delivered.await(5, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(Arrays.asList("msg-owner|first|null|0"), blocked.got);

        assertEquals("92011", VadFormat.parseCode(VadFormat.ErrorCodes.SEND_DATA_ERROR));
        assertEquals("92012", VadFormat.parseCode(VadFormat.ErrorCodes.DETECT_ERROR));
        assertEquals("92017", VadFormat.parseCode(VadFormat.ErrorCodes.FEEDBACK_DATA_ERROR));
        assertEquals("-1", VadFormat.parseCode("no code"));
    }
}
