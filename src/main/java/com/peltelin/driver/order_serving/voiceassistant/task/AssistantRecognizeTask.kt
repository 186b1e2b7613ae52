package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper.TAG
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.weltetor.didispeech.client.DriverSpeechServer

/**
 * Records the driver's reply from the default audio source for the recognize time (ms) and streams its 16 kHz
 * PCM to the speech server, then tells the callback how it ended. One recognition runs at a time.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {

    @Volatile
    private var current: Recognition? = null

    fun build(): IAssistantRecognizeTask = init()

    override fun init(): AssistantRecognizeTask = this

    override fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        // Any running recognition is cancelled first, without a callback, so only one records at a
        // time.
        cancelRecognizeTask(false)
        val source = VoiceAssistantHelper.createAudioSource()
        if (source == null) {
            // With no source, the error is reported at once and nothing is recorded.
            callback.onRecognizeError(processId, ERROR_NO_AUDIO_SOURCE)
            return
        }
        BusinessLogger.getInstance().info(TAG, "AssistantRecognizeTask -> startAsr $processId, $recognizeTime ms")
        // The recording length in bytes. For example, 5000 ms × 32 = 160,000 bytes. toLong keeps
        // large times from overflowing Int.
        val recognition = Recognition(source, processId, recognizeTime.toLong() * BYTES_PER_MILLISECOND)
        // Set before the thread starts, so a cancel straight after startAsr reaches this
        // recognition.
        current = recognition
        source.start()
        // The loop blocks on frame fetches, so it runs off the caller's thread.
        ThreadUtils.execute { recognition.run() }
    }

    override fun cancelRecognizeTask(needCallback: Boolean) {
        val recognition = current ?: return
        // Cleared so that a later start or cancel finds nothing left to stop.
        current = null
        // The loop checks this flag before each fetch. Once set, it ends with no callback.
        recognition.cancelled = true
        if (needCallback) {
            callback.onRecognizeCancel(recognition.processId)
        }
    }

    override fun release() {
        cancelRecognizeTask(false)
    }

    private inner class Recognition(val source: IVoiceDataSource, val processId: String?, val bytesToSend: Long) {
        @Volatile
        var cancelled = false

        fun run() {
            val server = DriverSpeechServer.getInstance(ContextProviderService.getInstance().context)
            var sent = 0L
            var misses = 0
            // The loop ends on cancel, on reaching bytesToSend, or after three empty fetches in a
            // row (about 3 s of no audio).
            while (!cancelled && sent < bytesToSend && misses < MAX_MISSED_FRAMES) {
                val frame = source.fetchPcm16kVoiceFrame()
                if (frame == null) {
                    misses++
                } else {
                    // Any frame resets the count, so only consecutive misses end the recording.
                    misses = 0
                    server.sendPcmData(frame, frame.size)
                    // The last frame is sent whole and may take sent past bytesToSend.
                    sent += frame.size
                }
            }
            // The source is stopped on every exit, cancelled or not.
            source.stop()
            if (cancelled) return
            // current is cleared only if no newer recognition has replaced it.
            if (current === this) current = null
            // Falling short means the loop ended on missed frames.
            if (sent < bytesToSend) {
                callback.onRecognizeError(processId, ERROR_NO_AUDIO)
            } else {
                callback.onRecognizeFinish(processId)
            }
        }
    }

    companion object {
        const val ERROR_NO_AUDIO_SOURCE = 1
        const val ERROR_NO_AUDIO = 2

        /** 16 kHz, 16-bit mono PCM. */
        private const val BYTES_PER_MILLISECOND = 32

        /** Frames in a row that may fail to come (each waited for up to 1 s) before the recording gives up. */
        private const val MAX_MISSED_FRAMES = 3
    }
}
