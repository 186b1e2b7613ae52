package com.didi.speech.res.log

import com.didichuxing.apollo.sdk.Apollo

/**
 * The speech-resource module's reader of remote config: whether a toggle is on, and its params,
 * which read as their defaults while the toggle is off.
 */
object ApolloUtil {

    /**
     * Both overloads read the param only while the toggle is on, so an off toggle always gives
     * defaultValue.
     */
    @JvmStatic
    fun getConfig(name: String): Boolean = Apollo.getToggle(name).allow()

    @JvmStatic
    fun getConfig(name: String, key: String, defaultValue: Int): Int {
        val toggle = Apollo.getToggle(name)
        return if (toggle.allow()) toggle.experiment.getParam(key, defaultValue) else defaultValue
    }

    @JvmStatic
    fun getConfig(name: String, key: String, defaultValue: String): String {
        val toggle = Apollo.getToggle(name)
        return if (toggle.allow()) toggle.experiment.getParam(key, defaultValue) else defaultValue
    }
}
