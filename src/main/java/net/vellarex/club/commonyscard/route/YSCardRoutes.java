/*
 * Holds the router path strings for the card module: one card provider, the activity pages and a
 * confirm-pay dialog provider. Each is a compile-time constant, so navigation code and route
 * targets refer to one shared string.
 */
package net.vellarex.club.commonyscard.route;

/**
 * The paths use two first segments: /net_vellarex_yscard/ for the provider and the two buy-record
 * pages, and /ysh_club_yscard/ for the rest. ARouter takes the first segment as the default group,
 * so these routes fall into two groups, and a target's registered path must match the string here
 * exactly. YSCardConfirmPayDialogProvider sits under the Activity banner but names a provider
 * path.
 */
public interface YSCardRoutes {

    /*--------------------------------------------------
                 Provider
     --------------------------------------------------*/
    /**
     * 会员卡
     */
    public final static String YsCardProvider = "/net_vellarex_yscard/provider/YsCardProvider";

    /*--------------------------------------------------
                 Activity
     --------------------------------------------------*/

    /**
     * 易胜卡购卡记录页
     */
    public final static String YsCardBuyRecordActivity = "/net_vellarex_yscard/activity/YsCardBuyRecordActivity";

    /**
     * 易胜卡购卡记录页
     */
    public final static String YsCardBuyRecordActivityV2 = "/net_vellarex_yscard/activity/YsCardBuyRecordActivityV2";

    /**
     * 升级易胜卡页面
     */
    public final static String YSCardGradeActivity = "/ysh_club_yscard/activity/YSCardGradeActivity";

    /**
     * 会员等级特权页面
     */
    public final static String YSCardLevelBenefitsActivity = "/ysh_club_yscard/activity/YSCardLevelBenefitsActivity";

    /**
     * 权益详情页面
     */
    public final static String YSCardEquityDetailActivity = "/ysh_club_yscard/activity/YSCardEquityDetailActivity";

    /**
     * 会员权益比较页面
     */
    public final static String YSCardMemberBenefitsComparisonActivity = "/ysh_club_yscard/activity/YSCardMemberBenefitsComparisonActivity";

    /**
     * 订单详情页面
     */
    public final static String YSCardOrderDetailActivity = "/ysh_club_yscard/activity/YSCardOrderDetailActivity";

    /**
     * 易胜卡升级版
     */
    public final static String YSCardGradeActivityV2 = "/ysh_club_yscard/activity/YSCardGradeActivityV2";

    /**
     * 易胜卡确定支付弹窗
     */
    public final static String YSCardConfirmPayDialogProvider = "/ysh_club_yscard/provider/YSCardConfirmPayDialogProvider";

    /**
     * 易胜卡代理
     */
    public final static String YSCardAgencyRecommendActivity = "/ysh_club_yscard/activity/YSCardAgencyRecommendActivity";
}
