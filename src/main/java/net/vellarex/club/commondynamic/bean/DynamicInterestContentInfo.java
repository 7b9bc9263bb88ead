/*
 * Carries one page of interest content: paging numbers, a nested article block, a demand list, a
 * more-pages flag and a dynamic number. The nested ArticleVODTO groups an article list with a
 * new-count string and a next-id string. Accessors only store and return values, so nothing here
 * keeps totalPages consistent with totalRows and pageSize, or ties hasMore to them.
 */
package net.vellarex.club.commondynamic.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

public class DynamicInterestContentInfo {
    /**
     * Paging fields are boxed Integers. They are null until set, and unboxing an unset one into an
     * int throws NullPointerException.
     */
    private Integer page;
    private Integer pageSize;
    private Integer totalRows;
    private Integer totalPages;
    private ArticleVODTO articleVO;
    private List<SupplyDemandRecommendListInfo> demandList;
    /**
     * hasMore is a primitive that defaults to false. The isHasMore/setHasMore pair exposes it to
     * accessor-based tooling as a property named hasMore.
     */
    private boolean hasMore;
    private String dynamicNum;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public ArticleVODTO getArticleVO() {
        return articleVO;
    }

    public void setArticleVO(ArticleVODTO articleVO) {
        this.articleVO = articleVO;
    }

    public List<SupplyDemandRecommendListInfo> getDemandList() {
        return demandList;
    }

    public void setDemandList(List<SupplyDemandRecommendListInfo> demandList) {
        this.demandList = demandList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Static nested, so it can be built without an outer instance. newCount and nextId are strings
     * returned exactly as set.
     */
    public static class ArticleVODTO {
        private List<ContentListInfo> articleLst;
        private String newCount;
        private String nextId;

        public List<ContentListInfo> getArticleLst() {
            return articleLst;
        }

        public void setArticleLst(List<ContentListInfo> articleLst) {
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

    /**
     * These dynamicNum accessors sit after the nested class but belong to the outer bean.
     */
    public String getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }
}
