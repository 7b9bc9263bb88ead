/*
 * Shows a cancellable countdown overlay. start() makes it visible and posts a message every second
 * to a Handler, and the Handler writes the remaining count into tv_count_down. The Handler then
 * either posts the next tick or, at 1, reports the finish and hides the view. The cancel icon and
 * cancel() both clear pending messages and hide the view. Only the icon tap also reports onCancel
 * to the listener set through setOnViewActionListener. The count field is shared between start()
 * and the Handler.
 */
package com.easefun.polyv.liveecommerce.modules.guide.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.liveecommerce.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVECCountDownView extends LinearLayout implements IView<WidgetHolder>, View.OnClickListener {

    private WidgetHolder holder = getHolder();
    private int count = 3;
    private OnViewActionListener onViewActionListener;

    public PLVECCountDownView(Context context) {
        this(context, null);
    }

    public PLVECCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument and runs layout, event and data setup in that order, so the
        // cancel icon listener is bound during construction.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plvec_guide_count_down_view, this);
    }

    //Begin 持有者———————————————————————————————————————————————————————————————————————————————————————↓
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }
    //End 持有者—————————————————————————————————————————————————————————————————————————————————————————↑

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
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Routes taps on the cancel icon to onClick below.
        getHolder().$(R.id.iv_cancel).listener(this);
    }

    //Begin 点击事件的响应———————————————————————————————————————————————————————————————————————————————↓
    @Override
    public void onClick(View v) {
        // Hiding and clearing pending ticks happens before the listener runs, so a listener that
        // calls start() again is not undone by a tick that was still queued.
        if (v.getId() == R.id.iv_cancel) {
            cancel();
            if (this.onViewActionListener != null) {
                this.onViewActionListener.onCancel();
            }
        }
    }
    //End 点击事件的响应—————————————————————————————————————————————————————————————————————————————————↑

    //Begin 操作的处理———————————————————————————————————————————————————————————————————————————————————↓

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick first shows the current count and then decides what to do. With start()
            // setting 5, the ticks at 1 s to 5 s show 5, 4, 3, 2 and 1, and the fifth tick fires
            // onCountDownFinish.
            getHolder().$(R.id.tv_count_down).text("" + count);
            if (count == 1) {
                if (onViewActionListener != null) {
                    onViewActionListener.onCountDownFinish();
                }
                // Finish is reported while the view is still visible; cancel() then hides it and
                // clears the message queue.
                cancel();
            } else {
                count--;
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 开始
     */
    public void start() {
        // Clearing queued ticks first keeps a repeated start() from running two message chains
        // that would each decrement count and halve the interval.
        handler.removeCallbacksAndMessages(null);
        // The count is reset here and overrides the field's initial 3. The text view is not
        // updated until the first tick, one second later.
        count = 5;
        handler.sendEmptyMessageDelayed(0, 1000);
        setVisibility(VISIBLE);
    }

    /**
     * 取消
     */
    public void cancel() {
        // Does not notify the listener; only the cancel-icon path in onClick reports onCancel.
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
    }
    //End 操作的处理—————————————————————————————————————————————————————————————————————————————————————↑

    //Begin set/get———————————————————————————————————————————————————————————————————————————————————↓

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public interface OnViewActionListener {
        void onCountDownFinish();

        void onCancel();
    }
    //End set/get——————————————————————————————————————————————————————————————————————————————————————↑
}
