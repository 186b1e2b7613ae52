/*
 * Tracks the activities of an application through Android lifecycle callbacks and reports whether
 * the app is in the background. Each callback stores or removes an entry keyed by the activity's
 * hashCode, with the value "class name|callback name". It then passes the whole table and a
 * freshly computed background flag to each registered observer. Nothing is tracked until init
 * runs, and unregisterObserver detaches the callbacks for every observer at once.
 */
package com.lorretro.libdynamic.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray

object ActivityLifecycleManager {
    const val CREATE = "onActivityCreated"
    const val  STARTED = "onActivityStarted"
    const val  RESUMED = "onActivityResumed"
    const val  PAUSED = "onActivityPaused"
    const val  STOPPED = "onActivityStopped"
    const val  SAVE = "onActivitySaveInstanceState"

    private val stack = SparseArray<String>()

    private val observers = mutableListOf<OnBackgroundObserver>()

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                pushItem(activity.hashCode(), activity::class.java.name, CREATE)
            }

            override fun onActivityStarted(activity: Activity) {
                changeItem(activity.hashCode(), activity::class.java.name, STARTED)
            }

            override fun onActivityResumed(activity: Activity) {
                changeItem(activity.hashCode(), activity::class.java.name, RESUMED)
            }

            override fun onActivityPaused(activity: Activity) {
                // A finishing page keeps its last state, such as resumed, so it holds the app in
                // the foreground until its entry is removed on destroy.
                if (!activity.isFinishing) {//正在结束的页面不更新状态
                    changeItem(activity.hashCode(), activity::class.java.name, PAUSED)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (!activity.isFinishing) {//正在结束的页面不更新状态
                    changeItem(activity.hashCode(), activity::class.java.name, STOPPED)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // Saving state comes after stop and leaves the page's state as it was, so a
                // stopped page still counts as background.
            }

            override fun onActivityDestroyed(activity: Activity) {
                removeItem(activity.hashCode(), activity::class.java.name)
            }
        }

    private fun pushItem(code: Int, name: String, action: String) {
        // For example "MainActivity|onActivityStopped"; isBackground relies on the state being the
        // suffix.
        val entry = "$name|$action"
        // put overwrites an existing key, so each activity instance has one entry holding only its
        // latest state.
        stack.put(code, entry)
        observers.forEach {
            // Observers receive the same SparseArray this object keeps changing, not a snapshot.
            it.onActivityChanged(stack,isBackground())
        }
    }

    private fun changeItem(code: Int, name: String, action: String) {
        // Because put also inserts missing keys, an activity created before init appears on its
        // first start or resume.
        pushItem(code, name, action)
    }

    private fun removeItem(code: Int, name: String) {
        stack.remove(code)
        observers.forEach {
            it.onActivityChanged(stack,isBackground())
        }
    }

    fun init(application: Application, observer: OnBackgroundObserver? = null) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        observer?.let { registerObserver(it) }
    }

    /**
     * 是否处于后台
     * 有页面且所有页面最近状态均为 stopped 时视为后台
     */
    private fun isBackground(): Boolean {
        // An empty table gives false. With one STOPPED and one PAUSED entry, the loop reaches the
        // PAUSED entry and returns false.
        var hasStopped = stack.size() != 0
        for (i in 0 until stack.size()) {
            val code = stack.keyAt(i)
            val name = stack[code]
            if (!name.endsWith(STOPPED)) {
                hasStopped = false
                break
            }
        }
        return hasStopped
    }

    private fun registerObserver(observer: OnBackgroundObserver) {
        // The same observer added twice is kept once, so it is notified once per change.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun unregisterObserver(application:Application,observer: OnBackgroundObserver? = null) {
        // Lifecycle events stop reaching all observers here, even those left in the list.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        observer?.let { observers.remove(it) }
    }
}
