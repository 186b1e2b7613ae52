package com.didi.casper.core.base.protocol

/**
 * The app-state handler protocol under its short name, so a handler registered under either name
 * is found by the protocol.
 */
typealias AppStateProtocol = CACasperAppStateChangedHandlerProtocol
