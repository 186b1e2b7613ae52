package com.didi.casper.core.base.protocol

/**
 * The protocol the app's host handler is registered under.
 */
interface CasperProtocol
