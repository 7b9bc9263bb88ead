/*
 * Shows an invite poster for sharing and can save it to the device gallery. The poster holds two
 * remote images, the current user's avatar, name and post or unit, and a QR code passed in through
 * setShareInfo. initLayout loads the images and, once the views have widths, resizes them in
 * proportion, while initData fills the user fields from UserInfoManager. Tapping save asks for
 * storage permission, and only a granted result runs savePic, which draws the cl_poster layout
 * into a bitmap and hands it to the scoped-storage saver.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;

public class ChamberInviteSharePosterDialog extends BaseDialog<CommonHolder> {

    private String Bg_Image = "https://cdn.example/app/chamber/chamber_icon_invite_poster_share_bg.png";
    private String Content_Image = "https://cdn.example/app/chamber/chamber_icon_invite_poster_share.png";

    public ChamberInviteSharePosterDialog(Context context) {
        super(context, R.style.DialogTheme);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {

        return R.layout.chamber_dialog_invite_share_poster;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_service_bottom_second_bg).image(Bg_Image);
        $(R.id.iv_content).image(Content_Image);

        mClContent = f(R.id.cl_poster, ConstraintLayout.class);
        // The resize is posted because views have not been laid out during initLayout, and
        // getWidth would still return 0; the posted task reads the widths on a later turn of the
        // message loop.
        mClContent.postDelayed(() -> {
            // scale the poster images, avatar and QR code to the measured widths
            float bgViewWidth = f(R.id.iv_service_bottom_second_bg).getWidth();
            float contentViewWidth = f(R.id.iv_content).getWidth();
            // Heights follow the measured widths by fixed factors. A 320px-wide background gets
            // 320 × 1.390625 = 445px, and a 296px-wide content image gets about 266px.
            float bri2 = bgViewWidth * 1.390625f;
            float bri = contentViewWidth * 0.8986486f;
            // oi is the background's new height divided by 445dp in pixels, so the 40dp avatar and
            // the 48dp QR code scale with it. At density 1 with a 320px background, oi is 1, so
            // they stay 40px and 48px.
            float oi = bri2 / ResUtils.dpToPx(445);
            float headerSize = oi * ResUtils.dpToPx(40);
            float qrSize = oi * ResUtils.dpToPx(48);

            $(R.id.iv_service_bottom_second_bg).heightPx(bri2);
            $(R.id.iv_content).heightPx(bri);
            $(R.id.iv_header).sizePx(headerSize, headerSize);
            $(R.id.iv_qr_code).sizePx(qrSize, qrSize);
        }, 0);

    }

    @Override
    public void initData() {
        boolean isEmptyPost = TextUtils.isEmpty(UserInfoManager.getPost());
        boolean isEmptyUnit = TextUtils.isEmpty(UserInfoManager.getUnit());

        // With no unit the line shows the post alone; otherwise it shows "post | unit", for
        // example "Manager | Sales". It is hidden only when both are empty.
        String text;
        if (isEmptyUnit) {
            text = UserInfoManager.getPost();

        } else {
            text = UserInfoManager.getPost() + " | " + UserInfoManager.getUnit();
        }
        $(R.id.iv_header).image(UserInfoManager.getAvatar());
        $(R.id.tv_user_name).text(UserInfoManager.getUserInfo().getUname());
        $(R.id.tv_post).text(text).visible(!(isEmptyPost && isEmptyUnit));

    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_save).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();

        } else if (R.id.tv_save == id) {
            // The permission result arrives in mOnPermissionStateListener, which starts savePic
            // only when access is granted; a refusal leaves the dialog open.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    /**
     * Set in initLayout and read by savePic for both the capture size and the drawing.
     */
    private ConstraintLayout mClContent;

    /**
     * A null info leaves the QR image unchanged; returns this so the call can be chained.
     */
    public ChamberInviteSharePosterDialog setShareInfo(ChamberJointVentureInfo chamberJointVentureInfo) {
        if (chamberJointVentureInfo != null) {
            $(R.id.iv_qr_code).image(chamberJointVentureInfo.getQrCode());
        }

        return this;
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int code, List<String> list) {
            savePic();
        }

        @Override
        public void onPermissionsDenied(int code, List<String> list) {

        }
    };

    public void savePic() {

        // Captures the poster at its current on-screen pixel size; RGB_565 has no alpha channel,
        // and JPEG has none to store.
        Bitmap bitmap = Bitmap.createBitmap(mClContent.getWidth(), mClContent.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        mClContent.draw(canvas);
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest request = new MedieResouceRequest(file);
        request.setPath("Images");
        request.setDisplayName(System.currentTimeMillis() + "");
        request.setMimeType("image/jpeg");
        request.setFile(file);

        // The saver chosen by FileAccessFactory reports back here; success shows a toast and
        // closes the dialog, while onFail does nothing, so the dialog stays open.
        FileAccessFactory.getIFile(request).saveImage(getContext(), request, bitmap, new SaveStatusLisenter() {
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
