/*
 * An empty-state panel that inflates interpersonal_widget_chamber_empty into itself and has no
 * behaviour of its own. The holder field is set before init runs. init calls the layout, data and
 * event hooks in that order, and all of them are empty, so everything shown comes from the layout
 * resource and nothing reacts to taps.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

/**
 * 空视图
 */
public class InterpersonalChamberEmptyView extends FrameLayout implements IView<WidgetHolder> {

    //<editor-fold desc="final融合变量区">
    private final WidgetHolder mHolder = this.getHolder();
    //</editor-fold>

    public InterpersonalChamberEmptyView(Context context) {
        this(context, null);
    }

    public InterpersonalChamberEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalChamberEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is handed to init but not read there.
        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_chamber_empty, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initData();
        this.initEvent();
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
