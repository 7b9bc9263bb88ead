/*
 * Shows an image dialog whose picture the user can long-press to save into the device's image
 * collection. The long press asks for storage permission through PermissionProxy, and only the
 * storage request code in the granted callback goes on to copy the ImageView's drawn content into
 * a bitmap. That bitmap is handed with a MedieResouceRequest describing file name, folder and MIME
 * type to the storage implementation chosen by FileAccessFactory. A successful save shows a toast
 * and closes the dialog; the close icon also closes it.
 */
package net.vellarex.club.policysubsidies.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import net.vellarex.club.policysubsidies.R;

public class PolicySubsidiesEntrustedDeclarationDialog extends BaseDialog<CommonHolder>
        implements View.OnClickListener {

    /**
     * Holds the image view that is both the long-press target and the source of the saved pixels,
     * set in initLayout before initEvent attaches its listener.
     */
    private ImageView mIv;

    public PolicySubsidiesEntrustedDeclarationDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.policysubsidies_dialog_entrusted_declaration;
    }

    @Override
    public void initLayout() {
        this.setCanceledOnTouchOutside(true);
        mIv = this.f(R.id.iv, ImageView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        // A long press on the image starts the save flow, and the actual work waits for the
        // permission result.
        mIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PermissionProxy permissionProxy = (PermissionProxy) $(PermissionProxy.class);
                permissionProxy.setOnPermissionStateListener(mOnPermissionStateListener)
                        .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
                // Returning false leaves the long press unconsumed, so other touch handling on the
                // view still sees it.
                return false;
            }
        });
    }

    /**
     * Kept as a field so the same listener instance is given to the permission proxy on every long
     * press.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            // Filters the shared callback to the storage request, so grants for any other request
            // code do nothing here.
            if (requestCode == Permissions.Storage_Request_Code) {

                // The bitmap takes the view's current on-screen size, so the view must already be
                // laid out. RGB_565 holds no alpha channel, so any transparent areas are stored
                // without transparency.
                Bitmap bitmap = Bitmap.createBitmap(mIv.getWidth(), mIv.getHeight(),
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // Drawing the view into the canvas captures exactly what the view shows, including
                // its background, rather than the raw drawable.
                mIv.draw(canvas);

                // The file name comes from the current time in milliseconds, for example
                // 1700000000000.jpg. The display name below reads the clock again, so the two
                // values can differ by a few milliseconds.
                File file = new File(System.currentTimeMillis() + ".jpg");
                MedieResouceRequest mediaResouceRequest = new MedieResouceRequest(file);
                mediaResouceRequest.setPath("Images");
                mediaResouceRequest.setDisplayName("" + System.currentTimeMillis());//媒体文件显示名称
                mediaResouceRequest.setMimeType("image/jpeg");
                mediaResouceRequest.setFile(file);
                // The factory picks the save implementation from the request, and the same request
                // object is also passed to saveImage.
                FileAccessFactory.getIFile(mediaResouceRequest)
                        .saveImage(getContext(), mediaResouceRequest, bitmap,
                                new SaveStatusLisenter() {
                                    @Override
                                    public void onSaveSuccess(Uri uri) {
                                        // The dialog closes only after a successful save.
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
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The close icon is the only id handled, and the base class's onClick runs before it.
        if (R.id.iv_close == id) {
            dismiss();
        }
    }

}
