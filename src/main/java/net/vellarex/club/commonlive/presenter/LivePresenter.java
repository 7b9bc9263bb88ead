/*
 * Issues the live module's network requests. Every method follows one pattern: get() with a
 * LiveApis tag, then api() with the matching call built by the LiveApi singleton, then start()
 * with getCallback over the caller's callbacks. Results therefore come back through
 * OnNetWorkCallback, not as a return value. The delete and reply-list calls also attach a caller
 * object through takeData. No method checks its arguments; each passes them on to LiveApi, at most
 * reordered.
 */
package net.vellarex.club.commonlive.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonlive.data.LiveApis;
import net.vellarex.club.commonlive.request.LivePlaybackLogRequest;
import net.vellarex.club.commonlive.request.LiveWriteCommentRequest;
import net.vellarex.club.commonlive.utils.LiveApi;

/**
 * Every method returns void and reports only through its callbacks, which are varargs, so a call
 * may pass none. getLiveCommentList and getLiveCommentReplyList take their arguments in a
 * different order from the LiveApi methods they call: liveId or tarId moves after current and
 * size. A new parameter must therefore be placed with care in both lists. Only deleteLiveComment
 * and getLiveCommentReplyList hand a caller object to takeData; the other methods pass none.
 */
public class LivePresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 获取直播列表
     */
    public void getLiveList(int current, int size, String userId, OnNetWorkCallback... callbacks) {

        get(LiveApis.Get_Live_List)
                .api(LiveApi.get().getLiveList(current, size, userId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播分片列表
     */
    public void getLiveSlice(int current, String liveSliceCollectionId, int size, String userId, OnNetWorkCallback... callbacks) {

        get(LiveApis.Get_Live_Slice_List)
                .api(LiveApi.get().getLiveSliceList(current, liveSliceCollectionId, size, userId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播selice的分享
     */
    public void getLiveSliceShare(String liveSliceId, OnNetWorkCallback... callbacks) {

        get(LiveApis.Gut_Live_Slice_Share)
                .api(LiveApi.get().getLiveSliceShare(liveSliceId, ""))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播搜索列表
     */
    public void searchLiveSliceList(int current, String keyword, int size, int searchType, OnNetWorkCallback... callbacks) {
        // Reads the clock once per call and sends that millisecond value with the query, so two
        // searches with the same keyword and page still differ in that argument.
        long t = System.currentTimeMillis();
        get(LiveApis.Search_Live_Slice_List)
                .api(LiveApi.get().searchLiveSliceList(current, keyword, size, t, "", searchType))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播关注列表
     */
    public void getFollowLiveSliceList(int current, int size, OnNetWorkCallback... callbacks) {

        get(LiveApis.Get_Follow_Live_Slice_List)
                .api(LiveApi.get().getFollowLiveSliceList(current, size))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播信息
     */
    public void getLiveInfo(String liveSliceId, OnNetWorkCallback... callbacks) {

        get(LiveApis.Get_Live_Info)
                .api(LiveApi.get().getLiveInfo(liveSliceId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播房间列表
     */
    public void getLivingRoomList(int current, int size, OnNetWorkCallback... callbacks) {

        get(LiveApis.Get_Living_Room_List)
                .api(LiveApi.get().getLivingRoomList(current, size))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播评论列表
     */
    public void getLiveCommentList(String liveId, int current, int size, String wxId, String firstId, OnNetWorkCallback... callbacks) {

        get(LiveApis.Get_Live_Comment_List)
                .api(LiveApi.get().getLiveCommentList(current, size, liveId, wxId, firstId))
                .start(getCallback(callbacks));
    }

    /**
     * 发送直播评论
     */
    public void writeLiveComment(LiveWriteCommentRequest request, OnNetWorkCallback... callbacks) {

        get(LiveApis.Write_Live_Comment)
                .api(LiveApi.get().writeLiveComment(request))
                .start(getCallback(callbacks));
    }

    /**
     * 删除直播评论
     */
    public void deleteLiveComment(String commentId, Object data, OnNetWorkCallback... callbacks) {

        get(LiveApis.Delete_Live_Comment)
                .api(LiveApi.get().deleteLiveComment(commentId))
                .takeData(data)
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播评论回复列表
     */
    public void getLiveCommentReplyList(String commentId, String tarId, int current, int size, String wxId, String firstId, Object data, OnNetWorkCallback... callbacks) {
        get(LiveApis.Get_Live_Comment_Reply_List)
                .api(LiveApi.get().getLiveCommentReplyList(commentId, current, size, tarId, wxId, firstId))
                .takeData(data)
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播评论个数
     */
    public void getLiveCommentCount(String sliceId, OnNetWorkCallback... callbacks) {
        get(LiveApis.Get_Live_Comment_Count)
                .api(LiveApi.get().getLiveCommentCount(sliceId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取直播切片次数、评论、点赞数量等
     */
    public void getLiveSliceLikeCommentNums(String liveSliceId, OnNetWorkCallback... callbacks) {
        get(LiveApis.Get_Live_Slice_Like_And_Comment_Nums)
                .api(LiveApi.get().getLiveSliceLikeCommentNums(liveSliceId))
                .start(getCallback(callbacks));
    }

    /**
     * 直播log
     */
    public void recommendTabVideoLog(LivePlaybackLogRequest request, OnNetWorkCallback... callbacks) {
        get(LiveApis.Recommend_Tab_Video_Log)
                .api(LiveApi.get().recommendTabVideoLog(request))
                .start(getCallback(callbacks));
    }

    /**
     * 直播log
     */
    public void followTabVideoLog(LivePlaybackLogRequest request, OnNetWorkCallback... callbacks) {
        get(LiveApis.Recommend_Tab_Video_Log)
                .api(LiveApi.get().followTabVideoLog(request))
                .start(getCallback(callbacks));
    }
}
