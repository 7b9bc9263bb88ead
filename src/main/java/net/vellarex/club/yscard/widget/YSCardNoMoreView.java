/*
 * Displays the static yscard_widget_no_more layout with no data binding or event handling; its
 * init steps are all empty.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.yscard.R;

/**
 * 没有更多数据了
 */
public class YSCardNoMoreView extends FrameLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder;

    public YSCardNoMoreView(@NonNull Context context) {
        // The one- and two-argument constructors chain to the three-argument one with a null
        // attribute set and style 0, so the holder and init are set up in a single place.
        this(context,null);
    }

    public YSCardNoMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public YSCardNoMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int attr) {
        super(context, attrs, attr);
        // mHolder is still null when getHolder runs here, and the returned holder is kept for
        // later calls.
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_no_more, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

}
