/*
 * Holds one page of friend or fan entries with its paging counters. It also defines the NORMAL
 * (0), NO_LOAD_MORE (1) and FRIEND (2) values that each FriendAndFansListInfo stores as its
 * layout_type to pick a row layout.
 */
package net.vellarex.club.commonmy.bean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 好友或粉丝信息
 * </pre>
 */
public class FriendAndFansInfo {
    /**
     * 默认，普通
     */
    public static final int NORMAL = 0;
    /**
     * 不需要加载更多
     */
    public static final int NO_LOAD_MORE = 1;
    /**
     * 好友
     */
    public static final int FRIEND = 2;
    public ArrayList<FriendAndFansListInfo> list;
    public int page;
    public int pageSize;
    public int totalPages;
    public int totalRows;

    /**
     * Prints the list through each entry's own toString.
     */
    @Override
    public String toString() {
        return "FriendAndFansInfo{" +
                "list=" + list +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", totalPages=" + totalPages +
                ", totalRows=" + totalRows +
                '}';
    }
}
