/*
 * Holds one page of the home recommendation feed: a cursor and next id for the following request,
 * a more-pages flag, and several lists of feed items, banners, articles and ids. hasMore starts
 * true, so a fresh instance reports another page until a caller sets it false. It plugs into the
 * paging interface IPageData through getData, which hands back the grouped dataList, and it is
 * Serializable so the whole object can be passed or stored as one unit.
 */
package net.vellarex.club.commonhome.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;
import net.vellarex.club.commonscommon.bean.ContentListInfo;

/**
 * Java serialization of this object succeeds only if each element in its lists is Serializable as
 * well; otherwise writeObject throws NotSerializableException.
 */
public class HomeRecommendPageInfo implements Serializable, IPageData {

    //是否还有更多
    private boolean hasMore = true;
    private String nextCursor;
    private String curTotal;//首页推荐流的总数
    private String dynamicNum;
    private List<HomeExceptListInfo> exceptList;
    private List<HomeRecommendInfoV2> bannerList;
    /**
     * Rows of rows: each inner list is one group of items, so the outer size counts groups, not
     * items.
     */
    private List<List<HomeRecommendInfoV2>> dataList;
    private List<HomeBossSayInfo> list;
    private List<ContentListInfo> articleLst;
    private List<HomeBossinInfo> items;
    private List<String> notVideoIds;
    private List<String> notContentIds;
    /**
     * Stays 3000 when nothing calls the setter, since the field initializer then remains in place.
     */
    private int intervalTime = 3000;
    private String nextId;

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public List<List<HomeRecommendInfoV2>> getDataList() {
        return dataList;
    }

    public void setDataList(List<List<HomeRecommendInfoV2>> dataList) {
        this.dataList = dataList;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public List<HomeRecommendInfoV2> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeRecommendInfoV2> bannerList) {
        this.bannerList = bannerList;
    }


    public List<HomeBossinInfo> getItems() {
        return items;
    }

    public void setItems(List<HomeBossinInfo> items) {
        this.items = items;
    }

    public List<HomeBossSayInfo> getList() {
        return list;
    }

    public void setList(List<HomeBossSayInfo> list) {
        this.list = list;
    }

    public List<String> getNotVideoIds() {
        return notVideoIds;
    }

    public void setNotVideoIds(List<String> notVideoIds) {
        this.notVideoIds = notVideoIds;
    }

    public List<String> getNotContentIds() {
        return notContentIds;
    }

    public void setNotContentIds(List<String> notContentIds) {
        this.notContentIds = notContentIds;
    }

    public List<ContentListInfo> getArticleLst() {
        return articleLst;
    }

    public void setArticleLst(List<ContentListInfo> articleLst) {
        this.articleLst = articleLst;
    }

    public String getCurTotal() {
        return curTotal;
    }

    public void setCurTotal(String curTotal) {
        this.curTotal = curTotal;
    }

    public List<HomeExceptListInfo> getExceptList() {
        return exceptList;
    }

    public void setExceptList(List<HomeExceptListInfo> exceptList) {
        this.exceptList = exceptList;
    }

    public static class ExceptListDTO {
        private String tarId;
        private String tarType;

        public String getTarId() {
            return tarId;
        }

        public void setTarId(String tarId) {
            this.tarId = tarId;
        }

    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    @Override
    public Collection getData(Object... objects) {
        // Ignores its arguments and returns dataList itself, raw-typed; the caller sees the outer
        // list of groups, one element per inner list, and gets null if dataList was never set.
        return dataList;
    }
}
