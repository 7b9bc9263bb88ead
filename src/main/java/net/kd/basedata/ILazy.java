/*
 * Chained setter for a lazy-load range, plus the range an object starts with.
 */
package net.kd.basedata;

/**
 * 懒加载范围，0表示不懒加载
 */
public interface ILazy<T> {

    T setLazyRange(int lazyRange);

    int initLazyRange();
}
