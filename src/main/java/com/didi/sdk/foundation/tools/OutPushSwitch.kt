package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.tools.utils.resources.appContext

/**
 * Whether pushes may be shown outside the app: the user has not turned the app's notifications off.
 */
object OutPushSwitch {

    /**
     * Reads only the app-wide switch. A single channel turned off still counts as allowed.
     */
    @JvmStatic
    fun isAllowOutPush(): Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
}
