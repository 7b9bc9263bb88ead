/*
 * Staggered grid contract: a falls flag with a chaining setter, and setFullSpan. setFullSpan
 * receives the item's StaggeredGridLayoutManager.LayoutParams so it can make the item span every
 * column.
 */
package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流
 */
public interface IStaggeredLayoutManager<T, VH extends RecyclerView.ViewHolder> {

    boolean isFalls();

    IStaggeredLayoutManager<T, VH> setFalls(boolean falls);

    /**
     * 瀑布流中条目是否占满一行，在绑定条目时调用
     */
    void setFullSpan(VH holder, int viewType, int position, T item, StaggeredGridLayoutManager.LayoutParams params);
}
