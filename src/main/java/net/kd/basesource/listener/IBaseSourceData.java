/*
 * Holds one source object; the setter returns the holder for chaining.
 */
package net.kd.basesource.listener;

/**
 * 持有数据源
 */
public interface IBaseSourceData {

    IBaseSourceData setSource(Object source);

    Object getSource();
}
