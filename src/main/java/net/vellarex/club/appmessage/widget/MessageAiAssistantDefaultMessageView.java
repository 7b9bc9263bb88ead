/*
 * Shows the text of one AI assistant guide row in a list. bindView takes untyped data, reads the
 * message from whichever of two data classes it receives and puts it in tv_content. The
 * constructors end in init, whose three steps are empty. The adapter's CommonHolder argument is
 * not used; the view writes through its own WidgetHolder.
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
import net.vellarex.club.commonmessage.bean.MessageGuidedInfo;

/**
 * AI 助手的引导消息（聊天记录里的引导消息或引导问题）：内容和“修改样例”按钮
 */
public class MessageAiAssistantDefaultMessageView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<Object, CommonHolder> {
    /**
     * Set by its initializer before the constructor calls init, and reused by every getHolder
     * call.
     */
    private WidgetHolder mHolder = getHolder();

    public MessageAiAssistantDefaultMessageView(Context context) {
        this(context, null);
    }

    public MessageAiAssistantDefaultMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiAssistantDefaultMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_ai_assistant_default_message, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, Object data) {
        // Data of any other type, or null, leaves msg null, and that null is still passed to text
        // for tv_content.
        String msg = null;
        if (data instanceof MessageAiAssistantInfo.ChatListDTO) {
            msg = ((MessageAiAssistantInfo.ChatListDTO) data).getMsg();
        } else if (data instanceof MessageGuidedInfo) {
            // Guide messages carry their text in guideMsg rather than msg.
            msg = ((MessageGuidedInfo) data).getGuideMsg();
        }
        getHolder().$(R.id.tv_content).text(msg);
    }
}
