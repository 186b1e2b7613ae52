/*
 * Holds a mutable Casper host, feed extension map and optional HTTP delegate, which build copies
 * into a new instance.
 */
package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.net.DynamicNet

/**
 * Casper 配置：服务地址、Feed 扩展参数和可选的 HTTP 委托。
 */
class CasperConfig @JvmOverloads constructor(
    var casperHost: String,
    var casperFeedExtensions: MutableMap<String, Any?>? = LinkedHashMap(),
    var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null
) {

    /**
     * The returned config reuses the same extensions map reference, so changes to that map show up
     * in both instances.
     */
    fun build(): CasperConfig {
        return CasperConfig(casperHost, casperFeedExtensions, casperHttpDelegate)
    }
}
