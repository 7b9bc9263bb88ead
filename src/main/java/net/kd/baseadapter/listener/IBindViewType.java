/*
 * Implemented by an item to return its own view type for a position.
 */
package net.kd.baseadapter.listener;

/**
 * 数据自己决定条目的类型
 */
public interface IBindViewType {

    int getViewType(int position);
}
