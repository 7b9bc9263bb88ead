/*
 * Declares the HTTP endpoints for the chamber features (listings, membership applications,
 * following, home modules, joint-venture invitations, organization maps and directories,
 * agreements) as a Retrofit interface, so no request logic is written by hand. Each method returns
 * an RxJava Flowable of YshResponse; with an RxJava call adapter the request is sent only when
 * that Flowable is subscribed, and each call is independent of the others. Arguments reach the
 * request through @Query, @Path (substituted into the braces in the URL), @Body (serialized by the
 * converter) or @Field (form-encoded under @FormUrlEncoded). Paths with a leading slash resolve
 * against the host root, while the rest are appended to the base URL's path.
 */
package net.vellarex.commonchamber.service;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.commonchamber.bean.AboutChamberContentInfo;
import net.vellarex.commonchamber.bean.AffiliateInvitationBean;
import net.vellarex.commonchamber.bean.AgreementListInfo;
import net.vellarex.commonchamber.bean.ChamberApplicationInfo;
import net.vellarex.commonchamber.bean.ChamberBannerEntranceInfo;
import net.vellarex.commonchamber.bean.ChamberCodeInfo;
import net.vellarex.commonchamber.bean.ChamberDetailInfo;
import net.vellarex.commonchamber.bean.ChamberDigitalRankingScoreInfo;
import net.vellarex.commonchamber.bean.ChamberDigitalzationRankingGradeInfo;
import net.vellarex.commonchamber.bean.ChamberHolidayPosterInfo;
import net.vellarex.commonchamber.bean.ChamberHomeLayoutInfo;
import net.vellarex.commonchamber.bean.ChamberHonnerInfo;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberInviteJoinOverviewInfo;
import net.vellarex.commonchamber.bean.ChamberInviteListInfo;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesRuleListInfo;
import net.vellarex.commonchamber.bean.ChamberJoinStatus;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.bean.ChamberLeadershipProfileInfo;
import net.vellarex.commonchamber.bean.ChamberLeadershipStyleInfo;
import net.vellarex.commonchamber.bean.ChamberListInfo;
import net.vellarex.commonchamber.bean.ChamberListTabInfo;
import net.vellarex.commonchamber.bean.ChamberMemberInfo;
import net.vellarex.commonchamber.bean.ChamberMemberListInfo;
import net.vellarex.commonchamber.bean.ChamberOnlineInfo;
import net.vellarex.commonchamber.bean.ChamberOnlineUsersInfo;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapSearchList;
import net.vellarex.commonchamber.bean.ChamberOwnInfo;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.bean.ChamberPresidentInfo;
import net.vellarex.commonchamber.bean.ChamberProductInfo;
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo;
import net.vellarex.commonchamber.bean.ChamberSettledActivityRuleInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryHomeInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.bean.ChamberSupplyDemandInfo;
import net.vellarex.commonchamber.bean.ChamberTaskInfo;
import net.vellarex.commonchamber.bean.ChamberUserInfo;
import net.vellarex.commonchamber.bean.ChamberYSCardVentureIntroductionInfo;
import net.vellarex.commonchamber.bean.FormContentTypeInfo;
import net.vellarex.commonchamber.bean.FormTypeInfo;
import net.vellarex.commonchamber.bean.GetMemberListInfo;
import net.vellarex.commonchamber.bean.MemberPostListInfo;
import net.vellarex.commonchamber.bean.ModifyMemberInfo;
import net.vellarex.commonchamber.bean.MyFollowChamberInfo;
import net.vellarex.commonchamber.bean.NoviceTaskDetailBean;
import net.vellarex.commonchamber.bean.PendingChamberPersonInfo;
import net.vellarex.commonchamber.bean.SaveChamberInfo;
import net.vellarex.commonchamber.bean.SearchChamberInfo;
import net.vellarex.commonchamber.bean.ShareImagesBean;
import net.vellarex.commonchamber.bean.UserMemberAuditInfo;
import net.vellarex.commonchamber.request.AddRuleRequest;
import net.vellarex.commonchamber.request.ApplyChamberRequest;
import net.vellarex.commonchamber.request.ChamberPushOnlineTipsRequest;
import net.vellarex.commonchamber.request.ChamberSaveRequest;
import net.vellarex.commonchamber.request.FollowChamberRequest;
import net.vellarex.commonchamber.request.SubmitApplyForMembershipRequest;
import net.vellarex.commonchamber.request.UserMemberAuditRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商会
 */
public interface ChamberApiService {
    /**
     * 提交线索
     *
     * @return
     */
    @POST("api/ecwechat/chamber/ysh-clue/wechatAuth/clue")
    Flowable<YshResponse> addClue(@Body AddRuleRequest request);

    /**
     * 商会热门活动列表
     *
     * @param chamber 商会ckey
     * @return
     */
    @GET("api/ecwechat/api/wechat/chamber/listHotActivity")
    Flowable<YshResponse<ActivityLiveInfo>> getLiveActivityList(@Query("ckey") String chamber
            , @Query("type") String type
            , @Query("page") int page
            , @Query("pageSize") int pageSize);

    /**
     * 全部商会列表
     *
     * @param chamberName 商会名称
     * @param page        页数
     * @param pageSize    每页的总数
     * @return 商会列表
     */
    @GET("api/ecwechat/chamber/chambers/{chamberName}")
    Flowable<YshResponse<ChamberListInfo>> getChamberAllListInfo(@Path("chamberName") String chamberName,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 最新入驻商会列表
     *
     * @param chamberName 商会名称
     * @param page        页数
     * @param pageSize    每页的总数
     * @return 商会列表
     */
    @GET("api/ecwechat/chamber/chamberNew/{chamberName}")
    Flowable<YshResponse<ChamberListInfo>> getNewEnterChamberListInfo(@Path("chamberName") String chamberName,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 推荐商会列表
     */
    @GET("api/ecwechat/chamber/recommendChamber/{chamberName}")
    Flowable<YshResponse<ChamberListInfo>> getRecommendChamberListInfo(@Path("chamberName") String chamberName,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 我的商会
     *
     * @return 我的商会
     */
    @GET("api/ecwechat/chamber/auth/my-joined-chamber")
    Flowable<YshResponse<ArrayList<ChamberInfo>>> myJoinedChamber();

    /**
     * 我的商会（分页）
     *
     * @return 我的商会
     */
    @GET("api/ecwechat/wechatAuth/my-joined-chamber")
    Flowable<YshResponse<ChamberListInfo>> myJoinedChamber(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 我可通行的商会列表
     */
    @GET("api/ecwechat/api/wechatAuth/myPassableChamberList")
    Flowable<YshResponse<List<ChamberInfo>>> myPassableChamberList();

    /**
     * 获取权限商会
     * 首页的功能权限使用
     *
     * @param permissionsId 权限ID
     * @return
     */
    @GET("api/ecwechat/wechat/memberPermissions/getMemberPermissionChambers")
    Flowable<YshResponse<List<ChamberInfo>>> getChamberPermission(@Query("permissionsId") String permissionsId);

    /**
     * 申请加入商会
     *
     * @return
     */
    @POST("/api/ecwechat/wechatAuth/member-auditV2")
    Flowable<YshResponse> applyChamber(@Body ApplyChamberRequest request);

    /**
     * 获取商会公司职务列表
     *
     * @return
     */
    @GET("api/ecwechat/member/company-position-list")
    Flowable<YshResponse<ArrayList<ChamberPostInfo>>> companyPost();

    /**
     * 判断是否被冻结
     *
     * @return
     */
    @GET("api/ecwechat/member/wechatAuth/member-blackById/{id}")
    Flowable<YshResponse<Integer>> getMemberFreezeStatus(@Path("id") String id);

    /**
     * 最近使用的商会
     *
     * @return
     */
    @GET("api/ecwechat/wechat/chamber/getRecentlysed")
    Flowable<YshResponse<ChamberRecentlyUsedInfo>> getRecentlyUsedChamber();

    /**
     * 获取商会code
     *
     * @return
     */
    @GET("api/ecwechat//app/ysh-app-secretariat-permissions/get-chamber-code")
    Flowable<YshResponse<ChamberCodeInfo>> getChamberCode(@Query("ckey") String ckey, @Query("type") String type);


    /**
     * 添加我的最近使用的商会
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/ecwechat/api/wechat/addRecentlysed")
    Flowable<YshResponse> postRecentlyUsedChamber(@Field("chamberId") String id);

    /**
     * 商会待入驻人员
     *
     * @return
     */
    @GET("api/ecwechat/wechat/chamber/pendingChamberPerson/{ckey}")
    Flowable<YshResponse<List<PendingChamberPersonInfo>>> getPendingChamberPerson(@Path("ckey") String ckey);

    /**
     * 置顶商会
     *
     * @return
     */
    @GET("api/ecwechat/api/wechat/topChamberNameV1")
    Flowable<YshResponse<ChamberInfo>> getHomeTopChamber();


    /**
     * 置顶入口
     *
     * @return
     */

    @FormUrlEncoded
    @POST("api/ecwechat/api/wechat/topEntranceChamberHome")
    Flowable<YshResponse> topEntranceChamberHome(@Field("chamberId") String chamberId);

    /**
     * 我加入但未关注的商会
     *
     * @return 我的商会
     */
    @GET("api/ecwechat/followChamber/joinedButNotFollowed")
    Flowable<YshResponse<ArrayList<ChamberInfo>>> myJoinedNotFollowedChamber();

    /**
     * 关注商会
     *
     * @return
     */
    @POST("api/ecwechat/followChamber/followChamber/{ckey}")
    Flowable<YshResponse> postFollowChamber(@Path("ckey") String ckey);

    /**
     * 取消关注商会
     *
     * @return
     */
    @POST("api/ecwechat/followChamber/unfollowChamber/{ckey}")
    Flowable<YshResponse> postUnfollowChamber(@Path("ckey") String ckey);

    /**
     * 关闭我的加入商会中，未关注的跟随商会名称及显示
     *
     * @return
     */
    @POST("api/ecwechat/api/wechatAuth/followChamber/turnOffTheFollowingMessageDisplay/{ckey}")
    Flowable<YshResponse> removeMyJoinedNotFollowedChamber(@Path("ckey") String ckey);

    /**
     * 是否引导关注商会
     *
     * @return
     */
    @GET("api/ecwechat/api/wechatAuth/followChamber/guideFollowChamber")
    Flowable<YshResponse<Boolean>> guideFollowChamber();

    /**
     * 关闭引导关注商会
     *
     * @return
     */
    @POST("api/ecwechat/api/wechatAuth/followChamber/unGuideFollowChamber")
    Flowable<YshResponse> unGuideFollowChamber();

    /**
     * 我的关注的商会
     *
     * @return
     */
    @GET("api/ecwechat/api/wechatAuth/followChamber/myFollowChamber")
    Flowable<YshResponse<MyFollowChamberInfo>> myFollowChamber(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 关注商会-取消关注
     *
     * @return
     */
    @POST("api/ecwechat/api/wechatAuth/followChamber/unfollowChamber/{ckey}")
    Flowable<YshResponse> unFollowChamber(@Path("ckey") String ckey);

    /**
     * Sends the follow as a FollowChamberRequest body serialized by the configured converter,
     * whereas postFollowChamber and unFollowChamber carry only the ckey in the URL path. The raw
     * YshResponse has no type argument, so callers get no typed payload and can only read the
     * response's own fields. The path has no leading slash, so it is appended to the base URL's
     * path rather than to the host root.
     */
    @POST("api/ecwechat/api/wechatAuth/followChamber/follow-chamber-v2")
    Flowable<YshResponse> followChamber(@Body FollowChamberRequest request);

    /**
     * 商会在线人数
     *
     * @return 商会在线人数
     */
    @GET("api/ecwechat/wechatAuth/{ckey}/member-online-num")
    Flowable<YshResponse<ChamberOnlineUsersInfo>> getChamberOnlineUsers(@Path("ckey") String ckey);

    /**
     * 商会首页版本
     *
     * @return 商会首页版本
     */
    @GET("api/ecwechat/chamber-home-version/current")
    Flowable<YshResponse<ChamberHomeLayoutInfo>> getChamberHomeLayoutInfo(@Query("ckey") String ckey);

    /**
     * 已加入商会数量
     *
     * @return 已加入商会数量
     */
    @GET("api/ecwechat/chamber/joined-chamber-count")
    Flowable<YshResponse<Integer>> getJoinChamberNum(@Query("userId") String userId);

    /**
     * 商会加入状态
     */
    @GET("api/ecwechat/chamber/chamber/join/{id}")
    Flowable<YshResponse<ChamberJoinStatus>> getJoinStatus(@Path("id") String id);

    /**
     * 获取商会成员信息
     *
     * @param id 成员ID
     * @return
     */
    @GET("api/ecwechat/member/auth/{memberId}/info")
    Flowable<YshResponse<ChamberMemberInfo>> memberInfo(@Path("memberId") String id);

    /**
     * 获取商会成员公司职务列表
     *
     * @param ckey 商会code
     * @return
     */
    @GET("api/ecwechat/chamber/member-post/{ckey}")
    Flowable<YshResponse<ArrayList<ChamberPostInfo>>> memberPost(@Path("ckey") String ckey);

    /**
     * 商会成员职务下拉列表
     */
    @GET("/api/ecwechat/member-post/member-post-select-list")
    Flowable<YshResponse<ArrayList<ChamberPostInfo>>> getChamberMemberPost(@Query("ckey") String ckey);

    /**
     * 商会成员职务
     */
    @GET("/api/ecwechat/wechat/v1/member-post")
    Flowable<YshResponse<MemberPostListInfo>> getMemberPost(@Query("ckey") String ckey);

    /**
     * 修改商会成员信息
     *
     * @param request
     * @return
     */
    @PUT("api/ecwechat/member/wechatAuth/member")
    Flowable<YshResponse> modifymemberInfo(@Body ModifyMemberInfo request);

    /**
     * 会员审核
     */
    @POST("api/ecwechat/wechat/user-member-audit")
    Flowable<YshResponse<UserMemberAuditInfo>> getUserMemberAudit(@Body UserMemberAuditRequest request);

    /**
     * 获取商会成员信息(加入商会)
     *
     * @param ckey 商会ckey
     * @param id   成员ID
     * @return
     */
    @GET("api/ecwechat/member/auth/memberInfo")
    Flowable<YshResponse<ChamberMemberInfo>> getUserMemberInfo(@Query("ckey") String ckey, @Query("memberId") String id);

    /**
     * 新手任务
     *
     * @return
     */
    @GET("api/ecwechat/inviting-activities/getNoviceTaskDetail")
    Flowable<YshResponse<NoviceTaskDetailBean>> getNoviceTaskDetail(@Query("invitingActivitiesId") String id);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("api/ecwechat/wechat/get-user-info")
    Flowable<YshResponse<ChamberUserInfo>> getUserInfo();

    /**
     * 领导风采详情
     *
     * @return
     */
    @GET("api/ecwechat/api/ec/leaderStyle/getInfo/{id}")
    Flowable<YshResponse<ChamberLeadershipProfileInfo>> getLeadershipProfile(@Path("id") String id);


    /**
     * The query key is sent exactly as written, "cKey" with a capital K, which differs from the
     * "ckey" used by the other endpoints here; renaming it would change the parameter the server
     * receives. Because page and pageSize are primitive ints, both are always sent. A value of 0
     * goes out as "0", unlike the Integer parameters elsewhere in this interface, which Retrofit
     * leaves out of the URL when they are null.
     */
    @GET("api/ecwechat/api/ec/leaderStyle/list")
    Flowable<YshResponse<ChamberLeadershipStyleInfo>> getLeadershipStyleList(@Query("cKey") String cKey, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 微信获取申请详情表单,通过类型
     */
    @GET("api/ecwechat/ysh-member-form/member-type-form")
    Flowable<YshResponse<ChamberApplicationInfo>> getApplicationForm(@Query("ckey") String ckey,@Query("id") int id);

    /**
     * 查询会员申请表单内容列表
     */
    @GET("api/ecwechat/ysh-member-form/form-content-type")
    Flowable<YshResponse<FormContentTypeInfo>> getFormContentType(@Query("ckey") String ckey, @Query("type") int type);


    /**
     * Fetches the list of member form types for one chamber, identified by its ckey as a query
     * parameter. If ckey is null, Retrofit leaves the parameter out of the URL instead of sending
     * an empty value. The payload is a List of FormTypeInfo wrapped in YshResponse, so an empty
     * list and a missing payload reach the caller as different cases.
     */
    @GET("api/ecwechat/ysh-member-form/form-type-list")
    Flowable<YshResponse<List<FormTypeInfo>>> getMemberFormTypeList(@Query("ckey") String ckey);

    /**
     * 校验手机号
     */
    @GET("api/ecwechat/check-mobile")
    Flowable<YshResponse<Boolean>> checkPhoneApply(@Query("ckey") String ckey, @Query("mobile")String mobile);

    /**
     * 申请加入会员
     */
    @POST("api/ecwechat/member/auth/applyForMembership")
    Flowable<YshResponse> applyForMembership(@Body SubmitApplyForMembershipRequest request);
    /**
     * 暂存申请表单
     *
     * @return
     */
    @POST("/api/ecwechat/wechatAuth/member-audit-staging")
    Flowable<YshResponse> saveApplyChamber(@Body ApplyChamberRequest request);

    /**
     * 微信获取分享商会推送的图片
     */
    @GET("api/ecwechat/inviting-activities/getShareImages")
    Flowable<YshResponse<ShareImagesBean>> getShareImages(@Query("invitingActivitiesId") String id);

    /**
     * 商会成员分页列表
     * @return
     */
    @POST("api/ecwechat/chamber-member-page-list")
    Flowable<YshResponse<ChamberMemberListInfo>> getChamberMemberList(@Body GetMemberListInfo request);

    /**
     * 商会统计数
     * @return
     */
    @GET("api/ecwechat/chamber/chamberNums")
    Flowable<YshResponse<Integer>> getChamberNumbs();


    /**
     * 微信端 - 获取会员和推荐人的信息
     */
    @GET("api/ecwechat/affiliate-invitation/page/list")
    Flowable<YshResponse<AffiliateInvitationBean>> 

    getAffiliateInvitation(@Query("page") Integer page,
                           @Query("pageSize") Integer pageSize);

    /**
     * 获取节日海报二维码列表
     */
    @GET("api/ecwechat/wechat/qrcode-list")
    Flowable<YshResponse<List<ChamberHolidayPosterInfo>>> getQrCodeList();

    /**
     * 搜索商会
     */
    @GET("api/ecwechat/v1.0/chamber/_search")
    Flowable<YshResponse<SearchChamberInfo>> searchChamber(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("key") String key);

    /**
     * 是否已入驻商会
     */
    @GET("api/ecwechat/chamber/is-settled-chamber")
    Flowable<YshResponse<SaveChamberInfo>> isSettledChamber();

    /**
     * 是否已入驻商会（V2）
     */
    @GET("api/ecwechat/chamber/is-settled-chamberV2")
    Flowable<YshResponse<SaveChamberInfo>> isSettleInChamber();

    /**
     * 入驻活动规则信息
     */
    @GET("api/ecwechat/inviting-activities/settled-activity-rule-info")
    Flowable<YshResponse<ChamberSettledActivityRuleInfo>> settledActivityRuleInfo(@Query("ruleKey") String ruleKey);

    /**
     * 获取商会首页数据
     */
    @GET("api/ecwechat/chamber/chamberHome/{id}")
    Flowable<YshResponse<ChamberDetailInfo>> getChamberHomeInfo(@Path("id") String id);

    /**
     * 商会荣誉
     */
    @GET("api/ecwechat/article/chamberHonor/{ckey}")
    Flowable<YshResponse<ChamberHonnerInfo>> chamberHonor(@Path("ckey") String ckey);

    /**
     * 联系我们
     */
    @GET("api/ecwechat/article/chamber/contact")
    Flowable<YshResponse<ChamberHonnerInfo>> contactUs(@Query("ckey") String ckey);

    /**
     * 商会首页商品列表
     */
    @GET("api/ecwechat/wechat/chamber-home-goods-paged-list")
    Flowable<YshResponse<ChamberProductInfo>> getChamberProductList(@Query("ckey") String ckey,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 商会首页供需列表
     */
    @GET("api/ecwechat/v1.0/ckey/{chamberId}/home-demands")
    Flowable<YshResponse<ChamberSupplyDemandInfo>> getChamberSupplyDemandList(@Path("chamberId") String chamberId,
                                                                             @Query("page") int page,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("tarType") String tarType);

    /**
     * 云商卡横幅入口
     */
    @GET("api/ecwechat/wechat/chamberCard/banner")
    Flowable<YshResponse<ChamberBannerEntranceInfo>> getYunShangCardBanner(@Query("ckey") String ckey);

    /**
     * 云商卡创投活动介绍
     */
    @GET("api/ecwechat/ec/ysk-activity/detail/page")
    Flowable<YshResponse<ChamberYSCardVentureIntroductionInfo>> getYSCardVentureIntroduction();

    /**
     * 商会排行等级列表
     */
    @GET("api/ecwechat/chamber-rankings/rankings-grade-list")
    Flowable<YshResponse<ChamberDigitalzationRankingGradeInfo>> rankingsGradeList();

    /**
     * 商会排行得分分页
     */
    @GET("api/ecwechat/chamber-rankings-score/rankings-score-page")
    Flowable<YshResponse<ChamberDigitalRankingScoreInfo>> rankingsScorePage(@Query("gradeId") String gradeId,
                                                                           @Query("page") Integer page,
                                                                           @Query("pageSIze") Integer pageSize);

    //===============================新商会接口===============================

    /**
     * 查询商会首页模块数据
     */
    @POST("api/ecwechat/api/wechat/pull-info")
    Flowable<YshResponse<List<ChamberOnlineInfo>>> chamberHomePullInfo(@Body ChamberPushOnlineTipsRequest request);

    /**
     * 下线商会首页模块推送
     */
    @POST("api/ecwechat/api/wechat/del-info")
    Flowable<YshResponse> chamberHomeDelInfo(@Body ChamberPushOnlineTipsRequest request);

    /**
     * 推送商会首页模块内容
     */
    @POST("api/ecwechat/api/wechat/push-info")
    Flowable<YshResponse<ChamberOnlineInfo>> chamberHomePushInfo(@Body ChamberPushOnlineTipsRequest request);

    /**
     * 查询用户加入的商会列表
     */
    @GET("api/ecwechat/api/wechat/getMyJoinChamberListV1")
    Flowable<YshResponse<ChamberOwnInfo>> getChamberOwnList(@Query("page") int page,
                                                               @Query("pageSize") int pageSize,@Query("userId") String userId);
    /**
     * 保存商会
     */
    @POST("api/ecwechat/chamber/save")
    Flowable<YshResponse> chamberSave(@Body ChamberSaveRequest request);

    //联合会入会开始
    @POST("api/ecwechat/ysh-joint-venture/share")
    Flowable<YshResponse<Boolean>> jointVentureShare();


    /**
     * 关于商会列表tab
     */
    @GET("api/ecwechat/chamber/chambers/{ckey}/aboutTheChamberOfCommerce/tabs")
    Flowable<YshResponse<ChamberListTabInfo>> getAboutChamberListTabInfo(@Path("ckey") String ckey);

    /**
     * 关于商会列表
     */
    @GET("api/ecwechat/article/chambers/{ckey}/contentColumns/{contentColumnId}")
    Flowable<YshResponse<AboutChamberContentInfo>> contentColumns(
            @Path("ckey") String ckey,
            @Path("contentColumnId") String contentColumnId);

    /**
     * 联合会发起邀约商会
     */
    @GET("api/ecwechat/ysh-joint-venture/invite-list")
    Flowable<YshResponse<ChamberInviteListInfo>> inviteList(@Query("keyword") String keyword,
                                                       @Query("page") Integer page,
                                                       @Query("pageSize") Integer pageSize);


    /**
     * 联合会邀约入会总览
     */
    @GET("api/ecwechat/ysh-joint-venture/invite-join-overview")
    Flowable<YshResponse<ChamberInviteJoinOverviewInfo>> inviteJoinOverview();

    /**
     * 联合会受邀商会
     */
    @GET("api/ecwechat/ysh-joint-venture/join-list")
    Flowable<YshResponse<ChamberInviteListInfo>> joinList(@Query("keyword") String keyword,
                                                       @Query("page") Integer page,
                                                       @Query("pageSize") Integer pageSize);

    /**
     * 联合会入会首页
     */
    @GET("api/ecwechat/ysh-joint-venture/info")
    Flowable<YshResponse<ChamberJointVentureInfo>> jointVentureInfo();

    //联合会入会结束

    /**
     * 获取邀请流程--描述、海报图片
     */
    @GET("api/ecwechat/inviting-activities/info")
    Flowable<YshResponse<ChamberInvitingActivitiesInfo>> invitingActivitiesInfo();

    /**
     * 获取邀请流程列表
     */
    @GET("api/ecwechat/inviting-activities/rule-list")
    Flowable<YshResponse<List<ChamberInvitingActivitiesRuleListInfo>>> invitingActivitiesRuleList();


    /**
     * 邀请流程任务信息
     */
    @GET("api/ecwechat/ysh-joint-venture/task-info")
    Flowable<YshResponse<ChamberTaskInfo>> chamberTaskInfo(@Query("ckey") String ckey,
                                                           @Query("invitingActivitiesId") String invitingActivitiesId);

    /**
     * 组织地图默认数据
     */
    @GET("api/ecwechat/find-org/v1/default")
    Flowable<YshResponse<List<ChamberOrganizationMapInfo>>> getOrganizationMapList();

    /**
     * v2版-地图渲染数据
     */
    @GET("api/ecwechat/find-org/v2/default")
    Flowable<YshResponse<List<ChamberOrganizationMapInfo>>> getOrganizationMapList(@Query("latitude") double latitude,
                                                                                        @Query("longitude") double longitude,
                                                                                        @Query("type") String type);

    /**
     * 组织搜索
     */
    @GET("api/ecwechat/find-org/v1/search")
    Flowable<YshResponse<ChamberOrganizationMapSearchList>> getOrganizationMapSearchList(@Query("content") String ckey
            , @Query("page") int page
            , @Query("pageSize") int pageSize);

    /**
     * 组织详情
     */
    @GET("api/ecwechat/find-org/v1/detail")
    Flowable<YshResponse<List<ChamberPresidentInfo>>> getChamberPresidentList(@Query("ckey") String ckey);

    /**
     * 组织 跑男 活动列表
     */
    @GET("api/ecwechat/inviting-activities/runner/information")
    Flowable<YshResponse<List<String>>> getRunnerInformation();


    /**
     * 发现 获取推荐的组织目录列表
     */
    @GET("api/ecwechat/wechat/chamber/recommendedDiscovery")
    Flowable<YshResponse<List<String>>> recommendedOrganizationDirectory();

    /**
     * 发现 获取发现首页社会组织目录
     */
    @GET("api/ecwechat/wechat/chamber/pendingChamberHome/{ckey}")
    Flowable<YshResponse<ChamberSocialOrganizationDirectoryHomeInfo>> getSocialOrganizationDirectoryHome(@Path("ckey") String ckey);

    /**
     * 发现 查询社会组织目录
     */
    @GET("api/ecwechat/wechat/chamber/getSocialOrganizationsList")
    Flowable<YshResponse<ChamberSocialOrganizationDirectoryInfo>> getSocialOrganizationDirectoryList(@Query("chamberName") String chamberName,
                                                                                                    @Query("typeOfData") Integer typeOfData,
                                                                                                    @Query("settledStatus") Integer settledStatus,
                                                                                                    @Query("province") Integer province,
                                                                                                    @Query("citys")List<String> citys,
                                                                                                    @Query("page") int page,
                                                                                                    @Query("pageSize") int pageSize);

    /**
     * 查询社会组织目录列表
     */
    @GET("api/ecwechat/social-organization")
    Flowable<YshResponse<ChamberSocialOrganizationDirectoryInfo>> getChamberList(@Query("page") int page,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 搜索社会组织
     */
    @GET("api/ecwechat/social-organization/search")
    Flowable<YshResponse<ChamberSocialOrganizationDirectoryInfo>> getSearchChamberList(@Query("keyword") String keyword,
                                                                                       @Query("page") int page,
                                                                                       @Query("pageSize") int pageSize);


    /**
     * 我加入的社群列表
     */
    @GET("api/ecwechat/api/wechat/socialOrgJoinList")
    Flowable<YshResponse<ChamberSocialOrganizationMyJoinListInfo>> getSocialOrgJoinListList(@Query("userId") String userId,
                                                                                            @Query("page") int page,
                                                                                            @Query("pageSize") int pageSize);
    /**
     * 搜索社会组织人员
     */
    @GET("api/ecwechat/social-organization/personnel/search")
    Flowable<YshResponse<ChamberSocialOrganizationDirectoryInfo>> getSocialOrgPersonnelSearch(@Query("keyword") String keyword,
                                                                                           @Query("page") int page,
                                                                                           @Query("pageSize") int pageSize);
    /**
     * 我加入的社群列表(已审核)
     */
    @GET("api/ecwechat/api/wechat/socialOrgJoinListAudited")
    Flowable<YshResponse<ChamberSocialOrganizationMyJoinListInfo>> getSocialOrgJoinListAuditedList(@Query("userId") String userId,
                                                                                                   @Query("page") int page,
                                                                                                   @Query("pageSize") int pageSize);


    /**
     * 获取协议详情
     */
    @GET("api/ecwechat/chamber/agreement")
    Flowable<YshResponse<AgreementListInfo>> getAgreementDetails(@Query("agreementId") String agreementId);

    /**
     * 获取协议列表
     */
    @GET("api/ecwechat/chamber/agreement-list")
    Flowable<YshResponse<List<AgreementListInfo>>> getAgreementList();

}
