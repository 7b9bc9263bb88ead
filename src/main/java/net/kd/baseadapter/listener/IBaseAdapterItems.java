/*
 * Item storage contract: replace all items, add one or several at optional positions, read by
 * position or in bulk, and clear. Mutators return the interface so calls chain.
 */
package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * 适配器的数据
 */
public interface IBaseAdapterItems<T, VH extends RecyclerView.ViewHolder> {

    IBaseAdapterItems<T, VH> setItems(T... items);

    IBaseAdapterItems<T, VH> setItems(Collection<T> items);

    /**
     * @param positions 插入的位置，不传时添加到最后
     */
    IBaseAdapterItems<T, VH> addItem(T item, int... positions);

    IBaseAdapterItems<T, VH> addItems(Collection<T> items, int... positions);

    T getItem(int position);

    List<T> getItems();

    /**
     * Returns the items at the given positions.
     */
    Collection<T> getItems(Collection<Integer> positions);

    IBaseAdapterItems<T, VH> clear();
}
