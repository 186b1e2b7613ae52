package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecordReporter
import java.io.File

/**
 * Applies a service config: the components of the service, and the recorder's set-up (folder and slice length of
 * the files, enabled or not, its events to the dispatcher, the orders it records for, and uploads through the host).
 */
internal object ServiceConfigRefresher {

    /** The errNo of an upload while no driver is signed in; the file waits for resumeUploadTasks. */
    const val UPLOAD_ERROR_NOT_LOGIN = -2

    fun refresh(
        getContext: () -> Context,
        getEnable: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManager,
        orderServingManager: BizOrderServingManager,
        audioUploader: BizAudioUploader
    ) {
        val context = getContext()
        // The components are replaced before the recorder is set up, so anything reading them
        // during the set-up sees this config's values.
        AudioRecordComponents.setUp(context, logger, AudioRecordReporter(eventTracker), listenerDispatcher)
        AudioRecordManager.get().apply {
            // With the default config the files go to filesDir/trip_audio.
            init(context, File(context.filesDir, recordConfig.recordDir), recordConfig.sliceDurationInMillis)
            // getContext and getEnable are read once per refresh. A later change takes effect only
            // after another refresh.
            setEnabled(getEnable())
            setRecordListener(listenerDispatcher)
            setOnErrorListener(listenerDispatcher)
            setDurationChangedListener(listenerDispatcher)
            setUploadListener(listenerDispatcher)
            // This runs each time the recorder asks, so a record takes the order current then.
            // With no current order the list is empty.
            setOrderIdsSupplier { listOfNotNull(orderServingManager.getCurrentOrder()?.getOrderId()) }
            // Sign-in is checked at each upload. Without it the upload is not tried and fails with
            // -2, distinct from the delegate's NO_UPLOADER (-1).
            setUploader(AudioUploader { record, listener ->
                if (passportManager.isLogin()) {
                    audioUploader.upload(record, listener)
                } else {
                    listener.onFail(record, UPLOAD_ERROR_NOT_LOGIN, null)
                }
            })
        }
    }
}
