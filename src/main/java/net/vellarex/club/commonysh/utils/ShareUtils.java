/*
 * Builds share requests and hands them to ShareManager.INSTANCE, either by opening a share picker
 * with a fixed list of ShareItemInfo entries or by sending a ShareInfo straight to its share call.
 * Many public methods are thin layers: a short overload passes null description and url to a
 * longer one, which formats a title from a string resource and a mini-program path from an
 * AppGradles format string, then calls shareMiniProgram. shareMiniProgram, shareMiniProgram2,
 * shareUrl, shareUrlToWeChat, shareUrlImage and shareImage are among the end points that build or
 * finish a ShareInfo and call ShareManager.INSTANCE.share. Some end points replace a null result
 * listener with one whose callbacks do nothing, while others pass null on unchanged.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.URLUtils;
import net.kd.businessshare.dialog.ShareDialog;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.ShareManager;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.OnShareViewListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;

/**
 * 功能：分享工具类
 */
public class ShareUtils {

    /**
     * Opens the same two-entry picker as goSharePage2, passing null as the ShareInfo.
     */
    public static void goSharePage(Context context, SimpleOnShareResultListener listener) {
        goSharePage2(context, null, listener);
    }

    public static void goSharePage2(Context context, ShareInfo info, SimpleOnShareResultListener listener) {
        // A fresh list on each call, so callers never share or change one picker's entries through
        // another picker.
        List<ShareItemInfo> list = new ArrayList<>();
        // Each ShareItemInfo gets a group label, an action label, an icon and a text resource;
        // entries are added in the order they are meant to appear.
        list.add(ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
        // The second entry uses the "其它" group label with the "海报|长图分享" action, unlike
        // goSharePage3, which offers the "微信朋友圈" entry in this position.
        list.add(ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share));
        // info may be null here, as goSharePage passes it through unchanged.
        ShareManager.INSTANCE.goSharePage(context, list, info, listener);
    }

    /**
     * Same shape as goSharePage2, but the two entries are the "微信" and "微信朋友圈" targets.
     */
    public static void goSharePage3(Context context, ShareInfo info, SimpleOnShareResultListener listener) {
        List<ShareItemInfo> list = new ArrayList<>();
        list.add(ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
        list.add(ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments));
        ShareManager.INSTANCE.goSharePage(context, list, info, listener);
    }

    /**
     * Same two entries as goSharePage3, but calls the ShareManager overload that also takes an
     * OnShareViewListener<ShareDialog>.
     */
    public static void goSharePage4(Context context, ShareInfo info,
                                    OnShareViewListener<ShareDialog> onShareViewListener, SimpleOnShareResultListener listener) {
        List<ShareItemInfo> list = new ArrayList<>();
        list.add(ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
        list.add(ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments));
        ShareManager.INSTANCE.goSharePage(context, list, info, onShareViewListener, listener);
    }

    /**
     * Extends goSharePage4 with a third, "保存到相册" entry under the "其它" group, so the picker offers
     * three targets.
     */
    public static void goSharePage5(Context context, ShareInfo info,
                                    OnShareViewListener<ShareDialog> onShareViewListener, SimpleOnShareResultListener listener) {
        List<ShareItemInfo> list = new ArrayList<>();
        list.add(ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
        list.add(ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments));
        list.add(ShareItemInfo.build("其它", "保存到相册", R.drawable.common_ic_save_album_share2, R.string.common_save_album));
        ShareManager.INSTANCE.goSharePage(context, list, info, onShareViewListener, listener);
    }

    /**
     * Caller supplies the entries, so the order and content of the picker are fully up to them;
     * the ShareInfo is always null.
     */
    public static void goSharePage(Context context, List<ShareItemInfo> list, SimpleOnShareResultListener listener) {
        ShareManager.INSTANCE.goSharePage(context, list, null, listener);
    }

    /**
     * 分享文章
     *
     * @param title
     * @param thumb
     * @param cover
     * @param articleId
     * @param listener
     */
    public static void shareArticle(String title, Bitmap thumb, Bitmap cover, String articleId, OnShareResultListener listener) {
        // Passes null description and url, so shareMiniProgram falls back to its default link.
        // Because the type is "article", that link carries parameter s with value article.
        shareArticle(title, null, null, thumb, cover, articleId, listener);
    }

    /**
     * 分享文章
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param articleId
     * @param listener
     */
    public static void shareArticle(String title, String description, String url,
                                    Bitmap thumb, Bitmap cover, String articleId, OnShareResultListener listener) {
        // The mini-program path is built in two steps: String.format puts articleId into
        // Share_Article_Path, then URLUtils.appendParam adds key s with value "article". For
        // example, articleId "42" fills the format's slot with "42" before the parameter is added.
        shareMiniProgram("article", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Article_Path, articleId),
                        "s", "article"), listener);
    }

    /**
     * 分享供需大厅
     *
     * @param title
     * @param thumb
     * @param cover
     * @param demandId
     * @param listener
     */
    public static void shareSupplyDemand(String title, Bitmap thumb, Bitmap cover, String demandId, OnShareResultListener listener) {
        // Delegates with null description and url, so the default link with s set to "demand" is
        // used.
        shareSupplyDemand(title, null, null, thumb, cover, demandId, listener);
    }

    /**
     * 分享供需大厅
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param demandId
     * @param listener
     */
    public static void shareSupplyDemand(String title, String description, String url,
                                         Bitmap thumb, Bitmap cover, String demandId, OnShareResultListener listener) {
        // demandId fills the format slot in Share_Supply_Demand_Path, then s is set to "demand" on
        // the path.
        String rawPath = URLUtils.appendParam(String.format(AppGradles.Share_Supply_Demand_Path, demandId), "s", "demand");
        // Unlike shareSupplyDemandV2, the caller's title is not used as is. It is inserted into
        // the common_share_supply_demand_title_format resource via String.format.
        shareMiniProgram("demand",
                String.format(ResUtils.getString(R.string.common_share_supply_demand_title_format), title),
                description, url, thumb, cover, rawPath, listener);
    }

    /**
     * 分享供需大厅
     *
     * @param title
     * @param thumb
     * @param cover
     * @param demandId
     * @param listener
     */
    public static void shareSupplyDemandV2(String title, Bitmap thumb, Bitmap cover, String demandId, OnShareResultListener listener) {
        // Same null defaults as shareSupplyDemand, routed to the V2 overload, which keeps the raw
        // title.
        shareSupplyDemandV2(title, null, null, thumb, cover, demandId, listener);
    }

    /**
     * 分享供需大厅
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param demandId
     * @param listener
     */
    public static void shareSupplyDemandV2(String title, String description, String url,
                                           Bitmap thumb, Bitmap cover, String demandId, OnShareResultListener listener) {
        // Builds the same path and type as shareSupplyDemand; the only difference is that title
        // goes to shareMiniProgram unformatted.
        shareMiniProgram("demand", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Supply_Demand_Path, demandId),
                        "s", "demand"), listener);
    }

    public static void shareInviteFriendsV2(String nickName, String inviteCode,
                                            Bitmap thumb, Bitmap cover, String description, String url, OnShareResultListener listener) {
        shareInviteFriendsV2(nickName, inviteCode, null, null, thumb, cover, description, url, listener);
    }

    public static void shareInviteFriendsV2(String nickName, String inviteCode, String description,
                                            String url, Bitmap thumb, Bitmap cover, String businessName, String bizScene, OnShareResultListener listener) {
        // The title resource is formatted with nickName then inviteCode, and the path format with
        // inviteCode, businessName and bizScene in that order. The type is empty, so neither the
        // default link nor this path gets an s parameter.
        shareMiniProgram("", String.format(ResUtils.getString(R.string.common_share_invite_friends_title_format2), nickName, inviteCode),
                description, url, thumb, cover, String.format(AppGradles.Share_Invite_Friends_Path, inviteCode, businessName, bizScene), listener);
    }

    /**
     * 分享商会
     *
     * @param name
     * @param id
     * @param thumb
     * @param cover
     * @param businessName
     * @param bizScene
     * @param listener
     */
    public static void shareChamber(String name, String id, Bitmap thumb, Bitmap cover, String businessName, String bizScene, OnShareResultListener listener) {
        // Fills description and url with null, so shareMiniProgram uses its default link without
        // an s parameter, because the type is empty.
        shareChamber(name, id, null, null, thumb, cover, businessName, bizScene, listener);
    }

    /**
     * 分享商会
     *
     * @param name
     * @param id
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param businessName
     * @param bizScene
     * @param listener
     */
    public static void shareChamber(String name, String id, String description, String url,
                                    Bitmap thumb, Bitmap cover, String businessName, String bizScene, OnShareResultListener listener) {
        // The path uses only businessName and bizScene. name and id never reach it; they only go
        // into the title. s is set to "chamber_home" on the path.
        String rawPath = URLUtils.appendParam(String.format(AppGradles.Share_Chamber_Path, businessName, bizScene), "s", "chamber_home");
        // The title resource takes name and id as its two format arguments, in that order.
        shareMiniProgram("", String.format(ResUtils.getString(R.string.common_share_chamber_title_format), name, id),
                description, url, thumb, cover, rawPath, listener);
    }

    /**
     * 分享-社会组织加入
     *
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareSocialOrganizationJoin(Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // Everything comes from resources and AppGradles, so the share content is the same on
        // every call; only the images and listener vary.
        shareMiniProgram("", ResUtils.getString(R.string.common_share_social_organization_join),
                null, null, thumb, cover, AppGradles.Social_Organization_Join_Path, listener);
    }

    /**
     * 分享个人主页
     *
     * @param title
     * @param thumb
     * @param cover
     * @param userTagId
     * @param listener
     */
    public static void sharePersonalHomepage(String title, Bitmap thumb, Bitmap cover, String userTagId, OnShareResultListener listener) {
        // userTagId fills Share_Personal_Homepage_Path, and no s parameter is appended to the
        // path. The empty type also keeps it off the default link.
        shareMiniProgram("", title, null, null, thumb, cover,
                String.format(AppGradles.Share_Personal_Homepage_Path, userTagId), listener);
    }

    /**
     * 分享-社会组织-目录-商会
     *
     * @param name
     * @param id
     * @param thumb
     * @param cover
     * @param commercialGuildId
     * @param departmentId
     * @param businessName
     * @param listener
     */
    public static void shareSocialOrganizationDirectoryChamber(String name, String id, Bitmap thumb, Bitmap cover,
                                                               String commercialGuildId, String departmentId, String businessName, OnShareResultListener listener) {
        // Passes null for description and url. businessName goes into the bizScene position of the
        // long overload.
        shareSocialOrganizationDirectoryChamber(name, id, null, null, thumb, cover, commercialGuildId, departmentId, businessName, listener);
    }

    public static void shareSocialOrganizationDirectoryChamber(String name, String id, String description, String url,
                                                               Bitmap thumb, Bitmap cover, String commercialGuildId, String departmentId, String bizScene, OnShareResultListener listener) {
        // Reuses the chamber title format with name and id. The path is formatted with
        // commercialGuildId, departmentId and bizScene, in that order.
        shareMiniProgram("", String.format(ResUtils.getString(R.string.common_share_chamber_title_format), name, id),
                description, url, thumb, cover, String.format(AppGradles.Share_Social_Organization_Directory_Chamber_Path,
                        commercialGuildId, departmentId, bizScene), listener);
    }

    /***
     * 分享小程序
     * @param title 标题
     * @param rawPath 跳转路径
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareInvitEnter(String title, String rawPath, Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // Empty strings for description and url behave like null in shareMiniProgram, because
        // TextUtils.isEmpty treats both alike. The result is the default link without s, and
        // rawPath is used exactly as given.
        shareMiniProgram("", title, "", "", thumb, cover, rawPath, listener);
    }

    /**
     * 分享PGC 文章
     *
     * @param title
     * @param thumb
     * @param cover
     * @param pgcId
     * @param listener
     */
    public static void sharePGCArticle(String title, Bitmap thumb, Bitmap cover, String pgcId, OnShareResultListener listener) {
        // Null description and url lead to the default link with s set to "article", the same as
        // shareArticle.
        sharePGCArticle(title, null, null, thumb, cover, pgcId, listener);
    }

    /**
     * 分享PGC 文章
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param pgcId
     * @param listener
     */
    public static void sharePGCArticle(String title, String description, String url,
                                       Bitmap thumb, Bitmap cover, String pgcId, OnShareResultListener listener) {
        // PGC articles share the "article" type and s value with regular articles; only the path
        // format, Share_PGC_Article_Path, differs.
        shareMiniProgram("article", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_PGC_Article_Path, pgcId),
                        "s", "article"), listener);
    }

    /**
     * 分享精彩项目详情
     *
     * @param title
     * @param thumb
     * @param cover
     * @param businessEntrysId
     * @param listener
     */
    public static void shareEntrysDetail(String title, Bitmap thumb, Bitmap cover, String businessEntrysId, OnShareResultListener listener) {
        // Nulls lead to the default link, which has no s parameter because the type below is
        // empty.
        shareEntrysDetail(title, null, null, thumb, cover, businessEntrysId, listener);
    }

    /**
     * 分享精彩项目详情
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param businessEntrysId
     * @param listener
     */
    public static void shareEntrysDetail(String title, String description, String url,
                                         Bitmap thumb, Bitmap cover, String businessEntrysId, OnShareResultListener listener) {
        // businessEntrysId fills Share_Bossin_Entry_Path, and the path gets no s parameter.
        shareMiniProgram("", title, description, url, thumb, cover,
                String.format(AppGradles.Share_Bossin_Entry_Path, businessEntrysId), listener);
    }

    /**
     * 分享报告
     *
     * @param title
     * @param thumb
     * @param cover
     * @param reportId
     * @param listener
     */
    public static void shareReportDetail(String title, Bitmap thumb, Bitmap cover, String reportId, OnShareResultListener listener) {
        // Null description and url mean the default link carries s set to "article".
        shareReportDetail(title, null, null, thumb, cover, reportId, listener);
    }

    /**
     * 分享报告
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param reportId
     * @param listener
     */
    public static void shareReportDetail(String title, String description, String url,
                                         Bitmap thumb, Bitmap cover, String reportId, OnShareResultListener listener) {
        // Reports are tagged like articles: type "article" and s="article" on a path built from
        // Share_Report_Path and reportId.
        shareMiniProgram("article", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Report_Path, reportId),
                        "s", "article"), listener);
    }

    public static void shareInvestmentPromotionInformation(String name, String id, Bitmap thumb, Bitmap cover, String investmentPromotionId, OnShareResultListener listener) {
        // Passes null for description and url so the default link applies.
        shareInvestmentPromotionInformation(name, id, null, null, thumb, cover, investmentPromotionId, listener);
    }

    public static void shareInvestmentPromotionInformation(String name, String id, String description,
                                                           String url, Bitmap thumb, Bitmap cover, String investmentPromotionId, OnShareResultListener listener) {
        // name and id fill the information title resource. investmentPromotionId alone fills the
        // path, which gets no s parameter.
        shareMiniProgram("", String.format(ResUtils.getString(
                R.string.common_share_investment_promotion_information_title_format), name, id), description,
                url, thumb, cover, String.format(AppGradles.Share_Investment_Promotion_Information_Path, investmentPromotionId), listener);
    }

    public static void shareInvestmentPromotionActivities(String name, String id, Bitmap thumb, Bitmap cover, String investmentPromotionId, OnShareResultListener listener) {
        // Passes null for description and url so the default link applies.
        shareInvestmentPromotionActivities(name, id, null, null, thumb, cover, investmentPromotionId, listener);
    }

    public static void shareInvestmentPromotionActivities(String name, String id, String description,
                                                          String url, Bitmap thumb, Bitmap cover, String investmentPromotionId, OnShareResultListener listener) {
        // Uses the same title resource as shareInvestmentPromotionInformation, so both produce
        // identically worded titles. Only the path format differs.
        shareMiniProgram("", String.format(ResUtils.getString(
                R.string.common_share_investment_promotion_information_title_format), name, id), description,
                url, thumb, cover, String.format(AppGradles.Share_Investment_Promotion_Activities_Path, investmentPromotionId), listener);
    }

    public static void shareChamberSocialOrganization(Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // Title comes from a fixed resource. Empty description and url fall back to the default
        // link without s.
        shareMiniProgram("", ResUtils.getString(R.string.common_share_chamber_social_organization),
                "", "", thumb, cover, AppGradles.Share_Chamber_Social_Organization_Path, listener);
    }

    public static void shareChamberSocialOrganization(String title, Bitmap thumb,
                                                      Bitmap cover, OnShareResultListener listener) {
        // Same target path as the resource-titled overload, but with a caller-chosen title.
        shareMiniProgram("", title, "", "", thumb, cover,
                AppGradles.Share_Chamber_Social_Organization_Path, listener);
    }

    /**
     * 个人名片分享
     *
     * @param userNameIsTrue
     * @param title
     * @param thumb
     * @param cover
     * @param userTagId
     * @param listener
     */
    public static void shareBusinessCard(boolean userNameIsTrue, String title,
                                         Bitmap thumb, Bitmap cover, String userTagId, OnShareResultListener listener) {
        // With userNameIsTrue set, title is formatted into
        // common_share_business_card_title_format. Without it, the fixed
        // common_share_business_card_title string is used and the title argument is ignored.
        shareBusinessCard(userNameIsTrue ? String.format(ResUtils.getString(R.string.common_share_business_card_title_format), title) : ResUtils.getString(R.string.common_share_business_card_title),
                null, null, thumb, cover, userTagId, listener);
    }

    /**
     * 个人名片分享
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param userTagId
     * @param listener
     */
    public static void shareBusinessCard(String title, String description, String url,
                                         Bitmap thumb, Bitmap cover, String userTagId, OnShareResultListener listener) {
        // The type "ip_card" drives both the s parameter on the default link and the s value
        // appended to the formatted card path.
        shareMiniProgram("ip_card", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Ip_Business_Card_Details_Path, userTagId),
                        "s", "ip_card"), listener);
    }

    /**
     * 分享动态
     *
     * @param content
     * @param dynamicTimeStr
     * @param nickName
     * @param thumb
     * @param cover
     * @param dynamicId
     */
    public static void shareDynamic(String content, String dynamicTimeStr, String nickName,
                                    Bitmap thumb, Bitmap cover, String dynamicId, OnShareResultListener listener) {
        // The title resource receives content, dynamicTimeStr and nickName as its three arguments,
        // in that order. Description and url stay null.
        shareDynamicMiniProgram(String.format(ResUtils.getString(R.string.common_share_dynamic_title_format),
                content, dynamicTimeStr, nickName), null, null, thumb, cover, dynamicId, listener);
    }

    /**
     * 分享动态
     *
     * @param nickName
     * @param thumb
     * @param cover
     * @param dynamicId
     * @param listener
     */
    public static void shareDynamicV2(String nickName, Bitmap thumb, Bitmap cover, String dynamicId, OnShareResultListener listener) {
        // Unlike shareDynamic, nickName becomes the whole title with no resource formatting.
        shareDynamicMiniProgram(nickName, null, null, thumb, cover, dynamicId, listener);
    }

    public static void shareDynamicV2Trends(String nickName, Bitmap thumb, Bitmap cover, String dynamicId, OnShareResultListener listener) {
        // Routes through shareDynamicTrendsMiniProgram, which builds the same "dynamic" path and
        // type as shareDynamicMiniProgram.
        shareDynamicTrendsMiniProgram(nickName, null, null, thumb, cover, dynamicId, listener);
    }

    /**
     * 分享商会视频
     *
     * @param title
     * @param description
     * @param thumb
     * @param cover
     * @param videoId
     * @param listener
     */
    public static void shareHomeVideo(String title, String description, Bitmap thumb, Bitmap cover, String videoId, OnShareResultListener listener) {
        // videoId fills Share_Home_Video_Path. The type is empty, so no s parameter is added
        // anywhere.
        shareMiniProgram("", title, null, description, thumb, cover,
                String.format(AppGradles.Share_Home_Video_Path, videoId), listener);
    }

    /**
     * 分享动态
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param dynamicId
     * @param listener
     */
    public static void shareDynamicMiniProgram(String title, String description, String url,
                                               Bitmap thumb, Bitmap cover, String dynamicId, OnShareResultListener listener) {
        // dynamicId fills Share_Dynamic_Path, and s is set to "dynamic" on both the path and, when
        // url is empty, the default link.
        shareMiniProgram("dynamic", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Dynamic_Path, dynamicId),
                        "s", "dynamic"), listener);
    }

    /**
     * 分享动态
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param dynamicId
     * @param listener
     */
    public static void shareDynamicTrendsMiniProgram(String title, String description, String url,
                                                     Bitmap thumb, Bitmap cover, String dynamicId, OnShareResultListener listener) {
        // Produces the same ShareInfo arguments as shareDynamicMiniProgram for the same input.
        shareMiniProgram("dynamic", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Dynamic_Path, dynamicId),
                        "s", "dynamic"), listener);
    }


    /**
     * 分享商会活动
     *
     * @param name       商会名称
     * @param id
     * @param thumb
     * @param cover
     * @param activityId
     * @param listener
     */
    public static void shareChamberActivity(String name, String id, Bitmap thumb, Bitmap cover, String activityId,
                                            OnShareResultListener listener) {
        // Passes null for description and url so the default link applies.
        shareChamberActivity(name, id, null, null, thumb, cover, activityId, listener);
    }


    /**
     * 分享商会活动
     *
     * @param name       商会名称
     * @param id
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param activityId
     * @param listener
     */
    public static void shareChamberActivity(String name, String id, String description,
                                            String url, Bitmap thumb, Bitmap cover, String activityId, OnShareResultListener listener) {
        // The title comes from common_share_chamber_activity with name and id. The path is built
        // from Share_Investment_Promotion_Activities_Path with activityId.
        shareMiniProgram("", String.format(ResUtils.getString(
                R.string.common_share_chamber_activity), name, id), description,
                url, thumb, cover, String.format(AppGradles.Share_Investment_Promotion_Activities_Path,
                        activityId), listener);
    }


    /**
     * 分享热门活动
     *
     * @param name       商会名称
     * @param id
     * @param thumb
     * @param cover
     * @param activityId
     * @param listener
     */
    public static void shareHotActivity(String name, String id, Bitmap thumb, Bitmap cover, String activityId,
                                        OnShareResultListener listener) {
        // Passes null for description and url so the default link applies.
        shareHotActivity(name, id, null, null, thumb, cover, activityId, listener);
    }


    /**
     * 分享热门活动
     *
     * @param name       商会名称
     * @param id
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param activityId
     * @param listener
     */
    public static void shareHotActivity(String name, String id, String description, String url,
                                        Bitmap thumb, Bitmap cover, String activityId, OnShareResultListener listener) {
        // Same path format as shareChamberActivity, but the title comes from
        // common_share_hot_activity.
        shareMiniProgram("",
                String.format(ResUtils.getString(R.string.common_share_hot_activity), name, id),
                description, url, thumb, cover,
                String.format(AppGradles.Share_Investment_Promotion_Activities_Path, activityId), listener);
    }

    /**
     * 政策补贴详情
     *
     * @param name
     * @param thumb
     * @param cover
     * @param policySubsidiesId
     * @param listener
     */
    public static void sharePolicySubsidies(String name, Bitmap thumb, Bitmap cover, String policySubsidiesId, OnShareResultListener listener) {
        // Passes null for description and url, so the default link carries s set to "policy".
        sharePolicySubsidies(name, null, null, thumb, cover, policySubsidiesId, listener);
    }


    /**
     * 政策补贴详情
     *
     * @param name
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param policySubsidiesId
     * @param listener
     */
    public static void sharePolicySubsidies(String name, String description, String url,
                                            Bitmap thumb, Bitmap cover, String policySubsidiesId, OnShareResultListener listener) {
        // policySubsidiesId fills Share_Policy_Subsidies_Path, then s is set to "policy" on the
        // path.
        shareMiniProgram("policy", name, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Policy_Subsidies_Path, policySubsidiesId),
                        "s", "policy"), listener);
    }


    /**
     * 分享Aigc功能介绍H5
     *
     * @param title
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareAigcIntroduce(String title, Bitmap thumb, Bitmap cover,
                                          OnShareResultListener listener) {
        // The path is the constant AppGradles.Aigc_Introduce, with nothing formatted in. An empty
        // description and null url lead to the default link without s.
        shareMiniProgram("", title, "", null, thumb, cover, AppGradles.Aigc_Introduce, listener);
    }

    /**
     * 分享功能  -AI数字人
     *
     * @param appId
     * @param title
     * @param url
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareAiHuman(String appId, String title, String url, Bitmap thumb, Bitmap cover,
                                    OnShareResultListener listener) {
        // Only appId is formatted into the path. The caller's url is kept if it is non-empty;
        // otherwise the default link is used.
        shareMiniProgram("", title, "", url, thumb, cover,
                String.format(AppGradles.Share_Ai_Human_Path, appId), listener);
    }

    /**
     * 分享会员结算地址
     *
     * @param title
     * @param memberLevel
     * @param intervalId
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareMemberSettlementPath(String title, String memberLevel, String intervalId, Bitmap thumb, Bitmap cover,
                                                 OnShareResultListener listener) {
        // memberLevel and intervalId fill Member_Settlement_Path in that order. The url is null,
        // so the default link without s is always used here.
        shareMiniProgram("", title, "", null, thumb, cover,
                String.format(AppGradles.Member_Settlement_Path, memberLevel, intervalId), listener);
    }

    /**
     * 分享人脉
     *
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareInterpersonal(Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // Supplies the common_share_interpersonal resource as the title.
        shareInterpersonal(ResUtils.getString(R.string.common_share_interpersonal), thumb, cover, listener);
    }

    /**
     * 分享人脉
     *
     * @param title
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareInterpersonal(String title, Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // The type "connections" only affects the default link. The path Interpersonal_Path is
        // used as is, with no s appended.
        shareMiniProgram("connections", title, null, null, thumb, cover, AppGradles.Interpersonal_Path, listener);
    }

    /**
     * 分享工作台-蓝会员入口
     *
     * @param title
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareMfWorkBenchBlueEnter(String title, Bitmap thumb, Bitmap cover,
                                                 OnShareResultListener listener) {
        // Unlike the mini-program shares, this sends a web page: the link is wapUrl concatenated
        // directly with Share_Work_Bench_Blue_H5_Url, sent to the "微信" target with an empty
        // description.
        shareUrl("微信", title, "", AppGradles.wapUrl + AppGradles.Share_Work_Bench_Blue_H5_Url, thumb, cover, listener);
    }

    /**
     * 分享活动列表
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareActivityList(String title, String description, String url,
                                         Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // Activity list path is a constant, so only the s="activity" parameter is added to it.
        shareMiniProgram("activity", title, description, url, thumb, cover,
                URLUtils.appendParam(AppGradles.Share_Activity_List_Path,
                        "s", "activity"), listener);
    }


    /**
     * 分享 活动url
     *
     * @param type
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareActivityList(String type, String title, String description, String url,
                                         Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // The caller's type is used for the share type, the default link's s value and the path's
        // s value alike. An empty type still reaches appendParam on the path.
        shareMiniProgram(type, title, description, url, thumb, cover,
                URLUtils.appendParam(AppGradles.Share_Activity_List_Path,
                        "s", type), listener);
    }

    /**
     * 分享H5跳转小程序
     *
     * @param title
     * @param description
     * @param listener
     */
    public static void shareH5Mini(String title, String description, String url, Bitmap thumb, Bitmap cover, String path,
                                   OnShareResultListener listener) {
        // Passes every argument straight through, with an empty type, so a missing url gives the
        // default link without s.
        shareMiniProgram("", title, description, url, thumb, cover, path, listener);
    }


    /**
     * 分享预约讲解专辑
     *
     * @param title
     * @param thumb
     * @param cover
     * @param appointmentExplainId
     * @param listener
     */
    public static void sharePictureLiveAlbum(String title, Bitmap thumb, Bitmap cover, String appointmentExplainId, OnShareResultListener listener) {
        // Passes null for description and url, so the default link carries s set to
        // "picture_live".
        sharePictureLiveAlbum(title, null, null, thumb, cover, appointmentExplainId, listener);
    }

    /**
     * 分享预约讲解专辑
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param appointmentExplainId
     * @param listener
     */
    public static void sharePictureLiveAlbum(String title, String description, String url,
                                             Bitmap thumb, Bitmap cover, String appointmentExplainId, OnShareResultListener listener) {
        // appointmentExplainId fills Share_Picture_Live_Album, then s is set to "picture_live" on
        // the path.
        shareMiniProgram("picture_live", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Picture_Live_Album, appointmentExplainId),
                        "s", "picture_live"), listener);
    }

    /**
     * 分享直播间
     * 回放状态或没有活动id时分享直播间，否则分享活动详情
     */
    public static void shareLiveRoom(String title, Bitmap thumb, Bitmap cover, String channelId, String playerState, String activityId, OnShareResultListener listener) {
        // String.equals is called on the enum status, so a null playerState simply fails these
        // checks instead of throwing.
        if (PLVLiveStateEnum.PLAYBACK.getStatus().equals(playerState)
                || PLVLiveStateEnum.PLAYBACK_CACHED.getStatus().equals(playerState)
                || TextUtils.isEmpty(activityId)) {
            // Example: a playerState equal to PLAYBACK's status, or an empty activityId, shares
            // the room path built from channelId and playerState.
            shareMiniProgram("", title, null, null, thumb, cover,
                    String.format(AppGradles.Share_Live_Room_Url, channelId, playerState), listener);
        } else {
            // Example: a live playerState with activityId "7" shares Share_With_Id_Path, formatted
            // with Share_Activity_Url, "detailActivityV2" and "7".
            shareMiniProgram("", title, null, null, thumb, cover,
                    String.format(AppGradles.Share_With_Id_Path, AppGradles.Share_Activity_Url, "detailActivityV2", activityId), listener);
        }
    }

    /**
     * 议员 - 分享联系我们
     *
     * @param title
     * @param thumb
     * @param cover
     * @param rep_userTagId 讲解主播id
     * @param listener
     */
    public static void shareOfficialAccountContactUs(String title, Bitmap thumb, Bitmap cover, String rep_userTagId, OnShareResultListener listener) {
        // rep_userTagId fills the contact-us path format. No s parameter is added, and the url is
        // null, so the default link is used.
        shareMiniProgram("", title, null, null, thumb, cover,
                String.format(AppGradles.Share_Official_Account_Contact_Us_Path, rep_userTagId), listener);
    }


    /**
     * 圈子课程详情
     *
     * @param title
     * @param description
     * @param url
     * @param thumb
     * @param cover
     * @param courseId
     * @param listener
     */
    public static void shareCourseDetails(String title, String description,
                                          String url, Bitmap thumb, Bitmap cover, String courseId, OnShareResultListener listener) {
        // The type is empty, so the default link gets no s. The path, however, gets s set to
        // "study", so the two carry different tags.
        shareMiniProgram("", title, description, url, thumb, cover,
                URLUtils.appendParam(String.format(AppGradles.Share_Course_Details_Path, courseId),
                        "s", "study"), listener);
    }


    /**
     * 分享小程序
     */
    public static void shareMiniProgram(String type, String title, String description, String url,
                                        Bitmap thumb, Bitmap cover, String rawPath, OnShareResultListener listener) {
        // Both null and "" count as missing, so callers may pass either to request the default
        // link.
        if (TextUtils.isEmpty(url)) {
            url = "https://app.example/";
            if (!TextUtils.isEmpty(type)) {
                // Example: a type of "dynamic" adds s with value dynamic to the base link. An
                // empty type leaves the base link unchanged.
                url = URLUtils.appendParam("https://app.example/", "s", type);
            }
        }
        // The mini-program environment and original account id come from AppGradles, so every
        // mini-program share goes to the same mini-program. Only the path, texts and images vary.
        ShareInfo info = ShareInfo.buildShareWxApp(title, description, url, thumb, cover,
                AppGradles.Mini_Program_Environment,
                AppGradles.Mini_Program_Original_Account_Id, rawPath);
        // Substituting a listener means ShareManager always receives a non-null one from this
        // method, even when the caller passes null.
        if (listener == null) {
            // Only these three callbacks are overridden, and each has an empty body, so results of
            // a share started without a listener are dropped.
            listener = new OnShareCommonResultListener() {
                @Override
                public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener resultListener,
                                         OnDialogListener dialogListener) {}

                @Override
                public void onCancel(ShareInfo shareInfo, int code) {}

                @Override
                public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> params) {}
            };
        }
        // The listener passed here is either the caller's own or the empty substitute from above.
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * 分享小程序
     */
    public static void shareMiniProgram2(String type, ShareInfo info, OnShareResultListener listener) {
        // Changes the caller's ShareInfo in place, so a missing url stays replaced on that object
        // after the call. A null info throws NullPointerException here.
        if (TextUtils.isEmpty(info.url)) {
            info.url = "https://app.example/";
            if (!TextUtils.isEmpty(type)) {
                // The base link is read back from info.url just after being set, so the result
                // matches shareMiniProgram's default for the same type.
                info.url = URLUtils.appendParam(info.url, "s", type);
            }
        }
        // Same empty-listener substitution as shareMiniProgram, so a null listener is never handed
        // on.
        if (listener == null) {
            listener = new OnShareCommonResultListener() {
                @Override
                public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener resultListener,
                                         OnDialogListener dialogListener) {}

                @Override
                public void onCancel(ShareInfo shareInfo, int code) {}

                @Override
                public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> params) {}
            };
        }
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * 分享活动
     *
     * @param toMoments
     * @param title
     * @param desc
     * @param url
     * @param thumb
     * @param listener
     */
    @Deprecated
    public static void shareActivityUrl(boolean toMoments, String title, String desc, String url, String thumb, OnShareResultListener listener) {
        // The link is Share_With_Id_Path formatted with Share_Activity_Url, "detailActivity" and
        // the url argument, then tagged s="activity". The one thumb string serves as both thumb
        // and cover.
        shareUrl(toMoments ? "微信朋友圈" : "微信", title, desc,
                URLUtils.appendParam(String.format(AppGradles.Share_With_Id_Path,
                        AppGradles.Share_Activity_Url, "detailActivity", url), "s", "activity"), thumb, thumb, listener);
    }

    @Deprecated
    public static void shareInviteUrl(String url, String title, String desc, String thumb, OnShareResultListener listener) {
        // The url is shared unchanged to the "微信" target, and the thumb string is used for both
        // image slots.
        shareUrl("微信", title, desc, url, thumb, thumb, listener);
    }

    @Deprecated
    public static void shareApplySocialOrganizationUrl(String type, String url, String title, String desc, String thumb, OnShareResultListener listener) {
        // The caller's type becomes the share target label as given, with no check.
        shareUrl(type, title, desc, url, thumb, thumb, listener);
    }

    @Deprecated
    public static void shareActivityV2Url(boolean toMoments, String title, String desc, String url, String thumb, OnShareResultListener listener) {
        // Identical to shareActivityUrl except the page name "detailActivityV2" goes into the link
        // format.
        shareUrl(toMoments ? "微信朋友圈" : "微信", title, desc,
                URLUtils.appendParam(String.format(AppGradles.Share_With_Id_Path,
                        AppGradles.Share_Activity_Url, "detailActivityV2", url), "s", "activity"), thumb, thumb, listener);
    }

    @Deprecated
    public static void activityInvite(boolean toMoments, String title, String url, String thumb, OnShareResultListener listener) {
        // Only s="activity" is added to the caller's url. The description is always empty.
        shareUrl(toMoments ? "微信朋友圈" : "微信", title, "",
                URLUtils.appendParam(url, "s", "activity"), thumb, thumb, listener);
    }

    /**
     * 分享活动列表
     *
     * @param toMoments
     * @param title
     * @param desc
     * @param url
     * @param listener
     */
    @Deprecated
    public static void shareActivityListUrl(boolean toMoments, String title, String desc, String url, OnShareResultListener listener) {
        // The link is built from Share_Path, Share_Url and the page name "hotActivity", then
        // tagged s="activity". toMoments picks "微信朋友圈" over "微信".
        shareUrl(toMoments ? "微信朋友圈" : "微信", title, desc,
                URLUtils.appendParam(String.format(AppGradles.Share_Path,
                        AppGradles.Share_Url, "hotActivity"), "s", "activity"), url, url, listener);
    }

    /**
     * 分享商会活动列表
     *
     * @param toMoments
     * @param title
     * @param desc
     * @param url
     * @param commercialGuildId
     * @param commercialGuildIP
     * @param commercialGuildName
     * @param listener
     */
    public static void shareChamberActivityUrl(boolean toMoments, String title, String desc, String url,
                                               String commercialGuildId, String commercialGuildIP, String commercialGuildName, OnShareResultListener listener) {
        // Share_Chamber_Activity_Path takes five arguments: Share_Url, "chamberActivity",
        // commercialGuildId, commercialGuildIP and commercialGuildName, in that order.
        shareUrl(toMoments ? "微信朋友圈" : "微信", title, desc,
                URLUtils.appendParam(String.format(AppGradles.Share_Chamber_Activity_Path,
                        AppGradles.Share_Url, "chamberActivity", commercialGuildId, commercialGuildIP, commercialGuildName),
                        "s", "activity"), url, url, listener);
    }

    /**
     * 分享动态
     *
     * @param toMoments      是否朋友圈
     * @param content
     * @param dynamicTimeStr
     * @param nickName
     * @param dynamicId
     * @param thumb
     * @param listener
     */
    public static void shareDynamicUrl(boolean toMoments, String content, String dynamicTimeStr, String nickName, String dynamicId, String thumb, OnShareResultListener listener) {
        // dynamicId fills the third slot of Share_With_Id_Path after Share_Url and
        // "dynamicDetail", then s is set to "dynamic".
        String url = URLUtils.appendParam(String.format(AppGradles.Share_With_Id_Path,
                AppGradles.Share_Url, "dynamicDetail", dynamicId), "s", "dynamic");
        // Uses the same three-argument title resource as shareDynamic, but shares a web page with
        // an empty description instead of a mini-program.
        shareUrl(toMoments ? "微信朋友圈" : "微信",
                String.format(ResUtils.getString(R.string.common_share_dynamic_title_format), content, dynamicTimeStr, nickName),
                "", url, thumb, thumb, listener);
    }

    public static void shareUrl(String type, String title, String desc, String url, String thumb, String cover, OnShareResultListener listener) {
        // The String overload passes image references to buildShareWebPage as given, without
        // loading them here.
        ShareInfo info = ShareInfo.buildShareWebPage(type, title, desc, url, thumb, cover);
        // A null listener is replaced with one whose callbacks do nothing before sharing.
        if (listener == null) {
            listener = new OnShareCommonResultListener() {
                @Override
                public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener resultListener,
                                         OnDialogListener dialogListener) {}

                @Override
                public void onCancel(ShareInfo shareInfo, int code) {}

                @Override
                public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> params) {}
            };
        }
        ShareManager.INSTANCE.share(info, listener);
    }

    public static void shareUrl(String type, String title, String desc, String url, Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // Same flow as the String overload, but with Bitmap images, so overload resolution depends
        // on the static types of thumb and cover.
        ShareInfo info = ShareInfo.buildShareWebPage(type, title, desc, url, thumb, cover);
        // Substitutes an empty listener when none is given, matching the String overload.
        if (listener == null) {
            listener = new OnShareCommonResultListener() {
                @Override
                public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener resultListener,
                                         OnDialogListener dialogListener) {}

                @Override
                public void onCancel(ShareInfo shareInfo, int code) {}

                @Override
                public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> params) {}
            };
        }
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * 分享链接微信
     *
     * @param title
     * @param desc
     * @param url
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareUrlToWeChat(String title, String desc, String url, String thumb, String cover, OnShareResultListener listener) {
        // Equivalent to shareUrl with the fixed "微信" type and String images, including the
        // empty-listener substitution.
        ShareInfo info = ShareInfo.buildShareWebPage("微信", title, desc, url, thumb, cover);
        if (listener == null) {
            listener = new OnShareCommonResultListener() {
                @Override
                public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener resultListener,
                                         OnDialogListener dialogListener) {}

                @Override
                public void onCancel(ShareInfo shareInfo, int code) {}

                @Override
                public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> params) {}
            };
        }
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * 分享链接朋友圈
     *
     * @param title
     * @param desc
     * @param url
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareUrlToWeChatMoment(String title, String desc, String url, Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // The listener is passed on as given, so a null listener reaches ShareManager unchanged
        // here.
        ShareInfo info = ShareInfo.buildShareWebPage("微信朋友圈", title, desc, url, thumb, cover);
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * 分享链接朋友圈
     *
     * @param type
     * @param title
     * @param desc
     * @param url
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareUrlToWeChatMoment(String type, String title, String desc, String url, Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // Adds s=type to the caller's url before building the page. The target stays "微信朋友圈"
        // whatever the type is.
        ShareInfo info = ShareInfo.buildShareWebPage("微信朋友圈", title, desc, URLUtils.appendParam(url, "s", type), thumb, cover);
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * 分享图片朋友圈
     *
     * @param type
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareBitmapToWeChatMoment(String type, Bitmap thumb, Bitmap cover, OnShareResultListener listener) {
        // The ShareInfo is built for the fixed "微信朋友圈" target. The listener, null or not, goes
        // straight through.
        ShareInfo info = ShareInfo.buildShareImage("微信朋友圈", thumb, cover);
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * 分享 url images
     *
     * @param type
     * @param desc
     * @param url
     * @param userId
     * @param listener
     */
    public static void shareUrlImage(String type, String desc, String url, String userId, OnShareResultListener listener) {
        // The result listener is swapped for an empty one below when null, as in shareUrl.
        ShareInfo info = ShareInfo.buildShareUrlImage(desc, URLUtils.appendParam(URLUtils.appendParam(url, "s", type), "s", type), userId);
        if (listener == null) {
            listener = new OnShareCommonResultListener() {
                @Override
                public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener resultListener,
                                         OnDialogListener dialogListener) {}

                @Override
                public void onCancel(ShareInfo shareInfo, int code) {}

                @Override
                public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> params) {}
            };
        }
        ShareManager.INSTANCE.share(info, listener);
    }

    /**
     * @param toMoments 是否朋友圈
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareHolidayPosterImage(boolean toMoments, Object thumb, Object cover, OnShareResultListener listener) {
        // toMoments only chooses the target label: true gives "微信朋友圈", false gives "微信".
        if (toMoments) {
            shareImageToMoment(thumb, cover, listener);
        } else {
            shareImageToWechat(thumb, cover, listener);
        }
    }

    /**
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareImageToWechat(Object thumb, Object cover, OnShareResultListener listener) {
        // Fixes the target to "微信"; thumb and cover are Objects, so any type
        // ShareInfo.buildShareImage accepts can be passed.
        shareImage("微信", thumb, cover, listener);
    }

    /**
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareImageToMoment(Object thumb, Object cover, OnShareResultListener listener) {
        // Fixes the target to "微信朋友圈", with the same image arguments as shareImageToWechat.
        shareImage("微信朋友圈", thumb, cover, listener);
    }

    /**
     * 分享图片
     *
     * @param type
     * @param thumb
     * @param cover
     * @param listener
     */
    public static void shareImage(String type, Object thumb, Object cover, OnShareResultListener listener) {
        // No listener substitution happens here, so a null listener from any of the image helpers
        // is handed to ShareManager unchanged.
        ShareInfo info = ShareInfo.buildShareImage(type, thumb, cover);
        ShareManager.INSTANCE.share(info, listener);
    }
}
