package net.kd.baseadapter.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import net.kd.basedata.IClear
import net.kd.baseutils.utils.ResUtils

/**
 * Marked deprecated, so callers get a warning.
 */
@Deprecated(message = "已废弃")
open class ViewHolder<T : View, H : ViewHolder<T, H>> : BaseViewHolder<H>(), IClear {

    /**
     * 设置 shape 边框尺寸
     */
    open fun shapeStrokeDp(width: Number, color: String, dashWidth: Number, dashGap: Number): H {
        // Reuses the current GradientDrawable so repeated shape calls add up on one background. A
        // new drawable is made only when gradientDrawable() returns null.
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        // Width, dash width and gap are given in dp and converted to px. The width is cut to Int
        // after conversion, so 1.5dp at density 2 gives 3px. A malformed color string makes
        // parseColor throw IllegalArgumentException.
        drawable.setStroke(ResUtils.dpToPx(width).toInt(), Color.parseColor(color), ResUtils.dpToPx(dashWidth), ResUtils.dpToPx(dashGap))
        // The drawable is installed only when it was freshly created. An existing one is changed
        // in place and needs no reassignment.
        if (gradientDrawable() == null) {
            this.itemView.setBackgroundDrawable(drawable)
        }
        // This unchecked cast assumes H is the concrete subclass type, which makes chained calls
        // return that subclass.
        return this as H
    }

    /**
     * 设置 shape 边框尺寸
     */
    open fun shapeStrokePx(width: Number, color: String, dashWidth: Number, dashGap: Number): H {
        val drawable: GradientDrawable = gradientDrawable() ?: GradientDrawable()
        // Values are raw px. The width is truncated to Int, so 2.7 becomes 2.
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
        this.itemView.tag = value
        return this as H
    }

    /**
     * 设置 view 的 tag
     */
    open fun tag(key: Int, value: Any): H {
        // Android requires the key to be an app resource id; other keys make setTag throw.
        this.itemView.setTag(key, value)
        return this as H
    }

    /**
     * 设置 text 文本
     */
    open fun text(text: Any?): H {
        // SpannableString must be tested before CharSequence because it is also a CharSequence.
        // Reordering would skip the movement method.
        when (text) {
            is Int -> {
                // An Int is read as a string resource id, not as a number to show. Use textValue
                // to display digits.
                if (this.itemView is EditText) {
                    (this.itemView as EditText).setText(ResUtils.getString(text))
                } else if (this.itemView is AppCompatTextView) {
                    (this.itemView as AppCompatTextView).text = ResUtils.getString(text)
                } else if (this.itemView is TextView) {
                    (this.itemView as TextView).text = ResUtils.getString(text)
                }
            }
            is SpannableString -> {
                // LinkMovementMethod is set so that clickable spans react to taps. Plain text
                // leaves any earlier movement method in place.
                if (this.itemView is EditText) {
                    (this.itemView as EditText).setText(text)
                    (this.itemView as EditText).movementMethod = LinkMovementMethod.getInstance()
                } else if (this.itemView is AppCompatTextView) {
                    (this.itemView as AppCompatTextView).text = text as CharSequence
                    (this.itemView as AppCompatTextView).movementMethod = LinkMovementMethod.getInstance()
                } else if (this.itemView is TextView) {
                    (this.itemView as TextView).text = text as CharSequence
                    (this.itemView as TextView).movementMethod = LinkMovementMethod.getInstance()
                }
            }
            is CharSequence -> {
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
                // Null, and anything not matched above, is shown via toString(). Null clears the
                // text.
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
        // Two values: the flag picks the first (true) or the second (false). One value: it is
        // applied only when the flag is true. Any other count leaves the view unchanged.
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
        // Always shows value.toString(), so 5 displays as "5" rather than being treated as a
        // resource id.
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
        // Same selection rule as text(useFirst, ...): two values choose by flag, a single value
        // applies only when true.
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
        // The size is set in dp, not sp, so the user's font scale setting does not change it.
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
        // The style is a Typeface style constant applied to the default typeface. Views that are
        // not TextViews are left unchanged.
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
        // Views that are not TextViews are left unchanged.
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
        // Only AppCompatTextView is handled. Other views, and color types other than Int, String
        // or ColorStateList, are ignored. An Int here is a color value, not a resource id.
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
        // Unlike textColor, an Int here is a color resource id and is resolved through ResUtils.
        // Plain TextViews are handled too.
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
}
