/*
 * Shows one finished order record in the yscard_widget_to_pay layout. Construction follows the
 * same chain as the other widgets: each constructor ends in init, which calls the empty layout,
 * event and data hooks. bindView fills the cover image, title, pay way, time and price from a
 * YSCardOrderRecordInfo. The cover image URL is built from the record's rank number.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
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
import net.vellarex.club.commonyscard.bean.YSCardOrderRecordInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.yscard.R;

/**
 * yscard支付--已完成订单View
 */
public class YsCardPayCompleteView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardOrderRecordInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();

    public YsCardPayCompleteView(Context context) {
        this(context, null);
    }

    public YsCardPayCompleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YsCardPayCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_to_pay, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, YSCardOrderRecordInfo bean) {
        // rankName is parsed with Integer.valueOf, so a non-numeric or null rankName throws here
        // before any field is set; a rank of "3" gives an icon name ending in v3.png.
        getHolder().$(R.id.iv_cover).image(getCardIcon(Integer.valueOf(bean.rankName)));
        // The parts are joined with no separator, so rank "3" and rule name "Gold" show as
        // "Lv3Gold".
        getHolder().$(R.id.tv_title).text("Lv" + bean.rankName + bean.cardRuleName);
        // Only payType 0 maps to the WeChat pay label; any other value fills the template with an
        // empty string.
        getHolder().$(R.id.tv_pay_way).text(ResUtils.getString(R.string.yscard_pay_way_detail, bean.payType == 0 ? ResUtils.getString(R.string.common_wechat_pay) : ""));
        // effectiveStartTime is stored as a string and parsed as a long, so an empty or
        // non-numeric value throws NumberFormatException.
        getHolder().$(R.id.tv_time).text(TimeUtils.getYSCardOrderYmdHm(Long.parseLong(bean.effectiveStartTime)));
        // Appending "" turns the amount into its string form before it fills the money template.
        getHolder().$(R.id.tv_price).text(ResUtils.getString(R.string.yscard_subtract_money, bean.actualPaymentAmount + ""));
    }

    /**
     * The number goes between the fixed prefix and ".png", with no check on its range.
     */
    private String getCardIcon(int position) {
        return "https://cdn.example/app/yscard/yscard_ic_pay_icon_v" + position + ".png";
    }

}
