/*
 * Shows a share card for an investment promotion item passed in the launching intent, and lets the
 * user save the card's QR area as a JPEG in the photo album. Startup reads the item, shows the
 * loading indicator, requests share data by item id from ChamberInvestmentPromotionPresenter, and
 * loads a remote background through Glide. The presenter's answer arrives in onBind, which closes
 * the indicator and fills the QR image. Tapping save is debounced, then storage permission is
 * checked, and only a grant leads savePic to render the QR container and hand it to the storage
 * layer.
 */
package net.vellarex.club.investment.activity;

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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberShareInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.investment.R;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;

public class InvestmentShareActivitiesActivity extends BaseActivity<CommonHolder> {

    private static final String Background_Url = "https://cdn.example/test/investment/investment_ic_activities_bg.png";
    private LinearLayout mLinearLayout;
    /**
     * Its drawn content becomes the saved image, and its current width and height size the bitmap,
     * so it must be laid out before saving.
     */
    private ConstraintLayout mQrCode;
    /**
     * Stays null when the intent lacks the extra, in which case no share request is made and no
     * logo is shown.
     */
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mItem;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.investment_activity_share_activities;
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
            // A missing extra yields null; an extra of another type makes this cast throw
            // ClassCastException.
            mItem = (ChamberInvestmentPromotionActivitiesInfo.ListDTO) intent.getSerializableExtra(InvestmentIntent.Item);
        }
        if (mItem != null) {
            // This indicator is closed in onBind once the matching share data arrives.
            $(LoadingProxy.class).show(false);
            $(ChamberInvestmentPromotionPresenter.class).getShareInvestmentPromotionActivities(mItem.getId());
            ChamberInvestmentPromotionActivitiesInfo.ListDTO.YshInvestmentInfoCardVODTO yshInvestmentInfoCardVO = mItem.getYshInvestmentInfoCardVO();
            if (yshInvestmentInfoCardVO != null) {
                $(R.id.iv).image(yshInvestmentInfoCardVO.getLogoUrl());
            }
        }
        //获取背景
        Glide.with(this).asDrawable().load(Background_Url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The background is set only after a successful download; the empty onLoadCleared
                // leaves the drawable in place.
                mLinearLayout.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_save) {
            // Rapid repeated taps return here, so a burst of taps starts only one permission
            // check.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // The save waits on the listener's grant callback; a denial does nothing.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            savePic();
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        }
    };

    private void savePic() {
        $(LoadingProxy.class).show(false);
        // A zero width or height makes createBitmap throw IllegalArgumentException, and RGB_565
        // has no alpha, so transparent areas come out opaque.
        Bitmap bitmap = Bitmap.createBitmap(mQrCode.getWidth(), mQrCode.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The view is drawn as it is now, so a QR image that has not loaded yet is missing from
        // the saved picture.
        mQrCode.draw(canvas);

        // A millisecond timestamp gives each save its own file name.
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest mMedieResouceRequest = new MedieResouceRequest(file);
        mMedieResouceRequest.setPath("Images");
        mMedieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        mMedieResouceRequest.setMimeType("image/jpeg");
        mMedieResouceRequest.setFile(file);
        // The callback closes the loading indicator on both outcomes, but only success shows a
        // toast.
        FileAccessFactory.getIFile(mMedieResouceRequest).saveImage(this, mMedieResouceRequest, bitmap, new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                $(LoadingProxy.class).close();
                ToastUtils.showToast(R.string.common_save_album_success_tips);
            }

            @Override
            public void onFail() {
                $(LoadingProxy.class).close();
            }
        });
    }


    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Both the action name and the payload type must match; any other bind goes straight to
        // the base class.
        if ("Get_Share_Investment_Promotion_Activities".equals(action) && data instanceof ChamberShareInvestmentPromotionActivitiesInfo) {
            $(LoadingProxy.class).close();
            ChamberShareInvestmentPromotionActivitiesInfo back = (ChamberShareInvestmentPromotionActivitiesInfo) data;
            $(R.id.iv_qr_code).image(back.getQrcodeStr());
        }
        // The base class handles every bind, including a matched one, and its result is returned.
        return super.onBind(action, sender, info, data, extra, success);
    }
}
