/*
 * Turns a link string into in-app navigation. go tests the URL against a fixed sequence of
 * substrings, and only the first match acts, so the order of the branches decides the target.
 * Query values come from UrlUtils.getFieldValue, and a branch whose required value is empty
 * returns without navigating. Two keys hand the whole URL to WeChatUtils.openMiniProgram as the
 * mini-program path, and the chamber link goes through LoginUtils.goLoginPage first. A URL that
 * matches no key does nothing.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;
import android.text.TextUtils;

import net.kd.libraryaop.annotation.AopAround1;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 网址路由
 */
public class UrlRouteUtil {

    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    public static void go(Context context, String url, String title) {
        // A null or empty URL ends here, before any parsing.
        if(TextUtils.isEmpty(url)) return;
        // The id value is read once for the branches keyed on id. getFieldValue joins every match,
        // so "x?id=1&id=2" yields "12".
        String field = UrlUtils.getFieldValue(url,"id");
        // This check comes first, so any URL containing http anywhere goes to the web page,
        // including an https link that also names a detail page.
        if (url.contains("http")) {
            WebRouteUtil.goWebActivity(context, title, url, false);
        } else if (url.contains("demand_detail")) {
            //商圈详情
            if (TextUtils.isEmpty(field)) return;
            SupplyDemandRouteUtil.goSupplyDemandDetailActivity(field, context);
        } else if (url.contains("activity-detail-v2")) {
            //活动
            String fieldValue = UrlUtils.getFieldValue(url, "activityId");
            // Both activity branches read activityId, not id.
            if (TextUtils.isEmpty(fieldValue)) return;
            // The v2 key must stay before the plain key, because "activity-detail" is a substring
            // of "activity-detail-v2" and would otherwise catch both.
            ActivityRouteUtil.goActivityDetailsActivityV2(context, fieldValue);
        } else if (url.contains("activity-detail")) {
            //活动
            String fieldValue = UrlUtils.getFieldValue(url, "activityId");
            if (TextUtils.isEmpty(fieldValue)) return;
            ActivityRouteUtil.goActivityDetailsActivity(context,fieldValue, false);
        } else if (url.contains("business-info")) {
            //直聊吧详情
            if (TextUtils.isEmpty(field)) return;
            FireFlyRouteUtils.goToFFDetailsActivity(context,field);
        } else if (url.contains("ent_trends_detail")) {
            //竞争态势详情
            if (TextUtils.isEmpty(field)) return;
            DynamicRouteUtil.goDynamicDetails(context,field);
        } else if (url.contains("info_detail")) {
            //产品资讯
            if (TextUtils.isEmpty(field)) return;
            NewsRouteUtil.goNewsArticleDetailsActivity(context,field);

        } else if (url.contains("ecology")) {
            //小程序
            WeChatUtils.openMiniProgram(context,url);
        }else if (url.contains("subpackage-album/pages/detail")){
            //相册详情

            WeChatUtils.openMiniProgram(context,url);
        }else if (url.contains("chamber/homepage")){
            //商会
            LoginUtils.goLoginPage(context, isLogin -> {
                // The chamber values are read inside the callback from the captured url, and
                // isLogin is not consulted.
                String chamberIdFieldValue = UrlUtils.getFieldValue(url, "chamberId");
                String ckeyFieldValue = UrlUtils.getFieldValue(url, "ckey");
                String chamberNameFieldValue = UrlUtils.getFieldValue(url, "chamberName");
                // All three values are required, and any empty one stops navigation silently.
                if (TextUtils.isEmpty(chamberIdFieldValue)||TextUtils.isEmpty(ckeyFieldValue)||TextUtils.isEmpty(chamberNameFieldValue))return;
                ChamberRouteUtils.goChamberHome(context,chamberIdFieldValue,ckeyFieldValue, chamberNameFieldValue,null);
            });
        }else  if (url.contains("business_card_detail")){
            //名片
            String userIdValue = UrlUtils.getFieldValue(url, "userId");
            String cardIdFieldValue = UrlUtils.getFieldValue(url, "cardId");
            // Both userId and cardId must be present.
            if (TextUtils.isEmpty(userIdValue)||TextUtils.isEmpty(cardIdFieldValue))return;
            CardRouteUtil.goCardDetailsActivity(context,userIdValue,cardIdFieldValue);
        }else if (url.contains("profile_details")){
            //成员
            String fieldValue = UrlUtils.getFieldValue(url, "userId");
            if (TextUtils.isEmpty(fieldValue))return;
            MyRouteUtils.goMy(context,fieldValue);
        }
    }
}
