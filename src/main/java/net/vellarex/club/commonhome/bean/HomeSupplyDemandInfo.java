/*
 * One page of supply-demand search results, holding the items and the total page count, both
 * read-only.
 */
package net.vellarex.club.commonhome.bean;

import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

import java.util.List;

/**
 * 搜索到的供需分页列表
 */
public class HomeSupplyDemandInfo {
    private List<SupplyDemandRecommendListInfo> list;
    /**
     * A primitive int, so it reads 0 when never assigned, never null.
     */
    private int totalPages;

    public List<SupplyDemandRecommendListInfo> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
