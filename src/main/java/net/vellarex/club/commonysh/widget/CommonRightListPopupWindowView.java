/*
 * Frame layout that takes widget_right_list_popup as its root layout through initRootView and adds
 * no logic of its own: the three init hooks run from the constructor are all empty.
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

/**
 * 右侧列表弹窗控件
 */
public class CommonRightListPopupWindowView extends FrameLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder = getHolder();

    public CommonRightListPopupWindowView(Context context) {
        this(context, null);
    }

    public CommonRightListPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRightListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_right_list_popup, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // initEvent runs before initData here, unlike the layout, data, event order of the other
        // widgets; while all three hooks are empty, the order has no effect.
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

    }
}
