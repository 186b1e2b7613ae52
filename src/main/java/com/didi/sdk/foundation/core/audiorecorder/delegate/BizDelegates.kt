package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import android.util.Log
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import java.util.concurrent.ConcurrentHashMap

// Each delegate forwards to the manager its supplier gives at the time of the call (the current service
// config's); without one, a query answers no and the rest is dropped.

internal class BizPassportManagerDelegate(private val supplier: () -> BizPassportManager?) : BizPassportManager {
    /**
     * The supplier is called on every call, never cached, so a new config takes effect at once.
     * With no manager the answer is false.
     */
    override fun isLogin() = supplier()?.isLogin() ?: false

    /**
     * Add and remove each reach the manager current at their own call. Across a config change they
     * can reach different managers.
     */
    override fun addLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        supplier()?.addLoginStateChangedListener(listener)
    }

    override fun removeLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        supplier()?.removeLoginStateChangedListener(listener)
    }
}

internal class BizOnlineStateManagerDelegate(private val supplier: () -> BizOnlineStateManager?) : BizOnlineStateManager {
    override fun isOnline() = supplier()?.isOnline() ?: false

    override fun addOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        supplier()?.addOnlineStateChangedListener(listener)
    }

    override fun removeOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        supplier()?.removeOnlineStateChangedListener(listener)
    }
}

internal class BizOrderServingManagerDelegate(private val supplier: () -> BizOrderServingManager?) : BizOrderServingManager {
    override fun isTravelServing() = supplier()?.isTravelServing() ?: false

    /**
     * Null both when there is no manager and when it has no current order.
     */
    override fun getCurrentOrder() = supplier()?.getCurrentOrder()

    override fun addTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        supplier()?.addTravelServingStateChangedListener(listener)
    }

    override fun removeTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        supplier()?.removeTravelServingStateChangedListener(listener)
    }

    override fun addOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        supplier()?.addOrderOrStateChangedListener(listener)
    }

    override fun removeOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        supplier()?.removeOrderOrStateChangedListener(listener)
    }
}

internal class BizTtsServiceDelegate(private val supplier: () -> TtsService?) : TtsService {
    override fun addTtsListener(listener: TtsService.TtsListener) {
        supplier()?.addTtsListener(listener)
    }

    override fun removeTtsListener(listener: TtsService.TtsListener) {
        supplier()?.removeTtsListener(listener)
    }
}

/** Without a host logger the lines go to the Android log. */
internal class BizLoggerDelegate(private val supplier: () -> BizLogger?) : BizLogger {
    override fun log(msg: String) {
        // log returns Unit, so the Android log is used only when there is no host logger.
        supplier()?.log(msg) ?: Log.i(TAG, msg)
    }

    override fun info(msg: String) {
        supplier()?.info(msg) ?: Log.i(TAG, msg)
    }

    private companion object {
        const val TAG = "AudioRecord"
    }
}

/** Every event carries the attributes the set-up calls gave (the app's package, the slice length). */
internal class BizEventTrackerDelegate(private val supplier: () -> BizEventTracker?) : BizEventTracker {
    /**
     * A concurrent map, because the set-up calls may write while events are tracked from other
     * threads.
     */
    private val common = ConcurrentHashMap<String, Any>()

    fun setContext(context: Context) {
        common["app_package"] = context.packageName
    }

    /** Tracks that the recording service starts in this context. */
    fun init(context: Context) {
        // This event also carries the common attributes. app_package is included only if
        // setContext ran first.
        trackEvent("tech_audio_record_init", mapOf("process" to context.applicationInfo.processName))
    }

    fun init(recordConfig: AudioRecordConfig) {
        common["slice_duration"] = recordConfig.sliceDurationInMillis
    }

    override fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
        // common + attrs builds a new map, and on a shared key the event's own value wins. Without
        // a tracker the event is dropped.
        supplier()?.trackEvent(eventId, common + attrs)
    }
}

internal class BizViewServiceDelegate(private val supplier: () -> BizViewService?) : BizViewService {
    override fun showMicPermissionTip(scene: Int) {
        supplier()?.showMicPermissionTip(scene)
    }
}

/** Without a host uploader an upload fails with [NO_UPLOADER]. */
internal class BizAudioUploaderDelegate(private val supplier: () -> BizAudioUploader?) : BizAudioUploader {
    override fun upload(record: RecordResult, listener: AudioUploader.UploadListener) {
        // upload returns Unit, so onFail runs only when there is no host uploader, never after a
        // tried upload.
        supplier()?.upload(record, listener) ?: listener.onFail(record, NO_UPLOADER, null)
    }

    companion object {
        /**
         * Kept apart from UPLOAD_ERROR_NOT_LOGIN (-2), which is used when no driver is signed in.
         */
        const val NO_UPLOADER = -1
    }
}
