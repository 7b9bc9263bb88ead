/*
 * Supplies the items of one page as a Collection, given optional arguments.
 */
package net.kd.basedata;

import java.util.Collection;

/**
 * 分页数据：返回当前页的列表
 */
public interface IPageData<T> {

    Collection<T> getData(Object... args);
}
