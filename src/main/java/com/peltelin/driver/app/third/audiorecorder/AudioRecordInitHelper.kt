package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LoginService
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import com.didi.sdk.business.api.TtsService as AppTtsService

/**
 * Starts trip audio recording with the driver app's services: sign-in, online state, the order served, TTS,
 * tracking, the business log, toasts, and uploads to the backend.
 */
object AudioRecordInitHelper {

    private const val TAG = "AudioRecord"

    @JvmStatic
    fun init(app: Application) {
        OnlineStateBusinessService.getInstance().addListener(Online)
        ServiceLoader.load(AudioRecordServiceProvider::class.java).get()?.init(AudioRecordConfig(), DriverConfig(app))
    }

    private class DriverConfig(override val context: Context) : AudioRecordServiceConfig {
        override val isEnabled = true
        override val curPage: FragmentActivity?
            get() = ContextProviderService.getInstance().activity as? FragmentActivity
        override val bizManagers: AudioRecordBizManagers = DriverBizManagers(context)
    }

    private class DriverBizManagers(context: Context) : AudioRecordBizManagers {
        override val passportManager = Passport
        override val onlineStateManager = Online
        override val orderServingManager = Serving
        override val ttsService = Tts
        override val eventTracker = object : AudioRecordBizManagers.BizEventTracker {
            override fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
                TrackManager.getInstance().trackEvent(eventId, attrs)
            }
        }
        override val logger = object : AudioRecordBizManagers.BizLogger {
            override fun log(msg: String) = BusinessLogger.getInstance().log(TAG, msg)
            override fun info(msg: String) = BusinessLogger.getInstance().info(TAG, msg)
        }
        override val bizViewService = object : AudioRecordBizManagers.BizViewService {
            override fun showMicPermissionTip(scene: Int) {
                ToastHelper.getInstance().showError(context.getString(R.string.audio_record_mic_permission_tip))
            }
        }
        override val audioUploader = Uploader
    }

    /** Signed in while the driver has a token; sign-in is heard from LoginService. */
    private object Passport : AudioRecordBizManagers.BizPassportManager {
        private val listeners = CopyOnWriteArrayList<LoginStateChangedListener>()

        init {
            LoginService.getInstance().addLoginStateListener { listeners.forEach { it.onLoginStateChanged(true) } }
        }

        override fun isLogin() = DriverInfoService.getInstance().token.isNotEmpty()

        override fun addLoginStateChangedListener(listener: LoginStateChangedListener) {
            listeners.addIfAbsent(listener)
        }

        override fun removeLoginStateChangedListener(listener: LoginStateChangedListener) {
            listeners.remove(listener)
        }
    }

    private object Online : AudioRecordBizManagers.BizOnlineStateManager, OnlineStateBusinessServiceProvider.OnlineStateListener {
        private val listeners = CopyOnWriteArrayList<OnlineStateChangedListener>()

        override fun isOnline() = OnlineStateBusinessService.getInstance().isOnline()

        override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
            listeners.forEach { it.onOnlineStateChanged(true, triggeredBySetOnline) }
        }

        override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
            listeners.forEach { it.onOnlineStateChanged(false, triggeredBySetOnline) }
        }

        override fun addOnlineStateChangedListener(listener: OnlineStateChangedListener) {
            listeners.addIfAbsent(listener)
        }

        override fun removeOnlineStateChangedListener(listener: OnlineStateChangedListener) {
            listeners.remove(listener)
        }
    }

    private class Order(private val orderId: String, private val status: Int?) : BizOrder {
        override fun getOrderId() = orderId
        override fun getOrderInfo() = if (status == null) orderId else "$orderId status $status"
    }

    /**
     * A trip begins and ends with OrderServingService's serving state; the current order is OrderCache's, and an
     * order's changes come as the order flow's "action_order_status_changed" broadcasts.
     */
    private object Serving : AudioRecordBizManagers.BizOrderServingManager {
        private val travelListeners = CopyOnWriteArrayList<TravelServingStateChangedListener>()
        private val orderListeners = CopyOnWriteArrayList<OrderOrStateChangedListener>()

        init {
            OrderServingService.getInstance().addServingListener { serving ->
                travelListeners.forEach { if (serving) it.onTravelBegin() else it.onTravelEnd() }
            }
            BroadcastHelper.register(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val orderId = intent.getStringExtra("parameter_order_change_oid") ?: return
                    val order = Order(orderId, intent.getIntExtra("parameter_order_change_status", -1))
                    orderListeners.forEach { it.onOrderOrStateChanged(order) }
                }
            }, "action_order_status_changed")
        }

        override fun isTravelServing() = OrderServingService.getInstance().isServing

        override fun getCurrentOrder(): BizOrder? = OrderCache.getInstance().order?.mOrderId?.let { Order(it, null) }

        override fun addTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
            travelListeners.addIfAbsent(listener)
        }

        override fun removeTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
            travelListeners.remove(listener)
        }

        override fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
            orderListeners.addIfAbsent(listener)
        }

        override fun removeOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
            orderListeners.remove(listener)
        }
    }

    /** The app's speech, by utterance id (TtsService gives the text's hash); no audio data is handed on. */
    private object Tts : AudioRecordBizManagers.TtsService, AppTtsService.SpeakListener {
        private val listeners = CopyOnWriteArrayList<TtsListener>()

        init {
            AppTtsService.getInstance().addSpeakListener(this)
        }

        private fun taskId(utteranceId: String) = utteranceId.toIntOrNull() ?: utteranceId.hashCode()

        override fun onSpeakStart(utteranceId: String) {
            listeners.forEach { it.onTtsStart(taskId(utteranceId), null, 0) }
        }

        override fun onSpeakDone(utteranceId: String) {
            listeners.forEach { it.onTtsStop(taskId(utteranceId)) }
        }

        override fun addTtsListener(listener: TtsListener) {
            listeners.addIfAbsent(listener)
        }

        override fun removeTtsListener(listener: TtsListener) {
            listeners.remove(listener)
        }
    }

    /** Posts a record file (Base64) with its record's data to the backend; errno 0 is success. */
    private object Uploader : AudioRecordBizManagers.BizAudioUploader {
        const val UPLOAD_ERROR_FILE = -3

        override fun upload(record: RecordResult, listener: AudioUploader.UploadListener) {
            val audio = try {
                Base64.encodeToString(File(record.getFilePath()).readBytes(), Base64.NO_WRAP)
            } catch (e: IOException) {
                listener.onFail(record, UPLOAD_ERROR_FILE, e)
                return
            }
            val request = NetRequest.Builder()
                .setPath("dUploadTripAudio")
                .setMethod(NetRequestType.POST)
                .addParam("driver_id", DriverInfoService.getInstance().driverId)
                .addParam("record_id", record.getRecordId())
                .addParam("order_ids", record.getOrderIds().joinToString(","))
                .addParam("start_time", record.getStartTime())
                .addParam("end_time", record.getEndTime())
                .addParam("duration", record.getDuration())
                .addParam("audio", audio)
                .build()
            NetService.getInstance().request(request, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    if (response != null && response.errno == 0) {
                        listener.onSuccess(record)
                    } else {
                        listener.onFail(record, response?.errno ?: -1, null)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    listener.onFail(record, response.errno, null)
                }
            })
        }
    }
}
