/*
 * Holds the common_widget_label layout for a FrameLayout through a WidgetHolder. Beyond obtaining
 * the holder and running the three empty init hooks in the constructor, it has no behaviour.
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

public class CommonLabelItemView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Unlike in the other widgets, this field is not final, but only the constructor assigns it.
     */
    private WidgetHolder mHolder;

    public CommonLabelItemView(Context context) {
        this(context, null);
    }

    public CommonLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned from getHolder while it is still null, so WidgetHolder.getHolder receives null
        // and this view.
        mHolder = getHolder();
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

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_label, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
}
