/*
 * Inflates common_widget_text_item into this RelativeLayout and binds it to a WidgetHolder. The
 * constructors chain down to the three-argument one, which runs init. The layout, data and event
 * hooks run in that order but are empty, so the view shows only what the layout file defines.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class CommonTextItemView extends RelativeLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();

    public CommonTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The constructor body runs after the mHolder initialiser, so the holder is set before
        // init calls the hooks.
        init(attrs);
    }

    public CommonTextItemView(Context context) {
        this(context, null);
    }

    public CommonTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_text_item, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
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
