package net.kd.appcommon.listener;

import net.kd.appcommon.adapter.CommonAdapter;

/**
 * 按条目数据返回 {@link CommonAdapter} 的视图类型
 */
public interface OnGetItemViewTypeListener {
    <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter);
}
