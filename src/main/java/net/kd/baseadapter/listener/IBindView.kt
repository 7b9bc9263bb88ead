/*
 * Deprecated callback for binding one RecyclerView item, given its holder, view type, item view,
 * position and data item.
 */
package net.kd.baseadapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * onBindViewHolder viewType
 * bindView 自己绑定了数据
 *
 * 已废弃，用IBindView2
 *
 * */
@Deprecated("已废弃")
interface IBindView<T, VH : RecyclerView.ViewHolder> {
    fun bindView(
        holder: VH,
        viewType: Int,
        itemView: View,
        position: Int,
        item: T,
    )
}
