package net.kd.basedata;

/**
 * 初始化状态
 *
 * @param <T> 实现类，setInit返回自身以便链式调用
 */
public interface IInit<T> {

    boolean isInit();

    boolean isInitLayout();

    boolean isInitEvent();

    boolean isInitData();

    T setInit(boolean isInit);

    /**
     * 初始化
     *
     * @param data 初始化数据(Bundle等)
     */
    void init(Object data);
}
