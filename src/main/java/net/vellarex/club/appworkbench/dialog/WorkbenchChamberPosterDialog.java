/*
 * Shows a chamber poster with name, logo, QR image and two remote backgrounds, and can save it to
 * the photo album as a JPEG. setData must run before initData, which calls mChamberName.length(),
 * so a null name throws there. A save tap requests storage permission through PermissionProxy;
 * once it is granted, the content layout is drawn into a bitmap and given to the scoped-storage
 * saver. A successful save shows a toast and dismisses, and tapping the root or close view also
 * dismisses.
 */
package net.vellarex.club.appworkbench.dialog;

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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;

public class WorkbenchChamberPosterDialog extends BaseDialog<CommonHolder> {
    private String mChamberName, mLogo, mQcode;
    /**
     * Remote background images, loaded into the poster views in initData.
     */
    private String bg1 = "https://cdn.example/app/workbench/workbench_poster_bg_1.png";
    private String bg = "https://cdn.example/app/workbench/workbench_poster_bg32.png";
    private ConstraintLayout mLinearLayout;


    public WorkbenchChamberPosterDialog(Context context) {
        super(context, R.style.DialogTheme);
        // The context is kept for the image saver; the field is declared final further down.
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_dialog_chamber_poster;
    }

    @Override
    public void initLayout() {
        mLinearLayout = f(R.id.ll_content, ConstraintLayout.class);
    }

    @Override
    public void initEvent() {
        $(R.id.cl_root).listener(this);
        $(R.id.ll_save).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {
        $(R.id.iv_service_bottom_second_bg).image(bg);
        $(R.id.iv_2).image(bg1);
        $(R.id.iv_qcode).image(mQcode);
        $(R.id.iv_chamber_logo).image(mLogo);
        $(R.id.tv_chamber_name).text(mChamberName);
        // Long names shrink the title. 15 or more characters use size 22, 10 to 14 use 28, and
        // shorter names keep the layout's size; a 12-character name gets 28.
        if (mChamberName.length() >= 15) {
            $(R.id.tv_chamber_name).textSize(22);
        } else if (mChamberName.length() >= 10) {
            $(R.id.tv_chamber_name).textSize(28);
        }
    }

    public WorkbenchChamberPosterDialog setData(String name, String logo, String qcode) {
        mChamberName = name;
        mLogo = logo;
        mQcode = qcode;
        return this;
    }

    private final Context mContext;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_save == id) {
            // The grant listener is set before checkStorage so the result comes back to this
            // dialog.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.cl_root == id || R.id.iv_close == id) {
            dismiss();
        }
    }

    // Renders the poster view into a bitmap and saves it to the album
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (requestCode == Permissions.Storage_Request_Code) {
                // The bitmap takes the view's current width and height, so the poster must already
                // be laid out; createBitmap throws on a zero size. RGB_565 stores no alpha, at two
                // bytes per pixel.
                Bitmap bitmap = Bitmap.createBitmap(mLinearLayout.getWidth(), mLinearLayout.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                mLinearLayout.draw(canvas);
                // The file name and display name each come from their own currentTimeMillis call,
                // so they can differ by a millisecond.
                File file = new File(System.currentTimeMillis() + ".jpg");
                MedieResouceRequest medieResouceRequest = new MedieResouceRequest(file);
                // Requests an image in the "Images" path with a JPEG MIME type for the media
                // store.
                medieResouceRequest.setPath("Images");
                medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
                medieResouceRequest.setMimeType("image/jpeg");
                medieResouceRequest.setFile(file);
                FileAccessFactory.getIFile(medieResouceRequest).saveImage(mContext, medieResouceRequest, bitmap, new SaveStatusLisenter() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSaveSuccess(Uri uri) {
                        // Dismissed only after the saver reports a Uri.
                        ToastUtils.showToast(R.string.common_save_album_success_tips);
                        dismiss();
                    }
                });
            }
        }
        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };
}
