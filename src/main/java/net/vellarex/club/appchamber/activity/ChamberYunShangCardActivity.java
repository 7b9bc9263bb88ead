/*
 * Shows the cloud card introduction as four remote images, with two tappable views. The details
 * image logs a click and routes to the card grade detail page. The share view shows a loading
 * overlay, downloads a fixed cover image as a Bitmap with Glide, and passes it to the card
 * provider's shareCard along with a title built from the user's nickname. The overlay is closed
 * whether the download succeeds or fails.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonyscard.provider.IYsCardProvider;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * 云上卡
 */
public class ChamberYunShangCardActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.chamber_activity_yun_shang_card;
    }

    private final String mIv_1 = "https://cdn.example/app/yscard/chamber_yunshangcard_1.png";
    private final String mIv_2 = "https://cdn.example/app/yscard/chamber_yunshangcard_2.png";
    private final String mIvShade = "https://cdn.example/app/yscard/chamber_yunshangcard_shade.png";
    private final String mIvBt = "https://cdn.example/app/yscard/chamber_yunshangcard_bt.png";
    private final String mShareCover = "https://cdn.example/app/yscard/yscard_share_cover2.png";

    /**
     * Filled from the intent; getStringExtra yields null when the extra is absent, so the field
     * can be null.
     */
    private String mCkey = "";

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCkey = intent.getStringExtra(ChamberIntents.Chamber_CKey);
        }
    }

    @Override
    public void initLayout() {
        $(R.id.iv_1).image(mIv_1);
        $(R.id.iv_2).image(mIv_2);
        $(R.id.iv_shade).image(mIvShade);
        $(R.id.iv_details).image(mIvBt);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_details).listener(this);
        $(R.id.iv_share).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_details == id) {
            // The click is logged before routing, so it is recorded even if the detail page fails
            // to open.
            ChamberLogUtils.sendT028ClickLog();
            YSCardRouteUtils.goYSCardGradeDetail(this);
        } else if (R.id.iv_share == id) {
            // The overlay stays up until one of the Glide callbacks below closes it.
            $(LoadingProxy.class).show(false);

            // Glide.with(this) ties the request to this activity's lifecycle. A CustomTarget
            // created without a size loads the image at its original size.
            Glide.with(this).asBitmap().load(mShareCover).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    $(LoadingProxy.class).close();
                    // The title string is formatted with the current user's nickname as its
                    // argument.
                    String shareTitle = ResUtils.getString(R.string.common_share_yscard_title, UserInfoManager.getNickName());
                    IYsCardProvider provide = $(IYsCardProvider.class, "/net_vellarex_yscard/provider/YsCardProvider");
                    // The same bitmap is passed for both image arguments of shareCard.
                    provide.shareCard(shareTitle, resource, resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed download only closes the overlay; nothing is shared.
                    $(LoadingProxy.class).close();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
    }
}
