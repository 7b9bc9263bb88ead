/*
 * Binds the widget_left_list_popup layout to a FrameLayout via a WidgetHolder, with empty init
 * hooks. Unlike the list and grid popup views, it has no data binding of its own.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class CommonLeftListPopupWindowView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public CommonLeftListPopupWindowView(Context context) {
        this(context, null);
    }

    public CommonLeftListPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLeftListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // The AttributeSet goes to init only to satisfy its Object parameter, which init ignores.
        init(attrs);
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

    /**
     * Supplies widget_left_list_popup and this view as root to WidgetHolder.initRootView.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_left_list_popup, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
}
