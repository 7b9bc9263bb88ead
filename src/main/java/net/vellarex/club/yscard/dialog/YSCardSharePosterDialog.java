/*
 * Displays a share poster built from the user's avatar, a name and a QR code, which are supplied
 * through setShareInfo or setShareAgencyInfo. The post label comes from setIdentity or from the
 * default-identity request that initData starts; whichever of the two runs last decides the text.
 * Tapping save asks for storage permission through PermissionProxy. Once permission is granted,
 * the poster layout is drawn into a bitmap and saved as a JPEG image, and on success a toast
 * appears and the dialog closes. Tapping the close icon or the root layout dismisses it.
 */
package net.vellarex.club.yscard.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonyscard.bean.IdentityInfo;
import net.vellarex.club.commonyscard.bean.YSCardAgencyShareInfo;
import net.vellarex.club.commonyscard.bean.YSCardShareInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.yscard.R;

public class YSCardSharePosterDialog extends BaseDialog<CommonHolder> {

    /**
     * This is the poster area that gets rendered into the saved image. It is looked up in
     * initLayout, which must run before a save.
     */
    private ConstraintLayout mPosterLayout;
    private String Bg_Image = "https://cdn.example/app/yscard/yscard_member_share_posters_bg_icon.png";

    public YSCardSharePosterDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.yscard_dialog_share_poster;
    }

    @Override
    public void initLayout() {
        mPosterLayout = f(R.id.cl_poster, ConstraintLayout.class);
        $(R.id.iv_bg).image(Bg_Image);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_save, R.id.iv_close, R.id.cl_root);
    }

    @Override
    public void initData() {
        YSCardPresenter presenter = $(YSCardPresenter.class);
        presenter.getDefaultIdentity();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_save == v.getId()) {
            // Saving happens only in the permission listener. If permission is denied, nothing is
            // saved and the dialog stays open.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.iv_close == v.getId() || R.id.cl_root == v.getId()) {
            dismiss();
        }
    }

    /**
     * 权限监听
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Only the storage request code triggers a save, so other permission results delivered
            // to this listener are ignored.
            if (requestCode == Permissions.Storage_Request_Code) {
                // The bitmap matches the poster's current laid-out size. RGB_565 has no alpha
                // channel and uses 2 bytes per pixel, so the saved image has no transparency.
                Bitmap bitmap = Bitmap.createBitmap(mPosterLayout.getWidth(), mPosterLayout.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                mPosterLayout.draw(canvas);
                //---保存图片---
                String name = System.currentTimeMillis() + ".jpg";
                File file = new File(name);
                MedieResouceRequest request = new MedieResouceRequest(file);
                request.setPath("Images");
                // This is a second currentTimeMillis call, so the display name can differ from the
                // file name by a millisecond or more.
                request.setDisplayName("" + System.currentTimeMillis());
                request.setMimeType("image/jpeg");
                request.setFile(file);
                // FileAccessFactory picks the storage implementation for this request. On success
                // the album-saved toast is shown and the dialog closes; on failure the dialog
                // stays open and shows no message.
                FileAccessFactory.getIFile(request).saveImage(getContext(), request, bitmap, new SaveStatusLisenter() {
                    @Override
                    public void onSaveSuccess(Uri fileUri) {
                        ToastUtils.showToast(R.string.common_save_album_success_tips);
                        dismiss();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };


    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // The post text is filled only when the default-identity result arrives with IdentityInfo
        // data. Other keys and data types go straight to the base class.
        if ("Get_Default_Identity".equals(key) && data instanceof IdentityInfo) {
            IdentityInfo identityInfo = (IdentityInfo) data;
            $(R.id.tv_post).text(identityInfo.getPost());
        }
        return super.onBind(key, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * This agency variant shows the agent name. setShareInfo below is identical except that it
     * shows the venture name.
     */
    public YSCardSharePosterDialog setShareAgencyInfo(YSCardAgencyShareInfo shareInfo) {
        $(R.id.iv_avatar).image(UserInfoManager.getAvatar());
        $(R.id.tv_name).text(shareInfo.getAgentName());
        $(R.id.iv_qr_code).image(shareInfo.getQrCode());
        return this;
    }

    public YSCardSharePosterDialog setShareInfo(YSCardShareInfo shareInfo) {
        $(R.id.iv_avatar).image(UserInfoManager.getAvatar());
        $(R.id.tv_name).text(shareInfo.getVentureName());
        $(R.id.iv_qr_code).image(shareInfo.getQrCode());
        return this;
    }

    /**
     * The presenter's default-identity result overwrites this text if it is bound later.
     */
    public YSCardSharePosterDialog setIdentity(String identity) {
        $(R.id.tv_post).text(identity);
        return this;
    }
}
