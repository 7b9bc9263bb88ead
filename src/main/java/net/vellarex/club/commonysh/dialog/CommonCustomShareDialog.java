/*
 * Second share dialog, marked @Deprecated, that renders the csl ConstraintLayout found once in
 * initLayout. WeChat and Moments shares draw a bitmap, cache it under a fixed name and hand its
 * path to MobShareLoginManager. Saving to the album and dynamic sharing both make the same storage
 * permission request. The int actionType set just before that request decides, in the grant
 * callback, whether the image is saved and routed to the publish page or saved to the album. The
 * setters fill the card's views, and no delayed positioning runs on show.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import net.kd.modelshare.bean.ShareItemInfo;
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

@Deprecated
public class CommonCustomShareDialog extends BaseDialog<CommonHolder> {

    private final Context mContext;
    /**
     * Set in initLayout; every render path reads its current width and height, so it must be laid
     * out before any action runs.
     */
    private ConstraintLayout mConstraintLayout;
    private Uri mConvertUri;
    private String mConvertPath;
    private File mFile;
    private List<ShareItemInfo> mShareCustomItemInfoList;

    /**
     * Directory and fixed file name of the WeChat share image, set on each getCachePath call.
     */
    private String cachePath = null;
    private String cacheName = null;

    /**
     * Values for actionType, which starts at 0 and so matches neither; a grant that arrives with
     * no prior click does nothing.
     */
    private static final int Type_Get_Path = 1;
    private static final int Type_Save_Album = 2;

    private int actionType;

    public CommonCustomShareDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;

    }

    @Override
    public void initData() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.common_dialog_custom_share;
    }

    @Override
    public void initLayout() {
        mConstraintLayout = f(R.id.csl, ConstraintLayout.class);

    }

    @Override
    public void initEvent() {
        // cl_root is registered as well, but onClick has no branch for it, so a tap there reaches
        // only super.onClick.
        $(R.id.cl_root).listener(this);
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
            // WeChat sharing runs without the permission check; its image goes to the external
            // cache directory.
            getCachePath(true);
        } else if (id == R.id.cl_wechat_moments) {
            getCachePath(false);
        } else if (id == R.id.cl_dynamic_share) {
            // getPath only requests permission. The publish page opens from the grant callback,
            // once the image has been saved and mConvertPath is set.
            LoginUtils.goLoginPage(getActivityData(), view -> {
                actionType = Type_Get_Path;
                getPath();

            });
        } else if (id == R.id.cl_save_album) {
            // actionType is set before saveToAlbum, because its permission request leads to the
            // grant callback that reads the value.
            actionType = Type_Save_Album;
            saveToAlbum();
        }

    }

    /**
     * Draws csl into a new RGB_565 bitmap and writes the PNG bytes to shareBitmapCache.jpg in the
     * external cache directory, overwriting the last share. It then shares that path to WeChat
     * when isShareWx is true, or to Moments otherwise, with the matching media-type label. The
     * dialog closes right after the share call, and the results only reach the logging listener.
     */
    public void getCachePath(boolean isShareWx) {
        Bitmap bitmap = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        mConstraintLayout.draw(canvas);
        if (bitmap != null) {
            cacheName = "shareBitmapCache.jpg";
            cachePath = getContext().getExternalCacheDir().getAbsolutePath();
            // bmpToByteArray recycles this local bitmap after encoding it, and the bitmap is not
            // used again here.
            BitmapUtils.save(cachePath, cacheName, bmpToByteArray(bitmap, true));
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
     * Identical to saveToAlbum below; the grant callback tells the two apart only through
     * actionType.
     */
    public void getPath() {
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    public void saveToAlbum() {
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * Encodes bmp as PNG into memory, ignoring the quality of 100, and recycles it when asked,
     * only after compress so the bytes are complete. Closing the ByteArrayOutputStream has no
     * effect, and the bytes stay readable.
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
     * Share results are only logged; disposeShare reads the media type and action type but acts on
     * neither.
     */
    private final OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object shareImage, OnShareResultListener shareResultListener, OnDialogListener dialogListener) {
            String mediaType = shareInfo.getMediaType();
            shareInfo.getActionType();

            // These are the two labels getCachePath passes to buildShareFileImage; neither branch
            // has a body.
            if ("\u5fae\u4fe1".equals(mediaType)) {


            } else if ("\u5fae\u4fe1\u670b\u53cb\u5708".equals(mediaType)) {


            }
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
     * Only the storage request code is handled, and a denial leaves the dialog open with no
     * message.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (requestCode == Permissions.Storage_Request_Code) {
                // For Type_Get_Path the image is saved synchronously, and the resulting
                // mConvertPath is passed to the publish page.
                if (actionType == Type_Get_Path) {
                    // csl is redrawn here, after the grant, so the saved image reflects the views
                    // at this moment.
                    Bitmap bitmap = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    mConstraintLayout.draw(canvas);

                    // The file name and the display name both come from the current time in
                    // milliseconds, each read separately.
                    mFile = new File(System.currentTimeMillis() + ".jpg");

                    MedieResouceRequest medieResouceRequest = new MedieResouceRequest(mFile);
                    //媒体文件保存路径
                    medieResouceRequest.setPath("Images");
                    medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
                    medieResouceRequest.setMimeType("image/jpeg");
                    medieResouceRequest.setFile(mFile);

                    // saveImage is called with a null listener and returns the Uri directly;
                    // UriUtils converts it into the absolute path that is passed to the publish
                    // page.
                    mConvertUri = FileAccessFactory.getIFile(medieResouceRequest).saveImage(getContext(), medieResouceRequest, bitmap, null);
                    mConvertPath = UriUtils.getFileAbsolutePath(getContext(), mConvertUri);

                    DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), false, null, mConvertPath);

                    // Cleared once it has been handed to the route, so the field does not keep
                    // this image's path.
                    mConvertPath = "";

                    CommonCustomShareDialog.this.dismiss();

                } else if (actionType == Type_Save_Album) {
                    // The album save builds the same request as above but reports through a
                    // listener: success shows a toast and closes the dialog, while failure leaves
                    // it open with no message.
                    Bitmap bitmap = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    mConstraintLayout.draw(canvas);

                    File displayName = new File(System.currentTimeMillis() + ".jpg");

                    MedieResouceRequest medieResouceRequest = new MedieResouceRequest(displayName);
                    //媒体文件保存路径
                    medieResouceRequest.setPath("Images");
                    medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
                    medieResouceRequest.setMimeType("image/jpeg");
                    medieResouceRequest.setFile(displayName);

                    FileAccessFactory.getIFile(medieResouceRequest).saveImage(getContext(),
                            medieResouceRequest,
                            bitmap,
                            new SaveStatusLisenter() {
                                @Override
                                public void onSaveSuccess(Uri uri) {
                                    //保存成功
                                    ToastUtils.showToast(R.string.common_save_album_success_tips);
                                    CommonCustomShareDialog.this.dismiss();
                                }

                                @Override
                                public void onFail() {
                                    //保存失败
                                }
                            });
                }
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    /**
     * The chained setters fill the card's views; set them before an action so the drawn bitmap
     * includes them.
     */
    public CommonCustomShareDialog setContent(Object content) {
        $(R.id.tv_content).text(content);
        return this;
    }

    public CommonCustomShareDialog setAvatar(Object content) {
        $(R.id.iv_avatar).image(content);
        return this;
    }

    public CommonCustomShareDialog setName(Object content) {
        $(R.id.tv_name).text(content);
        return this;
    }

    public CommonCustomShareDialog setDes(Object content) {
        $(R.id.tv_des).text(content);
        return this;
    }

    public CommonCustomShareDialog setMiniProgramCode(Object content) {
        $(R.id.iv_mini_program_code).image(content);
        return this;
    }

}
