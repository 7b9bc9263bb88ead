/*
 * Shows the purchase bar for one card. setYSCardInfo stores the card and asks YSCardPresenter for
 * that card's final price. The latest successful response then decides which row is shown: the
 * consult-assistant row or the price-and-buy row. The card's level picks backgrounds and text
 * colours from YSCardResources arrays, and every outcome, a failed request included, is reported
 * through OnListener. Buying needs the agreement check to be toggled on first, and the confirm-pay
 * dialog receives the price info rather than the card info.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;
import net.vellarex.club.yscard.dialog.YSCardAssistantDialog;
import net.vellarex.club.yscard.dialog.YSCardConfirmPayDialog;
import net.vellarex.club.yscard.utils.YSCardDataUtils;
import net.vellarex.club.yscard.utils.YSCardViewUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 卡的购买视图
 */
public class YSCardBuyViewV2 extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Set while the instance is built, after the FrameLayout constructor returns. Each getHolder()
     * call passes this field back to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    private OnListener mListener;

    private YSCardInfoV2 mYSCardInfo;
    /**
     * Result of the latest successful price request. It stays null until then, and updateView and
     * the buy dialog both read it.
     */
    private YSCardInfoV2 mPriceInfo;
    /**
     * Raised once per request. Each callback compares it with the id it captured, so only the
     * newest response is applied.
     */
    private int mPriceRequestId;

    /**
     * Starts false and flips on each tap of the check image. Until the first tap, the buy button
     * only shows a toast.
     */
    private boolean isAgreeAgreement;

    public YSCardBuyViewV2(@NonNull Context context) {
        super(context);
        init(null);
    }

    public YSCardBuyViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardBuyViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_buy_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // All three steps run from every constructor. initData is empty, so the agreement text and
        // the click handlers are the whole setup.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        updateBuyAgreementView();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_agreement_check)
                .listener((OnClickListener) v -> updateAgreementCheckView());

        getHolder().$(R.id.tv_consult_assistant)
                .listener((OnClickListener) v -> {
                    // Reads mYSCardInfo, so setYSCardInfo must have been called before this row is
                    // tapped.
                    YsCardLogUtils.sendT247ClickLog(mYSCardInfo.getLevel(), mYSCardInfo.getName());
                    getHolder().$(YSCardAssistantDialog.class).show();
                });

        getHolder().$(R.id.tv_buy_at_once)
                .listener((OnClickListener) v -> disposeClickBuyAtOnce());
    }

    @Override
    public void initData() {

    }

    public void getFinalPrice() {
        // mYSCardInfo must already be set. The card id is converted to a String to serve as the
        // goods id.
        String goodsId = "" + mYSCardInfo.getId();
        // Pre-increment, then capture in a final local. For example, two quick calls give ids 1
        // and 2, and if response 1 arrives after response 2 it fails the check and is dropped.
        final int requestId = ++mPriceRequestId;
        getHolder().$(YSCardPresenter.class)
                .getFinalPrice(goodsId, new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String tag, Object data, Response<?> response) {
                        if (requestId != mPriceRequestId) {
                            return;
                        }
                        // Data that is not a YSCardInfoV2 is replaced with an empty instance, so
                        // updateView never sees a null mPriceInfo.
                        mPriceInfo = data instanceof YSCardInfoV2 ? (YSCardInfoV2) data : new YSCardInfoV2();
                        updateView();
                    }

                    @Override
                    public void onFailed(String tag, int errorCode, String message, Response<?> response) {
                        if (requestId != mPriceRequestId) {
                            return;
                        }
                        // A failure reports no final price, the view as not shown and a height of
                        // 0, then hides the whole bar.
                        if (mListener != null) {
                            mListener.onStatusChange(false, mYSCardInfo.hadCard(), false, 0);
                        }

                        YSCardBuyViewV2.this.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Every call triggers a new price request; only the response to the latest request is applied,
     * so a late response cannot overwrite a newer one.
     */
    public void setYSCardInfo(YSCardInfoV2 cardInfo) {
        mYSCardInfo = cardInfo;

        getFinalPrice();
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    /**
     * Called only from the success callback, so both mYSCardInfo and mPriceInfo are set when it
     * runs.
     */
    private void updateView() {
        int level = mYSCardInfo.getLevel();

        Double price = mPriceInfo.getPrice();
        Double finalPrice = mPriceInfo.getFinalPrice();
        Double preferentialPice = mPriceInfo.getPreferentialPrice();
        // 是否有最终价格
        boolean hasFinalPrice = mPriceInfo.hasFinalPrice();
        // 是否有折扣
        boolean hasDiscount = mPriceInfo.hasDiscount();

        // 有最终价格，取最终价格显示，否则取原价显示，
        // 有折扣，在最终价格后追加显示折扣
        String finalPriceText = String.valueOf(mPriceInfo.getFinalPrice());
        // hasPrice uses TextUtils.isNull on the text form of the final price to choose whether the
        // shown amount is finalPrice or the original price.
        boolean hasPrice = !TextUtils.isNull("" + finalPriceText);

        // 没卡，或者需要续卡时才显示布局
        boolean isNeedShowView = !mYSCardInfo.hadCard() || mPriceInfo.isNeedRenew();
        // 咨询小助手的文案
        String consultText = ResUtils.getString(R.string.yscard_consult_assistant_tip, mYSCardInfo.getName());
        // 显示价格的文案
        String showPriceText = YSCardDataUtils.transPriceIntegerIfNoDecimals(hasPrice ? finalPrice : price);
        // 折扣文案
        String discountText = hasDiscount ? "" + YSCardDataUtils.transPriceIntegerIfNoDecimals(preferentialPice) : "";

        // The bar is shown only when the user has no card or the price info asks for a renewal.
        // For example, hadCard true and isNeedRenew false gives GONE, yet the rows below are still
        // filled and the listener is still called.
        this.setVisibility(isNeedShowView ? VISIBLE : GONE);

        // 咨询小助手和立即购买两个布局显示其中一个
        getHolder().$(R.id.rl_consult_assistant)
                .visible(!hasFinalPrice);
        getHolder().$(R.id.tv_consult_assistant)
                .text(consultText);
        getHolder().$(R.id.rl_buy_at_once)
                .visible(hasFinalPrice);

        // 有最终价格时才显示勾选同意协议按钮和协议文案
        getHolder().$(R.id.iv_agreement_check)
                .visible(hasFinalPrice);
        getHolder().$(R.id.tv_buy_agreement)
                .visible(hasFinalPrice);
        // 显示价格和立即购买按钮
        getHolder().$(R.id.tv_buy_price)
                .visible(hasFinalPrice);

        // The card level indexes four resource arrays, so it must lie within their bounds or this
        // throws ArrayIndexOutOfBoundsException.
        getHolder().$(R.id.tv_buy_price)
                .bgRes(YSCardResources.Confirm_Button_Left_Bgs[level]);
        getHolder().$(R.id.tv_buy_at_once)
                .bgRes(YSCardResources.Confirm_Button_Right_Bgs[level]);
        getHolder().$(R.id.rl_buy_at_once)
                .bgRes(YSCardResources.Confirm_Button_Prices_Bgs[level]);

        // discountText is empty when hasDiscount is false, and createPriceSpannableOfRMBIcon then
        // leaves out the discount part.
        getHolder().$(R.id.tv_buy_price)
                .text(createPriceSpannableOfRMBIcon(showPriceText, discountText));

        getHolder().$(R.id.tv_buy_at_once)
                .textColorRes(YSCardResources.Confirm_Button_Buy_At_Once_Colors[level]);

        // Posting with no delay reads getHeight() in a later main-thread message, after the
        // visibility and text changes above have had a chance to be laid out.
        postDelayed(() -> {
            if (mListener != null) {
                mListener.onStatusChange(hasFinalPrice, mYSCardInfo.hadCard(), isNeedShowView, getHeight());
            }
        }, 0);
    }

    private void updateAgreementCheckView() {
        isAgreeAgreement = !isAgreeAgreement;
        int imageRes = isAgreeAgreement ? R.drawable.yscard_ic_buy_bottom_had_checked : R.drawable.yscard_ic_buy_bottom_not_check;
        getHolder().$(R.id.iv_agreement_check)
                .image(imageRes);
    }

    private void updateBuyAgreementView() {
        YSCardViewUtils.formatAgreementSpannableString(getHolder(),
                R.string.yscard_buy_had_read_and_agreement,
                R.string.yscard_buy_agreement,
                "https://h5.example/cardAgreement");
    }

    /**
     * Formats yscard_rmb_count with the price and gives its first character a 12sp size. A
     * non-empty second argument appends a space, the yscard_discount label and that text. For
     * example, price "99" with discount "79" sizes and colours the span from the label to the end.
     */
    private SpannableString createPriceSpannableOfRMBIcon(String finalPriceText, String conpontFinalPriceText) {
        String discountText = ResUtils.getString(R.string.yscard_discount);
        boolean hasDiscount = !android.text.TextUtils.isEmpty(conpontFinalPriceText);

        String text = ResUtils.getString(R.string.yscard_rmb_count, finalPriceText)
                + (hasDiscount ? " " : "")
                + (hasDiscount ? (discountText + conpontFinalPriceText) : "");

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (hasDiscount) {
            // indexOf gives the first place the label text occurs in the whole string, and the
            // span runs from there to the end.
            int discountStartIndex = text.indexOf(discountText);
            int discountEndIndex = text.length();
            int discountColor = ResUtils.getColor(R.color.white_CCFFFFFF);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                    discountStartIndex, discountEndIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(discountColor),
                    discountStartIndex, discountEndIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    private void disposeClickBuyAtOnce() {
        // Purchase is blocked until the agreement check has been toggled on.
        if (!isAgreeAgreement) {
            ToastUtils.showToast(R.string.yscard_buy_please_read_and_agreement);
            return;
        }

        // The dialog gets mPriceInfo, the price response, not the card info that was set.
        getHolder().$(YSCardConfirmPayDialog.class)
                .setCardInfo(mPriceInfo)
                .show();
    }

    public interface OnListener {
        /**
         * safeBottom carries the bar's measured height after a successful update, or 0 after a
         * failed request.
         */
        void onStatusChange(boolean hasFinalPrice, boolean hadCard, boolean isNeedShowView, int safeBottom);
    }
}
