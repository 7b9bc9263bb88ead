/*
 * Builds the three-option share sheet (WeChat, copy link, poster) for two chamber flows, partner
 * recruitment and partner invitation, and routes the chosen option. WeChat shares load a thumbnail
 * with Glide, the copy option writes the link to the clipboard and confirms with a toast, and the
 * poster option opens a dialog. Each shared link is a short URL from the bean with a fixed query
 * suffix appended. After handling an option, each flow logs the click as code 1, 2, 3 or 0,
 * derived from the same ShareInfo checks. The amount and time formatters supply the text for the
 * invitation poster dialog.
 */
package net.vellarex.club.appchamber.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseutils.utils.ClipboardUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.dialog.ChamberInviteJointVentureDialog;
import net.vellarex.club.appchamber.dialog.ChamberInviteSharePosterDialog;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.bean.NoviceTaskDetailBean;
import net.vellarex.commonchamber.bean.ShareImagesBean;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class ChamberShareUtils {
    /**
     * Fixed thumbnail for every recruitment WeChat share; invitation shares load a template image
     * chosen per call instead.
     */
    private final static String Share_Image = "https://cdn.example/static_resource/share/2024/03/01/dee945c6c35b43339367df450c3b8330.png";
    /**
     * Query suffixes appended to short links: Settle_in for recruitment links, Invite_Settle_Joint
     * for invitation links.
     */
    private final static String Settle_in = "?s=Settle_in";
    private final static String Invite_Settle_Joint = "?s=settle_joint";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ChamberShareUtils() {}

    /*** 跳转到 合伙人招募 分享页面 ***/
    public static void goSharePageOfJointVenture(BaseActivity<CommonHolder> activity, ChamberJointVentureInfo ventureInfo) {
        // The sheet shows the items from buildShareItemList, and disposeShare runs with the one
        // the user picked.
        ShareUtils.goSharePage(activity, buildShareItemList(), new SimpleOnShareResultListener() {
            @Override
            public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
                if (shareInfo.isShareToWechat()) {
                    shareToWechat(activity, ventureInfo);
                } else if (shareInfo.isCopyLinkAction()) {
                    copyH5ShareLink(ventureInfo);
                } else if (shareInfo.isLongPictureAction()) {
                    ChamberInviteSharePosterDialog sharePosterDialog = activity.$(ChamberInviteSharePosterDialog.class);
                    sharePosterDialog.setShareInfo(ventureInfo).show();
                }
                // Runs after whichever branch was taken, and also when the item matches none of
                // the three checks.
                activity.$(ChamberPresenter.class).jointVentureShare();
                sendShareLog(shareInfo);
            }
        });
    }

    /*** 跳转到 邀请合伙人分享页面 ***/
    public static void goSharePageOfNewbie(BaseActivity<CommonHolder> activity,
                                           ChamberInvitingActivitiesInfo activities,
                                           NoviceTaskDetailBean.ActivationJointVenture jointVenture,
                                           ShareImagesBean shareImagesBean) {
        ShareUtils.goSharePage(activity, buildShareItemList(), new SimpleOnShareResultListener() {
            @Override
            public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
                if (shareInfo.isShareToWechat() && shareImagesBean != null) {
                    // Without share images there is no link to share, so nothing is sent.
                    // Stays null when jointVenture is null, so Glide is handed a null model and
                    // the WeChat share depends on how that load ends.
                    String templateImg = null;
                    if (jointVenture != null) {
                        // 1:有奖励 其它:无奖励
                        templateImg = 1 == jointVenture.getType()
                                ? shareImagesBean.getWechatRewards()
                                : shareImagesBean.getWechatNoRewards();
                    }
                    // templateImg is the rewards or no-rewards WeChat image, or null when
                    // jointVenture is null.
                    shareInviteToWechat(activity, shareImagesBean, templateImg);
                } else if (shareInfo.isCopyLinkAction()) {
                    copyInviteH5ShareLink(shareImagesBean);
                } else if (shareInfo.isLongPictureAction()) {
                    ChamberInviteJointVentureDialog jointVentureDialog = activity.$(ChamberInviteJointVentureDialog.class);
                    // Arguments in order: truncated total amount text, start–end date text, the
                    // reward data and the images bean.
                    jointVentureDialog.setData(
                            formatActivityAmount(activities),
                            formatActivityTime(activities),
                            jointVenture,
                            shareImagesBean
                    ).show();
                }
                // Sent for every pick, including a WeChat pick that sent nothing because
                // shareImagesBean was null.
                sendInviteShareLog(shareInfo);
            }
        });
    }

    /**
     * A new list on each call. The type and action strings here are the same literals that
     * getShareLogType compares against.
     */
    private static List<ShareItemInfo> buildShareItemList() {
        List<ShareItemInfo> data = new ArrayList<>();
        data.add(ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
        data.add(ShareItemInfo.build("其它", "复制链接", R.drawable.common_ic_copy_link, R.string.common_copy_share_link));
        data.add(ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share));
        return data;
    }

    /*** 微信分享 ***/
    public static void shareToWechat(BaseActivity<CommonHolder> activity, ChamberJointVentureInfo shareInfo) {
        // Computed before the asynchronous load so the callback shares this exact URL, for example
        // shortUrl "S" gives "S?s=Settle_in".
        String targetUrl = shareInfo.getShortUrl() + Settle_in;
        // Loads asynchronously, tied to the activity. Only onResourceReady closes the loading
        // indicator and shares, and onLoadFailed is not overridden, so a failed load shares
        // nothing.
        Glide.with(activity).asBitmap()
                .load(Share_Image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        activity.$(LoadingProxy.class).close();
                        // The title is "@" followed by the nickname-formatted string, and the same
                        // bitmap fills both image arguments.
                        ShareUtils.shareInvitEnter(
                                "@" + ResUtils.getString(R.string.chamber_invite_share_title, UserInfoManager.getNickName()),
                                targetUrl,
                                bitmap,
                                bitmap,
                                null);
                    }

                    // CustomTarget requires this callback; the target itself keeps no reference to
                    // the bitmap, so there is nothing to drop.
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                    }
                });
    }

    /*** 复制链接分享 ***/
    public static void copyH5ShareLink(ChamberJointVentureInfo shareInfo) {
        // Uses the H5 short URL, whereas the WeChat share uses getShortUrl, so the two options can
        // carry different links.
        String link = shareInfo.getH5ShortUrl() + Settle_in;
        ClipboardUtils.copy(null, link);
        // The toast shows only when the clipboard text reads back equal to the link; otherwise
        // nothing is shown.
        if (ClipboardUtils.getText().equals(link)) {
            ToastUtils.showToast(ResUtils.getString(R.string.business_share_copy_link_success));
        }
    }

    /*------------------------------分享到微信并邀请合伙人------------------------------*/
    /*** 微信分享 ***/
    public static void shareInviteToWechat(BaseActivity<CommonHolder> activity, ShareImagesBean shareInfo, String templateImg) {
        // The WeChat share and the copy-link option for invitations both build on getShortLink, so
        // they share the same link.
        String targetUrl = shareInfo.getShortLink() + Invite_Settle_Joint;
        Glide.with(activity).asBitmap()
                .load(templateImg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        activity.$(LoadingProxy.class).close();
                        // Unlike the recruitment title, this one has no "@" prefix.
                        ShareUtils.shareInvitEnter(
                                ResUtils.getString(R.string.chamber_invite_join_venture_tips, UserInfoManager.getNickName()),
                                targetUrl,
                                bitmap,
                                bitmap,
                                null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                    }
                });
    }

    /*** 复制链接分享 ***/
    public static void copyInviteH5ShareLink(ShareImagesBean shareInfo) {
        String link = shareInfo.getShortLink() + Invite_Settle_Joint;
        ClipboardUtils.copy(null, link);
        if (ClipboardUtils.getText().equals(link)) {
            ToastUtils.showToast(ResUtils.getString(R.string.business_share_copy_link_success));
        }
    }

    public static void sendShareLog(ShareInfo shareInfo) {
        // The checks run in order, so the first match wins: WeChat 1, copy link 2, poster 3,
        // anything else 0.
        ChamberLogUtils.sendT220ClickLog(shareInfo.isShareToWechat() ? 1
                : shareInfo.isCopyLinkAction() ? 2
                : shareInfo.isLongPictureAction() ? 3 : 0);
    }

    public static void sendInviteShareLog(ShareInfo shareInfo) {
        // Same code mapping as sendShareLog, but reported through the invitation click log.
        ChamberLogUtils.sendT260ClickLog(shareInfo.isShareToWechat() ? 1
                : shareInfo.isCopyLinkAction() ? 2
                : shareInfo.isLongPictureAction() ? 3 : 0);
    }

    /**
     * Maps the raw type and action strings to the same codes. WeChat is detected by type and the
     * others by action, for example ("其它", "复制链接") gives 2, and unknown strings give 0.
     */
    public static int getShareLogType(String type, String action) {
        int shareLogType = 0;
        if ("微信".equals(type)) {
            shareLogType = 1;
        } else if ("复制链接".equals(action)) {
            shareLogType = 2;
        } else if ("海报|长图分享".equals(action)) {
            shareLogType = 3;
        }
        return shareLogType;
    }

    public static String formatActivityTime(ChamberInvitingActivitiesInfo activitiesInfo) {
        String result = "";
        // Either timestamp missing yields an empty string, so the poster receives no date text.
        if (TextUtils.isNull(activitiesInfo.getStartTs()) || TextUtils.isNull(activitiesInfo.getEndTs())) {
            return result;
        }
        // Long.valueOf throws NumberFormatException if the text is present but not numeric.
        long startTime = TextUtils.isNull(activitiesInfo.getStartTs()) ? 0 : Long.valueOf(activitiesInfo.getStartTs());
        long endTime = TextUtils.isNull(activitiesInfo.getEndTs()) ? 0 : Long.valueOf(activitiesInfo.getEndTs());
        // Fills the resource template with the start and end month-day strings in that order.
        result = String.format(ResUtils.getString(R.string.chamber_invite_activity_time_2),
                TimeUtils.getFormatMouthDay(startTime), TimeUtils.getFormatMouthDay(endTime));
        return result;
    }

    public static String formatActivityAmount(ChamberInvitingActivitiesInfo activitiesInfo) {
        // A missing amount counts as 0; non-numeric text throws NumberFormatException.
        double amount = TextUtils.isNull(activitiesInfo.getTotalAmount()) ? 0 : Double.parseDouble(activitiesInfo.getTotalAmount());
        // "#.##" with RoundingMode.DOWN truncates to at most two decimals and drops trailing
        // zeros: 12.349 gives "12.34", 5.0 gives "5", 0 gives "0".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(amount);
    }
}
