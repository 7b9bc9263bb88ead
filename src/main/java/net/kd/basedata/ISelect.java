/*
 * Selection flag whose setter returns the interface, so calls can chain.
 */
package net.kd.basedata;

/**
 * 选中状态
 */
public interface ISelect {

    boolean isSelect();

    ISelect setSelect(boolean isSelect);
}
