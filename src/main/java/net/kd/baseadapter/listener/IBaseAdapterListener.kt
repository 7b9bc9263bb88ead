package net.kd.baseadapter.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Setters return the listener itself so calls can be chained; the listener getters default to null
 * when not overridden.
 */
interface IBaseAdapterListener<T, out VH : RecyclerView.ViewHolder> {
    /***
     * setOnItemClickListener
     * @param onItemClickListener
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): IBaseAdapterListener<T, VH>

    /****
     * setOnItemLongClickListener
     * @param onItemLongClickListener
     * @return
     */
    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?): IBaseAdapterListener<T, VH>

    /****
     * setOnItemChildClickListener
     * @param onItemChildClickListener
     * @return
     */
    fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener?): IBaseAdapterListener<T, VH>

    /****
     * setOnItemChildLongClickListener
     * @param onItemChildLongClickListener
     * @return
     */
    fun setOnItemChildLongClickListener(onItemChildLongClickListener: OnItemChildLongClickListener?): IBaseAdapterListener<T, VH>

    /****
     * 子item view的长按事件
     * @return OnItemChildLongClickListener
     */
    val itemChildLongClickListener: OnItemChildLongClickListener?
        get() = null

    /****
     * 子item view的点击事件
     * @return OnItemChildClickListener
     */
    val itemChildClickListener: OnItemChildClickListener?
        get() = null

    /****
     * item view的长按事件
     * @return OnItemLongClickListener
     */
    val itemLongClickListener: OnItemLongClickListener?
        get() = null

    /****
     * item view的点击事件
     * @return OnItemClickListener
     */
    val itemClickListener: OnItemClickListener?
        get() = null

    /**
     * 设置点击事件
     */
    fun setOnItemListeners(): IBaseAdapterListener<T, VH>
}
