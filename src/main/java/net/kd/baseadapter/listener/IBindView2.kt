/*
 * Like IBindView, but also passes itemCount, so implementations can compare position against the
 * list size.
 */
package net.kd.baseadapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface IBindView2<T, VH : RecyclerView.ViewHolder> {
    fun bindView(
        holder: VH,
        viewType: Int,
        itemView: View,
        position: Int,
        item: T,
        itemCount: Int,
    )
}
