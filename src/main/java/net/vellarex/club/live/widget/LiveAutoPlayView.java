/*
 * Toggles an auto-play setting shown as a checkbox icon. The state lives in mIsAutoPlay and the
 * icon in iv_auto_play, and setAutoPlay updates both together. A tap on ll_auto_play flips the
 * state through setAutoPlay, then passes the new value to the OnLiveAutoPlayListener if one is
 * set. Both setters return this so they can be chained.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveAutoPlayListener;

/**
 * 自动播放开关：a tap switches auto play on or off and tells the listener the new state.
 */
public class LiveAutoPlayView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    private OnLiveAutoPlayListener mAutoPlayListener;
    /**
     * Starts false, but the icon is not drawn for that state until setAutoPlay is first called;
     * until then the layout's own image is shown.
     */
    private boolean mIsAutoPlay;

    public LiveAutoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAutoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAutoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_auto_play, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_auto_play).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (R.id.ll_auto_play == v.getId()) {
            // The state is flipped before the listener is notified, so it receives the new value:
            // false becomes true, and setAutoStatus(true) is called.
            setAutoPlay(!mIsAutoPlay);
            if (mAutoPlayListener != null) {
                mAutoPlayListener.setAutoStatus(mIsAutoPlay);
            }
        }
    }

    /**
     * Shows the state without telling the listener.
     */
    public LiveAutoPlayView setAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        getHolder().$(R.id.iv_auto_play).image(isAutoPlay ? R.drawable.common_ic_cb_checked : R.drawable.common_ic_cb);
        return this;
    }

    public LiveAutoPlayView setAutoPlayListener(OnLiveAutoPlayListener listener) {
        mAutoPlayListener = listener;
        return this;
    }
}
