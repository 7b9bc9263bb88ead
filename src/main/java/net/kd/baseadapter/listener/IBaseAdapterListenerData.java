package net.kd.baseadapter.listener;

/**
 * 数据监听器
 *
 * @deprecated
 */
@Deprecated
public interface IBaseAdapterListenerData {

    /**
     * 获取监听器
     *
     * @return
     */
    public OnAdapterListener getOnAdapterListener();

    /**
     * 添加数据变化监听器
     *
     * @param onAdapterListener
     * @return 当前适配器
     */
    IBaseAdapterListenerData setOnAdapterListener(OnAdapterListener onAdapterListener);

}
