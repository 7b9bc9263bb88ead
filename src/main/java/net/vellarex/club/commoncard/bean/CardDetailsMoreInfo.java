/*
 * Holds what a "more" page needs: a title plus a list of supply/demand items and a list of article
 * items, both typed by classes from the shared commonscommon bean package. All three fields can be
 * replaced through setters. Nothing here ties the two lists together, so either may be null or
 * empty independently.
 */
package net.vellarex.club.commoncard.bean;

import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 名片详情“查看更多”页的数据：标题和供需或动态列表
 */
public class CardDetailsMoreInfo implements Serializable {
    private List<SupplyDemandRecommendListInfo> supplyDemandList;
    private List<DynamicDetailsInfo.ArticleDTO> dynamicList;
    private String title;

    public List<SupplyDemandRecommendListInfo> getSupplyDemandList() {
        return supplyDemandList;
    }

    public void setSupplyDemandList(List<SupplyDemandRecommendListInfo> supplyDemandList) {
        this.supplyDemandList = supplyDemandList;
    }

    public List<DynamicDetailsInfo.ArticleDTO> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicDetailsInfo.ArticleDTO> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
