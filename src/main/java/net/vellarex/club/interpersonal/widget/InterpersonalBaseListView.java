/*
 * A FrameLayout that inflates interpersonal_widget_base_list into itself through the holder and
 * has no behaviour beyond that, since all three setup hooks are empty. The holder field is set
 * before the constructor calls init. init runs layout, event and data setup in that order, which
 * is not the layout, data, event order the add-friend header uses.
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

public class InterpersonalBaseListView extends FrameLayout implements IView<WidgetHolder> {

    //<editor-fold desc="final融合变量区">
    private final WidgetHolder mHolder = this.getHolder();
    //</editor-fold>

    public InterpersonalBaseListView(Context context) {
        this(context, null);
    }

    public InterpersonalBaseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalBaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs goes to init, which ignores its argument.
        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_base_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initEvent();
        this.initData();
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
