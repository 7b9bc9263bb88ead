/*
 * Shows a feedback screen with a QR code image and a background bitmap, both loaded from fixed
 * addresses in initData. Tapping the QR code opens a mini program at the path held in AppGradles.
 * The nav bar's left item is restyled with a white back arrow.
 */
package net.vellarex.club.appmessage.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.WeChatUtils;

public class MessageDigitalHumanFeedbackActivity extends BaseActivity<CommonHolder> {
    private NavBarItemView mCenterNavBarItemView;
    private ImageView mIvBack;
    private NavBarItemViewInfo mCenterNavBarViewInfo;
    private final String mWechatId = "wxid_example";

    private String mQrCode = "https://cdn.example/app/digital_human_qr_code.jpg";
    private String mBg = "https://cdn.example/app/ai/digital_human_feedback_bg.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_activity_diaital_human_feedback;
    }

    @Override
    public void initData() {
        $(R.id.iv_qr_code).image(mQrCode);
        // The background is loaded as a bitmap into a custom target and set on the view when
        // ready. onLoadCleared is empty, so nothing is reset when the request is cleared.
        Glide.with(this).asBitmap().load(mBg).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                $(R.id.iv_service_bottom_second_bg).image(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void initEvent() {
        $(R.id.iv_qr_code).listener(this);
    }

    @Override
    public void initLayout() {
        mCenterNavBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
        mCenterNavBarViewInfo = mCenterNavBarItemView.getViewInfo();

        // The back arrow is taken to be the first child of the left nav item. If that child is not
        // an ImageView, the default icon stays.
        View firstChild = f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView().getHolder().getFirstChild();
        if (firstChild instanceof ImageView) {
            mIvBack = (ImageView) firstChild;
            mIvBack.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_arrow_left_white));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_qr_code == id) {
            // Tapping the code opens the mini program at the configured path.
            WeChatUtils.openMiniProgram(MessageDigitalHumanFeedbackActivity.this, AppGradles.Digtal_Human_Callback_Path);
        }

    }
}
