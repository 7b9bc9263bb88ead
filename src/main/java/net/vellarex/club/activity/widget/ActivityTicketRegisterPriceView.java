/*
 * Binds a ticket price string into a list item, showing the free label when the price is blank or
 * parses to zero and the given text otherwise.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityTicketRegisterPriceView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * Initialized before init runs, so the holder exists for the layout and for later bindView
     * calls.
     */
    private final WidgetHolder mHolder = getHolder();

    public ActivityTicketRegisterPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityTicketRegisterPriceView(Context context) {
        this(context, null);
    }

    public ActivityTicketRegisterPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_ticket_register_price, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, String data) {
        // Starts as true so that a null or blank price shows the free label without any parsing.
        boolean isFree = true;
        if (!TextUtils.isNull(data)) {
            try {
                // Values such as "0", "0.0" or "0.00" parse to zero and count as free, while
                // "12.5" is shown exactly as received.
                isFree = Double.valueOf(data) == 0;
            } catch (Exception e) {
                // 非数字价格按原文显示
                isFree = false;
            }
        }
        // The free case passes a string resource id, and the other case passes the raw price text.
        getHolder().$(R.id.tv_price).text(isFree ? R.string.common_free : data);
    }
}
