/*
 * Holds the expand state of one root comment's reply list: a LiveData wrapping the root comment,
 * how many replies to show, a page counter and a fold state. Callers read and move page and status
 * forward themselves; nothing in this class changes them on its own.
 */
package net.vellarex.club.commonlive.bean;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LiveCommentExpandInfo {

    //默认每次往下拉展10条评论
    public static final int PageSize = 10;

    //评论页数
    private int page = 0;
    //评论状态为：折叠，展开，全部展开
    private ExpandStatus status = ExpandStatus.Fold;
    /**
     * Written only through postValue, which hands the value to the main thread, so
     * getRootCommentInfo called right after the constructor can still return null.
     */
    private MutableLiveData<LiveCommentInfo> mutableRootCommentLiveData = new MutableLiveData<>();
    private int showCount;

    public enum ExpandStatus {
        Fold,//折叠
        Expend,//展开
        All_Expand,//全部展开
        Empty//空，内部使用，默认展开后，展开全部时使用，表示下拉没有数据了
    }

    public LiveCommentExpandInfo(LiveCommentInfo rootCommentInfo, int showCount) {
        mutableRootCommentLiveData.postValue(rootCommentInfo);
        this.showCount = showCount;
    }

    public int getShowCount() {
        return showCount;
    }
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
    public LiveData<LiveCommentInfo> getRootCommentLiveData() {
        return mutableRootCommentLiveData;
    }
    public LiveCommentInfo getRootCommentInfo() {
        return mutableRootCommentLiveData.getValue();
    }
    public void postRootCommentInfo(LiveCommentInfo rootCommentInfo) {
        mutableRootCommentLiveData.postValue(rootCommentInfo);
    }
    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }
    public ExpandStatus getStatus() {
        return status;
    }
    public void setStatus(ExpandStatus status) {
        this.status = status;
    }
}
