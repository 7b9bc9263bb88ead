package net.kd.basesource.listener;

/**
 * 来源在调用链中的状态
 */
public interface ISourceState {

    /**
     * 是否是调用链的起点
     */
    boolean isFirstSource(String tag, Object... obj);

    /**
     * 是否是调用链的终点
     */
    boolean isLastSource(String tag, Object... obj);

    /**
     * 是否经过
     */
    boolean isPassSource(String tag, Object... obj);

    /**
     * 是否是该来源
     */
    boolean isItSource(String tag, Object... obj);
}
