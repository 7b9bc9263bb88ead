package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目View拦截点击事件
 */
public interface IInterceptClickViewId<T, VH extends RecyclerView.ViewHolder> {

    /**
     * @return true时不分发条目的点击
     */
    boolean interceptItemClickView(VH holder, int viewType, int position, T item);

    /**
     * @return true时不分发子View的点击
     */
    boolean interceptItemChildClickView(VH holder, int viewType, int position, T item);
}
