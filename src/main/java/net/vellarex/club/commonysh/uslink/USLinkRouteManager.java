/*
 * Turns a USLink string into in-app navigation. Both entry points drop links that fail
 * USLinkManager verification, parse the rest into a USLinkInfo, and read its resource path. They
 * then gate on login when the link's event carries the value beforeLogin. start walks an else-if
 * chain of substring matches against USLinkPath constants and calls the matching module's route
 * helper with parameters taken from the link. isToMain runs the same front checks and only reports
 * whether the path is one of three specific destinations.
 */
package net.vellarex.club.commonysh.uslink;

import android.app.Activity;
import android.content.Context;

import net.kd.appbase.activity.BaseActivity;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionuslink.USLinkManager;
import net.kd.libraryarouter.RouteManager;
import net.kd.model_uslink.bean.EveInfo;
import net.kd.model_uslink.bean.USLinkInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.systembossin.FFManager;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmfshop.utils.MfShopRouteUtils;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.commonchamber.utils.ChamberCacheUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class USLinkRouteManager {


    /**
     * Opens the page a USLink points to. Some branches cast context to BaseActivity or Activity,
     * so those branches need an activity context; otherwise they throw and the error is only
     * logged.
     */
    public static void start(String uslink, Context context) {
        // A link that fails verification is dropped with just a debug log, and nothing opens.
        if (USLinkManager.verifyNotPass(uslink)){
            LogUtils.d(USLinkRouteManager.class.getName(),"---->no");
            return;
        }
        USLinkInfo uslinkInfo = null;
        // A parse failure is swallowed and leaves uslinkInfo null, so the null check below turns
        // it into a silent return.
        try {
            uslinkInfo = USLinkManager.analysis(uslink);
        } catch (Exception exception) {

        }

        if (uslinkInfo == null) {
            return;
        }

        String page_name = uslinkInfo.getResPathId();
        uslinkInfo.getP(0);
        LogUtils.d(USLinkRouteManager.class.getName(),page_name + "---->");
        // Without a resource path there is nothing to match against, so the link is ignored.
        if (TextUtils.isNull(page_name)) {
            return;
        }


        try {
            EveInfo eveInfo = uslinkInfo.getEve();
            // Login gate: the login page opens instead only when the event JSON has a value key
            // equal to beforeLogin and the user is not logged in. In that case the requested page
            // is not opened afterwards. An event without a value key skips the gate.
            if (uslinkInfo.hasEve() && eveInfo.jsonObject.has("value") && eveInfo.jsonObject.getString("value").equals("beforeLogin") && !UserInfoManager.isLogin()) {
                LoginUtils.goLoginPage(context, null);
                return;
            }

            // Matching uses contains and the first true branch wins. For example, a path such as
            // /app/chamber/enter still opens the enter guide. A new path must be placed so that no
            // earlier constant is a substring of it.
            if (page_name.contains(USLinkPath.Chamber_Enter)) {
                ChamberRouteUtils.goChamberEnterGuideActivity(context);
            } else if (page_name.contains(USLinkPath.Chamber_Apply)) {
                // Apply and Join both open the social-organization application screen with a null
                // second argument.
                ChamberRouteUtils.goToApplySocialOrganizationActivity(context, null);
            } else if ((page_name.contains(USLinkPath.Chamber_Cooperation))) {
                ChamberRouteUtils.goToChamberCooperationActivity(context);
            } else if ((page_name.contains(USLinkPath.Social_Organization_Directory))) {
                ChamberRouteUtils.goChamberSocialOrganizationDirectoryActivity(context);
            } else if (page_name.contains(USLinkPath.Chamber_Homepage)) {
                // The chamber homepage opens only when the link carries resource parameters;
                // otherwise this branch does nothing. Each Chamber_* parameter is cast to String,
                // so a non-string value throws and is caught at the end.
                if (uslinkInfo.hasUslRp()) {
                    ChamberRouteUtils.goChamberHome(context, (String) uslinkInfo.getResParam("Chamber_ID"), (String) uslinkInfo.getResParam("Chamber_CKey"), (String) uslinkInfo.getResParam("Chamber_Name"), null);
                }
            } else if ((page_name.contains(USLinkPath.Chamber_Invitation))) {
                if (uslinkInfo.hasUslRp()) {
                    String miniPath = (String) uslinkInfo.getResParam("Mini_Path");
                    String miniId = (String) uslinkInfo.getResParam("Mini_Id");
                    // A non-empty Mini_Id selects the overload that takes the mini-program id;
                    // otherwise only the path is passed.
                    if (!TextUtils.isNull(miniId)) {
                        WeChatUtils.openMiniProgram(context, miniId, miniPath);
                    } else {
                        WeChatUtils.openMiniProgram(context, miniPath);
                    }
                }
            } else if ((page_name.contains(USLinkPath.Chamber_Join))) {
                ChamberRouteUtils.goToApplySocialOrganizationActivity(context, null);
            } else if ((page_name.contains(USLinkPath.User_Homepage))) {
                // This always opens the signed-in user's own page, using UserInfoManager's id
                // rather than any id from the link.
                MyRouteUtils.goMy(context, UserInfoManager.getId());
            } else if ((page_name.contains(USLinkPath.Message_Center))) {
                MessageRouteUtil.goMessageCenterActivity(context);
            } else if ((page_name.contains(USLinkPath.News_Detail))) {
                if (uslinkInfo.hasUslRp()) {
                    NewsRouteUtil.goNewsArticleDetailsActivity(context, (String) uslinkInfo.getResParam("Article_Id"));
                }
            } else if ((page_name.contains(USLinkPath.Business_Community))) {
                // Business_Id arrives as a string and is parsed to int, and -1 is passed when the
                // link has no parameters. For Business_Id "12" the home screen receives 12. A
                // non-numeric value makes parseInt throw, and the catch below only logs it.
                FFManager.goToFFHomeActivity(context, uslinkInfo.hasUslRp() ? Integer.parseInt((String) uslinkInfo.getResParam("Business_Id")) : -1);
            } else if ((page_name.contains(USLinkPath.Investment))) {
                InvestmentRouteUtil.goChamberInvestmentPromotionActivity(context);
            } else if ((page_name.contains(USLinkPath.Ip_Business_Card))) {
                CardRouteUtil.goCardListActivity(context);
            } else if ((page_name.contains(USLinkPath.Course_training))) {
                CourseRouteUtil.goCourseBusinessSchoolV2(context);
            } else if ((page_name.contains(USLinkPath.Interpersonal_Business_Opportunity))) {
                // Business opportunity links and supply-demand links both send the same
                // business-opportunity event with true.
                EventManagerUtils.sendBusinessOpportunity(context, true);
            } else if ((page_name.contains(USLinkPath.Supply_Demand))) {
                EventManagerUtils.sendBusinessOpportunity(context, true);
            } else if ((page_name.contains(USLinkPath.Interpersonal_Dynamic))) {
                MyRouteUtils.goMyFriendListActivity(context, 1);
            } else if ((page_name.contains(USLinkPath.Hot_Activity))) {
                EventManagerUtils.sendActivity(context, "Activity_Hot");
            } else if ((page_name.contains(USLinkPath.Ai_Assistant))) {
                MessageRouteUtil.goMessageAiAssistantChatActivity(context);
            } else if ((page_name.contains(USLinkPath.Yun_Shang_Card))) {
                // level defaults to 1 and is replaced by the link's level parameter when
                // parameters exist. That value is unboxed to int, so a value that is not an
                // Integer throws and is logged. The context must also be a BaseActivity for the
                // cast below.
                int level = 1;
                if (uslinkInfo.hasUslRp()) {
                    level = (int) uslinkInfo.getResParam("level");
                }
                YSCardRouteUtils.goYSCardGradeDetail((BaseActivity) context, level, 0);
            } else if ((page_name.contains(USLinkPath.Digitalzation))) {
                ChamberRouteUtils.goChamberDigitalzationTopActivity(context);
            } else if ((page_name.contains(USLinkPath.Web_Web))) {
                // title and url come straight from the link parameters and are handed to the web
                // page with false as the last argument.
                String url = (String) uslinkInfo.getResParam("url");
                WebRouteUtil.goWebActivity(context, (String) uslinkInfo.getResParam("title"), url, false);
            } else if ((page_name.contains(USLinkPath.Mini_Program))) {
                if (uslinkInfo.hasUslRp()) {
                    String miniPath = (String) uslinkInfo.getResParam("Mini_Path");
                    String miniId = (String) uslinkInfo.getResParam("Mini_Id");
                    if (!TextUtils.isNull(miniId)) {
                        WeChatUtils.openMiniProgram(context, miniId, miniPath);
                    } else {
                        WeChatUtils.openMiniProgram(context, miniPath);
                    }
                }
            } else if ((page_name.contains(USLinkPath.Digitalzation))) {

            } else if ((page_name.contains(USLinkPath.Picture_Live))) {
                PictureLiveRouteUtil.goPictureLiveListActivity(context);
            } else if ((page_name.contains(USLinkPath.Activity_Detail))) {
                if (uslinkInfo.hasUslRp()) {
                    // Activity details need the Activity_Id parameter; without parameters nothing
                    // opens.
                    ActivityRouteUtil.goActivityDetails(context, (String) uslinkInfo.getResParam("Activity_Id"), null, true);
                }
            } else if ((page_name.contains(USLinkPath.Blue_Book))) {
                WorkbenchRouteUtil.goMfWorkBenchBlueEnterActivity(context, false, "", "", "blue_book_android");
            } else if ((page_name.contains(USLinkPath.Interpersonal_Professional_Network))) {
                EventManagerUtils.sendInterpersonal(context, true);
            } else if ((page_name.contains(USLinkPath.Policy_Subsidies))) {
                PolicySubsidiesRountUtils.goPolicySubsidiesActivity(context);
            } else if ((page_name.contains(USLinkPath.Official_Account_Service_Center))) {
                // The official-account screen is reached through a provider looked up by route
                // path. The context is cast to Activity for goHomeActivity.
                String officialAccountId = (String) uslinkInfo.getResParam("officialAccountId");
                RouteManager.navigation("/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider", IOfficialAccountProvider.class)
                        .getRoute().goHomeActivity((Activity) context, officialAccountId);
            } else if (page_name.contains(USLinkPath.YYDS_Auto_Store)) {
                // The shop landing page gets the chamber key cached for the current chamber, not a
                // value from the link.
                String cKey = ChamberCacheUtils.getCurrentCKey("");
                MfShopRouteUtils.INSTANCE.goMfOpenShopLandingActivity(context, cKey);
            }else if (page_name.contains(USLinkPath.Home_My)) {
                EventManagerUtils.sendMy(context, true);
            }else if (page_name.contains(USLinkPath.Winning_Business_Category)) {
                CourseRouteUtil.goCourseClassificationActivity(context);
            }else if (page_name.contains(USLinkPath.Topic_List)) {
                EventManagerUtils.sendActivity(context, "Activity_Hot");
            }else {
                // A path that matches no branch shows a toast asking the user to upgrade to the
                // latest version.
                ToastUtils.showToast("请升级最新版本使用功能");
            }
        } catch (Exception e) {
            // Exceptions from the routing above, such as failed casts or number parsing, are
            // caught here and only logged, and no page opens for them.
            LogUtils.e("Exception", e);
        }
    }

    /**
     * Returns true only when the link passes verification, parses, has a path, is not stopped by
     * the login gate, and its path contains Interpersonal_Business_Opportunity,
     * Interpersonal_Dynamic or Hot_Activity. Every other case yields false. Apart from a possible
     * login page, it opens nothing itself.
     */
    public static boolean isToMain(String uslink, Context context) {
        if (USLinkManager.verifyNotPass(uslink)){
            LogUtils.d(USLinkRouteManager.class.getName(),"---->no");
            return false;
        }
        USLinkInfo uslinkInfo = null;
        try {
            uslinkInfo = USLinkManager.analysis(uslink);
        } catch (Exception exception) {

        }

        if (uslinkInfo == null) {
            return false;
        }

        String page_name = uslinkInfo.getResPathId();
        LogUtils.d(USLinkRouteManager.class.getName(),page_name + "---->");
        if (TextUtils.isNull(page_name)) {
            return false;
        }


        try {
            EveInfo eveInfo = uslinkInfo.getEve();
            // Unlike start, this gate asks AccountManager.goLoginPageIfNot instead of checking
            // UserInfoManager. A true result ends the check with false, and a false result lets
            // the path matching continue.
            if (uslinkInfo.hasEve() && eveInfo.jsonObject.has("value") && eveInfo.jsonObject.getString("value").equals("beforeLogin")) {
                boolean r = AccountManager.INSTANCE.goLoginPageIfNot(context);
                if (r) {
                    return false;
                }
            }

            if ((page_name.contains(USLinkPath.Interpersonal_Business_Opportunity))) {
                return true;
            } else if ((page_name.contains(USLinkPath.Interpersonal_Dynamic))) {
                return true;
            } else if ((page_name.contains(USLinkPath.Hot_Activity))) {
                return true;
            }
        } catch (Exception e) {
            // An exception in the gate or in the matching is logged and falls through to false.
            LogUtils.e("Exception", e);
        }
        return false;
    }
}
