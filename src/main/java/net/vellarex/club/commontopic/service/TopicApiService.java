/*
 * Declares the Retrofit endpoints for topics, each a path under api/ecwechat/api/topic relative to
 * the client's base URL, and each returning a Flowable of a YshResponse wrapper around its
 * payload. Only followTopic is a POST, sending FollowTopicRequest as the request body. The other
 * calls are GETs with query parameters, and the list endpoints take pageNum and pageSize.
 */
package net.vellarex.club.commontopic.service;

import io.reactivex.Flowable;

import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonscommon.bean.TopicDynamicInfo;
import net.vellarex.club.commonscommon.bean.TopicVOInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commontopic.bean.TopicAttachInfo;
import net.vellarex.club.commontopic.bean.TopicMyManagerInfo;
import net.vellarex.club.commontopic.reqeust.FollowTopicRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TopicApiService {

    /**
     * 话题详情
     */
    @GET("api/ecwechat/api/topic/detail")
    Flowable<YshResponse<TopicVOInfo>> getTopicDetails(
            @Query("id") String id);

    /**
     * 关注话题
     */
    @POST("api/ecwechat/api/topic/attention")
    Flowable<YshResponse<String>> followTopic(@Body FollowTopicRequest followTopicRequest);

    /**
     * 话题附件
     */
    @GET("api/ecwechat/api/topic/attach")
    Flowable<YshResponse<TopicAttachInfo>> getTopicAttachFile(@Query("id") String id);

    /**
     * 我参与的话题信息
     */
    @GET("api/ecwechat/api/topic/my-join-list")
    Flowable<YshResponse<PageDataListInfo<TopicMyManagerInfo>>> getTopicMyParticipated(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 我关注的话题信息
     */
    @GET("api/ecwechat/api/topic/my-attention-list")
    Flowable<YshResponse<PageDataListInfo<TopicMyManagerInfo>>> getTopicMyFollow(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 话题动态
     */
    @GET("api/ecwechat/api/topic/dynamic-list")
    Flowable<YshResponse<TopicDynamicInfo>> topicDynamicList(
            @Query("topicId") String topicId,
            @Query("nextId") String nextId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);
}
