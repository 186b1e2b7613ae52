package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * The driver's online state as web pages reach it.
 */
class BizOnlineService : WebServiceInitConfig.OnlineService
