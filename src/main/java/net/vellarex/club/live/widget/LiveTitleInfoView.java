/*
 * Shows a title and a RichMoreTextView detail line. A tap on the detail reaches the
 * OnLiveTitleClickListener only when hasMoreText reports hidden text. Callers can run the same
 * check through canClickDetail. The setters return this, so calls can be chained.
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
import net.vellarex.club.commonwidget.RichMoreTextView;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveTitleClickListener;

/**
 * @Description: 标题
 */
public class LiveTitleInfoView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder = getHolder();
    private OnLiveTitleClickListener mClickListener;

    public LiveTitleInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute set passed as args is not read by init.
        init(attrs);
    }

    public LiveTitleInfoView(@NonNull Context context) {
        this(context, null);
    }

    public LiveTitleInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_title_info, this);
    }

    @NonNull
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
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_detail).listener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.tv_detail == viewId) {
            // A detail that fits in full reports no more text, so the tap is dropped before the
            // listener is consulted.
            if(!getHolder().f(R.id.tv_detail,RichMoreTextView.class).hasMoreText()){
                return;
            }
            if (mClickListener != null) {
                mClickListener.onClick();
            }
        }
    }

    /**
     * Returns this so the listener can be set in the same chain as setTitle and setDetail.
     */
    public LiveTitleInfoView setOnLiveTitleClickListener(OnLiveTitleClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public LiveTitleInfoView setTitle(String title) {
        getHolder().$(R.id.tv_title).text(title);
        return this;
    }

    public LiveTitleInfoView setDetail(String detail) {
        getHolder().$(R.id.tv_detail).text(detail);
        return this;
    }

    /**
     * Lets callers apply the same rule onClick uses, e.g. to decide whether the detail should look
     * tappable.
     */
    public boolean canClickDetail() {
        return getHolder().f(R.id.tv_detail,RichMoreTextView.class).hasMoreText();
    }
}
