/*
 * Shows the AI assistant chat nav bar and forwards taps on its back icon and cancel text to an
 * OnMessageAiAssistantNavBarListener. initEvent, run from the constructors through init, registers
 * the view itself as the click listener on both. setShowCancel swaps which of the two is visible.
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
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantNavBarListener;

/**
 * AI 助手导航条：返回；点选消息时左侧换成“取消”
 */
public class MessageAiAssistantNavBarView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {

    private OnMessageAiAssistantNavBarListener mOnMessageAiAssistantNavBarListener;
    /**
     * Assigned by its initializer, which runs after the RelativeLayout constructor and before
     * init, so the holder is in place when initEvent looks up the views.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageAiAssistantNavBarView(Context context) {
        this(context, null);
    }

    public MessageAiAssistantNavBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiAssistantNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument.
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_ai_assistant_navbar, this);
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
        getHolder().<CommonHolder>$(R.id.iv_back).listener(this);
        getHolder().<CommonHolder>$(R.id.tv_cancel).listener(this);
    }

    @Override
    public void onClick(View v) {
        // Before a listener is set, taps on back and cancel do nothing.
        if (mOnMessageAiAssistantNavBarListener == null) return;
        int id = v.getId();
        if (R.id.iv_back == id) {
            mOnMessageAiAssistantNavBarListener.onBackListener();
        } else if (R.id.tv_cancel == id) {
            mOnMessageAiAssistantNavBarListener.onCancelListener();
        }
    }

    /**
     * 点选消息时显示“取消”，代替返回
     */
    public void setShowCancel(boolean isShow) {
        getHolder().<CommonHolder>$(R.id.tv_cancel).visible(isShow);
        // Always the opposite of cancel, so exactly one left control shows: setShowCancel(true)
        // hides back while messages are being chosen.
        getHolder().<CommonHolder>$(R.id.iv_back).visible(!isShow);
    }

    public void setOnMessageAiAssistantNavBarListener(OnMessageAiAssistantNavBarListener listener) {
        this.mOnMessageAiAssistantNavBarListener = listener;
    }
}
