package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * item child long click 监听接口类
 *
 *
 * @deprecated
 */
@Deprecated
public interface IChildLongClickViewId<T, VH extends RecyclerView.ViewHolder> {

    /**
     * 获取可长按的ChildView Ids
     *
     * @param holder           holder
     * @param adapterPosition  适配器位置
     * @param dataPosition     数据位置
     * @param item             数据
     * @return 返回需要长按的CHILD的ID
     */
    Object[] getChildLongClickViewIds(VH holder, int adapterPosition, int dataPosition, T item);
}
