/*
 * Renders one delivery-channel cell inside the reception grid: the channel label and whether that
 * channel's message was read. It has no events or setup of its own, so all the work happens in
 * bindView, which the owning adapter calls for each entry.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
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
import net.vellarex.club.commonnotification.bean.NotificationReceptionInfo;
import net.vellarex.club.notification.R;

public class NotificationReceptionItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO, CommonHolder> {

    /**
     * Filled during construction, before init(attrs) runs, and passed back to
     * WidgetHolder.getHolder on each getHolder call.
     */
    private final WidgetHolder mHolder=getHolder();
    public NotificationReceptionItemView(@NonNull Context context) {
        this(context,null);
    }

    public NotificationReceptionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NotificationReceptionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.notification_widget_reception_item,this);
    }



    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO item) {
        // The custom name is the channel label that NotificationReceptionView writes onto each
        // entry before the list reaches the adapter.
        getHolder().$(R.id.tv_name).text(item.getCustomName());

        // Only the exact string "1" counts as read; null, "0" or any other value falls to unread.
        // Putting the constant first keeps a null status from throwing. Read entries get the
        // common read string in black_333333, and unread ones get the unread string in the theme
        // colour.
        boolean isRead = "1".equals(item.getReadStatus());
        getHolder().$(R.id.tv_status).
                text(ResUtils.getString(isRead? R.string.common_read : R.string.common_unread))
                .textColor(ResUtils.getColor(isRead? R.color.black_333333 : R.color.theme_main));

    }
}
