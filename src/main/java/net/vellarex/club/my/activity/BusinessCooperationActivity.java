/*
 * Shows a business-cooperation image fetched from the server and lets the user save it to the
 * device gallery. initData puts the holder view in state 1 and asks MyPresenter for the data. The
 * reply arrives in onBind, which switches the holder to state 3, keeps the returned string in
 * mImagePath and loads it into the image view. Tapping save first runs a storage permission check.
 * Only a grant with a non-empty mImagePath leads to savePic, which fetches the bitmap through
 * Glide, writes it as a JPEG through the scoped-storage file layer and toasts the outcome.
 */
package net.vellarex.club.my.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.my.R;

public class BusinessCooperationActivity extends BaseActivity<CommonHolder> {

    /**
     * Image address from the successful "Get_Business_Cooperation" reply. It stays null until
     * then, so a save tap before the data arrives ends without saving anything.
     */
    private String mImagePath;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_business_cooperation;
    }

    @Override
    public void initData() {
        $(CommonHolderView.class).show(1);
        $(MyPresenter.class).getBusinessCooperation();
    }

    @Override
    public void initEvent() {
        $(R.id.save).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.save) {
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    /**
     * Callbacks handed to PermissionProxy on each save tap. A denial is ignored and shows no
     * message.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // TextUtils.isEmpty covers both null and "", so a tap before onBind stored the path,
            // or an empty path from the server, skips the save.
            if (!TextUtils.isEmpty(mImagePath)) {
                savePic();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    private void savePic() {
        // Glide fetches and decodes the image again as a Bitmap. onResourceReady runs only when
        // that load succeeds, so a failed download produces neither toast.
        Glide.with(this).asBitmap().load(mImagePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The file name and the display name both come from the current time in
                // milliseconds, so each save normally gets a new name under the "Images" path.
                File file = new File(System.currentTimeMillis() + ".jpg");

                MedieResouceRequest medieResouceRequest = new MedieResouceRequest(file);
                medieResouceRequest.setPath("Images");
                medieResouceRequest.setDisplayName(System.currentTimeMillis()+"");
                medieResouceRequest.setMimeType("image/jpeg");
                medieResouceRequest.setFile(file);

                // FileAccessFactory picks the storage implementation for this request. saveImage
                // reports back through the listener, which shows the success toast or the failure
                // toast.
                FileAccessFactory.getIFile(medieResouceRequest)
                        .saveImage(BusinessCooperationActivity.this, medieResouceRequest, resource,
                                new SaveStatusLisenter() {
                                    @Override
                                    public void onSaveSuccess(Uri imageUri) {
                                        ToastUtils.showToast(R.string.common_save_success_tip);
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtils.showToast(R.string.common_save_fail_tip);
                                    }
                                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Only a successful reply for this tag updates the screen. The data is cast to String, so
        // the presenter must deliver the image address as a string. Every reply still goes on to
        // the base class.
        if (tag.equals("Get_Business_Cooperation") && isSuccess) {
            $(CommonHolderView.class).show(3);
            mImagePath = (String) data;

            $(R.id.iv).image(mImagePath);
        }
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    @Override
    public void initLayout() {}
}
