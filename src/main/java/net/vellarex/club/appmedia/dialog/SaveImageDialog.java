/*
 * Offers to save one image, given either as a file path or as a bitmap. Save first asks for
 * storage permission through PermissionProxy; once it is granted, the image is written to a
 * Pictures subfolder of external storage, a non-empty path taking precedence over the bitmap, and
 * the dialog closes. Dismissing clears both sources, so a reused dialog does not save an earlier
 * image.
 */
package net.vellarex.club.appmedia.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionwidget.imgviewer.utils.SaveImageUtils;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.commonysh.utils.TextUtils;

/***
 * 保存图片
 */
public class SaveImageDialog extends BaseDialog<CommonHolder> {
    /**
     * Target folder built once: the external storage root, then Pictures, then ysh.
     */
    private static String Photo_Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Pictures" + File.separator + "ysh";
    private String mImagePath;
    private Bitmap mBitmap;
    public SaveImageDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater _inflater, ViewGroup _container) {
        return R.layout.media_dialog_save_image;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Tapping the root area dismisses the dialog, the same as cancel.
        $(R.id.ll_root).listener(this);
        $(R.id.tv_save).listener(this);
        $(R.id.tv_cancel).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(R.id.tv_save == id){
            PermissionProxy permissionProxy = $(PermissionProxy.class);
            permissionProxy.setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }else if(R.id.tv_cancel == id || R.id.ll_root == id){
            dismiss();
        }
    }

    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Path wins when set and non-empty; with neither a path nor a bitmap nothing is saved
            // but the dialog still closes.
            if(mImagePath != null && !TextUtils.isNull(mImagePath)){
                SaveImageUtils.savePicture(getActivityData(), mImagePath, Photo_Save_Path);
            }else if(mBitmap != null){
                SaveImageUtils.saveBitmapOutSide(getContext(), mBitmap, true, Photo_Save_Path);
            }
            dismiss();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after every dismissal, including the one after a save.
        mImagePath = null;
        mBitmap = null;
    }

    public SaveImageDialog setImagePath(String _imagePath){
        mImagePath = _imagePath;
        return this;
    }

    public SaveImageDialog setImageBitmap(Bitmap _imageBitmap){
        mBitmap = _imageBitmap;
        return this;
    }
}
