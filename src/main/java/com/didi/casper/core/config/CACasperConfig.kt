package com.didi.casper.core.config

import android.app.Application

/**
 * What the Casper engine is started with: the application and the host settings of the app.
 */
class CACasperConfig(val application: Application?, val configImpl: CACasperConfigImpl)
