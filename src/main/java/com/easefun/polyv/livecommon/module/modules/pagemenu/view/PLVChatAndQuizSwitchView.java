package com.easefun.polyv.livecommon.module.modules.pagemenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.R;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVChatAndQuizSwitchView extends LinearLayout implements IView<WidgetHolder>, View.OnClickListener {

    private long unReadChatMessageNumber;
    private long unReadQuizMessageNumber;
    private WidgetHolder holder = getHolder();
    private List<OnViewActionListener> onViewActionListeners = new ArrayList<>();
    //是否显示聊天(默认显示聊天)
    private boolean showChat = true;
    //是否是缩放视图
    private boolean hadScale = false;
    //是否是展开模式
    private boolean useExpandMode = true;

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    public PLVChatAndQuizSwitchView(Context context) {
        this(context, null);
    }

    public PLVChatAndQuizSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVChatAndQuizSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plv_chat_and_quiz_swicth_view, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_to_quiz_tab).listener(this);
        getHolder().$(R.id.tv_return_chat_tab).listener(this);
        getHolder().$(R.id.iv_chat_or_quiz).listener(this);
        getHolder().$(R.id.iv_chat_or_quiz_scale).listener(this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_to_quiz_tab) {
            switchQuizTab();
        } else if (v.getId() == R.id.tv_return_chat_tab) {
            switchChatTab();
        } else if (v.getId() == R.id.iv_chat_or_quiz ||
                v.getId() == R.id.iv_chat_or_quiz_scale) {
            if (!useExpandMode) {
                return;
            }
            toggleView();
        }
    }

    public void useExpandMode(boolean useExpandMode) {
        this.useExpandMode = useExpandMode;
        if (showChat) {
            getHolder().$(R.id.iv_chat_or_quiz).image(useExpandMode ? R.drawable.plv_chat_to_quiz_switch_expand_ic :
                    R.drawable.plv_chat_to_quiz_switch_ic);
        } else {
            getHolder().$(R.id.iv_chat_or_quiz).image(useExpandMode ? R.drawable.plv_chat_return_chat_switch_expand_ic :
                    R.drawable.plv_chat_return_chat_switch_ic);
        }
        getHolder().$(R.id.iv_chat_or_quiz).widthDp(useExpandMode ? 57 : 41);
        if (useExpandMode) {
            getHolder().$(R.id.fl_tip_content).visible(!hadScale);
            getHolder().$(R.id.iv_chat_or_quiz).visible(!hadScale);
            getHolder().$(R.id.iv_chat_or_quiz_scale).visible(hadScale);
        } else {
            getHolder().$(R.id.fl_tip_content).visible(true);
            getHolder().$(R.id.iv_chat_or_quiz).visible(true);
            getHolder().$(R.id.iv_chat_or_quiz_scale).visible(false);
        }
        setChatUnReadMessageNumber(unReadChatMessageNumber);
        setQuizUnReadMessageNumber(unReadQuizMessageNumber);
    }

    private void toggleView() {
        hadScale = !hadScale;
        getHolder().$(R.id.fl_tip_content).visible(!hadScale);
        getHolder().$(R.id.iv_chat_or_quiz).visible(!hadScale);
        getHolder().$(R.id.iv_chat_or_quiz_scale).visible(hadScale);
        setChatUnReadMessageNumber(unReadChatMessageNumber);
        setQuizUnReadMessageNumber(unReadQuizMessageNumber);
        if (onViewActionListeners != null) {
            for (int i = 0; i < onViewActionListeners.size(); i++) {
                if (hadScale) {
                    onViewActionListeners.get(i).onScale();
                } else {
                    onViewActionListeners.get(i).onExpand();
                }
            }
        }
    }

    public void switchChatTab() {
        if (showChat) {
            return;
        }
        showChat = true;
        getHolder().$(R.id.rl_chat).visible(true);
        getHolder().$(R.id.rl_quiz).visible(false);
        getHolder().$(R.id.iv_chat_or_quiz).image(useExpandMode ? R.drawable.plv_chat_to_quiz_switch_expand_ic :
                R.drawable.plv_chat_to_quiz_switch_ic);
        getHolder().$(R.id.iv_chat_or_quiz_scale).image(R.drawable.plv_chat_to_quiz_switch_scale_ic);
        setChatUnReadMessageNumber(unReadChatMessageNumber);
        setQuizUnReadMessageNumber(unReadQuizMessageNumber);
        if (onViewActionListeners != null) {
            for (int i = 0; i < onViewActionListeners.size(); i++) {
                onViewActionListeners.get(i).onSwitchChatTab();
            }
        }
    }

    public void switchQuizTab() {
        if (!showChat) {
            return;
        }
        showChat = false;
        getHolder().$(R.id.rl_chat).visible(false);
        getHolder().$(R.id.rl_quiz).visible(true);
        getHolder().$(R.id.iv_chat_or_quiz).image(useExpandMode ? R.drawable.plv_chat_return_chat_switch_expand_ic :
                R.drawable.plv_chat_return_chat_switch_ic);
        getHolder().$(R.id.iv_chat_or_quiz_scale).image(R.drawable.plv_chat_return_chat_switch_scale_ic);
        setChatUnReadMessageNumber(unReadChatMessageNumber);
        setQuizUnReadMessageNumber(unReadQuizMessageNumber);
        if (onViewActionListeners != null) {
            for (int i = 0; i < onViewActionListeners.size(); i++) {
                onViewActionListeners.get(i).onSwitchQuizTab();
            }
        }
    }

    public void setChatUnReadMessageNumber(long num) {
        unReadChatMessageNumber = num;
        getHolder().$(R.id.tv_chat_unread_bubble).text(num + "");
        if (useExpandMode){
            getHolder().$(R.id.tv_chat_unread_bubble).visible(!hadScale && !showChat && num > 0);
        }else{
            getHolder().$(R.id.tv_chat_unread_bubble).visible(!showChat && num > 0);
        }
    }

    public void setQuizUnReadMessageNumber(long num) {
        unReadQuizMessageNumber = num;
        getHolder().$(R.id.tv_quiz_unread_bubble).text(num + "");
        if (useExpandMode){
            getHolder().$(R.id.tv_quiz_unread_bubble).visible(!hadScale && showChat && num > 0);
        }else{
            getHolder().$(R.id.tv_quiz_unread_bubble).visible(showChat && num > 0);
        }
    }

    public boolean showChat() {
        return showChat;
    }

    public boolean hadScale() {
        return hadScale;
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        onViewActionListeners.add(onViewActionListener);
    }

    public interface OnViewActionListener {
        void onSwitchChatTab();

        void onSwitchQuizTab();

        void onScale();

        void onExpand();

    }
}
