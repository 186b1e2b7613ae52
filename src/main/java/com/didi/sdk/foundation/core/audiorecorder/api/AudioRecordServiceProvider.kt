package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * The trip audio recording service, found through the SPI loader. It records in-car audio while the signed-in
 * driver is online and on a trip, with the microphone permission, and uploads the record files.
 */
@ServiceProviderInterface
interface AudioRecordServiceProvider {

    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)

    fun isInitialized(): Boolean

    fun isRecording(): Boolean

    fun startRecord()

    /** Records for that long (0: until stopped). */
    fun startRecord(durationInMillis: Long)

    fun pauseRecord()

    fun stopRecord()

    fun registerRecordDurationListener(listener: AudioRecordDurationListener)

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)

    fun registerRecordErrorListener(listener: AudioRecordErrorListener)

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)

    fun registerRecordStateListener(listener: AudioRecordStateListener)

    fun unregisterRecordStateListener(listener: AudioRecordStateListener)

    fun registerRecordUploadListener(listener: AudioRecordUploadListener)

    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)

    /** Cuts the current record file off (it is uploaded) and goes on in a new one. */
    fun sliceAudioFile()

    /** Uploads again the files whose upload failed. */
    fun resumeUploadTasks()

    fun isMicPermissionGranted(): Boolean

    /** Tells the callback whether the permission is granted, without asking the driver. */
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    /** Asks the driver for the permission on the page (the service config's current page when null). */
    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
