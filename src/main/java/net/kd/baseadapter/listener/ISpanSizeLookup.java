/*
 * Returns how many grid columns the item at a position occupies.
 */
package net.kd.baseadapter.listener;

/**
 * 网格中条目占用的列数
 */
public interface ISpanSizeLookup {

    int getSpanSize(int position);
}
