/*
 * Shows one card order in the yscard_widget_to_pay_v2 layout, with the card picture, name, number,
 * pay way, validity range and a price whose first two characters are resized. bindView stores the
 * bean in recordInfo before filling the views. The click listener is registered during
 * construction but reads recordInfo only when the view is clicked, so bindView must run before the
 * first click. A click opens the order detail screen for the bound order's id.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardOrderListInfoV2;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;
import net.vellarex.club.yscard.utils.YSCardDataUtils;

/**
 * yscard支付--订单View
 */
public class YsCardPayCompleteViewV2 extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardOrderListInfoV2.YSCardOrderInfoV2, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();
    /**
     * The most recently bound order; null until the first bindView call.
     */
    private YSCardOrderListInfoV2.YSCardOrderInfoV2 recordInfo;

    public YsCardPayCompleteViewV2(Context context) {
        this(context, null);
    }

    public YsCardPayCompleteViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YsCardPayCompleteViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_to_pay_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        setOnClickListener(view -> {
            // The id is turned into a string by concatenation before it is passed to the route
            // helper.
            YSCardRouteUtils.goYSCardOrderDetailActivity(recordInfo.getId() + "", getContext());
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, YSCardOrderListInfoV2.YSCardOrderInfoV2 bean) {
        this.recordInfo = bean;

        // The card level is used as a direct array index, so a level outside
        // Pay_Dialog_Member_Icons throws ArrayIndexOutOfBoundsException.
        int cardRes = YSCardResources.Pay_Dialog_Member_Icons[recordInfo.getCardLevel()];
        String cardName = bean.getCardName();
        String cardCodeText = ResUtils.getString(R.string.yscard_card_number_example, recordInfo.getCardCode());
        // The pay-way code indexes Pay_Way_Texts the same way, and the entry it finds is passed to
        // ResUtils.getString.
        String payWay = ResUtils.getString(YSCardResources.Pay_Way_Texts[recordInfo.getPayWay()]);
        // Joins the two dates with a full-width tilde, so start "A" and end "B" become "A～B".
        String cardStartTimeText = recordInfo.getStartTime() + "～" + recordInfo.getEndTime();

        // The price goes through YSCardDataUtils before it fills the money template.
        String price = YSCardDataUtils.transPriceIntegerIfNoDecimals(recordInfo.getPrice());
        String priceText = ResUtils.getString(R.string.yscard_subtract_money, price);
        String payWayText = ResUtils.getString(R.string.yscard_pay_way_detail, payWay);
        String cardExpiryDateText = ResUtils.getString(R.string.yscard_expiry_date, cardStartTimeText);

        getHolder().$(R.id.tv_expiry_date).text(cardExpiryDateText);

        getHolder().$(R.id.iv_card_pic).image(cardRes);
        // The card name is written twice: here on the card picture overlay and below in the name
        // row.
        getHolder().$(R.id.tv_card_cover_name).text(cardName);

        getHolder().$(R.id.tv_card_name).text(cardName);
        getHolder().$(R.id.tv_yscard_number).text(cardCodeText);
        getHolder().$(R.id.tv_pay_way).text(payWayText);
        // The price text is wrapped in a span so that its leading characters use different sizes.
        getHolder().$(R.id.tv_price).text(createPriceSpannable(priceText));
    }

    /**
     * The span covers only characters 0 and 1, and the rest keep the TextView's size; for "ab12",
     * 'a' is the larger size, 'b' the smaller and "12" unchanged. The text needs at least two
     * characters, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString createPriceSpannable(String price) {
        SpannableString ss = new SpannableString(price);
        ss.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置字号为16dp
        ss.setSpan(new AbsoluteSizeSpan(12, true), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置字号为12dp
        return ss;
    }
}
