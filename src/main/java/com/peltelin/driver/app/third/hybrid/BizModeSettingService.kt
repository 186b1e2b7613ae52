package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * The driver's mode settings as web pages reach them.
 */
class BizModeSettingService : WebServiceInitConfig.ModeSettingService
