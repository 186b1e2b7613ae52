package com.didi.speech.res.config

/**
 * Mutable, so the fallback resource list can be replaced at runtime.
 */
object SpeechResDefaultConfig {
    private const val DEFAULT_RES_LIST = ""
    var defaultResListConfig = DEFAULT_RES_LIST
}
