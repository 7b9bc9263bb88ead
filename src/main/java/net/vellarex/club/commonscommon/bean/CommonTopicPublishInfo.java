/*
 * Tracks one topic inserted into text by its start and end. It uses the same span tests, cursor
 * snapping and shifting as CommonFriendInfo, so the two should change together to keep mentions
 * and topics behaving alike.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 发布时插入的话题；start、end 为话题文字（aitContent）在输入框中的位置
 */
public class CommonTopicPublishInfo implements Serializable {
    private int start;
    private int end;
    private String aitContent;

    /**
     * 选区在话题文字内（不含开头）
     */
    public boolean contains(int selectionStart, int selectionEnd) {
        return (start < selectionStart && end >= selectionEnd);
    }

    /**
     * 话题文字整个落在选区内
     */
    public boolean isWrapped(int selectionStart, int selectionEnd) {
        // For span 10..15, selection (10,15) gives true because both bounds are inclusive, unlike
        // isWrappedBy.
        return (start >= selectionStart && end <= selectionEnd);
    }

    /**
     * 选区的任一端落在话题文字内部（不含两端）
     */
    public boolean isWrappedBy(int selectionStart, int selectionEnd) {
        return (selectionStart > start && selectionStart < end) || (selectionEnd > start && selectionEnd < end);
    }

    /**
     * 光标落在话题文字内部时应移到的位置：离哪端近移到哪端，一样近时移到末尾
     */
    public int getAnchorPosition(int selectionStart) {
        // For span 10..16, cursor 13 gives 3 - 3 = 0, so it returns the end, 16.
        if (selectionStart - start - (end - selectionStart) >= 0) {
            return end;
        } else {
            return start;
        }
    }

    /**
     * 前面的文字增删后平移位置，负数左移
     */
    public void setOffset(int offset) {
        // An offset of -2 turns span 10..15 into 8..13.
        start += offset;
        end += offset;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setAitContent(String aitContent) {
        this.aitContent = aitContent;
    }
}
