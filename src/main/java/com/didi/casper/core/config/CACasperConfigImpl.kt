package com.didi.casper.core.config

/**
 * The app's Casper settings: the host its cards come from.
 */
class CACasperConfigImpl(val host: String)
