/*
 * Connects the IFireFlyProxy callbacks to this app's sharing, logging and image viewer. The detail
 * share logs a click and then loads the cover with Glide. It hands the result to ShareUtils by
 * share type and falls back to a bundled drawable when there is no URL or the load fails. The
 * poster and custom shares get a provider or a dialog from the entrust activity through `$`. The
 * enter-detail callback sends a JSON log, and openImageViewer forwards to MediaRouteUtil.
 */
package net.vellarex.club.external.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossinfirefly.proxy.IFireFlyProxy;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.provider.INewsShareProvider;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonysh.dialog.CommonCustomPosterShareDialog;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.external.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供火萤相关数据回调和相关页面
 */
public class FireFlyProxy extends IFireFlyProxy {

    /**
     * 详情分享
     */
    @Override
    public void shareFFDetail(String iconUrl, String title, String articleId, ShareType shareType) {
        // The click log is sent before any early return, so it is recorded even when iconUrl is
        // empty or shareType matches neither branch.
        RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog(articleId, 26, 1);
        // A one-element array lets the anonymous target set the flag. Whichever callback runs
        // first shares, and any later callback on the same target returns without sharing a second
        // time.
        boolean[] isDeal = {false};
        // This bitmap is the fallback argument in every ShareUtils call below, and it is also the
        // main image when there is no URL or the load fails.
        Bitmap defaultImageBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_article, ActivityUtils.getCurrentActivity());
        if (TextUtils.isEmpty(iconUrl)) {
            // A shareType other than PGC or Report shares nothing and just returns.
            if (shareType == IFireFlyProxy.ShareType.PGC) {
                ShareUtils.sharePGCArticle(title, defaultImageBitmap, defaultImageBitmap, articleId, null);
            } else if (shareType == IFireFlyProxy.ShareType.Report) {
                ShareUtils.shareReportDetail(title, defaultImageBitmap, defaultImageBitmap, articleId, null);
            }
            return;
        }
        // The load is asynchronous and the method returns at once, so sharing happens later in one
        // of the two callbacks.
        Glide.with(ActivityUtils.getCurrentActivity()).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                if (isDeal[0]) {
                    return;
                }
                if (shareType == IFireFlyProxy.ShareType.PGC) {
                    ShareUtils.sharePGCArticle(title, resource, defaultImageBitmap, articleId, null);
                } else if (shareType == IFireFlyProxy.ShareType.Report) {
                    ShareUtils.shareReportDetail(title, resource, defaultImageBitmap, articleId, null);
                }
                isDeal[0] = true;
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (isDeal[0]) {
                    return;
                }
                if (shareType == IFireFlyProxy.ShareType.PGC) {
                    ShareUtils.sharePGCArticle(title, defaultImageBitmap, defaultImageBitmap, articleId, null);
                } else if (shareType == IFireFlyProxy.ShareType.Report) {
                    ShareUtils.shareReportDetail(title, defaultImageBitmap, defaultImageBitmap, articleId, null);
                }
                isDeal[0] = true;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * 海报分享
     */
    @Override
    public void shareFFPoster(String iconUrl, String title, String articleId) {
        // This click log passes an empty article id and a different last argument from the detail
        // share; articleId is not logged here.
        RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog("", 26, 3);
        // With no URL, a bundled poster bitmap is passed; otherwise the URL overload is used and
        // loading is left to the provider. Both branches cast getEntrust() to BaseActivity, so the
        // entrust must be one or the cast throws.
        if (TextUtils.isEmpty(iconUrl)) {
            Bitmap defaultImageBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_article_poster, ActivityUtils.getCurrent());
            ((INewsShareProvider) ((BaseActivity) getEntrust()).$(INewsShareProvider.class, "/ysh_club_news/provider/NewsShareProvider"))
                    .showNewsShareDialog(ActivityUtils.getCurrent(), defaultImageBitmap, title, articleId);
        } else {
            ((INewsShareProvider) ((BaseActivity) getEntrust()).$(INewsShareProvider.class, "/ysh_club_news/provider/NewsShareProvider"))
                    .showNewsShareDialog(ActivityUtils.getCurrent(), iconUrl, title, articleId);
        }
    }

    /**
     * 自主链分享
     */
    @Override
    public void shareCustom(String content, String name, String des, String miniProgramCode) {
        // The event is recorded before the content check, so taps with empty content are counted
        // too.
        UmengManager.onEventObject(ActivityUtils.getCurrentActivity(), "hand_picked_share");
        // Uses the project's TextUtils.isNull, not android.text.TextUtils; when it holds, no
        // dialog is set up or shown.
        if (net.vellarex.club.commonysh.utils.TextUtils.isNull(content)) {
            return;
        }
        ((CommonCustomPosterShareDialog) ((BaseActivity) getEntrust()).$(CommonCustomPosterShareDialog.class))
                .setContent(content)
                .setAvatar(ResUtils.getDrawable(R.mipmap.ic_app_logo))
                .setName(name)
                .setDes(ResUtils.getString(R.string.common_custom_share_dynamic_des, des))
                .setMiniProgramCode(miniProgramCode);
        // Showing is posted 500 ms later on the entrust's handler, and the dialog is looked up
        // again through `$` by class. This relies on that lookup returning the dialog configured
        // just above.
        getEntrust().getHandler().postDelayed(() -> ((CommonCustomPosterShareDialog) ((BaseActivity) getEntrust())
                .$(CommonCustomPosterShareDialog.class)).show(), 500);
    }

    /**
     * 进入文章详情页埋点回调
     */
    @Override
    public void enterBaikeDetail(String activityId, long exitTime, String articleId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("articleId", articleId);
            // The payload is a single-key object such as {"articleId":"42"}. activityId and
            // exitTime fill their own slots, and the remaining fields are sent empty.
            LogManager.INSTANCE.sendLog("browse_boss_content_detail", "Exposure", jsonObject.toString(), activityId, "", exitTime, "");
        } catch (JSONException e) {
            // On a JSON error the exposure log is skipped and only the exception is logged.
            LogUtils.e(this, e);
        }
    }


    @Override
    public void openImageViewer(Context context, List<String> list, int pos) {
        // The argument order differs: pos comes before the list in the target call.
        MediaRouteUtil.goMediaImageViewActivity(context, pos, list);
    }
}
