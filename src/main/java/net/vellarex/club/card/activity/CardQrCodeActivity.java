/*
 * Shows a card's QR code over a background image fetched from a remote URL and, on request, saves
 * the QR panel as a JPEG to the device's images. initData reads the CardDetailsInfo from the
 * intent and starts the background download. The save button runs a debounce and then a storage
 * permission check, and only a grant calls savePic. savePic draws the mQrCode view into a bitmap
 * and hands it to the scoped-storage saver, whose callbacks close the loading indicator and show a
 * toast.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.utils.FastClickUtil;

/**
 * 二维码信息
 */
public class CardQrCodeActivity extends BaseActivity<CommonHolder> {

    /**
     * Card passed in by the caller; when it is absent the QR image stays unset, but the background
     * still loads.
     */
    private CardDetailsInfo mItem;

    /**
     * Container that receives the downloaded background drawable.
     */
    private LinearLayout mLinearLayout;
    /**
     * View whose current drawing becomes the saved image.
     */
    private ConstraintLayout mQrCode;

    /**
     * Remote source of the background image loaded in initData.
     */
    private static final String Background_Url = "https://cdn.example/test/business_card/card_ic_qr_code_bg.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.card_activity_qr_code;
    }

    @Override
    public void initLayout() {
        mLinearLayout = f(R.id.ll, LinearLayout.class);
        mQrCode = f(R.id.cl, ConstraintLayout.class);
    }

    @Override
    public void initEvent() {
        $(R.id.ll_save).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mItem = (CardDetailsInfo) intent.getSerializableExtra(CardIntent.Item);
        }
        if (mItem != null) {
            $(R.id.iv_qr_code).image(mItem.getAppQrCode());
        }
        // A loading indicator covers the remote background download; it closes when the image
        // arrives, fails to load or the request is cleared.
        $(LoadingProxy.class).show(false);
        Glide.with(CardQrCodeActivity.this).asDrawable().load(Background_Url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mLinearLayout.setBackground(resource);
                $(LoadingProxy.class).close();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                $(LoadingProxy.class).close();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                $(LoadingProxy.class).close();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_save == id) {
            // Repeated taps inside the debounce window are ignored, so each burst of taps starts
            // one permission check.
            if (FastClickUtil.isFastClick()) return;
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            savePic();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    private void savePic() {
        $(LoadingProxy.class).show(false);
        // Needs mQrCode laid out with a non-zero size, since createBitmap rejects zero; RGB_565
        // keeps no alpha, which JPEG does not store either.
        Bitmap bitmap = Bitmap.createBitmap(mQrCode.getWidth(), mQrCode.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view as it is currently displayed, child views included.
        mQrCode.draw(canvas);
        // A timestamp name keeps successive saves from colliding; the request also sets the Images
        // path and the JPEG MIME type.
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest medieResouceRequest = new MedieResouceRequest(file);
        medieResouceRequest.setPath("Images");
        medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        medieResouceRequest.setMimeType("image/jpeg");
        medieResouceRequest.setFile(file);
        // FileAccessFactory picks the saver for this request; either callback closes the loading
        // shown at the start of savePic.
        FileAccessFactory.getIFile(medieResouceRequest).saveImage(CardQrCodeActivity.this, medieResouceRequest, bitmap, new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                $(LoadingProxy.class).close();
                ToastUtils.showToast(R.string.common_saved_to_album);
            }

            @Override
            public void onFail() {
                $(LoadingProxy.class).close();
                ToastUtils.showToast(R.string.common_failed_to_save_please_try_again);
            }
        });
    }

}
