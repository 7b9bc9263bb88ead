/*
 * A trade label chip that inflates its own layout into itself and shows one line of text in its tv
 * view. The text comes either from a bound SupplyDemandItemViewInfo's name or from a direct
 * setName call. HomeRecommendSupplyDemandView creates these chips with only a Context and fills
 * them through setName.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandItemViewInfo;
import net.vellarex.club.home.R;

public class HomeRecommendSupplyDemandLabelView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<SupplyDemandItemViewInfo, CommonHolder> {
    /**
     * A field initializer runs after the FrameLayout super constructor and before init() in each
     * constructor, so the holder exists before any init step or setter uses it. During this first
     * call mHolder is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeRecommendSupplyDemandLabelView(Context context) {
        super(context);
        init(null);
    }

    public HomeRecommendSupplyDemandLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeRecommendSupplyDemandLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widegt_recommend_supply_demand_label, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandItemViewInfo rawData) {
        setName(rawData.getName());
    }

    /**
     * Returns this so calls can be chained. The text, even null, goes straight to the holder's
     * text call.
     */
    public HomeRecommendSupplyDemandLabelView setName(String text) {
        getHolder().$(R.id.tv)
                .text(text);
        return this;
    }
}
