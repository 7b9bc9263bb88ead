/*
 * Shows a topic card and a creation time for a little-assistant message. bindView parses the
 * message's notice_info JSON into a TopicVOInfo, puts its title on the TopicCardView, then formats
 * createdTs into tv_time. init calls only initLayout and initEvent, both empty, so construction
 * wires no listeners.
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
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonscommon.bean.TopicVOInfo;
import net.vellarex.club.commonwidget.TopicCardView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 消息-小助手-消息-话题展示
 */
public class MessageSystemTopicView extends FrameLayout implements IView<WidgetHolder>, IBindView<LittleAssistantListInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    private final Context mContext;

    public MessageSystemTopicView(Context context) {
        this(context, null);
    }

    public MessageSystemTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSystemTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        mContext = context;
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_system_topic, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        // initData is not called from init; it is empty, so nothing depends on it.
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
    public void onClick(View v) {
        // Every click delivered to this handler sends the T029 click log, whichever view it comes
        // from.
        MessageLogUtils.sendT029ClickLog();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, LittleAssistantListInfo item) {
        // When msg is null or TextUtils.isNull rejects notice_info, the card's name is left
        // untouched and keeps any earlier value.
        if (null != item.getMsg() && !TextUtils.isNull(item.getMsg().getNotice_info())) {
            // The parsed object is used without a null check, so notice_info must parse into a
            // TopicVOInfo.
            TopicVOInfo topicVOInfo = GsonUtils.creatObject(item.getMsg().getNotice_info(), TopicVOInfo.class);
            mHolder.f(R.id.topic_view, TopicCardView.class).setName(topicVOInfo.getTitle());
        }
        // The time is set for every item, formatted down to seconds by getFormatYmdHhMmSs_Second.
        mHolder.$(R.id.tv_time).text(TimeUtils.getFormatYmdHhMmSs_Second(item.getCreatedTs()));
    }
}
