package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目View拦截长按事件
 */
public interface IInterceptLongClickViewId<T, VH extends RecyclerView.ViewHolder> {

    /**
     * @return true时不分发条目的长按
     */
    boolean interceptItemLongClickView(VH holder, int viewType, int position, T item);

    /**
     * @return true时不分发子View的长按
     */
    boolean interceptItemChildLongClickView(VH holder, int viewType, int position, T item);
}
