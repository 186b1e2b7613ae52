/*
 * Sets the package name and omega host on Prism before calling Prism.init, so both are already in
 * place when initialization runs.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.RequestEnvService
import com.garvilix.prism.tool.Prism

object PrismInitHelper {
    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.packageName)
        Prism.setOmegaHost(RequestEnvService.getInstance().omegaHost)
        Prism.init(app)
    }
}
