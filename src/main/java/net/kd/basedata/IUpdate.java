/*
 * Updates the implementing object in place from a newer value.
 */
package net.kd.basedata;

/**
 * 用新数据更新自身
 */
public interface IUpdate<T> {

    void update(T t);
}
