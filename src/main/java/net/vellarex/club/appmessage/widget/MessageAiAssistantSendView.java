/*
 * Shows one message the user sent to the AI assistant. bindView fills the avatar, text and display
 * time from the data, then sets the check box from its select type. The avatar comes from
 * UserInfoManager rather than from the message, so every sent row shows the current user's avatar.
 * The adapter's CommonHolder is not used; the view writes through its own WidgetHolder.
 */
package net.vellarex.club.appmessage.widget;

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
import net.vellarex.club.appmessage.R;

import net.vellarex.club.commonmessage.bean.MessageAiAssistantInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * AI 助手聊天中自己发出的消息：头像、内容、时间，点选消息时带选择框
 */
public class MessageAiAssistantSendView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<MessageAiAssistantInfo.ChatListDTO, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public MessageAiAssistantSendView(Context context) {
        this(context, null);
    }

    public MessageAiAssistantSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiAssistantSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_ai_assistant_send, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MessageAiAssistantInfo.ChatListDTO data) {
        getHolder().$(R.id.iv_header).image(UserInfoManager.getAvatar());
        getHolder().$(R.id.tv_content).text(data.getMsg());
        // createdTs is a string. When TextUtils.isNull judges it empty, the time falls back to 0;
        // otherwise Long.parseLong reads it, and a non-numeric value throws NumberFormatException.
        long timestamp = TextUtils.isNull(data.getCreatedTs()) ? 0 : Long.parseLong(data.getCreatedTs());
        // TimeUtils.getDisplayTime turns the number into the shown text, so a missing timestamp
        // still shows whatever 0 maps to.
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(timestamp));
        bindCheck(data.getSelectType());
    }

    /**
     * Select type 0 hides the check box (not choosing messages), 4 shows it checked, 1 unchecked
     * and 2 read-only (ten messages are chosen already).
     */
    private void bindCheck(int selectType) {
        getHolder().$(R.id.iv_check).visible(0 != selectType);
        // Unchecked is the default for any visible type except 4 and 2, for example 1 or 3.
        int res = R.drawable.common_ic_cb;
        if (4 == selectType) {
            res = R.drawable.common_ic_cb_checked;
        } else if (2 == selectType) {
            res = R.drawable.common_ic_checkbox_readonly;
        }
        // Set even when the box is hidden, so type 0 leaves the unchecked drawable in place.
        getHolder().$(R.id.iv_check).image(res);
    }
}
