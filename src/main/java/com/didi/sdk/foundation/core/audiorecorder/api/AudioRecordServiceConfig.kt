package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.helper.AudioUploader

/**
 * What the host gives the recording service: its context, whether recording is enabled, the page in front, and
 * the business managers the service follows and reports through.
 */
interface AudioRecordServiceConfig {

    val context: Context

    val isEnabled: Boolean

    /**
     * Permission requests fall back to this page. With no page, or a finishing one, the request
     * ends as denied.
     */
    val curPage: FragmentActivity?

    val bizManagers: AudioRecordBizManagers

    interface AudioRecordBizManagers {
        /**
         * Every manager may be null. The delegates then answer no to queries and drop the other
         * calls.
         */
        val passportManager: BizPassportManager?
        val onlineStateManager: BizOnlineStateManager?
        val orderServingManager: BizOrderServingManager?
        val ttsService: TtsService?
        val eventTracker: BizEventTracker?
        val logger: BizLogger?
        val bizViewService: BizViewService?
        val audioUploader: BizAudioUploader?

        interface BizPassportManager {
            // Read at every upload. False fails the upload with UPLOAD_ERROR_NOT_LOGIN without
            // trying it.
            fun isLogin(): Boolean
            fun addLoginStateChangedListener(listener: LoginStateChangedListener)
            fun removeLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun isOnline(): Boolean
            fun addOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun removeOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            /** Whether a trip is being served now. */
            fun isTravelServing(): Boolean
            /**
             * Null when no order is current. Record orderIds then leave it out.
             */
            fun getCurrentOrder(): BizOrder?
            fun addTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun removeTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun removeOrderOrStateChangedListener(listener: OrderOrStateChangedListener)

            interface BizOrder {
                // This id is what goes into a record's orderIds.
                fun getOrderId(): String
                /** The order and its state, as the log shows them. */
                fun getOrderInfo(): String
            }

            interface TravelServingStateChangedListener {
                fun onTravelBegin()
                fun onTravelEnd()
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }
        }

        interface TtsService {
            fun addTtsListener(listener: TtsListener)
            fun removeTtsListener(listener: TtsListener)

            interface TtsListener {
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)
                fun onTtsStop(taskId: Int)
            }
        }

        interface BizEventTracker {
            /**
             * BizEventTrackerDelegate lays attrs over its common attributes, so a key given here
             * replaces the common value.
             */
            fun trackEvent(eventId: String, attrs: Map<String, Any?>)
        }

        interface BizLogger {
            /**
             * Without a host logger, both log and info go to the Android log at info level.
             */
            fun log(msg: String)
            fun info(msg: String)
        }

        interface BizViewService {
            /** Tells the driver the microphone permission is needed in this scene. */
            fun showMicPermissionTip(@SceneType scene: Int)
        }

        /** Uploads a finished record file through the host. */
        interface BizAudioUploader : AudioUploader
    }
}
