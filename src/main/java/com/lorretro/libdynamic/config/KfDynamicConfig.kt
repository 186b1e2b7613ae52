package com.lorretro.libdynamic.config

/**
 * The dynamic-card config under the name the app imports it by.
 */
typealias KfDynamicConfig = com.lorretro.libdynamic.KfDynamicConfig
