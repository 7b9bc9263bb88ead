/*
 * Declares the Retrofit HTTP endpoints for the investment-promotion feature. Each method maps to
 * one GET or POST on a relative path, binds its arguments with @Path, @Query or @Body, and returns
 * an RxJava Flowable that emits a YshResponse wrapping the parsed payload. Several calls come in
 * pairs under two prefixes, "api/government" and "api/ecwechat": activity details, registration
 * template, registration details, submission and seating. The interface imposes no call order, so
 * reading a template or details before submitting is left to callers.
 */
package net.vellarex.club.commoninvestment.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commoninvestment.bean.BusinessCardInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionCategoryFilterInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionRegisterInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentRegionInfo;
import net.vellarex.club.commoninvestment.bean.ChamberReplaceApplyInfo;
import net.vellarex.club.commoninvestment.bean.ChamberShareInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ExchangeCardInfo;
import net.vellarex.club.commoninvestment.bean.ExchangeCardStateInfo;
import net.vellarex.club.commoninvestment.bean.InvestementActivityApplyInfo;
import net.vellarex.club.commoninvestment.bean.InviteInvesmentSeatNumberInfo;
import net.vellarex.club.commoninvestment.request.ChamberInvestmentPromotionActivitiesRequest;
import net.vellarex.club.commoninvestment.request.ExchangeCardRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Instances come from a Retrofit proxy, which InvestmentApi.get obtains through NetWorkManager.
 * The Flowable return types only work if that Retrofit instance has an RxJava call adapter
 * registered.
 */
public interface InvestmentApiService {

    /**
     * 获取招商活动列表
     */
    @GET("api/government/activities")
    Flowable<YshResponse<ChamberInvestmentPromotionActivitiesInfo>> getInvestmentPromotionActivitiesList(@Query(value = "page") int page, @Query(value = "pageSize") int pageSize);

    /**
     * 获取邀请招商活动详情
     */
    @GET("api/government/api/wechat/activities/{id}")
    Flowable<YshResponse<ChamberInvestmentPromotionActivitiesInfo.ListDTO>> getInvestmentActivityDetails(@Path("id") String Id);

    /**
     * 获取招商活动报名页面详情
     */
    @GET("api/government/api/wechatAuth/activities/{activityId}/applies/verifies")
    Flowable<YshResponse<ChamberInvestmentPromotionRegisterInfo>> getRegistrationTemplate(@Path("activityId") String activityId);

    /**
     * 获取招商活动报名登记-登记详情
     */
    @GET("api/government/api/wechatAuth/activities/{activityId}/applies")
    Flowable<YshResponse<ChamberInvestmentPromotionRegisterInfo>> appliesDetails(@Path("activityId") String activityId);

    /**
     * Uses the same path as appliesDetails but as a POST, so it submits a registration rather than
     * reading one. The body is a raw okhttp RequestBody, so the caller chooses its media type and
     * encoding. The result is a raw YshResponse with no type argument, so its payload is not
     * mapped to a bean.
     */
    @POST("api/government/api/wechatAuth/activities/{activityId}/applies")
    Flowable<YshResponse> activityApplies(@Path("activityId") String activityId, @Body RequestBody body);


    /**
     * 查询登陆用户名片信息
     */
    @GET("api/ecwechat/v1.0/card/getCardList")
    Flowable<YshResponse<List<BusinessCardInfo>>> getCardList();

    /**
     * 获取邀请招商活动详情
     */
    @GET("api/ecwechat/api/wechat/activities/{id}")
    Flowable<YshResponse<ChamberInvestmentPromotionActivitiesInfo.ListDTO>> getActivityDetails(@Path("id") String Id);

    /**
     * Counterpart of getRegistrationTemplate under the "api/ecwechat" prefix. It returns the same
     * ChamberInvestmentPromotionRegisterInfo type, so one parser can serve both variants.
     */
    @GET("api/ecwechat/api/wechatAuth/activities/{activityId}/applies/verifies")
    Flowable<YshResponse<ChamberInvestmentPromotionRegisterInfo>> getRegistrationTemplateActivity(@Path("activityId") String activityId);

    /**
     * 获取招商活动报名登记-登记详情
     */
    @GET("api/ecwechat/api/wechatAuth/activities/{activityId}/applies")
    Flowable<YshResponse<ChamberInvestmentPromotionRegisterInfo>> appliesDetailsActivity(@Path("activityId") String activityId);

    /**
     * Counterpart of activityApplies under the "api/ecwechat" prefix. Unlike that call, its
     * response is typed, so the submission result arrives parsed as InvestementActivityApplyInfo.
     */
    @POST("api/ecwechat/api/wechatAuth/activities/{activityId}/applies")
    Flowable<YshResponse<InvestementActivityApplyInfo>> activityAppliesActivity(@Path("activityId") String activityId, @Body RequestBody body);

    /**
     * This seating path under "api/ecwechat" has no inner "api/" segment, unlike the activity
     * routes above. The activityId is substituted into the last path segment.
     */
    @GET("api/ecwechat/wechatAuth/getActivitySeating/{activityId}")
    Flowable<YshResponse<InviteInvesmentSeatNumberInfo>> getChamberActivitySeating(@Path("activityId") String activityId);

    /**
     * Counterpart of getChamberActivitySeating under the "api/government" prefix. It returns the
     * same InviteInvesmentSeatNumberInfo type, so both seating calls share one result model.
     */
    @GET("api/government/wechatAuth/getActivitySeating/{activityId}")
    Flowable<YshResponse<InviteInvesmentSeatNumberInfo>> getActivitySeating(@Path("activityId") String activityId);

    /**
     * 获取招商活动名称等分享信息
     * @param activityId 活动ID
     */
    @GET("api/government/api/wechat/activityShare/activityShareQrcode")
    Flowable<YshResponse<ChamberShareInvestmentPromotionActivitiesInfo>> getShareInvestmentPromotionActivities(@Query(value = "activityId") String activityId);

    /**
     * 记录招商活动分享
     */
    @POST("api/government/api/wechat/activityShare/addActivityShare")
    Flowable<YshResponse> postShareInvestmentPromotionActivities(@Body ChamberInvestmentPromotionActivitiesRequest requestBeanData);

    /**
     * 获取招商信息分类列表
     */
    @GET("api/government/wechat/invesInfo/getGroupLabel")
    Flowable<YshResponse<List<ChamberInvestmentPromotionCategoryFilterInfo>>> getInvestmentPromotionInformationCategoryList();

    /**
     * 获取招商信息列表
     *
     * @param provinceCode 省代码
     * @param cityCode     市代码
     * @param areaCode     区代码
     * @param labelIds     标签ids，分组
     * @param page         页码
     * @param pageSize     每页数量
     */
    @GET("api/government/wechat/invesInfo/invesInfo-list")
    Flowable<YshResponse<ChamberInvestmentPromotionInfo>> getInvestmentPromotionInformationList(
        @Query(value = "provinceCode") String provinceCode,
        @Query(value = "cityCode") String cityCode,
        @Query(value = "areaCode") String areaCode,
        @Query(value = "labelIds") String labelIds,
        @Query(value = "page") int page,
        @Query(value = "pageSize") int pageSize
    );

    /**
     * 根据选中的招商信息标签获取数量
     *
     * @param labelIds     标签ids，分组
     * @param provinceCode 省代码
     * @param cityCode     市代码
     * @param areaCode     区代码
     */
    @GET("api/government/wechat/invesInfo/getSelectedLabelTotal")
    Flowable<YshResponse<Integer>> getInvestmentPromotionInformationSelectCategorySize(
        @Query(value = "labelIds") String labelIds,
        @Query(value = "provinceCode") String provinceCode,
        @Query(value = "cityCode") String cityCode,
        @Query(value = "areaCode") String areaCode
    );

    /**
     * 获取当前登录的区级可见的信息
     */
    @GET("api/government/wechat/invesInfo/getAddress")
    Flowable<YshResponse<List<ChamberInvestmentRegionInfo>>> getInvestmentPromotionInformationRegionList();

    /**
     * 获取招商信息详情
     */
    @GET("api/government/wechat/invesInfo/get-invesInfo/{id}")
    Flowable<YshResponse<ChamberInvestmentPromotionInfo.ListDTO>> getInvestmentInformationDetails(@Path("id") String id);

    /**
     * 提交代理人登记申请
     */
    @POST("api/ecwechat/api/wechatAuth/activities/{activityId}/replace-applies")
    Flowable<YshResponse<String>> submitAentApplyInfo(@Path("activityId") String activityId, @Body RequestBody body);

    /**
     * 获取代理人登记申请信息
     */
    @GET("api/ecwechat/api/wechatAuth/activities/{activityId}/replace-applies/verifies")
    Flowable<YshResponse<ChamberReplaceApplyInfo>> agentApplyInfo(@Path("activityId") String activityId);

    /**
     * 发送 我要兑换 的数据到后台
     */
    @POST("api/government/invesCollect/exchangeCard")
    Flowable<YshResponse<ExchangeCardInfo>> exchangeCard(@Body ExchangeCardRequest exchangeCardRequest);

    /**
     * 获取 我要兑换 的状态
     */
    @GET("api/government/invesCollect/getExchangeCardState")
    Flowable<YshResponse<ExchangeCardStateInfo>> getExchangeCardState(@Query(value = "targetId") String targetId, @Query(value = "type") String type);

}
