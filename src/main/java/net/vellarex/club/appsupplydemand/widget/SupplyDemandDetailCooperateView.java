/*
 * Shows the cooperation details: project amount, place, and industry labels in a wrapping list.
 * initLayout runs once from the constructor and wires the RecyclerView to the holder's
 * CommonAdapter, with SupplyDemandDetailLabelView as its item view. initView later fills the
 * amount, the place and the adapter's items from the caller's data.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonscommon.bean.SupplyDemandIndustryLabelsInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 供需详情-合作信息
 */
public class SupplyDemandDetailCooperateView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Assigned before init runs in the constructor body, so initLayout can use the holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailCooperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SupplyDemandDetailCooperateView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailCooperateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_cooperate, this);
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
        //标签布局
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // With a FlexboxLayoutManager, labels wrap onto new rows as each row fills, instead of
        // scrolling in a single line.
        getHolder().$(R.id.rv_cooperate).layoutManager(layoutManager)
                .adapter(getHolder().$(CommonAdapter.class));

        // Registers the item view before any items arrive; labels passed to initView are then
        // drawn with it.
        getHolder().$(CommonAdapter.class).layout(SupplyDemandDetailLabelView.class);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    public SupplyDemandDetailCooperateView initView(
            String amount,
            SupplyDemandDetailInfo.ProvinceVODTO provinceVO,
            SupplyDemandDetailInfo.CityVODTO cityVO,
            List<SupplyDemandIndustryLabelsInfo> lables
    ) {
        //项目金额
        getHolder().$(R.id.tv_cooperate_amount).text(TextUtils.getSupplyDemandMoneyValue(amount));

        //地点
        StringBuilder place = new StringBuilder();
        // The place text is built from whichever parts exist: province "P" and city "C" give
        // "P-C", only the province gives "P-", only the city gives "C", and neither gives an empty
        // text.
        if (null != provinceVO) place.append(provinceVO.getName()).append("-");
        if (null != cityVO) place.append(cityVO.getName());
        getHolder().$(R.id.tv_cooperate_place).text(place.toString());

        //行业类型
        getHolder().$(CommonAdapter.class).setItems(lables);
        // Returns this for chaining. By this point the label list has been handed to the adapter
        // set up in initLayout.
        return this;
    }
}
