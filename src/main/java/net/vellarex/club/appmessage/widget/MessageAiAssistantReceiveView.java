/*
 * Shows one AI assistant reply in the chat list. bindView writes the reply text into tv_content
 * and then sets the check box from the data's select type. The adapter's CommonHolder argument is
 * not used. The view reads and writes its own WidgetHolder, which the field initializer fills
 * before init runs.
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

/**
 * AI 助手聊天中助手的回复：内容，点选消息时带选择框
 */
public class MessageAiAssistantReceiveView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<MessageAiAssistantInfo.ChatListDTO, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public MessageAiAssistantReceiveView(Context context) {
        this(context, null);
    }

    public MessageAiAssistantReceiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiAssistantReceiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_ai_assistant_receive, this);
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
        // A reply that did not pass the content check keeps its row but shows no text.
        getHolder().$(R.id.tv_content).text(data.isNotShowContent() ? "" : data.getMsg());
        // The check box is updated on every bind, not only while messages are being chosen, so
        // select type 0 hides it again.
        bindCheck(data.getSelectType());
    }

    /**
     * Select type 0 hides the check box (not choosing messages), 4 shows it checked, 1 unchecked
     * and 2 read-only (ten messages are chosen already).
     */
    private void bindCheck(int selectType) {
        getHolder().$(R.id.iv_check).visible(0 != selectType);
        // Any visible type other than 4 or 2, such as 1 or 3, keeps this unchecked image.
        int res = R.drawable.common_ic_cb;
        if (4 == selectType) {
            res = R.drawable.common_ic_cb_checked;
        } else if (2 == selectType) {
            res = R.drawable.common_ic_checkbox_readonly;
        }
        // The image is set even when the box is hidden; with type 0 it gets the unchecked
        // drawable.
        getHolder().$(R.id.iv_check).image(res);
    }
}
