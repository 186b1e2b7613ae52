package com.didi.sdk.tools.utils.resources

import android.content.Context
import android.content.res.Resources

/**
 * Must be set through setupAppContext before any resource extension is read, or access throws
 * UninitializedPropertyAccessException.
 */
lateinit var appContext: Context

lateinit var appResource: Resources

/** Keeps the given context and its resources for later lookups. */
fun setupAppContext(context: Context) {
    appContext = context
    appResource = appContext.resources
}
