/*
 * Contract for a view that exposes its setting bean and lets it be replaced, returning the holder
 * so calls can be chained.
 */
package net.kd.baseview.listener;

import net.kd.baseview.bean.ViewInfo;

/**
 * 持有控件配置信息
 */
public interface IBaseViewInfoData<T extends ViewInfo> {

    ViewInfo getViewInfo();

    IBaseViewInfoData<T> setViewInfo(T viewInfo);
}
