package com.didi.sdk.business.core.carstatus.api

/**
 * Changes the driver's online state through the installed online-state provider; without one there is no state
 * to change.
 */
class OnlineStateService private constructor() {

    fun changeState(params: OnlineStateBusinessServiceProvider.StateParams) {
        // Changes the state directly, without asking the server; with no provider it does nothing.
        OnlineStateBusinessService.getInstance().getService()?.changeState(params)
    }

    companion object {
        private val INSTANCE = OnlineStateService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
