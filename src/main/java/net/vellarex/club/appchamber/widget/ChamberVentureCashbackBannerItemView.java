/*
 * A banner page that shows one card's cashback terms, styled by its position in the banner.
 * setData reads a SaveYskBrokerageRuleDTO and setDataTest reads a ChamberVentureCashbackInfo. Both
 * pick one of three background and colour styles from the position modulo 3, then write the name,
 * price, cashback ratio, card count and double-award values through the WidgetHolder. Only setData
 * hides the price when it is missing and shows "-" for missing values. The layout is inflated
 * during construction, so either setter can be called right after new.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberVentureCashbackInfo;
import net.vellarex.commonchamber.bean.ChamberYSCardVentureIntroductionInfo;

public class ChamberVentureCashbackBannerItemView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ChamberVentureCashbackBannerItemView(Context context) {
        this(context, null);
    }

    public ChamberVentureCashbackBannerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberVentureCashbackBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_venture_cashback_banner_item, this);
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
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public void setData(ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO data, int position) {
        int boxBg;
        int bgRes;
        int colorRes;

        // Backgrounds and text color cycle through three styles by position
        int remainder = position % 3;
        // The style cycles every three pages: position 0 gives style 1 in red, 1 gives style 2 in
        // yellow, 2 gives style 3 in blue, and 3 wraps back to style 1.
        if (remainder == 0) {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_1;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_1;
            colorRes = R.color.red_FE001F;
        } else if (remainder == 1) {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_2;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_2;
            colorRes = R.color.yellow_F58120;
        } else if (remainder == 2) {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_3;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_3;
            colorRes = R.color.blue_1F75E1;
        } else {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_1;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_1;
            colorRes = R.color.red_FE001F;
        }
        getHolder().$(R.id.iv_bg).image(boxBg);

        getHolder().$(R.id.v_bg_3).image(bgRes);

        // The name and price share the style's text colour so they match the chosen background.
        getHolder().$(R.id.tv_name).text(data.getVipCardName()).textColor(ResUtils.getColor(colorRes));

        // The price text comes from the chamber_price format resource with the price as its
        // argument, and the view is hidden when TextUtils.isNull reports no price.
        getHolder().$(R.id.tv_money).text(ResUtils.getString(R.string.chamber_price, data.getVipCardPrice())).textColor(ResUtils.getColor(colorRes)).visible(!net.vellarex.club.commonysh.utils.TextUtils.isNull(data.getVipCardPrice()));

        String standardCommissionRate = data.getStandardCommissionRate();
        // A missing rate shows "-" instead of a bare "%"; for example, "5" renders as "5%".
        getHolder().$(R.id.tv_cashback_ratio_value).text(TextUtils.isNull(standardCommissionRate) ? "-" : (standardCommissionRate + "%"));

        String doubleUpParameter = data.getDoubleUpParameter();
        // The card count is shown as given, with no percent sign.
        getHolder().$(R.id.tv_recommend_card_count_value).text(TextUtils.isNull(doubleUpParameter) ? "-" : doubleUpParameter);

        String doubleUpCommissionRate = data.getDoubleUpCommissionRate();
        getHolder().$(R.id.tv_double_award_value).text(TextUtils.isNull(doubleUpCommissionRate) ? "-" : (doubleUpCommissionRate + "%"));
    }

    /**
     * Uses the same position styling as setData but writes the values unchanged: there are no dash
     * placeholders, and tv_money's visibility is left as it was.
     */
    public void setDataTest(ChamberVentureCashbackInfo data, int position) {
        int boxBg;
        int bgRes;
        int colorRes;

        int remainder = position % 3;
        if (remainder == 0) {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_1;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_1;
            colorRes = R.color.red_FE001F;
        } else if (remainder == 1) {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_2;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_2;
            colorRes = R.color.yellow_F58120;
        } else if (remainder == 2) {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_3;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_3;
            colorRes = R.color.blue_1F75E1;
        } else {
            boxBg = R.drawable.chamber_ic_cashback_experience_banner_1;
            bgRes = R.drawable.chamber_ic_venture_double_award_bg_1;
            colorRes = R.color.red_FE001F;
        }
        getHolder().$(R.id.iv_bg).image(boxBg);

        getHolder().$(R.id.v_bg_3).image(bgRes);
        getHolder().$(R.id.tv_name).text(data.getName()).textColor(ResUtils.getColor(colorRes));
        getHolder().$(R.id.tv_money).text(ResUtils.getString(R.string.chamber_price, data.getMoney())).textColor(ResUtils.getColor(colorRes));
        getHolder().$(R.id.tv_cashback_ratio_value).text(data.getCashbackRatio() + "%");
        getHolder().$(R.id.tv_recommend_card_count_value).text(data.getCardNum());
        getHolder().$(R.id.tv_double_award_value).text(data.getDoubleAwardRadio() + "%");
    }
}
