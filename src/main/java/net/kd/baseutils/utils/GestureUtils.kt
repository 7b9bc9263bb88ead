/*
 * Decides whether a screen point falls inside a view, finds which direct child of a group holds a
 * touch, and classifies motion events as single- or multi-pointer moves or lifts. Hit tests
 * compare raw screen coordinates against each view's on-screen position plus its measured size.
 * The two lift checks share the same pair of timestamps, so a lift that one of them accepts also
 * moves the time window for the other. Null views or events are logged and answered with false or
 * null.
 */
package net.kd.baseutils.utils

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

import net.kd.baselog.LogUtils

/**
 * 手势相关操作工具类
 */
object GestureUtils {

    /**
     * 屏蔽双击操作
     */
    private const val MIN_INTERVAL_TOUCH_UP_TIME: Long = 250

    /**
     * Updated only when a lift passes the interval check, so lifts that are rejected do not push
     * the window forward.
     */
    private var lastTouchUpTime: Long = 0

    private var nowTouchUpTime: Long = 0

    /**
     * 判断点击位置是否在某个view上
     */
    @JvmStatic
    fun isTouchPointInView(view: View?, event: MotionEvent?): Boolean {
        if (view == null) {
            LogUtils.e("base-utils", "The view is null!")
            return false
        }
        if (event == null) {
            LogUtils.e("base-utils", "The event is null!")
            return false
        }
        return isTouchPointInView(view, event.rawX, event.rawY)
    }

    /**
     * 判断点击位置是否在某个view上
     */
    fun isTouchPointInView(view: View?, rawX: Float, rawY: Float): Boolean {
        if (view == null) {
            LogUtils.e("base-utils", "The view is null!")
            return false
        }
        // The rectangle comes from the view's on-screen position and measured size; all four edges
        // count as inside, and visibility is not checked.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return (rawY >= top && rawY <= bottom && rawX >= left && rawX <= right)
    }

    /**
     * 获取触摸的子类view
     */
    @JvmStatic
    fun getTouchTargetView(targetParent: ViewGroup?, event: MotionEvent?): View? {
        if (targetParent == null) {
            LogUtils.e("base-utils", "The targetParent is null!")
            return null
        }
        if (event == null) {
            LogUtils.e("base-utils", "The event is null!")
            return null
        }
        return getTouchTarget(targetParent, event.rawX, event.rawY)
    }

    /**
     * 获取触摸的子类view
     */
    fun getTouchTargetView(targetParent: ViewGroup?, rawX: Float, rawY: Float): View? {
        return getTouchTarget(targetParent, rawX, rawY)
    }

    /**
     * 获取触摸的子类view
     */
    @Deprecated("已过时，请使用getTouchTargetView()代替")
    fun getTouchTarget(targetParent: ViewGroup?, rawX: Float, rawY: Float): View? {
        if (targetParent == null) {
            LogUtils.e("base-utils", "The targetParent is null!")
            return null
        }
        var target: View? = null
        // Only direct children are tested, in index order, and the first one that holds the point
        // wins, so where children overlap the one with the lowest index is returned.
        val itemViews: MutableList<View> = ArrayList()
        for (i in 0 until targetParent.childCount) {
            val itemView: View = targetParent.getChildAt(i)
            itemViews.add(itemView)
        }
        for (itemView in itemViews) {
            if (isTouchPointInView(itemView, rawX, rawY)) {
                target = itemView
                break
            }
        }
        return target
    }

    /**
     * 是否处于单指弹起状态
     */
    @JvmStatic
    fun isSinglePointUp(event: MotionEvent?): Boolean {
        if (!isSingleUpEvent(event)) {
            return false
        }
        // A lift counts only if more than 250 ms have passed since the last accepted lift. For
        // example, after an accepted lift at time T, a lift at T+100 is rejected and a lift at
        // T+300 is accepted.
        nowTouchUpTime = System.currentTimeMillis()
        if (!isInsideMinTouchUpTime()) {
            return false
        }
        // The window is moved forward before the pointer count is checked, so a lift that fails
        // the count still resets the timing.
        lastTouchUpTime = nowTouchUpTime
        return isSinglePoint(event)
    }

    /**
     * 是否处于多指弹起状态
     */
    @JvmStatic
    fun isMultiplePointUp(event: MotionEvent?): Boolean {
        if (!isMultipleUpEvent(event)) {
            return false
        }
        nowTouchUpTime = System.currentTimeMillis()
        if (!isInsideMinTouchUpTime()) {
            return false
        }
        lastTouchUpTime = nowTouchUpTime
        return isMultiplePoint(event)
    }

    /**
     * 是否处于单指而且滑动状态
     */
    @JvmStatic
    fun isSinglePointMove(event: MotionEvent?): Boolean {
        return isSinglePoint(event) && isMoveEvent(event)
    }

    /**
     * 是否处于多指而且滑动状态
     */
    @JvmStatic
    fun isMultiplePointMove(event: MotionEvent?): Boolean {
        return isMultiplePoint(event) && isMoveEvent(event)
    }

    private fun isMoveEvent(event: MotionEvent?): Boolean {
        return event != null && event.action == MotionEvent.ACTION_MOVE
    }

    private fun isSingleUpEvent(event: MotionEvent?): Boolean {
        return event != null && event.action == MotionEvent.ACTION_UP
    }

    private fun isMultipleUpEvent(event: MotionEvent?): Boolean {
        // Compares the whole action value, pointer index bits included; a null event maps to 0,
        // which equals none of these constants.
        return (event?.action ?: 0) == MotionEvent.ACTION_POINTER_UP
                || (event?.action ?: 0) == MotionEvent.ACTION_POINTER_1_UP
                || (event?.action ?: 0) == MotionEvent.ACTION_POINTER_2_UP
                || (event?.action ?: 0) == MotionEvent.ACTION_POINTER_3_UP
    }

    private fun isSinglePoint(event: MotionEvent?): Boolean {
        // True only when exactly one pointer is down; a null event counts as zero pointers.
        return (event?.pointerCount ?: 0) === 1
    }

    private fun isMultiplePoint(event: MotionEvent?): Boolean {
        return (event?.pointerCount ?: 0) > 1
    }

    private fun isInsideMinTouchUpTime(): Boolean {
        // The difference must be strictly greater than the interval, so a gap of exactly 250 ms
        // fails.
        return nowTouchUpTime - lastTouchUpTime > MIN_INTERVAL_TOUCH_UP_TIME
    }

}
