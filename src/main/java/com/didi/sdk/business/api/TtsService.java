package com.didi.sdk.business.api;

import android.speech.tts.TextToSpeech;

import com.didi.sdk.tools.utils.resources.AppContextHolderKt;

/**
 * Speaks text through the system's text-to-speech; a text asked for before the engine is ready is spoken when
 * it is. A higher priority flushes what is queued (priority 3 and above).
 */
public class TtsService {

    private static final TtsService INSTANCE = new TtsService();

    private TextToSpeech tts;
    private boolean ready;
    private String pending;
    private int pendingPriority;

    public static TtsService getInstance() {
        return INSTANCE;
    }

    public synchronized void speak(String text, int priority) {
        if (tts == null) {
            tts = new TextToSpeech(AppContextHolderKt.getAppContext(), status -> onReady(status == TextToSpeech.SUCCESS));
        }
        if (!ready) {
            pending = text;
            pendingPriority = priority;
            return;
        }
        tts.speak(text, priority >= 3 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }

    private synchronized void onReady(boolean ok) {
        ready = ok;
        if (ok && pending != null) {
            String text = pending;
            pending = null;
            speak(text, pendingPriority);
        }
    }
}
