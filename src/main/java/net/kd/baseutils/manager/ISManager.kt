/*
 * Rate-limits repeated actions by storing, per group object and per target in it, the last time an
 * action passed and the interval to wait. Groups and targets are keyed by hashCode, so objects
 * with equal hash codes share a slot. isIn and isOut may first register the target, then compare
 * the current time with the stored lastTime, moving it forward only when the action passes.
 */
package net.kd.baseutils.manager

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import net.kd.baseutils.bean.ISConfig
import net.kd.baseutils.bean.ISInfo
import net.kd.baseutils.utils.ActivityUtils

/**
 * 时间间隔管理
 */
object ISManager {
    /**
     * Default interval for targets registered without one; entries already created keep the
     * interval they were given.
     */
    private var config: ISConfig = ISConfig()
    /**
     * Outer key is the group's hash code, inner key the target's hash code.
     */
    private val isInfoGroupMap: HashMap<Int, HashMap<Int, ISInfo>> = HashMap()

    /**
     * 初始化时间间隔管理
     * @param config 初始化的配置
     */
    fun init(config: ISConfig) {
        this.config = config
    }

    /**
     * 判断目标的时间间隔是否在规定时间范围内
     * @param group 判断时间间隔目标归属的组
     * @param target 判断时间间隔的目标
     * @param intervals 时间间隔
     * @return true 在时间范围内;false 不在时间范围内，当前时间会更新目标的最新一次时间
     */
    fun isIn(group: Any, target: Any?, vararg intervals: Long): Boolean {
        return isIn(group, target, true, *intervals)
    }

    /**
     * 判断目标的时间间隔是否在规定范围类
     * @param group 判断时间间隔目标归属的组
     * @param target 要判断的目标
     * @param able 是否可以添加目标到组
     * @param intervals 时间间隔
     * @return true 在时间范围内;false 不在时间范围内，当前时间会更新目标的最新一次时间
     */
    fun isIn(group: Any, target: Any?, able: Boolean, vararg intervals: Long): Boolean {
        if (able) {
            register(group, target, *intervals)
        }
        // With able false, or when register skipped the target (null target, finishing Activity,
        // detached Fragment, unattached View), a missing entry returns false; a null target is
        // looked up under key 0.
        val isInfoMap = this.isInfoGroupMap[group.hashCode()] ?: return false

        val info = isInfoMap[target?.hashCode() ?: 0] ?: return false
        val curTime = System.currentTimeMillis()
        // With interval 500 and lastTime 1000, a call at 1300 gives 300 < 500 and returns true
        // untouched; at 1600 it gives 600, so lastTime becomes 1600 and false is returned.
        if (curTime - info.lastTime < info.interval) {
            return true
        } else {
            info.lastTime = curTime
            return false
        }
    }

    /**
     * 判断时间差是否大于时间间隔
     * @param group 判断时间间隔目标归属的组
     * @param target 判断时间间隔的目标
     * @param intervals 时间间隔
     * @return true 时间差大于时间间隔，当前时间会更新目标的最新一次时间;false 时间差不大于时间间隔
     */
    fun isOut(group: Any, target: Any?, vararg intervals: Long): Boolean {
        return isOut(group, target, true, *intervals)
    }


    /**
     * 判断时间差是否大于时间间隔
     * @param group 判断时间间隔目标归属的组
     * @param target 判断时间间隔的目标
     * @param able 是否可以添加目标到组
     * @param intervals 时间间隔
     * @return true 时间差大于时间间隔;false 时间差小于时间间隔
     */
    fun isOut(group: Any, target: Any?, able: Boolean, vararg intervals: Long): Boolean {
        if (able) {
            register(group, target, *intervals)
        }

        // A missing group or entry returns true, the opposite default of isIn.
        val isInfoMap = this.isInfoGroupMap[group.hashCode()] ?: return true

        val info = isInfoMap[target?.hashCode() ?: 0] ?: return true
        val curTime = System.currentTimeMillis()
        // Strict comparison: exactly interval milliseconds after lastTime still returns false.
        if (curTime - info.lastTime > info.interval) {
            info.lastTime = curTime
            return true
        } else {
            return false
        }
    }

    /**
     * 卸载目标组
     */
    fun unregister(group: Any) {
        this.isInfoGroupMap.remove(group.hashCode())
        // Also drops every group holding an entry stamped with this Activity's hash, as register
        // does for Fragment and View groups.
        if (group is Activity) {
            val it = this.isInfoGroupMap.iterator()
            while (it.hasNext()) {
                val entryIt = it.next()
                val itEntryIt = entryIt.value.iterator()
                while (itEntryIt.hasNext()) {
                    if (itEntryIt.next().value.activityHashCode == group.hashCode()) {
                        // The whole group is gone, so the inner scan stops.
                        it.remove()
                        break
                    }
                }
            }
        }
    }

    /**
     * 获取目标组
     * @param group 目标组
     */
    fun get(group: Any): HashMap<Int, ISInfo>? {
        // Returns the stored map itself, so caller changes affect later checks.
        return this.isInfoGroupMap[group.hashCode()]
    }

    private fun register(group: Any, target: Any?, vararg intervals: Long) {
        if (target == null)
            return
        if (group is Activity) {
            if (group.isFinishing || group.isDestroyed)
                return
        }

        val isFragment = group is Fragment
        if (isFragment && (group as Fragment).isDetached)
            return

        val isView = group is View
        if (isView && !(group as View).isAttachedToWindow)
            return


        var isInfoMap = this.isInfoGroupMap[group.hashCode()]
        if (isInfoMap == null) {
            isInfoMap = HashMap()
            this.isInfoGroupMap[group.hashCode()] = isInfoMap
        }
        if (isInfoMap[target.hashCode()] == null) {
            val info = ISInfo()
            info.interval = this.config.interval
            // Only the first extra interval is used.
            info.interval = if (intervals.isEmpty()) info.interval else intervals[0]
            if (isFragment || isView) {
                info.activityHashCode = (ActivityUtils.getActivity(group)?.hashCode() ?: 0)
            }
            isInfoMap[target.hashCode()] = info
        } else {
            // An existing entry keeps its lastTime; its interval changes only when one is passed.
            val info = isInfoMap[target.hashCode()]
            if (info != null) {
                info.interval = if (intervals.isEmpty()) info.interval else intervals[0]
            }
        }
    }
}
