/*
 * Collects 16 kHz PCM frames pushed by the shared audio recorder into a blocking queue that a
 * reader drains one frame at a time. start registers the buffer as a consumer, onPcm16kFeed
 * appends each pushed array, getFrame takes the oldest, and stop unregisters and empties the
 * queue; start must come before getFrame.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.BusinessLogger
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper.TAG
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {
   
    companion object {

        fun create(): RecordDataBuffer? {
            // Returns null instead of a buffer when the recorder reports itself unavailable.
            return AudioRecordManager.get().takeIf { it.isAvailable }?.let {
                RecordDataBuffer()
            }
        }
    }

    private val cache = LinkedBlockingDeque<ByteArray>()

    private val startedFlag = AtomicBoolean(false)

    // 已启动时最多等待 1 秒取下一帧数据，未启动或被打断时返回 null
    fun getFrame(): ByteArray? {
        return if (startedFlag.get()) {
            try {
                cache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (ignore: Exception) {
                null
            }
        } else null
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {}

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // The whole array is queued whatever length says, and the queue has no size bound.
        cache.add(bytes)
    }

    fun start() {
        if (startedFlag.get()) return
        // Drops frames left over from an earlier session before new ones arrive.
        cache.clear()
        BusinessLogger.getInstance().log(TAG, "DefaultAudioSource -> RecordDataBuffer start")
        startedFlag.set(true)
        AudioRecordManager.get().addPcm16kConsumer(this)
    }

    fun stop() {
        if (!startedFlag.get()) return
        BusinessLogger.getInstance().log(TAG, "DefaultAudioSource -> RecordDataBuffer stop")
        startedFlag.set(false)
        AudioRecordManager.get().removePcm16kConsumer(this)
        cache.clear()
    }
}
