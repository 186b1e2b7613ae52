package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.R
import com.didi.sdk.foundation.tools.ResourceUtils

/**
 * 通知设置失败提示
 */
internal val notificationSettingFailLambda: () -> Unit = {
    ToastHelper.getInstance().showError(
        ResourceUtils.getString(R.string.hh_home_notification_open_setting_fail_tip)
    )
}
