/*
 * Draws a divider by handing the common_widget_split_line layout to WidgetHolder.initRootView. It
 * has no data, events or setters, so any change to its look belongs in that layout. The three init
 * steps are empty.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

/**
 * 分割线
 */

public class SplitLineView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public SplitLineView(@NonNull Context context) {
        this(context, null);
    }

    public SplitLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.common_widget_split_line, this);
    }

    public SplitLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init so later getHolder calls pass the stored holder rather than null.
        mHolder = getHolder();
        init(attrs);
    }


    /**
     * 获取holder
     *
     * @return holder
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    /**
     * 初始化layout，比如某些颜色的设置可以在这里实现
     */
    @Override
    public void initLayout() {
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {

    }

    /**
     * 初始化数据）
     */
    @Override
    public void initData() {
    }

}
