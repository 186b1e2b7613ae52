package com.didi.casper.core.network

/**
 * Only a namespace for Adapter; the object itself keeps no state.
 */
object CasperNetwork {
    /**
     * The protocol the app's network handler is registered under.
     */
    interface Adapter
}
