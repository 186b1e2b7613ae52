/*
 * Runnable singleton passing the manager, its application and its build block to
 * Builder.applyBuilder each run.
 */
package com.didi.sdk.business.core.broadorder.actions

import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

object ApplyBuilderTask:Runnable{
    override fun run() {
        BroadOrderManager.Builder.applyBuilder(BroadOrderManager, BroadOrderManager.getApplication(), BroadOrderManager.getBuildBlock())
    }
}
