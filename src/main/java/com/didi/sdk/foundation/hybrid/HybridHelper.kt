package com.didi.sdk.foundation.hybrid

import android.app.Activity
import android.os.Build
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import org.json.JSONObject

/**
 * What web pages and dynamic cards learn of the driver and of the phone.
 */
object HybridHelper {

    /**
     * The signed-in driver (empty values before sign-in); the page's params ask for nothing more.
     */
    @JvmStatic
    fun getUserInfo(params: JSONObject?): Map<String, Any?>? {
        // The same four keys come back every time, so a page can read them without checking which
        // exist.
        val driver = DriverInfoService.getInstance()
        return mapOf(
            "uid" to driver.uid,
            "driver_id" to driver.driverId,
            "phone" to driver.phone,
            "token" to driver.token
        )
    }

    /**
     * The phone, the app and the screen the activity shows on.
     */
    @JvmStatic
    fun getSystemInfo(activity: Activity, params: JSONObject?): Map<String, Any?>? {
        // Sizes are pixels from the activity's current display metrics, so they follow its
        // orientation. density is the dp-to-px factor, e.g. 2.0 makes 100 dp 200 px.
        val metrics = activity.resources.displayMetrics
        return mapOf(
            "os" to "android",
            "os_version" to Build.VERSION.RELEASE,
            "model" to Build.MODEL,
            "app_version" to AppInfoService.getInstance().versionInfo,
            "screen_width" to metrics.widthPixels,
            "screen_height" to metrics.heightPixels,
            "density" to metrics.density
        )
    }
}
