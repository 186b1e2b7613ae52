/*
 * Wraps a RecordDataBuffer as an IVoiceDataSource, forwarding start, stop and frame fetches to
 * that buffer.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * The private constructor forces callers through create(), which sets the buffer before handing
 * out the instance.
 */
class DefaultAudioSource private constructor() : IVoiceDataSource {
    private var mVoiceBuffer: RecordDataBuffer? = null
    override fun start() {
        mVoiceBuffer?.start()
    }

    override fun stop() {
        mVoiceBuffer?.stop()
    }

    /**
     * Returns null if the buffer gives no frame.
     */
    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.getFrame()
    }

    companion object {
        // Returns null when no record buffer could be created.
        fun create(): DefaultAudioSource? {
            val voiceBuffer: RecordDataBuffer = RecordDataBuffer.create() ?: return null
            val source = DefaultAudioSource()
            source.mVoiceBuffer = voiceBuffer
            return source
        }
    }
}
