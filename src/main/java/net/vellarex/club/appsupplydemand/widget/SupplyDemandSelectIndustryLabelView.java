/*
 * Renders one industry label row for a label picker and accepts two item types through its type
 * parameter. bindView branches with instanceof: TradeRespsLstDTO rows take their name from
 * getTypeName and SupplyUserIndustryLabelInfo rows from getLbmc, and both use the same clicked
 * background and selected marker. An item of any other type leaves the row as it was.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;

/**
 * @desc : 功能描述：  行业标签 View
 */
public class SupplyDemandSelectIndustryLabelView<T> extends FrameLayout
        implements IView<WidgetHolder>, IBindView<T, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandSelectIndustryLabelView(Context context) {
        this(context, null);
    }

    public SupplyDemandSelectIndustryLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectIndustryLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_select_industry_label, this);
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

    /**
     * T is unbounded, so any item type compiles; only the two instanceof checks below decide what
     * gets drawn.
     */
    @Override
    public void bindView(CommonHolder holder,
                         int viewType,
                         View itemView,
                         int position,
                         T item) {
        // Clicked items get a white background and others light gray; separately, isSelected shows
        // or hides the v_selected marker, so a row can be clicked without being selected and the
        // other way round.
        if (item instanceof SupplyDemandIndustryLabel.TradeRespsLstDTO) {
            SupplyDemandIndustryLabel.TradeRespsLstDTO lstDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO) item;
            getHolder().$(R.id.cl).bgColor(ResUtils.getColor(lstDTO.isClicked() ? R.color.white_FFFFFF : R.color.gray_F6F6F6));
            getHolder().$(R.id.v_selected).setVisible(R.id.v_selected,lstDTO.isSelected());
            //设置数据
            getHolder().$(R.id.tv_name).text(lstDTO.getTypeName());
        }else if(item instanceof SupplyUserIndustryLabelInfo){
            // Same display rules as the branch above, read from the user's own label info; this
            // branch runs only when the item is not a TradeRespsLstDTO.
            SupplyUserIndustryLabelInfo labelInfo=(SupplyUserIndustryLabelInfo)item;
            getHolder().$(R.id.cl).bgColor(ResUtils.getColor(labelInfo.isClicked() ? R.color.white_FFFFFF : R.color.gray_F6F6F6));
            getHolder().$(R.id.v_selected).setVisible(R.id.v_selected,labelInfo.isSelected());
            //设置数据
            getHolder().$(R.id.tv_name).text(labelInfo.getLbmc());
        }
    }
}
