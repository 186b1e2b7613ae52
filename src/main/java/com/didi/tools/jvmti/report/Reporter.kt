package com.didi.tools.jvmti.report

/**
 * Sends a map of values as an event under a key.
 */
interface Reporter {
    fun report(key: String, info: Map<String, Any>)
}
