/*
 * A list row that shows one chamber notification: title, content, chamber logo and name, a
 * read-status marker and the send time. Each constructor caches the holder, then runs init, which
 * calls initLayout, initData and initEvent in that order; all three are empty. bindView writes
 * every field of the bound item through the cached holder.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.ChamberNotificationInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.notification.R;

public class NotificationMessageItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberNotificationInfo.ChamberNotificationListInfo, CommonHolder> {
    private WidgetHolder mHolder;

    public NotificationMessageItemView(Context context) {
        super(context);
        // mHolder is still null when getHolder first runs here; the result is cached so bindView
        // works on the same holder.
        this.mHolder = getHolder();
        init(null);
    }

    public NotificationMessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public NotificationMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.notification_widget_notification_message_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initData();
        this.initEvent();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberNotificationInfo.ChamberNotificationListInfo data) {
        mHolder.$(R.id.tv_title).text(data.title);
        mHolder.$(R.id.tv_content).text(data.content);
        mHolder.$(R.id.iv_logo).image(data.chamberLogo);
        // The marker is visible only when readStatus is exactly "2"; any other string hides it.
        mHolder.$(R.id.iv_read_statu).visible(data.readStatus.equals("2"));
        mHolder.$(R.id.tv_chamber_name).text(data.chamberName);
        // A sendTs that TextUtils.isNull treats as empty becomes 0 before formatting; otherwise
        // the string is parsed as a long, so "0" and an empty sendTs give the same text.
        long time = TextUtils.isNull(data.sendTs) ? 0 : Long.parseLong(data.sendTs);
        mHolder.$(R.id.tv_time).text(TimeUtils.getFormatYmdHhMmSs(time));
    }
}
