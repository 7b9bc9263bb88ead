package net.kd.baseadapter.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import net.kd.baseadapter.widget.ItemTouchHelper
import net.kd.basedata.IClear
import net.kd.baseutils.utils.ClassUtils
import net.kd.baseutils.utils.ResUtils

/**
 * Base holder whose setters all return this cast to H, so calls can be chained. T is the item
 * view's type, returned by getView() without a check.
 */
@Deprecated("已废弃")
open class ViewHolder<T : View, H : ViewHolder<T, H>>(itemView: T) : BaseViewHolder<H>(itemView),
    IClear {
    private var mAttachStateChangeListener: View.OnAttachStateChangeListener? = null
    private var mCustomItemTouchHelper: ItemTouchHelper? = null
    private var mTextWatcher: TextWatcher? = null
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var mItemTouchHelper: androidx.recyclerview.widget.ItemTouchHelper? = null
    private var mScrollListener: RecyclerView.OnScrollListener? = null
    private var isClear: Boolean? = false
    fun getView(): T {
        return itemView as T
    }

    var isDragged = false

    override fun isClear(): Boolean? {
        return isClear
    }

    override fun setClear(isClear: Boolean?) {
        this.isClear = isClear
    }

    /**
     * Runs at most once. A null flag counts as not cleared, because only an explicit true returns
     * early.
     */
    override fun onClear() {
        if (isClear() == true) {
            return
        }
        // The flag is set before the listeners are removed, so a call back into onClear while
        // removing returns at once.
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
     * Builds a new holder for the given view by reflection, through a ViewHolder constructor that
     * takes a single View.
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
     * With no root, the inflated view gets no layout params from a parent, so the root element's
     * layout attributes are not applied until it is added somewhere.
     */
    constructor(context: Context, @LayoutRes res: Int) : this(LayoutInflater.from(context).inflate(res, null) as T)

    constructor(context: Context, @LayoutRes res: Int, root: ViewGroup, attachToRoot: Boolean) : this(LayoutInflater.from(context).inflate(res, root, attachToRoot) as T)

    /*
    * 可见
    */
    fun visible(visibility: Any): H {
        // Any type other than Boolean or Int is ignored and visibility stays as it was.
        if (visibility is Boolean) {
            itemView.visibility =
                if (visibility) View.VISIBLE else View.GONE
        } else if (visibility is Int) {
            // The Int is passed straight through, so it should be one of the View visibility
            // constants.
            itemView.visibility = visibility as Int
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
        // With exactly two values, useFirst picks which one to apply. With one value, it is
        // applied only when useFirst is true.
        if (2 == visibilities.size) {
            return visible(if (useFirst) visibilities[0] else visibilities[1])
        } else if (useFirst && 1 == visibilities.size) {
            return visible(visibilities[0])
        }
        // Reached with no values, with three or more values, or with one value and useFirst false.
        // In those cases useFirst alone gives VISIBLE or GONE.
        itemView.visibility = if (useFirst) View.VISIBLE else View.GONE
        return this as H
    }

    fun visibleAll(vararg booleans: Boolean): H {
        // Starting at false means an empty argument list leaves the view GONE.
        var visibiltyState = false
        for (bool in booleans) {
            visibiltyState = bool
            // Stops at the first false, so the result is true only when every value is true. For
            // example, (true, false, true) gives GONE.
            if (!bool) {
                break
            }
        }
        itemView.visibility = if (visibiltyState) View.VISIBLE else View.GONE
        return this as H
    }

    fun visibleOr(vararg booleans: Boolean): H {
        // Also GONE for an empty argument list. A single true anywhere makes the view VISIBLE.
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
        itemView.setBackgroundDrawable(drawable)
        return this as H
    }

    /**
     * 背景
     * 第一个代表true, 第二个代表false
     */
    fun bg(useFirst: Boolean, vararg drawables: Drawable): H {
        // Unlike visible(useFirst, ...), the bg variants have no fallback. One value with useFirst
        // false, zero values, or three or more values leave the background unchanged.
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
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // missing '#'.
        itemView.setBackgroundColor(Color.parseColor(color))
        return this as H
    }

    /**
     * 背景颜色
     * 第一个代表true, 第二个代表false
     */
    fun bg(useFirst: Boolean, vararg colors: String): H {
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
        // colorRes is a color resource id resolved through ResUtils, not an ARGB value. Use
        // bgColor for raw colors.
        itemView.setBackgroundColor(ResUtils.getColor(colorRes))
        return this as H
    }

    /**
     * 背景颜色
     * 第一个代表true, 第二个代表false
     */
    fun bg(useFirst: Boolean, vararg colorRes: Int): H {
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
        itemView.setBackgroundResource(drawableRes)
        return this as H
    }

    /**
     * res
     * 第一个代表true, 第二个代表false
     */
    fun bgRes(useFirst: Boolean, vararg drawableReses: Int): H {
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
        itemView.setBackgroundColor(color)
        return this as H
    }

    /**
     * bg
     * 第一个代表true, 第二个代表false
     */
    fun bgColor(useFirst: Boolean, vararg colors: Int): H {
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
        // Every shape* method follows this pattern. It edits the drawable that gradientDrawable()
        // returns, or starts a fresh GradientDrawable when that returns null.
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.shape = type
        // gradientDrawable() is asked again here. The new drawable is installed only in the null
        // case, and a drawable that was returned is changed in place without being reassigned.
        if (null == gradientDrawable()) {
            itemView.setBackgroundDrawable(drawable)
        }
        return this as H
    }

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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // toInt() truncates, so 10.9 px becomes 10.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // The dp values are converted to pixels first and then truncated. For example, 1.5 dp at
        // density 2.0 gives 3 px.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // A null colors array is passed on as is. The gradient type and orientation are still set
        // afterwards.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.colors = colors
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
        // The radius is only used by a radial gradient, so the type is set first in the same call.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        drawable.colors = colors
        drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT)
        // The x and y center values are handed to GradientDrawable as they are, with no unit
        // conversion.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // Only the stroke width goes through dpToPx. The color comes from a resource id.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // The width is taken as pixels and truncated with toInt().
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // Color.parseColor throws for an invalid string before setStroke runs, so the drawable is
        // left unchanged.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // The stroke width is truncated to whole pixels, but the dash width and gap stay as floats
        // after conversion, so fractional dash sizes are kept.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // Same as the dp variant but with no conversion. The width is truncated, while the dash
        // width and gap keep their fractions through toFloat().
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // The color here is an ARGB value, not a resource id. Dash values are converted from dp
        // like the width.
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
        var drawable = gradientDrawable()
        if (null == drawable) {
            drawable = GradientDrawable()
        }
        // All three sizes are already in pixels. Only the width is truncated to an Int.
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
}
