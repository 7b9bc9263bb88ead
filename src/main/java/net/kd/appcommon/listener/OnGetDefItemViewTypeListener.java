package net.kd.appcommon.listener;

import net.kd.appcommon.adapter.CommonQuickAdapter;

/**
 * 按条目数据返回 {@link CommonQuickAdapter} 的视图类型
 */
public interface OnGetDefItemViewTypeListener {
    <T> int getDefItemViewType(int position, Object item, CommonQuickAdapter<T> adapter);
}
