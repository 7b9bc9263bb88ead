/*
 * Adapter header view for a group of category filters; on each bind it shows the group name in its
 * only text view. Layout inflation goes through WidgetHolder, and its init hooks do nothing.
 */
package net.vellarex.club.investment.widget;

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
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionCategoryFilterInfo;
import net.vellarex.club.investment.R;

public class InvestmentCategoryFilterTitleView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberInvestmentPromotionCategoryFilterInfo, CommonHolder> {
    /**
     * Assigned during field initialisation by handing the still-null field to
     * WidgetHolder.getHolder; later getHolder calls reuse it.
     */
    private final WidgetHolder mHolder = getHolder();

    public InvestmentCategoryFilterTitleView(Context context) {
        this(context, null);
    }

    public InvestmentCategoryFilterTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentCategoryFilterTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet reaches init but is not used there.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        // Inflates the filter title layout into this view.
        return WidgetHolder.initRootView(R.layout.investment_widget_category_filter_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Only the item's group name is used; the label and selection state are not read by this
     * header.
     */
    @Override
    public void bindView(CommonHolder holder,
                         int groupPosition,
                         View contentView,
                         int childPosition,
                         ChamberInvestmentPromotionCategoryFilterInfo item) {
        // The same tv id as the item view, but looked up in this view's own layout.
        getHolder().$(R.id.tv).text(item.getGroupName());
    }
}
