package net.kd.baseadapter.holder

import android.view.View
import android.view.ViewGroup
import net.kd.basedata.IClear
import net.kd.baseutils.utils.ResUtils.dpToPx

@Deprecated("已废弃")
open class ViewHolder<T : View, H : ViewHolder<T, H>>(viewTypes: MutableSet<Int> = mutableSetOf()) :
    BaseViewHolder<H>(viewTypes), IClear {

    //=============== 左右上下边距 ===============

    fun marginDp(vararg margins: Number): H {
        val layoutParams = itemView.layoutParams
        // Only MarginLayoutParams carry margins; any other params type leaves the view untouched
        // and the chain continues.
        if (layoutParams !is ViewGroup.MarginLayoutParams) return this as H
        when (margins.size) {
            // One value applies to all four edges.
            1 -> layoutParams.setMargins(
                dpToPx(margins[0] as Float).toInt(),
                dpToPx(margins[0] as Float).toInt(),
                dpToPx(margins[0] as Float).toInt(),
                dpToPx(margins[0] as Float).toInt()
            )
            // Two values are read as (horizontal, vertical): the first goes to left and right, the
            // second to top and bottom.
            2 -> layoutParams.setMargins(
                dpToPx(margins[0] as Float).toInt(),
                dpToPx(margins[1] as Float).toInt(),
                dpToPx(margins[0] as Float).toInt(),
                dpToPx(margins[1] as Float).toInt()
            )
            // Four values follow setMargins order: left, top, right, bottom. Any other count,
            // including zero or three, changes no margin.
            4 -> layoutParams.setMargins(
                dpToPx(margins[0] as Float).toInt(),
                dpToPx(margins[1] as Float).toInt(),
                dpToPx(margins[2] as Float).toInt(),
                dpToPx(margins[3] as Float).toInt()
            )
        }
        // Reassigning the params is what makes the view request a new layout; editing the object
        // in place would not take effect until something else triggers layout.
        itemView.layoutParams = layoutParams
        // H must be the concrete subclass itself, so this unchecked cast returns the same holder
        // for chaining.
        return this as H
    }

    fun marginLeftPx(left: Number): H {
        val layoutParams = itemView.layoutParams
        // This sets marginStart rather than leftMargin, so in a right-to-left layout it affects
        // the right edge.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart =
            left.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginRightPx(right: Number): H {
        val layoutParams = itemView.layoutParams
        // This sets marginEnd, which is the left edge in a right-to-left layout.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd =
            right.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginTopPx(top: Number): H {
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin = top.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginBottomPx(bottom: Number): H {
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin =
            bottom.toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    //Dp ------------------------------------

    fun marginLeftDp(left: Number): H {
        val layoutParams = itemView.layoutParams
        // The dp value is converted and then truncated by toInt, so 10.7 px becomes 10 px.
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart =
            dpToPx(left).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginRightDp(right: Number): H {
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd =
            dpToPx(right).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginTopDp(top: Number): H {
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin =
            dpToPx(top).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    fun marginBottomDp(bottom: Number): H {
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin =
            dpToPx(bottom).toInt()
        itemView.layoutParams = layoutParams
        return this as H
    }

    //=============== 左右上下内迈 ===============

    fun paddingPx(vararg paddings: Number): H {
        when (paddings.size) {
            // Like marginDp, one value covers all four sides, two mean (horizontal, vertical),
            // four mean left, top, right, bottom, and any other count does nothing.
            1 -> itemView.setPadding(
                paddings[0] as Int,
                paddings[0] as Int,
                paddings[0] as Int,
                paddings[0] as Int
            )
            2 -> itemView.setPadding(
                paddings[0] as Int,
                paddings[1] as Int,
                paddings[0] as Int,
                paddings[1] as Int
            )
            4 -> itemView.setPadding(
                paddings[0] as Int,
                paddings[1] as Int,
                paddings[2] as Int,
                paddings[3] as Int
            )
        }
        return this as H
    }

    fun paddingDp(vararg paddings: Number): H {
        when (paddings.size) {
            1 -> itemView.setPadding(
                dpToPx(paddings[0] as Float).toInt(),
                dpToPx(paddings[0] as Float).toInt(),
                dpToPx(paddings[0] as Float).toInt(),
                dpToPx(paddings[0] as Float).toInt()
            )
            2 -> itemView.setPadding(
                dpToPx(paddings[0] as Float).toInt(),
                dpToPx(paddings[1] as Float).toInt(),
                dpToPx(paddings[0] as Float).toInt(),
                dpToPx(paddings[1] as Float).toInt()
            )
            4 -> itemView.setPadding(
                dpToPx(paddings[0] as Float).toInt(),
                dpToPx(paddings[1] as Float).toInt(),
                dpToPx(paddings[2] as Float).toInt(),
                dpToPx(paddings[3] as Float).toInt()
            )
        }
        return this as H
    }

    fun paddingLeftPx(left: Number): H {
        // The other three sides are read back from the view so that only the left padding changes.
        // These are absolute left and right values, not start and end.
        itemView.setPadding(
            left.toInt(),
            itemView.paddingTop,
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingRightPx(right: Number): H {
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            right.toInt(),
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingTopPx(top: Number): H {
        itemView.setPadding(
            itemView.paddingLeft,
            top.toInt(),
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingBottomPx(bottom: Number): H {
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
        itemView.setPadding(
            dpToPx(left).toInt(),
            itemView.paddingTop,
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingRightDp(right: Number): H {
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            dpToPx(right).toInt(),
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingTopDp(top: Number): H {
        itemView.setPadding(
            itemView.paddingLeft,
            dpToPx(top).toInt(),
            itemView.paddingRight,
            itemView.paddingBottom
        )
        return this as H
    }

    fun paddingBottomDp(bottom: Number): H {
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
        when (layouts.size) {
            // layout() places the view directly in its parent's coordinates, and the parent's next
            // layout pass replaces these bounds. With a single value, left equals right and top
            // equals bottom, so the view ends up with zero size.
            1 -> itemView.layout(
                layouts[0].toInt(),
                layouts[0].toInt(),
                layouts[0].toInt(),
                layouts[0].toInt()
            )
            // With two values, left equals right and top equals bottom, so for example (5, 20)
            // gives bounds 5, 20, 5, 20, which means zero width and height.
            2 -> itemView.layout(
                layouts[0].toInt(),
                layouts[1].toInt(),
                layouts[0].toInt(),
                layouts[1].toInt()
            )
            // Four values follow layout order: left, top, right, bottom.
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
        // The other three edges are kept, so moving only the left edge changes the width. For
        // example, with left 0 and right 100, calling layoutLeftPx(30) gives a width of 70.
        itemView.layout(
            left.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutRightPx(right: Number): H {
        itemView.layout(
            itemView.left,
            itemView.top,
            right.toInt(),
            itemView.bottom
        )
        return this as H
    }

    fun layoutTopPx(top: Number): H {
        itemView.layout(
            itemView.left,
            top.toInt(),
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutBottomPx(bottom: Number): H {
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
        itemView.layout(
            dpToPx(left).toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutRightDp(right: Number): H {
        itemView.layout(
            itemView.left,
            itemView.top,
            dpToPx(right).toInt(),
            itemView.bottom
        )
        return this as H
    }

    fun layoutTopDp(top: Number): H {
        itemView.layout(
            itemView.left,
            dpToPx(top).toInt(),
            itemView.right,
            itemView.bottom
        )
        return this as H
    }

    fun layoutBottomDp(bottom: Number): H {
        itemView.layout(
            itemView.left,
            itemView.top,
            itemView.right,
            dpToPx(bottom).toInt()
        )
        return this as H
    }

    //=============== 相对布局 ===============

    fun addRule(rule: Int, id: Int): H {
        // The rule is added to the params object returned by relativeLayoutParams(); the params
        // are not reassigned to the view here.
        relativeLayoutParams().addRule(rule, id)
        return this as H
    }

    fun addRule(rule: Int): H {
        relativeLayoutParams().addRule(rule)
        return this as H
    }

}
