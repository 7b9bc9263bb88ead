/*
 * Renders the poster view ll_poster into a bitmap and offers four actions on it: share to WeChat
 * or WeChat Moments through MobShareLoginManager from a fixed cache file, save it to the album
 * through FileAccessFactory, or save it and open the dynamic publish page with the saved file's
 * path. The caller fills the poster through the chained setters, and show() then positions the
 * poster after a short delay. Each action calls drawBitmap when it runs, so the image reflects the
 * views at that moment. Saving and dynamic sharing go through a storage permission check: the
 * click stores mActionType, and the grant callback reads it to pick saveToAlbum or shareDynamic.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.thirdmobsharelogin.MobShareLoginManager;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.UriUtils;

public class CommonCustomPosterShareDialog extends BaseDialog<CommonHolder> {

    private final Context mContext;
    /**
     * Last rendering of ll_poster, replaced by every drawBitmap call; after a WeChat share it has
     * already been recycled by bmpToByteArray.
     */
    private Bitmap mSaveBitmap;
    /**
     * Uri and absolute path of the image saved by getPath; shareDynamic resets mConvertPath to an
     * empty string once it has handed the path to the publish page.
     */
    private Uri mConvertUri;
    private String mConvertPath;
    private File mFile;

    /**
     * Directory and fixed file name of the WeChat share image; both stay null until getCachePath
     * has drawn a bitmap successfully.
     */
    private String cachePath = null;
    private String cacheName = null;

    /**
     * Values of mActionType that tell the permission grant callback which action started the
     * check; mActionType starts empty, so a grant that arrives before any click does nothing.
     */
    private static final String Save = "Save";
    private static final String Share = "Share";
    private String mActionType = "";

    public CommonCustomPosterShareDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    public void initData() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.common_dialog_custom_poster_share;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Each action view and the cancel button route to onClick below.
        $(R.id.cl_wechat).listener(this);
        $(R.id.cl_wechat_moments).listener(this);
        $(R.id.cl_dynamic_share).listener(this);
        $(R.id.cl_save_album).listener(this);
        $(R.id.tv_cancel).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (id == R.id.tv_cancel) {
            this.dismiss();
        } else if (id == R.id.cl_wechat) {
            // WeChat sharing runs directly, without the permission check used by the two save
            // actions; its file goes to the external cache directory.
            getCachePath(true);
        } else if (id == R.id.cl_wechat_moments) {
            getCachePath(false);
        } else if (id == R.id.cl_dynamic_share) {
            // Dynamic sharing first goes through LoginUtils.goLoginPage; the action type and the
            // permission request are set only inside the callback passed to it.
            LoginUtils.goLoginPage(getActivityData(), view -> {
                mActionType = Share;
                $(PermissionProxy.class)
                        .setOnPermissionStateListener(mOnPermissionStateListener)
                        .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
            });
        } else if (id == R.id.cl_save_album) {
            // The action must be stored before checkStorage, because onPermissionsGranted reads
            // mActionType to decide whether to call saveToAlbum.
            mActionType = Save;
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

    }

    private void shareDynamic() {
        // getPath saves the image synchronously and fills mConvertPath before the route call reads
        // it.
        getPath();

        DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), false, null, mConvertPath);

        // Cleared after use so the field holds no path once this share has been handed off.
        mConvertPath = "";

        this.dismiss();
    }

    @Override
    public void show() {
        super.show();

        // Positioning must follow super.show(), since it reads the poster's laid-out height in a
        // task posted after showing.
        setPosterGravity();
    }

    /**
     * Draws the poster and writes it to shareBitmapCache.jpg in the external cache directory,
     * overwriting the previous share. It passes that path as both paths of a file-image ShareInfo;
     * isShareWx picks WeChat (true) or Moments (false) together with the matching media-type
     * label. The dialog is dismissed right after the share call, and mOnShareResultListener only
     * logs the results.
     */
    public void getCachePath(boolean isShareWx) {
        drawBitmap();
        if (mSaveBitmap != null) {
            cacheName = "shareBitmapCache.jpg";
            cachePath = getContext().getExternalCacheDir().getAbsolutePath();
            // bmpToByteArray recycles mSaveBitmap, so it cannot be used again until the next
            // drawBitmap; the bytes written are PNG-encoded.
            BitmapUtils.save(cachePath, cacheName, bmpToByteArray(mSaveBitmap, true));
        }

        String path = cachePath + "/" + cacheName;
        ShareInfo shareInfo = ShareInfo.buildShareFileImage(isShareWx ? "\u5fae\u4fe1" : "\u5fae\u4fe1\u670b\u53cb\u5708",
                path,
                path);

        if (isShareWx) {
            MobShareLoginManager.INSTANCE.shareImageToWechat(shareInfo, mOnShareResultListener);
        } else {
            MobShareLoginManager.INSTANCE.shareImageToWechatMoments(shareInfo, mOnShareResultListener);
        }

        this.dismiss();
    }

    /**
     * Saves the freshly drawn poster under Images through whichever implementation
     * FileAccessFactory returns for the request, passing a null listener and taking the Uri that
     * saveImage returns. UriUtils turns that Uri into the absolute path kept in mConvertPath for
     * shareDynamic.
     */
    public void getPath() {
        drawBitmap();

        mFile = new File(System.currentTimeMillis() + ".jpg");

        MedieResouceRequest medieResouceRequest = new MedieResouceRequest(mFile);
        //媒体文件保存路径
        medieResouceRequest.setPath("Images");
        medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        medieResouceRequest.setMimeType("image/jpeg");
        medieResouceRequest.setFile(mFile);

        mConvertUri = FileAccessFactory.getIFile(medieResouceRequest).saveImage(getContext(), medieResouceRequest, mSaveBitmap, null);
        mConvertPath = UriUtils.getFileAbsolutePath(getContext(), mConvertUri);
    }

    /**
     * Builds the same save request as getPath but reports through a SaveStatusLisenter: success
     * shows a toast and closes the dialog, while failure leaves the dialog open with no message.
     */
    public void saveToAlbum() {
        drawBitmap();

        File displayName = new File(System.currentTimeMillis() + ".jpg");

        MedieResouceRequest medieResouceRequest = new MedieResouceRequest(displayName);
        //媒体文件保存路径
        medieResouceRequest.setPath("Images");
        medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        medieResouceRequest.setMimeType("image/jpeg");
        medieResouceRequest.setFile(displayName);

        FileAccessFactory.getIFile(medieResouceRequest).saveImage(getContext(),
                medieResouceRequest,
                mSaveBitmap,
                new SaveStatusLisenter() {
                    @Override
                    public void onSaveSuccess(Uri uri) {
                        //保存成功
                        ToastUtils.showToast(R.string.common_save_album_success_tips);
                        CommonCustomPosterShareDialog.this.dismiss();
                    }

                    @Override
                    public void onFail() {
                        //保存失败
                    }
                });
    }

    /**
     * Renders ll_poster at its current width and height into a new RGB_565 bitmap, which takes 2
     * bytes per pixel with no alpha; a 1080 x 1920 poster needs 4,147,200 bytes. Any Exception or
     * Error is swallowed, such as the IllegalArgumentException that createBitmap throws for a zero
     * width or height. mSaveBitmap then keeps its previous value.
     */
    public void drawBitmap() {
        try {
            mSaveBitmap = Bitmap.createBitmap($(R.id.ll_poster).width(), $(R.id.ll_poster).height(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(mSaveBitmap);
            $(R.id.ll_poster).getView().draw(canvas);
        } catch (Exception | Error e) {
        }
    }

    /**
     * Encodes bmp as PNG into memory, where the quality of 100 is ignored, and recycles it only
     * after compress, so the bytes are complete. Closing a ByteArrayOutputStream has no effect,
     * and toByteArray still returns the data afterwards.
     */
    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        try {
            output.close();
        } catch (Exception e) {
            LogUtils.d(this, "Bitmap");
        }
        return output.toByteArray();
    }

    /**
     * The share callbacks only read or log: disposeShare calls two getters and discards the
     * results, and completion or cancel writes an empty debug log.
     */
    private final OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object shareImage, OnShareResultListener shareResultListener, OnDialogListener dialogListener) {
            shareInfo.getMediaType();
            shareInfo.getActionType();
        }

        @Override
        public void onComplete(ShareInfo shareInfo, int actionCode, HashMap<String, Object> hashMap) {
            LogUtils.d(this, "");
        }

        @Override
        public void onCancel(ShareInfo shareInfo, int actionCode) {
            LogUtils.d(this, "");
        }
    };

    /**
     * Only the storage request code is handled; a denial does nothing, so the dialog stays open
     * with no message.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (requestCode == Permissions.Storage_Request_Code) {
                if (Save.equals(mActionType)) {
                    saveToAlbum();
                } else if (Share.equals(mActionType)) {
                    shareDynamic();
                }
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    /**
     * The chained setters fill the poster views; call them before an action so the drawn image
     * contains their content.
     */
    public CommonCustomPosterShareDialog setContent(String content) {
        $(R.id.tv_content).text(content);
        return this;
    }

    public CommonCustomPosterShareDialog setAvatar(Object content) {
        $(R.id.iv_avatar).image(content);
        return this;
    }

    public CommonCustomPosterShareDialog setName(Object content) {
        $(R.id.tv_name).text(content);
        return this;
    }

    public CommonCustomPosterShareDialog setDes(Object content) {
        $(R.id.tv_des).text(content);
        return this;
    }

    public CommonCustomPosterShareDialog setMiniProgramCode(Object content) {
        $(R.id.iv_mini_program_code).image(content);
        return this;
    }

    /**
     * After a 50 ms delay, scrolls the content back to the top and gives the poster full-size
     * params. The space available to it is the screen height minus 230 dp and 64 dp. For example,
     * at 3 px per dp on a 2400 px screen the limit is 2400 - 690 - 192 = 1518 px, so a 1600 px
     * poster goes to TOP and a 1200 px one goes to BOTTOM.
     */
    public CommonCustomPosterShareDialog setPosterGravity() {
        getHandler().postDelayed(() -> {
            NestedScrollView nsv = f(R.id.nsv_content, NestedScrollView.class);
            nsv.scrollTo(0, 0);

            float posterHeight = $(R.id.ll_poster).height();
            float screenHeight = ResUtils.getScreenHeight();
            float maxPosterHeight = screenHeight - ResUtils.dpToPx(Integer.valueOf(230)) - ResUtils.dpToPx(Integer.valueOf(64));

            // a poster taller than the remaining space is pinned to the top, otherwise to the bottom
            boolean biggerThanScreen = posterHeight >= maxPosterHeight;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (biggerThanScreen) {
                layoutParams.gravity = Gravity.TOP;
            } else {
                layoutParams.gravity = Gravity.BOTTOM;
            }

            // Uses 24 dp horizontal margins and a 230 dp bottom margin, the same 230 dp that was
            // subtracted from the available height above.
            layoutParams.setMargins((int) ResUtils.dpToPx(24), 0, (int) ResUtils.dpToPx(24), (int) ResUtils.dpToPx(Integer.valueOf(230)));

            LinearLayout linearLayout = f(R.id.ll_poster, LinearLayout.class);
            linearLayout.setLayoutParams(layoutParams);

        }, 50);

        return this;
    }

}
