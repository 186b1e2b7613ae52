// Stand-in for the audio recorder SDK (a device): the hooks through which the recorder hands its 16 kHz PCM on.
package com.didi.sdk.audiorecorder.helper.recorder;

public final class Supporter {

    private Supporter() {
    }

    /** The recorder that feeds a consumer. */
    public interface Pcm16kProvider {
    }

    /** Gets each 16 kHz, 16-bit mono PCM frame the recorder records. */
    public interface Pcm16kConsumer {
        void setPcm16kProvider(Pcm16kProvider pcm16kProvider);

        void onPcm16kFeed(byte[] bytes, int length);
    }
}
