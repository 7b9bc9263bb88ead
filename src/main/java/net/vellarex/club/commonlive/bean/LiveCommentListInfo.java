/*
 * One page of live comments, holding a total page count and LiveCommentInfo entries, both read
 * through getters.
 */
package net.vellarex.club.commonlive.bean;

import java.util.List;

public class LiveCommentListInfo {
    private int totalPages;
    private List<LiveCommentInfo> list;

    public int getTotalPages() {
        return totalPages;
    }

    public List<LiveCommentInfo> getList() {
        return list;
    }
}
