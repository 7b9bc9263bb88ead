/*
 * Wraps an item view in the shared ViewHolder base, either taking a ready view or inflating a
 * layout resource with or without a parent.
 */
package net.kd.appjetpack.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import net.kd.baseadapter.holder.ViewHolder

/**
 * 公用ViewHolder
 */
@Deprecated("")
class BaseViewHolder2 : ViewHolder<View, BaseViewHolder2> {
    constructor(itemView: View) : super(itemView)

    constructor(context: Context?, @LayoutRes res: Int) : super(
        LayoutInflater.from(context).inflate(res, null)
    )

    /**
     * attachToRoot is unwrapped with !!, so passing null throws before inflation happens.
     */
    constructor(
        context: Context?, @LayoutRes res: Int, root: ViewGroup?, attachToRoot: Boolean?
    ) : super(
        LayoutInflater.from(context).inflate(res, root, attachToRoot!!)
    )
}
