/*
 * Single callback whose argument is true when the block loaded nothing.
 */
package net.kd.businessbossinbaike.listener;

/**
 * 详情页中的数据块加载后告知是否为空
 */
public interface OnDataChangeListener {
    void isEmpty(boolean empty);
}
