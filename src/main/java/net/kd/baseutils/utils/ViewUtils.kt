/*
 * A stateless set of View helpers covering several jobs: snapshotting a view into a Bitmap,
 * measuring text with a Paint or a throwaway TextView, and computing baselines that align drawn
 * text to a y coordinate. It also resizes layout params from dp and walks view trees to log views,
 * find them by id name or tag, test containment and locate the hosting Activity. The status-bar
 * methods either forward to ScreenUtils or reach vendor window fields through reflection, and they
 * print and swallow any failure. The inflateAttach overloads turn a layout id, a View class or a
 * View instance into a View. The theme lookups resolve attribute ids into AttrBean values, either
 * singly or as maps keyed by attribute id.
 */
package net.kd.baseutils.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Properties
import net.kd.baselog.LogUtils
import net.kd.baseutils.bean.ViewInfo

object ViewUtils {

    /**
     * 截图
     */
    @JvmStatic
    fun screenView(view: View): Bitmap? {
        // The drawing cache must be enabled before it is built so that drawingCache returns the
        // rendered pixels. The view is then measured with EXACTLY specs at its current width and
        // height and laid out at its own x,y, so measuredWidth and measuredHeight match the size
        // that was drawn.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // Crops from the cache's origin to the measured size. The cache is then disabled and
        // destroyed so the view does not keep holding it after the snapshot.
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    /**
     * 根据文字 和 字体大小 获取文字宽度
     */
    @JvmStatic
    fun getTextWidth(text: String, fontSize: Float): Float {
        val p = Paint()
        // fontSize passes through ResUtils.dpToPx and then ResUtils.pxToSp before it becomes the
        // paint's text size. measureText returns the advance width of the whole string.
        p.textSize = ResUtils.pxToSp(ResUtils.dpToPx(fontSize))
        return p.measureText(text)
    }

    /**
     * 将子TextView 宽度改成WRAP CONTENT后 获取TextView宽度
     */
    @JvmStatic
    fun getTextViewWidth(context: Context, text: String, spFontSize: Float): Float {
        // The throwaway TextView applies its own sp scaling to spFontSize. Layout.getDesiredWidth
        // then gives the unwrapped single-line width with that paint, which is the width a
        // WRAP_CONTENT TextView would need.
        val view = TextView(context)
        view.textSize = spFontSize
        return Layout.getDesiredWidth(text, 0, text.length, view.paint)
    }

    /**
     * 将子TextView 宽度改成WRAP CONTENT后 获取TextView宽度
     */
    @JvmStatic
    fun getTextViewWidth(view: TextView): Float {
        // Measures the view's current text with the view's own paint, and ignores padding and the
        // width the view has now.
        return Layout.getDesiredWidth(view.text.toString(), 0, view.text.length, view.paint)
    }

    /**
     * 根据文字 和 字体大小 获取文字高度
     */
    @JvmStatic
    fun getTextHeight(text: String, fontSize: Float): Int {
        val p = Paint()
        val rect = Rect()
        p.textSize = ResUtils.pxToSp(ResUtils.dpToPx(fontSize))
        // getTextBounds returns the tight box of the actual glyphs, so the height depends on the
        // characters: "ace" gives less than "Ag" at the same size.
        p.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }

    /**
     * 根据文字 和 paint 获取文字高度
     */
    @JvmStatic
    fun getTextHeight(text: String, paint: Paint): Int {
        val rect = Rect()
        // Same tight-bounds height as above, but with the caller's paint, which is only read and
        // not changed.
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }

    /**
     * 根据字体大小和basey得到字体竖直居中的basey
     */
    @JvmStatic
    fun getBaseLineToCenterVertical(y: Int, paint: Paint): Int {
        // 获取字体测量数据
        val b = Rect()
        // Bounds are relative to the baseline, so top is negative and bottom is zero or a small
        // descent. For top -30 and bottom 6 the height is 36, and the result is y + 18 - 6 = y +
        // 12. The sample box then spans y - 18 to y + 18, centred on y.
        val majorHeight = b.height()
        // 设置文本高度为这中文文本高度
        paint.getTextBounds("文本", 0, 2, b)
        // 文本高度顶部基线 = view 高度的一半加上字体高度的一半 - 字体的最底部基线
        return y + b.height() / 2 - b.bottom
    }

    /**
     * 根据字体大小和basey得到底部对齐的basey
     */
    @JvmStatic
    fun getBaseLineToAlignBottom(y: Int, paint: Paint): Int {
        val b = Rect()
        // Subtracting the sample's descent puts the lowest glyph edge exactly on y; with bottom 6
        // the baseline becomes y - 6.
        val majorHeight = b.height()
        // 设置文本高度为这中文文本高度
        paint.getTextBounds("文本", 0, 2, b)
        return y - b.bottom
    }

    /**
     * 根据字体大小和basey得到顶显对齐的basey
     */
    @JvmStatic
    fun getBaseLineToAlignTop(y: Int, paint: Paint): Int {
        // 获取字体测量数据
        val b = Rect()
        // For a sample top of -30, the baseline returned is y + 30.
        val majorHeight = b.height()
        // 设置文本高度为这中文文本高度
        paint.getTextBounds("文本", 0, 2, b)
        // Moves the baseline down by the sample text's ascent so the glyph tops sit on y.
        return y - b.top
    }

    /**
     * 判断字串是否能完整放在一行
     * @param paddingLeft 左内距
     * @param paddingRight 右内距
     */
    @JvmStatic
    fun isOneLine(text: String, fontSize: Float, paddingLeft: Int, paddingRight: Int, width: Int): Boolean {
        // Returns true only when the text width plus both paddings is strictly less than width.
        // For width 200, text 150 and paddings 20 and 30, the result is 0, so the text does not
        // count as fitting.
        return (width - ViewUtils.getTextWidth(text, fontSize) - paddingLeft
                - paddingRight) > 0
    }

    /**
     * 设置控件的宽高，单位dp
     */
    @JvmStatic
    fun setLayoutParams(view: View?, width: Float, height: Float) {
        // A null view is ignored. Both sizes are converted from dp and truncated to Int.
        // Reassigning layoutParams makes the view request a new layout.
        if (view != null) {
            var params: ViewGroup.LayoutParams? = view.layoutParams
            if (params != null) {
                params.width = ResUtils.dpToPx(width).toInt()
            }
            if (params != null) {
                params.height = ResUtils.dpToPx(height).toInt()
            }
            view.layoutParams = params
        }
    }

    /**
     * 设置控件的宽，单位dp
     */
    @JvmStatic
    fun setLayoutParams(view: View?, width: Float) {
        // Only the width changes; the existing height is kept.
        if (view != null) {
            var params: ViewGroup.LayoutParams? = view.layoutParams
            if (params != null) {
                params.width = ResUtils.dpToPx(width).toInt()
            }
            view.layoutParams = params
        }
    }

    /**
     * 设置控件的的MarginTop，单位px
     * @param marginTop 上边距
     */
    @JvmStatic
    fun setLayoutParamsMarginTop(view: View?, marginTop: Int) {
        // marginTop is in raw pixels. It is applied only when the params are MarginLayoutParams;
        // otherwise the same params are reassigned unchanged.
        if (view != null) {
            var params: ViewGroup.LayoutParams? = view.layoutParams
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                var mParams: ViewGroup.MarginLayoutParams? = params as ViewGroup.MarginLayoutParams
                mParams!!.topMargin = marginTop
            }
            view.layoutParams = params
        }
    }

    /**
     * 设置暗色模式
     */
    @Deprecated("请使用ScreenUtils.setStatusBarFontIconDark()")
    @JvmStatic
    fun setStatusBarFontIconDark(activity: Activity?, isDark: Boolean) {
        ScreenUtils.setStatusBarFontIconDark(activity, isDark)
    }

    @Deprecated("请使用ScreenUtils.setFullScreen()")
    @JvmStatic
    fun setFullScreen(activity: Activity?) {
        ScreenUtils.setFullScreen(activity)
    }

    fun fullScreenImmersive(view: View) {
        ScreenUtils.fullScreenImmersive(view)
    }

    /**
     * 设置为正常UI，一般针对全屏显示UI还原
     */
    @JvmStatic
    fun setCommonUI(activity: Activity?, dark: Boolean) {
        ScreenUtils.setCommonUI(activity, dark)
    }

    /**
     * 设置魅族手机UI
     * @param dark 图标深色模式
     */
    @Deprecated("请使用ScreenUtils.setFlymeUI()")
    @JvmStatic
    fun setFlymeUI(activity: Activity?, dark: Boolean) {
        try {
            val window: Window? = activity?.window
            val lp: WindowManager.LayoutParams? = window?.attributes
            // Both the flag constant and the meizuFlags field are read from
            // WindowManager.LayoutParams by reflection. If either is absent, the exception is
            // printed and the window is left unchanged.
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            if (dark) {
                // Sets or clears only the dark-icon bit and keeps every other bit. setAttributes
                // then applies the changed params to the window.
                value = value or bit
            } else {
                value = value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            window?.setAttributes(lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置小米手机UI
     * @param dark 图标深色模式
     */
    @Deprecated("请使用ScreenUtils.setMiuiUI()")
    @JvmStatic
    fun setMiuiUI(activity: Activity?, dark: Boolean) {
        var setExtraFlags: Method? = null
        try {
            val window: Window? = activity?.window
            val clazz: Class<Window>? = activity?.window?.javaClass
            val layoutParams =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: Field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag: Int = field.getInt(layoutParams)
            if (clazz != null) {
                setExtraFlags =
                    clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }
            if (dark) {
                // setExtraFlags takes a value and a mask. Passing the flag as both sets it, while
                // passing 0 with the flag as the mask clears it; other extra flags are left as
                // they are.
                setExtraFlags?.invoke(window, darkModeFlag, darkModeFlag)
            } else {
                setExtraFlags?.invoke(window, 0, darkModeFlag)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否是MIUIv6及以上的UI
     */
    @JvmStatic
    private fun isMiUIV6OrAbove(): Boolean {
        try {
            // Reads the system build.prop and returns true when ro.miui.ui.version.code parses to
            // 4 or more. A missing file, an absent property or a value that is not a number
            // throws, and the catch turns that into false.
            val buildPropFile = File(Environment.getRootDirectory(), "build.prop")
            val properties = Properties()
            properties.load(FileInputStream(buildPropFile))
            val uiCode = properties.getProperty("ro.miui.ui.version.code", null)
            return uiCode.toInt() >= 4
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 判断是否是MIUIv7及以上的UI
     */
    @JvmStatic
    private fun isMiUIV7OrAbove(): Boolean {
        try {
            // Same check as the method above, with a threshold of 5 instead of 4.
            val buildPropFile = File(Environment.getRootDirectory(), "build.prop")
            val properties = Properties()
            properties.load(FileInputStream(buildPropFile))
            val uiCode = properties.getProperty("ro.miui.ui.version.code", null)
            return uiCode.toInt() >= 5
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 判断是否是Flyme4及以上UI（用正则匹配）
     */
    @JvmStatic
    private fun isFlymeV4OrAbove(): Boolean {
        val displayId: CharSequence = Build.DISPLAY
        if (!TextUtils.isEmpty(displayId)) {
            if (displayId.contains("Flyme")) {
                val array =
                    displayId.split(" ").toTypedArray()
                for (item in array) {
                    if ("^[4-9]\\.(\\d+\\.)+\\S*".toRegex().matches(item)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 根据idStr自动查找控件
     */
    @JvmStatic
    fun findView(idStr: String?, parent: ViewGroup) :View? {
        // The id name is resolved at runtime with Resources.getIdentifier against the app's
        // package. The search then covers parent and all of its descendants.
        return parent.findViewById(parent.context.resources.getIdentifier(idStr, "id", parent.context.packageName))
    }

    /**
     * 打印View信息
     */
    @JvmStatic
    fun printViews(tag: Any?,view: View?) {
        // The walk is depth-first in pre-order: each group is logged before its children, and each
        // child is recursed in index order.
        if (view == null) return
        if (view is ViewGroup) {
            LogUtils.d(tag, view)
            for (i in 0 until view.childCount) {
                printViews(tag, (view as ViewGroup).getChildAt(i))
            }
        } else {
            LogUtils.d(tag, view)
        }
    }

    /**
     * Logs a single ViewInfo for the given view only; its children are not visited.
     */
    @JvmStatic
    fun printViewInfos(tag: Any?, view: View?) {
        if (view == null) return
        LogUtils.d(tag, ViewInfo(view))
    }

    /**
     * 打印View信息
     */
    @JvmStatic
    fun printViews(tag: Any?, preTag: String, view: View?) {
        if (view == null) return
        if (view is ViewGroup) {
            // Only this view's line carries the preTag prefix. Children are logged through the
            // two-argument overload, so their lines have no prefix.
            LogUtils.d(tag, "$preTag=$view")
            for (i in 0 until view.childCount) {
                printViews(tag, (view as ViewGroup?)!!.getChildAt(i))
            }
        } else {
            LogUtils.d(tag, "$preTag=$view")
        }
    }

    @JvmStatic
    fun removeSelf(view: View?) {
        // The view is detached only when its parent is a ViewGroup. A null view or a view without
        // a parent is a no-op.
        val viewGroup = view?.parent
        if (viewGroup is ViewGroup) {
            view?.let { viewGroup.removeView(it) }
        }
    }

    @JvmStatic
    fun getActivity(view: View?): Activity? {
        // Activity is tested first because an Activity is itself a ContextThemeWrapper. Wrapped
        // contexts are unwrapped by ActivityUtils, and whatever that returns, including null, is
        // the answer. Only other contexts cause the search to climb to the parent view.
        val context: Context? = view?.context
        if (context is Activity)
            return context as Activity?
        else if (context is ContextThemeWrapper)
            return ActivityUtils.getActivity(context as ContextThemeWrapper?)
        val parent: ViewParent? = view?.parent
        if (parent is View)
            return getActivity(parent as View?)
        return null
    }

    @JvmStatic
    fun inflate(context: Context, layoutRes: Int): View {
        // With a null root, the layout's root layout_width and layout_height attributes produce no
        // LayoutParams on the returned view.
        val viewAttach: View = LayoutInflater.from(context).inflate(layoutRes, null)
        return (viewAttach)
    }

    @JvmStatic
    fun inflateAttach(context: Context, layoutResOrViewOrClass: Any?, parent: ViewGroup?, attach: Boolean): View? {
        // An id of 0 gives null. When attach is true, LayoutInflater adds the result to parent and
        // returns parent rather than the inflated root.
        if (layoutResOrViewOrClass is Int) {
            return if (layoutResOrViewOrClass != 0) {
                LayoutInflater.from(context).inflate((layoutResOrViewOrClass as Int?)!!, parent, attach)
            } else null
        } else if (layoutResOrViewOrClass is Class<*>) {
            try {
                // The class needs a constructor taking a single Context. Any reflection failure,
                // or a result that is not a View, is printed and the method falls through to
                // return null.
                val constructor: Constructor<*> =
                    (layoutResOrViewOrClass as Class<*>).getDeclaredConstructor(Context::class.java)
                val view = constructor.newInstance(context) as View
                // A row made from its class fills a vertical list's width, as a row inflated from a
                // match_parent layout does (the list's default would size it to its content).
                val manager = (parent as? RecyclerView)?.layoutManager
                // Views that already set their own params are left untouched, as are parents whose
                // manager is not a vertical LinearLayoutManager.
                if (view.layoutParams == null && manager is LinearLayoutManager && manager.orientation == RecyclerView.VERTICAL) {
                    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                return view
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (layoutResOrViewOrClass is View) {
            // A View instance is returned as it is, without being attached, whatever the value of
            // attach.
            return layoutResOrViewOrClass
        }
        return null
    }

    @JvmStatic
    fun inflateAttach(context: Context, layoutResOrViewOrClass: Any?, attach: Boolean): View? {
        var viewAttach: View? = null
        // With a null root, attach has no effect. A view built from a class here gets no layout
        // params.
        if (layoutResOrViewOrClass is Int && layoutResOrViewOrClass != 0) {
            viewAttach = LayoutInflater.from(context).inflate(layoutResOrViewOrClass, null, attach)
        } else if (layoutResOrViewOrClass is Class<*>) {
            try {
                val constructor: Constructor<*> =
                    (layoutResOrViewOrClass as Class<*>).getDeclaredConstructor(Context::class.java)
                viewAttach = constructor.newInstance(context) as View
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (layoutResOrViewOrClass is View) {
            viewAttach = layoutResOrViewOrClass
        }
        return viewAttach
    }

    @JvmStatic
    fun findByTag(view: View?, tag: String?): View? {
        // For a group, findViewWithTag searches the group itself and its descendants by equals.
        // For a plain view, only a non-null tag equal to the view's tag counts as a match.
        if (view is ViewGroup) {
            return view.findViewWithTag(tag)
        } else if (tag != null && tag == view?.tag) {
            return view
        }
        return null
    }

    /**
     * 判断 view 是否被 当前ViewGroup包含 或 者相等
     * @param vg ViewGroup
     * @param target View
     * @return 是否包含
     */
    @JvmStatic
    fun contain(vg: ViewGroup?, target: View?): Boolean {
        // A null group or a null target counts as contained, and so does a target whose direct
        // parent is vg. Otherwise the children are searched depth-first.
        if (vg == null || target == null || vg == target.parent) return true
        for (childView in vg.children) {
            if (childView == target) return true
            else if (childView is ViewGroup && contain(childView, target)) return true
        }
        return false
    }

    @JvmStatic
    fun contain( view: View,attrId: Int): Boolean {
        // Resolves the single attribute against the context's theme. Returns true when the theme
        // supplies any value for it; the array is recycled before returning.
        val ta: TypedArray = view.context.obtainStyledAttributes(intArrayOf(attrId))
        val isSet = ta.hasValue(0)
        ta.recycle()
        return isSet
    }

    /**
     * 获取View主题中的属性值
     * @param view View
     * @param attrId R.attr.xx
     * @return 属性值
     */
    @JvmStatic
    fun getAttr( view: View,attrId: Int): AttrBean {
        // With resolveRefs set to true, references are followed to their final value. An attribute
        // that cannot be resolved, or a null context, leaves the TypedValue at its defaults.
        val theme: Resources.Theme? = view.context?.theme
        val value = TypedValue()
        theme?.resolveAttribute(attrId, value, true)
        return AttrBean(attrId, value)
    }

    @JvmStatic
    fun getAttr( context: Context,styleId: Int, attrId: Int): AttrBean {
        // Wrapping the context with styleId resolves the attribute in that style laid over the
        // context's own theme.
        val theme: Resources.Theme? = ContextThemeWrapper(context, styleId).theme
        val value = TypedValue()
        theme?.resolveAttribute(attrId, value, true)
        return AttrBean(attrId, value)
    }

    @JvmStatic
    fun getAttr(theme: Resources.Theme ,attrId: Int): AttrBean {
        val value = TypedValue()
        // Resolves directly in the theme the caller supplies.
        theme.resolveAttribute(attrId, value, true)
        return AttrBean(attrId, value)
    }

    /**
     * 获取View样式中的属性值
     * @param view View
     * @param attrIds R.attr.xx[]
     * @return  Map<R.attr.id,AttrValue>
     */
    @JvmStatic
    fun getAttrs(view: View, styleId: Int, attrIds: IntArray): HashMap<Int, AttrBean> {
        var map = HashMap<Int, AttrBean>()
        // The TypedArray lists only the attributes that the style defines, and getIndex maps each
        // one back to its position in attrIds. For attrIds [a, b] with only b defined, the map
        // gets just key b. Each value is then resolved from the view's theme, not from the style.
        val ta: TypedArray = view.context.obtainStyledAttributes(styleId, attrIds)
        for (index in 0.until(ta.indexCount)) {
            val id = attrIds.get(ta.getIndex(index))
            map.put(id, ViewUtils.getAttr(view, id))
        }
        ta.recycle()
        return map
    }

    /**
     * 获取样式中的属性值
     * @param context Context
     * @param styleId Theme/xx
     * @param attrIds R.attr.xx[]
     * @return  Map<R.attr.id,AttrValue>
     */
    @JvmStatic
    fun getAttrs(context: Context, styleId: Int, attrIds: IntArray): HashMap<Int, AttrBean> {
        val map = HashMap<Int, AttrBean>()
        val theme: Resources.Theme? = ContextThemeWrapper(context, styleId).theme
        // Same index mapping as the View overload, but each value is resolved from the theme built
        // around styleId.
        val ta: TypedArray = theme!!.obtainStyledAttributes(styleId,attrIds)
        for (index in 0.until(ta.indexCount)) {
            val id: Int = attrIds.get(ta.getIndex(index))
            map.put(id, ViewUtils.getAttr(theme, id))
        }
        ta.recycle()
        return map
    }

}
