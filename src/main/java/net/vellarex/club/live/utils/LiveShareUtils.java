/*
 * Shares a live slice list. It builds a ShareInfo that points at a mini-program path for the live
 * id, opens the share page, and acts on the platform the user picks. For WeChat, it loads the
 * cover with Glide and then sends a mini-program card. For a long picture, it requests poster data
 * and shows a poster dialog. The LiveInfo travels inside shareInfo.takeData, and both later steps
 * cast it back.
 */
package net.vellarex.club.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.Response;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.URLUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.bean.LiveShareInfo;
import net.vellarex.club.commonlive.presenter.LivePresenter;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.dialog.LiveSlicePosterShareDialog;

public class LiveShareUtils {

    public static void shareLiveSliceList(Context context, LiveInfo liveInfo){
        // The image bitmap starts as null; the WeChat branch fills it in once the cover has
        // loaded.
        ShareInfo shareInfo = buildLiveSliceListShareInfo(context, liveInfo, null);
        ShareUtils.goSharePage2(context, shareInfo, new SimpleOnShareResultListener(){
            @Override
            public void disposeShare(ShareInfo shareInfo, Object shareResult, OnShareResultListener SharedRelays, OnDialogListener update) {
                // The click log with code 15 and the live id is sent before branching, whatever
                // the user picks.
                RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class)
                        .sendT003ClickLog(15, liveInfo.getId());

                //用户选择分享数据，判断点击平台，不同分享请求不同
                if (shareInfo.isShareToWechat()) {
                    shareWxMiniProgram(context, shareInfo, this);
                } else if (shareInfo.isLongPictureAction()) {
                    sharePoster(context, shareInfo);
                }
            }
        });
    }

    /**
     * 初始化分享数据
     * @param imageBitmap 分享图
     */
    private static ShareInfo buildLiveSliceListShareInfo(Context context, LiveInfo liveInfo, Bitmap imageBitmap){
        // The AppGradles format string receives the live id, then s=playback is appended as a
        // query parameter.
        String videoUrl = URLUtils.appendParam(String.format(AppGradles.Share_Slice_List_Path,liveInfo.getId()),"s","playback");
        // Along with the possibly null image bitmap, a bitmap decoded from the default poster
        // cover drawable is passed in.
        ShareInfo shareInfo = ShareInfo.buildShareWxApp2(liveInfo.getName(), "", "https://share.example/", imageBitmap,
                BitmapUtils.getBitmapFromRes(R.drawable.live_ic_share_poster_def_cover,context),
                AppGradles.Mini_Program_Environment, AppGradles.Mini_Program_App_Id,
                AppGradles.Mini_Program_Original_Account_Id, videoUrl);
        // Storing the LiveInfo here is required: shareWxMiniProgram and sharePoster both cast
        // takeData back to LiveInfo.
        shareInfo.takeData = liveInfo;
        return shareInfo;
    }

    /**
     * 分享到微信小程序
     */
    private static void shareWxMiniProgram(Context context, ShareInfo shareInfo, OnShareResultListener listener){
        LiveInfo liveInfo = (LiveInfo) shareInfo.getTakeData();
        Glide.with(context).asBitmap()
                .load(liveInfo.getCover())
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The loaded cover replaces the bitmap set at build time before the card
                        // is shared.
                        shareInfo.imageBitmap = resource;
                        ShareUtils.shareMiniProgram2("playback", shareInfo, listener);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed cover load still shares, with imageBitmap left as it was.
                        ShareUtils.shareMiniProgram2("playback", shareInfo, listener);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    private static void sharePoster(Context context, ShareInfo shareInfo){
        LiveInfo liveInfo = (LiveInfo) shareInfo.getTakeData();
        // The loading indicator is shown before the request, and both callbacks close it before
        // doing anything else.
        Proxy.$(context, LoadingProxy.class).show(true);
        Proxy.$(context, LivePresenter.class).getLiveSliceShare(liveInfo.getId(), new SimpleOnNetWorkCallback(){
            @Override
            public void onSuccess(String tag, Object takeData, Response<?> responseOriginal) {
                Proxy.$(context,LoadingProxy.class).close();
                LiveShareInfo liveShareInfo = null;
                // If the result is not a LiveShareInfo, the method returns after closing the
                // loader and no dialog appears.
                if(takeData instanceof LiveShareInfo){
                    liveShareInfo = (LiveShareInfo)takeData;
                }
                if(liveShareInfo == null){
                    return;
                }
                LiveSlicePosterShareDialog posterShareDialog = new LiveSlicePosterShareDialog(context);
                // The dialog receives the live info and the QR code from the response.
                posterShareDialog.updateUi(liveInfo, liveShareInfo.qrCode);
                posterShareDialog.show();
            }

            @Override
            public void onFailed(String tag, int errorCode, String errorMsg, Response<?> responseOriginal) {
                // On failure, only the loader is closed; no message is shown.
                Proxy.$(context,LoadingProxy.class).close();
            }
        });
    }
}
