/*
 * Opens screens of the my module by path through RouteManager. Each method either passes only the
 * context or first fills a HashMap whose keys come from MyIntent. The arguments are identified
 * only by those keys and the path string, so a renamed key or path breaks the link to the target
 * screen. Several methods are thin wrappers or overloads that differ only in which keys they put.
 * The sizes given to each HashMap are initial capacities only; a map grows as more entries are
 * put.
 */
package net.vellarex.club.commonmy.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.intent.MyIntent;

public class MyRouteUtils {

    /**
     * Puts three arguments: the tab to show first, the user whose follow and fan lists are opened,
     * and whether the viewer is a visitor.
     */
    public static void goFollowAndFansActivity(int tab, String userId, boolean isVisitor, Context context) {
        Map<String, Object> params = new HashMap<>(3);
        params.put(MyIntent.FriendAndFansTab, tab);
        params.put(MyIntent.UserId, userId);
        params.put(MyIntent.Is_Visitor, isVisitor);
        // The path string is the only link to the target activity, so it must match that
        // activity's route exactly.
        RouteManager.start("/net_vellarex_my/activity/FollowAndFansActivity", params, context);
    }

    /**
     * 跳转设置界面
     */
    public static void goSettingActivity(Context context) {
        RouteManager.start("/net_vellarex_my/activity/SettingActivity", context);
    }

    /**
     * 跳转注销账户界面
     */
    public static void goCancellationActivity(Context context) {
        RouteManager.start("/net_vellarex_my/activity/CancellationActivity", context);
    }

    /**
     * 输入注销账号验证码界面
     */
    public static void goCancellationByCodeActivity(Context context) {
        RouteManager.start("/net_vellarex_my/activity/CancellationByCodeActivity", context);
    }

    /**
     * 跳转来访界面
     */
    public static void goMyGuest(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MyGuestActivity", context);
    }

    /**
     * 跳转我的关注
     */
    public static void goMyFollow(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MyFollowActivityV2", context);
    }

    /**
     * 跳转我的粉丝
     */
    public static void goMyFan(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MyFanActivity", context);
    }

    /**
     * 跳转工作台
     */
    public static void goMyWorkbench(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MyWorkbenchActivity", context);
    }

    /**
     * 跳转我的反馈
     */
    public static void goMyFeedbackActivity(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MyFeedbackAndComplaintsActivity", context);
    }

    /**
     * 跳转我的反馈V2
     */
    public static void goMyFeedbackActivityV2(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MyFeedbackActivityV2", context);
    }

    /**
     * 打开我的主页
     */
    public static void goMy(Context context, String userId) {
        // Delegates to goMyWithIntercept, so only UserId is sent and Is_Postposition_Intercept is
        // absent.
        MyRouteUtils.goMyWithIntercept(context, userId);
    }

    /**
     * 打开我的主页
     */
    public static void goMy2(Context context, String userId) {
        // Delegates to goMyPostpositionIntercept, which adds Is_Postposition_Intercept set to
        // true.
        MyRouteUtils.goMyPostpositionIntercept(context, userId);
    }


    /**
     * 打开我的主页，并且先执行拦截器，然后打开页面
     */
    public static void goMyWithIntercept(Context context, String userId) {
        // Leaves Is_Postposition_Intercept out instead of putting false, so the receiving screen
        // sees the key as missing rather than false.
        Map<String, Object> params = new HashMap<>(1);
        params.put(MyIntent.UserId, userId);
        RouteManager.start("/net_vellarex_my/activity/MyActivity", params, context);
    }

    /**
     * 打开我的主页，并且后执行拦截器
     */
    public static void goMyPostpositionIntercept(Context context, String userId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(MyIntent.UserId, userId);
        // This entry is the only difference from goMyWithIntercept; both open the same MyActivity
        // path with the same UserId.
        params.put(MyIntent.Is_Postposition_Intercept, true);
        RouteManager.start("/net_vellarex_my/activity/MyActivity", params, context);
    }

    /**
     * 打开我的好友
     */
    public static void goMyFriendListActivity(Context context) {
        // Unlike the overload below, puts no Index argument.
        RouteManager.start("/net_vellarex_my/activity/MyFriendListActivity", context);
    }

    /**
     * 打开我的好友，参数：Index
     */
    public static void goMyFriendListActivity(Context context, int index) {
        // Same path as the no-argument overload, plus the Index value under MyIntent.Index.
        Map<String, Object> params = new HashMap<>(1);
        params.put(MyIntent.Index, index);
        RouteManager.start("/net_vellarex_my/activity/MyFriendListActivity", params, context);
    }

    /**
     * 打开我的会话界面
     */
    public static void goMyConnectionServicePageActivity(Context context, String serviceNum, boolean isOldYSCard) {
        // Omits Is_Supply_Demand; the four-argument overload sets it. Both overloads target the
        // same path.
        Map<String, Object> params = new HashMap<>(1);
        params.put(MyIntent.Service_Num, serviceNum);
        params.put(MyIntent.Is_Old_YSCard, isOldYSCard);
        RouteManager.start("/net_vellarex_my/activity/MyConnectionServicePageActivity", params, context);
    }

    /**
     * 打开我的会话界面
     */
    public static void goMyConnectionServicePageActivity(Context context, String serviceNum, boolean isSupplyDemand, boolean isOldYSCard) {
        // Sends the same Service_Num and Is_Old_YSCard as the shorter overload, plus
        // Is_Supply_Demand.
        Map<String, Object> params = new HashMap<>(2);
        params.put(MyIntent.Service_Num, serviceNum);
        params.put(MyIntent.Is_Supply_Demand, isSupplyDemand);
        params.put(MyIntent.Is_Old_YSCard, isOldYSCard);
        RouteManager.start("/net_vellarex_my/activity/MyConnectionServicePageActivity", params, context);
    }

    /**
     * 打开我的设置界面
     */
    public static void goMySettingActivity(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MySettingActivity", context);
    }

    /**
     * 打开点赞列表界面
     */
    public static void goMyLikeActivity(Context context) {
        RouteManager.start("/net_vellarex_my/activity/MyLikeActivity", context);
    }

    /**
     * 编辑专家标签
     */
    public static void goMyExpertLabelsActivity(Context context, MyExpertDetailInfo myExpertDetailInfo, int editType) {
        // Passes the detail object itself together with the edit type; the input-edit and
        // label-select routes below send the same pair.
        Map<String, Object> parameter = new HashMap<>(1);
        parameter.put(MyIntent.Expert_Detail_Info, myExpertDetailInfo);
        parameter.put(MyIntent.Expert_Edit_Type, editType);
        RouteManager.start("/net_vellarex_my/activity/MyExpertLabelsActivity", parameter, context);
    }

    /**
     * Sends only the detail object, with no edit type.
     */
    public static void goMyExpertIndustryExpActivity(Context context, MyExpertDetailInfo myExpertDetailInfo) {
        Map<String, Object> parameter = new HashMap<>(1);
        parameter.put(MyIntent.Expert_Detail_Info, myExpertDetailInfo);
        RouteManager.start("/net_vellarex_my/activity/MyExpertIndustryExpActivity", parameter, context);
    }

    /**
     * Opens the upload course screen with no arguments.
     */
    public static void goUploadCourseActivity(Context context) {
        RouteManager.start("/net_vellarex_my/activity/UploadCourseActivity", context);
    }

    /**
     * 跳转我的认证页面
     */
    public static void goMyExpertIdentityActivity(Context context, String userId) {
        // The identity view and edit routes take the same single UserId argument; only the path
        // differs.
        Map<String, Object> parameter = new HashMap<>(1);
        parameter.put(MyIntent.UserId, userId);
        RouteManager.start("/net_vellarex_my/activity/MyExpertIdentityActivity", parameter, context);
    }

    /**
     * 跳转编辑专家身份信息界面
     */
    public static void goMyExpertIdentityEditActivity(Context context, String userId) {
        Map<String, Object> parameter = new HashMap<>(1);
        parameter.put(MyIntent.UserId, userId);
        RouteManager.start("/net_vellarex_my/activity/MyExpertIdentityEditActivity", parameter, context);
    }

    /**
     * 编辑输入框
     */
    public static void goMyExpertInputEditActivity(Context context, MyExpertDetailInfo myExpertDetailInfo, int editType, int requestCode) {
        // Unlike most routes here, passes requestCode through to RouteManager.start along with the
        // detail object and edit type.
        Map<String, Object> parameter = new HashMap<>(1);
        parameter.put(MyIntent.Expert_Detail_Info, myExpertDetailInfo);
        parameter.put(MyIntent.Expert_Edit_Type, editType);
        RouteManager.start("/net_vellarex_my/activity/MyExpertInputEditActivity", parameter, context, requestCode);
    }

    /**
     * 选择专家标签
     */
    public static void goMyExpertLabelsSelectActivity(Context context, MyExpertDetailInfo myExpertDetailInfo, int editType, int requestCode) {
        // Same arguments and requestCode pass-through as goMyExpertInputEditActivity, aimed at the
        // label selection screen.
        Map<String, Object> parameter = new HashMap<>(1);
        parameter.put(MyIntent.Expert_Detail_Info, myExpertDetailInfo);
        parameter.put(MyIntent.Expert_Edit_Type, editType);
        RouteManager.start("/net_vellarex_my/activity/MyExpertLabelsSelectActivity", parameter, context, requestCode);
    }

}
