/*
 * Decides whether a hook may run on this device. getSupportedAbis lists the device's ABIs,
 * versionCheck tests them against an SDK range and one required ABI, and permissionCheck adds the
 * HookConfig switch and a device-model block list on top.
 */
package com.didi.tools.jvmti.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.config.HookConfig
import com.didichuxing.security.safecollector.SafeCollector

fun getSupportedAbis(): Array<out String> {
    // Lollipop and later use SUPPORTED_ABIS when it is non-empty; otherwise the older CPU_ABI is
    // used, plus CPU_ABI2 only when that is set.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.isNotEmpty()) {
        Build.SUPPORTED_ABIS
    } else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    } else {
        arrayOf(Build.CPU_ABI)
    }
}

fun versionCheck(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val curSdkInt = Build.VERSION.SDK_INT
    // Both SDK bounds are inclusive, so minSdk 21 and maxSdk 28 accept 21 and 28; the ABI must
    // equal one listed string exactly.
    return curSdkInt in minSdk..maxSdk && requireAbi in getSupportedAbis()
}

// Passes only when the SDK range and ABI match, the hook is enabled and the device is not blocked.
fun permissionCheck(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    if (versionCheck(minSdk, maxSdk, requireAbi)) {
        if (HookConfig.isEnabled()) {
            val blockModels = HookConfig.getBlockModels()
            val model = SafeCollector.getDeviceModel(context)
            // The device model must match a blocked entry exactly to be refused.
            return !blockModels.contains(model)
        }
    }
    return false
}
