/*
 * Reports whether the implementing object currently holds no content.
 */
package net.kd.basedata;

/**
 * 是否为空
 */
public interface IEmpty {

    boolean isEmpty();
}
