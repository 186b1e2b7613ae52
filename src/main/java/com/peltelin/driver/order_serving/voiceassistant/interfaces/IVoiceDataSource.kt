package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * A source of the driver's voice as 16 kHz PCM frames.
 */
interface IVoiceDataSource {

    /**
     * AssistantRecognizeTask starts the source before fetching frames and stops it once recording
     * ends.
     */
    fun start()

    fun stop()

    /** The next frame, or null when there is none in time. */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
