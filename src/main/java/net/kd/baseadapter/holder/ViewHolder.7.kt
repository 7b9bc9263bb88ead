package net.kd.baseadapter.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import net.kd.basedata.IClear
import net.kd.baseutils.utils.ResUtils

/*
 * Holder of a view with chainable setters for checked state, width, height, margins,
 * padding, x and y position, linear weight, weight sum and scrolling.
 * The overloads taking useFirst apply the first value when useFirst is true,
 * otherwise the second value if one is given.
 */
@Deprecated("已废弃")
open class ViewHolder<T, H> : BaseViewHolder<H>,
    IClear where T : View, H : ViewHolder<T, H> {

    /**
     * Only a RadioButton is affected; any other view, or a null view, is left unchanged and the
     * holder is still returned.
     */
    open fun check(isCheck: Boolean): H {
        if (view is RadioButton) {
            (view as RadioButton).isChecked = isCheck
        }
        // The unchecked cast holds only while every subclass passes itself as H, per the bound H :
        // ViewHolder<T, H>.
        return this as H
    }

    /**
     * Every useFirst overload follows the same rule: with useFirst true, the first value is
     * applied and an empty vararg throws ArrayIndexOutOfBoundsException; with useFirst false, the
     * second value is applied only when at least two are given, otherwise nothing changes. For
     * example, widthPx(false, 10) leaves the width as it was, and widthPx(false, 10, 20) sets it
     * to 20. Values past the second are ignored.
     */
    open fun widthPx(
        useFirst: Boolean, vararg widths: Number
    ): H {
        if (useFirst) {
            widthPx(
                widths[0]
            )
        } else {
            // A missing second value is a silent no-op rather than an error, so callers can pass a
            // single value and toggle it off with useFirst.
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

    /**
     * Unlike the other Dp overloads, this converts with ResUtils.dpToPx itself and then calls
     * marginRightPx, so any subclass override of the single-value marginRightDp is bypassed here
     * while an override of marginRightPx is reached.
     */
    open fun marginRightDp(
        useFirst: Boolean, vararg rights: Number
    ): H {
        if (useFirst) {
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

    /**
     * Both the view and x must be non-null; either being null throws NullPointerException. The dp
     * value is converted to pixels before being stored as the view's x.
     */
    open fun xDp(x: Number?): H {
        view!!.x = ResUtils.dpToPx(x!!)
        return this as H
    }

    /**
     * The value is used as pixels without conversion; for example, 12.7 becomes 12.7f.
     */
    open fun xPx(x: Number?): H {
        view!!.x = x!!.toFloat()
        return this as H
    }

    open fun xDp(
        useFirst: Boolean, vararg xs: Number
    ): H {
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

    /**
     * Both the view and y must be non-null; either being null throws NullPointerException.
     */
    open fun yDp(y: Number?): H {
        view!!.y = ResUtils.dpToPx(y!!)
        return this as H
    }

    open fun yPx(y: Number?): H {
        view!!.y = y!!.toFloat()
        return this as H
    }

    open fun yDp(
        useFirst: Boolean, vararg ys: Number
    ): H {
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

    /**
     * Nothing is applied unless the view is a LinearLayout, but with useFirst true and an empty
     * vararg a LinearLayout still throws on the index.
     */
    open fun weightSum(
        useFirst: Boolean, vararg weightSums: Int
    ): H {
        (view as? LinearLayout)?.apply {
            if (useFirst) {
                // Inside apply, the receiver is the LinearLayout, so this call resolves to the
                // holder's weightSum(Int) through the outer scope.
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

    /**
     * The Int is widened to Float, so fractional weight sums cannot be set through this holder.
     */
    open fun weightSum(weightSum: Int): H {
        (view as? LinearLayout)?.apply {
            this.weightSum = weightSum.toFloat()
        }
        return this as H
    }

    /**
     * Returns 0 for any view that is not a LinearLayout, including a null view.
     */
    open fun weightSum(): Float {
        return (view as? LinearLayout)?.run { weightSum } ?: 0f
    }

    /**
     * Only views whose layoutParams are LinearLayout.LayoutParams take a weight; with null or
     * other params the call does nothing. The view itself must not be null.
     */
    open fun weight(weight: Int): H {
        view!!.layoutParams?.run {
            (this as? LinearLayout.LayoutParams)?.let {
                it.weight = weight.toFloat()
                // Reassigning the same params object makes the view request a new layout, so the
                // changed weight takes effect.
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

    /**
     * Returns 0 both when the params are not LinearLayout.LayoutParams and when layoutParams is
     * null, so 0 does not tell a zero weight apart from "no weight".
     */
    open fun weight(): Float {
        return view!!.layoutParams?.run {
            (this as? LinearLayout.LayoutParams)?.weight
        } ?: 0f
    }

    /**
     * Only RecyclerView and NestedScrollView are handled; other views and a null view are ignored.
     */
    open fun nestedScrollingEnabled(enabled: Boolean): H {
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

    /**
     * These are pixel offsets relative to the current scroll position, and they apply only to
     * RecyclerView or NestedScrollView.
     */
    open fun scrollBy(
        dx: Int, dy: Int
    ): H {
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

    /**
     * The arguments are absolute scroll positions despite the dx and dy names.
     */
    open fun scrollTo(
        dx: Int, dy: Int
    ): H {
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
}
