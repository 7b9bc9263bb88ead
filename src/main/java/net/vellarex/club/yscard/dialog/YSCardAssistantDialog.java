/*
 * A dialog that shows an assistant QR code loaded from a fixed image address and can save a
 * snapshot of the card that holds it. Back dismisses the dialog. Save logs a click, registers a
 * storage-permission listener and then requests the permission. When the grant arrives for the
 * storage request code, the card view is drawn into a bitmap and handed to the file-access layer,
 * which reports the outcome as a toast.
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
 * 文件描述：助手弹窗
 */
public class YSCardAssistantDialog extends BaseDialog<CommonHolder> {
    // 助手二维码
    private static final String Background_Url = "https://cdn.example/assistant/qr_code.png";


    public YSCardAssistantDialog(Context context) {
        super(context,R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_dialog_assistant;
    }

    @Override
    public void initLayout() {
        // The QR image is requested once, when the layout is initialised, so every later snapshot
        // shows whatever the image loader has drawn into iv_qr_code by then.
        getHolder().$(R.id.iv_qr_code).image(Background_Url);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_back).listener(this);
        $(R.id.iv_save).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The base dialog gets the click first, and only then is the id dispatched here.
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_back == id) {
            dismiss();
        } else if (R.id.iv_save == id) {
            //保存二维码
            saveQrCode();
        }
    }

    //保存二维码
    private void saveQrCode() {
        // Sends 2 for this click event; the customer-service dialog sends 1 for the same event.
        YsCardLogUtils.sendT248ClickLog(2);
        // The listener has to be registered before checkStorage runs, because the permission
        // result is delivered to it asynchronously.
        $(PermissionProxy.class).setOnPermissionStateListener(new OnPermissionStateListener() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                // Only a result for the storage request code triggers the save; any other code is
                // ignored.
                if(Permissions.Storage_Request_Code == requestCode){
                    CardView cv = getHolder().f(R.id.cv, CardView.class);

                    // The bitmap matches the card's current size, at 2 bytes per pixel in RGB_565.
                    // createBitmap throws if either side is 0, so the card must already be laid
                    // out.
                    Bitmap b = Bitmap.createBitmap(cv.getWidth(), cv.getHeight(),Bitmap.Config.RGB_565);
                    cv.draw(new Canvas(b));
                    // The file name comes from the current time in milliseconds: a time value of
                    // 12345 gives "12345.jpg".
                    File dest = new File(System.currentTimeMillis() + ".jpg");
                    MedieResouceRequest medieResouceRequest = new MedieResouceRequest(dest);
                    medieResouceRequest.setPath("Images");//设置目录
                    // This is a second currentTimeMillis call, so the display name can differ from
                    // the file name.
                    medieResouceRequest.setDisplayName(""+System.currentTimeMillis());//设置名字
                    medieResouceRequest.setMimeType("image/jpeg");
                    medieResouceRequest.setFile(dest);
                    // The factory picks a saver for this request. The listener only shows a
                    // success or failure toast.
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

            // A denial does nothing and shows no message.
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {

            }
        }).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }
}
