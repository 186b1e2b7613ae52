/*
 * Closes a nullable Closeable, ignoring any Throwable, and returns the same receiver.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly(): Closeable?{
    try {
        this?.close()
    }catch (ignored: Throwable){
    }
    return this
}
