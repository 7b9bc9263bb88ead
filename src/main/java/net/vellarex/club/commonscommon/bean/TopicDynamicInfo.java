/*
 * Holds one page of topic articles: articleLst carries the items, newCount a count kept as text,
 * and nextId a string id. All three start as null.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

public class TopicDynamicInfo {
    private String newCount;
    /**
     * Reuses the item type nested in DynamicInfo, so these topic pages and that class share one
     * item shape.
     */
    private List<DynamicInfo.ListDTO> articleLst;
    private String nextId;

    public List<DynamicInfo.ListDTO> getArticleLst() {
        return articleLst;
    }

    public void setArticleLst(List<DynamicInfo.ListDTO> articleLst) {
        this.articleLst = articleLst;
    }

    public String getNewCount() {
        return newCount;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }
}
