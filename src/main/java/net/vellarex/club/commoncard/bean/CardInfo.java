/*
 * One page of CardDetailsInfo items, with int totals for rows and pages; all three fields are
 * read-only.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

/**
 * 名片分页列表
 */
public class CardInfo {
    private List<CardDetailsInfo> list;
    private int totalRows;
    private int totalPages;

    public List<CardDetailsInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
