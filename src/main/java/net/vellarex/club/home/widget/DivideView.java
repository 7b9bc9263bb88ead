/*
 * A divider row that inflates its layout and shows it, with no data, clicks or state of its own;
 * bindView ignores whatever bean the adapter passes.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.home.R;

/**
 * ------------------------------------------------------------------------
 * 文件描述 分隔组件：只显示一个分隔背景
 * ------------------------------------------------------------------------
 */
public class DivideView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener
        , IBindView<Object, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public DivideView(@NonNull Context context) {
        super(context);
        // Unlike the other two constructors, this one passes null to init; init does not read its
        // argument in either case.
        init(null);
    }

    public DivideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DivideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates the divider layout into this view itself rather than into the given parent;
        // neither argument is used.
        return WidgetHolder.initRootView(R.layout.home_widget_divider_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object configs) {
        // The hooks run in the order layout, then data, then events; all three are empty here.
        initLayout();
        initData();
        initEvent();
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

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, Object bean) {
    }
}
