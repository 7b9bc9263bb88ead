/*
 * Numeric tag with a chained setter; AdapterUtils.setTag writes fragment tags through it.
 */
package net.kd.basedata;

/**
 * 标记数据，-1表示无
 */
public interface ITag<T> {

    T setTag(long tag);

    long getTagData();
}
