/*
 * Declares the Retrofit endpoints for membership cards, benefits, orders, agency earnings and
 * sharing. Each annotation gives a path relative to the client's base URL. Every method returns an
 * RxJava Flowable wrapping YshResponse, so no request goes out until the caller subscribes, and
 * each subscription makes its own HTTP call. @Query arguments are appended to the URL, while @Body
 * objects are serialized by the client's converter. The request classes feed the add-order,
 * upgrade and benefit-status calls.
 */
package net.vellarex.club.commonyscard.service;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonyscard.bean.IdentityInfo;
import net.vellarex.club.commonyscard.bean.YSCardAgencyOverviewInfo;
import net.vellarex.club.commonyscard.bean.YSCardAgencyRecommendInfo;
import net.vellarex.club.commonyscard.bean.YSCardAgencyShareInfo;
import net.vellarex.club.commonyscard.bean.YSCardBenefitInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardBenefitItemVO;
import net.vellarex.club.commonyscard.bean.YSCardCouponInfo;
import net.vellarex.club.commonyscard.bean.YSCardHighestInfo;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionTotalInfo;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.commonyscard.bean.YSCardListInfo;
import net.vellarex.club.commonyscard.bean.YSCardMemberBenefitsComparisonInfo;
import net.vellarex.club.commonyscard.bean.YSCardMemberBenefitsComparisonTopInfo;
import net.vellarex.club.commonyscard.bean.YSCardOrderDetailInfo;
import net.vellarex.club.commonyscard.bean.YSCardOrderListInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardOrderRecordList;
import net.vellarex.club.commonyscard.bean.YSCardPopularBenefitsInfo;
import net.vellarex.club.commonyscard.bean.YSCardShareInfo;
import net.vellarex.club.commonyscard.bean.YSCardUserDetailInfo;
import net.vellarex.club.commonyscard.bean.YSCardVentureEntranceInfo;
import net.vellarex.club.commonyscard.request.YSCardLevelBenefitsCouponRequest;
import net.vellarex.club.commonyscard.request.YSCardPaySuccessRequest;
import net.vellarex.club.commonyscard.request.YSCardPaySuccessRequestV2;
import net.vellarex.club.commonyscard.request.YSCardUpgradeRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YSCardImpl {

    /**
     * 购买 V1 易胜卡
     *
     * @param request
     * @return
     */
    @POST("api/ecwechat/ap/wechatAuth/card/add-order")
    public Flowable<YshResponse<JsonObject>> buyYSCard(@Body YSCardPaySuccessRequest request);

    /**
     * 免费购买 V1 易胜卡
     *
     * @param request
     * @return
     */
    @POST("api/ecwechat/ap/wechatAuth/card/add-order")
    public Flowable<YshResponse> buyYSCardFree(@Body YSCardPaySuccessRequest request);


    /**
     * 获取用户默认身份信息
     *
     * @return
     */
    @GET("api/ecwechat/user/default-identity")
    Flowable<YshResponse<IdentityInfo>> getDefaultIdentity();

    /**
     * 判断用户是否是商会铺
     *
     * @return
     */
    @GET("api/ecwechat/wechat/judgeChamberShop")
    public Flowable<YshResponse<Boolean>> judgeChamberShop(@Query("ckey") String ckey);

    /**
     * 获取会员卡订单描述
     *
     * @param orderId
     * @return
     */
    @GET("api/ecwechat/wechat/card/getCloudCardOrderDesc")
    public Flowable<YshResponse<YSCardOrderDetailInfo>> orderDetail(@Query("platformOrderId") String orderId);


    /**
     * 获取用户的会员卡信息
     *
     * @return
     */
    @GET("api/ecwechat/wechat/card/myCardInfo")
    public Flowable<YshResponse<YSCardUserDetailInfo>> getUserYSCardDetail();

    /**
     * 获取卡券信息
     *
     * @param cardCode
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("api/ecwechat/wechat/card/userCloudCardCouponList")
    public Flowable<YshResponse<List<YSCardCouponInfo>>> getCouponList(@Query("cardCode") String cardCode, @Query("page") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取易胜卡充值记录
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("api/ecwechat/wechat/card/getUserCloudCardOrderRecordList")
    public Flowable<YshResponse<YSCardOrderRecordList>> getOrderRecordList(@Query("page") int pageNumber, @Query("pageSize") int pageSize);
    /**
     * 旧
     *
     * 获取易胜卡列表
     *
     * @return
     */
    @GET("api/ecwechat/wechat/card/list")
    public Flowable<YshResponse<YSCardListInfo>> yscardList();


    /**
     * 新——获取易胜卡列表(新结构)
     *
     * @return
     */
    @GET("api/ecwechat/ysh-card/wechatAuth/user-card-list")
    Flowable<YshResponse<List<YSCardInfoV2>>> getUserYSCardListV2();

    /**
     * 新——获取用户最高卡信息
     *
     * @return
     */
    @GET("api/ecwechat/ysh-card/wechatAuth/get-high-card")
    Flowable<YshResponse<YSCardHighestInfo>> getHighYSCard();

    /**
     * 新——获取卡价格
     *
     * @return
     */
    @GET("api/ecwechat/ysh-card/wechatAuth/get-card-price")
    Flowable<YshResponse<YSCardInfoV2>> getFinalPrice(@Query("cardId") String cardId);

    /**
     * 购买新版易胜卡
     *
     * @param request
     * @return
     */
    @POST("api/ecwechat/ysh-card/wechatAuth/add-order")
    public Flowable<YshResponse<JsonObject>> getBuyYSCardOrderV2(@Body YSCardPaySuccessRequestV2 request);

    /**
     * 清除未支付订单
     *
     * @param orderId
     * @return
     */
    @POST("api/ecwechat/ysh-card/wechatAuth/clear-order")
    public Flowable<YshResponse<JsonObject>> removeUnPayYSCardOrderV2(@Query("orderId") String orderId);

    /**
     * 获取权益列表
     *
     * @param cardId
     * @return
     */
    @GET("api/ecwechat/wechat/card-benefit/benefit-list")
    public Flowable<YshResponse<List<YSCardBenefitInfoV2>>> getBenefitListV2(@Query("cardId") String cardId);

    /**
     * 判断是否显示弹窗
     *
     * @param cardId
     * @return
     */
    @GET("api/ecwechat/ysh-card/wechatAuth/show-tip-window")
    public Flowable<YshResponse<Integer>> checkShowTipWindow(@Query("cardId") String cardId);

    /**
     * 获取易胜卡代理收益总览
     *
     * @return
     */
    @GET("api/ecwechat/ec/ysk-agent/overview")
    Flowable<YshResponse<YSCardAgencyOverviewInfo>> getYSCardAgencyOverview();

    /**
     * 获取代理推荐列表
     *
     * @return
     */
    @GET("api/ecwechat/ec/ysk-agent/list")
    Flowable<YshResponse<List<YSCardAgencyRecommendInfo>>> getYSCardAgencyRecommendList();

    /**
     * 获取代理分享信息
     *
     * @return
     */
    @GET("api/ecwechat/ec/ysk-agent/share")
    Flowable<YshResponse<YSCardAgencyShareInfo>> getYSCardAgencyShareInfo(@Query("yskLevelId") String yskLevelId);

    /**
     * 1.权益分类列表
     *
     * @return
     */
    @GET("api/ecwechat/wechat/card/benefitlemList")
    public Flowable<YshResponse<List<YSCardBenefitItemVO>>> getAllBenefit();

    /**
     * 2.获取等级权益详情
     *
     * @param detailId
     * @param benefitId
     * @return
     */
    @GET("api/ecwechat/wechat/card-benefit/benefit-detail")
    public Flowable<YshResponse<YSCardLevelBenefitsInfo>> getLevelBenefits(@Query("detailId") String detailId, @Query("id") String benefitId);

    /**
     * 2.由易胜卡Id查询
     *
     * @param yscardId
     * @return
     */
    @GET("api/ecwechat/wechat/card-benefit/benefit-list")
    public Flowable<YshResponse<List<YSCardLevelBenefitsInfo>>> getLevelBenefitsList(@Query("cardId") String yscardId);


    /**
     * 3.1易胜卡 获取热门权益
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("api/ecwechat/card/benefitVersion/hot")
    public Flowable<YshResponse<YSCardPopularBenefitsInfo>> getPopularBenefitsList(@Query("page") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Posts a YSCardLevelBenefitsCouponRequest body to update-status and reads the reply as a
     * String payload. It sits between steps 3.1 and 4 of the numbered benefit calls without a
     * number of its own. Like getLevelBenefitsCardNumber below, it exposes the payload only as a
     * String, leaving any further parsing to the caller.
     */
    @POST("api/ecwechat/wechat/card-benefit/update-status")
    public Flowable<YshResponse<String>> postLevelBenefitsCoupon(@Body YSCardLevelBenefitsCouponRequest request);

    /**
     * 4.获取会员卡号
     *
     * @param cardId
     * @return
     */
    @GET("api/ecwechat/wechat/ysh-card/user-card/card-code")
    public Flowable<YshResponse<String>> getLevelBenefitsCardNumber(@Query("cardId") String cardId);

    /**
     * 5.获取权益迭代详情
     *
     * @param cardId
     * @return
     */
    @GET("api/ecwechat/card/benefitVersion/detail")
    public Flowable<YshResponse<YSCardIntroductionDetailInfo>> getIntroctionDetail(@Query("cardId") String cardId);

    /**
     * 6.获取权益总览
     *
     * @param cardId
     * @return
     */
    @GET("api/ecwechat/card/benefitVersion/total")
    public Flowable<YshResponse<YSCardIntroductionTotalInfo>> getPrivilegedIntroctionTotal(@Query("cardId") String cardId);

    /**
     * 7.升级卡查询
     *
     * @return
     */
    @GET("api/ecwechat/ysh-card/wechat/get-upgrade-card")
    public Flowable<YshResponse<YSCardHighestInfo>> getUpgradeYSCardByOldCardCode(@Query("cardCode") String oldCardCode);

    /**
     * 8.权益比较
     *
     * @return
     */
    @GET("api/ecwechat/card/benefitVersion/compare")
    public Flowable<YshResponse<List<YSCardMemberBenefitsComparisonInfo>>> getMemberBenefitsComparisonList();


    /**
     * 9.购卡记录
     *
     * @return
     */
    @GET("api/ecwechat/card/benefitVersion/records")
    public Flowable<YshResponse<YSCardOrderListInfoV2>> getOrderRecordListV2(@Query("page") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 10.权益比较卡列表
     *
     * @return
     */
    @GET("api/ecwechat/card/benefitVersion/cardList")
    public Flowable<YshResponse<List<YSCardMemberBenefitsComparisonTopInfo>>> getMemberBenefitsComparisonTopList();

    /**
     * 11.免费升级卡
     *
     * @return
     */
    @POST("api/ecwechat/ysh-card/wechatAuth/free-upgrade")
    public Flowable<YshResponse> upgradeYSCardFree(@Body YSCardUpgradeRequest request);

    /**
     * 12.获取专属权益入口
     *
     * @return
     */
    @GET("api/ecwechat/ec/ysk-activity/entrance")
    public Flowable<YshResponse<YSCardVentureEntranceInfo>> getVentureEntrance();

    /**
     * 13.易胜卡分享
     *
     * @return
     */
    @GET("api/ecwechat/ec/ysk-activity/share")
    public Flowable<YshResponse<YSCardShareInfo>> getYSCardShareInfo(@Query("cardId") String cardId);
}
