package com.didi.sdk.business.core.carstatus.api

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The online-state service the app reads: it forwards to the provider installed with [setService]. Before that
 * the driver counts as offline, and listeners added wait for the provider.
 */
class OnlineStateBusinessService private constructor() {

    @Volatile
    private var service: OnlineStateBusinessServiceProvider? = null
    private val waiting = CopyOnWriteArrayList<OnlineStateBusinessServiceProvider.OnlineStateListener>()

    fun setService(service: OnlineStateBusinessServiceProvider) {
        this.service = service
        waiting.forEach { service.addListener(it) }
        waiting.clear()
    }

    fun getService(): OnlineStateBusinessServiceProvider? = service

    fun isOnline(): Boolean = service?.isOnline() ?: false

    fun addListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener) {
        service?.addListener(listener) ?: waiting.addIfAbsent(listener)
    }

    companion object {
        private val INSTANCE = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
