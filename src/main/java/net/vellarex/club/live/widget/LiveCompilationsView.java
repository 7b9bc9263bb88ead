/*
 * Holds the compilations panel layout and lets callers put a live name into its tv_name label
 * through setLiveName. Its setup hooks and onClick are all empty, and nothing in this class
 * registers it as a click listener. That leaves setLiveName as its only behaviour.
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

public class LiveCompilationsView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder;

    public LiveCompilationsView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCompilationsView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCompilationsView(@NonNull Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.live_widget_compilations, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public LiveCompilationsView setLiveName(String name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }
}
