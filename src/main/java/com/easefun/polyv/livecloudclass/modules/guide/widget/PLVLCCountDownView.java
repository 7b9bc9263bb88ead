/*
 * Countdown view that, once start() is called, shows 5, 4, 3, 2, 1 one second apart, then reports
 * completion and hides itself. A Handler drives the ticks by posting a delayed empty message to
 * itself, and count is the state shared between start() and each tick. The cancel icon stops the
 * ticks, hides the view and reports onCancel.
 */
package com.easefun.polyv.livecloudclass.modules.guide.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.livecloudclass.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVLCCountDownView extends LinearLayout implements
        IView<WidgetHolder>,
        View.OnClickListener {
    private WidgetHolder holder = getHolder();
    private OnViewActionListener onViewActionListener;
    /**
     * This is the value shown at the next tick; start() resets it to 5 before the first message is
     * posted.
     */
    private int count = 3;

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getHolder().$(R.id.tv_count_down).text(count + "");
            // The chain ends once 1 has been shown: the listener hears onCountDownFinish, then
            // cancel() clears messages and hides the view. Traced from start(), the ticks at 1 s
            // to 5 s show 5, 4, 3, 2, 1, and the finish callback fires on the fifth tick.
            if(count == 1){
                if(onViewActionListener != null) onViewActionListener.onCountDownFinish();
                cancel();
                return;
            }
            count--;
            // Each tick schedules the next one, so the countdown goes on only while this repost
            // happens.
            handler.sendEmptyMessageDelayed(0,1000);
        }
    };

    public PLVLCCountDownView(Context context) {
        this(context,null);
    }

    public PLVLCCountDownView(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public PLVLCCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plvlc_guide_count_down_view,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder,this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_cancel).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_cancel){
            // cancel() does not call onCancel itself, so the finish path never reports a cancel;
            // only this tap does.
            cancel();
            if(onViewActionListener != null) onViewActionListener.onCancel();
        }
    }

    public void start(){
        // Clearing pending messages first keeps a repeated start() from running two tick chains at
        // once.
        handler.removeCallbacksAndMessages(null);
        count = 5;
        handler.sendEmptyMessageDelayed(0,1000);
        setVisibility(VISIBLE);
    }

    public void cancel(){
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public interface OnViewActionListener{
        void onCancel();
        void onCountDownFinish();
    }
}
