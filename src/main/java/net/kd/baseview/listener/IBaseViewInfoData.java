package net.kd.baseview.listener;

/**
 * 持有控件配置信息
 */
public interface IBaseViewInfoData<T> {

    T getViewInfo();

    IBaseViewInfoData<T> setViewInfo(T viewInfo);
}
