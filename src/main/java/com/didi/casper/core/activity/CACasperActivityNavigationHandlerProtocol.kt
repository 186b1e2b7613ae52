/*
 * Defines what an activity navigation handler does: query activity info, push and pop pages, and
 * style the status bar. Every method has a default body, so implementers override only the calls
 * they support and the rest do nothing.
 */
package com.didi.casper.core.activity

import android.app.Activity
import com.didi.casper.core.base.protocol.CAResponseCallback

/**
 * 页面跳转操作handler
 */
interface CACasperActivityNavigationHandlerProtocol {

    /**
     * 查询Activity的相关信息
     */
    fun queryInfoForActivity(activity: Activity?): Map<String, Any?> {
        // Callers get an empty map, never null, when an implementer does not override this.
        return emptyMap()
    }

    /**
     * push一个新的页面
     */
    fun push(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {

    }

    /**
     * 退出当前页面
     */
    fun pop(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {

    }

    /**
     * 设置状态栏样式
     */
    fun setStatusBarStyle(activity: Activity? = null, style: String?) {

    }

    /**
     * 退出当前页面，返回到第一个页面
     */
    fun popToRoot(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {

    }

    /**
     * 设置状态栏背景亮色
     */
    fun setStatusBarBgLightning(activity: Activity?) {

    }
}
