/*
 * Shares a live room through ShareUtils.shareLiveRoom. onShare stores its arguments in fields and
 * calls shareLive(null) at once. The network callbacks for the "Get_Activity_Live_Info_By_Id"
 * request call shareLive again, with the loaded ActivityLiveCheckInfo on success or with null
 * otherwise. shareLive may replace activityId and cover from that data, then loads the cover with
 * Glide. It crops wide images before sharing and finally sends a click log.
 */
package net.vellarex.club.external.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.livecommon.module.proxy.ILiveShareProxy;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonactivity.bean.ActivityLiveCheckInfo;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.external.R;

/**
 * 直播分享
 */
public class LiveShareProxy extends BaseProxy<BaseActivity<CommonHolder>> implements ILiveShareProxy, OnNetWorkCallback {
    /**
     * Set in onShare and cleared in onDetach. shareLive uses it for the drawable and for Glide, so
     * it has to run between those two calls.
     */
    private Context context;
    private String title;
    private String cover;
    private String channelId;
    private String watchStatus;
    /**
     * activityId and cover can be overwritten by shareLive, so a later share or the click log uses
     * the replaced values.
     */
    private String activityId;

    @Override
    public void onShare(Context context, String title, String cover, String channelId, String watchStatus, String activityId) {
        this.context = context;
        this.title = title;
        this.cover = cover;
        this.channelId = channelId;
        this.watchStatus = watchStatus;
        this.activityId = activityId;
        LogUtils.d(this, "cover->" + cover);
        // Shares straight away with the values passed in; the network callbacks can call shareLive
        // again with loaded data.
        shareLive(null);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (context != null) {
            context = null;
        }
    }

    private void shareLive(ActivityLiveCheckInfo data) {
        // The replacement happens only with non-null data, a non-empty id and an activityType
        // above 1.0. For example, type 2 swaps in the data's id and list image, while type 1 keeps
        // the values from onShare.
        if (data != null && !TextUtils.isEmpty(data.getId()) && data.getActivityType() > 1.0) {
            activityId = data.getId();
            cover = data.getListImage();
        }
        // Guards the Glide callbacks so one load shares at most once.
        boolean[] isDeal = {false};
        Bitmap defaultImageBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_live, context);
        // An empty cover shares the default image right away, without Glide.
        if (TextUtils.isEmpty(cover)) {
            ShareUtils.shareLiveRoom(title, defaultImageBitmap, defaultImageBitmap, channelId, watchStatus, activityId, null);
        } else {
            Glide.with(context).asBitmap().load(cover).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                    if (isDeal[0]) {
                        return;
                    }
                    LogUtils.d(this, "shareLiveRoom");
                    // 如果图片比例接近小程序,则居中截图
                    if ((float) resource.getHeight() / resource.getWidth() < 0.8) {
                        // h/w < 0.8 means the image is wider than 5:4, so a centered 5:4 slice of
                        // full height is cut. For 1000x500, the ratio is 0.5 and width = 625.
                        int width = (int) (resource.getHeight() / 0.8);
                        // For 1000x500, left = (1000-625)/2 = 187 and right = 500 + 312 = 812, so
                        // the rectangle is 625 wide and 500 high.
                        Rect src = new Rect((resource.getWidth() - width) / 2, 0, resource.getWidth() / 2 + width / 2, resource.getHeight());
                        // createBitmap copies the slice into a new bitmap, and that bitmap becomes
                        // the shared image.
                        Bitmap newBitmap = Bitmap.createBitmap(resource, src.left, src.top, src.width(), src.height());
                        ShareUtils.shareLiveRoom(title, newBitmap, defaultImageBitmap, channelId, watchStatus, activityId, null);
                    } else {
                        ShareUtils.shareLiveRoom(title, resource, defaultImageBitmap, channelId, watchStatus, activityId, null);
                    }
                    LogUtils.d(this, "shareLiveRoom-finish");
                    isDeal[0] = true;
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (isDeal[0]) {
                        return;
                    }
                    // A failed load shares with the bundled image in both slots.
                    ShareUtils.shareLiveRoom(title, defaultImageBitmap, defaultImageBitmap, channelId, watchStatus, activityId, null);
                    isDeal[0] = true;
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        // Runs right after the load starts, not after sharing, and logs whatever activityId holds
        // at that point.
        RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog(15, activityId);
    }

    /**
     * @param response 请求标识
     * @param msg      返回信息
     * @param info     响应信息
     */
    @Override
    public void onFailed(String response, int code, String msg, Response<?> info) {
        // If this request fails, the room is still shared with the values stored by onShare.
        if ("Get_Activity_Live_Info_By_Id".equals(response)) {
            shareLive(null);
        }
    }


    @Override
    public void onSuccess(String response, Object data, Response<?> info) {
        if ("Get_Activity_Live_Info_By_Id".equals(response)) {
            // Any other payload type falls back to null, so the stored values are used unchanged.
            if (data instanceof ActivityLiveCheckInfo) {
                shareLive((ActivityLiveCheckInfo) data);
            } else {
                shareLive(null);
            }
        }
    }


    /**
     * A token error does nothing, so no share happens on that path.
     */
    @Override
    public void onTokenError(String response, String msg, Response<?> info) {

    }
}
