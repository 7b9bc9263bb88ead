/*
 * A dialog that shows a customer-service QR code supplied by the caller and can save a snapshot of
 * the card around it. Close dismisses the dialog. Save logs a click and then requests storage
 * permission through the permission proxy. Once a grant for the storage request code arrives, the
 * CardView is drawn into a bitmap and saved through the file-access layer, with a toast reporting
 * success or failure.
 */
package net.vellarex.club.yscard.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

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
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 文件描述：联系专员弹框
 */
public class YSCardLevelBenefitsCustomerServiceDialog extends BaseDialog<CommonHolder> {


    public YSCardLevelBenefitsCustomerServiceDialog(Context context) {
        super(context,R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_dialog_level_benefits_customer_service;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Only the save and close views get this dialog as their click listener, and onClick
        // handles those two ids.
        $(R.id.iv_save).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_save == id) {
            //保存
            saveQrCode();
        } else if (R.id.iv_close == id) {
            dismiss();
        }
    }

    /**
     * The image source goes straight to the holder's image loader for iv_qr_code, and the dialog
     * is returned for chaining. This is the only place the QR image is set.
     */
    public YSCardLevelBenefitsCustomerServiceDialog setImage(Object second) {
        $(R.id.iv_qr_code).image(second);
        return this;
    }

    //保存二维码
    private void saveQrCode() {
        // Sends 1 for this click event; the assistant dialog sends 2.
        YsCardLogUtils.sendT248ClickLog(1);
        // The listener must be registered before checkStorage, because the grant arrives later
        // through it.
        $(PermissionProxy.class).setOnPermissionStateListener(new OnPermissionStateListener() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                // Results for any other request code are ignored.
                if(Permissions.Storage_Request_Code == requestCode){
                    CardView cv = getHolder().f(R.id.cv, CardView.class);

                    // The bitmap uses the card's current size in RGB_565. A card that is not laid
                    // out yet has a zero size, and createBitmap throws.
                    Bitmap b = Bitmap.createBitmap(cv.getWidth(), cv.getHeight(),Bitmap.Config.RGB_565);
                    cv.draw(new Canvas(b));
                    File dest = new File(System.currentTimeMillis() + ".jpg");
                    MedieResouceRequest medieResouceRequest = new MedieResouceRequest(dest);
                    medieResouceRequest.setPath("Images");//设置目录
                    // The display name comes from a separate currentTimeMillis call, so it may
                    // differ from the time used in the file name.
                    medieResouceRequest.setDisplayName(""+System.currentTimeMillis());//设置名字
                    medieResouceRequest.setMimeType("image/jpeg");
                    medieResouceRequest.setFile(dest);
                    FileAccessFactory.getIFile(medieResouceRequest).saveImage(getContext(), medieResouceRequest, b, new SaveStatusLisenter() {
                        @Override
                        public void onSaveSuccess(Uri uri) {
                            ToastUtils.showToast(R.string.common_save_success_tip);
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showToast(R.string.common_save_fail_tip);
                        }

                    });
                }
            }

            // A denial is silently ignored.
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {

            }
        }).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }
}
