package net.kd.baseadapter.listener

import android.view.View

@Deprecated("已废弃")
interface OnAdapterLongListener : OnAdapterListener {

    /**
     * The Boolean result reports whether the long click was consumed.
     */
    fun onLongClickItemView(
        position: Int,
        any: Any?,
        viewType: Int,
        itemView: View?,
        adapter: Any?,
        listView: View?,
    ): Boolean

    fun onLongClickItemChildView(
        position: Int,
        any: Any?,
        viewType: Int,
        itemView: View?,
        adapter: Any?,
        listView: View?,
    ): Boolean

}
