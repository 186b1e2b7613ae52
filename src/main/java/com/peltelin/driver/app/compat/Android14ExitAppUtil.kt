/*
 * Ends the process on an activity destroy when the user has been in the app long enough and
 * BaseRawActivity.getTopActivity() returns null. A remote toggle and an Android API level gate
 * this. entryAppHome records the entry time and registers this object for lifecycle callbacks.
 * After that, only onActivityDestroyed acts, and it asks getKillProcessMinTime for a threshold,
 * where -1 means cancel. Until entryAppHome runs, the zero timestamp cancels every check.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock

import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.view.BaseRawActivity

import kotlin.jvm.JvmStatic

object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {

    /**
     * 默认要求的最低系统 API 级别
     */
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34

    /**
     * 进入 app 的时间点 (elapsedRealtime)
     */
    private var entryAppTimePoint: Long = 0L

    /**
     * 注册杀进程检测
     */
    @JvmStatic
    fun entryAppHome(app: Application) {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. Calling
        // this again restarts the window.
        entryAppTimePoint = SystemClock.elapsedRealtime()

        // Unregistering first stops repeated calls from registering this object twice, which would
        // run each callback twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        BusinessLogger.getInstance().log("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        BusinessLogger.getInstance().log("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        BusinessLogger.getInstance().log("onActivityDestroyed ${activity.javaClass.simpleName}")

        // 熄屏不检查杀进程及闪退日志
        val appStateService = AppStateService.getInstance()
        // The check is skipped while the screen is off.
        if (appStateService.isScreenOff()) {
            return
        }

        // Zero means entryAppHome has not run yet.
        if (entryAppTimePoint <= 0L) {
            BusinessLogger.getInstance().log("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
            return
        }

        // 单位 ms
        val killProcessMinTime = getKillProcessMinTime()
        if (killProcessMinTime <= 0L) {
            BusinessLogger.getInstance().log("ProcessKillDetectTask", "cancel for illegal killProcessMinTime ($killProcessMinTime)")
            return
        }

        // Example: entry at 10000 ms with min_time 2000. A destroy at 11500 gives 1500 and
        // cancels, while one at 12500 gives 2500 and goes on to the top-activity check.
        val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
        if (curEntryAppTime > killProcessMinTime) {
            // 没有前台 Activity 时结束进程
            if (BaseRawActivity.getTopActivity() == null) {
                BusinessLogger.getInstance().log("ProcessKillDetectTask", "run ~ topActivity is null")
                // killProcess is followed by System.exit(0) as a second way to end the process.
                Process.killProcess(Process.myPid())
                System.exit(0)
            }
        } else {
            BusinessLogger.getInstance().log("ProcessKillDetectTask", "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)")
        }
    }

    /**
     * Returns the threshold in ms, or -1 when the toggle is off, the experiment is null, or
     * SDK_INT is below api_level. min_time defaults to 2000.
     */
    private fun getKillProcessMinTime(): Long {
        val abSwitch = ToggleServiceProvider.getInstance().getToggle("kfdriver_auto_kill_process")

        if (!abSwitch.allow()) {
            BusinessLogger.getInstance().log("ProcessKillDetectTask", "toggle disallow")
            return -1
        }

        val experiment = abSwitch.getExperiment()
        if (experiment == null) {
            BusinessLogger.getInstance().log("ProcessKillDetectTask", "experiment is null")
            return -1
        }

        // The remote api_level overrides 34. For example, api_level 33 lets an SDK 33 device
        // continue.
        val needSystemApiLevel: Int = experiment.getParam("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)

        if (Build.VERSION.SDK_INT < needSystemApiLevel) {
            BusinessLogger.getInstance().log("ProcessKillDetectTask", "sys api-level($needSystemApiLevel) version")
            return -1
        }

        return experiment.getParam("min_time", 2000).toLong()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
