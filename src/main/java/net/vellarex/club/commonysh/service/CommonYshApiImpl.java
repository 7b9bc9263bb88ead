/*
 * Declares Retrofit endpoints for shared club features: article view logging, QR code creation,
 * the digital-human popup config and its log, promotion slots, and home-page member dynamics,
 * recommendations and live activities. It also covers the activity list and behaviour-log
 * reporting. Every method returns an RxJava Flowable of YshResponse, typed with its data payload
 * where one is read. GET parameters go out as query strings, and the POST calls send a request
 * object as the body.
 */
package net.vellarex.club.commonysh.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonysh.bean.CommonAdInfo;
import net.vellarex.club.commonysh.bean.CommonDigitalHumanConfigInfo;
import net.vellarex.club.commonysh.bean.CommonMemberDynamicsInfo;
import net.vellarex.club.commonysh.bean.CommonNewActivityInfo;
import net.vellarex.club.commonysh.bean.CommonPopularActivitiesInfo;
import net.vellarex.club.commonysh.bean.CommonRecommendFriendInfo;
import net.vellarex.club.commonysh.request.CommonYshReportLogRequest;
import net.vellarex.club.commonysh.request.DigitalHumanDialogConfigRequeat;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several Java parameter names differ from the query keys they fill. getMemberDynamics sends
 * coreJoinUserId under the key id, and getRecommendFriendList sends ckey under id; each also sends
 * a type key. newActivityList sends its int page and pageSize as query text together with tarId.
 * contentViewLog, saveDigitalHumanDialogConfig and reportLog use a raw YshResponse, so no typed
 * data payload is bound for them.
 */
public interface CommonYshApiImpl {
    /***
     * 记录文章访问日志
     */
    @GET("api/ecwechat/wechat/article-access-log")
    Flowable<YshResponse> contentViewLog(@Query("articleId") String articleId,
                                                             @Query("chamberId") String chamberId,
                                                             @Query("wxUserId") String wxUserId,
                                                             @Query("ckey") String ckey);

    /**
     * Takes page and scene as query parameters and binds the response data as a String, the
     * created QR code.
     */
    @GET("api/ecwechat/qrcode/create-qrcode-new")
    Flowable<YshResponse<String>> getCreateQrcode(@Query("page") String page,
                                                         @Query("scene") String scene);

    /***
     * 请求数字人的配置
     */
    @GET("api/ecwechat/ai-digital/ai-config-info")
    Flowable<YshResponse<CommonDigitalHumanConfigInfo>> getDigitalHumanDialogConfig(@Query("ckey") String ckey);

    /***
     * 上传弹框日志
     */
    @POST("api/ecwechat/ysh-popup-log/ai-config-info")
    Flowable<YshResponse> saveDigitalHumanDialogConfig(@Body DigitalHumanDialogConfigRequeat configrequeat);

    /***
     * 获取推广位
     * @param type
     */
    @GET("api/ecwechat/wechat/generalization-bit/get-generalization-bit")
    Flowable<YshResponse<CommonAdInfo>> getGeneralizationBit(@Query("type") String type);

    /***
     * 首页-会员动态
     * @param coreJoinUserId
     */
    @GET("api/ecwechat/wechat/corePageDynamic")
    Flowable<YshResponse<CommonMemberDynamicsInfo>> getMemberDynamics(@Query("id") String coreJoinUserId,
                                                      @Query("type") String type);

    /***
     * 首页-推荐商会
     * @param ckey
     */
    @GET("api/ecwechat/wechatAuth/social/article/recommend")
    Flowable<YshResponse<List<CommonRecommendFriendInfo>>> getRecommendFriendList(@Query("id") String ckey,
                                                                                  @Query("type") String type);

    /***
     * 首页-直播活动推荐
     */
    @GET("api/ecwechat/wechat/recommendpos/live-broadcast-activity")
    Flowable<YshResponse<List<CommonPopularActivitiesInfo>>> getPopularActivities();

    /***
     * 找活动-活动列表
     *
     * @param page
     * @param pageSize
     * @param tarId
     */
    @GET("api/ecwechat/new-activity/list")
    Flowable<YshResponse<CommonNewActivityInfo>> newActivityList(@Query("page") int page,
                                      @Query("pageSize") int pageSize,
                                      @Query("tarId") String tarId);

    /***
     * 上报行为日志
     * @param request
     */
    @POST("api/ecwechat/chamber-action-log/report-log")
    Flowable<YshResponse> reportLog(@Body CommonYshReportLogRequest request);
}
