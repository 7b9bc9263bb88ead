/*
 * Displays one attachment entry of the detail screen by showing its file name; the parent list
 * drives it through bindView.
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;

/**
 * 供需详情附件节点
 */
public class SupplyDemandDetailFileItemView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandDetailInfo.AttachmentListDTO, CommonHolder> {

    /**
     * Assigned after the super constructor returns, before init runs in the constructor body.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailFileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The three init hooks are empty, so all content comes from bindView.
        init(attrs);
    }

    public SupplyDemandDetailFileItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailFileItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_file_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandDetailInfo.AttachmentListDTO attachmentListDTO) {
        // Shows only the file name. The attachment object is not kept, so the view holds no state
        // between binds.
        getHolder().$(R.id.tv_file).text(attachmentListDTO.getFileName());
    }
}
