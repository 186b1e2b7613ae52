package com.didi.sdk.business.core.broadorder.actions

object ApplyBuilderTask:Runnable{
    override fun run() {
        // Passes BroadOrderManager itself as the target along with its stored build block.
        BroadOrderManager.Builder.applyBuilder(BroadOrderManager, BroadOrderManager.getApplication(), BroadOrderManager.getBuildBlock())
    }
}
