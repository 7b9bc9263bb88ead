package net.kd.baseholder.listener;

/**
 * 状态视图的配置
 */
public interface IHolderConfig {

    /**
     * 设置状态的布局
     */
    IHolderConfig setLayout(int type, int layoutId);

    /**
     * 设置状态可以重试
     */
    IHolderConfig setNeedRetryType(int type);
}
