package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * How trip audio is recorded: the folder under the app's files for the record files, and the length after which
 * a file is cut off and uploaded (0: only on slice and stop).
 */
data class AudioRecordConfig(
    val recordDir: String = "trip_audio",
    val sliceDurationInMillis: Long = 5 * 60 * 1000L
)
