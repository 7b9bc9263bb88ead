/*
 * Workbench tile that shows one ChamberInfo entry as a logo image and a name. Its layout is
 * inflated through the holder; the three constructors only chain to the FrameLayout constructor
 * and none of them calls init. The list adapter drives it through bindView, which fills the tile
 * from the item on each bind.
 */
package net.vellarex.club.my.widget;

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
import net.vellarex.club.my.R;
import net.vellarex.commonchamber.bean.ChamberInfo;

/**
 * 描    述： 我的-工作台
 */

public class MyWorkbenchView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public MyWorkbenchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyWorkbenchView(Context context) {
        this(context, null);
    }

    public MyWorkbenchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_workbench, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Runs data setup before event setup, the reverse of the other widgets here; both hooks
        // are empty, so the order has no visible effect.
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ChamberInfo item) {
        getHolder().$(R.id.iv).image(item.getSystemLogo());
        getHolder().$(R.id.tv).text(item.getName());
    }
}
