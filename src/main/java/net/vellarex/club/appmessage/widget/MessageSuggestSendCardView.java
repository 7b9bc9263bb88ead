/*
 * Shows a card that offers to send something, inflated from message_widget_suggest_send_card, and
 * passes its two buttons to an OnMessageSuggestSendCardListener. Construction runs init, which
 * registers this view as the click listener on the close icon and the send text. onClick then
 * routes each click by view id to hideCardListener or sendCardListener. Callers fill the text with
 * setSendInfo and attach the listener with setOnSendCardListener; until a listener is set, clicks
 * are dropped.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessageSuggestSendCardListener;

/**
 * 消息建议发卡片视图
 */
public class MessageSuggestSendCardView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * The initializer calls getHolder() while this field is still null, so WidgetHolder.getHolder
     * receives null plus this view. Field initializers run after the super constructor and before
     * init(attrs), so every init step already sees the field set.
     */
    private final WidgetHolder mHolder = getHolder();

    private OnMessageSuggestSendCardListener mOnSuggestSendCardListener;

    public MessageSuggestSendCardView(Context context) {
        this(context, null);
    }

    public MessageSuggestSendCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSuggestSendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_suggest_send_card, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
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
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.tv_send).listener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener for null, because clicks can arrive before
        // setOnSendCardListener has been called.
        if (R.id.iv_close == v.getId()) {
            if (null != mOnSuggestSendCardListener) {
                mOnSuggestSendCardListener.hideCardListener();
            }
        } else if (R.id.tv_send == v.getId()) {
            if (null != mOnSuggestSendCardListener) {
                mOnSuggestSendCardListener.sendCardListener();
            }
        }
    }

    public void setSendInfo(String title) {
        // The title fills the placeholder of message_send_card_info, so the shown line is that
        // resource string with the title inserted.
        getHolder().$(R.id.tv_message).text(ResUtils.getString(R.string.message_send_card_info, title));
    }

    public void setOnSendCardListener(OnMessageSuggestSendCardListener listener) {
        mOnSuggestSendCardListener = listener;
    }
}
