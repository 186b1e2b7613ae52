package com.didi.sdk.business.core.carstatus.api

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The driver's online state: changing it tells every listener (going online is a start-off, going offline an
 * end-off).
 */
interface OnlineStateBusinessServiceProvider {

    fun isOnline(): Boolean

    fun changeState(params: StateParams)

    fun addListener(listener: OnlineStateListener)

    interface OnlineStateListener {
        fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?)

        fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?)
    }

    /** A change of state: online or not, whether the driver asked for it, and its extras. */
    class StateParams(val online: Boolean, val triggeredBySetOnline: Boolean, val extras: Bundle?) {
        companion object {
            /** Offline, forced by the app rather than asked for by the driver. */
            @JvmStatic
            fun offline() = StateParams(false, false, null)
        }
    }

    companion object {
        @JvmStatic
        fun provide(): OnlineStateBusinessServiceProvider = StateHolder()
    }

    private class StateHolder : OnlineStateBusinessServiceProvider {
        @Volatile
        private var online = false
        private val listeners = CopyOnWriteArrayList<OnlineStateListener>()

        override fun isOnline() = online

        override fun changeState(params: StateParams) {
            if (params.online == online) return
            online = params.online
            listeners.forEach {
                if (online) it.onStartOff(params.triggeredBySetOnline, params.extras)
                else it.onEndOff(params.triggeredBySetOnline, params.extras)
            }
        }

        override fun addListener(listener: OnlineStateListener) {
            listeners.addIfAbsent(listener)
        }
    }
}
