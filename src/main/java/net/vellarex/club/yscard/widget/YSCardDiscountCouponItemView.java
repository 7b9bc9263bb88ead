/*
 * Coupon list item. The adapter calls bindView, which fills the amount, threshold, name, validity,
 * scope, count and status from a YSCardCouponInfo and keeps that object in mCouponInfo. The use
 * button opens a confirm dialog. The dialog's right button opens the mall mini program with a path
 * built from the stored coupon's id and type, so the button reads whichever coupon was bound last.
 * Money fields arrive in hundredths and are divided by 100 before display.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonyscard.bean.YSCardCouponInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.yscard.R;

public class YSCardDiscountCouponItemView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<YSCardCouponInfo, CommonHolder>, View.OnClickListener {

    /**
     * Set during field initialisation and handed back to WidgetHolder.getHolder on each
     * getHolder() call.
     */
    private final WidgetHolder mHolder = getHolder();
    private YSCardCouponInfo mCouponInfo;

    public YSCardDiscountCouponItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YSCardDiscountCouponItemView(@NonNull Context context) {
        this(context,null);
    }

    public YSCardDiscountCouponItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_discount_coupon_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_to_use)
                .listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Only tv_to_use registers this listener, so this is the one click path.
        if (R.id.tv_to_use == viewId) {
            // Shows the go-to-mall prompt with cancel and go-now buttons. The action runs in
            // mCustomBaseDialogListener.
            DialogUtils.show(getContext(),
                    R.string.yscard_go_to_mall_tip,
                    mCustomBaseDialogListener,
                    null,
                    R.string.cancel,
                    R.string.common_go_now
            );
        }
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, YSCardCouponInfo cardCouponInfo) {
        // Kept for the dialog callback. On a recycled view it is overwritten with the newest bound
        // coupon.
        this.mCouponInfo = cardCouponInfo;

        // Type 1 shows the price divided by 100 with a resized currency span. Any other type shows
        // the discount value in the yscard_dicount string.
        getHolder().$(R.id.tv_money)
                .text(1 == cardCouponInfo.type
                        ? buildMoneySpanString(cardCouponInfo.price / 100 + "")
                        : ResUtils.getString(R.string.yscard_dicount, cardCouponInfo.discount));
        // A positive useLimit shows a threshold of useLimit divided by 100. Zero or a negative
        // value shows the no-threshold text.
        getHolder().$(R.id.tv_limit)
                .text(cardCouponInfo.useLimit > 0
                        ? ResUtils.getString(R.string.yscard_coupon_limit, (cardCouponInfo.useLimit / 100) + "")
                        : R.string.yscard_no_threshold)
        ;
        getHolder().$(R.id.tv_money_coupon)
                .text(cardCouponInfo.name);

        String period;
        // validDays takes precedence over the end time. The end time must be numeric text because
        // it is parsed with Long.parseLong.
        boolean hasPeriod = !TextUtils.isEmpty(cardCouponInfo.validDays) || !TextUtils.isEmpty(cardCouponInfo.userValidEndTime);
        if (!TextUtils.isEmpty(cardCouponInfo.validDays)) {
            period = ResUtils.getString(R.string.yscard_get_expiry_days, cardCouponInfo.validDays);

        } else {
            // With neither field set, the text is formatted with an empty date and hidden as
            // INVISIBLE, so its space is still kept.
            period = ResUtils.getString(R.string.yscard_period_validity_2,
                    !TextUtils.isEmpty(cardCouponInfo.userValidEndTime)
                            ? TimeUtils.getYSCardCouponYmd(Long.parseLong(cardCouponInfo.userValidEndTime))
                            : "");

        }
        getHolder().$(R.id.tv_period_validity)
                .visible(hasPeriod ? View.VISIBLE : View.INVISIBLE)
                .text(period);

        // Scope 1 means usable on everything, and any other value shows the partial-use text.
        getHolder().$(R.id.tv_scope)
                .text(cardCouponInfo.scope == 1
                        ? R.string.yscard_all_can_use
                        : R.string.yscard_partial_can_use);

        getHolder().$(R.id.tv_coupon_count)
                .text(ResUtils.getString(R.string.yscard_coupon_count, cardCouponInfo.count + ""));

        // Status 0 shows the "get soon" label and status 1 shows "to use". The button is visible
        // only for these two values.
        getHolder().$(R.id.tv_to_use)
                .text(cardCouponInfo.userCouponStatus == 0 ? R.string.yscard_get_soon : R.string.yscard_to_use)
                .visible(cardCouponInfo.userCouponStatus == 1 || cardCouponInfo.userCouponStatus == 0);
        // Every other status hides the button and shows an icon: the used icon for 2, the past-due
        // icon otherwise. For example, status 3 shows past-due.
        getHolder().$(R.id.iv_status)
                .visible(cardCouponInfo.userCouponStatus != 1 && cardCouponInfo.userCouponStatus != 0)
                .image(cardCouponInfo.userCouponStatus == 2 ? R.drawable.yscard_ic_coupon_used
                        : R.drawable.yscard_ic_coupon_past_due);

    }

    /**
     * Formats the amount with yscard_rmb_count and sets only the first character to 14sp.
     */
    private SpannableString buildMoneySpanString(String text) {
        String rmbText = ResUtils.getString(R.string.yscard_rmb_count, text);
        SpannableString spannableString = new SpannableString(rmbText);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true),
                0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Declared after mHolder, but it is only used from onClick, which runs after construction.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
            public void onRight(Object data) {
                // Reads mCouponInfo at tap time, so bindView must have run. The coupon id and the
                // type as text fill the two placeholders of the mall path.
                WeChatUtils.openMallMiniProgram(getContext(), String.format(AppGradles.Mall_Card_Coupon_To_Use_Path, mCouponInfo.couponId, mCouponInfo.type + ""));
            }

            @Override
            public void onLeft(Object data) {

            }
    };
}
