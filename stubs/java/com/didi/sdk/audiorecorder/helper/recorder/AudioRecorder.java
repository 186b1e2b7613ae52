// Stand-in for the audio recorder SDK (a device): the recorder's listener types.
package com.didi.sdk.audiorecorder.helper.recorder;

public final class AudioRecorder {

    private AudioRecorder() {
    }

    public interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    /** A start that failed, with its error code. */
    public interface OnErrorListener {
        void onError(int errCode);
    }

    /** The seconds recorded in the current file, once a second. */
    public interface DurationChangedListener {
        void onTimeTick(int duration);
    }
}
