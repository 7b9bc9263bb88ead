/*
 * Renders an album poster (cover, album name, organizer, current user and QR code) inside a
 * dialog, and lets the user share it as an image through the Wechat chat or Moments share or save
 * it to the gallery. The setters return the dialog for chaining, and getAlbumDetailsInfo requests
 * album details that onBind then writes into the poster views. setCurrPiture and setBottomBg
 * should run before those details arrive, because onBind reads the values they store. Each output
 * path first renders the content layout into mSaveBitmap through drawBitmap: sharing writes it to
 * a fixed cache file, and saving hands it to the scoped-storage writer once storage permission is
 * granted.
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.thirdmobsharelogin.MobShareLoginManager;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;

/**
 * <p>
 * 相册海报分享二维码弹窗
 */
public class PictureLivePosterShareDialog extends BaseDialog<CommonHolder> {
    private static final String Background_Url = "https://cdn.example/app/live/picture_live_bg_share_poster.png";
    /**
     * Poster snapshot made by drawBitmap; sharing recycles it through bmpToByteArray, so every
     * share or save redraws it before use.
     */
    private Bitmap mSaveBitmap;
    private LinearLayout mLinearLayout;
    /**
     * Picture put on the poster when the Is_Click_Album_Share flag is off; null or empty falls
     * back to the empty-album drawable.
     */
    private String mCurrPiture;
    /**
     * Stored by setBottomBg and read again in onBind to pick the creator badge, so it must be set
     * before the details result arrives.
     */
    private boolean mIsTypeDefault;

    public PictureLivePosterShareDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.picturelive_dialog_share_poster;
    }

    @Override
    public void initLayout() {
        // Kept because drawBitmap renders exactly this layout, and its measured size becomes the
        // bitmap size.
        mLinearLayout = f(R.id.ll_content, LinearLayout.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(R.id.cl_wechat).listener(this);
        $(R.id.cl_wechat_moments).listener(this);
        $(R.id.tv_save_album).listener(this);
        $(R.id.tv_cancel).listener(this);
    }

    @Override
    public void show() {
        // drawBitmap hides the save button, so each showing of the dialog makes it visible again.
        f(R.id.tv_save_album, TextView.class).setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Only album-details results are handled here; every other tag goes straight to the base
        // class.
        if ("Get_Album_Details".equals(tag) && data instanceof PictureLiveAlbumDetailsInfo) {

            boolean isClickShare = MMKVManager.getBoolean(PictureLiveKey.Is_Click_Album_Share);

            PictureLiveAlbumDetailsInfo info = (PictureLiveAlbumDetailsInfo) data;

            // With the share flag on, the album cover is used, otherwise mCurrPiture; either one
            // falls back to the empty drawable when blank. For example, flag off and mCurrPiture
            // null gives the empty drawable even if the album has a cover.
            $(R.id.iv).image(isClickShare ? TextUtils.isNull(info.getCoverImg()) ?
                    ResUtils.getDrawable(R.drawable.common_bg_picture_live_empty) : info.getCoverImg() :
                    TextUtils.isNull(mCurrPiture) ?
                            ResUtils.getDrawable(R.drawable.common_bg_picture_live_empty) :
                            mCurrPiture);

            $(R.id.tv).text(info.getAlbumName());
            if (info.getChamberVO() != null) {
                boolean isManagerPersonal = MMKVManager.getBoolean(PictureLiveKey.Is_Manager_Personal);
                // A blank chamber key while managing personally means the album belongs to a
                // person, so the organizer row shows the user's name and avatar instead of the
                // chamber's, and it is always visible.
                if (TextUtils.isNull(info.getChamberVO().getCkey()) && isManagerPersonal) {
                    PictureLiveAlbumDetailsInfo.WxUserVO wxUserVO = info.getWxUserVO();
                    $(R.id.tv_organizer).text(wxUserVO.getUserName()).visible(true);
                    $(R.id.iv_organizer).image(wxUserVO.getAvatar()).visible(true);
                    $(R.id.iv_tip).image(mIsTypeDefault ? R.drawable.common_ic_creator : R.drawable.common_ic_creator_party_building).visible(true);
                } else {
                    PictureLiveAlbumDetailsInfo.ChamberVO chamberVO = info.getChamberVO();
                    // In the chamber case the organizer name, logo and badge are shown only when
                    // getOrganizerShow is "0"; any other value, or null, hides all three.
                    $(R.id.tv_organizer).text(chamberVO.getName()).visible("0".equals(info.getOrganizerShow()));
                    $(R.id.iv_organizer).image(chamberVO.getSystemLogo()).visible("0".equals(info.getOrganizerShow()));
                    $(R.id.iv_tip).visible("0".equals(info.getOrganizerShow()));
                }
            }

            $(R.id.tv_name).text(UserInfoManager.getNickName());
            // The avatar view is hidden when the current user has no avatar, so the default head
            // image is never actually seen.
            $(R.id.iv_avatar).image(TextUtils.isNull(UserInfoManager.getAvatar()), R.drawable.common_ic_new_default_head, UserInfoManager.getAvatar())
                    .visible(!TextUtils.isNull(UserInfoManager.getAvatar()));

            $(R.id.iv_right).image(info.getNewQrCode());

            // INVISIBLE rather than GONE keeps the QR code's space in the poster layout when no
            // code is returned.
            f(R.id.iv_right, RoundSketchImageView.class).setVisibility(TextUtils.isNull(info.getNewQrCode()) ? View.INVISIBLE : View.VISIBLE);
        }

        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.cl_wechat) {
            getCachePath(true);
        } else if (v.getId() == R.id.cl_wechat_moments) {
            getCachePath(false);
        } else if (v.getId() == R.id.tv_save_album) {
            // If checkStorage returns false, the click is not passed on to super.onClick; saving
            // happens only in the permission listener when the storage request code is granted.
            if (!$(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage))) {
                return;
            }
        }
        super.onClick(v);
    }

    /**
     * The bitmap is compressed as PNG, written under a fixed name in the external cache dir, then
     * that path is shared. Because the name never changes, each share overwrites the last file.
     */
    public void getCachePath(boolean platformIsWechat) {
        drawBitmap();

        // When drawing fails, cachePath and cacheName keep whatever an earlier share stored.
        if (mSaveBitmap != null) {
            cacheName = "sharePictureLiveCache.jpg";
            cachePath = getContext().getExternalCacheDir().getAbsolutePath();
            BitmapUtils.save(cachePath, cacheName, bmpToByteArray(mSaveBitmap, true));
        }
        // For example, a cache dir of /x/cache gives /x/cache/sharePictureLiveCache.jpg.
        String sharePath = cachePath + "/" + cacheName;
        ShareInfo shareInfo = ShareInfo.buildShareFileImage(platformIsWechat ? "微信" : "微信朋友圈",
                sharePath, sharePath);
        if (platformIsWechat) {
            MobShareLoginManager.INSTANCE.shareImageToWechat(shareInfo, mOnShareResultListener);
        } else {
            MobShareLoginManager.INSTANCE.shareImageToWechatMoments(shareInfo, mOnShareResultListener);
        }
        // The dialog closes right after the share starts, before any result callback runs.
        dismiss();
    }

    public void drawBitmap() {
        // The save button stays hidden until show(), a save callback or a share callback makes it
        // visible again.
        f(R.id.tv_save_album, TextView.class).setVisibility(View.INVISIBLE);
        try {
            // RGB_565 uses 2 bytes per pixel with no alpha; a 750 by 1334 layout gives 750 × 1334
            // × 2 = 2,001,000 bytes. A zero width or height, as before layout, makes createBitmap
            // throw.
            mSaveBitmap = Bitmap.createBitmap(mLinearLayout.getWidth(), mLinearLayout.getHeight(), Bitmap.Config.RGB_565);
            Canvas c = new Canvas(mSaveBitmap);
            mLinearLayout.draw(c);
        } catch (Exception | Error e) {
            LogUtils.e(PictureLivePosterShareDialog.this, e);
        }
    }

    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // After recycling, the bitmap can no longer be drawn or compressed, which is why both
        // output paths call drawBitmap first.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            LogUtils.d(PictureLivePosterShareDialog.this, "Bitmap");
        }

        return result;
    }

    /**
     * 获取相册信息
     */
    public PictureLivePosterShareDialog getAlbumDetailsInfo() {

        // The album id comes from MMKV storage rather than a parameter; when it is blank, no
        // request is made and the poster keeps its layout defaults.
        String mAlbumId = MMKVManager.getString(PictureLiveKey.Album_Id);
        LogUtils.d("PictureLiveKey.Album_Id", mAlbumId);
        if (!TextUtils.isNull(mAlbumId)) {
            $(PictureLivePresenter.class).getAlbumDetailsInfo(mAlbumId);
        }

        return PictureLivePosterShareDialog.this;
    }

    /**
     * 图片赋值
     */
    public PictureLivePosterShareDialog setCurrPiture(String mCurrPiture) {
        this.mCurrPiture = mCurrPiture;
        return PictureLivePosterShareDialog.this;
    }

    /**
     * 背景赋值
     *
     * @param isTypeDefault true 默认Logo false 党建Logo
     */
    public PictureLivePosterShareDialog setBottomBg(boolean isTypeDefault) {

        // Stored before the load starts, so onBind can use it even while the image is still
        // downloading.
        mIsTypeDefault = isTypeDefault;

        // The downloaded drawable is only used as the background for the non-default type. The
        // default type uses a local white shape instead, as does any type when the download fails.
        // The loading indicator is closed whether the load finishes, fails or is cleared.
        Glide.with(getContext())
                .asDrawable()
                .load(Background_Url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        showBackground(resource, isTypeDefault);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        showBackground(null, isTypeDefault);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        $(LoadingProxy.class).close();
                    }
                });
        return PictureLivePosterShareDialog.this;
    }

    /**
     * Puts the downloaded background under the poster's bottom, or the local white shape for the
     * default type or a failed download, then the badge, and closes the loading indicator.
     */
    private void showBackground(Drawable background, boolean isTypeDefault) {
        // The non-default type falls back to the white shape only when the download fails.
        if (isTypeDefault || background == null) {
            $(R.id.cl_bottom).bgRes(R.drawable.shape_6_bottom_left_right_solid_ffffff);
        } else {
            $(R.id.cl_bottom).getView().setBackground(background);
        }

        // Personal management picks the creator badges and otherwise the organizer badges, each in
        // a default or party-building style.
        if (MMKVManager.getBoolean(PictureLiveKey.Is_Manager_Personal)) {
            $(R.id.iv_tip).image(isTypeDefault ? R.drawable.common_ic_creator : R.drawable.common_ic_creator_party_building);
        } else {
            $(R.id.iv_tip).image(isTypeDefault ? R.drawable.common_ic_organizer : R.drawable.common_ic_organizer_party_building);
        }

        $(LoadingProxy.class).close();
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Other request codes are ignored, and a denial does nothing: no save and no message.
            if (requestCode == Permissions.Storage_Request_Code) {
                saveToAlbum();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    private void saveToAlbum() {

        drawBitmap();

        // The name comes from the current time in milliseconds, for example 1700000000000.jpg, so
        // repeated saves do not collide.
        File file = new File(System.currentTimeMillis() + ".jpg");

        MedieResouceRequest request = new MedieResouceRequest(file);
        request.setPath("Images");
        // This reads the clock a second time, so the display name can differ from the file name by
        // a few milliseconds.
        request.setDisplayName("" + System.currentTimeMillis());
        request.setMimeType("image/jpeg");
        request.setFile(file);
        FileAccessFactory.getIFile(request).saveImage(
                getContext(),
                request,
                mSaveBitmap,
                new SaveStatusLisenter() {
                    @Override
                    public void onSaveSuccess(Uri uri) {
                        ToastUtils.showToast(R.string.common_save_album_success_tips);

                        // On success the button is restored and the dialog closes; on failure the
                        // dialog stays open so the user can try again.
                        f(R.id.tv_save_album, TextView.class).setVisibility(View.VISIBLE);
                        dismiss();
                    }

                    @Override
                    public void onFail() {
                        f(R.id.tv_save_album, TextView.class).setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Set only in getCachePath, and only when a bitmap was drawn; both stay null until the first
     * successful share.
     */
    private String cachePath = null;
    private String cacheName = null;
    private final OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {

        @Override
        public void disposeShare(ShareInfo info, Object selector, OnShareResultListener listener, OnDialogListener dialogListener) {
            info.getMediaType();
            info.getActionType();
        }

        @Override
        public void onComplete(ShareInfo shareInfo, int platform, HashMap<String, Object> hashMap) {
            LogUtils.d(this, "");

            // Every share outcome (complete, error or cancel) makes the save button visible again,
            // undoing drawBitmap.
            f(R.id.tv_save_album, TextView.class).setVisibility(View.VISIBLE);
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(ShareInfo shareInfo, int platform, Throwable throwable) {
            // Error handling from the base listener runs before the button is restored.
            super.onError(shareInfo, platform, throwable);
            f(R.id.tv_save_album, TextView.class).setVisibility(View.VISIBLE);
            LogUtils.d(this, "");
        }

        @Override
        public void onCancel(ShareInfo shareInfo, int platform) {
            f(R.id.tv_save_album, TextView.class).setVisibility(View.VISIBLE);
            LogUtils.d(this, "");
        }
    };
}
