/*
 * Shows the benefit conversion prompt for one card. setYSCardBenefitInfo stores the card and an
 * enter info, then updateView picks the message, icon and button text by whether the benefit is
 * still unconverted. Tapping the button logs a click and opens the level benefits screen for the
 * stored card's id.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 权益转换Item
 */
public class YSCardBenefitConversionBannerItemView extends FrameLayout
        implements IView<WidgetHolder> {

    private WidgetHolder mHolder = getHolder();

    private YSCardInfoV2 mYSCardInfo;
    private YSCardBannerItemViewV2.BenefitConversionInfo mEnterInfo;

    public YSCardBenefitConversionBannerItemView(@NonNull Context context) {
        super(context);
        // Every constructor passes null to init, so XML attributes are not read.
        init(null);
    }

    public YSCardBenefitConversionBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public YSCardBenefitConversionBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_benefit_conversion_banner_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() { }

    @Override
    public void initEvent() {
        // The card is read at tap time, not when the listener is attached, so setYSCardBenefitInfo
        // must have run before the first tap.
        getHolder().$(R.id.tv_go_and_claim)
                .listener((View.OnClickListener) v -> {
                    // 跳转到权益转换界面
                    YsCardLogUtils.sendT250ClickLog();
                    YSCardRouteUtils.goLevelBenefits(getContext(), mYSCardInfo.getId()+"");
                });
    }

    @Override
    public void initData() { }

    /**
     * Only stores both references; nothing on screen changes until updateView is called.
     */
    public void setYSCardBenefitInfo(YSCardInfoV2 ySCardInfo
            , YSCardBannerItemViewV2.BenefitConversionInfo enterInfo) {
        mYSCardInfo = ySCardInfo;
        mEnterInfo = enterInfo;
    }

    public void updateView() {
        // Needs a non-null enter info from setYSCardBenefitInfo. When isUnConversion is true, the
        // button shows the go-and-claim string with the red packet icon and the income-account
        // message. When false, the button text is empty and the coin icon is shown with the
        // one-more-step message.
        boolean isUnConversion = mEnterInfo.isUnConversion;
        // 按钮文案
        String btnText = isUnConversion ? ResUtils.getString(R.string.yscard_go_and_claim) : "";
        // 权益文案
        int benefitTextRes = isUnConversion
                ? R.string.yscard_your_benefit_had_income_account
                : R.string.yscard_limit_time_benefit_only_need_more_one_step;
        int benefitIconRes = isUnConversion
                ? R.drawable.yscard_ic_banner_item_benefit_red_packet
                : R.drawable.yscard_ic_banner_item_benefit_coin;
        // The message is always made visible, and the icon goes on its left side at its own size.
        getHolder().$(R.id.tv_member_benefit).visible(true);
        getHolder().$(R.id.tv_member_benefit).text(ResUtils.getString(benefitTextRes));
        TextView tvMemberBenefit = getHolder().f(R.id.tv_member_benefit, TextView.class);
        tvMemberBenefit.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(benefitIconRes)
                , null, null, null);
        getHolder().$(R.id.tv_go_and_claim).text(btnText);
    }
}
