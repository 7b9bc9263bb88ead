/*
 * Carries one page of content for a homepage label tab: the article list plus paging and count
 * values stored as strings. Every accessor reads or overwrites a single field.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.ContentListInfo;

/**
 * 首页标签tab对应内容信息
 */
public class HomeLabelTabContentInfo {

    private List<ContentListInfo> articleLst;
    //新内容数量
    private String newCount;
    //下一页
    private String nextId;
    //动态数量
    private String dynamicNum;
    //是否有更多数据
    private boolean hasMore = true;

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

    /**
     * Cursor for the next request, held as text. The class does not derive it from articleLst.
     */
    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }


    public String getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    /**
     * Starts true from its initializer, so a page that never calls setHasMore counts as having
     * more data. A loader must set it to false explicitly to stop paging.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
