package net.kd.baseadapter.holder

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import net.kd.basedata.IClear
import net.kd.baseutils.utils.ResUtils

/**
* @description: 普通ViewHolder
*/
@Deprecated("已废弃")
open class ViewHolder<T : View, H : ViewHolder<T, H>>: BaseViewHolder<H>(), IClear {

    /**
     * Pair rule for every useFirst overload: with two values, useFirst picks the first and
     * otherwise the second. With one value, it applies only when useFirst is true. Any other count
     * changes nothing.
     */
    open fun textColorRes(useFirst: Boolean, vararg colors: Any): H {
        if (colors.size == 2) {
            return textColorRes(if (useFirst) colors[0] else colors[1])
        } else if (useFirst && colors.size == 1) {
            return textColorRes(colors[0])
        }
        return this as H
    }

    /**
     * Unlike the other pair overloads, useFirst reads index 0 without a size check, so an empty
     * vararg throws here. A second value is used whenever more than one is passed, not only
     * exactly two.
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
        // Checks view rather than itemView, unlike the other setters in this class. Values that
        // are neither Drawable nor Int are ignored.
        if (view is EditText) {
            when (drawableResOrDrawable) {
                is Drawable -> {
                    // setTextCursorDrawable exists only from API 29, so on older devices the
                    // cursor is left unchanged.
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

    open fun maxLines(lines: Int): H {
        (itemView as TextView).setMaxLines(lines)
        return this as H
    }

    open fun maxLines(useFirst: Boolean, vararg lines: Int): H {
        if (lines.size == 2) {
            return maxLines(if(useFirst) lines[0] else lines[1])
        } else if(useFirst && lines.size == 1) {
            return maxLines(lines[0])
        }
        return this as H
    }

    open fun ellipsize(state : TextUtils.TruncateAt): H {
        (itemView as TextView).ellipsize = state
        return this as H
    }

    open fun ellipsize(useFirst: Boolean, vararg states: TextUtils.TruncateAt): H {
        if (states.size == 2) {
            return ellipsize(if(useFirst) states[0] else states[1])
        } else if(useFirst && states.size == 1) {
            return ellipsize(states[0])
        }
        return this as H
    }

    open fun setSpan(span: SpannableString) : H {
        (itemView as TextView).text = span
        return this as H
    }

    open fun append(span: SpannableString) : H {
        (itemView as TextView).append(span)
        return this as H
    }

    open fun inputType(type: Int) : H {
        // Views other than EditText are skipped silently, whereas maxLength and the TextView
        // setters cast and would throw.
        if (itemView is EditText) {
            (itemView as EditText).inputType = type
        }
        return this as H
    }

    open fun inputType(useFirst: Boolean, vararg types: Int): H {
        if (types.size == 2) {
            return inputType(if(useFirst) types[0] else types[1])
        } else if(useFirst && types.size == 1){
            return inputType(types[0])
        }
        return this as H
    }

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

    open fun hint(useFirst: Boolean, vararg texts: Any?): H {
        if (texts.size == 2) {
            return hint(if (useFirst) texts[0] else texts[1])
        } else if(useFirst && texts.size == 1){
            return hint(texts[0])
        }
        return this as H
    }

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

    open fun hintColor(useFirst: Boolean, vararg colors: Any?): H {
        if (colors.size == 2) {
            return hintColor(if(useFirst) colors[0] else colors[1])
        } else if (useFirst && colors.size == 1) {
            return hintColor(colors[0])
        }
        return this as H
    }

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

    open fun hintColorRes(useFirst: Boolean, vararg colors: Any?): H {
        if (colors.size == 2) {
            return hintColorRes(if (useFirst) colors[0] else colors[1])
        } else if (useFirst && colors.size == 1) {
            return hintColorRes(colors[0])
        }
        return this as H
    }

    open fun maxLength(length: Int): H {
        (itemView as EditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        return this as H
    }

    open fun maxLength(useFirst: Boolean, vararg lengths: Int): H {
        if (lengths.size == 2) {
            return maxLength(if (useFirst) lengths[0] else lengths[1])
        } else if (useFirst && lengths.size == 1) {
            return maxLength(lengths[0])
        }
        return this as H
    }

    open fun image(img: Any?): H {
        // Null is ignored rather than clearing the image, and so are types other than Int,
        // Drawable, Bitmap and Uri.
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
        if (imgs.size == 2) {
            // Falls back to imgs[0] whenever imgs[1] is null, even if useFirst is false. If both
            // are null, image(null) leaves the view untouched.
            return image(if (useFirst && imgs[0] != null || imgs[1] == null) imgs[0] else imgs[1])
        } else if (useFirst && imgs.size == 1) {
            return image(imgs[0])
        }
        return this as H
    }

    open fun heightPx(height: Number): H {
        // When the view has no layout params yet, null is written back and the size is not
        // applied. Number is truncated with toInt(), so 12.7 becomes 12.
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height.toInt()
        }
        // Reassigning layoutParams makes the view request a new layout with the changed size.
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun widthPx(width: Number): H {
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width.toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun heightDp(height: Number): H {
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            // Converted through ResUtils.dpToPx and then truncated. For example, if 10 dp maps to
            // 27.5 px, the height becomes 27.
            layoutParams.height = ResUtils.dpToPx(height).toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun widthDp(width: Number): H {
        var layoutParams = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = ResUtils.dpToPx(width).toInt()
        }
        itemView.layoutParams = layoutParams
        return this as H
    }

    open fun sizePx(width: Number, height: Number): H {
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

    /**
     * Margins follow setMargins order: left, top, right, bottom. One value sets all four sides.
     * Two values give left/right and top/bottom, so (8, 4) becomes 8, 4, 8, 4. Counts other than
     * 1, 2 or 4 are ignored.
     */
    open fun marginPx(vararg margins: Number): H {
        val layoutParams = itemView.layoutParams
        // Nothing happens unless the parent supplies MarginLayoutParams.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            when (margins.size) {
                1 -> {
                    val px = margins[0]
                    // Each value must be a boxed Int. Passing a Float or Double such as 8f throws
                    // ClassCastException instead of converting.
                    layoutParams.setMargins(px as Int, px, px, px)
                }
                2 -> {
                    layoutParams.setMargins(margins[0] as Int, margins[1] as Int, margins[0] as Int, margins[1] as Int)
                }
                4 -> {
                    layoutParams.setMargins(margins[0] as Int, margins[1] as Int, margins[2] as Int, margins[3] as Int)
                }
            }
            itemView.layoutParams = layoutParams
        }
        return this as H
    }
}
