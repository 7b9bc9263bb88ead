/*
 * Shows a single remark string in the tv_remark text view of its inflated layout, set again on
 * each bind.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberApplicationRemarkView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {

    /**
     * Assigned during field initialization, before init(attrs) runs in the constructor, so init
     * can use it.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberApplicationRemarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init is called from the three-argument constructor, which the other two constructors
        // chain into, so every instance inflates its layout.
        init(attrs);
    }

    public ChamberApplicationRemarkView(Context context) {
        this(context, null);
    }

    public ChamberApplicationRemarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_application_remark, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, String item) {
        // The bound item is the remark text itself, not a bean, and is set as is.
        getHolder().$(R.id.tv_remark).text(item);
    }
}
