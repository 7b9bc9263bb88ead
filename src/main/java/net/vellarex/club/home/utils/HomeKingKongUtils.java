/*
 * Turns a home-screen entry's skip codes into navigation. go calls LoginUtils.goLoginPage and does
 * the actual dispatch in the callback it passes, switching on skipType to a page route, a web
 * page, the mall mini-program or a custom-protocol link. Page codes select among module route and
 * event helpers. Any unrecognized code at either level shows an upgrade-prompt toast instead of
 * navigating. The class keeps no state, both go overloads carry the same @AopAround1 annotation,
 * and the shorter overload forwards "" as the mini-program path.
 */
package net.vellarex.club.home.utils;

import android.content.Context;

import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryaop.annotation.AopAround1;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class HomeKingKongUtils {


    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    public static void go(Context context, String skipType, String pageType, String skipLink, String skipAppLink) {
        // "" is forwarded as wxAppPath, and goMiniProgram then tests it with TextUtils.isNull.
        go(context, skipType, pageType, skipLink, skipAppLink, "");
    }

    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    public static void go(Context context, String skipType, final String pageType, final String skipLink, final String skipAppLink, final String wxAppPath) {
        // A null skipType would throw NullPointerException at the string switch inside this
        // callback.
        LoginUtils.goLoginPage(context, o -> {
            //1-页面 2-外部链接 3-微信小程序 4-自定义协议
            switch (skipType) {
                case "1":
                    goPage(context, pageType);
                    break;
                case "2":
                    goExternalLink(context, skipLink);
                    break;
                case "3":
                    goMiniProgram(context, pageType, wxAppPath);
                    break;
                case "4":
                    // This call receives skipAppLink, not skipLink, even though goCustom names its
                    // parameter skipLink.
                    goCustom(context, skipAppLink);
                    break;
                default:
                    showToast();
                    break;
            }
        });
    }

    /**
     * pageType must be non-null for the string switch. Code "7" here always opens the mall home
     * path, whereas skipType "3" can pass a custom path.
     */
    private static void goPage(Context context, String pageType) {
        //1-商会 2-人脉 3-商机 4-AI助手 5-图片直播 6-商学院 7-商城小程序 8-政策扶持 9-SDEP 10-活动
        switch (pageType) {
            case "1":
                ChamberRouteUtils.goChamberSocialOrganizationDirectoryActivity(context);
                break;
            case "2":
                // Codes "2", "3" and "10" go through EventManagerUtils send calls with false,
                // rather than through a route helper.
                EventManagerUtils.sendInterpersonal(context, false);
                break;
            case "3":
                EventManagerUtils.sendBusinessOpportunity(context, false);
                break;
            case "4":
                MessageRouteUtil.goMessageAiAssistantChatActivity(context);
                break;
            case "5":
                PictureLiveRouteUtil.goPictureLiveListActivity(context);
                break;
            case "6":
                CourseRouteUtil.goCourseBusinessSchoolV2(context);
                break;
            case "7":
                WeChatUtils.openMallMiniProgram(context, AppGradles.Mall_Home_Path);
                break;
            case "8":
                PolicySubsidiesRountUtils.goPolicySubsidiesActivity(context);
                break;
            case "9":
                SDEPRouteUtil.goSDEP(context);
                break;
            case "10":
                EventManagerUtils.sendActivity(context, false);
                break;
            default:
                showToast();
                break;
        }
    }

    private static void goExternalLink(Context context, String skipLink) {
        // The link is handed over unchanged, with "" and false for the other arguments.
        WebRouteUtil.goWebActivity(context, "", skipLink, false);
    }

    private static void goMiniProgram(Context context, String pageType, String wxAppPath) {
        // A path that the project's TextUtils.isNull accepts falls back to
        // AppGradles.Mall_Home_Path before dispatch.
        if (TextUtils.isNull(wxAppPath)) {
            wxAppPath = AppGradles.Mall_Home_Path;
        }
        //7-商城小程序
        switch (pageType) {
            // Only pageType "7" is accepted here, so any other code shows the toast even when a
            // path was given.
            case "7":
                WeChatUtils.openMallMiniProgram(context, wxAppPath);
                break;
            default:
                showToast();
                break;
        }
    }

    private static void goCustom(Context context, String skipLink) {
        USLinkRouteManager.start(skipLink, context);
    }

    /**
     * This is the shared fallback for every unknown skipType in go and every unknown pageType in
     * goPage and goMiniProgram.
     */
    private static void showToast() {
        ToastUtils.showToast("请升级最新版本使用功能");
    }
}
