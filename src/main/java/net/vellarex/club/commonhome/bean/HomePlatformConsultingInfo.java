/*
 * Uses HomePopularRecommendationDataInfo.ArticlesDTO for its items, with a primitive page count,
 * so both lists share one article shape.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 平台资讯分页列表
 */
public class HomePlatformConsultingInfo {
    private List<HomePopularRecommendationDataInfo.ArticlesDTO> list;
    private int totalPages;

    public List<HomePopularRecommendationDataInfo.ArticlesDTO> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
