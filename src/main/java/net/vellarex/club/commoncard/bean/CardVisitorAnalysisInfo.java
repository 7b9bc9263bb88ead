/*
 * One page of visitors, as a read-only list plus the total row count as an int.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

/**
 * 名片访客分析分页列表
 */
public class CardVisitorAnalysisInfo {
    private List<CardVisitorAnalysisListInfo> list;
    private int totalRows;

    public List<CardVisitorAnalysisListInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
