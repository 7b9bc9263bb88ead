/*
 * Inflates a fixed layout through the widget holder and fills its tv_content text with a string
 * resource formatted with a user's nickname.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;

/**
 * 功能: 发送加入黑名单消息
 */
public class MessageSendBlackListView extends RelativeLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public MessageSendBlackListView(Context context) {
        this(context, null);
    }

    public MessageSendBlackListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSendBlackListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The holder builds the root from the message_widget_send_blacklist layout, with this
        // RelativeLayout as its container.
        return WidgetHolder.initRootView(R.layout.message_widget_send_blacklist, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attr) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    /**
     * The nickname fills the string resource's format argument; nothing else in the layout
     * changes, so calling this again simply replaces the text.
     */
    public void setUserName(String userNickName) {
        getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.message_moved_blacklist, userNickName));
    }
}
