/*
 * Offers a free YS card upgrade. setCardCode stores the card code, loads the benefit image and
 * builds the highlighted tips text, and tapping the free-upgrade button sends that code through
 * YSCardPresenter.upgradeYSCardFree. When the upgrade result is bound under its key, the
 * registered listener is told whether it succeeded and the dialog closes. While the dialog is
 * shown, a finger icon bounces vertically in an endless animation that show starts and that
 * dismiss and onDestroy stop.
 */
package net.vellarex.club.yscard.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.math.BigDecimal;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonyscard.bean.YSCardHighestInfo;
import net.vellarex.club.commonyscard.listener.OnYSCardUpgradeSuccessListener;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.request.YSCardUpgradeRequest;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;

/**
 * 描    述：升级YS卡弹窗
 */
public class YSCardUpgradeDialog extends BaseDialog<CommonHolder> {


    /**
     * Holds the current finger animation. startFingerAnimator cancels and replaces any previous
     * one, so repeated show calls do not leave several animators running.
     */
    private ObjectAnimator mAnimator;
    /**
     * Card code sent in the upgrade request; it stays null until setCardCode runs.
     */
    private String mCardcode;
    private OnYSCardUpgradeSuccessListener mOnYSCardUpgradeSuccessListener;

    private String YSCard_Chamber_Bg = "https://cdn.example/app/yscard/yscard_ic_upgrade_chamber_card.png";
    private String YSCard_Rejuvenation = "https://cdn.example/app/yscard/yscard_ic_upgrade_rejuvenation_bg.png";
    private String Bg_Image = "https://cdn.example/app/yscard/yscard_ic_upgrade_dialog_bg.png";

    public YSCardUpgradeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_dialog_upgrade;
    }

    @Override
    public void initLayout() {
        TextView originalPriceTV = f(R.id.tv_original_price_value, TextView.class);
        //中划线
        originalPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        $(R.id.iv_top_card).image(YSCard_Chamber_Bg);
        $(R.id.iv_upgrade_card).image(YSCard_Rejuvenation);
        $(R.id.iv_bg).image(Bg_Image);
        //按图片比例计算底部留白的高度
        float QRHeight = ((ResUtils.getScreenWidth() - ResUtils.dpToPx(40)) * 74) / ((float) 294);
        float marginBottomPx = QRHeight + ResUtils.dpToPx(45);
        LogUtils.d(this, "marginBottomPx->" + marginBottomPx);
        $(R.id.v_bottom).heightPx(QRHeight + ResUtils.dpToPx(45));


    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_close, R.id.cl_root, R.id.iv_free_upgrade);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Only a running animator is cancelled. The reference is then cleared so that the next
        // startFingerAnimator builds a new one.
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        mAnimator = null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.iv_close == v.getId() || R.id.cl_root == v.getId()) {
            dismiss();
        } else if (R.id.iv_free_upgrade == v.getId()) {
            // The request carries only the card code, so its value depends on setCardCode having
            // been called first.
            YSCardUpgradeRequest request = new YSCardUpgradeRequest();
            request.setCardCode(mCardcode);
            YSCardPresenter sYSCardPresenter = $(YSCardPresenter.class);
            sYSCardPresenter.upgradeYSCardFree(request);

        }

    }


    @Override
    public void show() {
        super.show();
        // Each show restarts the finger animation from its starting position.
        startFingerAnimator();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // For this infinitely repeating animator, end() jumps to the final value, so the finger
        // comes to rest at translationY 0. The reference is kept so that the next start can cancel
        // it.
        endFingerAnimator();
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // Only the free-upgrade result is handled here. The dialog closes on both success and
        // failure, and the listener call is skipped when no listener is registered.
        if ("Upgrade_YSCard_Free".equals(key)) {
            if (null != mOnYSCardUpgradeSuccessListener) {
                if (isSuccess) {
                    mOnYSCardUpgradeSuccessListener.onSuccess();
                } else {
                    mOnYSCardUpgradeSuccessListener.onFailed();
                }
            }

            dismiss();
        }

        return super.onBind(key, bind, bindInfo, data, response, isSuccess);
    }


    /**
     * 设置商品信息
     */
    public YSCardUpgradeDialog setCardCode(YSCardHighestInfo shopInfo, String levelName, String cardCode) {
        this.mCardcode = cardCode;
        String price = shopInfo.getPrice();
        String integerPrice = "";
        if (!TextUtils.isNull(price)) {
            BigDecimal bigPrice = new BigDecimal(price);
            integerPrice = bigPrice.stripTrailingZeros().toString();
        }

        // The benefit image loads asynchronously through Glide, and its view height is set once
        // the bitmap arrives.
        loadBenefitImg(shopInfo.getBenefitImg());
        // levelName is inserted into the tips string, whose free-upgrade part is then enlarged and
        // bolded.
        setFreeUpgradeStyle(levelName);
        return this;
    }

    /**
     * Without a listener, the upgrade result only closes the dialog.
     */
    public YSCardUpgradeDialog setOnYSCardUpgradeSuccessListener(OnYSCardUpgradeSuccessListener onYSCardUpgradeSuccessListener) {
        this.mOnYSCardUpgradeSuccessListener = onYSCardUpgradeSuccessListener;
        return this;
    }

    /**
     * 开始手指动画
     */
    public void startFingerAnimator() {
        if (null != mAnimator) {
            mAnimator.cancel();
            mAnimator = null;
        }

        // The finger view is looked up again through the holder on every start.
        ImageView fingerIV = getHolder().f(R.id.iv_finger, ImageView.class);
        // translationY goes 0 → 20dp → 0 every 1000 ms. At density 3, for example, the finger
        // moves 60 px down and back up each second, repeating indefinitely.
        mAnimator = ObjectAnimator.ofFloat(fingerIV, "translationY", 0, ResUtils.dpToPx(20), 0);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.start();
    }

    /**
     * 结束 手指动画
     */
    public void endFingerAnimator() {
        // There is nothing to stop if the animation was never started.
        if (null == mAnimator) {
            return;
        }

        mAnimator.end();
    }

    /**
     * 设置免费升级的状态
     */
    private void setFreeUpgradeStyle(String upLevelName) {
        String tips = ResUtils.getString(R.string.yscard_free_upgrade_to_get_more_benefits, upLevelName);
        String freeUpgrade = ResUtils.getString(R.string.yscard_free_upgrade);
        SpannableString spannableString = new SpannableString(tips);
        // The spans cover the range from start up to end. For example, if the free-upgrade text is
        // 4 characters long and found at index 6, the range is 6 to 10.
        int start = tips.indexOf(freeUpgrade);
        int end = start + freeUpgrade.length();

        // The size span is 18dp converted to pixels with inclusive edges, while the bold span uses
        // exclusive edges.
        spannableString.setSpan(new AbsoluteSizeSpan((int) ResUtils.dpToPx(18)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        $(R.id.tv_free_upgrade_tips).text(spannableString);
    }

    private void loadBenefitImg(String benefitImg) {
        Glide.with(getContext())
                .asBitmap()
                .load(benefitImg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The view height scales the bitmap to the screen width minus 32dp. For
                        // example, with a 1080 px width at density 3 the target width is 984 px,
                        // so a 750×1500 image gets a height of 984 × 1500 / 750 = 1968 px.
                        $(R.id.iv_intrduction).heightPx(((ResUtils.getScreenWidth() - ResUtils.dpToPx(32)) * resource.getHeight()) / resource.getWidth());
                        $(R.id.iv_intrduction).image(resource);
                    }

                    // No cleanup is done when Glide clears this target.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }
}
