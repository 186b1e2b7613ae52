package com.didi.sdk.business.api;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.didi.sdk.tools.utils.resources.AppContextHolderKt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Speaks text through the system's text-to-speech; a text asked for before the engine is ready is spoken when
 * it is. A higher priority flushes what is queued (priority 3 and above). Speak listeners hear each text start and
 * end being spoken, by its utterance id.
 */
public class TtsService {

    public interface SpeakListener {
        void onSpeakStart(String utteranceId);

        void onSpeakDone(String utteranceId);
    }

    private final List<SpeakListener> speakListeners = new CopyOnWriteArrayList<>();

    private static final TtsService INSTANCE = new TtsService();

    private TextToSpeech tts;
    private boolean ready;
    /**
     * Only the latest text asked for before the engine is ready is kept; an earlier one is
     * replaced.
     */
    private String pending;
    private int pendingPriority;

    public static TtsService getInstance() {
        return INSTANCE;
    }

    public synchronized void speak(String text, int priority) {
        if (tts == null) {
            // The engine is made on the first speak, not when the service is made.
            tts = new TextToSpeech(AppContextHolderKt.getAppContext(), status -> onReady(status == TextToSpeech.SUCCESS));
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    for (SpeakListener l : speakListeners) {
                        l.onSpeakStart(utteranceId);
                    }
                }

                @Override
                public void onDone(String utteranceId) {
                    for (SpeakListener l : speakListeners) {
                        l.onSpeakDone(utteranceId);
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    // A failed text ends too, so listeners hear a done for it as well.
                    onDone(utteranceId);
                }
            });
        }
        // If the engine fails to start, ready stays false and each later text only replaces the
        // pending one.
        if (!ready) {
            pending = text;
            pendingPriority = priority;
            return;
        }
        // The utterance id is the text's hash, so the same text spoken twice carries the same id.
        tts.speak(text, priority >= 3 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }

    public void addSpeakListener(SpeakListener listener) {
        // Adding the same listener twice keeps one.
        if (!speakListeners.contains(listener)) {
            speakListeners.add(listener);
        }
    }

    private synchronized void onReady(boolean ok) {
        ready = ok;
        // The lock is reentrant, so speak can run here while onReady still holds it.
        if (ok && pending != null) {
            String text = pending;
            pending = null;
            speak(text, pendingPriority);
        }
    }
}
