/*
 * A title row that keeps all of MyTitleView's setters and its click-to-onMore handling but uses a
 * second layout, which adds a count text set through setCount.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.my.R;

public class MyTitleViewV2 extends MyTitleView {
    //region 系统实现
    public MyTitleViewV2(Context context) {
        this(context, null);
    }

    public MyTitleViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        // MyTitleView's constructor runs init here. Java dispatches to the overriding initRootView
        // even while the superclass is still being constructed, so any call made during that setup
        // uses the V2 layout.
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_title_v2, this);
    }
    //endregion

    public MyTitleView setCount(Object count) {
        getHolder().$(R.id.tv_count).text(count);
        return this;
    }
}
