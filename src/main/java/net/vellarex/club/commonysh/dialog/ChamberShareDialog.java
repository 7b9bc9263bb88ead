/*
 * Chamber share card that the caller fills through chainable setters for the avatar, name,
 * content, QR code and chamber logo. Glide loads a background image from a remote address onto the
 * card container. Tapping save first asks for storage permission through PermissionProxy. Once
 * permission is granted, the listener draws the ConstraintLayout into a bitmap and hands it to the
 * scoped-storage saver, which shows a toast and dismisses on success. Tapping the root view
 * dismisses the dialog.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.R;

/**
  * @desc: 商会分享弹窗
*/

public class ChamberShareDialog extends BaseDialog<CommonHolder> {
    private final Context mContext;
    /**
     * Found in initLayout and later drawn into the saved bitmap. Its width and height set the
     * bitmap size, so it must already be laid out when saving.
     */
    private ConstraintLayout mConstraintLayout;
    private static final String Background_Url = "https://cdn.example/app/chamber/common_ic_share_chamber_bg.png";
    public ChamberShareDialog(Context context){
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.dialog_share_chamber;
    }

    @Override
    public void initLayout() {
        mConstraintLayout = f(R.id.cl, ConstraintLayout.class);
    }

    @Override
    public void initEvent() {
        $(R.id.ll_root).listener(this);
        $(R.id.iv_save).listener(this);
    }

    @Override
    public void initData() {
        // The background arrives asynchronously. A save made before onResourceReady captures the
        // card without it.
        Glide.with(mContext)
                .asDrawable()
                .load(Background_Url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The drawable becomes the background of the same container that is later
                        // captured for saving.
                        $(R.id.cl).bg(resource);
                    }
                });
    }

    /**
     * Capture and save happen only for the storage request code, so grants for other request codes
     * do nothing.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int reqCode, List<String> perms) {
            if(reqCode == Permissions.Storage_Request_Code){
                // RGB_565 has no alpha channel, so the saved image has no transparency. If the
                // container has not been laid out, its width or height is zero and createBitmap
                // throws.
                Bitmap bitmap = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                mConstraintLayout.draw(canvas);
                // The file name and the display name both come from the current time in
                // milliseconds, but each reads the clock separately.
                File file = new File(System.currentTimeMillis() + ".jpg");
                MedieResouceRequest request = new MedieResouceRequest(file);
                request.setPath("Images");
                request.setDisplayName(System.currentTimeMillis()+"");
                request.setMimeType("image/jpeg");
                request.setFile(file);
                // FileAccessFactory picks the save backend for this request. On failure nothing
                // happens and the dialog stays open.
                FileAccessFactory.getIFile(request).saveImage(mContext, request, bitmap, new SaveStatusLisenter() {
                    @Override
                    public void onSaveSuccess(Uri uri) {
                        ToastUtils.showToast(R.string.common_save_album_success_tips);
                        dismiss();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }

        // On denial the dialog stays open and shows no message.
        @Override
        public void onPermissionsDenied(int reqCode, List<String> perms) {
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_save == id) {
            // The permission result arrives in mOnPermissionStateListener, which does the actual
            // saving once storage is granted.
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }else if(R.id.ll_root == id){
            dismiss();
        }
    }

    public ChamberShareDialog setAvatar(Object source){
        $(R.id.iv_avatar).image(source);
        return this;
    }

    public ChamberShareDialog setName(Object name){
        $(R.id.tv_name).text(name);
        return this;
    }

    public ChamberShareDialog setContent(String content){
        // The given content fills the placeholder of the invite format string resource.
        $(R.id.tv_content).text(String.format(ResUtils.getString(R.string.common_share_invite_friends_content_format2), content));
        return this;
    }

    public ChamberShareDialog setQrCode(Object source){
        $(R.id.iv_qr_code).image(source);
        return this;
    }

    public ChamberShareDialog setChamberAvatar(Object source){
        $(R.id.iv_chamber_logo).image(source);
        return this;
    }
}
