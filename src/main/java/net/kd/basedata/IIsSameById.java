/*
 * Tests equality against a bare id instead of a whole object.
 */
package net.kd.basedata;

/**
 * 通过id判断是否相同
 */
public interface IIsSameById {

    boolean isSameById(Object id);
}
