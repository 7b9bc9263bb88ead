/*
 * Base chat row for a join-chamber message. Construction inflates message_widget_join_chamber and
 * runs init with empty steps that subclasses override. It also holds the CDN image address that
 * subclasses show in the row.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;

/**
 * 消息 - 加入商会(对话)
 */
public class MessageJoinChamberChatView extends RelativeLayout implements IView<WidgetHolder> {

    /**
     * Private, so subclasses reach the holder only through getHolder().
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Protected so subclasses can load it into their join image view during bind.
     */
    protected String mJoinChamberImage = "https://cdn.example/app/chamber/message_join_chamber.png";

    public MessageJoinChamberChatView(Context context) {
        this(context, null);
    }

    public MessageJoinChamberChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageJoinChamberChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Subclass overrides of initLayout, initData and initEvent run from here, before the
        // subclass's own fields are initialized.
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.message_widget_join_chamber, this);
    }

    @Override
    public void init(Object data) {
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
}
