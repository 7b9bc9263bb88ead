/*
 * Shows one incoming chat message: bindView puts the item's user header image and message text
 * into the message_widget_digital_human_receive layout. The constructor runs a three-step init
 * whose layout, data and event steps are empty, so all per-item work happens in bindView.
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
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatResultInfo;

public class MessageAiDigitalHumanReceiveView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<MessageDigitalHumanChatResultInfo, CommonHolder> {
    /**
     * Field initializers run after the RelativeLayout constructor returns and before init(attrs),
     * so this holder is in place before any init step or bindView asks for it.
     */
    private WidgetHolder mHolder = getHolder();

    public MessageAiDigitalHumanReceiveView(Context context) {
        this(context, null);
    }

    public MessageAiDigitalHumanReceiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiDigitalHumanReceiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_digital_human_receive, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,
                         MessageDigitalHumanChatResultInfo data) {
        // Unlike the sent view, no time is shown here, and the header image comes from the message
        // data rather than from UserInfoManager.
        getHolder().$(R.id.iv_header_bg).image(data.getUserHeader());
        getHolder().$(R.id.tv_content).text(data.getMsg());
    }
}
