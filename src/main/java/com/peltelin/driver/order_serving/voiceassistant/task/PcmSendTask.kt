/*
 * Streams PCM audio to DriverSpeechServer on one coroutine. startSendData launches the loop, and
 * startDataSrc waits for AudioRecordManager to report recording before taking and starting a
 * source from VoiceAssistantHelper. The loop then forwards each non-null buffer it reads. The
 * source field is shared state: clearing it through stopDataSrc ends the loop, and onDestroyTask
 * also cancels the scope.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProviderService
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.weltetor.didispeech.client.DriverSpeechServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.i
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class PcmSendTask {

    /**
     * Number of null reads tolerated before the source is rebuilt.
     */
    private val MAX_RETRY_COUNT = 100
    private var mVoiceDataSrc: IVoiceDataSource? = null
    /**
     * Counts null reads since the last startDataSrc; a successful read does not reset it.
     */
    private var mRetryCount = 0
    private var mSendJob: Job? = null
    private val mCoroutineScope = CoroutineScope(i.dtneurehvnwdtetorhyeesycypq())

    /**
     * Synchronized with the checks so a second call while a source is held, or while the loop
     * launched before is still waiting for its source, returns without launching another loop.
     */
    @Synchronized
    fun startSendData() {
        if (mVoiceDataSrc != null || mSendJob?.isActive == true) {
            return
        }
        BusinessLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> startSendData")
        mSendJob = mCoroutineScope.launch {
            startDataSrc()
            // Ends when the job is cancelled or when stopDataSrc, called from elsewhere, clears
            // the source.
            while (isActive && mVoiceDataSrc != null) {
                val buffer = mVoiceDataSrc?.readData()
                if (buffer != null) {
                    try {
                        // pcm数据推送给服务端
                        DriverSpeechServer.getInstance(
                            ContextProviderService.getInstance()
                            .getContext()
                        )
                            .sendPcmData(buffer, buffer.size)
                    } catch (e: Exception) {
                        // A failed send is only logged, and the loop moves on to the next buffer.
                        e.printStackTrace()
                    }
                } else {
                    // With a limit of 100, the first 100 null reads only bump the counter; the
                    // 101st calls startDataSrc, which replaces the source and resets the count to
                    // 0.
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        mRetryCount += 1
                    } else {
                        startDataSrc()
                    }
                }
            }
            // Releases whatever source is still held once the loop ends.
            stopDataSrc()
        }
    }

    /**
     * 获取源
     *
     */
    private fun startDataSrc() {
        BusinessLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> startDataSrc")

        // Releases any previous source first, so a restart after repeated null reads does not
        // leave the old source running.
        stopDataSrc()

        // 等待录音就绪后再获取数据源
        while (mCoroutineScope.isActive && mVoiceDataSrc == null) {
            if (AudioRecordManager.get().isRecording()) {
                mVoiceDataSrc = VoiceAssistantHelper.createAudioSource()
            }
        }
        // Null here only when the scope was cancelled before a source was obtained.
        mVoiceDataSrc?.start()
        mRetryCount = 0
    }

    /**
     * 释放源
     *
     */
    fun stopDataSrc() {
        BusinessLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> stopDataSrc")
        mVoiceDataSrc?.stop()
        // Clearing the field also makes the send loop exit on its next check.
        mVoiceDataSrc = null
    }

    /**
     * 任务关闭
     *
     */
    fun onDestroyTask() {
        BusinessLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> onDestroyTask")
        stopDataSrc()
        // Cancelling the scope stops the send job and any wait in startDataSrc.
        mCoroutineScope.cancel()
    }
}
