/*
 * Declares the activity feature's HTTP endpoints as a Retrofit interface, for which Retrofit
 * generates the implementation at runtime; no method here has a body of its own. Each method pairs
 * an HTTP verb and a relative path with a call whose response is decoded into YshResponse with the
 * declared payload type and emitted through an RxJava Flowable. Arguments marked @Query are
 * appended to the query string, @Path arguments fill the braces in the path, and @Body objects are
 * serialized by the converter registered with Retrofit. The methods share no state and set no call
 * order among themselves.
 */
package net.vellarex.club.commonactivity.service;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverInfo;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonactivity.bean.ActivityApplyListInfo;
import net.vellarex.club.commonactivity.bean.ActivityChamberEmptyListInfo;
import net.vellarex.club.commonactivity.bean.ActivityChamberInfo;
import net.vellarex.club.commonactivity.bean.ActivityFormRegister;
import net.vellarex.club.commonactivity.bean.ActivityGetInviteUrlInfo;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityHotInfo;
import net.vellarex.club.commonactivity.bean.ActivityInfo;
import net.vellarex.club.commonactivity.bean.ActivityLinkV1Info;
import net.vellarex.club.commonactivity.bean.ActivityLiveCheckInfo;
import net.vellarex.club.commonactivity.bean.ActivityLiveListInfo;
import net.vellarex.club.commonactivity.bean.ActivityMyInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewApplyInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewSeatNumberInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityPrizeRecordInfo;
import net.vellarex.club.commonactivity.bean.ActivityProgramOutLineInfo;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendBannerInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendClassifyInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendTabCoverInfo;
import net.vellarex.club.commonactivity.bean.ActivityScanCodeInfo;
import net.vellarex.club.commonactivity.bean.ActivityShareIdentityListInfo;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.bean.ActivitySignInStatusInfo;
import net.vellarex.club.commonactivity.bean.ActivitySignListInfo;
import net.vellarex.club.commonactivity.bean.ActivitySignPrefixInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketOrderInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketRegisterFormInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketSignInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketUnPaidOrderInfo;
import net.vellarex.club.commonactivity.bean.ActivityTopicInfo;
import net.vellarex.club.commonactivity.bean.ActivityWinningPopUpInfo;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.bean.UserTicketBean;
import net.vellarex.club.commonactivity.request.ActivityBuyActivityTicketRequest;
import net.vellarex.club.commonactivity.request.ActivityFollowRequest;
import net.vellarex.club.commonactivity.request.ActivityFollowStatusRequest;
import net.vellarex.club.commonactivity.request.ActivityIpCardDeliveryRequest;
import net.vellarex.club.commonactivity.request.ActivityRealNameParticipantRequest;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commonactivity.request.ActivitySigninRequest;
import net.vellarex.club.commonactivity.request.ActivitySubmitApplyRequest;
import net.vellarex.club.commonactivity.request.ActivitySubmitRejectApplyRequest;
import net.vellarex.club.commonactivity.request.ActivityTicketVerifyRequest;
import net.vellarex.club.commonactivity.request.AddCardRequest;
import net.vellarex.club.commonactivity.request.WorkerScanSignRequest;
import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

//接口
public interface ActivityService {
    /*******  new activity start ********/
    @GET("api/ecwechat/new-activity/follow-activity-list")
    Flowable<YshResponse<ActivityInfo>> getActivityFollowList(@Query("status") String status,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    /**
     * Takes the same status, page and pageSize query arguments as getActivityFollowList and
     * differs only in path, so a caller can switch between the two lists without changing its
     * arguments. Because page and pageSize are primitive ints, they are always sent, even as 0.
     * For status "1", page 2 and pageSize 10, the request ends in
     * apply-activity-list?status=1&page=2&pageSize=10. Retrofit leaves a null status out of the
     * query string instead of sending the text null. getActivityRegisteredListOld reaches a
     * similar list but puts status in the path.
     */
    @GET("api/ecwechat/new-activity/apply-activity-list")
    Flowable<YshResponse<ActivityInfo>> getActivityRegisteredList(@Query("status") String status,
                                                                  @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    @GET("api/ecwechat/new-activity/activity/tab-show")
    Flowable<YshResponse<Boolean>> seatTabShowStatus(@Query("activityId") String activityId);

    /**
     * Shares the new-activity/activity prefix and the single activityId query with
     * seatTabShowStatus, and likewise yields a Boolean inside the wrapper; only the final path
     * segment tells the two calls apart. As with every method here, no request leaves the device
     * until the returned Flowable is subscribed. With the RxJava call adapter, each new
     * subscription issues a fresh HTTP call, so subscribing again repeats the check.
     */
    @GET("api/ecwechat/new-activity/activity/scan-user")
    Flowable<YshResponse<Boolean>> scanUser(@Query("activityId") String activityId);

    /**
     * The converter registered with Retrofit decodes the response body into ActivityScanCodeInfo.
     * This path has no leading slash, so it is appended to the base URL's own path. Some sign-in
     * and form paths further down begin with a slash, which makes Retrofit resolve them from the
     * host root instead. The two forms reach the same address only when the base URL has no path
     * beyond the host.
     */
    @GET("api/ecwechat/new-activity/get-scan-code")
    Flowable<YshResponse<ActivityScanCodeInfo>> getScanCode(@Query("activityId") String activityId);

    /*  get unpaid order  */
    @GET("api/ecwechat/new-activity-apply/get-unpaid-order")
    Flowable<YshResponse<ActivityTicketUnPaidOrderInfo>> getTicketUnPaidOrder(@Query("id") String applyId);

    /*  Cancel purchase */
    @GET("api/ecwechat/new-activity-apply/cancel-order")
    Flowable<YshResponse> cancelBuyTicket(@Query("batchId") String applyId);
    /*******  new activity end ********/

    @GET("api/ecwechat/v1.0/activity-contacts/ip-card/upload/permission")
    Flowable<YshResponse<Boolean>> getUploadCardPermission(@Query("activityId") String activityId);

    /**
     * Paged participant list in which activityId, page and pageSize all go out as query
     * parameters. For activity "42", page 1 and pageSize 20, the request ends in
     * participantIpCardPage?activityId=42&page=1&pageSize=20. Since the paging values are
     * primitive ints they are always present, and nothing in this interface checks their range or
     * whether pages start at 0 or 1.
     */
    @GET("api/ecwechat/v1.0/activity-contacts/participantIpCardPage")
    Flowable<YshResponse<ActivityParticipantsDataInfo>> getActivityParticipantsInfo(@Query("activityId") String activityId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Uses the same three-parameter paging shape and the same activity-contacts prefix as
     * getActivityParticipantsInfo, but decodes into ActivityHonoredGusetDataInfo. Only the path
     * and the result type differ between the two, so a caller's paging logic carries over
     * unchanged from one to the other.
     */
    @GET("api/ecwechat/v1.0/activity-contacts/activityGuestsPage")
    Flowable<YshResponse<ActivityHonoredGusetDataInfo>> getActivityGuestsInfo(@Query("activityId") String activityId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * POSTs the AddCardRequest as the JSON request body and gets back a Boolean inside the
     * wrapper. changeCard sends the same request type with PUT to a different path, so the choice
     * of method, not anything in the request object, selects which endpoint handles it.
     */
    @POST("api/ecwechat/v1.0/activity-contacts/sing-card-save")
    Flowable<YshResponse<Boolean>> addCard(@Body AddCardRequest addCardRequest);

    @PUT("api/ecwechat/v1.0/activity-contacts/change-card")
    Flowable<YshResponse<Boolean>> changeCard(@Body AddCardRequest addCardRequest);

    // 热门活动列表
    @GET("api/ecwechat/api/wechat/activityHot/listHotActivity")
    Flowable<YshResponse<ActivityPageDataInfo<ActivityHotInfo>>> getHotActivityInfo(@Query("title") String title,
                                                                                    @Query("ckey") String ckey,
                                                                                    @Query("type") String type,
                                                                                    @Query("page") int page,
                                                                                    @Query("pageSize") int pageSize);

    @GET("api/ecwechat/api/wechatAuth/activities/applies/{status}")
    Flowable<YshResponse<ActivityPageDataInfo<ActivityMyInfo>>> getMyActivityInfo(
            @Path("status") String status,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
    /**********************************
     * 商会信息
     **************************************/
    /* 通过商会ckey获取该商会 */
    @GET("api/ecwechat/api/wechat/chamber/listHotActivity")
    Flowable<YshResponse<ActivityPageDataInfo<ActivityHotInfo>>> getChamberActivity(@Query("ckey") String ckey,
                                                                                    @Query("type") String type,
                                                                                    @Query("page") int page,
                                                                                    @Query("pageSize") int pageSize);

    /* 获取商会活动主体信息 */
    @GET("api/ecwechat/activity/activity-list")
    Flowable<YshResponse<ActivityPageDataInfo<ActivityChamberInfo>>> getChamberActivityInfo(@Query("status") String status,
                                                                                            @Query("page") int page,
                                                                                            @Query("pageSize") int pageSize);

    /* 获取商会活动主体信息收藏的活动 */
    @GET("api/ecwechat/app/live-list/platform/activity/list")
    Flowable<YshResponse<ActivityPageDataInfo<ActivityChamberEmptyListInfo>>> getChamberEmptyActivityInfo(@Query("page") int page,
                                                                                                           @Query("pageSize") int pageSize);
    /************************************
     * 活动相关
     * ********************************************/

    /**
     * 推荐首页tab刷新
     *
     * @return
     */
    @GET("api/ecwechat/app/live-list/platform/liveChannel")
    Flowable<YshResponse<ActivityRecommendTabCoverInfo>> platformLiveChannel(@Query("page") Integer page,
                                                                             @Query("pageSize") Integer pageSize,
                                                                             @Query("type") Integer type);

    /**
     * 推荐首页顶部banner
     *
     * @return
     */
    @GET("api/ecwechat/app/live-list/platform/info")
    Flowable<YshResponse<ActivityRecommendBannerInfo>> activityRecommendBanner();

    /**
     * 推荐首页顶部classifyList 按钮
     *
     * @return
     */
    @GET("api/ecwechat/app/live-list/platform/live-classify-list")
    Flowable<YshResponse<List<ActivityRecommendClassifyInfo>>> activityRecommendClassifyList();

    /**
     * 报名订单列表
     *
     * @return
     */
    @GET("api/ecwechat/v2/wechatAuth/activityApplyList/{activityId}")
    Flowable<YshResponse<List<ActivityApplyListInfo>>> activityApplyList(@Path("activityId") String activityId);

    /**
     * 热门报名列表
     *
     * @return
     */
    @GET("api/ecwechat/app/live-list/platform/applyActivity")
    Flowable<YshResponse<ActivityApplyCoverInfo>> applyActivity(@Query("page") Integer page,
                                                                @Query("pageSize") Integer pageSize);

    /**
     * 首页分类列表内容
     *
     * @return
     */
    @GET("api/ecwechat/app/live-list/platform/classify/activityList")
    Flowable<YshResponse<ActivityPageDataInfo<ActivityApplyCoverListInfo>>> activityClassifyList(@Query("classifyId") String classifyId,
                                                                                                 @Query("page") int page,
                                                                                                 @Query("pageSize") int pageSize);

    /**
     * 直播活动
     *
     * @return
     */
    @GET("api/ecwechat/wechat/live-list/platform/liveChannel/v1")
    Flowable<YshResponse<ActivityLiveListInfo>> getActivityLiveList(@Query("page") Integer page,
                                                                    @Query("pageSize") Integer pageSize);

    /**
     * 新的banner
     *
     * @return
     */
    @GET("api/ecwechat/wechat/recommendpos/live-broadcast-activity")
    Flowable<YshResponse<List<ActivityLiveInfo>>> getLiveBroadcastActivity();

    /**
     * 签到记录
     *
     * @return
     */
    @GET("api/ecwechat/new-activity/activity/sign-record")
    Flowable<YshResponse<ActivitySignListInfo>> activitySignList(@Query("activityId") String activityId, @Query("pageNum") Integer page, @Query("pageSize") Integer pageSize);

    /*****************************************
     * 节点添加
     ****************************************/
    /**
     * 登陆应用
     *
     * @return
     */
    @GET("api/ecwechat/nvwa/user-info")
    Flowable<YshResponse<KdUserInfo>> getUserInfo(@Query("code") String code, @Query("token") String token);

    /**
     * 商会报名
     *
     * @return
     */
    @POST("api/ecwechat/new-activity-apply/batch-buy-apply")
    Flowable<YshResponse<String>> submitActivityBatchBuyApply(@Body ActivitySubmitApplyRequest submitApplyRequest);

    /**
     * 商会报名
     *
     * @return
     */
    @POST("api/ecwechat/new-activity-apply/batch-apply")
    Flowable<YshResponse> submitActivityBatchApply(@Body ActivitySubmitApplyRequest submitApplyRequest);

    /**
     * 商会预报名
     *
     * @return
     */
    @POST("api/ecwechat/new-activity-apply/temp-batch-apply")
    Flowable<YshResponse> submitActivityTempBatchApply(@Body ActivitySubmitApplyRequest submitApplyRequest);

    /**
     * 商会预报名 购票
     *
     * @return
     */
    @POST("api/ecwechat/new-activity-apply/temp-apply-buy")
    Flowable<YshResponse> submitActivityTempBatchBuyApply(@Body ActivitySubmitApplyRequest submitApplyRequest);

    /**
     * 商会绑定用户 签到
     *
     * @return
     */
    @POST("/api/ecwechat/new-activity-sign/sign/in")
    Flowable<YshResponse<Boolean>> newSignin(@Body ActivitySigninRequest signinRequest);

    /**
     * 商会绑定用户 签退
     *
     * @return
     */
    @POST("/api/ecwechat/new-activity-sign/sign/out/{activityId}")
    Flowable<YshResponse<Boolean>> newSignOut(@Path("activityId") String activityId);

    /**
     * 活动福袋
     *
     * @return
     */
    @GET("api/ecwechat/api/AppWorKActivity/lottery/winningRecord/list/{id}")
    Flowable<YshResponse<List<ActivityPrizeRecordInfo>>> activityWinningRecord(@Path("id") String id);

    /**
     * 签到
     *
     * @return
     */
    @POST("api/ecwechat/wechatAuth/activitySignin")
    Flowable<YshResponse> activitySignin(@Body ActivitySigninRequest signinRequest);

    /**
     * 签退
     *
     * @return
     */
    @POST("api/ecwechat/wechatAuth/activitySignOut/{activityId}")
    Flowable<YshResponse> activitySignOut(@Path("activityId") String activityId);

    /**
     * 获取签到状态
     *
     * @return
     */
    @GET("api/ecwechat/new-activity-sign/sign/in/status")
    Flowable<YshResponse<ActivitySignInStatusInfo>> signInStatus(@Query("activityApplyId") String activityApplyId);

    /**
     * 签到补充资料
     *
     * @return
     */
    @GET("/api/ecwechat/v2/wechatAuth/activity/sign/prefixInfo/{activityId}")
    Flowable<YshResponse<ActivitySignPrefixInfo>> signPrefixInfo(@Path("activityId") String activityId);

    /**
     * 预设人数接口
     *
     * @return
     */
    @GET("api/ecwechat/wechatAuth/presetNumberOfPeople/{activityId}")
    Flowable<YshResponse<String>> presetNumberOfPeople(@Path("activityId") String activityId);

    /**
     * 我的活动
     *
     * @return
     */
    @GET("api/ecwechat/api/wechatAuth/activities/applies/{status}")
    Flowable<YshResponse<ActivityInfo>> getActivityRegisteredListOld(@Path("status") String status,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Retrofit fills {activityId} from the annotation value, not from the Java parameter name
     * acticvitiyId, so renaming the parameter changes nothing on the wire. The same rule applies
     * across the interface. cancelBuyTicket sends its applyId argument as batchId,
     * getTicketOrderStatus sends its activityId argument as id, and getUserTicket sends its
     * applyId argument as activityId. When tracing a request, the annotation strings are what
     * count.
     */
    @GET("api/ecwechat/api/wechatAuth/activities/{activityId}/applies/verifies")
    Flowable<YshResponse<ActivityAppliesVerifiesInfo>> appliesVerifies(@Path("activityId") String acticvitiyId);

    /**
     * 获取活动信息
     *
     * @return
     */
    @GET("api/ecwechat/activities/getActivityLinkV1/{activityId}")
    Flowable<YshResponse<ActivityLinkV1Info>> getActivityLinkV1(@Path("activityId") String acticvitiyId);

    /**
     * 获取App活动直播参会链接地址
     *
     * @return
     */
    @GET("api/ecwechat/api/wechat/activities/checkWatchLive")
    Flowable<YshResponse<String>> checkWatchLive(@Query("activityId") String acticvitiyId, @Query("ckey") String ckey);

    /**
     * 关注接口
     *
     * @return
     */
    @POST("api/ecwechat/ysh-common-follow/follow")
    Flowable<YshResponse> changeFollowStatus(@Body ActivityFollowStatusRequest activityFollowStatusRequest);

    /**
     * 复审提交信息接口
     *
     * @return
     */
    @POST("api/ecwechat/new-activity-apply/anew-apply")
    Flowable<YshResponse> submitActivityAnewApply(@Body ActivitySubmitRejectApplyRequest submitRejectApplyRequest);

    /**
     * 检测是否报名过
     *
     * @return
     */
    @GET("api/ecwechat/wechatAuth/checkSignin/{activityId}")
    Flowable<YshResponse<String>> checkSignin(@Path("activityId") String acticvitiyId);

    /**
     * 获取邀请码
     *
     * @return
     */
    @GET("api/ecwechat//new-activity/invite-url/{activityId}")
    Flowable<YshResponse<ActivityGetInviteUrlInfo>> getInviteUrl(@Path("activityId") String acticvitiyId);

    /*******************************
     * 票务
     ***********************************************/
    @POST("api/ecwechat/new-activity-apply/add-order")
    Flowable<YshResponse<JsonObject>> buyActivityTicket(@Body ActivityBuyActivityTicketRequest activityBuyActivityTicketRequest);


    /**
     * Temp counterpart of buyActivityTicket: same request body type, with add-order-temp in place
     * of add-order, in the same way that the temp-batch-apply calls sit beside batch-apply. Both
     * return an untyped Gson JsonObject, so callers read fields by name and get no compile-time
     * shape. getTicket and getTicketV2 share one URL but decode into ActivityTicketInfo and
     * ActivityFormRegister respectively, which again relies on the declared return type to choose
     * the view of the same response.
     */
    @POST("api/ecwechat/new-activity-apply/add-order-temp")
    Flowable<YshResponse<JsonObject>> buyActivityTempTicket(@Body ActivityBuyActivityTicketRequest activityBuyActivityTicketRequest);

    /**
     * 获取票务订单
     *
     * @return
     */
    @GET("api/ecwechat/new-activity/activity/ticket")
    Flowable<YshResponse<ActivityTicketInfo>> getTicket(@Query("activityId") String activityId,
                                                        @Query("applyId") String applyId);

    /**
     * 获取票务订单
     *
     * @return
     */
    @GET("api/ecwechat/new-activity/activity/ticket")
    Flowable<YshResponse<ActivityFormRegister>> getTicketV2(@Query("activityId") String activityId, @Query("applyId") String applyId);


    /**
     * 获取票务订单v1
     *
     * @return
     */
    @GET("api/ecwechat/new-activity/activity/v1/ticket")
    Flowable<YshResponse<ActivityTicketInfo>> getTicketCheck(@Query("activityId") String activityId,
                                                             @Query("applyId") String applyId);


    /**
     * 获取票务订单状态
     *
     * @return
     */
    @GET("api/ecwechat/new-activity-apply/get-order-status")
    Flowable<YshResponse<String>> getTicketOrderStatus(@Query("id") String activityId);

    /**
     * 根据批次号获取票务订单
     *
     * @return
     */
    @GET("api/ecwechat/new-activity-apply/tickets-order")
    Flowable<YshResponse<ActivityTicketOrderInfo>> getTicketOrder(@Query("batchId") String batchId);

    /**
     * 票据签到列表
     *
     * @return
     */
    @GET("api/ecwechat/user-tickets/sign-in-list")
    Flowable<YshResponse<PageDataListInfo<ActivityTicketSignInfo>>> getTicketSignList(@Query("id") String id,
                                                                                      @Query("page") int page,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * 签到 二维码扫码
     *
     * @return
     */
    @POST("api/ecwechat/new-activity-sign/sign/in/ticket")
    Flowable<YshResponse> workerScanSign(@Body WorkerScanSignRequest request);

    /**
     * 分享海报内容信息获取
     *
     * @return
     */
    @GET("/api/ecwechat/api/wechat/activityShare/activityShareQrcode/v1")
    Flowable<YshResponse<ActivityShareQrCodeInfo>> getActivityShareQrCode(@Query("activityId") String activityId);

    /**
     * 分享海报身份列表 商会 活动
     *
     * @return
     */
    @POST("api/ecwechat/user-identity/share/list")
    Flowable<YshResponse<ActivityShareIdentityListInfo>> getActivityPosterShareIdentityList(@Query("ckey") String ckey);

    /**
     * 分享计算成功
     *
     * @return
     */
    @POST("api/ecwechat/api/wechat/activityShare/addActivityShare")
    Flowable<YshResponse> postShareActivity(@Body ActivityRequest activityRequest);

    /**
     * 关注活动成功
     *
     * @return
     */
    @POST("api/ecwechat/ysh-common-follow/follow")
    Flowable<YshResponse> postFollowActivity(@Body ActivityFollowRequest activityFollowRequest);


    /*******************************
     * 专题活动
     ***********************************************/
    @GET("api/ecwechat/yshSpecial/hot-list")
    Flowable<YshResponse<ActivityTopicInfo>> getActivityTopicHotList(@Query("dateType") String dateType,
                                                                     @Query("provinceCode") String provinceCode,
                                                                     @Query("cityCode") String cityCode,
                                                                     @Query("specialName") String specialName,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Takes the same six arguments as getActivityTopicHotList and getActivityTopicComingList; only
     * the last path segment differs among hot-list, new-list and start-list. Any of dateType,
     * provinceCode, cityCode or specialName passed as null is left out of the query string, so a
     * caller can narrow by city alone. For example, cityCode "310100", page 1 and pageSize 10 with
     * the other filters null gives new-list?cityCode=310100&page=1&pageSize=10.
     */
    @GET("api/ecwechat/yshSpecial/new-list")
    Flowable<YshResponse<ActivityTopicInfo>> getActivityTopicList(@Query("dateType") String dateType,
                                                                  @Query("provinceCode") String provinceCode,
                                                                  @Query("cityCode") String cityCode,
                                                                  @Query("specialName") String specialName,
                                                                  @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Third member of the topic-list trio. It shares its filters and paging with hot-list and
     * new-list and decodes into the same ActivityTopicInfo, so one adapter can display all three.
     * Only page and pageSize are guaranteed to appear in the request, because they are primitive
     * ints.
     */
    @GET("api/ecwechat/yshSpecial/start-list")
    Flowable<YshResponse<ActivityTopicInfo>> getActivityTopicComingList(@Query("dateType") String dateType,
                                                                        @Query("provinceCode") String provinceCode,
                                                                        @Query("cityCode") String cityCode,
                                                                        @Query("specialName") String specialName,
                                                                        @Query("page") int page,
                                                                        @Query("pageSize") int pageSize);

    /**
     * Unlike the three filtered topic lists, this one takes only paging and returns the same
     * ActivityTopicInfo type. Follow state elsewhere goes through one shared endpoint,
     * ysh-common-follow/follow, which both changeFollowStatus and postFollowActivity POST to, with
     * different request body classes. What the server receives there therefore depends on the JSON
     * produced from whichever request object the caller builds.
     */
    @GET("api/ecwechat/yshSpecial/follow-list")
    Flowable<YshResponse<ActivityTopicInfo>> getActivityTopicFollowList(@Query("page") int page, @Query("pageSize") int pageSize);


    /*******************************
     *ticket slave
     ***********************************************/
    /**
     * ticket check
     *
     * @param request
     * @return
     */
    @POST("api/ecwechat/user-tickets/tickets-verifiy")
    Flowable<YshResponse> ticketCheck(@Body ActivityTicketVerifyRequest request);

    /**
     * 查询用户票据
     *
     * @param id
     * @return
     */
    @GET("api/ecwechat/user-tickets/tickets-detail")
    Flowable<YshResponse<UserTicketBean>> ticketCheckDetail(@Query("id") String id);

    /**
     * 查询活动最低价格 票据
     *
     * @param applyId
     * @return
     */
    @GET("api/ecwechat/yshSpecial/user-ticket")
    Flowable<YshResponse<UserTicketBean>> getUserTicket(@Query("activityId") String applyId);

    /**
     * 查询用户票据
     *
     * @param phone
     * @return
     */
    @GET("api/ecwechat/yshSpecial/user-ticket-by-phone")
    Flowable<YshResponse<UserTicketBean>> getUserTicketByPhone(@Query("phone") String phone, @Query("activityId") String applyId);

    /*****************
     * 活动福袋
     *****************************/
    @GET("api/ecwechat/api/AppWorKActivity/lottery/winning/popUp/{id}")
    Flowable<YshResponse<List<ActivityWinningPopUpInfo>>> winningPopUp(@Path("id") String id);

    //获取实名参会人列表
    @GET("api/ecwechat/real-name-participants/list")
    Flowable<YshResponse<List<ActivityRealNameParticipantInfo>>> getRealNameParticipantList();

    //编辑联系人名片 添加联系人
    @POST("api/ecwechat/real-name-participants/edit")
    Flowable<YshResponse> editRealNameParticipant(@Body ActivityRealNameParticipantRequest activityRealNameParticipantRequest);

    //删除联系人
    @POST("api/ecwechat/real-name-participants/delete")
    Flowable<YshResponse> deleteRealNameParticipant(@Query("id") String id);

    //交换名片
    @POST("api/ecwechat/v1.0/activity-contacts/ipCardDelivery")
    Flowable<YshResponse> activityIpCardDelivery(@Body ActivityIpCardDeliveryRequest activityIpCardDeliveryRequest);

    /**
     * 获取活动微座位数据
     *
     * @param activityId
     * @return
     */
    @GET("api/ecwechat/new-activity/activity/seat")
    Flowable<YshResponse<ActivityNewSeatNumberInfo>> activityNewSeat(@Query("activityId") String activityId);

    /**
     * 获取活动微座位数据
     *
     * @param activityId
     * @return
     */
    @GET("api/ecwechat/new-activity/activity/seat/v2")
    Flowable<YshResponse<ActivityNewSeatNumberInfo>> activityNewSeat2V(@Query("activityId") String activityId);

    /**
     * 获取活动议程大纲
     */
    @GET("api/ecwechat/new-activity/activity-program-outline")
    Flowable<YshResponse<List<ActivityProgramOutLineInfo>>> activityProgramOutline(@Query("activityId") String activityId);

    /**
     * 根据报名ID 获取报名表信息
     *
     * @param applyId
     * @return
     */
    @GET("/api/ecwechat/new-activity-apply/{applyId}")
    Flowable<YshResponse<ActivityFormRegister>> activityFormOne(@Path("applyId") String applyId);


    /**
     * 校验手机号
     *
     * @param id
     * @param mobile
     * @return
     */
    @GET("/api/ecwechat/new-activity-apply/check-mobile")
    Flowable<YshResponse> activityFormCheckMobile(@Query("id") String id,
                                                  @Query("mobile") String mobile);

    /**
     * 根据活动ID 获取报名表配置
     *
     * @param activityId
     */
    @GET("/api/ecwechat/new-activity-apply/{activityId}/list")
    Flowable<YshResponse<ActivityFormRegister>> activityFormRegisterTabList(@Path("activityId") String activityId);

    /**
     * 根据活动ID 获取票务报名表
     *
     * @param activityId
     */
    @GET("api/ecwechat/new-activity-apply/{activityId}/listV1")
    Flowable<YshResponse<ActivityTicketRegisterFormInfo>> getActivityTicketRegisterList(@Path("activityId") String activityId);


    /**
     * 根据活动ID 获取报名表配置
     *
     * @param activityId
     */
    @GET("/api/ecwechat/new-activity/activity-form/{id}")
    Flowable<YshResponse<ActivityFormRegister>> activityFormRegister(@Path("id") String activityId);

    /**
     * 根据id获取活动信息
     *
     * @param activityId
     */
    @GET("/api/ecwechat/new-activity/v1/{id}")
    Flowable<YshResponse<ActivityNewInfo>> newActivity(@Path("id") String activityId);

    /**
     * 根据活动id获取报名详情
     *
     * @param activityId
     * @return
     */
    @GET("/api/ecwechat/new-activity-apply/by-activity-id")
    Flowable<YshResponse<ActivityNewApplyInfo>> newActivityApply(@Query("activityId") String activityId);

    /**
     * 根据活动id预览活动信息
     *
     * @param activityId
     */
    @GET("api/ecwechat/new-activity/preview/{id}")
    Flowable<YshResponse<ActivityNewInfo>> newActivityPreview(@Path("id") String activityId);

    /*********活动直播 获取活动直播信息*****************************/
    @GET("api/ecwechat/new-activity/activity-live/{id}")
    Flowable<YshResponse<ActivityLiveCheckInfo>> getActivityLiveInfoById(@Path("id") String id);


}
