/*
 * Keeps one ViewExposeTask per View, keyed by the view's hashCode, and lets callers register, look
 * up, start, stop and unregister those tasks. init installs an activity listener that stops and
 * drops every task whose view belongs to an activity that is stopping while finishing or
 * destroyed, or is destroyed. The map is shared by all calls. start and stop do nothing for a view
 * that has not been registered.
 */
package net.kd.libraryviewexpose

import android.app.Activity
import android.app.Application
import android.view.View

import net.kd.baseutils.manager.ActivityManager
import net.kd.baseutils.utils.ActivityUtils
import net.kd.libraryviewexpose.bean.ViewExposeConfig
import net.kd.libraryviewexpose.task.ViewExposeTask

object ViewExposeManager {

    /**
     * The key is View.hashCode(), so a view is found again only if its hash is unchanged between
     * register and later calls.
     */
    private val viewExposeTasks = hashMapOf<Int, ViewExposeTask>()

    fun init(application: Application) {
        ActivityManager.setLisiener(this, object : ActivityManager.SimpleActivityListener() {

            override fun stoped(activity: Activity?, scope: Int) {
                super.stoped(activity, scope)
                // Removing tasks at stop time, while the activity is finishing, releases them
                // before destroy. The later destoryed call then finds no matching entries and
                // leaves the map unchanged.
                if (null != activity && activity.isFinishing || null != activity && activity.isDestroyed) {
                    removeTask(activity)
                }
            }

            override fun destoryed(activity: Activity?, scope: Int) {
                super.destoryed(activity, scope)
                removeTask(activity)
            }
        })
    }

    private fun removeTask(activity: Activity?) {
        if (null == activity) {
            return
        }
        // An explicit iterator is used so entries can be removed during the loop without a
        // ConcurrentModificationException from the HashMap.
        val iterator = viewExposeTasks.entries.iterator()
        while (iterator.hasNext()) {
            val stub = iterator.next().value
            // Compares against the activity that ActivityUtils.getActivity resolves from the
            // task's view.
            if (activity == ActivityUtils.getActivity(stub.view)) {
                stub.stop()
                iterator.remove()
            }
        }
    }

    fun get(v: View?): ViewExposeTask? {
        if (null == v) {
            return null
        }
        return viewExposeTasks[v.hashCode()]
    }

    fun register(v: View?, vararg config: ViewExposeConfig): ViewExposeTask? {
        if (null == v) {
            return null
        }
        // Reuses an existing task for the same hash instead of creating a second one. Only
        // config[0] is applied and extra configs are ignored. With no config, the task keeps
        // whatever it already had.
        val task = viewExposeTasks[v.hashCode()] ?: ViewExposeTask(v)
        if (config.isNotEmpty()) {
            task.setConfig(config[0])
        }
        viewExposeTasks[v.hashCode()] = task
        return task
    }

    fun start(v: View?) {
        if (null == v) {
            return
        }
        val viewExposeTask = viewExposeTasks[v.hashCode()]
        viewExposeTask?.start()
    }

    fun stop(v: View?) {
        if (null == v) {
            return
        }
        val viewExposeTask = viewExposeTasks[v.hashCode()]
        viewExposeTask?.stop()
    }

    fun unregister(v: View?) {
        if (null == v) {
            return
        }
        val viewExposeTask = viewExposeTasks[v.hashCode()]
        // onClear runs before the entry is removed, so the task is cleared even though the manager
        // forgets it.
        viewExposeTask?.onClear()
        viewExposeTasks.remove(v.hashCode())
    }

    fun contain(v: View?): Boolean {
        if (null == v) {
            return false
        }
        return viewExposeTasks.containsKey(v.hashCode())
    }
}
