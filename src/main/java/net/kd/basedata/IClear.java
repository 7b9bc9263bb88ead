/*
 * Teardown contract: a boxed clear flag plus the method that releases held resources.
 */
package net.kd.basedata;

/**
 * 可清除：释放持有的资源，只执行一次
 */
public interface IClear {

    /**
     * 是否已清除
     */
    Boolean isClear();

    void setClear(Boolean isClear);

    /**
     * 清除
     */
    void onClear();
}
