/*
 * Keeps screen size, status bar and navigation bar metrics, the soft keyboard's state, and helpers
 * for resources and unit conversion, all resolved through the shared application context. Keyboard
 * changes arrive through setCurrentKeyBoardHeight, which stores the height and notifies the
 * keyboard listener maps. Navigation bar changes arrive through the window-insets hook set by
 * listenerNavigationBarUsed; after a short delay it updates isShowNavigation and notifies the
 * navigation listener maps. The context must be set before any lookup, since several getters throw
 * through `!!` or a cast when it is null, and listeners only hear events that happen after they
 * are registered.
 */
package net.kd.baseutils.utils

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat

import java.lang.reflect.Method

import net.kd.baselog.LogUtils
import net.kd.baseutils.R
import net.kd.baseutils.handler.KeyBoardHandler
import net.kd.baseutils.manager.ApplicationManager

object ResUtils {
    /**
     * Taken from ApplicationManager when the object first initializes and mutable afterwards;
     * every resource, display and conversion lookup below reads it, so reassigning it changes all
     * later results.
     */
    var context: Application? = ApplicationManager.getApplication()

    /**
     * Runs 50 ms after an insets dispatch and does nothing while the keyboard is shown. The system
     * inset is compared with the bar height captured at registration, so an inset of 130 with a
     * bar height of 130 counts as shown.
     */
    private fun onNavigationBarInsets(
        activity: Activity,
        windowInsets: WindowInsets,
        navigationBarHeight: Int
    ) {
        if (!isShowKeyBord) {
            val landscape: Boolean = isLandscape(activity)
            isShowNavigation = if (landscape) {
                // 横屏
                windowInsets.systemWindowInsetRight == navigationBarHeight
            } else {
                // 竖屏
                windowInsets.systemWindowInsetBottom == navigationBarHeight
            }
            // Deprecated listeners are notified first, then the newer ones; both get
            // currentNavigationBarHeight, which is already 0 when the bar is hidden.
            for (key in mNavBarListeners.keys) {
                mNavBarListeners[key]?.onNavigationState(
                    isShowNavigation,
                    currentNavigationBarHeight
                )
            }
            for (key in mNavBarListener2s.keys) {
                mNavBarListener2s[key]?.onNavigationState2(
                    isShowNavigation,
                    currentNavigationBarHeight,
                    lastIsShowNavigation != isShowNavigation,
                    landscape,
                    windowInsets
                )
            }
            // Must stay after the loop above, otherwise hadChange would compare the new state with
            // itself and always be false.
            lastIsShowNavigation = isShowNavigation
        }
    }

    private fun isLandscape(activity: Activity): Boolean {
        val configuration: Configuration = activity.resources.configuration
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Real display height over real width, for example 2340 / 1080 ≈ 2.17; both come from
     * getRealSize, so the system bars are included.
     */
    val mobileRadio: Float
        /**
         * 拿到手机宽高比
         */
        @JvmStatic
        get() = screenHeight.toFloat() / screenWidth
    /**
     * Both this and screenWidth ask the display for its full real size on each read, with no
     * caching.
     */
    val screenHeight: Int
        /**
         * 拿到屏幕高度
         */
        @JvmStatic
        get() {
            val point = Point()
            display.getRealSize(point)
            return point.y
        }
    val screenWidth: Int
        /**
         * 拿到屏幕宽度
         */
        @JvmStatic
        get() {
            val point = Point()
            display.getRealSize(point)
            return point.x
        }

    /**
     * 获得悬浮框生效的左边距
     */
    @JvmStatic
    fun getEffectLeftMargin(target: Float, width: Float): Int {
        // Centers a box of the given width on target and caps it at the right edge. With
        // screenWidth 1080 and width 200, target 1000 gives 900, which is capped to 880; only the
        // right edge is capped, so a pointX below 0 is returned as is.
        val pointX = target - width / 2
        val rightLimit = screenWidth - width
        return (if (pointX > rightLimit) rightLimit else pointX).toInt()
    }

    /**
     * 获得悬浮框生效的顶部距
     */
    @JvmStatic
    fun getEffectTopMargin(target: Float, height: Float, offsetHeight: Float): Int {
        // Same centering vertically, with the bottom limit reduced by both system bars and
        // offsetHeight. With screenHeight 2340, status 72, nav 130, offset 0 and height 200 the
        // limit is 1938, so target 2100 (pointY 2000) yields 1938.
        val pointY = target - height / 2
        val bottomLimit = screenHeight - statusBarHeight - navigationBarHeight - offsetHeight - height
        return (if (pointY > bottomLimit) bottomLimit else pointY).toInt()
    }

    /**
     * 如果需要获取Display信息，可使用此方法
     */
    private val display: Display
        /**
         * Fetched fresh on each read from the application context's window service; a null context
         * leaves a null service, and the cast to WindowManager then throws.
         */
        @JvmStatic
        private get() {
            val systemService = context?.applicationContext?.getSystemService(Context.WINDOW_SERVICE)
            return (systemService as WindowManager).defaultDisplay
        }

    /**
     * 获取是否在显示键盘
     */
    var isShowKeyBord = false

    /***************** 检测键盘显示或隐藏  */
    @Deprecated("已过时，请使用OnKeyboardStateListener")
    interface OnKeyboardListener {
        /**
         * 当显示时回调，显示后的键盘高度
         */
        fun keybordVisible()

        /**
         * 当隐藏时回调，隐藏后的键盘高度0
         */
        fun keybordHide()
    }

    /**
     * Fired from setCurrentKeyBoardHeight on every height update, including updates where the
     * height did not change.
     */
    interface OnKeyboardStateListener {
        /**
         * 当显示时回调，显示后的键盘高度
         * 由于系统原因，键盘隐藏时的高度和显示时的高度可能会有差异，切换键盘类型时候会出现该问题
         * @param showing true：显示，false：隐藏
         * @param height 键盘高度
         * @param hadChange 键盘高度是否有变化
         * @param isLandscape 是否横屏 true：是，false：否
         */
        fun onKeyboardState(showing: Boolean, height: Int, hadChange: Boolean, isLandscape: Boolean)
    }

    /**
     * * 检测虚拟导航栏显示或隐藏
     * 例如：
     * //添加检测虚拟导航栏显示和隐藏状态监听器
     * ResUtils.setListener(this);
     * //移除检测虚拟导航栏显示和隐藏状态监听器
     * ResUtils.removeListener(this);
     */
    @Deprecated("已过时，请使用OnNavigationStateListener2")
    interface OnNavigationStateListener {
        /**
         * @param showing true：显示，false：隐藏
         * @param height 导航栏高度
         */
        fun onNavigationState(showing: Boolean, height: Int)
    }

    /**
     * Fired from onNavigationBarInsets only while the keyboard is hidden.
     */
    interface OnNavigationStateListener2 {
        /**
         * 由于系统原因，导航栏隐藏时的高度和显示时的高度可能会有差异，切换导航栏类型时候会出现该问题
         * @param showing true：显示，false：隐藏
         * @param height 导航栏高度
         * @param hadChange 导航高度是否有变化
         * @param isLandscape 是否横屏 true：是，false：否
         * @param windowInsets
         */
        fun onNavigationState2(
            showing: Boolean,
            height: Int,
            hadChange: Boolean,
            isLandscape: Boolean,
            windowInsets: WindowInsets
        )
    }

    /************************* 监听键盘相关  */
    private var currentKeyBoardHeight = 0

    /**
     * Last non-zero height passed to setCurrentKeyBoardHeight, or any value set directly through
     * setKeyBordHeight; a 0 height never overwrites it.
     */
    private var keyBoardHeight = 0
    /**
     * Only ever written by setLandscapeKeyBordHeight; nothing in this object derives it.
     */
    private var landscapeKeyBoardHeight = 0

    /**
     * 设置键盘当前高度
     */
    @JvmStatic
    fun setCurrentKeyBoardHeight(height: Int) {
        // Computed before the field is overwritten. Going from 0 to 800 gives hadChange true and
        // showing true, and a second 800 gives hadChange false with no other difference.
        val hadChange = currentKeyBoardHeight != height
        currentKeyBoardHeight = height
        // A height of 0 is the only signal for a hidden keyboard; any other value, negatives
        // included, counts as shown.
        if (height == 0) {
            isShowKeyBord = false
            for (key in mKeyBoardListeners.keys) {
                mKeyBoardListeners[key]?.keybordHide()
            }
        } else {
            keyBoardHeight = height
            isShowKeyBord = true
            for (key in mKeyBoardListeners.keys) {
                mKeyBoardListeners[key]?.keybordVisible()
            }
        }
        // The newer listeners are notified for both hide and show, after the deprecated ones.
        for (key in mKeyBoardListener2s.keys) {
            mKeyBoardListener2s[key]?.onKeyboardState(
                isShowKeyBord,
                currentKeyBoardHeight,
                hadChange,
                ScreenUtils.isLandscape(context as Context?)
            )
        }
    }

    @JvmStatic
    fun setKeyBordHeight(height: Int) {
        keyBoardHeight = height
    }

    @JvmStatic
    fun setLandscapeKeyBordHeight(height: Int) {
        landscapeKeyBoardHeight = height
    }

    @JvmStatic
    fun getCurrentKeyBordHeight(): Int {
        return currentKeyBoardHeight
    }

    @JvmStatic
    fun getKeyBordHeight(): Int {
        return keyBoardHeight
    }

    @JvmStatic
    fun getLandscapeKeyBordHeight(): Int {
        return landscapeKeyBoardHeight
    }

    /**
     * Keys are listener hash codes as strings, so registering the same listener twice keeps a
     * single entry, and two listeners with equal hash codes replace each other.
     */
    @Deprecated("已过时")
    private val mKeyBoardListeners: ArrayMap<String, OnKeyboardListener> = ArrayMap()

    /**
     * 添加键盘监听器
     * @deprecated 已过时，请使用[.setListener2]
     * @param listener
     */
    @Deprecated("已过时，请使用setListener2(listener: OnKeyboardStateListener)")
    @JvmStatic
    fun setListener(listener: OnKeyboardListener) {
        // Removal looks the listener up by the same key, so its hashCode must not change between
        // setListener and removeListener.
        mKeyBoardListeners[listener.hashCode().toString()] = listener
    }

    private val mKeyBoardListener2s: ArrayMap<String, ResUtils.OnKeyboardStateListener> =
        ArrayMap()

    /**
     * 添加键盘监听器
     * @param listener
     */
    @JvmStatic
    fun setListener2(listener: ResUtils.OnKeyboardStateListener) {
        mKeyBoardListener2s[listener.hashCode().toString()] = listener
    }

    @Deprecated("已过时")
    private val mNavBarListeners: ArrayMap<String, OnNavigationStateListener> = ArrayMap()

    /**
     * 添加实体导航栏监听器
     * @deprecated 已过时，请使用[.setListener2]
     * @param listener
     */
    @Deprecated("已过时，请使用setListener2(listener: OnNavigationStateListener2)")
    @JvmStatic
    fun setListener(listener: OnNavigationStateListener) {
        // Same keying scheme as the keyboard maps; the navigation maps are read only by
        // onNavigationBarInsets.
        mNavBarListeners[listener.hashCode().toString()] = listener
    }

    private val mNavBarListener2s: ArrayMap<String, ResUtils.OnNavigationStateListener2> =
        ArrayMap()

    /**
     * 添加实体导航栏监听器
     * @param listener
     */
    @JvmStatic
    fun setListener2(listener: ResUtils.OnNavigationStateListener2) {
        mNavBarListener2s[listener.hashCode().toString()] = listener
    }

    /**
     * 移除键盘监听器
     * @deprecated 已过时，请使用[.removeListener2]
     * @param listener
     */
    @Deprecated("已过时，请使用removeListener2(listener: OnKeyboardStateListener)")
    @JvmStatic
    fun removeListener(listener: OnKeyboardListener) {
        mKeyBoardListeners.remove(listener.hashCode().toString())
    }

    /**
     * 移除键盘监听器
     * @param listener
     */
    @JvmStatic
    fun removeListener2(listener: ResUtils.OnKeyboardStateListener) {
        mKeyBoardListener2s.remove(listener.hashCode().toString())
    }

    /**
     * 移除导航栏监听器
     * @deprecated 已过时，请使用[.removeListener2]
     * @param listener
     */
    @Deprecated("已过时，请使用removeListener2(listener: OnNavigationStateListener2)")
    fun removeListener(
        listener: OnNavigationStateListener
    ) {
        // Unlike the other remove methods this one has no @JvmStatic, so Java callers reach it
        // through ResUtils.INSTANCE.
        mNavBarListeners.remove(listener.hashCode().toString())
    }

    /**
     * 移除导航栏监听器
     * @param listener
     */
    @JvmStatic
    fun removeListener2(listener: ResUtils.OnNavigationStateListener2) {
        mNavBarListener2s.remove(listener.hashCode().toString())
    }

    /**
     * 当前状态栏高度 等于状态栏高度或0
     * @param activity
     * @return
     */
    @JvmStatic
    fun getCurrentStatusBarHeight(activity: Activity?): Int {
        // Returns 0 when the window is fullscreen, otherwise the full status bar height; a null
        // activity yields the full height.
        return if (isExpandLayoutToStatusBar(activity)) {
            0
        } else {
            statusBarHeight
        }
    }

    /**
     * 是否是扩展布局到状态栏
     */
    @JvmStatic
    fun isExpandLayoutToStatusBar(activity: Activity?): Boolean {
        // With no activity there is no window to inspect, so the layout counts as not expanded.
        if (activity == null) {
            return false
        }
        // 设置了隐藏了状态栏，此高度还原为0
        return (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    /**
     * For example, with the bar shown and a 130 px bar this is 130, and with isShowNavigation
     * false it is 0.
     */
    val currentNavigationBarHeight: Int
        /**
         * 当前导航栏高度 等于导航栏高度或0
         * @return
         */
        @JvmStatic
        get() = if (isShowNavigation) navigationBarHeight else 0

    /**
     * 是否显示虚拟导航栏
     */
    @JvmStatic
    fun isShowNavigationBar(): Boolean {
        return isShowNavigation
    }

    /**
     * 获取手机底部虚拟导航高度
     */
    val navigationBarHeight: Int
        @JvmStatic
        get() {
            // 获取手机底部虚拟导航栏高度
            val resources: Resources? = context?.resources
            // Looks up the platform dimen by name; the `!!` throws when the context is null.
            val resourceId: Int =
                resources?.getIdentifier("navigation_bar_height", "dimen", "android")!!
            // Gated on the deprecated existNavigationBar(), which only checks that the resource
            // exists, so a device that defines the dimen but has no visible bar still reports its
            // height here.
            return if (existNavigationBar()) {
                resources!!.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

    /**
     * 判断是否存在虚拟导航栏
     * 此方法不能准确判断是否存在虚拟导航栏
     * @deprecated 此方法已弃用，请使用[.existNavigationBar]
     */
    @Deprecated("已弃用，请使用existNavigationBar(activity: Activity)")
    @JvmStatic
    fun existNavigationBar(): Boolean {
        // 获取手机底部虚拟导航栏高度
        val resources: Resources? = context?.resources
        val resourceId: Int =
            resources?.getIdentifier("navigation_bar_height", "dimen", "android")!!
        // getIdentifier returns 0 when no resource matches, so any positive id counts as present.
        return resourceId > 0
    }

    /**
     * 通过真实尺寸与可用尺寸的差值判断是否存在虚拟导航栏
     */
    @JvmStatic
    fun existNavigationBar(activity: Activity): Boolean {
        // Compares the full display size with the size available to the app; a difference in
        // either axis means something, taken to be a navigation bar, occupies that space.
        val defaultDisplay = activity.windowManager.defaultDisplay
        val realMetrics = DisplayMetrics()
        // Below API 17 realMetrics stays at zero, so both differences are negative and the method
        // returns false.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(realMetrics)
        }
        val realHeight = realMetrics.heightPixels
        val realWidth = realMetrics.widthPixels
        val metrics = DisplayMetrics()
        defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        // For example, a real height of 2340 against a usable 2210 gives 130 > 0, so true.
        return realWidth - metrics.widthPixels > 0 || realHeight - height > 0
    }

    @JvmStatic
    fun getStatusAndNavigationBarHeight(): Int {
        // Sums the full heights whether or not the bars are currently visible; the Current variant
        // below uses the visibility state instead.
        return statusBarHeight + navigationBarHeight
    }

    @JvmStatic
    fun getCurrentStatusAndNavigationBarHeight(activity: Activity?): Int {
        return getCurrentStatusBarHeight(activity) + currentNavigationBarHeight
    }

    /**
     * 监听虚拟导航栏的显示和隐藏
     */
    @JvmStatic
    fun listenerNavigationBarUsed(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Captured once at registration, so every later inset comparison uses this value even
        // after a rotation.
        val barHeight = navigationBarHeight
        if (Build.VERSION.SDK_INT >= 20) {
            // setOnApplyWindowInsetsListener keeps a single listener per view, so this replaces
            // any earlier insets listener on the decor view, and calling it again replaces this
            // one. Below API 20 nothing is hooked and isShowNavigation stays at its last value.
            activity.window.decorView.setOnApplyWindowInsetsListener { v, windowInsets ->
                v.postDelayed({
                    // Posting delays the check by 50 ms so that it runs after the current inset
                    // dispatch.
                    onNavigationBarInsets(activity, windowInsets, barHeight)
                }, 50L)
                // Passing the insets to the view's default handling keeps normal inset behavior;
                // the listener's return value is what the system uses.
                v.onApplyWindowInsets(windowInsets)
            }
        }
    }

    val statusBarHeight: Int
        /**
         * 获取状态栏高度
         *
         * @return
         */
        @JvmStatic
        get() {
            // Stays 0 when both the reflective read and the fallback fail.
            var statusHeight = 0
            try {
                // Reads the status_bar_height field of the platform's internal dimen class by
                // reflection to get a resource id, then resolves it through the base context's
                // resources.
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val `object` = clazz.newInstance()
                val height = clazz.getField("status_bar_height")[`object`].toString().toInt()
                statusHeight = context?.baseContext?.resources?.getDimensionPixelSize(height) ?: 0
                // A non-positive result, for example from a null context, falls back to a lookup
                // by resource name.
                if (statusHeight <= 0) {
                    statusHeight = statusBarHeightSafe
                }
            } catch (e: Exception) {
                LogUtils.d("base-utils", e.toString())
                // Any reflection failure also takes the name lookup, which is wrapped in its own
                // try so this getter does not throw.
                if (statusHeight <= 0) {
                    try {
                        statusHeight = statusBarHeightSafe
                    } catch (e: Exception) {
                        LogUtils.d("base-utils", e.toString())
                    }
                }
            }
            return statusHeight
        }

    private val statusBarHeightSafe: Int
        get() {
            var statusHeight = 0
            val resources: Resources? =
                context?.baseContext?.resources
            val resourceId: Int? =
                resources?.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier gives 0 for a missing resource, so only a positive id is resolved;
            // otherwise the height stays 0.
            if (resourceId != null && resourceId > 0) {
                statusHeight = context?.baseContext?.resources?.getDimensionPixelSize(resourceId) ?: 0
            }
            return statusHeight
        }

    /**
     * 获取状态栏高度 现阶段是手写的  没想到还有什么好办法 目前这里会有些小问题
     *
     * @return
     */
    @JvmStatic
    fun getStatusBarHeightMax(max: Float): Int {
        // Unlike statusBarHeight there is no fallback by name here, so a reflection failure leaves
        // 0, which is never above the cap.
        var statusHeight = 0
        try {
            val clazz = Class.forName("com.android.internal.R\$dimen")
            val `object` = clazz.newInstance()
            val height = clazz.getField("status_bar_height")[`object`].toString().toInt()
            statusHeight = context?.baseContext?.resources?.getDimensionPixelSize(height) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // max is read as dp and converted to pixels both for the comparison and for the cap. With
        // density 3 and max 24, a height of 30 px stays 30 px.
        return if (statusHeight > dpToPx(max)) {
            dpToPx(max).toInt()
        } else {
            statusHeight
        }
    }

    /**
     * 是否显示虚拟导航栏显示
     * @return
     */
    @JvmField
    var isShowNavigation = true

    /**
     * activity是否显示虚拟导航栏
     * @param activity
     * @return  true 显示  false 不显示
     */
    @Deprecated("已过时，请使用isShowNavigationBar()")
    @JvmStatic
    fun isShowNavigationBar(activity: Activity): Boolean {
        // Compares the laid-out content edge with the real display edge, so the content must
        // already be laid out; the `!!` throws if the content view is missing.
        val content = activity.window.decorView.findViewById<View>(android.R.id.content)!!
        val manager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val mDisplay = manager.defaultDisplay
        val point = Point()
        mDisplay.getRealSize(point)
        return if (isLandscape(activity)) {
            // 横屏
            content.right != point.x
        } else {
            // 竖屏
            content.bottom != point.y
        }
    }

    // 记录上次的显示状态
    var lastIsShowNavigation = true
    /**
     * Keyed by window hash code; every listenerKeyBordUsed overload creates and registers at most
     * one handler per window until removeListenerKeyBordUsed drops it.
     */
    var keyBoardHandlers: HashMap<Int, KeyBoardHandler> = HashMap()

    /**
     * 使用虚拟导航栏监听
     * @param window
     * @deprecated 使用Dialog 要在onAttachedToWindow、show后调用；使用Activity 要在onWindowFocusChanged(hasFocus: Boolean)调用
     */
    @Deprecated(
        "已过时，请使用listenerKeyBordUsed(activity: Activity?) or listenerKeyBordUsed(dialog: Dialog?, isFullScreen3: Boolean)"
    )
    /**
     * A window that already has a handler is skipped, so repeated calls do not register a second
     * handler.
     */
    @JvmStatic
    fun listenerKeyBordUsed(window: Window?) {
        window?.let { it ->
            if (!keyBoardHandlers.containsKey(it.hashCode())) {
                val keyBoardHandler = KeyBoardHandler(it)
                keyBoardHandler.register()
                keyBoardHandlers[it.hashCode()] = keyBoardHandler
            }
        }
    }

    /**
     * 使用虚拟导航栏监听
     * @param activity
     * 注意：
     * 1.在onPostCreate()调用可能键盘的初始高度不准确 再onWindowFocusChanged(hasFocus: Boolean)调用为宜
     * 2.在其他时机比如手动调用ResUtils.listenerUsed(activity)，方法中传入的activity的contentView还没有确定，系统无法获取所需要的分屏高度difference
     */
    @JvmStatic
    fun listenerKeyBordUsed(activity: Activity?) {
        // A null activity or window does nothing.
        val window = activity?.window
        window?.let { it ->
            if (!keyBoardHandlers.containsKey(it.hashCode())) {
                val keyBoardHandler = KeyBoardHandler(it)
                keyBoardHandler.register()
                keyBoardHandlers[it.hashCode()] = keyBoardHandler
            }
        }
    }

    /**
     * 使用虚拟导航栏监听
     * @param dialog
     * @param isFullScreen3 全面屏--> true  微流海屏--> false
     * 注意：
     * 1.在dialog.show()调用可能键盘的初始高度不准确 在dialog.onAttachedToWindow()调用为宜
     */
    @JvmStatic
    fun listenerKeyBordUsed(dialog: Dialog?, isFullScreen3: Boolean) {
        // Same per-window rule as above; isFullScreen3 is passed to the handler only when a new
        // one is created, so a later call with a different flag has no effect on an existing
        // handler.
        val window = dialog?.window
        window?.let { it ->
            if (!keyBoardHandlers.containsKey(it.hashCode())) {
                val keyBoardHandler = KeyBoardHandler(it, isFullScreen3)
                keyBoardHandler.register()
                keyBoardHandlers[it.hashCode()] = keyBoardHandler
            }
        }
    }

    /**
     * 移除键盘监听检测
     * @param window
     */
    @JvmStatic
    fun removeListenerKeyBordUsed(window: Window?) {
        // Unregisters before dropping the entry, so a later listenerKeyBordUsed call for the same
        // window builds a new handler.
        if (window == null) {
            return
        }
        val keyBoardHandler = keyBoardHandlers[window.hashCode()]
        keyBoardHandler?.unregister()
        keyBoardHandlers.remove(window.hashCode())
    }

    /**
     * 获取到虚拟按键高度
     */
    @JvmStatic
    fun getVirtualHeight(activity: Activity?): Int {
        // Real height minus the app-usable height, for example 2340 − 2210 = 130; with a null
        // activity both parts are 0.
        return getHasVirtualHeight(activity) - getNoVirtualHeight(activity)
    }

    @JvmStatic
    fun getNoVirtualHeight(activity: Activity?): Int {
        val noVirtualHeight: Int
        // Display.getHeight reports the app-usable height, which excludes space taken by the
        // navigation bar.
        noVirtualHeight = if (activity != null && activity.windowManager != null && activity.windowManager.defaultDisplay != null) {
            activity.windowManager.defaultDisplay.height
        } else {
            0
        }
        return noVirtualHeight
    }

    // 获取屏幕原始尺寸高度，包括虚拟功能键高度
    @JvmStatic
    fun getHasVirtualHeight(activity: Activity?): Int {
        // Calls Display.getRealMetrics by reflection; with a null activity the display is null,
        // invoke throws, the exception is caught and 0 is returned.
        var hasVirtualHeight = 0
        val windowManager = activity?.windowManager
        val display = windowManager?.defaultDisplay
        val dm = DisplayMetrics()
        try {
            val c = Class.forName("android.view.Display")
            val method: Method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, dm)
            hasVirtualHeight = dm.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasVirtualHeight
    }

    @JvmStatic
    fun getDrawable(res: Int): Drawable? {
        // Uses no theme; the `!!` throws when the context is null.
        return ResourcesCompat.getDrawable(context?.resources!!, res, null)
    }

    @JvmStatic
    fun getColor(typedArray: TypedArray?, index: Int, defValue: Int): Int? {
        // When typedArray is null, defValue is returned as the color value.
        return typedArray?.getColor(index, defValue) ?: defValue
    }

    @JvmStatic
    fun getResourceId(typedArray: TypedArray?, index: Int, defValue: Int): Int {
        // A null typedArray or an unset attribute both give defValue.
        return typedArray?.getResourceId(index, defValue) ?: defValue
    }

    @JvmStatic
    fun getTypedArray(attrs: AttributeSet?, styleable: IntArray): TypedArray? {
        // Stays null when attrs is null or no context is available, so callers passing the result
        // to the getters here receive their defaults.
        var typedArray: TypedArray? = null
        if (attrs != null) {
            typedArray = context?.obtainStyledAttributes(attrs, styleable)
        }
        return typedArray
    }

    @JvmStatic
    fun getFloat(typedArray: TypedArray?, index: Int, defValue: Float): Float {
        // Same null handling as getResourceId.
        return typedArray?.getFloat(index, defValue) ?: defValue
    }

    @JvmStatic
    fun getDimension(typedArray: TypedArray?, index: Int, defValue: Float): Float {
        // defValue is read as dp and converted, while a set attribute is returned in pixels
        // already; with density 3, a default of 8 becomes 24 px.
        return typedArray?.getDimension(index, dpToPx(defValue)) ?: dpToPx(defValue)
    }

    @JvmStatic
    fun getColor(colorRes: Int): Int {
        // 0 is returned when no context is available.
        var color = 0
        val resources: Resources? = context?.resources
        if (resources != null) {
            color = resources.getColor(colorRes)
        }
        return color
    }

    @JvmStatic
    fun getColor(colorHexStr: String?): Int {
        // Null or empty input returns 0; any other string goes to Color.parseColor, which throws
        // IllegalArgumentException for a format it cannot read.
        if (TextUtils.isEmpty(colorHexStr)) {
            return 0
        }
        return Color.parseColor(colorHexStr)
    }

    @JvmStatic
    fun getString(stringRes: Int): String {
        // Both string getters return an empty string instead of null when no context is available.
        var string: String? = ""
        val resources: Resources? = context?.resources
        if (resources != null) {
            string = resources.getString(stringRes)
        }
        return string ?: ""
    }

    @JvmStatic
    fun getStringArray(stringArrayRes: Int): Array<String> {
        var stringArray: Array<String> = arrayOf() // 返回空数组
        val resources: Resources? = context?.resources
        if (resources != null) {
            // Returns an empty array when no context is available.
            stringArray = resources.getStringArray(stringArrayRes) ?: arrayOf()
        }
        return stringArray
    }

    @JvmStatic
    fun getString(stringRes: Int, replace: Any?): String {
        // With a null argument the unformatted string is returned, so its placeholders stay in the
        // text.
        if (replace == null) {
            return getString(stringRes)
        }
        var string: String? = ""
        val resources: Resources? = context?.resources
        if (resources != null) {
            // Formats with exactly one argument.
            string = resources.getString(stringRes, replace)
        }
        return string ?: ""
    }

    @JvmStatic
    fun dpToPx(dp: Number): Float {
        // The `!!` throws when no context is available; with density 3, 16 dp gives 48 px.
        val density: Float? = context?.resources?.displayMetrics?.density
        return density!! * dp.toFloat()
    }

    @JvmStatic
    fun dimenToPx(dimenRes: Int): Float {
        // Throws through `!!` when the context is null.
        return context?.resources?.getDimension(dimenRes)!!
    }

    @JvmStatic
    fun pxTodp(px: Number): Float {
        val pxValue = px.toFloat()
        val density: Float? = context?.resources?.displayMetrics?.density
        // Inverse of dpToPx: with density 3, 48 px gives 16 dp.
        return pxValue / density!!
    }

    /**
     * sp转换成px
     */
    @JvmStatic
    fun spToPx(sp: Number): Float {
        val spValue = sp.toFloat()
        // Uses the font-scaled density, so the result follows the user's text size setting.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, spValue,
            context?.resources?.displayMetrics
        )
    }

    /**
     * px 转化为sp
     *
     * @param px
     * @return
     */
    @JvmStatic
    fun pxToSp(px: Number): Float {
        // The result is not truncated to an integer, so the added 0.5 stays in it: 45 px at
        // scaledDensity 3 gives 15.5.
        val fontScale: Float = context?.resources?.displayMetrics?.scaledDensity ?: 0f
        return px.toFloat() / fontScale + 0.5f
    }

    @JvmStatic
    fun getEntryName(id: Int): String {
        // An unknown id or a missing context both yield an empty string.
        try {
            return context?.resources?.getResourceEntryName(id) ?: ""
        } catch (e: Resources.NotFoundException) {
            // 可以忽略
        }
        return ""
    }
}
