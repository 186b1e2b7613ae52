/*
 * Runnable singleton calling the manager's buildConfig with its application and app builder, both
 * read at run time.
 */
package com.didi.sdk.business.core.broadorder.actions

import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

object BuildConfigTask:Runnable{
    override fun run() {
        BroadOrderManager.buildConfig(BroadOrderManager.getApplication(), BroadOrderManager.getAppBuilder())
    }
}
