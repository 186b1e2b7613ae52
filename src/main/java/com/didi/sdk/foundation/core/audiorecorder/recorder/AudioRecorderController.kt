package com.didi.sdk.foundation.core.audiorecorder.recorder

import android.os.Handler
import android.os.Looper
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordComponents
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker

/**
 * Drives the recorder: by hand (start, pause, stop, slice), and on its own, recording while a signed-in driver is
 * online and on a trip with the microphone permission, and stopping (the file is uploaded) when one of those ends.
 * Each change the dispatcher passes on checks the conditions again; only a change of their outcome starts or stops
 * the recorder, so a hand start or stop stands until then.
 */
internal class AudioRecorderController(
    private val permissionChecker: MicPermissionChecker,
    private val passportManager: BizPassportManager,
    private val onlineStateManager: BizOnlineStateManager,
    private val orderServingManager: BizOrderServingManager,
    private val ttsService: TtsService
) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One runnable instance, so removeCallbacks can cancel the pending timed stop.
     */
    private val timedStop = Runnable { stopRecord() }

    /**
     * Written by the recorder's callbacks and read by isRecording, so a read from any thread sees
     * the last callback's value.
     */
    @Volatile
    private var recording = false

    /** Whether the conditions to record held at the last check. */
    private var conditionsMet = false

    init {
        AudioRecordComponents.setRecordController(this)
    }

    /** Stops what the previous config recorded and forgets its conditions. */
    @Synchronized
    fun reset() {
        // Cancels a pending timed stop so it cannot cut short a later recording. With
        // conditionsMet false, the next check that finds them met starts recording again.
        handler.removeCallbacks(timedStop)
        conditionsMet = false
        AudioRecordManager.get().stop()
    }

    /** Starts recording when the conditions already hold. */
    fun prepare() {
        checkConditions()
    }

    fun isRecording(): Boolean = recording

    fun startRecord(durationInMillis: Long) {
        // A new start drops the old timer, so only the latest duration counts. Zero or less
        // records until something stops it.
        handler.removeCallbacks(timedStop)
        AudioRecordManager.get().start()
        if (durationInMillis > 0) {
            handler.postDelayed(timedStop, durationInMillis)
        }
    }

    fun pauseRecord() {
        AudioRecordManager.get().pause()
    }

    fun stopRecord() {
        handler.removeCallbacks(timedStop)
        AudioRecordManager.get().stop()
    }

    fun sliceAudioFile() {
        AudioRecordManager.get().slice()
    }

    fun resumeUploadTasks() {
        AudioRecordManager.get().resumeUploadTasks()
    }

    fun onRecordStarted() {
        recording = true
    }

    fun onRecordStopped() {
        recording = false
        // A stop from any side also cancels the timer, so it cannot fire into a later recording.
        handler.removeCallbacks(timedStop)
    }

    fun onRecordConditionEnabled() = checkConditions()

    fun onRecordConditionDisabled() = checkConditions()

    fun onLogin() = checkConditions()

    fun onLogout() = checkConditions()

    fun onTravelBegin() = checkConditions()

    fun onTravelEnd() = checkConditions()

    @Synchronized
    private fun checkConditions() {
        val met = passportManager.isLogin() && onlineStateManager.isOnline() && permissionChecker.isGranted()
                && orderServingManager.isTravelServing()
        // All four must hold. A change that leaves the outcome as it was does nothing, so a hand
        // start or stop stands.
        if (met == conditionsMet) return
        conditionsMet = met
        AudioRecordComponents.logger().info("AudioRecorderController -> conditions ${if (met) "met, recording" else "ended, stopping"}")
        // Duration 0: a start caused by the conditions has no timer and lasts until they end.
        if (met) startRecord(0L) else stopRecord()
    }
}
