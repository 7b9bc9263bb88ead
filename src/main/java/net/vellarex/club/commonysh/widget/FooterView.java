/*
 * Shows a footer by inflating widget_footer into this FrameLayout through a WidgetHolder. The one-
 * and two-argument constructors pass null attributes and style 0 to the three-argument one, which
 * runs init. init calls the layout, event and data hooks in that order, and all of them are empty,
 * so the footer's content comes entirely from the layout file.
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

public class FooterView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_footer, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // mHolder is passed in together with this view, so WidgetHolder.getHolder decides which
        // holder the view uses.
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
}
