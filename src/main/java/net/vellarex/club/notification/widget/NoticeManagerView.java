/*
 * One row in the notice management list, bound from a NotificationListInfo. bindView sets the
 * title, a display time from the send timestamp, a read-over-receiver count and whether the two
 * side actions show. Construction chains to the three-argument constructor, whose init runs the
 * empty layout, event and data steps in order.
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
import net.vellarex.club.notification.R;
import net.vellarex.club.commonnotification.bean.NotificationDataInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 通知管理的一条通知：标题、发送时间、已读/接收人数；删除、编辑、接收数据（由页面处理），只对自己发的通知显示删除和编辑
 */
public class NoticeManagerView extends FrameLayout implements IView<WidgetHolder>, IBindView<NotificationDataInfo.NotificationListInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public NoticeManagerView(Context context) {
        this(context, null);
    }

    public NoticeManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.notification_widget_notice_manager, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, NotificationDataInfo.NotificationListInfo item) {
        // A notice with no customizeNoticeVO gives a null title instead of failing.
        String title = item.customizeNoticeVO == null ? null : item.customizeNoticeVO.title;
        getHolder().$(R.id.tv_title).text(title);
        // Stays 0 when sendTs is null or not a whole number, because Long.parseLong throws
        // NumberFormatException in both cases; "12345" parses to 12345.
        long sendTs = 0;
        try {
            sendTs = Long.parseLong(item.sendTs);
        } catch (NumberFormatException ignored) {
        }
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(sendTs));
        // Read count over receiver count: for example, readNum 3 and receiverNum 10 give "3/10".
        getHolder().$(R.id.tv_read).text(item.readNum + "/" + item.receiverNum);
        // Both side actions follow the same flag, so they always show or hide together.
        getHolder().$(R.id.tv_left).visible(item.isMyNotification);
        getHolder().$(R.id.tv_right).visible(item.isMyNotification);
    }
}
