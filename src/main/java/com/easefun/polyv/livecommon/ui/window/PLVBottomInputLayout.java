/*
 * A bottom input bar widget that turns taps on its six child controls (input text, link mic,
 * emoji, like, reward, report) into calls on one OnViewActionListener. Construction runs init,
 * which registers this view as the click listener of each child through the WidgetHolder. onClick
 * then maps the tapped view's id to the matching listener method. Getters let callers reach the
 * same child views to restyle or hide them.
 */
package com.easefun.polyv.livecommon.ui.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyv.livecommon.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVBottomInputLayout extends FrameLayout implements IView<WidgetHolder> , View.OnClickListener {

    /**
     * Java runs this initializer after the FrameLayout constructor returns but before init(attrs),
     * so holder is already assigned when initData first calls getHolder.
     */
    private WidgetHolder holder = getHolder();
    /**
     * Stays null until setOnViewActionListener is called; until then every tap is dropped by the
     * null checks in onClick.
     */
    private OnViewActionListener onViewActionListener;

    public PLVBottomInputLayout(Context context) {
        this(context, null);
    }

    public PLVBottomInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so init runs exactly once whichever
     * constructor is used.
     */
    public PLVBottomInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.plv_bottom_input_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    /**
     * The params argument (the AttributeSet from the constructor, possibly null) is not read; the
     * three steps run in order layout, event, data.
     */
    @Override
    public void init(Object params) {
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
        // Each control is bound with the same listener (this), so one onClick has to tell them
        // apart by view id.
        getHolder().$(R.id.input_tv).listener(this);
        getHolder().$(R.id.toggle_link_iv).listener(this);
        getHolder().$(R.id.toggle_emoji_iv_bottom).listener(this);
        getHolder().$(R.id.toggle_like_iv).listener(this);
        getHolder().$(R.id.toggle_show_point_reward).listener(this);
        getHolder().$(R.id.toggle_report_iv).listener(this);
    }


    @Override
    public void onClick(View v) {
        // Ids other than the six registered ones fall through every branch and do nothing.
        int id = v.getId();
        if (id == R.id.input_tv) {//输入框
            if (onViewActionListener != null) {
                onViewActionListener.inputClick();
            }
        } else if (id == R.id.toggle_link_iv) {//连麦
            if (onViewActionListener != null) {
                onViewActionListener.linkMicClick();
            }
        } else if (id == R.id.toggle_emoji_iv_bottom) {//表情
            if (onViewActionListener != null) {
                onViewActionListener.emojiClick();
            }
        } else if (id == R.id.toggle_like_iv) {//赞
            if (onViewActionListener != null) {
                onViewActionListener.likeClick();
            }
        } else if (id == R.id.toggle_show_point_reward) {//打赏
            if (onViewActionListener != null) {
                onViewActionListener.rewardClick();
            }
        } else if (id == R.id.toggle_report_iv) {//举报
            if (onViewActionListener != null) {
                onViewActionListener.reportClick();
            }
        }
    }

    /**
     * Looks the view up by id and type through the holder, so the result matches the view whose
     * taps onClick reports.
     */
    public TextView getInputView() {
        return getHolder().f(R.id.input_tv, TextView.class);
    }

    public ImageView getLinkView() {
        return getHolder().f(R.id.toggle_link_iv, ImageView.class);
    }

    public ImageView getEmojiView() {
        return getHolder().f(R.id.toggle_emoji_iv_bottom, ImageView.class);
    }

    public ImageView getLikeView() {
        return getHolder().f(R.id.toggle_like_iv, ImageView.class);
    }

    public ImageView getRewardView() {
        return getHolder().f(R.id.toggle_show_point_reward, ImageView.class);
    }

    public ImageView getReportView() {
        return getHolder().f(R.id.toggle_report_iv, ImageView.class);
    }

    /**
     * Each method stands for one control, with no arguments, so the receiver knows only which
     * control was tapped.
     */
    public interface OnViewActionListener {
        void inputClick();

        void linkMicClick();

        void emojiClick();

        void likeClick();

        void rewardClick();

        void reportClick();
    }

    /**
     * Passing null turns off click forwarding without unregistering the child listeners.
     */
    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }
}
