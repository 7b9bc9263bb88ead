/*
 * Shows one MyMoreServicesInfo as an image and a name, inflated from my_widget_more_services_item.
 * As in the other widget views, the constructors chain to the three-argument one, which runs the
 * empty initLayout, initEvent and initData hooks. bindView applies the data, writing both widgets
 * on each call.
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
import net.vellarex.club.commonmy.bean.MyMoreServicesInfo;
import net.vellarex.club.my.R;

/**
 * 我的-更多服务
 */
public class MyMoreServicesItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyMoreServicesInfo, CommonHolder> {

    /**
     * Final and assigned while mHolder itself is still null, so WidgetHolder.getHolder is first
     * called with null, and each later getHolder call passes this instance back.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyMoreServicesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyMoreServicesItemView(Context context) {
        this(context, null);
    }

    public MyMoreServicesItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup p) {
        return WidgetHolder.initRootView(R.layout.my_widget_more_services_item, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int position, MyMoreServicesInfo info) {
        // Both widgets are overwritten on every bind, so a reused view shows only the current
        // entry.
        getHolder().$(R.id.iv).image(info.getImage());
        getHolder().$(R.id.tv).text(info.getName());
    }
}
