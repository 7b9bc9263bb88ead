/*
 * Starts every membership-card network request through one pattern. Each method takes the request
 * object that get(key) returns for its YSCardApis key, attaches the call that YSCardApi.get()
 * builds from the caller's arguments, and starts it with getCallback over the caller's callbacks.
 * The class declares no fields of its own. Request bodies and ids are handed on to YSCardApi
 * without checks. getOrderRecordList is the only method that calls loadNext; the coupon,
 * popular-benefit and V2 order-list methods take page numbers directly from the caller.
 */
package net.vellarex.club.commonyscard.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonyscard.data.YSCardApis;
import net.vellarex.club.commonyscard.request.YSCardLevelBenefitsCouponRequest;
import net.vellarex.club.commonyscard.request.YSCardPaySuccessRequest;
import net.vellarex.club.commonyscard.request.YSCardPaySuccessRequestV2;
import net.vellarex.club.commonyscard.request.YSCardUpgradeRequest;
import net.vellarex.club.commonyscard.utils.YSCardApi;

/**
 * The callbacks varargs may be empty, because each method passes the array straight to
 * getCallback. In getOrderRecordList, Java evaluates get(key).loadNext(loadNext) before the
 * arguments of api(...), so page() and pageSize() are read only after loadNext has been called.
 * They are read by calling get(key) again rather than from a saved reference.
 * getOrderRecordListV2, getCouponList and getPopularBenefitsList leave paging to the caller, who
 * must track and pass the page number, and for the V2 list the page size too.
 */
public class YSCardPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 获取会员卡等级列表
     *
     * @param callbacks
     */
    public void getYSCardList(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_YSCard_List)
                .api(YSCardApi.get().yscardList())
                .start(getCallback(callbacks));
    }


    /**
     * 购买会员卡
     *
     * @param callbacks
     */
    public void buyYSCard(YSCardPaySuccessRequest request, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Buy_YSCard)
                .api(YSCardApi.get().buyYSCard(request))
                .start(getCallback(callbacks));
    }


    /**
     * 领取免费会员卡
     *
     * @param callbacks
     */
    public void buyYSCardFree(YSCardPaySuccessRequest request, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Buy_YSCard_Free)
                .api(YSCardApi.get().buyYSCardFree(request))
                .start(getCallback(callbacks));
    }


    /**
     * 获取会员所有权益
     *
     * @param callbacks
     */
    public void getAllBenefit(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_All_Benefit)
                .api(YSCardApi.get().getAllBenefit())
                .start(getCallback(callbacks));
    }

    /**
     * 获取订单详情
     *
     * @param orderId
     * @param callbacks
     */
    public void getOrderDetail(String orderId, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Order_Detail)
                .api(YSCardApi.get().orderDetail(orderId))
                .start(getCallback(callbacks));
    }

    /**
     * 我的会员卡详情
     *
     * @param callbacks
     */
    public void getUserYSCardDetail(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_User_YSCard_Detail)
                .api(YSCardApi.get().getUserYSCardDetail())
                .start(getCallback(callbacks));
    }

    /**
     * 订单列表
     *
     * @param callbacks
     */
    public void getOrderRecordList(boolean loadNext, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Order_Record_List)
                .loadNext(loadNext).api(YSCardApi.get().getOrderRecordList(
                        get(YSCardApis.Get_Order_Record_List).page()
                        , get(YSCardApis.Get_Order_Record_List).pageSize()))
                .start(getCallback(callbacks));
    }

    /**
     * 获取优惠券列表
     *
     * @param id
     * @param callbacks
     */
    public void getCouponList(String id, int status, int page, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Coupon_List)
                .api(YSCardApi.get().getCouponList(id, status, page))
                .start(getCallback(callbacks));
    }


    /**
     * 判断是否为商会用户去会员商城接口 true 表示是  false 表示否
     *
     * @param shopId
     * @param callbacks
     */
    public void judgeChamberShop(String shopId, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Judge_Chamber_Shop)
                .api(YSCardApi.get().judgeChamberShop(shopId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取高级会员权益列表
     *
     * @param callbacks
     */
    public void getPopularBenefitsList(int grade, int page, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Popular_Benefits_List)
                .api(YSCardApi.get().getPopularBenefitsList(grade, page))
                .start(getCallback(callbacks));
    }

    /**
     * 获取用户等级权益列表-- 待领取权益
     *
     * @param cardNumber 会员卡号
     * @param callbacks
     */
    public void getLevelBenefitsList(String cardNumber, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Level_Benefits_List)
                .api(YSCardApi.get().getLevelBenefitsList(cardNumber))
                .start(getCallback(callbacks));
    }

    /**
     * 获取会员权益对比列表数据
     *
     * @param callbacks
     */
    public void getMemberBenefitsComparisonTopList(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Member_Benefits_Comparison_Top_List)
                .api(YSCardApi.get().getMemberBenefitsComparisonTopList())
                .start(getCallback(callbacks));
    }

    /**
     * 获取会员权益对比下面列表数据
     *
     * @param callbacks
     */
    public void getMemberBenefitsComparisonList(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Member_Benefits_Comparison_List)
                .api(YSCardApi.get().getMemberBenefitsComparisonList())
                .start(getCallback(callbacks));
    }

    /**
     * 领取会员权益优惠券
     *
     * @param request
     * @param callbacks
     */
    public void postLevelBenefitsCoupon(YSCardLevelBenefitsCouponRequest request, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Post_Level_Benefits_Coupon)
                .api(YSCardApi.get().postLevelBenefitsCoupon(request))
                .start(getCallback(callbacks));
    }


    /**
     * 会员权益组装数据
     *
     * @param cardNumber 会员卡号
     * @param level      大等级
     * @param callbacks
     */
    public void getLevelBenefits(String cardNumber, String level, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Level_Benefits)
                .api(YSCardApi.get().getLevelBenefits(cardNumber, level))
                .start(getCallback(callbacks));
    }

    /**
     * 根据会员卡号获取用户所持会员卡等级
     *
     * @param cardNumber 会员卡号
     * @param callbacks
     */
    public void getLevelBenefitsCardNumber(String cardNumber, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Level_Benefits_Card_Number)
                .api(YSCardApi.get().getLevelBenefitsCardNumber(cardNumber))
                .start(getCallback(callbacks));
    }

    /**
     * 获取会员卡列表
     *
     * @param callbacks
     */
    public void getUserYSCardListV2(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_User_YSCard_List_V2)
                .api(YSCardApi.get().getUserYSCardListV2())
                .start(getCallback(callbacks));
    }

    /**
     * 获取会员卡详情
     *
     * @param callbacks
     */
    public void getIntroductionDetail(String type, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Introduction_Detail)
                .api(YSCardApi.get().getIntroctionDetail(type))
                .start(getCallback(callbacks));
    }


    /**
     * 获取特权详情
     *
     * @param callbacks
     */
    public void getPrivilegedIntroctionTotal(String type, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Privileged_Introction_Total)
                .api(YSCardApi.get().getPrivilegedIntroctionTotal(type))
                .start(getCallback(callbacks));
    }


    /**
     * 计算支付金额
     *
     * @param callbacks
     */
    public void getFinalPrice(String card_id, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Final_Price)
                .api(YSCardApi.get().getFinalPrice(card_id))
                .start(getCallback(callbacks));
    }

    /**
     * 购会员卡 成成订单
     *
     * @param callbacks
     */
    public void getBuyYSCardOrderV2(YSCardPaySuccessRequestV2 request, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Buy_YSCard_Order_V2)
                .api(YSCardApi.get().getBuyYSCardOrderV2(request))
                .start(getCallback(callbacks));
    }

    /**
     * 移除未支付的购卡记录
     *
     * @param callbacks
     */
    public void removeUnPayYSCardOrderV2(String card_id, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Remove_Un_Pay_YSCard_Order_V2)
                .api(YSCardApi.get().removeUnPayYSCardOrderV2(card_id))
                .start(getCallback(callbacks));
    }

    /**
     * 获取订单创建参数
     *
     * @param callbacks
     */
    public void getOrderRecordListV2(int page,int pageSize,OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Order_Record_List_V2)
                .api(YSCardApi.get().getOrderRecordListV2(page,pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * 获取入口
     *
     * @param callbacks
     */
    public void getYSCardAgencyOverview(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_YSCard_Agency_Overview)
                .api(YSCardApi.get().getYSCardAgencyOverview())
                .start(getCallback(callbacks));
    }


    /**
     * 获取产品列表
     *
     * @param callbacks
     */
    public void getYSCardAgencyRecommendList(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_YSCard_Agency_Recommend_List)
                .api(YSCardApi.get().getYSCardAgencyRecommendList())
                .start(getCallback(callbacks));
    }

    /**
     * 获取欧分享信息
     *
     * @param callbacks
     */
    public void getYSCardShareInfo(String page_name, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_YSCard_Share_Info)
                .api(YSCardApi.get().getYSCardShareInfo(page_name))
                .start(getCallback(callbacks));
    }

    /**
     * 获取代销会员卡详情
     *
     * @param callbacks
     */
    public void getYSCardAgencyShareInfo(String page_name, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_YSCard_Agency_Share_Info)
                .api(YSCardApi.get().getYSCardAgencyShareInfo(page_name))
                .start(getCallback(callbacks));
    }


    /**
     * 获取默认身份
     *
     * @param callbacks
     */
    public void getDefaultIdentity(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Default_Identity)
                .api(YSCardApi.get().getDefaultIdentity())
                .start(getCallback(callbacks));
    }

    /**
     * 获取身份筛选菜单列表（创业入口-微应用用 根据地址筛选分享人等级)
     *
     * @param callbacks
     */
    public void getVentureEntrance(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Venture_Entrance)
                .api(YSCardApi.get().getVentureEntrance())
                .start(getCallback(callbacks));
    }

    /**
     * 获取身份筛选菜单列表（筛选高级会员身份)
     *
     * @param callbacks
     */
    public void getHighYSCard(OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_High_YSCard)
                .api(YSCardApi.get().getHighYSCard())
                .start(getCallback(callbacks));
    }


    /**
     * 老会员升级免费接口
     *
     * @param request
     * @param callbacks
     */
    public void upgradeYSCardFree(YSCardUpgradeRequest request, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Upgrade_YSCard_Free)
                .api(YSCardApi.get().upgradeYSCardFree(request))
                .start(getCallback(callbacks));
    }

    /**
     * 获取用户原会员卡信息
     *
     * @param callbacks
     */
    public void getUpgradeYSCardByOldCardCode(String old_card_code, OnNetWorkCallback... callbacks) {
        get(YSCardApis.Get_Upgrade_YSCard_By_Old_Card_Code)
                .api(YSCardApi.get().getUpgradeYSCardByOldCardCode(old_card_code))
                .start(getCallback(callbacks));
    }


    /**
     * 判断是否显示提示窗
     *
     * @param callbacks
     */
    public void checkShowTipWindow(String type,OnNetWorkCallback... callbacks) {
        get(YSCardApis.Check_Show_Tip_Window)
                .api(YSCardApi.get().checkShowTipWindow(type))
                .start(getCallback(callbacks));
    }
}
