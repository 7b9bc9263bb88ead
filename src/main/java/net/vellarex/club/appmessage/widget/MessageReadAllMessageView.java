/*
 * A bar with a single "read all" action. The constructor's init registers this view as the click
 * listener of tv_read_all_message. onClick forwards that click to the OnReadAllMessageListener
 * given through setOnReadAllMessageListener, and no other state is kept.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnReadAllMessageListener;

public class MessageReadAllMessageView extends RelativeLayout implements IView<WidgetHolder> , View.OnClickListener {

    /**
     * Assigned after the superclass constructor and before the init(null) call in the constructor
     * body.
     */
    private final WidgetHolder mHolder = getHolder();
    private OnReadAllMessageListener mOnReadAllMessageListener;

    public MessageReadAllMessageView(Context context) {
        this(context, null);
    }

    public MessageReadAllMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageReadAllMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_read_all_message, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
        getHolder().$(R.id.tv_read_all_message).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only this id is registered. A click that comes before a listener is set is dropped
        // without any callback.
        if (R.id.tv_read_all_message == id) {
            //已读全部
            if (mOnReadAllMessageListener != null) {
                mOnReadAllMessageListener.onReadAllMessageListener();
            }
        }
    }

    /**
     * 设置"已读全部"监听
     * @param listener 回调层
     */
    public void setOnReadAllMessageListener(OnReadAllMessageListener listener) {
        // Replaces any earlier listener. Passing null stops callbacks, because onClick checks for
        // null.
        this.mOnReadAllMessageListener = listener;
    }
}
