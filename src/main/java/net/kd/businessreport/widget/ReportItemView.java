/*
 * Shows one report reason row, inflated from the reason item layout, and fills it when an adapter
 * binds an item info: the label becomes the text and the selection flag becomes the view's
 * selected state.
 */
package net.kd.businessreport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.businessreport.R;
import net.kd.modelreport.listener.IReportItemInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

/**
 * <p>功能描述：举报原因item</p>
 */
public class ReportItemView extends LinearLayout implements IView<WidgetHolder>
        , IBindView<IReportItemInfo<? extends IReportReasonInfo>, CommonHolder> {

    public ReportItemView(Context context) {
        this(context, null);
    }

    public ReportItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs the three set-up steps, all empty, right after construction.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.business_report_recycle_item_reason, this);
    }

    /**
     * Field initializers run after the LinearLayout constructor and before init, so getHolder here
     * is called while mHolder is still null.
     */
    private WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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

    /**
     * Only the label and the selection flag are used; the passed holder, position and view type
     * are ignored, and the row's own holder is used instead.
     */
    @Override
    public void bindView(CommonHolder commonHolder
            , int position, View customView, int viewType
            , IReportItemInfo<? extends IReportReasonInfo> itemInfo) {
        ((CommonHolder) getHolder()
                .$(R.id.tv_reason))
                .text(itemInfo.getLabel());

        // setSelected drives any selected-state drawables or colors on the reason text.
        getHolder()
                .f(R.id.tv_reason, View.class)
                .setSelected(itemInfo.isSelect());
    }
}
