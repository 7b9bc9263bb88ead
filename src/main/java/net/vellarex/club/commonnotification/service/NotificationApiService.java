/*
 * Declares the notification module's HTTP endpoints as a Retrofit interface; Retrofit builds the
 * implementation at runtime, and NotificationApi.get obtains it from NetWorkManager. Each method
 * returns an RxJava Flowable of YshResponse, typed with a bean for reads and left raw for delete,
 * mark-read and submit calls, and the request is only sent once a caller subscribes. Path
 * arguments fill the {id} or {channelCode} placeholders, Query arguments become URL query
 * parameters, and Body objects are serialized as the request body. The relative URLs resolve
 * against the base URL of the Retrofit instance behind NetWorkManager.
 */
package net.vellarex.club.commonnotification.service;

import io.reactivex.Flowable;

import net.vellarex.club.commonnotification.bean.BulkNotificationInfo;
import net.vellarex.club.commonnotification.bean.ChamberNotificationInfo;
import net.vellarex.club.commonnotification.bean.ChannelPreviewInfo;
import net.vellarex.club.commonnotification.bean.ChannelTemplateInfo;
import net.vellarex.club.commonnotification.bean.MessageNoticeNumInfo;
import net.vellarex.club.commonnotification.bean.NotificationActivityInfo;
import net.vellarex.club.commonnotification.bean.NotificationDataInfo;
import net.vellarex.club.commonnotification.bean.NotificationDetailsInfo;
import net.vellarex.club.commonnotification.bean.NotificationInvestmentActivityInfo;
import net.vellarex.club.commonnotification.bean.NotificationReceptionDataDetailsInfo;
import net.vellarex.club.commonnotification.bean.NotificationReceptionInfo;
import net.vellarex.club.commonnotification.bean.NotificationResendInfo;
import net.vellarex.club.commonnotification.bean.NotificationStatusCount;
import net.vellarex.club.commonnotification.request.BulkNotificationRequest;
import net.vellarex.club.commonnotification.request.ResendRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paged lists take page and pageSize, and getNotificationList and getMessageNotification also send
 * totalCount. For example, delNotificationById("42") issues DELETE api/notice/group-send/del/42,
 * with the path value URL-encoded. Retrofit rejects a null Path argument with an
 * IllegalArgumentException, but leaves a null Query argument out of the URL. So a null String
 * filter such as sendStatus or readStatus, or a null boxed isInves in
 * getInvestmentActivityNotificationList, is simply omitted. The int paging and totalCount values
 * are always sent.
 */
public interface NotificationApiService {

    /**
     * 删除群发通知
     *
     * @param id 群发通知id
     */
    @DELETE("api/notice/group-send/del/{id}")
    Flowable<YshResponse> delNotificationById(@Path("id") String id);

    /**
     * 删除私信通知
     *
     * @param id 私信id
     */
    @DELETE("api/notice/customize-notice/del-group-send/{id}")
    Flowable<YshResponse> delNotificationMessageById(@Path("id") String id);


    /**
     * 获取活动通知列表
     */
    @GET("api/ecwechat/activity/activity-list")
    Flowable<YshResponse<NotificationActivityInfo>> getActivityNotificationList(
            @Query("ckey") String ckey,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 渠道信息
     */
    @PUT("api/notice/send-history-record/channel-info/{channelCode}")
    Flowable<YshResponse> getChannelInfo(@Path("channelCode") String channelCode);

    /**
     * 获取私信通知详情
     *
     * @param id 私信id
     */
    @GET("api/notice/customize-notice/get-customize-msg-detail/{id}")
    Flowable<YshResponse<NotificationDetailsInfo>> getDetailById(@Path("id") String id);

    /**
     * 获取招商活动通知列表
     */
    @GET("api/government/activity/activity-list")
    Flowable<YshResponse<NotificationInvestmentActivityInfo>> getInvestmentActivityNotificationList(
            @Query("isInves") Boolean isInves,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 私信通知列表
     */
    @GET("api/notice/customize-notice/get-customize-msg-list")
    Flowable<YshResponse<ChamberNotificationInfo>> getMessageNotification(@Query("ckey") String ckey,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("readStatus") String readStatus,
                                                                          @Query("totalCount") int totalCount);

    /**
     * 获取私信通知统计数值
     */
    @GET("api/notice/customize-notice/get-send-notice-num")
    Flowable<YshResponse<MessageNoticeNumInfo>> getNoticeNum(@Query("ckey") String ckey);

    /**
     * 根据ID获取通知发送信息
     */
    @GET("api/notice/notice-template-set/getNoticeTemplateSetDetailById")
    Flowable<YshResponse<ChannelPreviewInfo>> getNoticeTemplateSetDetailById(@Query("id") String id);

    /**
     * 群发通知详情
     *
     * @param id 群发通知id
     */
    @GET("api/notice/group-send/details/{id}")
    Flowable<YshResponse<BulkNotificationInfo>> getNotificationById(@Path("id") String id);


    /**
     * 群发通知列表
     *
     * @param sendStatus 发送状态
     * @param totalCount 总记录数
     * @param wxUserId   用户id
     * @param ckey       商会 key
     * @param page       页码
     * @param pageSize   每页记录数
     */
    @GET("api/notice/group-send/page-list")
    Flowable<YshResponse<NotificationDataInfo>> getNotificationList(
            @Query("sendStatus") String sendStatus,
            @Query("totalCount") int totalCount,
            @Query("wxUserId") String wxUserId,
            @Query("ckey") String ckey,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 群发通知统计值
     *
     * @param wxUserId 用户id
     * @param ckey     商会key
     */
    @GET("api/notice/group-send/send-status-count")
    Flowable<YshResponse<NotificationStatusCount>> getNotificationStatusCount(@Query("wxUserId") String wxUserId,
                                                                              @Query("ckey") String ckey);

    /**
     * 选择渠道模版列表
     *
     * @param ckey          商会 key
     * @param noticeTypeId  通知类型
     * @param channelTypeId 渠道类型
     */
    @GET("api/notice/template-distribution/template-distribution-select-map")
    Flowable<YshResponse<ChannelTemplateInfo>> getNotificationTemplate(@Query("ckey") String ckey,
                                                                        @Query("noticeTypeId") String noticeTypeId,
                                                                        @Query("channelTypeId") String channelTypeId);


    /**
     * 通知接收情况
     *
     * @param id 通知 id
     */
    @GET("api/notice/group-send-stat/get-send-stat-detail")
    Flowable<YshResponse<NotificationReceptionDataDetailsInfo>> getReceptionDataDetails(@Query("id") String id);

    /**
     * 通知接受情况列表
     */
    @GET("api/notice/group-send-detail/group-send-detail-page-list")
    Flowable<YshResponse<NotificationReceptionInfo>> getReceptionDataDetailsList(
            @Query("gsId") String gsId,
            @Query("channelTypeId") String channelTypeId,
            @Query("status") String status,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 接收情况列表
     */
    @GET("api/notice/group-send-detail/all-channel-stat-page-list")
    Flowable<YshResponse<NotificationReceptionInfo>> getReceptionList(
            @Query("gsId") String gsId,
            @Query("readStatus") String readStatus,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 重发列表
     *
     * @param gsId     通知 id
     * @param page     页码
     * @param pageSize 每页记录数
     */
    @GET("api/notice/receiver-info/unread-list")
    Flowable<YshResponse<NotificationResendInfo>> getResendList(@Query("gsId") String gsId,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    /**
     * 添加群发通知
     */
    @POST("api/notice/group-send/add")
    Flowable<YshResponse> postBulkNotification(@Body BulkNotificationRequest body);

    /**
     * 编辑群发通知
     */
    @PUT("api/notice/group-send/edit")
    Flowable<YshResponse> putBulkNotification(@Body BulkNotificationRequest body);

    /**
     * 重发通知
     */
    @PUT("api/notice/group-send/unread-list-retry")
    Flowable<YshResponse> putResendList(@Body ResendRequest body);

    /**
     * 私信通知标记已读
     *
     * @param id 私信id
     */
    @PUT("api/notice/customize-notice/read-send-history-record/{id}")
    Flowable<YshResponse> readNotificationMsg(@Path("id") String id);
}
