/*
 * Sets and reads Android system-bar state for activities, dialogs and views: icon lightness,
 * status and navigation bar colours, full-screen and immersive layouts, and dialog focusability.
 * It also offers a timed partial wake lock helper. Almost every method writes
 * View.systemUiVisibility on a window's decor view, or adds and clears WindowManager.LayoutParams
 * flags, behind SDK_INT checks. Nearly every visibility write assigns the whole bitmask instead of
 * OR-ing into it, so the last call on a window decides its final state, and callers must order
 * calls with that in mind. isFullScreen3 reads back exactly the bits that setFullScreen3 writes on
 * Lollipop and later.
 */
package net.kd.baseutils.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.lang.reflect.Field
import net.kd.baselog.LogUtils

object ScreenUtils {
    /**
     * 是否为横屏
     */
    @JvmStatic
    fun isLandscape(activity: Activity?): Boolean {
        // A null activity logs a warning and reports not-landscape instead of throwing.
        if (activity == null) {
            LogUtils.w("base-utils", "The activity is null !")
            return false
        }
        // Only ORIENTATION_LANDSCAPE gives true, so both portrait and undefined orientation give
        // false.
        return activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 是否为横屏
     */
    @JvmStatic
    fun isLandscape(context: Context?): Boolean {
        // Works with any Context, for example an Application, and reads that context's own
        // configuration.
        if (context == null) {
            LogUtils.w("base-utils", "The context is null !")
            return false
        }
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 设置状态栏是否是深色状态
     */
    @JvmStatic
    fun setStatusBarFontIconDark(activity: Activity?, isDark: Boolean) {
        // DeviceUtils chooses the writer. isMiUIV6OrAbove true with isMiUIV7OrAbove false goes to
        // setMiuiUI. Otherwise isFlymeV4OrAbove goes to setFlymeUI. Everything else falls to
        // setCommonUI, which does nothing below API 23.
        if (DeviceUtils.isMiUIV6OrAbove() && !DeviceUtils.isMiUIV7OrAbove()) {
            //Miui6
            DeviceUtils.setMiuiUI(activity, isDark)
        } else if (DeviceUtils.isFlymeV4OrAbove()) {
            //Flyme4
            DeviceUtils.setFlymeUI(activity, isDark)
        } else {
            //其他情况统一用一种方式
            setCommonUI(activity, isDark)
        }
    }

    /**
     * 状态栏与导航栏同时设置是否是深色状态
     */
    @JvmStatic
    fun setStatusBarAndNavigationBarFontIconDark(activity: Activity?, isDark: Boolean) {
        // A null activity or window leaves decorView null, so the safe-calls below do nothing.
        // isDark true sets both LIGHT_*_BAR flags, which ask the platform for dark icons on light
        // bars.
        val decorView = activity?.window?.decorView
        if (isDark) {   //深色
            decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {        //浅色
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every visibility flag, including layout
            // flags set by an earlier full-screen call.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * 设置状态栏是否是深色状态
     */
    @JvmStatic
    fun setStatusBarFontIconDark(dialog: Dialog?, isDark: Boolean) {
        val window = dialog?.window
        // Below API 23 the dialog window is left untouched and only a warning is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // statusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
            // FLAG_TRANSLUCENT_STATUS is cleared, hence this add-then-clear order.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //设置状态栏颜色
            window?.statusBarColor = Color.TRANSPARENT

            val decorView = window?.decorView
            if (isDark) {   //深色
                // Writes LIGHT_STATUS_BAR alone, which replaces any other flags already on this
                // decor view.
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {        //浅色
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        } else {
            LogUtils.w("base-utils", "The Build.VERSION_CODES is smaller Build.VERSION_CODES.M！")
        }
    }

    /**
     * 设置导航栏是否是深色状态
     */
    @JvmStatic
    fun setNavigationBarFontIconDark(activity: Activity?, isDark: Boolean) {
        // This replaces the whole mask. Calling it after setStatusBarFontIconDark drops the
        // status-bar flag, so use setStatusBarAndNavigationBarFontIconDark to set both bars
        // together.
        val decorView = activity?.window?.decorView
        if (isDark) {   //深色
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {        //浅色
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * 设置导航栏是否是深色状态
     */
    @JvmStatic
    fun setNavigationBarFontIconDark(dialog: Dialog?, isDark: Boolean) {
        val window = dialog?.window
        // Like the dialog status-bar overload, this also makes the dialog's status bar transparent
        // before it sets the navigation-bar icon flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //设置状态栏颜色
            window?.statusBarColor = Color.TRANSPARENT

            val decorView = window?.decorView
            if (isDark) {   //深色
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {        //浅色
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        } else {
            LogUtils.w("base-utils", "The Build.VERSION_CODES is smaller Build.VERSION_CODES.M！")
        }
    }

    /**
     * 设置状态栏的背景颜色
     */
    @JvmStatic
    fun setStatusBarBgColor(activity: Activity?, colorResOrHexStr: Any) {
        // A null activity returns silently. Every failure below is caught and logged, so the
        // colour stays unchanged.
        if (activity == null) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // A String goes to Color.parseColor, for example "#FF0000" or "#80FF0000" with
                // alpha. Any other value is cast to Int and treated as a colour resource for
                // ResUtils.getColor. A bad string throws IllegalArgumentException and a non-Int
                // value throws ClassCastException, and the catch below swallows both.
                if (colorResOrHexStr is String) {
                    window?.statusBarColor = Color.parseColor(colorResOrHexStr)
                }else{
                    window?.statusBarColor = ResUtils.getColor(colorResOrHexStr as Int)
                }
            }
        }catch (e: Exception){
            LogUtils.e("base-utils", e)
        }
    }

    /**
     * 设置状态栏的背景颜色
     */
    @JvmStatic
    fun setStatusBarBgColor(dialog: Dialog?, colorResOrHexStr: Any) {
        // Behaves like the activity overload but uses the dialog's window. A dialog without a
        // window makes every safe-call a no-op.
        if (dialog == null) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = dialog.window
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                if (colorResOrHexStr is String) {
                    window?.statusBarColor = Color.parseColor(colorResOrHexStr)
                }else{
                    window?.statusBarColor = ResUtils.getColor(colorResOrHexStr as Int)
                }
            }
        }catch (e: Exception){
            LogUtils.e("base-utils", e)
        }
    }


    /**
     * 设置全屏，沉浸状态栏
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun setFullScreen(activity: Activity?) {
        // There are two paths. API 29 and later lay content out behind a transparent status bar
        // and return. Older releases try reflection, then branch on the device brand, and on
        // KitKat they paint a status-bar band.
        if (activity == null) return
        val mWindow = activity.window
        // At this level the inner KITKAT and LOLLIPOP checks always pass. The path is therefore:
        // set translucent status, clear it again, lay out behind the status bar, then paint the
        // bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A dim amount of 0 removes any darkening drawn behind the window.
            mWindow.setDimAmount(0f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(mWindow, true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                mWindow.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                mWindow.statusBarColor = Color.TRANSPARENT
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            return
        }
        mWindow.setDimAmount(0f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 通过反射去掉系统默认的半透明状态栏底色
            try {
                // This reads a private DecorView field by reflection, which only runs on API 24–28
                // because API 29+ has already returned. A missing class or field, or a denied
                // access, is printed and ignored, and the remaining steps still run.
                val mSemiTransparentStatusBarColorField: Field = Class.forName("com.android.internal.policy.DecorView")
                    .getDeclaredField("mSemiTransparentStatusBarColor")
                mSemiTransparentStatusBarColorField.setAccessible(true)
                mSemiTransparentStatusBarColorField.setInt(activity.window.decorView, Color.TRANSPARENT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The brand match is case-sensitive, hence the repeated spellings. Matching brands
            // keep their current visibility bits and OR in LAYOUT_FULLSCREEN. All other brands get
            // translucent status plus bar-background drawing and a freshly assigned mask.
            if (Build.BRAND != null &&
                (Build.BRAND.contains("Huawei") || Build.BRAND.contains("Hono") ||
                        Build.BRAND.contains("HUAWEI") || Build.BRAND.contains("HONO") ||
                        Build.BRAND.contains("huawei") || Build.BRAND.contains("hono") ||
                        Build.BRAND.contains("Meizu") || Build.BRAND.contains("LeEco"))
            ) {
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                mWindow.decorView.systemUiVisibility = (mWindow.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                mWindow.statusBarColor = Color.TRANSPARENT
            } else {
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                mWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                mWindow.statusBarColor = Color.TRANSPARENT
            }
        }
        // This applies only on API 19–20. It adds a white view of ResUtils.statusBarHeight to the
        // top of the decor view where the status bar sits, and each call adds one more such view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val contentLayout = mWindow.decorView as ViewGroup
            val statusBarView = View(activity)
            val statusBarParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.statusBarHeight)
            statusBarView.setBackgroundColor(Color.WHITE)
            contentLayout.addView(statusBarView, statusBarParams)
        }
    }


    /**
     * 设置全屏，沉浸状态栏
     */
    @JvmStatic
    fun setFullScree2(activity: Activity?) {
        // Android 4.1 及以上才设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val version = Build.VERSION.SDK_INT // 获取当前版本
            val decorView = activity?.window?.decorView
            // On Lollipop and later, both bars are hidden in sticky immersive mode and light-bar
            // flags are requested. On API 16–20 only FULLSCREEN and the light flags are set. A
            // null activity makes both writes no-ops.
            if (version >= Build.VERSION_CODES.LOLLIPOP) {
                decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        )
            } else {
                decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        )
            }
        }
    }

    /**
     * 一般的设置状态栏的字体颜色，适用于Android 6.0 以上
     */
    @JvmStatic
    fun setCommonUI(activity: Activity?, dark: Boolean) {
        // Both branches keep content laid out behind the status bar and differ only in the
        // light-status flag. Below API 23 nothing changes.
        val decorView = activity?.window?.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) { //状态栏字体为深色
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {    //状态栏字体为浅色
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    @JvmStatic
    fun setTranslucentStatus(win: Window, on: Boolean) {
        // The flags are changed on the attributes copy and then written back, because the window
        // only applies new attributes when they are set again. For example, true ORs in
        // FLAG_TRANSLUCENT_STATUS and false ANDs with its inverse, leaving every other flag bit as
        // it was.
        val winParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * 设置底部导航栏的背景颜色
     */
    @JvmStatic
    fun setNavigationBarColor(color: Int, any: Any?) {
        // color is an ARGB int, not a resource id. A null target, an API level below 21, or a type
        // other than Activity, Fragment or Dialog does nothing. A Fragment with no activity also
        // does nothing.
        if (any == null) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

        if (any is Activity) {
            any.window.navigationBarColor = color
        } else if (any is Fragment) {
            any.activity?.window?.navigationBarColor = color
        } else if (any is Dialog) {
            any.window?.navigationBarColor = color
        }
    }


    /**
     * 把view设置成沉浸式状态栏的view
     * @param view  参与交互的view
     */
    @Deprecated("已过时，请使用setFullScreen2(view: View)")
    fun fullScreenImmersive(view: View) {
        // Uses the same three layout flags as setFullScreen2: content extends under both bars, but
        // neither bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val uiOptions = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE           //这个参数的意思是固定住整个layout,隐藏显示的时候整个布局不会跟着变化
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION           //hide nav bar
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            view.systemUiVisibility = uiOptions
        }
    }



    // 把view设置成沉浸式状态栏的view
    fun setFullScreen2(view: View) {
        // Replaces the view's whole visibility mask with layout-only flags, so both bars stay
        // visible over the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val uiOptions = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION //hide nav bar
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE          //这个参数的意思是固定住整个layout,隐藏显示的时候整个布局不会跟着变化
                    )
            view.systemUiVisibility = uiOptions
        }
    }

    @JvmStatic
    fun openWakeLock(context: Context?, tag: String): PowerManager.WakeLock? {
        var wakeLock: PowerManager.WakeLock? = null
        // A null context or a missing power service makes this return null without acquiring
        // anything.
        val pm = context?.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (pm != null) {
            wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                tag
            )
        }
        // When the lock is not reference-counted, one closeWakeLock call releases it however many
        // times it was acquired.
        wakeLock?.setReferenceCounted(false)
        // A 600000 ms timeout releases the lock on its own if closeWakeLock is never called. The
        // partial lock keeps the CPU running while the screen may turn off.
        wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)

        return wakeLock
    }

    @JvmStatic
    fun closeWakeLock(wakeLock: PowerManager.WakeLock?) {
        // A null lock is ignored.
        wakeLock?.release()
    }


    /**
     * 设置全屏，沉浸状态栏
     */
    @JvmStatic
    fun setFullScreen3(activity: AppCompatActivity?) {
        if (activity == null) return
        // Sets the six flags that isFullScreen3 checks for, so right after this call
        // isFullScreen3(activity) returns true on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            // Before Lollipop only the status bar is hidden; the navigation bar stays.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * 设置全屏，沉浸状态栏
     */
    @JvmStatic
    fun setFullScreen3(dialog: Dialog) {
        // The initial write hides only the navigation bar. The window!! calls throw
        // NullPointerException for a dialog without a window.
        dialog.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Whenever the system reports a visibility change, for example after the user swipes a bar
        // back in, the listener writes the full hiding mask again. The listener stays attached for
        // as long as the decor view exists.
        dialog.window!!.decorView.setOnSystemUiVisibilityChangeListener {
            // KitKat and later use IMMERSIVE_STICKY so swiped-in bars hide again by themselves.
            // Older releases use LOW_PROFILE instead.
            val uiOptions: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View.SYSTEM_UI_FLAG_FULLSCREEN or  //隐藏状态栏
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  //隐藏导航栏
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                View.SYSTEM_UI_FLAG_FULLSCREEN or  //隐藏状态栏
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  //隐藏导航栏
                        View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            dialog.window!!.decorView.systemUiVisibility = uiOptions
        }
    }

    @JvmStatic
    fun exitFullScreen(activity: AppCompatActivity, isDark: Boolean) {
        // This drops FULLSCREEN, HIDE_NAVIGATION and IMMERSIVE_STICKY, so both bars reappear while
        // content still lays out behind the status bar. isDark adds both light-bar flags for dark
        // icons.
        if (isDark) {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        } else {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    @JvmStatic
    fun exitFullScreen(dialog: Dialog, isDark: Boolean) {
        if (isDark) {
            // Unlike the activity overload, this keeps LAYOUT_HIDE_NAVIGATION, so the dialog
            // content still extends under the navigation bar after the bars come back.
            dialog.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        } else {
            dialog.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 状态栏透明且窗口背景内容可以延伸到状态栏
     */
    @JvmStatic
    fun setTranslucentStatus2(window: Window) {
        // This produces the same end state as the API 29+ branch of setFullScreen, minus the
        // visibility flags. On API 19–20 the bar becomes translucent instead of transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    @JvmStatic
    fun setFocusNotAle(dialog: Dialog) {
        // setFlags with the same value and mask changes only the NOT_FOCUSABLE bit. The dialog
        // stops taking focus until clearFocusNotAle clears that bit again.
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    @JvmStatic
    fun clearFocusNotAle(dialog: Dialog) {
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @Deprecated("已过时，请使用isFullScreen3(activity: Activity?)")
    @JvmStatic
    fun isFullScreen3(window: Window?): Boolean {
        var isFullscreen = false
        // A null window reports false.
        if (window == null) return isFullscreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 全屏需同时带有以下各标志
            val isStatusBar: Boolean = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
            val isHideNav: Boolean = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0
            val isFullScreen: Boolean =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0
            val isFullScreen2: Boolean =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
            val isFullScreen3: Boolean =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0

            // All five flags must be present. For example, the mask set by setFullScreen2(view)
            // lacks HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY, so it gives false. Before
            // Lollipop, FULLSCREEN alone decides.
            isFullscreen = isStatusBar && isHideNav && isFullScreen && isFullScreen2 && isFullScreen3
        } else {
            isFullscreen = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
        }
        return isFullscreen
    }

    @JvmStatic
    fun isFullScreen3(activity: Activity?): Boolean {
        // A null activity or window gives false; the test itself is the same as in the window
        // overload.
        val window: Window = activity?.window ?: return false

        var isFullscreen = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 全屏需同时带有以下各标志
            val isStatusBar: Boolean = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
            val isHideNav: Boolean = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0
            val isFullScreen: Boolean =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0
            val isFullScreen2: Boolean =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
            val isFullScreen3: Boolean =
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0

            isFullscreen = isStatusBar && isHideNav && isFullScreen && isFullScreen2 && isFullScreen3
        } else {
            isFullscreen = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
        }
        return isFullscreen
    }
}
