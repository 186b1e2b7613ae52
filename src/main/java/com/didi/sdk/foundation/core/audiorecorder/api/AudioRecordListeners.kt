package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.annotation.IntDef

interface AudioRecordStateListener {
    fun onAudioRecordStart()
    fun onAudioRecordResume()
    fun onAudioRecordPause()
    fun onAudioRecordStop()
}

/** A start of the recorder that failed, with the recorder's error code. */
interface AudioRecordErrorListener {
    fun onAudioRecordError(errCode: Int)
}

/** The seconds recorded in the current file, once a second. */
interface AudioRecordDurationListener {
    fun onAudioRecordDurationChanged(duration: Int)
}

/**
 * Hears how each record file's upload ends. On failure, throwable may be null.
 */
interface AudioRecordUploadListener {
    fun onUploadSuccess(record: SimpleRecord)
    fun onUploadFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /** A record file: times in wall-clock ms, duration in ms, size in bytes, the orders it was recorded for. */
    data class SimpleRecord(
        val recordId: String,
        val filePath: String,
        val startTime: Long,
        val endTime: Long,
        val orderIds: List<String>,
        val duration: Long,
        val fileSize: Long
    )
}

/**
 * Each check, or each request that gets an answer, calls exactly one of the two.
 */
interface MicPermissionCheckCallback {
    fun onGranted()
    fun onDenied()
}

/** Where the microphone permission is checked or asked for. */
@IntDef(SceneType.ONLINE, SceneType.SERVING)
@Retention(AnnotationRetention.SOURCE)
annotation class SceneType {
    /**
     * SOURCE retention: the annotation only guides lint, and any Int still compiles and runs.
     */
    companion object {
        /** Going online. */
        const val ONLINE = 1
        /** Serving an order. */
        const val SERVING = 2
    }
}
