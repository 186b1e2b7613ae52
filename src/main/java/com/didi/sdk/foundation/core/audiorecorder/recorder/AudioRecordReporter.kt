package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker

/**
 * Tracks what the recording service goes through.
 */
internal class AudioRecordReporter(private val tracker: BizEventTracker) {

    fun reportMicPermission(granted: Boolean) {
        tracker.trackEvent("tech_audio_record_mic_permission", mapOf("granted" to granted.flag()))
    }

    fun reportUploadSuccess(record: RecordResult) {
        tracker.trackEvent("tech_audio_record_upload", upload(record) + ("result" to 1))
    }

    /**
     * Success and failure go to the same event and are told apart by result 1 or 0. error is null
     * when no throwable came.
     */
    fun reportUploadFail(record: RecordResult, errNo: Int, throwable: Throwable?) {
        tracker.trackEvent(
            "tech_audio_record_upload",
            upload(record) + mapOf("result" to 0, "errno" to errNo, "error" to throwable?.toString())
        )
    }

    fun reportLoginState(isLogin: Boolean) {
        tracker.trackEvent("tech_audio_record_login", mapOf("login" to isLogin.flag()))
    }

    fun reportOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        tracker.trackEvent(
            "tech_audio_record_online",
            mapOf("online" to isOnline.flag(), "by_driver" to triggeredBySetOnline.flag())
        )
    }

    /**
     * Fields both upload events share. Order ids are joined with commas, so [3, 7] is sent as
     * "3,7" and an empty list as an empty string.
     */
    private fun upload(record: RecordResult): Map<String, Any?> = mapOf(
        "record_id" to record.getRecordId(),
        "order_ids" to record.getOrderIds().joinToString(","),
        "duration" to record.getDuration(),
        "file_size" to record.getFileSize()
    )

    /**
     * Flags go out as 1 and 0, not as true and false.
     */
    private fun Boolean.flag() = if (this) 1 else 0
}
