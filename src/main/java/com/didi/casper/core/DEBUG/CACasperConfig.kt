package com.didi.casper.core.DEBUG

/**
 * The engine's config class, under the name that libdynamic imports it by.
 */
typealias CACasperConfig = com.didi.casper.core.config.CACasperConfig
