/*
 * Binding hooks called for each item with its holder, view type, position and item. One method
 * fills the holder, two attach click and long-click listeners, and two tag the item View or a
 * child View.
 */
package net.kd.baseadapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 绑定条目：holder的属性、点击事件、条目和子View的标记
 */
public interface IBaseAdapterBindView<T, VH extends RecyclerView.ViewHolder> {

    void bindViewHolder(VH holder, int viewType, int position, T item);

    void bindViewClickListener(VH holder, int viewType, int position, T item);

    void bindViewLongClickListener(VH holder, int viewType, int position, T item);

    void bindItemViewTag(VH holder, View itemView, int viewType, int position, boolean isItemView, T item);

    void bindItemChildViewTag(VH holder, View childView, int viewType, int position, boolean isItemView, T item);
}
