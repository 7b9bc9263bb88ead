/*
 * Extends ViewPager with timed auto-advance and its own handling of swipes inside scrolling
 * parents. A Handler drives the loop: start() posts a loop message every 5000 ms, and each one
 * moves to the next page and posts again while mStart holds. Touch down and move pause the loop,
 * and up or cancel restarts it. dispatchTouchEvent records the down point and time, decides on
 * each move whether the parent may intercept, and on release picks the page from elapsed time and
 * the last move event. Window visibility starts and stops the loop, and visibility and detach
 * calls are reported to ViewExposeAspect through join points built once in the companion object.
 */
package net.kd.functionwidget.common.widget.viewpager

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.FixedSpeedScroller
import net.kd.baseutils.utils.ResUtils
import net.kd.libraryviewexpose.aspect.ViewExposeAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import kotlin.math.abs

class LoopViewPager : ViewPager {
    private val TAG = LoopViewPager::class.java.name
    private val Long_Touch_Time = 500L
    private val Quick_Touch_Time = 200L
    /**
     * Radius in pixels, from 10dp, within which a long release counts as not having moved.
     */
    private val No_Change_Distance = ResUtils.dpToPx(10f)
    /**
     * Message codes for mHandler: the loop tick and the delayed call to setSmoothScroll(true).
     */
    private val Handler_Loop = 1
    private val Handler_Recover_Smooth = 2
    /**
     * When true, dispatchTouchEvent passes every event straight to ViewPager and skips the gesture
     * logic below.
     */
    private var isDisposeDispatchBySystem = false
    /**
     * When false, touches are neither intercepted nor consumed and the gesture logic is skipped.
     */
    private var mSrollable = true
    private var mSmoothScroll = true
    private var mAutoLoop = false
    /**
     * Copy of the latest ACTION_MOVE of the current gesture, reset to null on down; the release
     * logic reads it for direction and distance.
     */
    private var mLastMoveEvent: MotionEvent? = null
    private var mConflictView: ViewGroup? = null

    constructor(context: Context) : super(context, null) {
        LogUtils.d(TAG, "constructor-self_HashCode=${hashCode()}")
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mSmoothScroll = true
    }

    /**
     * Loop messages advance one page and schedule the next while mStart is true; recover messages
     * arrive Quick_Touch_Time after a quick flick.
     */
    private var mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == Handler_Loop) {
                scrollNext()
                // Posting again only while mStart holds ends the loop once stop() has run.
                if (mStart) {
                    startLoop()
                }
            }else if(msg.what == Handler_Recover_Smooth){
                mSpeedScroller?.setSmoothScroll(true)
            }
        }
    }

    private var mStart = false
    private val Loop_Time = 5000L

    private fun startLoop() {
        // Removing every pending message first keeps at most one loop message queued, so repeated
        // starts do not speed up the loop; it also drops a pending recover message.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.sendEmptyMessageDelayed(Handler_Loop, Loop_Time)
    }

    fun start() {
        LogUtils.d(TAG, "start=$mStart")
        // Does nothing when already started or when auto loop is off, so setAutoLoop(true) must
        // come before start().
        if (!mStart) {
            if (mAutoLoop) {
                mStart = true
                startLoop()
            }
        }
    }

    fun stop() {
        LogUtils.d(TAG, "stop=$mStart")
        mStart = false
        mHandler?.removeCallbacksAndMessages(null)
    }

    fun clear() {
        stop()
        mAutoLoop = false
        // After clear, start() has no effect until setAutoLoop(true) is called again.
        removeAllViews()
    }

    /**
     * Setters return this so they can be chained, e.g. setAutoLoop(true).setScrollEnabled(true).
     */
    fun setAutoLoop(autoLoop: Boolean): LoopViewPager{
        mAutoLoop = autoLoop
        return this
    }

    fun setScrollEnabled(enabled: Boolean): LoopViewPager{
        mSrollable = enabled
        return this
    }

    fun setSmoothScroll(enabled: Boolean): LoopViewPager{
        mSmoothScroll = enabled
        return this
    }

    fun setConflictView(view: ViewGroup?): LoopViewPager{
        mConflictView = view
        return this
    }

    fun isDisposeDispatchBySystem(isDisposeDispatchBySystem: Boolean): LoopViewPager{
        this.isDisposeDispatchBySystem = isDisposeDispatchBySystem
        return this
    }

    /**
     * Down and move are only observed here and still reach ViewPager at the end; up and cancel may
     * be consumed by disposeEventUpAndCancel.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        LogUtils.d(TAG, "dispatchTouchEvent-mConflictView=$mConflictView-self_HashCode=${hashCode()}")
        LogUtils.d(TAG, "dispatchTouchEvent-mSrollable=$mSrollable-isDisposeDispatchBySystem=$isDisposeDispatchBySystem-self_HashCode=${hashCode()}")
        if (mSrollable) {
            if(isDisposeDispatchBySystem){
                return super.dispatchTouchEvent(ev)
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    disposeEventDown(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    disposeEventMove(ev)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    return disposeEventUpAndCancel(ev)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private var mLastX = 0

    private var mLastY = 0

    private var mLastTouchTime = 0L

    private fun disposeEventDown(ev: MotionEvent) {
        LogUtils.d(TAG, "disposeEventDown-ACTION_DOWN-self_HashCode=${hashCode()}")
        if (mAutoLoop) {
            stop()
        }
        // Raw screen coordinates are used, so later comparisons are not shifted by this view's own
        // scrolling.
        mLastX = ev.rawX.toInt()
        mLastY = ev.rawY.toInt()
        mLastTouchTime = System.currentTimeMillis()
        mLastMoveEvent = null
        // Claims the gesture from the parent at once; later moves may hand it back.
        parent.requestDisallowInterceptTouchEvent(true)
    }

    private fun disposeEventMove(ev: MotionEvent) {
        LogUtils.d(TAG, "disposeEventMove-触摸ACTION_MOVE-self_HashCode=${hashCode()}")
        // A copy is kept: the framework recycles the event it dispatched.
        mLastMoveEvent?.recycle()
        this.mLastMoveEvent = MotionEvent.obtain(ev)
        // A move counts as horizontal when its x distance from the down point, doubled, exceeds
        // the y distance, e.g. dx 30 and dy 50 give 60 > 50.
        if (isHorizontalTouch(ev)) {
            LogUtils.d(TAG, "disposeEventMove-左右滑动")
            if (isNextPageTouch(ev)) {
                LogUtils.d(TAG, "disposeEventMove-左右滑动-下一页")
                // At the last page (currentItem == adapter count - 1), a further swipe is released to
                // the parent so an outer scroller can take it.
                if (unableScrollNext()) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // If the pager cannot move to the right, the parent may take the swipe.
                    if (ViewCompat.canScrollHorizontally(this, 1)) {
                        LogUtils.d(TAG, "disposeEventMove-左右滑动-下一页")
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            } else if (isPrePageTouch(ev)) {
                LogUtils.d(TAG, "disposeEventMove-左右滑动-上一页")
                // At page 0, a swipe toward the previous page is released to the parent.
                if (unableScrollPre()) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (ViewCompat.canScrollHorizontally(this, -1)) {
                        LogUtils.d(TAG, "disposeEventMove-左右滑动-上一页")
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        } else {
            // Mostly vertical moves go to the parent, so an outer vertical scroller can take them.
            LogUtils.d(TAG, "disposeEventMove-我不处理，交由父类处理")
            parent.requestDisallowInterceptTouchEvent(false)
        }
        // Stopping on every move keeps the loop paused for the whole drag.
        if (mAutoLoop) {
            stop()
        }
    }

    /**
     * Releases are sorted by time since down: over 500 ms is long, under 200 ms is quick, and
     * anything between falls through to ViewPager with interception allowed again. A consumed long
     * release ends with a synthetic cancel; a consumed quick flick returns true without passing
     * the up to ViewPager.
     */
    private fun disposeEventUpAndCancel(ev: MotionEvent): Boolean {
        if (mAutoLoop) {
            // Restarting first means it runs whichever branch below returns.
            start()
        }
        LogUtils.d(TAG, "disposeEventUpAndCancel-触摸ACTION_UP-ACTION_CANCEL-self_HashCode=${hashCode()}")
        if (isLongTouch()) {
            // Direction is measured from the down point to the last move event, not to the up
            // event.
            if (mLastMoveEvent != null && isHorizontalTouch(mLastMoveEvent)) {
                LogUtils.d(TAG, "disposeEventUpAndCancel-长按-左右滑动")
                // A long drag changes page only past 30% of the width, e.g. on a 1080 px pager the
                // finger must move more than 324 px; shorter drags go back to the current page.
                if (isNextPageLongTouch(mLastMoveEvent)) {
                    LogUtils.d(TAG, "disposeEventUpAndCancel-左右滑动-下一页")
                    scrollNext()
                } else if (isPrePageLongTouch(mLastMoveEvent)) {
                    LogUtils.d(TAG, "disposeEventUpAndCancel-左右滑动-上一页")
                    scrollPre()
                } else {
                    scrollCurrent()
                }
                // The page change was already requested above, so the cancel only ends the
                // ViewPager drag and any child press.
                cancelTouch(ev)
                return true
            }
        }
        if (isLongTouch()) {
            // mLastMoveEvent is cleared on down, so on a press with no move events it is null and
            // the release goes on to the ViewPager.
            if (mLastMoveEvent != null && isNoChangeTouch(mLastMoveEvent)) {
                LogUtils.d(TAG, "disposeEventUpAndCancel-长按-不动")
                cancelTouch(ev)
                return true
            }
        }
        // A quick flick changes page for any horizontal distance, however small.
        if (isQuickTouch()) {
            if (mLastMoveEvent != null && isHorizontalTouch(mLastMoveEvent)) {
                LogUtils.d(TAG, "disposeEventUpAndCancel-快速滑动")
                if (isNextPageTouch(mLastMoveEvent)) {
                    LogUtils.d(TAG, "disposeEventUpAndCancel-快速滑动-下一页")
                    // Without a page to the right, the flick is left to the ViewPager itself.
                    if (!ViewCompat.canScrollHorizontally(this, 1)) {
                        return super.dispatchTouchEvent(ev)
                    }
                    // setSmoothScroll(false) is called before the jump; the delayed recover
                    // message that calls setSmoothScroll(true) is posted only when
                    // hadSetSmoothScroll() returns true, and never when mSpeedScroller is null.
                    mSpeedScroller?.setSmoothScroll(false)
                    scrollNextQuick(mSpeedScroller?.hadSetSmoothScroll() == true)
                } else if (isPrePageTouch(mLastMoveEvent)) {
                    LogUtils.d(TAG, "disposeEventUpAndCancel-快速滑动-上一页")
                    if (!ViewCompat.canScrollHorizontally(this, -1)) {
                        return super.dispatchTouchEvent(ev)
                    }
                    mSpeedScroller?.setSmoothScroll(false)
                    scrollPreQuick(mSpeedScroller?.hadSetSmoothScroll() == true)
                } else {
                    scrollCurrent()
                }
                return true
            }
        }
        // Medium-length releases and quick or long ones with no usable move reach here; the parent
        // may intercept again and ViewPager settles the page itself.
        parent.requestDisallowInterceptTouchEvent(false)
        return super.dispatchTouchEvent(ev)
    }

    /** Ends the gesture in the pressed page and in the ViewPager with a cancel, so no click follows. */
    private fun cancelTouch(ev: MotionEvent) {
        val cancel = MotionEvent.obtain(ev)
        cancel.action = MotionEvent.ACTION_CANCEL
        super.dispatchTouchEvent(cancel)
        cancel.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With scrolling disabled, the pager neither takes touches from its children nor consumes
        // them.
        return if (mSrollable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (mSrollable) super.onTouchEvent(ev) else false
    }

    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        //内部ViewPager优先处理横向滑动
        return if (v != this && v is ViewPager) {
            true
        } else super.canScroll(v, checkV, dx, x, y)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // The join point is built before the call, so the aspect's after advice in finally runs
        // even if the super call throws.
        val jp = Factory.makeJP(visibilityJoinPoint, this, this, Conversions.intObject(visibility))
        try {
            super.onWindowVisibilityChanged(visibility)
            when (visibility) {
                // Becoming visible resumes a loop that is enabled but not running; INVISIBLE and
                // GONE pause it, and mAutoLoop is kept, so the next VISIBLE restarts it.
                View.VISIBLE -> if (mAutoLoop && !mStart) {
                    start()
                }
                View.INVISIBLE, View.GONE -> if (mAutoLoop && mStart) {
                    stop()
                }
            }
        } finally {
            ViewExposeAspect.aspectOf().afterOnWindowVisibilityChanged(jp)
        }
    }

    override fun onDetachedFromWindow() {
        // Same after-advice wrapping as onWindowVisibilityChanged, using the detach join point.
        val jp = Factory.makeJP(detachJoinPoint, this, this)
        try {
            super.onDetachedFromWindow()
        } finally {
            ViewExposeAspect.aspectOf().afterOnDetachedFromWindow(jp)
        }
    }

    /**
     * Both overloads ignore the caller's flag and use mSmoothScroll, so internal calls that pass
     * true still jump when setSmoothScroll(false) was set.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, mSmoothScroll)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, mSmoothScroll)
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection with a FixedSpeedScroller set to
     * the given duration; this also creates mSpeedScroller, which the quick-flick path uses. Any
     * exception is caught and ignored, leaving mSpeedScroller null if the field lookup fails, or
     * created but not installed if the set fails.
     */
    fun setScrollDuration(duration: Int) {
        try {
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            mSpeedScroller = FixedSpeedScroller(context, AccelerateInterpolator())
            scroller.set(this, mSpeedScroller)
            mSpeedScroller?.setFixedDuration(duration)
        } catch (e: Exception) {

        }
    }

    /**
     * Null until setScrollDuration creates it; every use goes through ?., so flicks still change
     * page without it.
     */
    private var mSpeedScroller: FixedSpeedScroller? = null


    private fun isLongTouch(): Boolean {
        // Time since the down event, e.g. a release 600 ms after down is long because 600 > 500.
        return System.currentTimeMillis() - mLastTouchTime > Long_Touch_Time
    }

    private fun isQuickTouch(): Boolean {
        return System.currentTimeMillis() - mLastTouchTime < Quick_Touch_Time
    }

    private fun isHorizontalTouch(ev: MotionEvent?): Boolean {
        // A null event counts as coordinate 0, measured against the down point; callers in the
        // release path check for null first.
        return abs((ev?.rawX?.toInt() ?: 0) - mLastX) * 2 > abs((ev?.rawY?.toInt() ?: 0) - mLastY)
    }

    private fun isVerticalTouch(ev: MotionEvent?): Boolean {
        return abs((ev?.rawX?.toInt() ?: 0) - mLastX) < abs((ev?.rawY?.toInt() ?: 0) - mLastY)
    }

    private fun isNoChangeTouch(ev: MotionEvent?): Boolean {
        return abs((ev?.rawX?.toInt() ?: 0) - mLastX) < No_Change_Distance && abs((ev?.rawY
                ?.toInt() ?: 0) - mLastY) < No_Change_Distance
    }

    private fun isNextPageLongTouch(ev: MotionEvent?): Boolean {
        // Next page means the finger moved left: down x minus current x must exceed 0.3 of the
        // pager width.
        return isNextPageTouch(ev) && mLastX - (ev?.rawX?.toInt() ?: 0) > width * 0.3
    }

    private fun isPrePageLongTouch(ev: MotionEvent?): Boolean {
        return isPrePageTouch(ev) && (ev?.rawX?.toInt() ?: 0) - mLastX > width * 0.3
    }

    private fun isNextPageTouch(ev: MotionEvent?): Boolean {
        // Any leftward offset, even 1 px, counts as next.
        return (ev?.rawX?.toInt() ?: 0) < mLastX
    }

    private fun isPrePageTouch(ev: MotionEvent?): Boolean {
        return (ev?.rawX?.toInt() ?: 0) > mLastX
    }

    companion object {

        /**
         * Static parts for the two wrapped methods, set in the companion init when the class
         * loads, before any instance calls Factory.makeJP.
         */
        private lateinit var visibilityJoinPoint: JoinPoint.StaticPart

        private lateinit var detachJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            // Each signature names the method, declaring type, parameter type and name, and return
            // type, matching the two overrides above.
            val factory = Factory("LoopViewPager.kt", LoopViewPager::class.java)
            visibilityJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4",
                    "onWindowVisibilityChanged",
                    "net.kd.functionwidget.common.widget.viewpager.LoopViewPager",
                    "int",
                    "visibility",
                    "",
                    "void"
                ),
                302
            )
            detachJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4",
                    "onDetachedFromWindow",
                    "net.kd.functionwidget.common.widget.viewpager.LoopViewPager",
                    "",
                    "",
                    "",
                    "void"
                ),
                315
            )
        }

    }

    /**
     * Working copy of currentItem, refreshed before each page change.
     */
    private var mPosition = 0

    private fun scrollNext() {
        scrollNextQuick(false)
    }

    private fun scrollPre() {
        scrollPreQuick(false)
    }

    private fun scrollNextQuick(recoverSmooth: Boolean){
        mPosition = currentItem
        // With a single child view, no page change is made and no recover message is posted.
        if (childCount == 1) return
        // Goes through the overridden setCurrentItem, so mSmoothScroll, not the true passed here,
        // decides the animation; e.g. on page 2 this asks for page 3.
        setCurrentItem(++mPosition, true)
        recoverSmooth(recoverSmooth)
    }

    private fun scrollPreQuick(recoverSmooth: Boolean){
        mPosition = currentItem
        if (childCount == 1) return
        setCurrentItem(--mPosition, true)
        recoverSmooth(recoverSmooth)
    }

    private fun recoverSmooth(recoverSmooth: Boolean){
        // Posts nothing unless asked to; any earlier pending recover is replaced, so only one
        // runs, 200 ms after the latest flick.
        if(!recoverSmooth) return
        mHandler?.removeMessages(Handler_Recover_Smooth)
        mHandler?.sendEmptyMessageDelayed(Handler_Recover_Smooth, Quick_Touch_Time)
    }

    private fun scrollCurrent() {
        mPosition = currentItem
        setCurrentItem(mPosition, true)
    }

    private fun unableScrollPre(): Boolean {
        return currentItem == 0
    }

    private fun unableScrollNext(): Boolean {
        // With no adapter the count is taken as 0, so this compares currentItem with -1.
        return currentItem == (adapter?.count ?: 0) - 1
    }
}
