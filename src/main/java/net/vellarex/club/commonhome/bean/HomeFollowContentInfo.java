/*
 * Groups one page of followed content: a page number plus three lists, typed as
 * HomePopularRecommendationDataInfo.ArticlesDTO, HomePopularRecommendationDataInfo.InvesInfosDTO
 * and SupplyDemandRecommendListInfo. Each setter stores the list reference exactly as given.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

/**
 * 关注内容
 */
public class HomeFollowContentInfo {


    /**
     * A primitive int, so an unset page reads as 0 rather than null.
     */
    private int page;
    /**
     * All three lists start null rather than empty, so check each one for null before iterating
     * it.
     */
    private List<HomePopularRecommendationDataInfo.ArticlesDTO> articles;
    private List<HomePopularRecommendationDataInfo.InvesInfosDTO> invesInfos;
    private List<SupplyDemandRecommendListInfo> demands;

    public List<HomePopularRecommendationDataInfo.ArticlesDTO> getArticles() {
        return articles;
    }

    public void setArticles(List<HomePopularRecommendationDataInfo.ArticlesDTO> articles) {
        this.articles = articles;
    }


    public List<SupplyDemandRecommendListInfo> getDemands() {
        return demands;
    }

    public void setDemands(List<SupplyDemandRecommendListInfo> demands) {
        this.demands = demands;
    }

    public List<HomePopularRecommendationDataInfo.InvesInfosDTO> getInvesInfos() {
        return invesInfos;
    }

    public void setInvesInfos(List<HomePopularRecommendationDataInfo.InvesInfosDTO> invesInfos) {
        this.invesInfos = invesInfos;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
