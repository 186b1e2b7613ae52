package com.didi.casper.core.base.protocol

/**
 * Tells the engine when the app goes to the foreground (true) or background (false).
 */
interface CACasperAppStateChangedHandlerProtocol {
    fun registerAppStateChangedListener(changed: (foreground: Boolean) -> Unit)

    /**
     * Takes back a listener that was given to registerAppStateChangedListener.
     */
    fun unRegisterAppStateChangedListener(changed: (foreground: Boolean) -> Unit)
}
