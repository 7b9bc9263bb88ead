/*
 * Tracks the application's activities through one registered
 * Application.ActivityLifecycleCallbacks and forwards each lifecycle event to listeners held in a
 * string-keyed map. init() must run first: it clears the listeners, reads the current Application
 * and registers the callbacks. Two counters shared by the callbacks produce the derived events:
 * activityCount (created minus destroyed) gives launch and exit, and stopActivityCount (started
 * minus stopped) gives foreground and background. Each created activity is also handed to
 * ActivityUtils, and with auto-clear on, older duplicate instances in each task beyond a RAM- or
 * annotation-based limit are finished.
 */
package net.kd.baseutils.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import net.kd.baselog.LogUtils
import net.kd.baseutils.annotation.AutoClearActivity
import net.kd.baseutils.utils.ActivityUtils
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseutils.utils.DeviceUtils
import net.kd.baseutils.utils.DialogUtils
import net.kd.baseutils.utils.ResUtils

/**
 * <br></br>描述：Activity管理类，用来监听activity的生命周期，同时根据需要可以返回activity的运行数量
 */
object ActivityManager {
    /**
     * Application used for the RAM query and for restartApp; init() reads it again so it matches
     * the current start.
     */
    private var mContext: Application? = ApplicationManager.getApplication()
    /**
     * Listeners keyed by the owner's hashCode string; the callbacks iterate this map in key order
     * on every event.
     */
    private var mListeners: ArrayMap<String, ActivityListener>? = ArrayMap<String, ActivityListener>()
    private var mPacageName: String? = "net.kdnet.club"
    /**
     * Activities created but not yet destroyed; 0 before the first creation and again after the
     * last destruction.
     */
    var activityCount = 0
    /**
     * Activities started but not yet stopped; despite the name, a value above 0 means some
     * activity is visible.
     */
    var stopActivityCount = 0
    /**
     * Class of the most recently started activity, read by isTopActivity.
     */
    var topActivityClass: Class<*>? = null
    /**
     * When true, onActivityCreated runs clearRepeatActivity after recording the new activity.
     */
    var mAutoClearActivity = false
    /**
     * When 1, only activities whose class carries AutoClearActivity are counted for clearing; any
     * other value counts all except launch and main activities.
     */
    private var mAutoClearActivityRule = 0
    @JvmStatic
    fun init(): ActivityManager {
        return init(false)
    }

    @JvmStatic
    fun init(autoClearActivity: Boolean): ActivityManager {
        // Set before registering so the very first onActivityCreated already sees the chosen mode.
        mAutoClearActivity = autoClearActivity
        removeListenerAll()
        // The application of the current start (a host that starts the application more than once
        // in one process, as Robolectric does for each test, has a new one each time).
        mContext = ApplicationManager.getApplication()
        // Each lifecycle event of the application's activities is now routed into the callbacks
        // object below.
        mContext?.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        return this
    }

    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                LogUtils.d("base-utils", "activity=$activity")
                // Captured before the increment so launch fires only for the activity that takes
                // the count from 0 to 1.
                val first = activityCount == 0
                activityCount++
                for (key in getListeners<ActivityListener>().keys) {
                    getListeners<ActivityListener>()[key]?.created(activity, activityCount)
                    // SimpleActivityListener2 receives both overloads: the two-argument one above
                    // and the one carrying the saved-state Bundle.
                    if (getListeners<ActivityListener>()[key] is SimpleActivityListener2) {
                        (getListeners<ActivityListener>()[key] as SimpleActivityListener2).created(
                            activity,
                            activityCount,
                            savedInstanceState
                        )
                    }
                    if (first) {
                        getListeners<ActivityListener>()[key]?.launch(activity, activityCount)
                    }
                }
                // Registered with ActivityUtils before clearing, so the new activity is part of
                // the task lists that clearRepeatActivity scans.
                ActivityUtils.add(activity)
                ActivityUtils.setCurrent(activity)
                if (mAutoClearActivity) {
                    clearRepeatActivity(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Previous value kept so isGoToForeground can detect the 0 to 1 step; with one
                // listener or many, foreground fires once per such step per listener.
                val preCount = stopActivityCount
                stopActivityCount++
                topActivityClass = activity.javaClass

                ResUtils.listenerNavigationBarUsed(activity)
                for (key in getListeners<ActivityListener>().keys) {
                    getListeners<ActivityListener>()[key]?.started(activity, activityCount)
                    if (isGoToForeground(preCount, stopActivityCount)) {
                        getListeners<ActivityListener>()[key]?.foreground(activity, activityCount)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                for (key in getListeners<ActivityListener>().keys) {
                    getListeners<ActivityListener>()[key]?.resumed(activity, activityCount)
                }

                // The resumed activity becomes the current one, overriding what onActivityCreated
                // set.
                ActivityUtils.setCurrentActivity(activity)
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
                for (key in getListeners<ActivityListener>().keys) {
                    getListeners<ActivityListener>()[key]?.saveInstance(activity, activityCount)
                    if (getListeners<ActivityListener>()[key] is SimpleActivityListener2) {
                        (getListeners<ActivityListener>()[key] as SimpleActivityListener2).saveInstance(
                            activity,
                            activityCount,
                            outState
                        )
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                for (key in getListeners<ActivityListener>().keys) {
                    getListeners<ActivityListener>()[key]?.paused(activity, activityCount)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // A step from 1 to 0 means no activity is visible, which is reported as
                // background.
                val preCount = stopActivityCount
                stopActivityCount--
                for (key in getListeners<ActivityListener>().keys) {
                    getListeners<ActivityListener>()[key]?.stoped(activity, activityCount)
                    if (isGoToBackground(preCount, stopActivityCount)) {
                        getListeners<ActivityListener>()[key]?.background(activity, activityCount)
                    }
                }
                // A finishing activity releases its ISManager registration, dialogs and keyboard
                // listener here already; onActivityDestroyed repeats the same release.
                if (activity.isFinishing || activity.isDestroyed) {
                    ISManager.unregister(activity)
                    DialogUtils.remove(activity)
                    ResUtils.removeListenerKeyBordUsed(activity.window)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Decremented before notifying, so listeners see the remaining count and exit
                // fires when it reaches 0 (isExit).
                activityCount--
                for (key in getListeners<ActivityListener>().keys) {
                    getListeners<ActivityListener>()[key]?.destoryed(activity, activityCount)
                    if (isExit) {
                        getListeners<ActivityListener>()[key]?.exit(activity, activityCount)
                    }
                }
                ActivityUtils.remove(activity)
                DialogUtils.remove(activity)
                ISManager.unregister(activity)
                ResUtils.removeListenerKeyBordUsed(activity.window)
            }
        }

    /**
     * Stores the rule that isNotContainAnnotationActivity reads; returns this for chaining after
     * init.
     */
    fun setAutoClearActivityRule(autoClearActivityRule: Int): ActivityManager {
        ActivityManager.mAutoClearActivityRule = autoClearActivityRule
        return this
    }

    @JvmStatic
    val context: Application?
        get() = mContext

    @Deprecated("已过时，请使用putListener()")
    @JvmStatic
    fun setLisiener(owner: Any, listener: ActivityListener) {
        // Same keying as putListener: a second call with the same owner replaces its earlier
        // listener.
        getListeners<ActivityListener>()[owner.hashCode().toString()] = listener
    }

    @JvmStatic
    fun putListener(owner: Any, listener: ActivityListener) {
        // Owners whose hashCode values are equal share one key, so the later listener replaces the
        // earlier.
        getListeners<ActivityListener>()[owner.hashCode().toString()] = listener
    }

    @JvmStatic
    fun <T : ActivityListener?> getListeners(): ArrayMap<String, T> {
        // Unchecked cast of the shared map; if the field were null, a new empty map is returned
        // instead and is not stored.
        return if (mListeners == null) ArrayMap<String, T>() else mListeners as ArrayMap<String, T>
    }

    @JvmStatic
    fun removeListenerAll() {
        mListeners?.clear()
    }

    private fun removeListener(target: String?) {
        // Keys are copied first so the map can be changed during the loop; only the first key
        // containing target is removed, and a null target is matched against a fixed placeholder.
        val keys: List<String> = ArrayList(getListeners<ActivityListener>().keys)
        val size = keys.size
        for (i in 0 until size) {
            if (keys[i] != null && keys[i].contains(target ?: "$\$\$")) {
                getListeners<ActivityListener>().remove(keys[i])
                break
            }
        }
    }

    @JvmStatic
    fun removeListener(listener: ActivityListener?) {
        for (key in getListeners<ActivityListener>().keys) {
            // Compared by equals on the stored value; the loop stops right after the removal, so
            // only the first matching entry goes.
            if (key != null && getListeners<ActivityListener>()[key] == listener) {
                getListeners<ActivityListener>().remove(key)
                break
            }
        }
    }

    @JvmStatic
    fun setPageName(name: String?): ActivityManager {
        mPacageName = name
        return this
    }

    @JvmStatic
    fun isForeground(): Boolean {
        // True while at least one activity is between onActivityStarted and onActivityStopped.
        return stopActivityCount > 0
    }

    @JvmStatic
    val isExit: Boolean
        get() = activityCount <= 0

    @Deprecated("请使用ActivityUtils.isCurrentTop()代替")
    @JvmStatic
    fun isTopActivity(clazz: Class<*>?): Boolean {
        // Prefix match on class names; before any activity has started the prefix is empty and the
        // result is true.
        return (clazz?.name ?: "").startsWith(topActivityClass?.name ?: "")
    }

    @JvmStatic
    fun restartApp() {
        // Without a package name nothing happens; with no launch intent for the package, the call
        // also does nothing.
        val launcherPackageName = mPacageName ?: return
        val restartIntent =
            mContext?.packageManager?.getLaunchIntentForPackage(launcherPackageName)
                ?.apply {
                    flags =
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
                }
        restartIntent?.let { mContext?.startActivity(it) }
    }

    @Synchronized
    private fun clearRepeatActivity(current: Activity) {
        // Finishes older instances of a repeated activity class in each task so at most limitCount
        // of them remain. Example: task [A, B, B, B, C], limit 2: B counts 3 > 2, startIndex is
        // the index of the first B (1), endIndex is the index of the second B, occurrence 3 - 2 =
        // 1 (2), so subList(1, 2) finishes only the oldest B.
        val ramLimitCount = calculateLimitCountByAvailRamSize()
        var limitCount = ramLimitCount
        LogUtils.d("base-utils", "autoClearActivityRule=$mAutoClearActivityRule")
        LogUtils.d("base-utils", "limitCount=$limitCount")
        var targetClass: Class<*>? = null
        val activities = HashMap<Class<*>, Int>()
        val taskArray = ActivityUtils.getTasks().values
        for (each in taskArray) {
            // Counts are per task, so the same class in two tasks is limited separately.
            activities.clear()
            for (activity in each) {
                var count = activities[activity.javaClass]
                if (count == null) {
                    count = 0
                }
                // Ignored activities are skipped after the lookup, so they never enter the map and
                // are never finished.
                if (isIgnoreClearActivity(activity)) continue
                if (count == 0) {
                    activities[activity.javaClass] = 1
                } else {
                    activities[activity.javaClass] = ++count
                }
            }
            LogUtils.d("base-utils", activities)
            for ((key, value) in activities) {
                // limitCount is recalculated for each class from the RAM-based limit, so an
                // annotated class does not change the limit applied to other classes.
                limitCount = calculateLimitCountByAnnotaion(ramLimitCount, key!!)
                // Only the first class over its limit is handled in a task per call; each creation
                // re-runs the check.
                if (value!! > limitCount) {
                    targetClass = key
                    break
                }
            }
            LogUtils.d("base-utils", targetClass)
            if (targetClass != null) {
                val count = activities[targetClass] ?: 0
                val startIndex = queryActivityIndexInTask(0, targetClass, each)
                val endIndex = queryActivityIndexInTask(count - limitCount, targetClass, each)
                LogUtils.d("base-utils", "activities=$each")
                LogUtils.d("base-utils", "activities=$each")
                LogUtils.d("base-utils", "startIndex=$startIndex-endIndex=$endIndex")
                // Negative indices mean the class was not found at that occurrence; the task is
                // then left untouched.
                if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) continue
                for (activity in each.subList(startIndex, endIndex)) {
                    activity.finish()
                }
            }
        }
    }

    private fun calculateLimitCountByAvailRamSize(): Int {
        var limitCount = 2
        // Without an Application the limit is 1000, which in practice disables clearing.
        val ctx = mContext ?: return 1000
        val availRam = DeviceUtils.getAvailRamSize(ctx)
        LogUtils.d("base-utils", "availRam=$availRam")
        // Thresholds are in bytes of available RAM. Example: 3 GiB is not below 2 GiB but is below
        // 4 GiB, so the limit is 4.
        if (availRam < 500 * 1024 * 1024) {
            limitCount = 1
        } else if (availRam < 2L * 1024 * 1024 * 1024) {
            limitCount = 2
        } else if (availRam < 4L * 1024 * 1024 * 1024) {
            limitCount = 4
        } else if (availRam < 6L * 1024 * 1024 * 1024) {
            limitCount = 6
        } else if (availRam < 8L * 1024 * 1024 * 1024) {
            limitCount = 8
        } else if (availRam < 12L * 1024 * 1024 * 1024) {
            limitCount = 10
        } else if (availRam < 16L * 1024 * 1024 * 1024) {
            limitCount = 12
        } else if (availRam >= 16L * 1024 * 1024 * 1024) {
            limitCount = 14
        }
        return limitCount
    }

    private fun calculateLimitCountByAnnotaion(limitCount: Int, activityClass: Class<*>): Int {
        var limitCount = limitCount
        if (isContainAnnotationActivity(activityClass)) {
            val activityLimitCount =
                activityClass.getAnnotation(AutoClearActivity::class.java).limitCount
            // The annotation's limit wins only if it is positive and below four times the RAM
            // limit. Example: RAM limit 2 accepts an annotation value of 5 (below 8) but ignores
            // 9, keeping 2.
            if (activityLimitCount > 0 && activityLimitCount < limitCount * 4) {
                limitCount = activityLimitCount
            }
        }
        return limitCount
    }

    private fun queryActivityIndexInTask(
        which: Int,
        targetActivity: Class<*>,
        activities: ArrayList<Activity>
    ): Int {
        // index counts all activities in the task, currentIndex only those of targetActivity;
        // which is the zero-based occurrence to find, and -1 means there is none.
        var index = 0
        var currentIndex = 0
        for (activity in activities) {
            if (targetActivity == activity.javaClass) {
                if (currentIndex == which) {
                    return index
                }
                currentIndex++
            }
            index++
        }
        return -1
    }

    private fun isIgnoreClearActivity(activity: Activity): Boolean {
        // Launch and main activities are never counted; under rule 1, unannotated classes are also
        // skipped.
        return ActivityUtils.isLaunch(activity) || ActivityUtils.isMain(activity) || isNotContainAnnotationActivity(
            activity
        )
    }

    private fun isNotContainAnnotationActivity(activity: Activity): Boolean {
        return mAutoClearActivityRule == 1 && !isContainAnnotationActivity(activity.javaClass)
    }

    private fun isContainAnnotationActivity(clazz: Class<*>): Boolean {
        return AnnotationUtils.containClass(clazz, AutoClearActivity::class.java)
    }

    @JvmStatic
    fun isGoToBackground(preCount: Int, nowCount: Int): Boolean {
        // Checks only the exact step from 1 to 0, so one stop among several visible activities
        // does not count as background.
        return preCount == 1 && nowCount == 0
    }

    @JvmStatic
    fun isGoToForeground(preCount: Int, nowCount: Int): Boolean {
        // Checks only the exact step from 0 to 1, the first start after everything was stopped or
        // at launch.
        return preCount == 0 && nowCount == 1
    }

    /**
     * <br></br>描述：所有Activity生命周期监听器
     */
    @Deprecated("已过时，请使用SimpleActivityListener")
    interface ActivityListener {
        /**
         * For every method here, count is activityCount (created minus destroyed), not the number
         * of started activities.
         */
        fun created(activity: Activity?, count: Int)
        fun started(activity: Activity?, count: Int)
        fun resumed(activity: Activity?, count: Int)
        fun paused(activity: Activity?, count: Int)
        fun stoped(activity: Activity?, count: Int)
        fun destoryed(activity: Activity?, count: Int)

        /**
         * 退到后台
         */
        fun background(activity: Activity?, count: Int)

        /**
         * 回到前台
         */
        fun foreground(activity: Activity?, count: Int)

        /**
         * 应用启动
         */
        fun launch(activity: Activity?, count: Int)

        /**
         * 应用退出
         */
        fun exit(activity: Activity?, count: Int)

        /**
         * 回调保存
         */
        fun saveInstance(activity: Activity?, count: Int)
    }

    /**
     * <br></br>描述：Activity生命周期监听（简单处理类）
     */
    @Deprecated("已过时，请使用SimpleActivityListener")
    abstract class SimpleActivityListener : ActivityListener {
        /**
         * Every method is an empty body, so a subclass overrides just the events it needs.
         */
        override fun created(activity: Activity?, count: Int) {}
        override fun started(activity: Activity?, count: Int) {}
        override fun resumed(activity: Activity?, count: Int) {}
        override fun paused(activity: Activity?, count: Int) {}
        override fun stoped(activity: Activity?, count: Int) {}
        override fun destoryed(activity: Activity?, count: Int) {}
        override fun background(activity: Activity?, count: Int) {}
        override fun foreground(activity: Activity?, count: Int) {}
        override fun launch(activity: Activity?, count: Int) {}
        override fun exit(activity: Activity?, count: Int) {}
        override fun saveInstance(activity: Activity?, count: Int) {}
    }

    /**
     * Adds Bundle-carrying overloads of created and saveInstance; the manager calls them only
     * after an is-check, right after the two-argument forms.
     */
    abstract class SimpleActivityListener2 : ActivityListener {
        @Deprecated("已过时，请使用created(activity: Activity?, count: Int, savedInstanceState: Bundle?)")
        override fun created(activity: Activity?, count: Int) {
        }

        /**
         * Gets the same Bundle that onActivityCreated received, which is null on a fresh start.
         */
        open fun created(activity: Activity?, count: Int, savedInstanceState: Bundle?) {}
        override fun started(activity: Activity?, count: Int) {}
        override fun resumed(activity: Activity?, count: Int) {}
        override fun paused(activity: Activity?, count: Int) {}
        override fun stoped(activity: Activity?, count: Int) {}
        override fun destoryed(activity: Activity?, count: Int) {}
        override fun background(activity: Activity?, count: Int) {}
        override fun foreground(activity: Activity?, count: Int) {}
        override fun launch(activity: Activity?, count: Int) {}
        override fun exit(activity: Activity?, count: Int) {}
        @Deprecated("已过时，请使用saveInstance(activity: Activity?, count: Int, outState: Bundle?)")
        override fun saveInstance(activity: Activity?, count: Int) {
        }

        /**
         * Gets the Bundle the activity is saving to, so a listener can put its own state into it.
         */
        open fun saveInstance(activity: Activity?, count: Int, outState: Bundle?) {}
    }
}
