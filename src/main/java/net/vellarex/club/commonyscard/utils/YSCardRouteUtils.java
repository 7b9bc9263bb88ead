/*
 * Starts the card screens by route path through RouteManager, mostly by putting YSCardIntent keys
 * into a small extras map and passing it with a Context and sometimes a request code. The
 * goYSCardGradeDetail overloads choose the screen at runtime. They return early when
 * ISManager.isIn reports the activity inside a 2000 ms window. Otherwise they ask YSCardPresenter
 * for the highest card info and open either the first grade screen or the V2 one, depending on its
 * status and version fields. A failed request or a result of another type also leads to V2.
 */
package net.vellarex.club.commonyscard.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.manager.ISManager;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonyscard.bean.YSCardHighestInfo;
import net.vellarex.club.commonyscard.intent.YSCardIntent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;

/**
 * 路由跳转 工具类
 */
public class YSCardRouteUtils {
    /**
     * 跳转到优生活惠卡等级页面
     *
     * @param isFinish 是否关闭当前页面
     */
    public static void goYSCardGradeActivity(Context context, boolean isFinish, int requestCode) {
        // Is_Finish travels as an extra, and the request code goes to RouteManager.start, unlike
        // the level-based overloads below, which start without one.
        Map<String, Object> dataMap = new HashMap<>(1);
        dataMap.put(YSCardIntent.Is_Finish, isFinish);

        RouteManager.start("/ysh_club_yscard/activity/YSCardGradeActivity", dataMap, context, requestCode);
    }

    /**
     * 跳转到优生活惠卡等级页面
     *
     * @param level      卡等级id
     * @param intoGrade  进入等级详情的类型
     */
    public static void goYSCardGradeActivity(Context context, int level, int intoGrade) {
        Map<String, Object> dataMap = new HashMap<>(2);
        dataMap.put(YSCardIntent.Card_Level, level);
        dataMap.put(YSCardIntent.Into_Grade_Type, intoGrade);

        RouteManager.start("/ysh_club_yscard/activity/YSCardGradeActivity", dataMap, context);
    }

    /**
     * 跳转到优生活惠卡等级页面
     *
     * @param level      卡等级id
     * @param intoGrade  进入等级详情的类型
     * @param isShowUpgradeDialog 是否展示升级奖励弹窗
     */
    public static void goYSCardGradeActivity(Context context, int level, int intoGrade, boolean isShowUpgradeDialog) {
        Map<String, Object> dataMap = new HashMap<>(2);
        dataMap.put(YSCardIntent.Card_Level, level);
        dataMap.put(YSCardIntent.Into_Grade_Type, intoGrade);
        dataMap.put(YSCardIntent.Is_Show_Upgrade_Dialog, isShowUpgradeDialog);
        // Logs the dialog flag under the "-app-yscard" tag so the value handed to the grade screen
        // can be checked.
        LogUtils.d("-app-yscard", "isShowUpgradeDialog->" + isShowUpgradeDialog);

        RouteManager.start("/ysh_club_yscard/activity/YSCardGradeActivity", dataMap, context);
    }

    /**
     * 跳转到惠卡购买记录页
     */
    public static void goYsCardBuyRecordActivity(Context context) {
        // The map stays empty, so the record screen starts with no extras.
        Map<String, Object> dataMap = new HashMap<>(1);
        RouteManager.start("/net_vellarex_yscard/activity/YsCardBuyRecordActivity", dataMap, context);
    }

    /**
     * 跳转到优生活惠卡等级页面
     */
    public static void goYSCardGradeActivityV2(Context context, boolean isFinish, int requestCode) {
        // Fills in level 1 and isOldGradeDetail false, keeping only the caller's isFinish and
        // request code.
        goYSCardGradeActivityV2(context, 1, false, isFinish,  requestCode);
    }

    /**
     * 跳转到优生活惠卡等级页面
     *
     * @param level           优生活惠卡等级
     * @param isOldGradeDetail    是否跳转旧版数据
     * @param isFinish        是否跳转后关闭当前页面
     */
    public static void goYSCardGradeActivityV2(Context context, int level, boolean isOldGradeDetail, boolean isFinish, int requestCode) {
        // All three values are always put, so the V2 screen receives a level even when the caller
        // only cared about closing.
        Map<String, Object> dataMap = new HashMap<>(3);
        dataMap.put(YSCardIntent.Card_Level, level);
        dataMap.put(YSCardIntent.Is_Old_Grade_Detail, isOldGradeDetail);
        dataMap.put(YSCardIntent.Is_Finish, isFinish);

        RouteManager.start("/ysh_club_yscard/activity/YSCardGradeActivityV2", dataMap, context, requestCode);
    }

    /**
     * 跳转到惠卡购买记录页
     */
    public static void goYsCardBuyRecordActivityV2(Context context) {
        Map<String, Object> dataMap = new HashMap<>(1);
        RouteManager.start("/net_vellarex_yscard/activity/YsCardBuyRecordActivityV2", dataMap, context);
    }

    /**
     * 跳转到惠卡订单详情
     * @param platformOrderId 平台订单号
     */
    public static void goYSCardOrderDetailActivity (String platformOrderId, Context context) {
        Map<String, Object> dataMap = new HashMap<>(1);
        dataMap.put(YSCardIntent.Platform_Order_Id, platformOrderId);

        RouteManager.start("/ysh_club_yscard/activity/YSCardOrderDetailActivity", dataMap, context);
    }

    /**
     * 跳转等级权益页面
     */
    public static void goLevelBenefits(Context context, String id) {
        Map<String, Object> dataMap = new HashMap<>(1);
        dataMap.put(YSCardIntent.Id, id);

        RouteManager.start("/ysh_club_yscard/activity/YSCardLevelBenefitsActivity", dataMap, context);
    }

    /**
     * 会员权益对比页面
     */
    public static void goMemberBenefitsComparison(Context context) {
        // Uses the RouteManager overload without a map, so no extras are sent.
        RouteManager.start("/ysh_club_yscard/activity/YSCardMemberBenefitsComparisonActivity", context);
    }

    /**
     * 代理推荐
     */
    public static void goYSCardAgencyRecommendActivity(Context context) {
        RouteManager.start("/ysh_club_yscard/activity/YSCardAgencyRecommendActivity", context);
    }

    /**
     * 优生活惠卡详情
     * 该方法会根据后台返回的数据 内部自己判断跳转到哪个页面
     */
    public static void goYSCardGradeDetail(BaseActivity<CommonHolder> activity) {
        // Passes isFinish false and request code 0 to the debounced overload below.
        goYSCardGradeDetail(activity, false, 0);
    }

    /**
     * 加入防抖
     */
    public static void goYSCardGradeDetail(BaseActivity<CommonHolder> activity, boolean isFinish, int requestCode) {
        // A true result from isIn ends the call before any request, so a second tap inside the
        // 2000 ms window opens nothing.
        if (ISManager.INSTANCE
                .isIn(activity, activity, 2000L)) {
            return;
        }

        activity.$(YSCardPresenter.class)
                .getHighYSCard(new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String url, Object tag, Response<?> response) {
                        super.onSuccess(url, tag, response);
                        // Any other tag, including null, skips this branch and opens V2.
                        if (tag instanceof YSCardHighestInfo) {
                            YSCardHighestInfo info = ((YSCardHighestInfo) tag);
                            // Status "3" forces V2 even when latestVersion is "1". A null status
                            // or version makes equals return false, so a null version also leads
                            // to V2.
                            boolean negative = "3".equals(info.getStatus());
                            // Example: version "1" with status "2" opens the first grade screen.
                            // Version "1" with status "3", or version "2" with any status, opens
                            // V2.
                            if ("1".equals(info.getLatestVersion()) && !negative) {
                                goYSCardGradeActivity(activity, isFinish, requestCode);
                            } else {
                                goYSCardGradeActivityV2(activity, isFinish, requestCode);
                            }
                        } else {
                            goYSCardGradeActivityV2(activity, isFinish, requestCode);
                        }
                    }

                    @Override
                    public void onFailed(String url, int errorCode, String failedMsg, Response<?> response) {
                        super.onFailed(url, errorCode, failedMsg, response);
                        // Failures still navigate, opening V2 with the caller's isFinish and
                        // request code.
                        goYSCardGradeActivityV2(activity,  isFinish, requestCode);
                    }
                });
    }

    /**
     * 加入防抖
     *
     * @param level            优生活惠卡等级
     * @param intoType         进入等级详情的类型
     */
    public static void goYSCardGradeDetail(BaseActivity<CommonHolder> activity, int level, int intoType) {
        // Uses the same 2000 ms check as the overload above.
        if (ISManager.INSTANCE
                .isIn(activity, activity, 2000L)) {
            return;
        }

        activity.$(YSCardPresenter.class)
                .getHighYSCard(new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String url, Object tag, Response<?> response) {
                        super.onSuccess(url, tag, response);
                        if (tag instanceof YSCardHighestInfo) {
                            YSCardHighestInfo info = ((YSCardHighestInfo) tag);
                            boolean negative = "3".equals(info.getStatus());
                            if ("1".equals(info.getLatestVersion()) && !negative) {
                                // Level and intoType go to the first grade screen, which is
                                // started without a request code.
                                goYSCardGradeActivity(activity, level, intoType);
                            } else {
                                // Keeps the level but drops intoType, using the new grade detail
                                // with isFinish false and request code 0.
                                goYSCardGradeActivityV2(activity, level,  false, false, 0);
                            }
                        } else {
                            // The three-argument V2 overload fixes the level at 1, so a requested
                            // level 4 opens V2 at level 1 here and in onFailed.
                            goYSCardGradeActivityV2(activity,   false, 0);
                        }
                    }

                    @Override
                    public void onFailed(String url, int errorCode, String failedMsg, Response<?> response) {
                        super.onFailed(url, errorCode, failedMsg, response);
                        goYSCardGradeActivityV2(activity,  false, 0);
                    }
                });
    }

    /**
     * 跳转到优生活惠卡权益详情页面
     *
     * @param context          上下文
     * @param equityDetailImg  权益详情图片
     */
    public static void goYSCardEquityDetailActivity(Context context, String equityDetailImg) {
        // Passes only the image value; the detail screen gets no level or order data.
        Map<String, Object> dataMap = new HashMap<>(1);
        dataMap.put(YSCardIntent.Equity_Detail_Img, equityDetailImg);

        RouteManager.start("/ysh_club_yscard/activity/YSCardEquityDetailActivity", dataMap, context);
    }
}
