/*
 * Runnable singleton passing the manager, its application and its build config to
 * Builder.applyAppBuilder each run.
 */
package com.didi.sdk.business.core.broadorder.actions

import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

object BuildAppTask:Runnable{
    override fun run() {
        BroadOrderManager.Builder.applyAppBuilder(BroadOrderManager, BroadOrderManager.getApplication(), BroadOrderManager.getBuildConfig())
    }
}
