/*
 * A FrameLayout panel that inflates widget_workbench through WidgetHolder and exposes chainable
 * setters for the container background and an arrow icon. Its lifecycle methods are empty, and the
 * constructors never call init. Each setter looks up its child through getHolder() and returns
 * this, so calls can be chained.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

/**
 * 工作台view
 */
public class WorkbenchView  extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Set while fields initialize, before the constructor body runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public WorkbenchView(Context context) {
        this(context, null);
    }

    public WorkbenchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_workbench, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    public WorkbenchView setCustomBackground(Drawable background){
        // Applies the drawable to the child with id cl, not to this FrameLayout itself.
        getHolder().$(R.id.cl).bg(background);
        return this;
    }
    public WorkbenchView showArrow(boolean isShow){
        // Only toggles visibility; the arrow's direction is set separately by setArrow.
        getHolder().$(R.id.iv_arrow).visible(isShow);
        return this;
    }
    public WorkbenchView setArrow(boolean isArrowUp){
        // Picks the red up arrow when isArrowUp is true and the red down arrow otherwise, whether
        // or not the arrow is currently shown.
        getHolder().$(R.id.iv_arrow).image(isArrowUp ? R.drawable.common_ic_up_arrow_red : R.drawable.common_ic_down_arrow_red);
        return this;
    }
}
