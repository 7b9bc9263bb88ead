/*
 * Retrofit interface for live-room data on the CL backend: detail, activity binding, viewing heat,
 * chat-room settings and a channel signature. Each call returns a Flowable of a CLResponse
 * carrying the matching bean. getLiveBind binds its channelId argument to the path placeholder
 * named id. getChannelIdAppIdSign has no fixed path, so the caller passes the whole address
 * through @Url and the request object as the JSON body.
 */
package net.kd.polyvliveservice.service;

import io.reactivex.Flowable;

import net.kd.polyvlivemodel.bean.CLChatRoomSettingInfo;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;
import net.kd.polyvlivemodel.bean.CLLiveHotLikesInfo;
import net.kd.polyvlivemodel.bean.CLSignInfo;
import net.kd.polyvliveservice.request.CLChannelIdAppIdSignRequest;
import net.kd.polyvliveservice.response.CLResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every method here except getChannelIdAppIdSign uses a relative path, which Retrofit resolves
 * against the base URL of the client that creates the interface.
 */
public interface CLLiveRoomApiService {
    /**
     * 直播详情
     *
     * @param channelId 频道号
     * @return 直播详情
     */
    @GET("/api/ecwechat/live/detail/{channelId}")
    Flowable<CLResponse<CLLiveDetailInfo>> getLiveDetail(@Path("channelId") String channelId);

    /**
     * 获取活动绑定信息
     *
     * @return 活动绑定信息
     */
    @GET("/api/ecwechat/new-activity/activity-live/{id}")
    Flowable<CLResponse<Object>> getLiveBind(@Path("id") String channelId);

    /**
     * 活动直播观看热度
     *
     * @param channelId 频道号
     * @return 活动直播观看热度
     */
    @GET("/api/ecwechat/live/getChannel/realTime")
    Flowable<CLResponse<CLLiveHotLikesInfo>> getLiveHot(@Query("channelId") String channelId);

    /**
     * 聊天室设置
     *
     * @return 聊天室设置
     */
    @GET("/api/ecwechat/live/chat-room-setting/{channelId}")
    Flowable<CLResponse<CLChatRoomSettingInfo>> getChatRoomSetting(@Path("channelId") String channelId);

    /**
     * 获取频道号与appId签名
     *
     * @return 签名信息
     */
    @POST
    Flowable<CLResponse<CLSignInfo>> getChannelIdAppIdSign(@Url String url, @Body CLChannelIdAppIdSignRequest request);
}
