/*
 * Binds one image-and-caption block of a supply-or-demand detail's content into a list row. An
 * adapter calls bindView for each position with a SupplyDemandContentInfo. The view ignores the
 * adapter's holder and writes through its own WidgetHolder, so the image source and the caption
 * come only from the item.
 */
package net.vellarex.club.appsupplydemand.widget;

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
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandContentInfo;

/**
 * 类名: 项图片视图(SupplyDemandDetailItemImageView)<br></br>
 * 功能描述: 项图片视图<br></br>
 */
public class SupplyDemandDetailItemImageView extends FrameLayout implements IView<WidgetHolder>, IBindView<SupplyDemandContentInfo, CommonHolder> {

    /**
     * Java runs this initialiser before the constructor body calls init, so the holder exists
     * before any binding. mHolder is still null during this first getHolder call.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailItemImageView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailItemImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDetailItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the layout is inflated and the empty init steps run once
        // per instance. The AttributeSet is not read.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_item_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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
    public void bindView(final CommonHolder holder, int viewType, View itemView, int position, SupplyDemandContentInfo item) {
        // item must be non-null. getSrc feeds iv and getContent feeds tv, and both are set on
        // every bind rather than only when a value is present.
        getHolder().$(R.id.iv).image(item.getSrc());
        getHolder().$(R.id.tv).text(item.getContent());
    }
}
