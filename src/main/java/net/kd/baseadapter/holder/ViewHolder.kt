/*
 * Wraps one View and exposes chainable setters and getters; each one checks the view's runtime
 * type, applies only the calls that type supports, and returns this cast to the self type H so
 * calls can be chained. The shape setters share one mutable GradientDrawable background, which is
 * created on first use and edited in place after that. Listeners, touch helpers and page callbacks
 * that need detaching are kept in private fields: listener() and the itemTouchHelper methods fill
 * them, remove() detaches one and nulls its field, and onClear() sends every field through
 * remove(). After a clear, onClear() does nothing more until listener() stores another tracked
 * listener and resets the clear flag. Many overloads take a useFirst flag and a vararg so a caller
 * can choose between two values without writing an if.
 */
package net.kd.baseadapter.holder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.AbsListView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import net.kd.baseadapter.ViewHolderManager
import net.kd.baseadapter.utils.AdapterUtils
import net.kd.baseadapter.widget.BaseItemDecoration
import net.kd.baseadapter.widget.ItemTouchHelper
import net.kd.basedata.IBaseListViewData
import net.kd.basedata.IBaseViewPagerData
import net.kd.basedata.IClear
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ClassUtils
import net.kd.baseutils.utils.ImageUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.baseutils.utils.ResUtils.dpToPx

@Deprecated("已废弃")
@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
open class ViewHolder<T : View, H : ViewHolder<T, H>>(itemView: T) : BaseViewHolder<H>(itemView),
    IClear {
    /**
     * Each field holds the most recent listener or helper of its kind registered through
     * listener() or the touch-helper methods. onClear() passes each field to remove(), which
     * detaches that object and sets the field back to null.
     */
    private var mAttachStateChangeListener: View.OnAttachStateChangeListener? = null
    private var mCustomItemTouchHelper: ItemTouchHelper? = null
    private var mTextWatcher: TextWatcher? = null
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var mItemTouchHelper: androidx.recyclerview.widget.ItemTouchHelper? = null
    private var mScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Clear flag read by onClear(). It starts false, becomes true once a clear has run, and goes
     * back to false whenever listener() stores a tracked listener, so a later onClear() detaches
     * again.
     */
    private var isClear: Boolean? = false
    /**
     * Unchecked cast of itemView to T. A holder declared with the wrong T does not fail here; it
     * fails where the caller uses the result as T.
     */
    fun getView(): T {
        return itemView as T
    }

    /**
     * The item view as T, for the setters that read it as a property.
     */
    val view: T
        @JvmName("view") get() = itemView as T

    var isDragged = false

    override fun isClear(): Boolean? {
        return isClear
    }

    override fun setClear(isClear: Boolean?) {
        this.isClear = isClear
    }

    override fun onClear() {
        // Returns at once when the holder is already cleared, so repeated onClear() calls do not
        // detach anything twice.
        if (isClear() == true) {
            return
        }
        // The flag is raised before detaching. A null field matches none of the type checks in
        // remove(), so remove() passes over it without doing anything. disposeHoldersViewClear()
        // runs last, as the subclass hook.
        setClear(true)
        remove(mAttachStateChangeListener)
        remove(mTextWatcher)
        remove(mPageChangeListener)
        remove(mPageChangeCallback)
        remove(mScrollListener)
        remove(mItemTouchHelper)
        remove(mCustomItemTouchHelper)
        disposeHoldersViewClear()
    }

    /**
     * Asks ClassUtils.createGenericInstance for an instance built around the given view, naming
     * View as the single constructor parameter type. The result is cast to H without a check, so a
     * wrong type shows up only when the holder is used.
     */
    override fun createHolder(view: View): H {
        return ClassUtils.createGenericInstance(
            this,
            ViewHolder::class.java,
            arrayOf(View::class.java),
            view
        ) as H
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied and layoutParams
     * stays null until the view is added to a parent. Until then, the size setters write nothing
     * and the margin setters skip the view.
     */
    constructor(context: Context, @LayoutRes res: Int) : this(LayoutInflater.from(context).inflate(res, null) as T)

    /**
     * With a root, the XML layout_ attributes produce layout params that suit that root. When
     * attachToRoot is true, inflate returns the root itself, so T must then match the root's type,
     * not the inflated layout's.
     */
    constructor(context: Context, @LayoutRes res: Int, root: ViewGroup, attachToRoot: Boolean) : this(LayoutInflater.from(context).inflate(res, root, attachToRoot) as T)

    /*
    * 可见
    */
    fun visible(visibility: Any): H {
        // A Boolean maps true to VISIBLE and false to GONE, never INVISIBLE. An Int is applied as
        // a raw visibility constant, so passing View.INVISIBLE works. Any other type is ignored.
        if (visibility is Boolean) {
            itemView.visibility =
                if (visibility) View.VISIBLE else View.GONE
        } else if (visibility is Int) {
            itemView.visibility = visibility
        }
        return this as H
    }

    /**
     * 可见
     *
     * @param useFirst     条件
     * @param visibilities 第一个代表true, 第二个代表false
     */
    fun visible(useFirst: Boolean, vararg visibilities: Any): H {
        // With exactly two values, useFirst picks one of them. With one value, it is used only
        // when useFirst is true. Every other case falls back to VISIBLE or GONE from useFirst
        // alone. For example, visible(false, View.INVISIBLE) gives GONE, and visible(true) with no
        // values gives VISIBLE.
        if (2 == visibilities.size) {
            return visible(if (useFirst) visibilities[0] else visibilities[1])
        } else if (useFirst && 1 == visibilities.size) {
            return visible(visibilities[0])
        }
        itemView.visibility = if (useFirst) View.VISIBLE else View.GONE
        return this as H
    }

    fun visibleAll(vararg booleans: Boolean): H {
        // Logical AND over the flags. The loop copies each value and stops at the first false, so
        // (true, true) gives VISIBLE and (true, false, true) gives GONE. With no flags the state
        // stays false and the view is set to GONE.
        var visibiltyState = false
        for (bool in booleans) {
            visibiltyState = bool
            if (!bool) {
                break
            }
        }
        itemView.visibility = if (visibiltyState) View.VISIBLE else View.GONE
        return this as H
    }

    fun visibleOr(vararg booleans: Boolean): H {
        // Logical OR over the flags. The scan stops at the first true. With no flags, or all flags
        // false, the view is set to GONE.
        var visibiltyState = false
        for (bool in booleans) {
            if (bool) {
                visibiltyState = true
                break
            }
        }
        itemView.visibility = if (visibiltyState) View.VISIBLE else View.GONE
        return this as H
    }

    /*
    * 背景
    */
    fun bg(drawable: Drawable): H {
        // Replaces the whole background. If the new drawable is not a GradientDrawable, the next
        // shape setter creates a fresh one and installs it over this drawable.
        itemView.setBackgroundDrawable(drawable)
        return this as H
    }

    /**
     * 背景
     * 第一个代表true, 第二个代表false
     */
    fun bg(useFirst: Boolean, vararg drawables: Drawable): H {
        // Picks by useFirst only when exactly two drawables are given. A single drawable is
        // applied only when useFirst is true, and any other count leaves the background as it is.
        // For example, bg(false, a) does nothing and bg(false, a, b) applies b.
        if (2 == drawables.size) {
            return bg(if (useFirst) drawables[0] else drawables[1])
        } else if (useFirst && 1 == drawables.size) {
            return bg(drawables[0])
        }
        return this as H
    }

    /*
    * bg
    */
    fun bg(color: String): H {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of color names, and throws
        // IllegalArgumentException for anything else, so the string must be in one of these forms.
        itemView.setBackgroundColor(Color.parseColor(color))
        return this as H
    }

    /**
     * 背景颜色
     * 第一个代表true, 第二个代表false
     */
    fun bg(useFirst: Boolean, vararg colors: String): H {
        // Same two-value selection as the drawable overload. Three or more strings, or one string
        // with useFirst false, leave the background unchanged.
        if (2 == colors.size) {
            return bg(if (useFirst) colors[0] else colors[1])
        } else if (useFirst && 1 == colors.size) {
            return bg(colors[0])
        }
        return this as H
    }

    /*
    * bg
    */
    fun bg(@ColorRes colorRes: Int): H {
        // The Int is a color resource id resolved through ResUtils.getColor. A raw ARGB color int
        // must go through bgColor instead, because here it would be looked up as an id.
        itemView.setBackgroundColor(ResUtils.getColor(colorRes))
        return this as H
    }

    /**
     * 背景颜色
     * 第一个代表true, 第二个代表false
     */
    fun bg(useFirst: Boolean, vararg colorRes: Int): H {
        // A single Int with useFirst true reaches bg(Int) above, so the value is treated as a
        // color resource id, not as a raw color.
        if (2 == colorRes.size) {
            return bg(if (useFirst) colorRes[0] else colorRes[1])
        } else if (useFirst && 1 == colorRes.size) {
            return bg(colorRes[0])
        }
        return this as H
    }

    /*
    * bg
    */
    fun bgRes(@DrawableRes drawableRes: Int): H {
        // The Int is a drawable resource id, so the background may end up as a shape, a bitmap or
        // a state list, depending on the resource.
        itemView.setBackgroundResource(drawableRes)
        return this as H
    }

    /**
     * res
     * 第一个代表true, 第二个代表false
     */
    fun bgRes(useFirst: Boolean, vararg drawableReses: Int): H {
        // Two-value selection between drawable resource ids. Any other count applies nothing
        // unless there is exactly one id and useFirst is true.
        if (2 == drawableReses.size) {
            return bgRes(if (useFirst) drawableReses[0] else drawableReses[1])
        } else if (useFirst && 1 == drawableReses.size) {
            return bgRes(drawableReses[0])
        }
        return this as H
    }

    /*
    * bg
    */
    fun bgColor(@ColorInt color: Int): H {
        // The Int is used as a ready ARGB color, with no resource lookup.
        itemView.setBackgroundColor(color)
        return this as H
    }

    /**
     * bg
     * 第一个代表true, 第二个代表false
     */
    fun bgColor(useFirst: Boolean, vararg colors: Int): H {
        // Two-value selection between raw color ints, following the same count rules as the other
        // bg overloads.
        if (2 == colors.size) {
            return bgColor(if (useFirst) colors[0] else colors[1])
        } else if (useFirst && 1 == colors.size) {
            return bgColor(colors[0])
        }
        return this as H
    }

    /*
    * shape
    */
    fun shapeType(type: Int): H {
        // Every shape setter follows this find-or-create pattern. If the background is already a
        // GradientDrawable, that drawable is edited in place. Otherwise a new one is created,
        // configured, and installed. For example, when the background is a plain color drawable,
        // shapeCornerDp(8) installs a fresh GradientDrawable, and a following shapeSolid call
        // edits that same object.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.shape = type
        // Second lookup: null here means the drawable above is new and still has to be set as the
        // background. Otherwise it already is the background and has been changed in place.
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * Same find-or-create pattern as shapeType; only the dither flag changes.
     */
    fun shapeDither(dither: Boolean): H {
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setDither(dither)
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * The alpha runs from 0 (transparent) to 255 (opaque) and applies to the whole shape, fill and
     * stroke together.
     */
    fun shapeAlpha(alpha: Int): H {
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.alpha = alpha
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * width height
    */
    fun shapeSizePx(width: Number, height: Number): H {
        // setSize sets the drawable's intrinsic width and height. The Number values are truncated,
        // so 12.9 becomes 12.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setSize(width.toInt(), height.toInt())
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * width height
    */
    fun shapeSizeDp(width: Number, height: Number): H {
        // Each dimension goes through ResUtils.dpToPx before truncation, so the pixel size follows
        // screen density.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setSize(ResUtils.dpToPx(width).toInt(), ResUtils.dpToPx(height).toInt())
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * colors  数组由外面定义
    * orientation  方向枚举
    */
    fun shapeLineGradient(colors: IntArray?, orientation: GradientDrawable.Orientation): H {
        // Setting a colors array makes the gradient take the place of any solid color set through
        // shapeSolid. The orientation gives the direction the colors run; TOP_BOTTOM, for
        // instance, puts colors[0] at the top.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.colors = colors
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        drawable.orientation = orientation
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * 放射状
    */
    fun shapeRadialGradient(colors: IntArray?, radius: Number): H {
        // The gradient radius is in pixels and passes through with no dp conversion.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.colors = colors
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
        drawable.gradientRadius = radius.toFloat()
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 扫描
     */
    fun shapeSweepGradient(colors: IntArray?, x: Float, y: Float): H {
        // The sweep center is given as fractions of the drawable's bounds, so 0.5f and 0.5f put it
        // in the middle.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.colors = colors
        drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT)
        drawable.setGradientCenter(x, y)
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokeResDp(width: Number, colorRes: Int): H {
        // The stroke width goes from dp to px and is truncated to Int. The color is a resource id
        // resolved through ResUtils.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(ResUtils.dpToPx(width).toInt(), ResUtils.getColor(colorRes))
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokeResPx(width: Number, colorRes: Int): H {
        // The stroke width is already in px and is only truncated. The color is a resource id.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(width.toInt(), ResUtils.getColor(colorRes))
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokeDp(width: Number, color: Int): H {
        // The stroke width goes from dp to px; the color is a raw ARGB int.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(ResUtils.dpToPx(width).toInt(), color)
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokePx(width: Number, color: Int): H {
        // Both the width and the color are used as given, apart from truncating the width to Int.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(width.toInt(), color)
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokeDp(width: Number, color: String): H {
        // The width goes from dp to px; the color string goes through Color.parseColor and throws
        // if it is malformed.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(ResUtils.dpToPx(width).toInt(), Color.parseColor(color))
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokePx(width: Number, color: String): H {
        // The width is in px; the color string goes through Color.parseColor.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(width.toInt(), Color.parseColor(color))
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokeResDp(
        width: Number,
        colorRes: Int,
        dashWidth: Number,
        dashGap: Number
    ): H {
        // The dash width and gap go through dpToPx and are passed as floats, while the stroke
        // width is truncated to Int. A dash width of 0 draws a solid line.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(
            ResUtils.dpToPx(width).toInt(),
            ResUtils.getColor(colorRes),
            ResUtils.dpToPx(
                dashWidth
            ),
            ResUtils.dpToPx(dashGap)
        )
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokeResPx(
        width: Number,
        colorRes: Int,
        dashWidth: Number,
        dashGap: Number
    ): H {
        // Dashed stroke with all lengths in px; only the stroke width is truncated, and the dash
        // lengths keep their fractions as floats.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(
            width.toInt(),
            ResUtils.getColor(colorRes),
            dashWidth.toFloat(),
            dashGap.toFloat()
        )
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokeDp(
        width: Number,
        color: Int,
        dashWidth: Number,
        dashGap: Number
    ): H {
        // Dashed stroke with dp lengths and a raw color int.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(
            ResUtils.dpToPx(width).toInt(),
            color,
            ResUtils.dpToPx(
                dashWidth
            ),
            ResUtils.dpToPx(dashGap)
        )
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /*
    * stroke
    */
    fun shapeStrokePx(
        width: Number,
        color: Int,
        dashWidth: Number,
        dashGap: Number
    ): H {
        // Dashed stroke with px lengths and a raw color int.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.setStroke(
            width.toInt(),
            color,
            dashWidth.toFloat(),
            dashGap.toFloat()
        )
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }


    /**
     * 设置 shape 边框尺寸
     */
    open fun shapeStrokeDp(width: Number, color: String, dashWidth: Number, dashGap: Number): H {
        // Dashed stroke with dp lengths and a parsed color string. The Elvis form does the same
        // find-or-create as the explicit null checks above.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        drawable.setStroke(ResUtils.dpToPx(width).toInt(), Color.parseColor(color), ResUtils.dpToPx(dashWidth), ResUtils.dpToPx(dashGap))
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 设置 shape 边框尺寸
     */
    open fun shapeStrokePx(width: Number, color: String, dashWidth: Number, dashGap: Number): H {
        // Dashed stroke with px lengths and a parsed color string.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        drawable.setStroke(width.toInt(), Color.parseColor(color), dashWidth.toFloat(), dashGap.toFloat())
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 设置 shape 颜色
     */
    open fun shapeSolidRes(colorRes: Int): H {
        // Solid fill from a color resource. A colors array set earlier by a gradient setter is
        // replaced by this single color.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        drawable.setColor(ResUtils.getColor(colorRes))
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 设置 shape 颜色
     */
    open fun shapeSolid(color: Int): H {
        // Solid fill from a raw ARGB int.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        drawable.setColor(color)
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 设置 shape 颜色
     */
    open fun shapeSolid(color: String): H {
        // Solid fill from a color string; Color.parseColor throws if the string is malformed.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        drawable.setColor(Color.parseColor(color))
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 设置半径 px
     */
    open fun shapeCornerPx(radius: Number): H {
        // Sets one radius for all four corners, in px. The radius only shows when the shape type
        // is RECTANGLE.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        drawable.cornerRadius = radius.toFloat()
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 设置半径 dp
     */
    open fun shapeCornerDp(radius: Number): H {
        // Corner radius in dp, converted to px through dpToPx; ResUtils.dpToPx is assigned
        // directly as a float.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        drawable.cornerRadius = ResUtils.dpToPx(radius)
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

    /**
     * 设置 view 的 tag
     */
    open fun tag(value: Any): H {
        // Overwrites the view's single untyped tag. The keyed overload below stores its values
        // separately.
        this.itemView.tag = value
        return this as H
    }

    /**
     * 设置 view 的 tag
     */
    open fun tag(key: Int, value: Any): H {
        // The framework requires the key to be an application resource id; other ints make setTag
        // throw IllegalArgumentException.
        this.itemView.setTag(key, value)
        return this as H
    }

    /**
     * 设置 text 文本
     */
    open fun text(text: Any?): H {
        // Branches are checked in order, so the first match decides. Inside each branch, EditText
        // is tested before AppCompatTextView and TextView because it is a subclass of TextView and
        // needs setText. An Int is read as a string resource id, so text(5) looks up resource 5
        // instead of showing "5".
        when (text) {
            is Int -> {
                if (this.itemView is EditText) {
                    (this.itemView as EditText).setText(ResUtils.getString(text))
                } else if (this.itemView is AppCompatTextView) {
                    (this.itemView as AppCompatTextView).text = ResUtils.getString(text)
                } else if (this.itemView is TextView) {
                    (this.itemView as TextView).text = ResUtils.getString(text)
                }
            }
            is SpannableString -> {
                // LinkMovementMethod makes ClickableSpan regions in the spannable respond to taps.
                if (this.itemView is EditText) {
                    (this.itemView as EditText).setText(text)
                    (this.itemView as EditText).movementMethod = LinkMovementMethod.getInstance()
                } else if (this.itemView is AppCompatTextView) {
                    (this.itemView as AppCompatTextView).text = text
                    (this.itemView as AppCompatTextView).movementMethod = LinkMovementMethod.getInstance()
                } else if (this.itemView is TextView) {
                    (this.itemView as TextView).text = text
                    (this.itemView as TextView).movementMethod = LinkMovementMethod.getInstance()
                }
            }
            is CharSequence -> {
                // Any other CharSequence is set unchanged, which keeps spans and leaves the
                // movement method untouched.
                if (this.itemView is EditText) {
                    (this.itemView as EditText).setText(text)
                } else if (this.itemView is AppCompatTextView) {
                    (this.itemView as AppCompatTextView).text = text
                } else if (this.itemView is TextView) {
                    (this.itemView as TextView).text = text
                }
            }
            is String -> {
                if (this.itemView is EditText) {
                    (this.itemView as EditText).setText(text)
                } else if (this.itemView is AppCompatTextView) {
                    (this.itemView as AppCompatTextView).text = text
                } else if (this.itemView is TextView) {
                    (this.itemView as TextView).text = text
                }
            }
            else -> {
                // Other objects are shown through toString(). A null value sets null text, which
                // clears the view.
                if (this.itemView is EditText) {
                    (this.itemView as EditText).setText(text?.toString())
                } else if (this.itemView is AppCompatTextView) {
                    (this.itemView as AppCompatTextView).text = text?.toString()
                } else if (this.itemView is TextView) {
                    (this.itemView as TextView).text = text?.toString()
                }
            }
        }
        return this as H
    }

    /**
     * 设置 text （true 状态）
     */
    open fun text(useFirst: Boolean, vararg texts: Any?): H {
        // Two-value selection; with one value, text is set only when useFirst is true. Any other
        // count returns without a change.
        if (texts.size == 2) {
            return text(
                    if (useFirst) texts[0]
                    else texts[1]
            )
        } else if (useFirst && texts.size == 1) {
            return text(texts[0])
        }
        return this as H
    }

    /**
     * 设置 text Value
     */
    open fun textValue(value: Any?): H {
        // Always uses toString(), with no resource lookup: textValue(5) shows "5", while text(5)
        // would look up string resource 5. Null clears the text.
        if (this.itemView is EditText) {
            (this.itemView as EditText).setText(value?.toString())
        } else if (this.itemView is AppCompatTextView) {
            (this.itemView as AppCompatTextView).text = value?.toString()
        } else if (this.itemView is TextView) {
            (this.itemView as TextView).text = value?.toString()
        }
        return this as H
    }

    /**
     * 设置 text Value（true 状态）
     */
    open fun textValue(useFirst: Boolean, vararg values: Any?): H {
        // Same two-value selection as the text overload, routed through textValue.
        if (values.size == 2) {
            return textValue(
                    if (useFirst) values[0]
                    else values[1]
            )
        } else if (useFirst && values.size == 1) {
            return textValue(values[0])
        }
        return this as H
    }

    /**
     * 设置 text size
     */
    open fun textSize(size: Number): H {
        // The size uses the DIP unit, not SP, so 14 means 14dp and does not follow the user's font
        // scale setting. EditText is tested last here; since it is a TextView, it takes the
        // TextView branch.
        if (this.itemView is AppCompatTextView) {
            (this.itemView as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        } else if (this.itemView is TextView) {
            (this.itemView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        } else if (this.itemView is EditText) {
            (this.itemView as EditText).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        }
        return this as H
    }

    /**
     * 设置 text size（true 状态）
     */
    open fun textSize(useFirst: Boolean, vararg sizes: Number): H {
        // Two-value selection between sizes, interpreted as dp.
        if (sizes.size == 2) {
            return textSize(
                    if (useFirst) sizes[0]
                    else sizes[1]
            )
        } else if (useFirst && sizes.size == 1) {
            return textSize(sizes[0])
        }
        return this as H
    }

    /**
     * 设置 textStyle
     */
    open fun textStyle(style: Int): H {
        // The style is a Typeface style constant such as Typeface.BOLD. defaultFromStyle returns
        // the default family in that style, so any custom font set before is replaced.
        if (this.itemView is TextView) {
            (this.itemView as TextView).typeface = Typeface.defaultFromStyle(style)
        } else {
            return this as H
        }
        return this as H
    }

    /**
     * 设置 textStyle（true 状态）
     */
    open fun textStyle(useFirst: Boolean, vararg styles: Int): H {
        if (styles.size == 2) {
            return textStyle(
                    if (useFirst) styles[0]
                    else styles[1]
            )
        } else if (useFirst && styles.size == 1) {
            return textStyle(styles[0])
        }
        return this as H
    }

    /**
     * 设置 typeface
     */
    open fun textTypeface(type: Typeface): H {
        // Sets the given Typeface directly, keeping whatever family and style it carries.
        if (this.itemView is TextView) {
            (this.itemView as TextView).typeface = type
        } else {
            return this as H
        }
        return this as H
    }

    /**
     * 设置 typeface（true 状态）
     */
    open fun textTypeface(useFirst: Boolean, vararg types: Typeface): H {
        // Two-value selection between Typeface instances.
        if (types.size == 2) {
            return textTypeface(
                    if (useFirst) types[0]
                    else types[1]
            )
        } else if (useFirst && types.size == 1) {
            return textTypeface(types[0])
        }
        return this as H
    }

    /**
     * 设置 text 颜色
     */
    open fun textColor(color: Any): H {
        // Applies only when the view is an AppCompatTextView. An Int is a raw ARGB color, a String
        // is parsed, and a ColorStateList gives per-state colors. Other views and other value
        // types are left unchanged.
        if (this.itemView is AppCompatTextView) {
            when (color) {
                is Int -> {
                    (this.itemView as AppCompatTextView).setTextColor(color)
                }
                is String -> {
                    (this.itemView as AppCompatTextView).setTextColor(Color.parseColor(color))
                }
                is ColorStateList -> {
                    (this.itemView as AppCompatTextView).setTextColor(color)
                }
            }
        } else {
            return this as H
        }
        return this as H
    }

    /**
     * 设置 text 颜色（true 状态）
     */
    open fun textColor(useFirst: Boolean, vararg colors: Any): H {
        // Two-value selection routed through textColor, so the same AppCompatTextView restriction
        // holds.
        if (colors.size == 2) {
            return textColor(
                    if (useFirst) colors[0]
                    else colors[1]
            )
        } else if (useFirst && colors.size == 1) {
            return textColor(colors[0])
        }
        return this as H
    }

    /**
     * 设置 text 颜色
     */
    open fun textColorRes(color: Any): H {
        // Same as textColor, except that an Int is a color resource id resolved through ResUtils,
        // and plain TextView is also covered. Strings and ColorStateLists behave as in textColor.
        if (this.itemView is AppCompatTextView) {
            when (color) {
                is Int -> {
                    (this.itemView as AppCompatTextView).setTextColor(ResUtils.getColor(color))
                }
                is String -> {
                    (this.itemView as AppCompatTextView).setTextColor(Color.parseColor(color))
                }
                is ColorStateList -> {
                    (this.itemView as AppCompatTextView).setTextColor(color)
                }
            }
        } else if (this.itemView is TextView) {
            when (color) {
                is Int -> {
                    (this.itemView as TextView).setTextColor(ResUtils.getColor(color))
                }
                is String -> {
                    (this.itemView as TextView).setTextColor(Color.parseColor(color))
                }
                is ColorStateList -> {
                    (this.itemView as TextView).setTextColor(color)
                }
            }
        } else {
            return this as H
        }
        return this as H
    }

    /**
    * @description: 普通ViewHolder
    */

    open fun textColorRes(useFirst: Boolean, vararg colors: Any): H {
        // Two-value selection routed through textColorRes.
        if (colors.size == 2) {
            return textColorRes(if (useFirst) colors[0] else colors[1])
        } else if (useFirst && colors.size == 1) {
            return textColorRes(colors[0])
        }
        return this as H
    }

    /**
     * Unlike the two-value pattern, useFirst reads the first value whatever the count, so at least
     * one value must be supplied. With useFirst false, the second value is used only if it is
     * present.
     */
    open fun textCursor(useFirst: Boolean, vararg drawableResOrDrawables: Any): H{
        if (useFirst) {
            textCursor(drawableResOrDrawables[0])
        } else if (drawableResOrDrawables.size > 1) {
            textCursor(drawableResOrDrawables[1])
        }
        return this as H
    }

    open fun textCursor(drawableResOrDrawable: Any?): H {
        // Only an EditText on SDK 29 or later gets a cursor drawable, because
        // setTextCursorDrawable exists from that level. Earlier devices keep their theme cursor.
        // An Int is a drawable resource id.
        if (view is EditText) {
            when (drawableResOrDrawable) {
                is Drawable -> {
                    if (Build.VERSION.SDK_INT >= 29) {
                        (view as EditText).setTextCursorDrawable(drawableResOrDrawable)
                    }
                }

                is Int -> {
                    if (Build.VERSION.SDK_INT >= 29) {
                        (view as EditText).setTextCursorDrawable(drawableResOrDrawable)
                    }
                }
            }
        }
        return this as H
    }

    /**
     * The view must be a TextView; the unconditional cast throws ClassCastException for any other
     * view.
     */
    open fun maxLines(lines: Int): H {
        (itemView as TextView).setMaxLines(lines)
        return this as H
    }

    /**
     * Two-value selection between line counts; each value still needs a TextView.
     */
    open fun maxLines(useFirst: Boolean, vararg lines: Int): H {
        if (lines.size == 2) {
            return maxLines(if(useFirst) lines[0] else lines[1])
        } else if(useFirst && lines.size == 1) {
            return maxLines(lines[0])
        }
        return this as H
    }

    /**
     * The view must be a TextView. MARQUEE only scrolls when the view is single-line and focused
     * or selected; textMarquee sets these up.
     */
    open fun ellipsize(state : TextUtils.TruncateAt): H {
        (itemView as TextView).ellipsize = state
        return this as H
    }

    /**
     * Two-value selection between TruncateAt values.
     */
    open fun ellipsize(useFirst: Boolean, vararg states: TextUtils.TruncateAt): H {
        if (states.size == 2) {
            return ellipsize(if(useFirst) states[0] else states[1])
        } else if(useFirst && states.size == 1) {
            return ellipsize(states[0])
        }
        return this as H
    }

    /**
     * Sets the span as the text without installing LinkMovementMethod, so clickable spans do not
     * react to taps here, unlike with text().
     */
    open fun setSpan(span: SpannableString) : H {
        (itemView as TextView).text = span
        return this as H
    }

    /**
     * Adds the span after the existing text instead of replacing it. The view must be a TextView.
     */
    open fun append(span: SpannableString) : H {
        (itemView as TextView).append(span)
        return this as H
    }

    /**
     * Only an EditText receives the type. The value is a combination of InputType class and flag
     * bits, for example TYPE_CLASS_NUMBER.
     */
    open fun inputType(type: Int) : H {
        if (itemView is EditText) {
            (itemView as EditText).inputType = type
        }
        return this as H
    }

    /**
     * Two-value selection between input types.
     */
    open fun inputType(useFirst: Boolean, vararg types: Int): H {
        if (types.size == 2) {
            return inputType(if(useFirst) types[0] else types[1])
        } else if(useFirst && types.size == 1){
            return inputType(types[0])
        }
        return this as H
    }

    /**
     * A String is set as is, an Int is a string resource id, and anything else goes through
     * toString(); null clears the hint. Non-EditText views are skipped.
     */
    open fun hint(text: Any?) : H {
        if (itemView is EditText) {
            when (text) {
                is String -> (itemView as EditText).hint = text
                is Int -> (itemView as EditText).setHint(text)
                else -> (itemView as EditText).hint = text?.toString()
            }
        }
        return this as H
    }

    /**
     * Two-value selection between hints.
     */
    open fun hint(useFirst: Boolean, vararg texts: Any?): H {
        if (texts.size == 2) {
            return hint(if (useFirst) texts[0] else texts[1])
        } else if(useFirst && texts.size == 1){
            return hint(texts[0])
        }
        return this as H
    }

    /**
     * Int values are raw ARGB colors here; Strings are parsed and ColorStateLists applied per
     * state. Other value types and non-EditText views are ignored.
     */
    open fun hintColor(color: Any?): H {
        if (itemView is EditText) {
            when (color) {
                is String -> (itemView as EditText).setHintTextColor(Color.parseColor(color))
                is Int -> (itemView as EditText).setHintTextColor(color)
                is ColorStateList -> (itemView as EditText).setHintTextColor(color)
            }
        }
        return this as H
    }

    /**
     * Two-value selection between hint colors.
     */
    open fun hintColor(useFirst: Boolean, vararg colors: Any?): H {
        if (colors.size == 2) {
            return hintColor(if(useFirst) colors[0] else colors[1])
        } else if (useFirst && colors.size == 1) {
            return hintColor(colors[0])
        }
        return this as H
    }

    /**
     * Same as hintColor, except that an Int is a color resource id resolved through ResUtils.
     */
    open fun hintColorRes(color: Any?): H {
        if (itemView is EditText) {
            when (color) {
                is String -> (itemView as EditText).setHintTextColor(Color.parseColor(color))
                is Int -> (itemView as EditText).setHintTextColor(ResUtils.getColor(color))
                is ColorStateList -> (itemView as EditText).setHintTextColor(color)
            }
        }
        return this as H
    }

    /**
     * Two-value selection routed through hintColorRes.
     */
    open fun hintColorRes(useFirst: Boolean, vararg colors: Any?): H {
        if (colors.size == 2) {
            return hintColorRes(if (useFirst) colors[0] else colors[1])
        } else if (useFirst && colors.size == 1) {
            return hintColorRes(colors[0])
        }
        return this as H
    }

    /**
     * Replaces the whole filter array with a single length filter, so any other InputFilter set
     * earlier is dropped. The view must be an EditText.
     */
    open fun maxLength(length: Int): H {
        (itemView as EditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        return this as H
    }

    /**
     * Two-value selection between maximum lengths.
     */
    open fun maxLength(useFirst: Boolean, vararg lengths: Int): H {
        if (lengths.size == 2) {
            return maxLength(if (useFirst) lengths[0] else lengths[1])
        } else if (useFirst && lengths.size == 1) {
            return maxLength(lengths[0])
        }
        return this as H
    }

    /**
     * Null is ignored and leaves the current image. An Int is a drawable resource and is applied
     * only when it is above 0, so 0 does not clear the image. Drawables, Bitmaps and Uris each use
     * their matching setter. Non-image views are skipped.
     */
    open fun image(img: Any?): H {
        if (img != null) {
            if (itemView is AppCompatImageView || itemView is ImageView) {
                when(img) {
                    is Int -> { if (img > 0) (itemView as ImageView).setImageResource(img) }
                    is Drawable -> (itemView as ImageView).setImageDrawable(img)
                    is Bitmap -> (itemView as ImageView).setImageBitmap(img)
                    is Uri -> (itemView as ImageView).setImageURI(img)
                }
            }
        }
        return this as H
    }

    open fun image(useFirst: Boolean, vararg imgs: Any?): H {
        // With two images, the first is used when useFirst is true and it is not null, and also
        // whenever the second is null. Otherwise the second is used. For example, (false, a, null)
        // shows a, (true, null, b) shows b, and (true, a, b) shows a.
        if (imgs.size == 2) {
            return image(if (useFirst && imgs[0] != null || imgs[1] == null) imgs[0] else imgs[1])
        } else if (useFirst && imgs.size == 1) {
            return image(imgs[0])
        }
        return this as H
    }

    open fun heightPx(height: Number): H {
        // When the view has no layout params yet, nothing is written and null is assigned back.
        // When params exist, reassigning them makes the view request a new layout, so the height
        // takes effect.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height.toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun widthPx(width: Number): H {
        // Width counterpart of heightPx; the same null rule applies.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width.toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun heightDp(height: Number): H {
        // The height is converted from dp to px and then truncated, so the pixel result depends on
        // screen density.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = ResUtils.dpToPx(height).toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun widthDp(width: Number): H {
        // Width in dp, converted and truncated in the same way as heightDp.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = ResUtils.dpToPx(width).toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun sizePx(width: Number, height: Number): H {
        // Both dimensions are written to one params object before a single reassignment, so only
        // one layout request follows.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width.toInt()
        }
        if (layoutParams != null) {
            layoutParams.height = height.toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun sizeDp(width: Number, height: Number): H {
        // Dp version of sizePx; each dimension is converted separately before truncation.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = ResUtils.dpToPx(width).toInt()
        }
        if (layoutParams != null) {
            layoutParams.height = ResUtils.dpToPx(height).toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun marginPx(vararg margins: Number): H {
        // Acts only on MarginLayoutParams, so a view without params, or under a parent with plain
        // LayoutParams, is left unchanged. Counts other than 1, 2 or 4 change nothing.
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            when (margins.size) {
                1 -> {
                    val px = margins[0].toInt()
                    // Each value is truncated to an Int with toInt(), so 8.7f becomes 8.
                    layoutParams.setMargins(px, px, px, px)
                }
                2 -> {
                    // Two values are read as horizontal, then vertical: marginPx(8, 4) gives left
                    // 8, top 4, right 8 and bottom 4.
                    layoutParams.setMargins(margins[0].toInt(), margins[1].toInt(), margins[0].toInt(), margins[1].toInt())
                }
                4 -> {
                    layoutParams.setMargins(margins[0].toInt(), margins[1].toInt(), margins[2].toInt(), margins[3].toInt())
                }
            }
            itemView.layoutParams = layoutParams
        }
        return this as H
    }


    //=============== 左右上下边距 ===============

    fun marginDp(vararg margins: Number): H {
        // Same counts and ordering as marginPx, with each value converted through dpToPx. The
        // early return skips views without MarginLayoutParams.
        val layoutParams = itemView.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) return this as H
        when (margins.size) {
            1 -> layoutParams.setMargins(
                dpToPx(margins[0]).toInt(),
                dpToPx(margins[0]).toInt(),
                dpToPx(margins[0]).toInt(),
                dpToPx(margins[0]).toInt()
            )
            2 -> layoutParams.setMargins(
                dpToPx(margins[0]).toInt(),
                dpToPx(margins[1]).toInt(),
                dpToPx(margins[0]).toInt(),
                dpToPx(margins[1]).toInt()
            )
            4 -> layoutParams.setMargins(
                dpToPx(margins[0]).toInt(),
                dpToPx(margins[1]).toInt(),
                dpToPx(margins[2]).toInt(),
                dpToPx(margins[3]).toInt()
            )
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginLeftPx(left: Number): H {
        // Writes marginStart, not leftMargin, so in a right-to-left layout this margin ends up on
        // the right side. The params are reassigned even when they are not MarginLayoutParams.
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart =
            left.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginRightPx(right: Number): H {
        // Writes marginEnd, so in a right-to-left layout this margin ends up on the left side.
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd =
            right.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginTopPx(top: Number): H {
        val layoutParams = itemView.layoutParams
        // Top margin in px; the other three margins are left unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin = top.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginBottomPx(bottom: Number): H {
        val layoutParams = itemView.layoutParams
        // Bottom margin in px, truncated to Int.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin =
            bottom.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    //Dp ------------------------------------

    fun marginLeftDp(left: Number): H {
        val layoutParams = itemView.layoutParams
        // Start margin in dp, converted through dpToPx; the same right-to-left rule as
        // marginLeftPx applies.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart =
            dpToPx(left).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginRightDp(right: Number): H {
        val layoutParams = itemView.layoutParams
        // End margin in dp.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd =
            dpToPx(right).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginTopDp(top: Number): H {
        val layoutParams = itemView.layoutParams
        // Top margin in dp.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin =
            dpToPx(top).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginBottomDp(bottom: Number): H {
        val layoutParams = itemView.layoutParams
        // Bottom margin in dp.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin =
            dpToPx(bottom).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    //=============== 左右上下内迈 ===============

    fun paddingPx(vararg paddings: Number): H {
        // setPadding takes left, top, right and bottom in that order. One value pads all sides,
        // two values give horizontal then vertical, and four are used as given. Other counts do
        // nothing.
        when (paddings.size) {
            1 -> itemView.setPadding(
                paddings[0].toInt(),
                paddings[0].toInt(),
                paddings[0].toInt(),
                paddings[0].toInt()
            )
            // paddingPx(16, 8) gives left 16, top 8, right 16 and bottom 8.
            2 -> itemView.setPadding(
                paddings[0].toInt(),
                paddings[1].toInt(),
                paddings[0].toInt(),
                paddings[1].toInt()
            )
            4 -> itemView.setPadding(
                paddings[0].toInt(),
                paddings[1].toInt(),
                paddings[2].toInt(),
                paddings[3].toInt()
            )
        }
        return this as H
    }

    fun paddingDp(vararg paddings: Number): H {
        // Same counts and ordering as paddingPx, with each value converted from dp.
        when (paddings.size) {
            1 -> itemView.setPadding(
                dpToPx(paddings[0]).toInt(),
                dpToPx(paddings[0]).toInt(),
                dpToPx(paddings[0]).toInt(),
                dpToPx(paddings[0]).toInt()
            )
            2 -> itemView.setPadding(
                dpToPx(paddings[0]).toInt(),
                dpToPx(paddings[1]).toInt(),
                dpToPx(paddings[0]).toInt(),
                dpToPx(paddings[1]).toInt()
            )
            4 -> itemView.setPadding(
                dpToPx(paddings[0]).toInt(),
                dpToPx(paddings[1]).toInt(),
                dpToPx(paddings[2]).toInt(),
                dpToPx(paddings[3]).toInt()
            )
        }
        return this as H
    }

    fun paddingLeftPx(left: Number): H {
        // Keeps the current top, right and bottom and replaces only the left padding. It uses
        // absolute left and right, not start and end.
        itemView.setPadding(
            left.toInt(),
            itemView.paddingTop,
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingRightPx(right: Number): H {
        // Replaces only the right padding and keeps the other three sides.
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            right.toInt(),
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingTopPx(top: Number): H {
        // Replaces only the top padding.
        itemView.setPadding(
            itemView.paddingLeft,
            top.toInt(),
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingBottomPx(bottom: Number): H {
        // Replaces only the bottom padding.
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            itemView.paddingRight,
            bottom.toInt()
        )
        return this as H
    }

    //Dp ------------------------------------

    fun paddingLeftDp(left: Number): H {
        // Left padding in dp; the other sides keep their current pixel values.
        itemView.setPadding(
            dpToPx(left).toInt(),
            itemView.paddingTop,
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingRightDp(right: Number): H {
        // Right padding in dp.
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            dpToPx(right).toInt(),
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingTopDp(top: Number): H {
        // Top padding in dp.
        itemView.setPadding(
            itemView.paddingLeft,
            dpToPx(top).toInt(),
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingBottomDp(bottom: Number): H {
        // Bottom padding in dp.
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            itemView.paddingRight,
            dpToPx(bottom).toInt()
        )
        return this as H
    }

    //=============== 左右上下布局边缘 ===============

    //Px ------------------------------------

    fun layoutPx(vararg layouts: Number): H {
        // Calls View.layout directly with left, top, right and bottom edges. The position lasts
        // only until the parent lays the view out again.
        when (layouts.size) {
            // One value puts all four edges at the same coordinate, and two values set left=right
            // and top=bottom. Both give a box of zero width and height; for example layoutPx(10,
            // 20) gives (10, 20, 10, 20).
            1 -> itemView.layout(
                layouts[0].toInt(),
                layouts[0].toInt(),
                layouts[0].toInt(),
                layouts[0].toInt()
            )
            2 -> itemView.layout(
                layouts[0].toInt(),
                layouts[1].toInt(),
                layouts[0].toInt(),
                layouts[1].toInt()
            )
            4 -> itemView.layout(
                layouts[0].toInt(),
                layouts[1].toInt(),
                layouts[2].toInt(),
                layouts[3].toInt()
            )
        }
        return this as H
    }

    //Dp ------------------------------------

    fun layoutDp(vararg layouts: Number): H {
        // Dp version of layoutPx with the same counts and edge order.
        when (layouts.size) {
            1 -> itemView.layout(
                dpToPx(layouts[0]).toInt(),
                dpToPx(layouts[0]).toInt(),
                dpToPx(layouts[0]).toInt(),
                dpToPx(layouts[0]).toInt()
            )
            2 -> itemView.layout(
                dpToPx(layouts[0]).toInt(),
                dpToPx(layouts[1]).toInt(),
                dpToPx(layouts[0]).toInt(),
                dpToPx(layouts[1]).toInt()
            )
            4 -> itemView.layout(
                dpToPx(layouts[0]).toInt(),
                dpToPx(layouts[1]).toInt(),
                dpToPx(layouts[2]).toInt(),
                dpToPx(layouts[3]).toInt()
            )
        }
        return this as H
    }

    //Px ------------------------------------

    fun layoutLeftPx(left: Number): H {
        // Moves only the left edge and keeps the current top, right and bottom, so the width
        // changes.
        itemView.layout(
            left.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutRightPx(right: Number): H {
        // Moves only the right edge.
        itemView.layout(
            itemView.left,
            itemView.top,
            right.toInt(),
            itemView.bottom
        )
        return this as H
    }

    fun layoutTopPx(top: Number): H {
        // Moves only the top edge, so the height changes.
        itemView.layout(
            itemView.left,
            top.toInt(),
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutBottomPx(bottom: Number): H {
        // Moves only the bottom edge.
        itemView.layout(
            itemView.left,
            itemView.top,
            itemView.right,
            bottom.toInt()
        )
        return this as H
    }

    //Dp ------------------------------------

    fun layoutLeftDp(left: Number): H {
        // Left edge in dp, converted to px.
        itemView.layout(
            dpToPx(left).toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutRightDp(right: Number): H {
        // Right edge in dp.
        itemView.layout(
            itemView.left,
            itemView.top,
            dpToPx(right).toInt(),
            itemView.bottom
        )
        return this as H
    }

    fun layoutTopDp(top: Number): H {
        // Top edge in dp.
        itemView.layout(
            itemView.left,
            dpToPx(top).toInt(),
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutBottomDp(bottom: Number): H {
        // Bottom edge in dp.
        itemView.layout(
            itemView.left,
            itemView.top,
            itemView.right,
            dpToPx(bottom).toInt()
        )
        return this as H
    }

    //=============== 相对布局 ===============

    open fun addRule(rule: Int, id: Int): H {
        // The view's params must be RelativeLayout.LayoutParams, or relativeLayoutParams() throws
        // ClassCastException. The rule is edited in place, and no layout request is issued here.
        relativeLayoutParams().addRule(rule, id)
        return this as H
    }

    open fun addRule(rule: Int): H {
        // A rule without an anchor, such as CENTER_IN_PARENT. It has the same RelativeLayout
        // params requirement.
        relativeLayoutParams().addRule(rule)
        return this as H
    }



    /*****************************************************manager start**************************************************************/
    //1 linear
    open fun linearManager(vertical: Boolean): H {
        // Defaults to the normal, not reversed, item order.
        return linearManager(vertical, false)
    }

    open fun linearManager(vertical: Boolean, reverseLayout: Boolean): H {
        // The do-while(false) works as a block that can be left with break. Views that are not a
        // RecyclerView break out and are returned unchanged.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, reverseLayout)
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, reverseLayout)
            }
            return this as H
        } while (false)
        return this as H
    }

    //2 grid
    open fun gridManager(
        vertical: Boolean,
        count: Int
    ): H {
        // Grid with the normal item order and default span sizes.
        return gridManager(vertical, count, false)
    }

    open fun gridManager(
        vertical: Boolean,
        count: Int,
        loopup: GridLayoutManager.SpanSizeLookup
    ): H {
        // Grid with a span size lookup and the normal item order.
        return gridManager(vertical, count, false, loopup)
    }

    open fun gridManager(
        vertical: Boolean,
        count: Int,
        reverseLayout: Boolean
    ): H {
        // count is the span count, meaning columns in a vertical grid and rows in a horizontal
        // one. A non-RecyclerView view breaks out unchanged.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.VERTICAL, reverseLayout)
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.HORIZONTAL, reverseLayout)
            }
            return this as H
        } while (false)
        return this as H
    }

    open fun gridManager(
        vertical: Boolean,
        count: Int,
        reverseLayout: Boolean,
        lookup: GridLayoutManager.SpanSizeLookup
    ): H {
        // The lookup is attached after the new manager is created, so it decides how many of the
        // count spans each position takes.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.VERTICAL, reverseLayout)
                ((itemView as RecyclerView).layoutManager as GridLayoutManager).spanSizeLookup =
                    lookup
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.HORIZONTAL, reverseLayout)
                ((itemView as RecyclerView).layoutManager as GridLayoutManager).spanSizeLookup =
                    lookup
            }
            return this as H
        } while (false)
        return this as H
    }

    //3 staggered
    open fun staggeredManager(
        vertical: Boolean,
        count: Int
    ): H {
        // Defaults gap handling to GAP_HANDLING_NONE.
        return staggeredManager(vertical, count, StaggeredGridLayoutManager.GAP_HANDLING_NONE)
    }

    open fun staggeredManager(
        vertical: Boolean,
        count: Int,
        gapStrategy: Int
    ): H {
        // The staggered manager takes no Context. The gap strategy is set right after creation,
        // before any layout pass.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL)
                ((itemView as RecyclerView).layoutManager as StaggeredGridLayoutManager).gapStrategy =
                    gapStrategy
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.HORIZONTAL)
                ((itemView as RecyclerView).layoutManager as StaggeredGridLayoutManager).gapStrategy =
                    gapStrategy
            }
            return this as H
        } while (false)
        return this as H
    }

    open fun layoutManager(layoutManager: RecyclerView.LayoutManager?): H {
        do {
            // A null manager, or a view that is not a RecyclerView, leaves the current manager in
            // place.
            if (layoutManager != null && itemView is RecyclerView) {
                (itemView as RecyclerView).layoutManager = layoutManager
            }
            return this as H
        } while (false)
        return this as H
    }

    open fun layoutManager(
        useFirst: Boolean,
        layoutManager1: RecyclerView.LayoutManager?,
        layoutManager2: RecyclerView.LayoutManager?
    ): H {
        // Picks one of the two managers; a null choice is then ignored by layoutManager.
        return if (useFirst) layoutManager(layoutManager1) else layoutManager(
            layoutManager2
        )
    }

    /**
     * 查找最后一个可见item的位置
     *
     * @return 位置
     */
    open fun findLastVisibleItemPosition(): Int {
        // Returns RecyclerView.NO_POSITION (-1) when the view is not a RecyclerView or has no
        // supported manager. For a staggered grid it reports the last visible position in the
        // first span only.
        return if (itemView !is RecyclerView) {
            RecyclerView.NO_POSITION
        } else when {
            (itemView as RecyclerView).layoutManager is StaggeredGridLayoutManager -> (
                    (itemView as RecyclerView).layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                null
            )[0]
            (itemView as RecyclerView).layoutManager is LinearLayoutManager -> ((itemView as RecyclerView).layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
            (itemView as RecyclerView).layoutManager is GridLayoutManager -> ((itemView as RecyclerView).layoutManager as GridLayoutManager)
                .findLastVisibleItemPosition()
            else -> RecyclerView.NO_POSITION
        }
    }
    /*****************************************************manager end**************************************************************/

    /*****************************************************addHeader or addFoot start**************************************************************/
    /**
     * 添加头部
     */
    open fun addHeader(
        view: View,
        index: Int = -1,
        orientation: Int = LinearLayout.VERTICAL
    ): H {
        // Headers apply only when itemView is a RecyclerView whose adapter is a BaseQuickAdapter.
        // The default index of -1 appends to the existing headers.
        val headerAdapter = (itemView as? RecyclerView)?.adapter
        if (headerAdapter is BaseQuickAdapter<*, *>) {
            headerAdapter.addHeaderView(view, index, orientation)
        }
        return this as H
    }

    open fun addFooter(
        view: View,
        index: Int = -1,
        orientation: Int = LinearLayout.VERTICAL
    ): H {
        // Mirrors addHeader: the footer is added only when the RecyclerView's adapter is a
        // BaseQuickAdapter, and index -1 appends.
        val footerAdapter = (itemView as? RecyclerView)?.adapter
        if (footerAdapter is BaseQuickAdapter<*, *>) {
            footerAdapter.addFooterView(view, index, orientation)
        }
        return this as H
    }
    /*****************************************************addHeader or addFoot end**************************************************************/

    /*****************************************************addItemDecoration or removeItemDecoration start**************************************************************/
    /**
     *
     * @param any [RecyclerView.ItemDecoration] 类型，或 Int类型（使用 [BaseItemDecoration]）
     * @param index 位置
     */
    open fun addItemDecoration(any: Any?, vararg index: Int): H {
        when (any) {
            is RecyclerView.ItemDecoration -> {
                // Without an index, the decoration is appended after the existing ones. With an
                // index, only index[0] is used and any extra values are ignored.
                if (index.isEmpty()) {
                    when (itemView) {
                        is RecyclerView -> {
                            (itemView as RecyclerView).addItemDecoration(
                                any
                            )
                        }
                        is ViewPager2 -> {
                            (itemView as ViewPager2).addItemDecoration(
                                any
                            )
                        }
                        else -> {
                        }
                    }
                } else {
                    when (itemView) {
                        is RecyclerView -> {
                            (itemView as RecyclerView).addItemDecoration(
                                any,
                                index[0]
                            )
                        }
                        is ViewPager2 -> {
                            (itemView as ViewPager2).addItemDecoration(
                                any,
                                index[0]
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
            is Int -> {
                // An Int is passed to BaseItemDecoration to build the decoration, which is always
                // appended; any index argument is ignored on this path. Other types and views do
                // nothing.
                when (itemView) {
                    is RecyclerView -> {
                        (itemView as RecyclerView).addItemDecoration(
                            BaseItemDecoration(any)
                        )
                    }
                    is ViewPager2 -> {
                        (itemView as ViewPager2).addItemDecoration(
                            BaseItemDecoration(any)
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        return this as H
    }


    /**
     *
     * @param any [RecyclerView.ItemDecoration] 类型，或 Int类型的位置
     */
    open fun removeItemDecoration(any: Any?): H {
        when (any) {
            is RecyclerView.ItemDecoration -> {
                when (itemView) {
                    is RecyclerView -> {
                        (itemView as RecyclerView).removeItemDecoration(
                            any
                        )
                    }
                    is ViewPager2 -> {
                        (itemView as ViewPager2).removeItemDecoration(
                            any
                        )
                    }
                    else -> {
                    }
                }
            }
            is Int -> {
                // An Int here is the index of the decoration to remove.
                when (itemView) {
                    is RecyclerView -> {
                        (itemView as RecyclerView).removeItemDecorationAt(
                            any
                        )
                    }
                    is ViewPager2 -> {
                        (itemView as ViewPager2).removeItemDecorationAt(
                            any
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        return this as H
    }
    /*****************************************************addItemDecoration or removeItemDecoration end**************************************************************/


    /*****************************************************simpleItemAnimator start**************************************************************/
    /**
     * 该类ItemAnimator是用于指示支持更改动画的ItemAnimator子类
     * 如果项目有更改动画，我们应该覆盖setSupportsChangeAnimations(true);。
     * 否则，当项目发生变化时，将执行重新绑定。
     */
    open fun setSupportsChangeAnimations(useAnimate: Boolean) {
        // Acts only when the RecyclerView's animator is a SimpleItemAnimator. This method returns
        // Unit, so it ends a call chain.
        if (itemView is RecyclerView) {
            if ((itemView as RecyclerView).itemAnimator is SimpleItemAnimator) {
                ((itemView as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    useAnimate
            }
        }
    }
    /*****************************************************simpleItemAnimator end**************************************************************/

    /*****************************************************itemTouchHelper start**************************************************************/

    /**
     * 将 touchHelper 附加到 RecyclerView；useHelper 为 false 时解除附加。
     *
     * @param touchHelper
     * @param useHelper 是否开启touch事件
     */
    open fun itemTouchHelper(touchHelper: androidx.recyclerview.widget.ItemTouchHelper?, vararg useHelper: Boolean): H {
        do {
            if (itemView !is RecyclerView) {
                break
            }
            // A first flag of false detaches the helper without clearing mItemTouchHelper. No
            // flag, or true, attaches it and stores it so onClear() can detach it later.
            if (!useHelper.isEmpty() && !useHelper[0]) {
                touchHelper?.attachToRecyclerView(null)
            } else {
                touchHelper?.attachToRecyclerView((itemView as RecyclerView)!!)
                mItemTouchHelper = touchHelper
            }
            return this as H
        } while (false)
        return this as H
    }


    /**
     * @param callback   The Callback which controls the behavior of this touch helper.
     *                   <p>
     * The Constructor of the touch Helper
     * @param useHelper 是否开启touch事件
     */
    open fun itemTouchHelper(callback: androidx.recyclerview.widget.ItemTouchHelper.Callback?, vararg useHelper: Boolean): H {
        do {
            if (itemView is RecyclerView && callback != null) {
                if (!useHelper.isEmpty() && !useHelper[0]) {
                    if (mItemTouchHelper != null) {
                        mItemTouchHelper?.attachToRecyclerView(null)
                    }
                } else {
                    // Each enabling call builds a new helper from the callback, stores it and
                    // attaches it. The disabling path detaches only the helper held in
                    // mItemTouchHelper.
                    mItemTouchHelper = androidx.recyclerview.widget.ItemTouchHelper(callback)
                    mItemTouchHelper!!.attachToRecyclerView((itemView as RecyclerView)!!)
                }
            }
            return this as H
        } while (false)
        return this as H
    }
    /*****************************************************itemTouchHelper end**************************************************************/

    /**
     * 自定义ItemTouchHelper
     */

    /**
     * 设置自定义的拖拽移动滑动
     */
    fun itemTouchHelperCustom(
        callback: ItemTouchHelper.Callback?,
        handler: Handler?,
        longTouchTime: Long,
        minTouchMovePx: Int,
        vararg useHelper: Boolean
    ): H {
        // With no Handler, nothing is attached at all, whatever the other arguments are.
        if (handler == null) return this as H
        if (itemView is RecyclerView && callback != null) {
            // useHelper 第一个值为 false 时解绑已设置的 ItemTouchHelper
            if (useHelper.isNotEmpty() && !useHelper[0]) {
                mCustomItemTouchHelper?.attachToRecyclerView(null)
            } else {
                // The custom helper is stored for onClear(), attached, and then handed with the
                // long-press time, the minimum move in px and its gesture listener to
                // AdapterUtils.setCustomLongTouch.
                mCustomItemTouchHelper = ItemTouchHelper(callback)
                mCustomItemTouchHelper?.attachToRecyclerView(itemView as RecyclerView)
                AdapterUtils.setCustomLongTouch(itemView as RecyclerView, handler, longTouchTime, minTouchMovePx, mCustomItemTouchHelper?.getmItemTouchHelperGestureListener(), callback)
            }
        }
        return this as H
    }

    /**
     * 设置适配器
     */
    fun adapter(adapter: Any?): H {
        if (adapter != null) {
            // RecyclerView adapters go to a RecyclerView or ViewPager2. A PagerAdapter or
            // ListAdapter is set through a cast, so the view must be a ViewPager or an AbsListView
            // respectively. After that, an adapter that also implements IBaseListViewData or
            // IBaseViewPagerData receives the view through setListViewData or setViewPagerData. A
            // null adapter does nothing.
            if (adapter is RecyclerView.Adapter<*>) {
                if (itemView is RecyclerView) { // RecyclerView
                    (itemView as RecyclerView).adapter = adapter
                } else if (itemView is ViewPager2) { // ViewPager2
                    (itemView as ViewPager2).adapter = adapter
                }
            } else if (adapter is PagerAdapter) { // ViewPager
                (itemView as ViewPager?)?.adapter = adapter
            } else if (adapter is ListAdapter) { // ListView、GridView
                (itemView as AbsListView?)?.adapter = adapter
            }

            // 设置 RecyclerView 或 AbsListView数据
            if (adapter is IBaseListViewData && (itemView is RecyclerView || itemView is AbsListView)) {
                // 数据 ListViewData
                adapter.setListViewData(itemView)
            }
            // 设置 ViewPager或ViewPager2数据
            if (adapter is IBaseViewPagerData && (itemView is ViewPager2 || itemView is ViewPager)) {
                adapter.setViewPagerData(itemView)
            }
        }
        return this as H
    }

    /**
     * @param useFirst 使用第一个参数还是第二个参数
     * @param adapters 适配器（满足只有两个的情况）
     */
    fun adapter(useFirst: Boolean, vararg adapters: Any?): H {
        if (adapters.size == 2) {
            // Two-value selection between adapters.
            return adapter(if (useFirst) adapters[0] else adapters[1])
        } else if (useFirst && adapters.size == 1) {
            return adapter(adapters[0])
        }
        return this as H
    }

    /**
     * @param save 是否启用界面保存
     */
    fun isSaveEnable(save: Boolean): H {
        // Only pagers are changed; other views keep their save-state setting.
        if (itemView is ViewPager2) {
            itemView.isSaveEnabled = save
        } else if (itemView is ViewPager) {
            itemView.isSaveEnabled = save
        }
        return this as H
    }

    /**
     * ViewPager2 PagerAdapter 设置缓存数量
     * @param offCount 缓存数量
     */
    fun offscreenPageLimit(offCount: Int): H {
        // ViewPager2 throws IllegalArgumentException for limits below 1 other than its
        // OFFSCREEN_PAGE_LIMIT_DEFAULT constant.
        if (itemView is ViewPager2) {
            (itemView as ViewPager2).offscreenPageLimit = offCount
        } else if (itemView is ViewPager) {
            (itemView as ViewPager).offscreenPageLimit = offCount
        }
        return this as H
    }

    /**
     * 页面切换效果
     * @param transformer 效果动画
     * @param recover ViewPager 是否反转绘制顺序
     */
    fun setPageTransformer(transformer: Any, vararg recover: Boolean): H {
        // The transformer is cast to the type that matches the view, so passing a ViewPager
        // transformer to a ViewPager2 throws. recover is the reverse drawing order flag, and it is
        // false when omitted.
        if (itemView is ViewPager2) {
            (itemView as ViewPager2).setPageTransformer(transformer as ViewPager2.PageTransformer?)
        } else if (itemView is ViewPager) {
            (itemView as ViewPager).setPageTransformer(recover.isNotEmpty() && recover[0], (transformer as ViewPager.PageTransformer?))
        }
        return this as H
    }

    /**
     * 设置布局参数
     */
    fun params(params: ViewGroup.LayoutParams?): H {
        // Replaces the params object. Passing null removes the params, so the size and margin
        // setters can no longer act.
        itemView.layoutParams = params
        return this as H
    }

    /**
     * @param useFirst 使用第一个参数还是第二个参数
     * @param params 参数（满足只有两个的情况）
     */
    fun params(useFirst: Boolean, vararg params: ViewGroup.LayoutParams): H {
        if (params.size == 2) {
            // Two-value selection between params objects.
            return params(if (useFirst) params[0] else params[1])
        } else if (useFirst && params.size == 1) {
            return params(params[0])
        }
        return this as H
    }

    /**
     * 重绘View
     */
    fun invalidate(): H {
        itemView.invalidate()
        return this as H
    }

    /**
     * 请求重新布局
     */
    fun requestLayout(): H {
        itemView.requestLayout()
        return this as H
    }

    /**
     * 设置文本的游标的位置，SDK 26
     * @param index 位置
     */
    fun selection(index: Int): H {
        // Runs only for an EditText on SDK 26 or later. An index beyond the text length makes
        // setSelection throw IndexOutOfBoundsException.
        if (itemView is EditText && Build.VERSION.SDK_INT >= 26) {
            (itemView as EditText?)?.setSelection(index)
        }
        return this as H
    }

    /**
     * 设置文本的游标到最后，SDK 26
     */
    fun selectionLast(): H {
        if (itemView is EditText && Build.VERSION.SDK_INT >= 26) {
            // Moves the cursor after the last character. Empty text skips the call.
            val size = (itemView as EditText?)?.text?.length ?: 0
            if (size > 0) {
                (itemView as EditText?)?.setSelection(size)
            }
        }
        return this as H
    }

    /**
     * 设置为焦点视图
     */
    fun focus(focus: Boolean): H {
        // Does nothing below SDK 26. requestFocus runs in both cases, but with focus false the
        // view is no longer focusable, so it cannot take focus.
        if (Build.VERSION.SDK_INT >= 26) {
            itemView.isFocusable = focus
            itemView.isFocusableInTouchMode = focus
            itemView.requestFocus()
        }
        return this as H
    }

    /**
     * 设置进度
     */
    fun progress(progress: Int): H {
        (itemView as SeekBar).progress = progress
        return this as H
    }

    /**
     * 设置动画
     */
    fun animation(animation: Animation?): H {
        // Attaches the animation without starting it; animationStart() and the other animation
        // helpers act on this instance.
        itemView.animation = animation
        return this as H
    }

    /**
     * 设置Image
     * @param img 图标
     * @param defaultImg 默认图标
     */
    fun imageDefault(img: Any?, defaultImg: Any?): H {
        // If ViewHolderManager has an image proxy and its onImage returns true, the proxy has
        // loaded the image, with defaultImg and the result of ImageUtils.isGifPath passed along.
        // Otherwise image() is used, which ignores defaultImg.
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, ImageUtils.isGifPath(img), defaultImg, getView(), img)
        return if (imgProxy) this as H else image(img)
    }

    /**
     * @param img Gif图标
     */
    fun imageGif(img: Any?): H {
        // Always tells the proxy the image is a GIF and passes no default. It falls back to
        // image() if no proxy handles it.
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, true, null, getView(), img)
        return if (imgProxy) this as H else image(img)
    }

    /**
     * @param useFirst 使用第一个参数还是第二个参数
     * @param imgs Gif图标
     */
    fun imageGif(useFirst: Boolean, vararg imgs: Any?): H {
        // useFirst false with one image does nothing, matching the two-value pattern. Otherwise
        // the proxy receives useFirst and all images, and the fallback is image(useFirst, ...).
        if (!useFirst && imgs.size == 1) {
            return this as H
        }
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, true, null, getView(), useFirst, *imgs)
        return if (imgProxy) this as H else image(useFirst, *imgs)
    }

    /**
     * @param img Gif图标
     * @param defaultImg 默认图标
     */
    fun imageGifDefault(img: Any?, defaultImg: Any?): H {
        // GIF load with a default image, given to the proxy. The fallback ignores the default.
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, true, defaultImg, getView(), img)
        return if (imgProxy) this as H else image(img)
    }

    /**
     * 设置帧动画，并开启动画
     */
    fun bgFrameResAndStart(imgRes: Int): H {
        // The frame animation is set as the background, and it is started only when the view is an
        // ImageView whose background implements Animatable, as AnimationDrawable does.
        bgRes(imgRes)
        val view: View? = getView()
        if (view is ImageView) {
            val animatable = view.getBackground()
            if (animatable is Animatable) {
                (animatable as Animatable).start()
            }
        }
        return this as H
    }

    /**
     * 设置背景
     * @param isColor 是否有颜色值
     * @param colorOrRes 可以是颜色或图片Res
     */
    fun bgColorOrRes(isColor: Boolean, colorOrRes: Any?): H {
        // isColor is checked first, so an Int is used as a raw color only when the flag is true; a
        // non-Int value then throws ClassCastException. With the flag false, an Int is a drawable
        // resource, a String is parsed as a color, and a Bitmap is wrapped in a BitmapDrawable.
        if (isColor) {
            bgColor(colorOrRes as Int)
        } else if (colorOrRes is Int) {
            bgRes(colorOrRes)
        } else if (colorOrRes is String) {
            bg(colorOrRes)
        } else if (colorOrRes is Drawable) {
            bg(colorOrRes)
        } else if (colorOrRes is Bitmap) {
            getView()!!.setBackground(BitmapDrawable(colorOrRes))
        }
        return this as H
    }

    /**
     * 设置背景
     * @param useFirst 使用第一个参数还是第二个参数
     * @param isColor 是否有颜色值
     * @param colorOrRess 可以是颜色或图片Res
     */
    fun bgColorOrRes(useFirst: Boolean, isColor: Boolean, vararg colorOrRess: Any?): H {
        // useFirst reads the first value without checking the count, so at least one value is
        // needed. The second value is used only when it exists.
        if (useFirst) {
            bgColorOrRes(isColor, colorOrRess[0])
        } else if (colorOrRess.size > 1) {
            bgColorOrRes(isColor, colorOrRess[1])
        }
        return this as H
    }

    /**
     * 文本跑马灯效果（AppCompatTextView/TextView）
     * @param useFirst 使用第一个参数还是第二个参数
     * @param textOrRess 可以是文字或文字Res
     */
    fun textMarquee(useFirst: Boolean, vararg textOrRess: Any?): H {
        if (useFirst) {
            textMarquee(textOrRess[0])
        } else if (textOrRess.size > 1) {
            textMarquee(textOrRess[1])
        }
        return this as H
    }

    /**
     * 文本跑马灯效果，MARQUEE（AppCompatTextView/TextView）
     * @param textOrRes 可以是文字或文字Res
     */
    fun textMarquee(textOrRes: Any?): H {
       // The text is set even if the view turns out not to be a TextView; in that case only the
       // warning is logged. The steps below then prepare marquee scrolling.
       text(textOrRes)
        if (!isTextView()) {
            LogUtils.w(this, "The view is not a TextView ! ")
            return this as H
        }

        val textView = getView() as TextView
        textView!!.movementMethod = LinkMovementMethod.getInstance()
        // A marquee scrolls only in a single-line, focused or selected TextView. The focus flags
        // and isSingleLine below give it those conditions, and Int.MAX_VALUE as the repeat limit
        // makes it keep repeating.
        textView!!.ellipsize = TextUtils.TruncateAt.valueOf("MARQUEE")
        textView!!.marqueeRepeatLimit = Int.MAX_VALUE
        textView!!.isSingleLine = true
        textView!!.isFocusable = true
        textView!!.isFocusableInTouchMode = true
        return this as H
    }

    /**
     * 是否是文本类
     */
    fun isTextView(): Boolean {
        return getView() is TextView || getView() is AppCompatTextView
    }

    /**
     * 选择的文本的颜色
     * @param isColor 是否是颜色值
     * @param colorOrRes 颜色值或资源颜色
     */
    fun highLightColor(isColor: Boolean, colorOrRes: Any?): H {
        // isColor takes an Int as a raw color. Otherwise a String is parsed, and anything else is
        // cast to an Int color resource id. The TextView branch also matches AppCompatTextView,
        // because AppCompatTextView extends TextView.
        if (getView() is TextView) {
            val view = getView() as TextView
            val color = if (isColor) colorOrRes as Int else if (colorOrRes is String) Color.parseColor(colorOrRes) else ResUtils.getColor(colorOrRes as Int)
            view!!.setHighlightColor(color)
        } else if (getView() is AppCompatTextView) {
            val view = getView() as AppCompatTextView
            val color = if (isColor) colorOrRes as Int else if (colorOrRes is String) Color.parseColor(colorOrRes) else ResUtils.getColor(colorOrRes as Int)
            view!!.setHighlightColor(color)
        }
        return this as H
    }

    /**
     * 验证界面文本是否非空
     */
    fun isNotEmpty(): Boolean {
        // Views that are not text views have no text, so isEmpty() is true and this returns false
        // for them.
        return !isEmpty()
    }

    /**
     * 验证界面文本是否非空（去除首尾空白）
     */
    fun isNotEmptyTrim(): Boolean {
        // Whitespace-only text counts as empty here, so "  " gives false.
        return !isEmptyTrim()
    }

    /*
     * Holder of a view with chainable setters for checked state, width, height, margins,
     * padding, x and y position, linear weight, weight sum and scrolling.
     * The overloads taking useFirst apply the first value when useFirst is true,
     * otherwise the second value if one is given.
     */

    open fun check(isCheck: Boolean): H {
        // Only a RadioButton is checked or unchecked; other compound buttons are ignored.
        if (view is RadioButton) {
            (view as RadioButton).isChecked = isCheck
        }
        return this as H
    }

    open fun widthPx(
        useFirst: Boolean, vararg widths: Number
    ): H {
        // These useFirst overloads differ from the two-value pattern: useFirst always reads the
        // first value, so at least one is needed, and any number of values is accepted. With
        // useFirst false, the second value is used if present, otherwise nothing changes.
        if (useFirst) {
            widthPx(
                widths[0]
            )
        } else {
            if (widths.size > 1) {
                widthPx(
                    widths[1]
                )
            }
        }
        return this as H
    }

    open fun heightPx(
        useFirst: Boolean, vararg heights: Number
    ): H {
        // Height counterpart of the width overload above, with the same index rules.
        if (useFirst) {
            heightPx(
                heights[0]
            )
        } else {
            if (heights.size > 1) {
                heightPx(
                    heights[1]
                )
            }
        }
        return this as H
    }

    open fun marginPx(
        useFirst: Boolean, vararg margins: Number
    ): H {
        if (useFirst) {
            // Only one value is passed on, so marginPx applies it to all four sides. For example,
            // marginPx(false, 8, 16) sets 16 on every side.
            marginPx(
                margins[0]
            )
        } else {
            if (margins.size > 1) {
                marginPx(
                    margins[1]
                )
            }
        }
        return this as H
    }

    open fun marginLeftPx(
        useFirst: Boolean, vararg lefts: Number
    ): H {
        // Picks a start margin by useFirst; the value goes to marginStart.
        if (useFirst) {
            marginLeftPx(
                lefts[0]
            )
        } else {
            if (lefts.size > 1) {
                marginLeftPx(
                    lefts[1]
                )
            }
        }
        return this as H
    }

    open fun marginRightPx(
        useFirst: Boolean, vararg rights: Number
    ): H {
        // Picks an end margin by useFirst.
        if (useFirst) {
            marginRightPx(
                rights[0]
            )
        } else {
            if (rights.size > 1) {
                marginRightPx(
                    rights[1]
                )
            }
        }
        return this as H
    }

    open fun marginTopPx(
        useFirst: Boolean, vararg tops: Number
    ): H {
        // Picks a top margin by useFirst.
        if (useFirst) {
            marginTopPx(
                tops[0]
            )
        } else {
            if (tops.size > 1) {
                marginTopPx(
                    tops[1]
                )
            }
        }
        return this as H
    }

    open fun marginBottomPx(
        useFirst: Boolean, vararg bottoms: Number
    ): H {
        // Picks a bottom margin by useFirst.
        if (useFirst) {
            marginBottomPx(
                bottoms[0]
            )
        } else {
            if (bottoms.size > 1) {
                marginBottomPx(
                    bottoms[1]
                )
            }
        }
        return this as H
    }

    open fun paddingPx(
        useFirst: Boolean, vararg paddings: Number
    ): H {
        // The chosen single value pads all four sides.
        if (useFirst) {
            paddingPx(
                paddings[0]
            )
        } else {
            if (paddings.size > 1) {
                paddingPx(
                    paddings[1]
                )
            }
        }
        return this as H
    }

    open fun paddingLeftPx(
        useFirst: Boolean, vararg lefts: Number
    ): H {
        // Picks the left padding by useFirst.
        if (useFirst) {
            paddingLeftPx(
                lefts[0]
            )
        } else {
            if (lefts.size > 1) {
                paddingLeftPx(
                    lefts[1]
                )
            }
        }
        return this as H
    }

    open fun paddingRightPx(
        useFirst: Boolean, vararg rights: Number
    ): H {
        // Picks the right padding by useFirst.
        if (useFirst) {
            paddingRightPx(
                rights[0]
            )
        } else {
            if (rights.size > 1) {
                paddingRightPx(
                    rights[1]
                )
            }
        }
        return this as H
    }

    open fun paddingTopPx(
        useFirst: Boolean, vararg tops: Number
    ): H {
        // Picks the top padding by useFirst.
        if (useFirst) {
            paddingTopPx(
                tops[0]
            )
        } else {
            if (tops.size > 1) {
                paddingTopPx(
                    tops[1]
                )
            }
        }
        return this as H
    }

    open fun paddingBottomPx(
        useFirst: Boolean, vararg bottoms: Number
    ): H {
        // Picks the bottom padding by useFirst.
        if (useFirst) {
            paddingBottomPx(
                bottoms[0]
            )
        } else {
            if (bottoms.size > 1) {
                paddingBottomPx(
                    bottoms[1]
                )
            }
        }
        return this as H
    }

    open fun widthDp(
        useFirst: Boolean, vararg widths: Number
    ): H {
        // Dp width selected by useFirst; the conversion happens in widthDp.
        if (useFirst) {
            widthDp(
                widths[0]
            )
        } else {
            if (widths.size > 1) {
                widthDp(
                    widths[1]
                )
            }
        }
        return this as H
    }

    open fun heightDp(
        useFirst: Boolean, vararg heights: Number
    ): H {
        // Dp height selected by useFirst.
        if (useFirst) {
            heightDp(
                heights[0]
            )
        } else {
            if (heights.size > 1) {
                heightDp(
                    heights[1]
                )
            }
        }
        return this as H
    }

    open fun marginDp(
        useFirst: Boolean, vararg margins: Number
    ): H {
        // The chosen dp value becomes a uniform margin on all four sides.
        if (useFirst) {
            marginDp(
                margins[0]
            )
        } else {
            if (margins.size > 1) {
                marginDp(
                    margins[1]
                )
            }
        }
        return this as H
    }

    open fun marginLeftDp(
        useFirst: Boolean, vararg lefts: Number
    ): H {
        // The chosen dp value goes to marginStart.
        if (useFirst) {
            marginLeftDp(
                lefts[0]
            )
        } else {
            if (lefts.size > 1) {
                marginLeftDp(
                    lefts[1]
                )
            }
        }
        return this as H
    }

    open fun marginRightDp(
        useFirst: Boolean, vararg rights: Number
    ): H {
        if (useFirst) {
            // Converts the dp value here and passes the pixels to marginRightPx, so the result
            // matches marginRightDp with one value.
            marginRightPx(
                ResUtils.dpToPx(rights[0])
            )
        } else {
            if (rights.size > 1) {
                marginRightPx(
                    ResUtils.dpToPx(rights[1])
                )
            }
        }
        return this as H
    }

    open fun marginTopDp(
        useFirst: Boolean, vararg tops: Number
    ): H {
        if (useFirst) {
            // The chosen dp value becomes the top margin.
            marginTopDp(
                tops[0]
            )
        } else {
            if (tops.size > 1) {
                marginTopDp(
                    tops[1]
                )
            }
        }
        return this as H
    }

    open fun marginBottomDp(
        useFirst: Boolean, vararg bottoms: Number
    ): H {
        if (useFirst) {
            // The chosen dp value becomes the bottom margin.
            marginBottomDp(
                bottoms[0]
            )
        } else {
            if (bottoms.size > 1) {
                marginBottomDp(
                    bottoms[1]
                )
            }
        }
        return this as H
    }

    open fun paddingDp(
        useFirst: Boolean, vararg paddings: Number
    ): H {
        if (useFirst) {
            // The chosen dp value pads all four sides.
            paddingDp(
                paddings[0]
            )
        } else {
            if (paddings.size > 1) {
                paddingDp(
                    paddings[1]
                )
            }
        }
        return this as H
    }

    open fun paddingLeftDp(
        useFirst: Boolean, vararg lefts: Number
    ): H {
        if (useFirst) {
            // Left padding in dp, selected by useFirst.
            paddingLeftDp(
                lefts[0]
            )
        } else {
            if (lefts.size > 1) {
                paddingLeftDp(
                    lefts[1]
                )
            }
        }
        return this as H
    }

    open fun paddingRightDp(
        useFirst: Boolean, vararg rights: Number
    ): H {
        if (useFirst) {
            // Right padding in dp, selected by useFirst.
            paddingRightDp(
                rights[0]
            )
        } else {
            if (rights.size > 1) {
                paddingRightDp(
                    rights[1]
                )
            }
        }
        return this as H
    }

    open fun paddingTopDp(
        useFirst: Boolean, vararg tops: Number
    ): H {
        if (useFirst) {
            // Top padding in dp, selected by useFirst.
            paddingTopDp(
                tops[0]
            )
        } else {
            if (tops.size > 1) {
                paddingTopDp(
                    tops[1]
                )
            }
        }
        return this as H
    }

    open fun paddingBottomDp(
        useFirst: Boolean, vararg bottoms: Number
    ): H {
        if (useFirst) {
            // Bottom padding in dp, selected by useFirst.
            paddingBottomDp(
                bottoms[0]
            )
        } else {
            if (bottoms.size > 1) {
                paddingBottomDp(
                    bottoms[1]
                )
            }
        }
        return this as H
    }

    open fun xDp(x: Number?): H {
        // A null x throws at the !! operator. Setting View.x changes translationX so that left
        // plus translation equals the value, without altering the layout position.
        view!!.x = ResUtils.dpToPx(x!!)
        return this as H
    }

    open fun xPx(x: Number?): H {
        // Pixel x; it is also applied through translationX.
        view!!.x = x!!.toFloat()
        return this as H
    }

    open fun xDp(
        useFirst: Boolean, vararg xs: Number
    ): H {
        // Dp x selected by useFirst.
        if (useFirst) {
            xDp(
                xs[0]
            )
        } else {
            if (xs.size > 1) {
                xDp(
                    xs[1]
                )
            }
        }
        return this as H
    }

    open fun xPx(
        useFirst: Boolean, vararg xs: Number
    ): H {
        // Pixel x selected by useFirst.
        if (useFirst) {
            xPx(
                xs[0]
            )
        } else {
            if (xs.size > 1) {
                xPx(
                    xs[1]
                )
            }
        }
        return this as H
    }

    open fun yDp(y: Number?): H {
        // A null y throws at the !! operator. Setting View.y changes translationY.
        view!!.y = ResUtils.dpToPx(y!!)
        return this as H
    }

    open fun yPx(y: Number?): H {
        // Pixel y; it is also applied through translationY.
        view!!.y = y!!.toFloat()
        return this as H
    }

    open fun yDp(
        useFirst: Boolean, vararg ys: Number
    ): H {
        // Dp y selected by useFirst.
        if (useFirst) {
            yDp(
                ys[0]
            )
        } else {
            if (ys.size > 1) {
                yDp(
                    ys[1]
                )
            }
        }
        return this as H
    }

    open fun yPx(
        useFirst: Boolean, vararg ys: Number
    ): H {
        // Pixel y selected by useFirst.
        if (useFirst) {
            yPx(
                ys[0]
            )
        } else {
            if (ys.size > 1) {
                yPx(
                    ys[1]
                )
            }
        }
        return this as H
    }

    open fun weightSum(
        useFirst: Boolean, vararg weightSums: Int
    ): H {
        (view as? LinearLayout)?.apply {
            // Runs only for a LinearLayout. The chosen Int goes to weightSum(Int) below, which
            // converts it to Float.
            if (useFirst) {
                weightSum(
                    weightSums[0]
                )
            } else {
                if (weightSums.size > 1) {
                    weightSum(
                        weightSums[1]
                    )
                }
            }
        }
        return this as H
    }

    open fun weightSum(weightSum: Int): H {
        (view as? LinearLayout)?.apply {
            // Whole-number weight sums only, because the parameter is an Int.
            this.weightSum = weightSum.toFloat()
        }
        return this as H
    }

    open fun weightSum(): Float {
        // Returns 0f when the view is not a LinearLayout.
        return (view as? LinearLayout)?.run { weightSum } ?: 0f
    }

    open fun weight(weight: Int): H {
        // Acts only when the params are LinearLayout.LayoutParams, meaning the parent is a
        // LinearLayout. Reassigning the params makes the view request a new layout so the new
        // weight applies.
        view!!.layoutParams?.run {
            (this as? LinearLayout.LayoutParams)?.let {
                it.weight = weight.toFloat()
                view!!.layoutParams = it
            }
        }
        return this as H
    }

    open fun weight(
        useFirst: Boolean, vararg weights: Int
    ): H {
        if (useFirst) {
            weight(
                weights[0]
            )
        } else {
            if (weights.size > 1) {
                weight(
                    weights[1]
                )
            }
        }
        return this as H
    }

    open fun weight(): Float {
        // Returns 0f when there are no params or they are not LinearLayout params.
        return view!!.layoutParams?.run {
            (this as? LinearLayout.LayoutParams)?.weight
        } ?: 0f
    }

    open fun nestedScrollingEnabled(enabled: Boolean): H {
        // Only RecyclerView and NestedScrollView are changed; other scroll containers are ignored.
        when (view as? View) {
            is RecyclerView -> {
                (view as RecyclerView).isNestedScrollingEnabled = enabled
            }

            is NestedScrollView -> {
                (view as NestedScrollView).isNestedScrollingEnabled = enabled
            }
        }
        return this as H
    }

    open fun scrollBy(
        dx: Int, dy: Int
    ): H {
        // Relative scroll by dx and dy pixels. Views of other types do not move.
        when (view as? View) {
            is RecyclerView -> {
                (view as RecyclerView).scrollBy(dx, dy)
            }

            is NestedScrollView -> {
                (view as NestedScrollView).scrollBy(dx, dy)
            }
        }
        return this as H
    }

    open fun scrollTo(
        dx: Int, dy: Int
    ): H {
        // Passes absolute pixel offsets to the view's own scrollTo.
        when (view as? View) {
            is RecyclerView -> {
                (view as RecyclerView).scrollTo(dx, dy)
            }

            is NestedScrollView -> {
                (view as NestedScrollView).scrollTo(dx, dy)
            }
        }
        return this as H
    }

    // Fluent helpers that scroll, animate, add tabs and attach listeners to the wrapped view,
    // and add child views to it.


    open fun smoothScrollBy(dx: Int, dy: Int): H {
        // Animated relative scroll in pixels for either scroll container.
        if (view is RecyclerView) {
            (view as RecyclerView).smoothScrollBy(dx, dy)
        } else if (view is NestedScrollView) {
            (view as NestedScrollView).smoothScrollBy(dx, dy)
        }
        return this as H
    }

    open fun smoothScrollTo(dx: Int, dy: Int): H {
        // Only NestedScrollView gets an animated absolute scroll.
        if (view is NestedScrollView) {
            (view as NestedScrollView).smoothScrollTo(dx, dy)
        }
        return this as H
    }

    open fun scrollToPosition(position: Int): H {
        // The position is an adapter position. The list jumps without animation.
        if (view is RecyclerView) {
            (view as RecyclerView).scrollToPosition(position)
        }
        return this as H
    }

    open fun animationStart(): H {
        // Each animation helper works on the animation attached through animation(Animation?);
        // when none is attached, nothing happens.
        itemView.animation?.start()
        return this as H
    }

    open fun animationCancel(): H {
        itemView.animation?.cancel()
        return this as H
    }

    open fun animationReset(): H {
        itemView.animation?.reset()
        return this as H
    }

    open fun clearAnimation(): H {
        // Detaches and stops the current animation, so the next animation() call returns null.
        itemView.clearAnimation()
        return this as H
    }

    open fun animation(): Animation? = itemView.animation

    open fun setupViewPager(viewPager: Any?, autoRefresh: Boolean): H {//设置与viewpager关联
        // The view must be a TabLayout. A null or non-ViewPager argument is ignored. With
        // autoRefresh, the tabs are rebuilt when the pager adapter's data changes.
        if (viewPager != null && viewPager is ViewPager) {
            (itemView as TabLayout).setupWithViewPager(viewPager, autoRefresh)
        }
        return this as H
    }

    open fun currentItem(index: Int): H {
        // The index is an adapter position in either pager type.
        if (itemView is ViewPager2) {
            (itemView as ViewPager2).currentItem = index
        } else if (itemView is ViewPager) {
            (itemView as ViewPager).currentItem = index
        }
        return this as H
    }

    open fun setupTabLayout(tabLayout: Any?, autoRefresh: Boolean): H {//设置与viewpager关联
        if (tabLayout !is TabLayout) {
            return this as H
        }
        // Inverse of setupViewPager: the argument must be a TabLayout, and this holder's view must
        // be a ViewPager, or the cast throws.
        tabLayout.setupWithViewPager(itemView as ViewPager, autoRefresh)
        return this as H
    }

    open fun addTab(value: Any?): H {
        if (itemView !is TabLayout) return this as H
        // Appends at the end, using the current tab count as the position.
        return addTab(value, (itemView as TabLayout).tabCount)
    }

    open fun addTab(value: Any?, position: Int): H {
        if (itemView !is TabLayout) return this as H
        // Inserts at the given position without selecting the new tab.
        return addTab(value, position, false)
    }

    open fun addTab(value: Any?, position: Int, select: Boolean): H {
        if (itemView !is TabLayout) return this as H
        // A Tab is inserted as is. A String becomes the tab text, and an Int is read as a string
        // resource id. An Array adds each element through addTab(it), so every element is appended
        // at the end and position and select are ignored. Other types add nothing.
        if (value is TabLayout.Tab) {
            (itemView as TabLayout).addTab(value, position, select)
        } else if (value is String) {
            val tab = (itemView as TabLayout).newTab().apply {
                text = value
            }
            (itemView as TabLayout).addTab(tab, position, select)
        } else if (value is Int) {
            val tab = (itemView as TabLayout).newTab().apply {
                text = ResUtils.getString(value)
            }
            (itemView as TabLayout).addTab(tab, position, select)
        } else if (value is Array<*>) {
            // Elements recurse one by one, so a nested array is flattened, and an element of an
            // unsupported type is skipped.
            value.forEach {
                addTab(it)
            }
        }
        return this as H
    }

    open fun selectedTabPosition(): Int {
        // Returns -1 for non-TabLayout views. TabLayout itself also reports -1 when no tab is
        // selected.
        if (itemView !is TabLayout) return -1
        return (itemView as TabLayout).selectedTabPosition
    }

    open fun getTabAt(index: Int): TabLayout.Tab? {
        if (itemView !is TabLayout) return null
        return (itemView as TabLayout).getTabAt(index)
    }

    open fun tabCount(): Int {
        if (itemView !is TabLayout) return 0
        return (itemView as TabLayout).tabCount
    }

    open fun post(runnable: Runnable) {
        itemView.post(runnable)
    }

    open fun postDelayed(runnable: Runnable, delay: Long) {
        itemView.postDelayed(runnable, delay)
    }

    open fun listener(listener: Any?): H {
        // Branches are tested in order and only the first matching type registers, so an object
        // that is both a click and a long-click listener becomes only the click listener. Casts in
        // some branches expect a specific view type and throw otherwise.
        when {
            listener is View.OnClickListener -> {
                itemView.setOnClickListener(listener)
            }
            listener is View.OnLongClickListener -> {
                itemView.setOnLongClickListener(listener)
            }
            listener is View.OnTouchListener -> {
                itemView.setOnTouchListener(listener)
            }
            listener is View.OnFocusChangeListener -> {
                itemView.onFocusChangeListener = listener
            }
            // The test is SDK above 23, so this branch applies from SDK 24 upward. Below that, the
            // object falls through to the later branches.
            Build.VERSION.SDK_INT > 23 && listener is View.OnScrollChangeListener -> {
                itemView.setOnScrollChangeListener(listener)
            }
            listener is ViewPager.OnPageChangeListener -> {
                // Tracked kinds reset the clear flag and store the listener, so the next onClear()
                // detaches it again.
                setClear(false)
                mPageChangeListener = listener.apply {
                    (itemView as ViewPager).addOnPageChangeListener(this)
                }
            }
            listener is ViewPager2.OnPageChangeCallback -> {
                setClear(false)
                mPageChangeCallback = listener.apply {
                    (itemView as ViewPager2).registerOnPageChangeCallback(this)
                }
            }
            listener is NestedScrollView.OnScrollChangeListener -> {
                (itemView as NestedScrollView).setOnScrollChangeListener(listener)
            }
            listener is TextWatcher -> {
                setClear(false)
                mTextWatcher = listener.apply {
                    (itemView as EditText?)?.addTextChangedListener(this)
                }
            }
            listener is TabLayout.OnTabSelectedListener -> {
                (itemView as TabLayout?)?.addOnTabSelectedListener(listener)
            }
            listener is RecyclerView.OnScrollListener -> {
                setClear(false)
                mScrollListener = listener.apply {
                    (itemView as RecyclerView?)?.setOnScrollListener(this)
                }
            }
            listener is RecyclerView.OnFlingListener -> {
                (itemView as RecyclerView?)?.onFlingListener = listener
            }
            listener is AbsListView.OnScrollListener -> {
                (itemView as AbsListView?)?.setOnScrollListener(listener)
            }
            listener is View.OnAttachStateChangeListener -> {
                setClear(false)
                mAttachStateChangeListener = listener.apply {
                    itemView.addOnAttachStateChangeListener(this)
                }
            }
            listener is RadioGroup.OnCheckedChangeListener -> {
                (itemView as RadioGroup).setOnCheckedChangeListener(listener)
            }
            listener is AppBarLayout.OnOffsetChangedListener -> {
                (itemView as AppBarLayout).addOnOffsetChangedListener(listener)
            }
            listener is SeekBar.OnSeekBarChangeListener -> {
                (itemView as SeekBar).setOnSeekBarChangeListener(listener)
            }
            listener is MediaPlayer.OnSeekCompleteListener -> {
                (itemView as MediaPlayer).setOnSeekCompleteListener(listener)
            }
        }
        return this as H
    }

    open fun addView(child: View?, vararg params: Any?): H {
        if (itemView !is ViewGroup || child == null) return this as H
        // No params adds the child at the end. One Int is an index, and one LayoutParams is set on
        // the child first. Two values are either an index and params, or a width and height. Three
        // values are width, height and params. Other shapes add nothing.
        if (params.isNullOrEmpty()) {
            (itemView as ViewGroup).addView(child)
        } else if (params.size == 1) {
            if (params[0] is Int) {
                (itemView as ViewGroup).addView(child, params[0] as Int)
            } else if (params[0] is ViewGroup.LayoutParams) {
                child.layoutParams = params[0] as ViewGroup.LayoutParams
                (itemView as ViewGroup).addView(child)
            }
        } else if (params.size == 2) {
            if (params[0] is Int && params[1] is ViewGroup.LayoutParams) {
                child.layoutParams = params[1] as ViewGroup.LayoutParams
                (itemView as ViewGroup).addView(child, params[0] as Int)
            } else if (params[0] is Int && params[1] is Int) {
                (itemView as ViewGroup).addView(child, params[0] as Int, params[1] as Int)
            }
        } else if (params.size == 3) {
            if (params[0] is Int && params[1] is Int && params[2] is ViewGroup.LayoutParams) {
                child.layoutParams = params[2] as ViewGroup.LayoutParams
                (itemView as ViewGroup).addView(child, params[0] as Int, params[1] as Int)
            }
        }
        // Runs even when no add branch matched.
        child.requestLayout()
        return this as H
    }

    open fun addViewId(child: View?, id: Int): H {
        if (itemView !is ViewGroup || child == null) return this as H
        // The id is set before adding, so findViewById can locate the child as soon as it is
        // attached.
        child.id = id
        (itemView as ViewGroup).addView(child)
        child.requestLayout()
        return this as H
    }



    fun  replaceView(child: View?, index: Int): H{
        if (this.itemView is ViewGroup && child != null){
            // An index at or beyond childCount leaves the children as they are. Otherwise the old
            // child is removed and the new one takes its index.
            if((this.itemView as ViewGroup).childCount <= index){
                return this as H
            }
            (this.itemView as ViewGroup).removeViewAt(index)
            (this.itemView as ViewGroup).addView(child, index)
            return this as H
        }
        return this as H
    }

    // Puts child at the position oldChild had, removing oldChild
    fun replaceView(child: View?, oldChild: View?): H {
        if (this.itemView is ViewGroup && child != null && oldChild != null) {
            var index = -1
            var i = 0
            // Searches the direct children for oldChild, removes it, and inserts child at the same
            // index. If oldChild is not a direct child, nothing changes.
            while (i < (this.itemView as ViewGroup).childCount) {
                if ((this.itemView as ViewGroup).getChildAt(i) == oldChild) {
                    (this.itemView as ViewGroup).removeView(oldChild)
                    index = i
                    break
                }
                i++
            }
            if (index < 0) {
                return this as H
            }
            (this.itemView as ViewGroup).addView(child, index)
            return this as H
        }
        return this as H
    }
    
    fun remove(listener: Any?): H{
        // The listener's type decides which field is cleared. Some branches also require a
        // matching view type, otherwise the listener falls through. Null matches nothing.
        if (listener is View.OnAttachStateChangeListener) {
            this.itemView.removeOnAttachStateChangeListener(listener)
            mAttachStateChangeListener = null
        } else if (listener is TextWatcher && this.itemView is EditText) {
            (this.itemView as EditText).removeTextChangedListener(listener)
            mTextWatcher = null
        } else if (listener is OnPageChangeListener && this.itemView is ViewPager) {
            (this.itemView as ViewPager).removeOnPageChangeListener(listener)
            mPageChangeListener = null
        } else if (listener is OnPageChangeCallback && this.itemView is ViewPager2) {
            (this.itemView as ViewPager2).unregisterOnPageChangeCallback(listener)
            mPageChangeCallback = null
        } else if (listener is OnScrollListener && this.itemView is RecyclerView) {
            (this.itemView as RecyclerView).removeOnScrollListener(listener)
            mScrollListener = null
        } else if (listener is androidx.recyclerview.widget.ItemTouchHelper) {
            listener.attachToRecyclerView(null)
            mItemTouchHelper = null
        } else if (listener is ItemTouchHelper) {
            listener.attachToRecyclerView(null)
            mCustomItemTouchHelper = null
        }
        return this as H
    }

    fun removeChild(viewOrId: Any?) : H{
        // A View is removed from whatever ViewGroup holds it. An Int is looked up with
        // findViewById, and a missing id resolves to null, which then removes nothing.
        if (viewOrId is View && viewOrId.parent is ViewGroup) {
            (viewOrId.parent as ViewGroup).removeView(viewOrId)
        } else if (viewOrId is Int) {
            removeChild(this.itemView.findViewById<View?>(viewOrId))
        }
        return  this as H
    }

    fun removeChildAt(index: Int) : H{
        if (this.itemView is ViewGroup) {
            // An index at or beyond childCount is ignored.
            if ((this.itemView as ViewGroup).childCount > index) {
                (this.itemView as ViewGroup).removeViewAt(index)
            }
        }
        return  this as H
    }

    fun removeAll() : H{
        if (this.itemView is ViewGroup) {
            (this.itemView as ViewGroup).removeAllViews()
        }
        return  this as H
    }

    fun removeSelf() : H{
        if (this.itemView.parent != null) {
            // Detaches the view from its parent ViewGroup; a view with no parent is left as it is.
            val parent = this.itemView.parent as ViewGroup?
            parent?.removeView(this.itemView)
        }
        return  this as H
    }

    fun removeTab(value: Any) : H{
        if (this.itemView is TabLayout) {
            // An Int removes the tab at that index, and a Tab removes that instance. Other types
            // and views are ignored.
            if (value is Int) {
                (this.itemView as TabLayout).removeTabAt((value as Int?)!!)
            } else if (value is Tab) {
                (this.itemView as TabLayout).removeTab(value)
            }
        }
        return  this as H
    }

    fun removeAllTab() : H{
        if (this.itemView is TabLayout) {
            (this.itemView as TabLayout).removeAllTabs()
        }
        return  this as H
    }

    fun isClickable(isClickable: Boolean) : H{
        if (this.itemView != null) {
            this.itemView.isClickable = isClickable
        }
        return  this as H
    }

    fun isEnabled(isEnabled: Boolean): H{
        if (this.itemView != null) {
            this.itemView.isEnabled = isEnabled
        }
        return  this as H
    }

    fun isFocusable(isFocusable: Boolean) : H{
        if (this.itemView != null) {
            this.itemView.isFocusable = isFocusable
        }
        return  this as H
    }

    /**
     * Takes View.FOCUSABLE, View.NOT_FOCUSABLE or View.FOCUSABLE_AUTO, and applies only to an
     * EditText.
     */
    fun focusable(focusable: Int): H{
        if (this.itemView is EditText) {
            (this.itemView as EditText).focusable = focusable
        }
        return  this as H
    }

    fun isClickable(): Boolean {
        return if (this.itemView != null) this.itemView.isClickable else false
    }

    fun isEnabled(): Boolean {
        return if (this.itemView != null) this.itemView.isEnabled else false
    }

    fun hasFocus(): Boolean {
        return if (this.itemView != null) this.itemView.hasFocus() else false
    }

    fun clearFocus() : H{
        if (this.itemView != null) {
            this.itemView.clearFocus()
        }
        return  this as H
    }

    fun isEmpty() : Boolean{
        // Non-text views give a null text(), which TextUtils.isEmpty treats as empty.
        return TextUtils.isEmpty(text())
    }

    fun isEmptyTrim(): Boolean {
        return TextUtils.isEmpty(textTrim())
    }

    fun text() : String?{
        return textDefault(null)
    }

    fun textDefault(default: String?): String? {
        // EditText and AppCompatTextView are covered because both are TextViews. The default is
        // returned only for other views.
        return if (this.itemView is AppCompatTextView) {
            (this.itemView as AppCompatTextView).text.toString()
        } else if (this.itemView is TextView) {
            (this.itemView as TextView).text.toString()
        } else default
    }


    fun textTrim() : String?{
        return textTrimDefault(null)
    }

    fun textTrimDefault(default: String?): String? {
        // Trims the view's text, or the default for views that are not text views. A null default
        // stays null.
        return if (this.itemView is AppCompatTextView) {
            return (this.itemView as AppCompatTextView).text.toString().trim()
        } else if (this.itemView is TextView) {
            return (this.itemView as TextView).text.toString().trim()
        } else  default?.trim()
    }

    fun visible() : Boolean{
        return this.itemView.visibility == VISIBLE
    }

    fun visibility() : Int {
        return this.itemView.visibility
    }

    fun isFocusable() : Boolean {
        return this.itemView.isFocusable
    }

    fun progress() : Int {
        return (this.itemView as SeekBar).progress
    }

    fun position(): Int {
        // A pager returns its current item and a TabLayout its selected tab, which can be -1. Any
        // other view returns 0.
        if (this.itemView is ViewPager) {
            return (this.itemView as ViewPager).currentItem
        } else if (this.itemView is ViewPager2) {
            return (this.itemView as ViewPager2).currentItem
        } else if (this.itemView is TabLayout) {
            return (this.itemView as TabLayout).selectedTabPosition
        }
        return 0
    }

    fun parent(): ViewGroup?{
        return  (if (this.itemView != null) this.itemView.parent else null) as ViewGroup?
    }

    fun <L : ViewGroup.LayoutParams> params(clazz: Class<L>): L {
        // clazz only fixes the type argument. The erased cast is not checked here, so a wrong
        // params type throws where the caller uses the result.
        return this.itemView.layoutParams as L
    }

    fun relativeLayoutParams(): RelativeLayout.LayoutParams {
        // The cast throws when the parent is not a RelativeLayout or the params are null.
        return this.itemView.layoutParams as RelativeLayout.LayoutParams
    }

    fun linearLayoutParams(): LinearLayout.LayoutParams {
        return this.itemView.layoutParams as LinearLayout.LayoutParams
    }

    fun frameLayoutParams(): FrameLayout.LayoutParams {
        return this.itemView.layoutParams as FrameLayout.LayoutParams
    }

    fun marginLayoutParams(): ViewGroup.MarginLayoutParams {
        return this.itemView.layoutParams as ViewGroup.MarginLayoutParams
    }

    fun viewGroupParams(): ViewGroup.LayoutParams {
        return this.itemView.layoutParams
    }

    fun getTag(key: Int): Any? {
        return this.itemView.getTag(key)
    }

    fun getTag(key: Int, default: Any): Any? {
        // Returns the default only when the keyed tag is null.
        val m = this.itemView.getTag(key)
        return if (m != null) m else default
    }

    fun width() : Int{
        return this.itemView.width
    }

    fun height() : Int {
        return this.itemView.height
    }

    fun x(): Float {
        return this.itemView.x
    }

    fun y(): Float {
        return this.itemView.y
    }

    fun xLocation(): Int {
        // Coordinates are relative to the window, not the screen. Index 0 is x and index 1 is y.
        val location = IntArray(2)
        this.itemView.getLocationInWindow(location)
        return location[0]
    }

    fun yLocation(): Int {
        val location = IntArray(2)
        this.itemView.getLocationInWindow(location)
        return location[1]
    }

    fun linearManager() : LinearLayoutManager?{
        // A StaggeredGridLayoutManager throws on this cast. A missing manager gives null.
        return if (this.itemView is RecyclerView) (this.itemView as RecyclerView).layoutManager as LinearLayoutManager? else null
    }

    fun gridManager() : GridLayoutManager? {
        return if (this.itemView is RecyclerView) (this.itemView as RecyclerView).layoutManager as GridLayoutManager? else null
    }

    fun gradientDrawable():GradientDrawable?{
        // Null when the background is not a GradientDrawable (or there is none), so the shape
        // setters start a fresh one. mutate() gives this view its own state, so editing it leaves
        // other views that use the same drawable resource unchanged.
        return (this.itemView.background as? GradientDrawable)?.mutate() as? GradientDrawable
    }



    /**
     * Empty hook that onClear() calls last. Subclasses can override it to release their own
     * references.
     */
    override fun disposeHoldersViewClear() {
    }
}
