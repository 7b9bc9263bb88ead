/*
 * Displays a supply-demand entry (cover, title and cooperation amount) above a close button and a
 * send button, inflated from message_widget_supply_demand_bottom. Clicks reach onClick, which
 * calls onCloseListener, or onSendListener for send after a fast-click check. Callers can chain
 * setSupplyDemandDetailInfo and setOnMessageSupplyDemandListener, since both return this.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessageSupplyDemandListener;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 消息供需信息底部视图
 */
public class MessageSupplyDemandBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    private OnMessageSupplyDemandListener mOnMessageSupplyDemandListener;
    /**
     * Amount labels are indexed by SupplyDemandDetailInfo's money field, from index 0 (lowest
     * bracket) to 4 (highest). Money must therefore be a decimal string from "0" to "4".
     */
    private final String[] mData = {"10万以下", "10-50万", "50-100万", "100-500万", "500万以上"};

    public MessageSupplyDemandBottomView(Context context) {
        this(context, null);
    }

    public MessageSupplyDemandBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSupplyDemandBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_supply_demand_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        // Listeners are registered before initData here; initData and initLayout are both empty,
        // so the order has no effect yet.
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.tv_send).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_close == v.getId()) {
            if (null != mOnMessageSupplyDemandListener) {
                mOnMessageSupplyDemandListener.onCloseListener();
            }
        } else if (R.id.tv_send == v.getId()) {
            // Only send is debounced. A tap that FastClickUtil.isFastClick reports as too soon is
            // dropped before it reaches the listener, while close is always forwarded.
            if (FastClickUtil.isFastClick()) return;
            if (null != mOnMessageSupplyDemandListener) {
                mOnMessageSupplyDemandListener.onSendListener();
            }
        }
    }

    @Override
    public void initLayout() {

    }

    public MessageSupplyDemandBottomView setSupplyDemandDetailInfo(SupplyDemandDetailInfo info) {
        // info is read without a null check, so callers must pass a non-null entry.
        String title = info.getTitle();
        String money = info.getMoney();
        getHolder().$(R.id.iv_cover).image(info.getCoverUrl());
        getHolder().$(R.id.tv_title).text(TextUtils.isNull(title) ? "" : title);
        // When TextUtils.isNull reports money as null, the amount text is blank. Otherwise the
        // string is parsed as an index into mData; for example, "2" puts the 50-100万 label into
        // message_demand_cooperation_amount. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException, and a number outside 0..4 throws ArrayIndexOutOfBoundsException.
        getHolder().$(R.id.tv_money).text(TextUtils.isNull(money) ? "" : ResUtils.getString(R.string.message_demand_cooperation_amount, mData[Integer.parseInt(money)]));
        return this;
    }

    public MessageSupplyDemandBottomView setOnMessageSupplyDemandListener(OnMessageSupplyDemandListener listener) {
        mOnMessageSupplyDemandListener = listener;
        return this;
    }
}
