/*
 * Supplies the add tile for a grid. It inflates its own layout through the shared WidgetHolder and
 * has no binding, data or listeners, so the layout alone sets how the tile looks.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class FormAddFileView extends RelativeLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder = getHolder();

    public FormAddFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet is passed to init but never read there. init runs the layout, data and
        // event steps in that order, and all three are empty here.
        init(attrs);
    }

    public FormAddFileView(Context context) {
        this(context, null);
    }

    public FormAddFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_add_file, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // Each lookup in this view goes through this holder, which is built from the mHolder field
        // and this view.
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
}
