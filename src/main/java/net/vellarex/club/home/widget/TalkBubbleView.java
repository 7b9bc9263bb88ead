/*
 * Shows a chat bubble whose only data is a count: bindView reads the users list of a
 * MessageChatInfo and writes its size into tv_count. The layout comes from
 * WidgetHolder.initRootView, init runs empty hooks, and this view handles no clicks.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.home.R;
import net.vellarex.club.commonhome.bean.MessageChatInfo;

/**
 * 首页推荐顶部的聊天气泡：有人就供需发来新的聊天时显示人数；点击由页面打开消息中心
 */
public class TalkBubbleView extends FrameLayout implements IView<WidgetHolder>, IBindView<MessageChatInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public TalkBubbleView(Context context) {
        this(context, null);
    }

    public TalkBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalkBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_talk_bubble, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MessageChatInfo item) {
        // A null users list counts as 0, so the bubble shows "0" rather than failing; three users
        // show "3". Visibility is not changed here, so a zero count is still displayed.
        int count = item.getUsers() == null ? 0 : item.getUsers().size();
        getHolder().$(R.id.tv_count).text(String.valueOf(count));
    }
}
