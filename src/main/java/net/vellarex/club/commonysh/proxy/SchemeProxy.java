/*
 * Recognises app deep links and routes each one to the matching screen. isSchemeIntent checks
 * whether the hosting activity was opened with a URI whose scheme is yshapp or ysh.
 * handleSchemeUri strips the path's leading slash, logs an enter-page event and switches on the
 * path name. Targets keyed by id or ckey return without navigating when that parameter is empty.
 * The workbench, sdep, invite, real-name and bluebook targets open from inside a
 * LoginUtils.goLoginPage callback.
 */
package net.vellarex.club.commonysh.proxy;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/***
 * scheme 跳转链接代理
 */
public class SchemeProxy extends BaseProxy<BaseActivity<CommonHolder>> {

    /**
     * A missing intent or data URI gives false. Otherwise the scheme must equal yshapp or ysh
     * exactly, since equals is case-sensitive.
     */
    public boolean isSchemeIntent() {
        Intent intent = getEntrust().getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                return uri.getScheme().equals("yshapp") || uri.getScheme().equals("ysh");
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * scheme 参数解析
     *
     * @param uri
     */
    public void handleSchemeUri(Uri uri) {
        String path = uri.getPath();
        // Drops the leading slash, e.g. "/dynamicDetail" becomes "dynamicDetail"; a link without
        // a path is ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        path = path.substring(1, path.length());
        LogUtils.d("SchemeProxy", path + "--->");

        LogUtils.d("SchemeProxy", "uri->" + uri.getPath());
        String id;

        // The source query parameter is logged as the entry source, and share is used when it is
        // absent or empty. For example, path /dynamicDetail with id 9 and no source logs
        // dynamicDetail with source share.
        if(!TextUtils.isEmpty(uri.getQueryParameter("source")))
            LogManager.INSTANCE.sendEnterPageLog("", path, uri.getQueryParameter("source"), "");
        else
            LogManager.INSTANCE.sendEnterPageLog("", path, "share", "");

        // Paths match case-sensitively; an unknown path leaves only the log entry and opens
        // nothing.
        switch (path) {
            case "detailActivity":
                //跳转活动详情页
                id = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                ActivityRouteUtil.goActivityDetailsActivity(getEntrust(), id);
                break;
            case "detailActivityV2":
                //跳转活动详情页
                id = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                ActivityRouteUtil.goActivityDetailsActivityV2(getEntrust(), id);
                break;
            case "chamberActivity":
                //商会独立承办活动列表
                String ckey = uri.getQueryParameter("ckey");
                if(TextUtils.isEmpty(ckey)) {
                    return;
                }

                String chamberName = uri.getQueryParameter("chamberName");
                String chamberLogo = uri.getQueryParameter("chamberLogo");
                // Only ckey is required, so chamberName and chamberLogo may be null when the link
                // omits them.
                ActivityRouteUtil.goToActivityChamberActivity(getEntrust(), ckey, chamberName, chamberLogo);
                break;
            case "liveSliceList":
                //直播视频切片分享
                String liveSliceId = uri.getQueryParameter("liveSliceId");
                // liveSliceId is passed on without a check, so it is null when the link lacks it.
                EventManagerUtils.sendActivity(getEntrust(), true, "Home", liveSliceId);
                break;
            case "hotActivity":
                //热门活动页
                EventManagerUtils.sendActivity(getEntrust(), true);
                break;
            case "newFriend":
                //新的好友
                InterpersonalRouteUtil.goInterpersonalNewFriendActivityV2(getEntrust());
                break;
            case "dynamicDetail":
                //动态详情页
                id = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                DynamicRouteUtil.goDynamicDetails(getEntrust(), id);
                break;
            case "dynamicList":
                //动态列表
                MyRouteUtils.goMyFriendListActivity(getEntrust(), 1);
                break;
            case "albumDetail":
                //相册详情页
                id = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getEntrust(), id);
                break;
            case "workbench":
                //商会工作台
                String chamberName1 = uri.getQueryParameter("chamberName");
                String ckey1 = uri.getQueryParameter("ckey");
                String businessSource3 = uri.getQueryParameter("business_source");
                // ckey is checked before the login step, so a link without it never prompts a
                // login.
                if(TextUtils.isEmpty(ckey1))
                    return;

                // The workbench route runs inside the login callback, using the ckey, chamber name
                // and business_source already read from the link.
                LoginUtils.goLoginPage(getEntrust(), result -> {
                    WorkbenchRouteUtil.goMfWorkbenchActivity(getEntrust(), ckey1, chamberName1, businessSource3);
                });
                break;
            case "sdep":
                // sdep, joinChamberInvite and realNameCertify read no link parameters; each opens
                // its page from the login callback.
                LoginUtils.goLoginPage(getEntrust(), result -> {
                    SDEPRouteUtil.goSDEP(getEntrust());
                });
                break;
            case "policySubsidiesDetail":
                //惠企政策详情
                id = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                PolicySubsidiesRountUtils.goPolicySubsidiesDetailsActivity(getEntrust(), id);
                break;
            case "joinChamberInvite":
                //加入商会邀请
                LoginUtils.goLoginPage(getEntrust(), result -> {
                    ChamberRouteUtils.goChamberInviteIntroduceActivity(getEntrust());
                });
                break;
            case "realNameCertify":
                //实名认证
                LoginUtils.goLoginPage(getEntrust(), result -> {
                    WalletRouteUtil.goWalletUkeAuthWebViewActivity(getEntrust(), "");
                });
                break;
            case "bluebook":
                //蓝皮书首页
                String businessSource1 = uri.getQueryParameter("business_source");
                // business_source is read before the login step. The route passes it together with
                // false and two empty strings. As the last case it needs no break.
                LoginUtils.goLoginPage(getEntrust(), result -> {
                    WorkbenchRouteUtil.goMfWorkBenchBlueEnterActivity(getEntrust(), false, "", "", businessSource1);
                });
        }
    }
}
