/*
 * Declares the HTTP endpoints that a chamber's workbench screens use for reading and changing data
 * on the server, as a Retrofit service interface with no logic of its own. The calls cover several
 * areas: dashboard and member analytics over a date range, member-join audits, activity lists,
 * sign-ins, scan users, registration audits and invitations, photo albums, secretariat permission
 * checks, blue book records, and company profile pages keyed by a tycId. Each method returns a
 * Flowable wrapping a YshResponse, so callers subscribe to it and then read the typed payload, or
 * only the response status where the type argument is left off. Most calls scope their data to one
 * chamber through a ckey query or path value. The interface keeps no state, and nothing in it
 * forces the calls to be made in any order.
 */
package net.vellarex.club.commonworkbench.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalInviteInfo;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalUserInfo;
import net.vellarex.club.commonworkbench.bean.MemberNumInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchChamberPublishOverview;
import net.vellarex.club.commonworkbench.bean.WorkBenchCompanyBusinessPageListInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchCompanyBusinessPercentageInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchDashBoardOverviewCommonListInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchScanUserListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityAuditApplyInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchAppSecretariatPermissionsInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchBlueBookFileInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberAuditTimeInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberMemberOverviewInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCheckChamberScoreInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyBusinessInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyCoreyInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyDiffclutyInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyFinancingInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyInvestmentInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyNewsInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyProductInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyTenderingBiddingInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchGenerateUrlInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchInviteInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchJoinAudiInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchMemberCompanyIndustryDistributionInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchPermissionInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchPicInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignCountInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchSrdPolicyInfo;
import net.vellarex.club.commonworkbench.request.ActivityAuditApplyListRequest;
import net.vellarex.club.commonworkbench.request.AuditRequest;
import net.vellarex.club.commonworkbench.request.CompanyOperationalEditRequest;
import net.vellarex.club.commonworkbench.request.WorkBenchDelScanUesrRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchAddPrincipalRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchAddScanUesrRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchBlueBookAddRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchCompanySrdPolicyRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchEditScanUesrRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchGenerateUrlRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WorkbenchService {

    /**
     * 获取商协会DashBoard浏览量，访问量，二维码的扫描量，连接的点击量，二维码扫描量(共用）
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/album-overview")
    Flowable<YshResponse<WorkBenchDashBoardOverviewCommonListInfo>> dashBoardAlbumOverview(@Query("ckey") String ckey,
                                                                                           @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 获取商协会DashBoard浏览量，访问量，二维码的扫描量，连接的点击量，二维码扫描量(共用）
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/article-overview")
    Flowable<YshResponse<WorkBenchDashBoardOverviewCommonListInfo>> dashBoardArticleOverview(@Query("ckey") String ckey,
                                                                                             @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 获取商协会DashBoard注册量，活跃量
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/member-active-overview")
    Flowable<YshResponse<WorkBenchDashBoardOverviewCommonListInfo>> dashBoardMemberActiveOverview(@Query("ckey") String ckey,

                                                                                                  @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 获取商协会DashBoard报名量，审核通过量，参会量
     *
     * @param ckey
     * @param fromDate
     * @param toDate
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/activity-overview")
    Flowable<YshResponse<WorkBenchDashBoardOverviewCommonListInfo>> dashBoardActivityOverview(@Query("ckey") String ckey,
                                                                                              @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    /**
     * 获取商协会DashBoard转发量，保存的人数
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/festival-poster-overview")
    Flowable<YshResponse<WorkBenchDashBoardOverviewCommonListInfo>> dashBoardFestivalPosterOverview(@Query("ckey") String ckey,
                                                                                                    @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 获取商协会DashBoard 转发量，点赞量
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/member-dynamic-overview")
    Flowable<YshResponse<WorkBenchDashBoardOverviewCommonListInfo>> dashBoardDynamicOverview(@Query("ckey") String ckey,
                                                                                             @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 获取商协会DashBoard需求总量，感兴趣量
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/member-demand-overview")
    Flowable<YshResponse<WorkBenchDashBoardOverviewCommonListInfo>> dashBoardDemandOverview(@Query("ckey") String ckey,
                                                                                            @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 获取商协会DashBoard 发布重要信息的累计次数，发布活动的累计量，发布文章新闻的累计量，发布会员简介的累计数量
     *
     * @param ckey
     * @param fromDate
     * @param toDate
     * @return
     */
    @GET("api/ecwechat/business-overview/api/mf/dashboard/chamber-information-publish-overview")
    Flowable<YshResponse<WorkBenchChamberPublishOverview>> dashBoardChamberPublishOverview(@Query("ckey") String ckey,
                                                                                           @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    /**
     * 获取商协会分析页面--会员概览
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/member-company/api/mf/dashboard/member-overview")
    Flowable<YshResponse<WorkbenchChamberMemberOverviewInfo>> chamberMemberOverview(@Query("ckey") String ckey,
                                                                                    @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 获取商协会分析页面--会员企业行业分布（产品行业和智能制造）
     *
     * @param ckey
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/ecwechat/member-company/api/mf/dashboard/member-company-industry-distribution")
    Flowable<YshResponse<WorkbenchMemberCompanyIndustryDistributionInfo>> memberCompanyIndustryDistribution(@Query("ckey") String ckey,
                                                                                                            @Query("fromDate") String startTime, @Query("toDate") String endTime);

    /**
     * 审核会员页面
     *
     * @param ckey
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/ecwechat/api/new-member-audit/auth/list")
    Flowable<YshResponse<WorkbenchJoinAudiInfo>> authList(@Query("ckey") String ckey, @Query("page") Integer page,
                                                          @Query("pageSize") Integer pageSize);

    /**
     * 审核会员详情页面
     *
     * @param ckey
     * @param memberAuditId
     * @return
     */
    @GET("api/ecwechat/api/new-member-audit/audit-details/{ckey}/{memberAuditId}")
    Flowable<YshResponse<WorkbenchFormInfo>> getWorkbenchChamberForm(@Path("ckey") String ckey,
                                                                     @Path("memberAuditId") String memberAuditId);

    /**
     * 审核详情必填选项审核通过接口
     *
     * @param auditRequest
     * @return
     */
    @POST("api/ecwechat/api/new-member-audit/audit-pass")
    Flowable<YshResponse> memberAuditPass(@Body AuditRequest auditRequest);

    /**
     * 审核详情中选的拒绝必填选项的拒绝接口
     *
     * @param auditRequest
     * @return
     */
    @POST("api/ecwechat/api/new-member-audit/audit-reject")
    Flowable<YshResponse> memberAuditReject(@Body AuditRequest auditRequest);


    /**
     * 通过ckey查找该商协会是否拥有审核时间
     *
     * @param ckey
     * @return
     */
    @GET("api/ecwechat/chamber/chamber-audit-time")
    Flowable<YshResponse<WorkbenchChamberAuditTimeInfo>> getChamberAuditTime(@Query("ckey") String ckey);

    // 工作台活动列表
    @GET("api/ecwechat/api/AppWorKActivity/list")
    Flowable<YshResponse<PageDataListInfo<WorkbenchActivityListInfo>>> getAppWorkActivityList(
            @Query("ckey") String ckey,
            @Query("name") String name,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 获取当前商协会所有的相册
     *
     * @param ckey
     * @param name
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/ecwechat/app/album/work/list")
    Flowable<YshResponse<WorkbenchPicInfo>> workbenchPicList(@Query("ckey") String ckey, @Query("name") String name,
                                                             @Query("page") Integer page, @Query("pageSize") Integer pageSize);


    /**
     * 活动签到列表
     *
     * @param key       当前活动Id
     * @param pageNum   页码
     * @param name      搜索关键词
     * @param pageSize  每页显示条数
     * @param checkedIn 签到类型
     * @return
     */
    @GET("api/ecwechat/new-activity-sign/sign/list")
    Flowable<YshResponse<PageDataListInfo<WorkbenchSignInfo>>> getSignList(@Query("keyWord") String name, @Query("activityId") String key,
                                                                           @Query("page") int pageNum,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("type") int checkedIn);

    /**
     * 获取二维码图片
     *
     * @param generateUrlRequest
     * @return
     */
    @POST("api/ecwechat/company-fill-link/generate-url")
    Flowable<YshResponse<WorkbenchGenerateUrlInfo>> generateUrl(@Body WorkbenchGenerateUrlRequest generateUrlRequest);

    /**
     * 商会工作台 权限验证
     *
     * @param ckey
     * @return
     */
    @GET("api/ecwechat/app/ysh-app-secretariat-permissions/permission-move-data")
    Flowable<YshResponse<List<WorkbenchPermissionInfo>>> checkChamberWorkbenchPermission(@Query("ckey") String ckey);

    /**
     * 商会权限范围查看
     *
     * @param ckey
     * @return
     */
    @GET("api/ecwechat/app/ysh-app-secretariat-permissions/permission-move-data")
    Flowable<YshResponse<List<WorkbenchAppSecretariatPermissionsInfo>>> appSecretariatPermissions(@Query("ckey") String ckey);


    /**
     * 获取当前商协会所在用户是否为当前商会会员
     *
     * @return
     */
    @GET("api/ecwechat/is-join-chamber")
    Flowable<YshResponse<Boolean>> isJoinChamber();

    /**
     * 分页查询当前活动扫码人员列表
     *
     * @param activityId 活动Id
     * @param pageNum    第几页
     * @param pageSize   获取多少条数据
     * @return
     */
    @GET("api/ecwechat/new-activity/scan-user-list")
    Flowable<YshResponse<PageDataListInfo<WorkBenchScanUserListInfo>>> getScanUserList(@Query("activityId") String activityId,
                                                                                       @Query("pageNum") Integer pageNum,
                                                                                       @Query("pageSize") Integer pageSize);

    /**
     * 添加获取扫码数据
     *
     * @param request
     * @return
     */
    @POST("api/ecwechat/new-activity/add-scan-user")
    Flowable<YshResponse<Boolean>> addScanUser(@Body WorkbenchAddScanUesrRequest request);

    /**
     * 删除获取扫码数据
     *
     * @param request
     * @return
     */
    @HTTP(path = "api/ecwechat/new-activity/del-scan-user", method = "DELETE", hasBody = true)
    Flowable<YshResponse> delScanUser(@Body WorkBenchDelScanUesrRequest request);

    /**
     * 编辑获取扫码数据
     *
     * @param request
     * @return
     */
    @POST("api/ecwechat/new-activity/edit-scan-user")
    Flowable<YshResponse<Boolean>> editScanUser(@Body WorkbenchEditScanUesrRequest request);

    /**
     * 活动待审核
     *
     * @param request
     * @return
     */
    @POST("api/ecwechat/new-activity-audit/apply/list")
    Flowable<YshResponse<PageDataListInfo<WorkbenchActivityAuditApplyInfo>>> activityAuditApplyList(@Body ActivityAuditApplyListRequest request);

    /**
     * 活动报名审核
     *
     * @param status     审核状态
     * @param id         活动的报名Id
     * @param activityId 活动Id
     * @param reason     审核原因
     * @return
     */
    @FormUrlEncoded
    @PUT("api/ecwechat/new-activity-audit/apply/{status}/{id}/{activityId}")
    Flowable<YshResponse> activityAudit(@Path("status") String status, @Path("id") String id, @Path("activityId") String activityId,
                                        @Field("reason") String reason);

    /**
     * 获取当前活动的签到人数
     *
     * @param key
     * @return
     */
    @GET("api/ecwechat/new-activity-sign/sign/total")
    Flowable<YshResponse<WorkbenchSignCountInfo>> getSignCountInfo(@Query("activityId") String key);

    /**
     * Returns a Boolean for the chamber named by ckey. isJoinChamber, by contrast, sends no
     * parameters and so works without naming a chamber. If ckey is null, the query parameter is
     * omitted entirely instead of being sent empty, and the request goes out with no chamber
     * scope. The result comes back inside YshResponse, so callers should check the response status
     * before they unbox the Boolean, because the data field may be absent when the call fails.
     */
    @GET("api/ecwechat/is-chamber-member")
    Flowable<YshResponse<Boolean>> isChambeMember(@Query("ckey") String ckey);

    /**
     * 工作台调用接口验证返回权限
     *
     * @param ckey 商会Key
     * @return
     */
    @GET("api/ecwechat/app/ysh-app-secretariat-permissions/check-permission")
    Flowable<YshResponse> checkWorkbenchPermission(@Query("ckey") String ckey);

    /**
     * 获取总共有多少会员
     *
     * @return
     */
    @GET("api/ecwechat/member/member/total")
    Flowable<YshResponse<MemberNumInfo>> getTotalMember(@Query("ckey") String ckey);

    /**
     * 获取商协会的主要负责人
     *
     * @return
     */
    @GET("api/ecwechat/wechat/ysh-activity-inviting-client/page")
    Flowable<YshResponse<ActivityPrincipalUserInfo>> getPrincipalUserList(@Query("activityId") String activityId,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取商协会的邀请函
     *
     * @return
     */
    @GET("api/ecwechat/wechat/ysh-activity-inviting-client/inviting-info")
    Flowable<YshResponse<WorkbenchInviteInfo>> getInvitingInfo(@Query("activityId") String activityId,
                                                               @Query("invitingId") String invitingId);

    /**
     * 获取商协会的邀请函的用户列表
     *
     * @return
     */
    @GET("api/ecwechat/wechat/ysh-activity-inviting-client/inviting-apply-page")
    Flowable<YshResponse<ActivityPrincipalInviteInfo>> getInviteUserDetailsList(@Query("activityId") String activityId,
                                                                                 @Query("auditStatus") int status,
                                                                                 @Query("invitingId") String invitingId,
                                                                                 @Query("page") int page,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取商协会的邀请函的用户列表操作
     *
     * @return
     */
    @GET("api/ecwechat/wechat/ysh-activity-inviting-client/apply-page")
    Flowable<YshResponse<ActivityPrincipalInviteInfo>> getInviteUserList(@Query("activityId") String activityId,
                                                                         @Query("auditStatus") int status,
                                                                         @Query("page") int page,
                                                                         @Query("pageSize") int pageSize);

    /**
     * 添加主要负责人
     *
     * @return
     */
    @POST("api/ecwechat/wechat/ysh-activity-inviting-client/add")
    Flowable<YshResponse<Boolean>> addPrincipalUser(@Body WorkbenchAddPrincipalRequest request);

    /**
     * 删除主要负责人
     *
     * @return
     */
    @POST("api/ecwechat/wechat/ysh-activity-inviting-client/del")
    Flowable<YshResponse<Boolean>> deletePrincipalUser(@Body WorkbenchAddPrincipalRequest request);

    /**
     * 编辑主要负责人
     *
     * @return
     */
    @POST("api/ecwechat/wechat/ysh-activity-inviting-client/edit")
    Flowable<YshResponse<Boolean>> editPrincipalUser(@Body WorkbenchAddPrincipalRequest request);

    /**
     * 获取商协会推送的蓝皮书文件的地址
     *
     * @return
     */
    @GET("api/ecwechat/app/ysh-user-blue-book/get-blue-book-file")
    Flowable<YshResponse<WorkbenchBlueBookFileInfo>> getBlueBookFile();

    /**
     * 添加用户蓝皮书记录
     *
     * @return
     */
    @POST("api/ecwechat/app/ysh-user-blue-book/add")
    Flowable<YshResponse<Boolean>> userBlueBookAdd(@Body WorkbenchBlueBookAddRequest request);

    /**
     * 检测用户是否使用蓝皮书
     *
     * @return
     */
    @GET("api/ecwechat/app/ysh-user-blue-book/check-use-blue-book")
    Flowable<YshResponse<Boolean>> checkUseBlueBook(@Query("ckey") String ckey,
                                                    @Query("phone") String phone);

    /**
     * 工作台获取商会列表
     *
     * @return
     */
    @GET("api/ecwechat/app/ysh-app-secretariat-permissions/chamber-list")
    Flowable<YshResponse<List<WorkbenchChamberInfo>>> getChamberWorkbenchList();

    /**
     * 工作台检测权限
     *
     * @return
     */
    @GET("api/ecwechat/app/ysh-app-secretariat-permissions/check-work-permission")
    Flowable<YshResponse> checkWorkPermission(@Query("ckey") String ckey);


    /**
     * 检测商会积分
     *
     * @return
     */
    @GET("api/ecwechat/chamber-rankings-score/check-chamber-score")
    Flowable<YshResponse<WorkbenchCheckChamberScoreInfo>> checkChamberScore(@Query("ckey") String ckey);

    /**
     * 商会企业名称列表
     *
     * @param ckey        商会Key
     * @param companyName 企业名称
     * @return
     */
    @GET("api/ecwechat/ysh-chamber-trade/company-list")
    Flowable<YshResponse<List<String>>> getCompanyList(@Query("ckey") String ckey,
                                                       @Query("companyName") String companyName);

    /**
     * 商会行业名称列表
     *
     * @param ckey      商会Key
     * @param tradeName 行业名称
     * @return
     */
    @GET("api/ecwechat/ysh-chamber-trade/trade-list")
    Flowable<YshResponse<List<String>>> getTradeList(@Query("ckey") String ckey,
                                                     @Query("tradeName") String tradeName);

    /**
     * Returns one page of company business rows for a chamber, wrapped in PageDataListInfo.
     * companyName and tradeName are sent under the same query keys that getCompanyList and
     * getTradeList use for their name lookups. Either filter can be passed as null, and it is then
     * dropped from the URL rather than sent as an empty string. Because page and pageSize are
     * Integer, they are also dropped when null. For example, page 2 with pageSize 20 adds
     * page=2&pageSize=20 to the query, and a null page adds nothing for that key.
     */
    @GET("api/ecwechat/ysh-company-business/page")
    Flowable<YshResponse<PageDataListInfo<WorkBenchCompanyBusinessPageListInfo>>> companyBusinessPage(@Query("ckey") String ckey,
                                                                                                      @Query("companyName") String companyName,
                                                                                                      @Query("tradeName") String tradeName,
                                                                                                      @Query("page") Integer page,
                                                                                                      @Query("pageSize") Integer pageSize);

    /**
     * Takes only the chamber key, with no paging, no date range, and no company or trade filter,
     * so it reads one summary object for the chamber as a whole. In that respect it differs from
     * companyBusinessPage, which lists rows one page at a time. A null ckey sends the request with
     * no query string at all.
     */
    @GET("api/ecwechat/ysh-company-business/percentage")
    Flowable<YshResponse<WorkBenchCompanyBusinessPercentageInfo>> companyBusinessPercentage(@Query("ckey") String ckey);

    /**
     * 企业画像详情
     *
     * @param ckey 商会Key
     * @return
     */
    @GET("api/ecwechat/ysh-company-business/detail")
    Flowable<YshResponse<WorkbenchCompanyBusinessInfo>> companyBusinessDetail(@Query("ckey") String ckey,
                                                                              @Query("tycId") String tycId);

    /**
     * 企业画像系数设置
     *
     * @return
     */
    @POST("api/ecwechat/ysh-company-business/srd-policy")
    Flowable<YshResponse<WorkbenchSrdPolicyInfo>> companySrdPolicy(@Body WorkbenchCompanySrdPolicyRequest workbenchCompanySrdPolicyRequest);

    /**
     * 新闻舆情
     *
     * @param ckey 商会的Key
     * @param page 页数
     * @return
     */
    @GET("api/ecwechat/ysh-company-news-opinion/page")
    Flowable<YshResponse<WorkbenchCompanyNewsInfo>> companyNewsList(@Query("ckey") String ckey,
                                                                    @Query("tycId") String tycId,
                                                                    @Query("page") Integer page,
                                                                    @Query("pageSize") Integer pageSize);

    /**
     * 经营状况
     *
     * @param ckey     商会的Key
     * @param page     页数
     * @param pageSize 每页条数
     * @return
     */
    @GET("api/ecwechat/ysh-company-operational/page")
    Flowable<YshResponse<WorkbenchCompanyDiffclutyInfo>> companyDiffclutyList(@Query("ckey") String ckey,
                                                                              @Query("tycId") String tycId,
                                                                              @Query("page") Integer page,
                                                                              @Query("pageSize") Integer pageSize);

    /**
     * 企业经营状况修改
     *
     * @param request 修改内容
     * @return
     */
    @POST("api/ecwechat/ysh-company-operational/edit")
    Flowable<YshResponse> companyOperationalEdit(@Body CompanyOperationalEditRequest request);


    /**
     * 招投标
     *
     * @param ckey 商会的Key
     * @param page 页数
     * @return
     */
    @GET("api/ecwechat/ysh-tendering-bidding/page")
    Flowable<YshResponse<WorkbenchCompanyTenderingBiddingInfo>> companyTenderingBidding(@Query("ckey") String ckey,
                                                                                        @Query("tycId") String tycId,
                                                                                        @Query("page") Integer page,
                                                                                        @Query("pageSize") Integer pageSize);


    /**
     * 企业产品
     *
     * @param ckey 商会的Key
     * @param page 页数
     * @return
     */
    @GET("api/ecwechat/ysh-company-product/page")
    Flowable<YshResponse<WorkbenchCompanyProductInfo>> companyProduct(@Query("ckey") String ckey,
                                                                      @Query("tycId") String tycId,
                                                                      @Query("page") Integer page,
                                                                      @Query("pageSize") Integer pageSize);

    /**
     * 海外投资
     *
     * @param ckey 商会的Key
     * @param page 页数
     * @return
     */
    @GET("api/ecwechat/ysh-overseas-investment/page")
    Flowable<YshResponse<WorkbenchCompanyInvestmentInfo>> companyInvestment(@Query("ckey") String ckey,
                                                                            @Query("tycId") String tycId,
                                                                            @Query("page") Integer page,
                                                                            @Query("pageSize") Integer pageSize);

    /**
     * 核心人员
     *
     * @param ckey 商会的Key
     * @param page 页数
     * @return
     */
    @GET("api/ecwechat/ysh-company-core/page")
    Flowable<YshResponse<WorkbenchCompanyCoreyInfo>> companyCore(@Query("ckey") String ckey,
                                                                 @Query("tycId") String tycId,
                                                                 @Query("page") Integer page,
                                                                 @Query("pageSize") Integer pageSize);

    /**
     * 融资信息
     *
     * @param ckey 商会Key
     * @return
     */
    @GET("api/ecwechat/ysh-financing-routines/page")
    Flowable<YshResponse<WorkbenchCompanyFinancingInfo>> companyFinancing(@Query("ckey") String ckey,
                                                                          @Query("tycId") String tycId,
                                                                          @Query("page") Integer page,
                                                                          @Query("pageSize") Integer pageSize);

}
