/*
 * Renders one row of reception data details. When an adapter binds a
 * NotificationReceptionDataDetailsInfo to the row, it copies the left and right values and their
 * names into four text views. The setup hooks are empty, so the row keeps no state of its own
 * between binds.
 */
package net.vellarex.club.notification.widget;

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
import net.vellarex.club.commonnotification.bean.NotificationReceptionDataDetailsInfo;
import net.vellarex.club.notification.R;

public class NotificationReceptionDataDetailsItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<NotificationReceptionDataDetailsInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();
    public NotificationReceptionDataDetailsItemView(Context context) {
        this(context, null);
    }

    public NotificationReceptionDataDetailsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs from the constructor after field initializers, so mHolder is set before the layout
     * is used.
     */
    public NotificationReceptionDataDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.notification_widget_reception_data_details_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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

    /**
     * Called for each bound position. All four fields are rewritten, so a recycled row shows the
     * new item's left value, left name, right value and right name, with nothing carried over from
     * its earlier item.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View root, int position, NotificationReceptionDataDetailsInfo notificationReceptionDataDetailsInfo) {
        getHolder().$(R.id.tv_left).text(notificationReceptionDataDetailsInfo.getLeft());
        getHolder().$(R.id.tv_left_name).text(notificationReceptionDataDetailsInfo.getLeftName());
        getHolder().$(R.id.tv_right).text(notificationReceptionDataDetailsInfo.getRight());
        getHolder().$(R.id.tv_right_name).text(notificationReceptionDataDetailsInfo.getRightName());

    }
}
