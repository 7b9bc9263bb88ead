/*
 * Bottom sheet that shares either one album image or a whole album, chosen by the
 * Is_Click_Album_Share flag stored in MMKV. onClickItemView matches the tapped ShareItemInfo's
 * media and action strings to one of four paths: sharing an image or album link directly, a
 * Moments share that first requests album details, opening the poster style chooser, or copying
 * the album link. For the Moments album path, onBind receives the details and fills the views
 * under ll_content, and a second later getCachePath snapshots that container with drawBitmap,
 * saves it to the external cache and sends the file. Callers set the option list and the image or
 * album data, and show() then refreshes the album id used for posters and links.
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.aliyun.vod.common.utils.BitmapUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ClipboardUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.thirdmobsharelogin.MobShareLoginManager;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSharePosterInfo;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.dialog.PictureBaseListBottomShareDialog;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveShareImageItemView;

public class PictureListBottomShareDialog extends PictureBaseListBottomShareDialog {
    /**
     * Starts as an empty object so the single-image branches can call its getters before
     * setImageInfo runs; setImageInfo replaces it.
     */
    private PictureLiveAlbumImageInfo mImageInfo;
    private String mAlbumId;
    /**
     * Cover bitmap used in album shares, either the loaded cover or the empty-album drawable.
     */
    private Bitmap mDefaultImageBitmap;
    /**
     * Set only through setAlbumDetailsInfo; while it is null, the first two share paths use
     * single-image sharing even when the album flag is set.
     */
    private PictureLiveAlbumDetailsInfo mAlbumDetailsInfo;
    /**
     * Album id read from MMKV on each show(); the poster and copy-link paths use it, while the
     * other paths use mAlbumId or mAlbumDetailsInfo.
     */
    private String mClickAlbumShareId;
    /**
     * Container that drawBitmap copies; its current width and height set the snapshot size.
     */
    private LinearLayout mLinearLayout;
    private Bitmap mSaveBitmap;//长图bitmap

    public PictureListBottomShareDialog(Context context) {
        super(context);
        mImageInfo = new PictureLiveAlbumImageInfo();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setName(R.string.common_picture_live_share_image);
        mLinearLayout = f(R.id.ll_content, LinearLayout.class);
    }

    @Override
    public void initItemView() {
        // Each share option row is rendered by PictureLiveShareImageItemView.
        $(CommonAdapter.class).layout(PictureLiveShareImageItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void show() {
        //每次分享获取当前图集id
        mClickAlbumShareId = MMKVManager.getString(PictureLiveKey.Album_Id);
        super.show();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof ShareItemInfo) {
            ShareItemInfo itemInfo = (ShareItemInfo) data;
            String mediaType = itemInfo.mediaType;
            String actionType = itemInfo.actionType;

            if ("\u5fae\u4fe1".equals(mediaType)//微信
                    && "\u5206\u4eab".equals(actionType)) {
                // Album mode needs both the details and the flag; the third actionPost argument is
                // "0" for album shares and the image's id otherwise, here and in the branches
                // below.
                if (mAlbumDetailsInfo != null && MMKVManager.getBoolean(PictureLiveKey.Is_Click_Album_Share)) {
                    $(PictureLivePresenter.class).actionPost("4",mAlbumDetailsInfo.getId(),"0");
                    putShare();
                }else {
                    $(PictureLivePresenter.class).actionPost("4",mAlbumId,mImageInfo.getId());
                    // The single-image share is skipped when no middle image URL is present; the
                    // same URL is passed as both image arguments.
                    if (!TextUtils.isNull(mImageInfo.getMiddleImg())) {
                        ShareUtils.shareUrlImage("picture_live", "\u5fae\u4fe1", mImageInfo.getMiddleImg(), mImageInfo.getMiddleImg(), mOnShareResultListener);
                    }
                }
                // Closes the loading indicator whichever sub-branch ran; for album shares putShare
                // may still be loading the cover at this point.
                $(LoadingProxy.class).close();
            } else if ("\u5fae\u4fe1\u670b\u53cb\u5708".equals(mediaType)//微信朋友圈
                    && "\u5206\u4eab".equals(actionType)) {
                if (mAlbumDetailsInfo != null && MMKVManager.getBoolean(PictureLiveKey.Is_Click_Album_Share)) {
                    $(PictureLivePresenter.class).actionPost("4",mAlbumDetailsInfo.getId(),"0");
                    if (!TextUtils.isNull(mAlbumDetailsInfo.getId())) {
                        // The album Moments path does not share here: it requests the details, and
                        // onBind with tag Get_Album_Details continues by building and sending the
                        // snapshot. An empty album id means nothing is requested and nothing is
                        // shared.
                        $(PictureLivePresenter.class).getAlbumDetailsInfo(mAlbumDetailsInfo.getId());
                    }
                }else {
                    $(PictureLivePresenter.class).actionPost("4",mAlbumId,mImageInfo.getId());
                    if (!TextUtils.isNull(mImageInfo.getMiddleImg())) {
                        ShareUtils.shareUrlImage("picture_live", "\u5fae\u4fe1\u670b\u53cb\u5708", mImageInfo.getMiddleImg(), mImageInfo.getMiddleImg(), mOnShareResultListener);
                    }
                }
                $(LoadingProxy.class).close();
            }else if ("\u5176\u5b83".equals(mediaType)//其它
                    && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {//海报分享
                // Read once here for the log call; the chooser setup below reads the flag again.
                boolean isTrue = MMKVManager.getBoolean(PictureLiveKey.Is_Click_Album_Share);
                // Example: with the flag set, the log gets mClickAlbumShareId and "0"; otherwise
                // it gets mAlbumId and the image's id.
                $(PictureLivePresenter.class).actionPost("4",isTrue ? mClickAlbumShareId : mAlbumId,isTrue ? "0" :mImageInfo.getId());

                // posterInfoList holds both style options, while selectInfoList starts with only
                // the default option, marking it as the chosen one.
                List<PictureLiveSharePosterInfo> posterInfoList = new ArrayList<>();
                List<PictureLiveSharePosterInfo> selectInfoList = new ArrayList<>();
                PictureLiveSharePosterInfo defaultInfo = new PictureLiveSharePosterInfo(
                        PictureLiveSharePosterInfo.Action_Type_Default
                        , R.drawable.picturelive_ic_poster_default
                        , R.string.common_default, true);
                posterInfoList.add(defaultInfo);
                selectInfoList.add(defaultInfo);
                posterInfoList.add(new PictureLiveSharePosterInfo(
                        PictureLiveSharePosterInfo.Action_Type_Building
                        , R.drawable.picturelive_ic_poster_party_building
                        , R.string.common_party_building, false));
                // 切换海报样式
                $(PicturePosterShareChooseDialog.class).setList(posterInfoList).setSelectList(selectInfoList).setCurrPiture(MMKVManager.getBoolean(PictureLiveKey.Is_Click_Album_Share) ? "" : mImageInfo.getMiddleImg()).show();
                // This sheet closes once the poster chooser is shown; the poster path sends no
                // share itself.
                dismiss();
            } else if ("\u5176\u5b83".equals(mediaType)//其它
                    && "\u590d\u5236\u94fe\u63a5".equals(actionType)) {//复制链接
                String url = AppGradles.Share_Album_Url + AppGradles.Share_Picture_Live_Url;
                // Share_Album_Url and Share_Picture_Live_Url are joined into one format string
                // whose first two placeholders receive the album id and "albumDetail".
                String copyWWWUrl = String.format(url, mClickAlbumShareId, "albumDetail");
                ClipboardUtils.copy(null, copyWWWUrl);
                // Reading the clipboard back confirms the copy before the success toast; if the
                // text differs, no toast is shown.
                if (ClipboardUtils.getText().equals(copyWWWUrl)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.business_share_copy_link_success));
                }
            }
            //T003
            INewsProvider iNewsProvider = (INewsProvider) RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class);
            // Sent for every ShareItemInfo click after whichever branch ran, always with mAlbumId,
            // including album shares.
            iNewsProvider.sendT003ClickLog(10, mAlbumId);//分享
        }
        // Runs for every click and data type, even when the poster path has already dismissed the
        // sheet.
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Only album-details results continue the Moments album share; any other tag goes straight
        // to the base handler.
        if ("Get_Album_Details".equals(tag) && data instanceof PictureLiveAlbumDetailsInfo) {
            MMKVManager.getBoolean(PictureLiveKey.Is_Click_Album_Share);

            PictureLiveAlbumDetailsInfo albumDetailsInfo = (PictureLiveAlbumDetailsInfo) data;
            $(R.id.iv_moments).image(albumDetailsInfo.getCoverImg());//封面
            $(R.id.tv_moments).text(albumDetailsInfo.getAlbumName());//标题
            if (albumDetailsInfo.getChamberVO() != null) {
                boolean isManagerPersonal = MMKVManager.getBoolean(PictureLiveKey.Is_Manager_Personal);
                // With a ChamberVO that has no ckey while the user is flagged as managing
                // personally, the organizer area shows the owner's user name, avatar and the
                // creator badge; otherwise it shows the organisation's name and logo, visible only
                // when getOrganizerShow is "0". Without a ChamberVO the organizer views are left
                // as they were.
                if (TextUtils.isNull(albumDetailsInfo.getChamberVO().getCkey()) && isManagerPersonal) {
                    PictureLiveAlbumDetailsInfo.WxUserVO wxUserVO = albumDetailsInfo.getWxUserVO();
                    $(R.id.tv_organizer).text(wxUserVO.getUserName()).visible(true);//微信昵称
                    $(R.id.iv_organizer).image(wxUserVO.getAvatar()).visible(true);//微信头像
                    $(R.id.iv_tip).image(R.drawable.common_ic_creator).visible(true);//管理员
                } else {
                    PictureLiveAlbumDetailsInfo.ChamberVO chamberVO = albumDetailsInfo.getChamberVO();
                    $(R.id.tv_organizer).text(chamberVO.getName()).visible("0".equals(albumDetailsInfo.getOrganizerShow()));//协会名称
                    $(R.id.iv_organizer).image(chamberVO.getSystemLogo()).visible("0".equals(albumDetailsInfo.getOrganizerShow()));//协会头像
                    $(R.id.iv_tip).visible("0".equals(albumDetailsInfo.getOrganizerShow()));//管理员
                }
            }

            //用户昵称和头像
            ($(R.id.tv_name_moments)).text(UserInfoManager.getNickName());//用户昵称
            // The avatar view is shown only when UserInfoManager has a non-empty avatar.
            $(R.id.iv_avatar)
                    .image(TextUtils.isNull(UserInfoManager.getAvatar())
                            , R.drawable.common_ic_new_default_head
                            , UserInfoManager.getAvatar())
                    .visible(!TextUtils.isNull(UserInfoManager.getAvatar()));//用户头像
            // INVISIBLE rather than GONE keeps the QR code's space in the layout, so the snapshot
            // keeps the same arrangement when the code is missing.
            $(R.id.iv_right).image(albumDetailsInfo.getNewQrCode());//二维码

            //如果二维码为空隐藏
            (f(R.id.iv_right, RoundSketchImageView.class))
                    .setVisibility(TextUtils.isNull(albumDetailsInfo.getNewQrCode()) ? View.INVISIBLE : View.VISIBLE);

            // The snapshot waits 1000 ms after binding, giving the newly set texts and images time
            // to lay out and load before drawBitmap copies the container.
            getHandler().postDelayed(() -> {
                getCachePath(false);
            }, 1000);
        }

        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }


    /**
     * Sets the share option rows; their mediaType and actionType strings pick the branch in
     * onClickItemView.
     */
    public PictureListBottomShareDialog setList(List<ShareItemInfo> list) {
        $(CommonAdapter.class).setItems(list);
        return this;
    }

    /**
     * 单张相册
     */
    public PictureListBottomShareDialog setImageInfo(PictureLiveAlbumImageInfo albumImageInfo, String albumId) {
        // mAlbumId is also the id sent in the T003 click log for every share.
        mAlbumId = albumId;
        mImageInfo = albumImageInfo;
        return this;
    }

    /**
     * 整个相册
     */
    public PictureListBottomShareDialog setAlbumDetailsInfo(PictureLiveAlbumDetailsInfo albumDetailsInfo) {
        mAlbumDetailsInfo = albumDetailsInfo;
        return this;
    }

    /**
     * Shares the album with its cover passed as both bitmap arguments. An empty cover URL uses the
     * empty-album drawable at once; otherwise Glide loads the cover and the share happens in
     * onResourceReady, so nothing is sent if loading fails.
     */
    private void putShare() {
        $(LoadingProxy.class).close();
        if (TextUtils.isNull(mAlbumDetailsInfo.getCoverImg())) {
            mDefaultImageBitmap = BitmapUtil.drawableToBitmap(ResUtils.getDrawable(R.drawable.common_bg_picture_live_empty));
            ShareUtils.sharePictureLiveAlbum(mAlbumDetailsInfo.getAlbumName(), mDefaultImageBitmap, mDefaultImageBitmap
                    , mAlbumDetailsInfo.getId(), mOnShareResultListener);
            return;
        }
        if (mAlbumDetailsInfo != null) {
            Glide.with(getContext()).asBitmap()
                    .load(mAlbumDetailsInfo.getCoverImg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mDefaultImageBitmap = resource;
                            ShareUtils.sharePictureLiveAlbum(mAlbumDetailsInfo.getAlbumName(), mDefaultImageBitmap, mDefaultImageBitmap
                                    , mAlbumDetailsInfo.getId(), mOnShareResultListener);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Shared by every share call in this dialog; completion shows a toast, cancel only logs.
     */
    private final OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object cachePath, OnShareResultListener onShareResultListener, OnDialogListener listener) {
            shareInfo.getMediaType();
            shareInfo.getActionType();
        }

        @Override
        public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> hashMap) {
            LogUtils.d(this, "");
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onCancel(ShareInfo shareInfo, int code) {
            LogUtils.d(this, "");
        }
    };

    /**
     * Both stay null until the first snapshot is saved, then keep the last path and name for later
     * calls.
     */
    private String cachePath = null;
    private String cacheName = null;

    /**
     * Draws the container, saves it under the external cache directory as
     * sharePictureLiveCache.jpg, builds a file-image ShareInfo from that path and sends it: true
     * goes to shareImageToWechat, false to shareImageToWechatMoments. The only shown caller passes
     * false, and the dialog is dismissed afterwards.
     */
    public void getCachePath(boolean isSave) {
        drawBitmap();//绘制bitmap
        if (mSaveBitmap != null) {
            cacheName = "sharePictureLiveCache.jpg";
            cachePath = getContext().getExternalCacheDir().getAbsolutePath();
            // bmpToByteArray is told to recycle, so mSaveBitmap cannot be drawn again after this
            // save; drawBitmap creates a fresh one on the next call.
            BitmapUtils.save(cachePath, cacheName, bmpToByteArray(mSaveBitmap, true));
        }

        String filePath = cachePath + "/" + cacheName;
        // The same file path is passed as both image arguments, and the media string follows
        // isSave.
        ShareInfo shareInfo = ShareInfo.buildShareFileImage(isSave ? "\u5fae\u4fe1" : "\u5fae\u4fe1\u670b\u53cb\u5708", filePath, filePath);
        if (isSave) {
            MobShareLoginManager.INSTANCE.shareImageToWechat(shareInfo, mOnShareResultListener);
        } else {
            MobShareLoginManager.INSTANCE.shareImageToWechatMoments(shareInfo, mOnShareResultListener);
        }
        dismiss();
    }

    /**
     * 截图智能分享
     */
    public void drawBitmap() {
        try {
            //生成一个和当前布局一样大小的Bitmap
            mSaveBitmap = Bitmap.createBitmap(mLinearLayout.getWidth() ,mLinearLayout.getHeight() , Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(mSaveBitmap);
            //将当前view画到该Bitmap上
            mLinearLayout.draw(canvas);
        } catch (Exception | Error e) {
            LogUtils.e(this, e);
        }
    }

    /**
     * Bitmap转字节数组
     *
     * @param bm         Bitmap
     * @param needRecycle boolean
     * @return byte[]
     */
    public byte[] bmpToByteArray(Bitmap bm, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encodes losslessly as PNG, for which the quality value of 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling frees the pixels right after compression; the byte array no longer depends
            // on the bitmap.
            bm.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so this catch only logs.
            output.close();
        } catch (Exception e) {
            LogUtils.d(this, "Bitmap");
        }

        return result;
    }
}
