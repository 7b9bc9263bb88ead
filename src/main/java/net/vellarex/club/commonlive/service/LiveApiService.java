/*
 * Declares the Retrofit calls of the live-slice backend: paged lists (collection episodes, follow
 * feed, search, home feed, live rooms), slice detail and share info, like and comment counts,
 * comment and reply listing, posting and deleting comments, and two tab log reports. Every call
 * returns an RxJava Flowable wrapping a YshResponse, raw where no payload type is declared.
 * LiveApi obtains the implementation from NetWorkManager, so these relative paths resolve against
 * whatever base URL that manager is configured with. Live-slice lists page with current and size,
 * while comment endpoints page with page and pageSize.
 */
package net.vellarex.club.commonlive.service;

import io.reactivex.Flowable;

import net.vellarex.club.commonlive.bean.LiveCommentInfo;
import net.vellarex.club.commonlive.bean.LiveCommentListInfo;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.bean.LiveListInfo;
import net.vellarex.club.commonlive.bean.LiveShareInfo;
import net.vellarex.club.commonlive.bean.LiveSliceLikeCommentNumInfo;
import net.vellarex.club.commonlive.request.LivePlaybackLogRequest;
import net.vellarex.club.commonlive.request.LiveWriteCommentRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveApiService {
    //接口地址

    //直播片列表
    @GET("api/ecwechat/live-slice/episodes")
    public Flowable<YshResponse<LiveListInfo>> getLiveSliceList(
            @Query("current") int current,
            @Query("liveSliceCollectionId") String liveSliceCollectionId,
            @Query("size") int size,
            @Query("userId") String userId);

    //关注tab日志上报
    @POST("api/ecwechat/live-slice/follow-report")
    Flowable<YshResponse> followTabVideoLog(@Body LivePlaybackLogRequest body);

    //视频直播片 关注 列表
    @GET("api/ecwechat/live-slice/follow-live-list")
    Flowable<YshResponse<LiveListInfo>> getFollowLiveSliceList(
            @Query("current") int current,
            @Query("size") int size);


    //首页tab日志上报
    @POST("api/ecwechat/live-slice/home-report")
    Flowable<YshResponse> recommendTabVideoLog(@Body LivePlaybackLogRequest body);


    //视频直播片 搜索 列表
    @GET("api/ecwechat/live-slice/search")
    Flowable<YshResponse<LiveListInfo>> searchLiveSliceList(
            @Query("current") int current,
            @Query("keyword") String keyword,
            @Query("size") int size,
            @Query("timestamp") long timestamp,
            @Query("userId") String userId,
            @Query("searchType") int searchType);


    //视频直播片 首页 列表
    @GET("api/ecwechat/live-slice/home-list")
    Flowable<YshResponse<LiveListInfo>> getLiveList(
            @Query("current") int current,
            @Query("size") int size,
            @Query("userId") String userId);

    //获取直播片详情
    @GET("api/ecwechat/live-slice/detail")
    Flowable<YshResponse<LiveInfo>> getLiveInfo(@Query("liveSliceId") String liveSliceId);


    //直播片获取评论点赞数量
    @GET("api/ecwechat/live-slice/getSliceNum")
    Flowable<YshResponse<LiveSliceLikeCommentNumInfo>> getLiveSliceLikeCommentNums(@Query("tarId") String tarId);

    //获取评论数量
    @GET("api/ecwechat/wechatAuth/ysh-comment/count-by-tarId")
    Flowable<YshResponse<Integer>> getLiveCommentCount(@Query("tarId") String tarId);

    //获取直播片评论列表
    @GET("api/ecwechat/wechatAuth/ysh-comment/comment-list")
    Flowable<YshResponse<LiveCommentListInfo>> getLiveCommentList(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("tarId") String tarId,
                                                                  @Query("wxId") String wxId,
                                                                  @Query("firstId") String firstId);

    //获取直播片评论回复列表
    @GET("api/ecwechat/wechatAuth/ysh-comment/comment-rely-list")
    Flowable<YshResponse<LiveCommentListInfo>> getLiveCommentReplyList(@Query("commentId") String commentId,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("tarId") String tarId,
                                                                       @Query("wxId") String wxId,
                                                                       @Query("firstId") String firstId);

    /**
     * Posts the comment described by LiveWriteCommentRequest as the request body; the response
     * payload is parsed as a LiveCommentInfo.
     */
    @POST("api/ecwechat/wechatAuth/ysh-comment/comment")
    Flowable<YshResponse<LiveCommentInfo>> writeLiveComment(@Body LiveWriteCommentRequest body);

    /**
     * The comment id goes in the query string, not a body, and the response is a raw YshResponse
     * with no typed payload.
     */
    @DELETE("api/ecwechat/wechatAuth/ysh-comment/del")
    Flowable<YshResponse> deleteLiveComment(@Query("id") String id);

    //直播间 列表
    @GET("api/ecwechat/live-slice/live-room")
    public Flowable<YshResponse<LiveListInfo>> getLivingRoomList(
            @Query("current") int current,
            @Query("size") int size);


    //视频直播片 分享
    @GET("api/ecwechat/live-slice/share")
    public Flowable<YshResponse<LiveShareInfo>> getLiveSliceShare(
            @Query("liveSliceId") String liveSliceId,
            @Query("userId") String userId);
}
