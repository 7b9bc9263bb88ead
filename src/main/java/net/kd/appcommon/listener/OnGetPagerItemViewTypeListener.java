package net.kd.appcommon.listener;

import net.kd.appcommon.adapter.CommonPagerAdapter;

/**
 * 按页面数据返回 {@link CommonPagerAdapter} 的页面类型
 */
public interface OnGetPagerItemViewTypeListener {
    <T> int getItemViewType(int position, Object item, CommonPagerAdapter<T> adapter);
}
