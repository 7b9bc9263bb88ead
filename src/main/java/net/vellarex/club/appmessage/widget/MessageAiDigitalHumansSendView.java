/*
 * Shows one outgoing chat message in the message_widget_send_message_view layout: the avatar from
 * UserInfoManager, the item's text and its creation time. Construction runs empty init steps, so
 * bindView does all the per-item work and there are no listeners to set up.
 */
package net.vellarex.club.appmessage.widget;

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
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatResultInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MessageAiDigitalHumansSendView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<MessageDigitalHumanChatResultInfo, CommonHolder> {
    /**
     * Assigned by its initializer after the FrameLayout constructor and before init(attrs) runs,
     * so getHolder() already has it when bindView is called.
     */
    private WidgetHolder mHolder = getHolder();

    public MessageAiDigitalHumansSendView(Context context) {
        this(context, null);
    }

    public MessageAiDigitalHumansSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiDigitalHumansSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_send_message_view, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MessageDigitalHumanChatResultInfo data) {
        // The avatar is read from UserInfoManager on each bind, not from the message, so the
        // picture follows UserInfoManager rather than the item.
        getHolder().$(R.id.iv_header_bg).image(UserInfoManager.getAvatar());
        getHolder().$(R.id.tv_content).text(data.getMsg());
        // A null or empty createdTs gives 0. Any other value goes through Long.parseLong, so it
        // must be a base-10 long.
        long timestamp = TextUtils.isNull(data.getCreatedTs()) ? 0 : Long.parseLong(data.getCreatedTs());
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(timestamp));
    }
}
