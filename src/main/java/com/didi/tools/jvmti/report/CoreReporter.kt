/*
 * Sends tracking events through Omega under either a caller-given key or the fixed APM key. It
 * also exposes string constants for building the reported maps.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {
    private const val REPORT_KEY = "tech_jvmti_apm"
    const val INFO = "info"
    const val ENABLE = "enable"
    const val DISABLE = "disable"
    const val ERROR = "error"

    const val JVMTI_STATE = "jvmti_state"

    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"

    override fun report(key: String, info: Map<String, Any>) {
        // The key and map go to Omega unchanged.
        Omega.trackEvent(key, info);
    }

    // Reports the given values under the APM event key.
    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }
}
