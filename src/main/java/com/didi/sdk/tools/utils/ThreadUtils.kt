package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Where work runs: post and postDelayed on the main thread, execute on a background pool, and a scheduler for
 * repeating work off the main thread.
 */
object ThreadUtils {

    private val main = Handler(Looper.getMainLooper())

    private val workers = Executors.newCachedThreadPool { r -> Thread(r, "thread-utils").apply { isDaemon = true } }

    @JvmStatic
    val scheduler: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "thread-utils-scheduler").apply { isDaemon = true } }

    @JvmStatic
    fun post(r: Runnable) {
        main.post(r)
    }

    @JvmStatic
    fun postDelayed(r: Runnable, delayMillis: Long) {
        main.postDelayed(r, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(r: Runnable) {
        main.removeCallbacks(r)
    }

    @JvmStatic
    fun execute(r: Runnable) {
        workers.execute(r)
    }
}
