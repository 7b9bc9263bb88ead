/*
 * Shared contract for selectable list items: selected and more flags, an id and a status.
 */
package net.vellarex.club.commoncard.bean;

/**
 * to :    用于列表选项选择的Info基类
 */

public interface CommonSelectInfo {
    boolean isSelected();

    void setSelected(boolean selected);

    boolean isMore();

    void setIsMore(boolean more);

    String getId();

    String getStatus();
}
