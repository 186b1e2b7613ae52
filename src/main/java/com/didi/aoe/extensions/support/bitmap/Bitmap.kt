/*
 * Reports a bitmap's memory size, using allocationByteCount on KitKat and later, otherwise
 * byteCount.
 */
package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import android.os.Build

fun Bitmap.getCompatAllocationByteCount() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	allocationByteCount else byteCount
