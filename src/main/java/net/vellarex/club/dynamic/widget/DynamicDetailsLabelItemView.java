/*
 * Renders one chamber label chip inside the label list; the CommonAdapter in
 * DynamicDetailsLabelView creates it for each item and calls bindView to set its text.
 */
package net.vellarex.club.dynamic.widget;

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
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.dynamic.R;

public class DynamicDetailsLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicDetailsInfo.ChamberListDTO, CommonHolder> {
    private final WidgetHolder mHolder;

    public DynamicDetailsLabelItemView(Context context) {
        this(context, null);
    }

    public DynamicDetailsLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetailsLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null during this first getHolder call; the returned holder is cached
        // for bindView.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        Object rootView = WidgetHolder.initRootView(R.layout.dynamic_widget_details_label_item, this);
        return rootView;
    }

    @Override
    public WidgetHolder getHolder() {
        WidgetHolder widgetHolder = WidgetHolder.getHolder(mHolder, this);
        return widgetHolder;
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

    @Override
    public void bindView(CommonHolder widgetHolder, int viewType, View itemView, int position, DynamicDetailsInfo.ChamberListDTO item) {
        // Shows the item's name, which DynamicDetailsLabelView.initView sets to "#" plus the
        // chamber name, so "Tech" shows as "#Tech". An item with an empty chamber name shows
        // whatever name it already had. The holder argument is not used, and the text view comes
        // from this view's own holder.
        getHolder().$(R.id.tv).text(item.getName());
    }

}
