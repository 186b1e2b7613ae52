/*
 * Wraps one value-returning unit of work, given as a Kotlin lambda or a Callable. realCall later
 * runs whichever one the constructor stored.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.utils.LogUtil.e
import java.util.concurrent.Callable

class Call<T> {
    private val job: Callable<T>?
    private val task: (() -> T)?
    constructor(job: () -> T) {
        this.task = job
        this.job = null
    }
    constructor(job: Callable<T>) {
        this.job = job
        this.task = null
    }

    /**
     * The constructor fills exactly one field, which picks the branch. If that check fails,
     * realCall logs an error and returns null instead of throwing.
     */
    internal fun realCall(): T? {
        return if(job == null && task != null ) {
            task.invoke()
        }else if(job != null && task == null) {
            job.call()
        }else {
            "you must set job or task on Call.".e()
            null
        }
    }
}
