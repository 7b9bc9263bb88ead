/*
 * Read-only holder pairing a list of MyLikeInfo entries with a totalRows count that is stored as
 * given and not computed from the list size.
 */
package net.vellarex.club.commonmy.bean;

import java.util.List;

/**
 * 我的点赞分页列表
 */
public class MyLikeListInfo {
    private List<MyLikeInfo> list;
    private int totalRows;

    public List<MyLikeInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
