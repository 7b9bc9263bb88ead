/*
 * Joins the contracts for item storage, binding, child click and long-click ids, and listeners
 * into one adapter interface. On top of these it adds context access, root view creation, and
 * update, replace and remove operations. Each of these operations returns the adapter, so calls
 * can be chained.
 */
package net.kd.baseadapter.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * 适配器基础方法：数据增删改查、条目绑定、点击事件
 */
public interface IBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends IBaseAdapterItems<T, VH>,
        IBaseAdapterBindView<T, VH>, IBindView<T, VH>, IChildClickViewId<T, VH>, IChildLongClickViewId<T, VH>,
        IBaseAdapterListener<T, VH> {

    Context getContext();

    /**
     * 条目的根布局：布局id或View
     */
    Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * 更新数据：相同(IIsSame)或在指定位置的数据被更新或替换
     */
    IBaseAdapter<T, VH> updateItem(T item, int... positions);

    /**
     * Bulk form of updateItem, with positions passed as lists rather than single ints.
     */
    IBaseAdapter<T, VH> updateItems(Collection<T> items, List<Integer>... positions);

    /**
     * 替换数据
     */
    IBaseAdapter<T, VH> replaceItem(T item, int... positions);

    IBaseAdapter<T, VH> replaceItems(Collection<T> items, List<Integer>... positions);

    /**
     * 删除数据：数据或位置
     */
    IBaseAdapter<T, VH> removeItem(Object item);

    /**
     * Takes a raw List, matching the Object parameter of removeItem.
     */
    IBaseAdapter<T, VH> removeItems(List items);
}
