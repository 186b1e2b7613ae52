/*
 * Lets callers replace how a KfLoadingDialog is built for a context and dim choice.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

/**
 * 创建KfLoadingDialog的工厂
 */
interface KfLoadingDialogFactory {

    fun create(context: Context,dimEnable: Boolean): KfLoadingDialog
}
