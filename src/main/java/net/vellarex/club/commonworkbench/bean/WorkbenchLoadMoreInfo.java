/*
 * Tags a dashboard section by loadMoreType and records whether more items can still be loaded for
 * it.
 */
package net.vellarex.club.commonworkbench.bean;

/**
 * 工作台看板加载更多
 */
public class WorkbenchLoadMoreInfo {

    private int loadMoreType;
    /**
     * Starts true for every new instance and only becomes false when setLoadMore(false) is called.
     */
    private boolean isLoadMore = true;

    public WorkbenchLoadMoreInfo (int loadMoreType){
        this.loadMoreType = loadMoreType;
    }

    public int getLoadMoreType() {
        return loadMoreType;
    }

    public void setLoadMoreType(int loadMoreType) {
        this.loadMoreType = loadMoreType;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
