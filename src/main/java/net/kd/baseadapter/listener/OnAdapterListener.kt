package net.kd.baseadapter.listener

import android.view.View

@Deprecated("已废弃")
interface OnAdapterListener {

    /**
     * Position, item, view type, item view, adapter and list view are passed so one listener can
     * serve several lists.
     */
    fun onClickItemView(
        position: Int,
        any: Any?,
        viewType: Int,
        itemView: View?,
        adapter: Any?,
        listView: View?,
    )

    fun onClickItemChildView(
        position: Int,
        any: Any?,
        viewType: Int,
        itemView: View?,
        adapter: Any?,
        listView: View?,
    )

}
