/*
 * RelativeLayout widget for an add-image slot that inflates supply_demand_widget_add_image_view
 * through WidgetHolder and declares itself bindable to an UploadImageInfo by a list adapter. Its
 * layout, event and data hooks and bindView are all empty, so it shows only what the layout file
 * declares.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.UploadImageInfo;

public class AddImageView extends RelativeLayout implements IView<WidgetHolder>, IBindView<UploadImageInfo, CommonHolder> {
    /**
     * Set during field initialization by getHolder, which hands the still-unset field and this
     * view to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();


    public AddImageView(Context context) {
        super(context);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_add_image_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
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


    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,
                         UploadImageInfo userInfo) {

    }
}
