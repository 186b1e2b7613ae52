/*
 * Wraps one side-effecting unit of work, given as a Kotlin lambda or a Runnable. realRun invokes
 * whichever one the constructor stored.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.utils.LogUtil.e

class Job {

    private val job: Runnable?
    private val task: (() -> Unit)?
    constructor(job: () -> Unit) {
        this.task = job
        this.job = null
    }
    constructor(job: Runnable) {
        this.job = job
        this.task = null
    }

    /**
     * If both fields or neither are set, this only logs an error and does not throw.
     */
    internal fun realRun() {
        if(job == null && task != null ) {
            task.invoke()
        }else if(job != null && task == null) {
            job.run()
        }else {
            "you must set job or task.".e()
        }
    }
}
