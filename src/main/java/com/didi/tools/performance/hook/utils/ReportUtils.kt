/*
 * Sends hook telemetry events through OmegaSDK, each tagged with the fixed sdk_ver "0.1.9" and the
 * device model. The two error reports are sent at most once each, guarded by their own boolean
 * flags in Storage. The message reports send on every call and carry a caller-chosen type code
 * from the TYPE_ constants.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.SafeCollector
import kotlin.jvm.JvmStatic

class ReportUtils {
    companion object {
        /**
         * Event names passed to OmegaSDK.trackEvent; they stay private, so callers choose an event
         * only through the method they call.
         */
        private const val hook_io_thread_error = "tech_hook_io_thread_error"
        private const val tech_hook_io_thread_init_error = "tech_hook_io_thread_init_error"
        private const val hook_io_thread_msg = "tech_hook_io_thread_msg"
        private const val tech_thread_suspend_abort_hook = "tech_thread_suspend_abort_hook"

        /**
         * Type codes meant for reportTIHookMsg.
         */
        const val TYPE_TI_HOOK_INIT_CHECK = "0"
        const val TYPE_TI_HOOK_NO_START_ERROR = "1"
        const val TYPE_TI_HOOK_START_ERROR = "2"
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "3"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "4"

        /**
         * Type codes meant for reportThreadSuspendAbortHook. They reuse the values "0" to "2" from
         * the group above, so only the event name tells the two groups apart.
         */
        const val TYPE_ABORT_HOOK_TIME_OUT = "0"
        const val TYPE_ABORT_HOOK_ERROR = "1"
        const val TYPE_ABORT_HOOK_INIT = "2"

        @JvmStatic
        fun reportHookError(allow: Boolean) {
            // A flag kept in storage lets this event be sent at most once, whatever the value of
            // allow.
            var isReported =
                Storage.getStorageV1().getValue("is_reported", false)
            if (isReported) {
                return
            }
            val map = HashMap<String, Any>()
            map["allow"] = allow
            map["sdk_ver"] = "0.1.9"
            map["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_error, map)
            // The flag is written only after trackEvent returns, so a call that throws before this
            // line leaves the event unreported and able to be sent again.
            Storage.getStorageV1().putValue("is_reported", true)
        }

        @JvmStatic
        fun reportInitError() {
            // This uses a different key from reportHookError, so each of the two events is limited
            // to one send independently.
            var isReported =
                Storage.getStorageV1().getValue("is_init_reported", false)
            if (isReported) {
                return
            }
            val map = HashMap<String, Any>()
            map["sdk_ver"] = "0.1.9"
            map["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(tech_hook_io_thread_init_error, map)
            Storage.getStorageV1().putValue("is_init_reported", true)
        }

        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            // There is no stored flag here, so repeated calls send repeated events.
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_msg, map)
        }


        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            // This also sends on every call; type is expected to be one of the TYPE_ABORT_HOOK
            // codes.
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(tech_thread_suspend_abort_hook, map)
        }
    }

}
