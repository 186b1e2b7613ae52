/*
 * Defines three integer mode constants whose numeric values do not follow declaration order.
 */
package com.didi.speech.res.consts

object SpeechResMode {
    /**默认模式*/
    const val MODE_DEFAULT = 0
    /**延迟模式*/
    const val MODE_LAZY = 2

    /**启动时加载模式*/
    const val MODE_LAUNCH = 1
}
