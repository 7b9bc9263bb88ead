/*
 * Builds a switch bar of four SupplyDemandSwitchItemView tabs (type, industry, region, cooperation
 * amount) and forwards taps on them to one OnSupplyDemandSwitchClickListener. The constructor
 * caches the holder and runs init, and initEvent registers this view as the click listener on all
 * four tabs. Callers then chain initView to set default titles, the setName methods to replace a
 * title and the show methods to mark a tab. Each of these looks up the tab by id and delegates to
 * the matching item method.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSwitchClickListener;

public class SupplyDemandSwitchView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    /**
     * Stays null until setListener is called; taps made before then are dropped.
     */
    private OnSupplyDemandSwitchClickListener mListener;

    public SupplyDemandSwitchView(Context context) {
        this(context, null);
    }

    public SupplyDemandSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Cached before init so initEvent and all later lookups go through one holder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_switch, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        // One handler serves all four tabs; onClick tells them apart by view id.
        getHolder().$(R.id.siv_type).listener(this);
        getHolder().$(R.id.siv_industry).listener(this);
        getHolder().$(R.id.siv_region).listener(this);
        getHolder().$(R.id.siv_cooperation_amount).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Each branch reads mListener at click time, so a listener set after init still receives
        // taps. Ids other than the four tabs are ignored.
        int id = v.getId();
        if (R.id.siv_type == id) {
            if (mListener != null) {
                mListener.onType();
            }
        } else if (R.id.siv_industry == id) {
            if (mListener != null) {
                mListener.onIndustry();
            }
        } else if (R.id.siv_region == id) {
            if (mListener != null) {
                mListener.onRegion();
            }
        } else if (R.id.siv_cooperation_amount == id) {
            if (mListener != null) {
                mListener.onCooperationAmount();
            }
        }
    }

    /**
     * Resets all four tabs to their default string-resource titles, gray text and down arrows, in
     * type, industry, region, amount order.
     */
    public SupplyDemandSwitchView initView() {
        setNameType();
        setNameIndustry();
        setNameRegion();
        setNameCooperationAmount();
        return this;
    }

    //======================================== INIT VIEW ========================================

    public SupplyDemandSwitchView setNameType() {
        initView(R.id.siv_type, R.string.common_type);
        return this;
    }

    public SupplyDemandSwitchView setNameIndustry() {
        initView(R.id.siv_industry, R.string.supply_demand_industry);
        return this;
    }

    public SupplyDemandSwitchView setNameRegion() {
        initView(R.id.siv_region, R.string.common_region);
        return this;
    }

    public SupplyDemandSwitchView setNameCooperationAmount() {
        initView(R.id.siv_cooperation_amount, R.string.common_cooperate_amount);
        return this;
    }

    private SupplyDemandSwitchView initView(int resId, Object name) {
        // Looks up the child by id as a SupplyDemandSwitchItemView. Here the name is a boxed
        // string resource id from the setName callers, passed to the item unchanged.
        SupplyDemandSwitchItemView supplyDemandSwitchItemView = getHolder().f(resId, SupplyDemandSwitchItemView.class);
        supplyDemandSwitchItemView.initView(name);
        return this;
    }

    //======================================== Set Name ========================================

    public SupplyDemandSwitchView setNameType(Object name) {
        setName(R.id.siv_type, name);
        return this;
    }

    public SupplyDemandSwitchView setNameIndustry(Object name) {
        setName(R.id.siv_industry, name);
        return this;
    }

    public SupplyDemandSwitchView setNameRegion(Object name) {
        setName(R.id.siv_region, name);
        return this;
    }

    public SupplyDemandSwitchView setNameCooperationAmount(Object name) {
        setName(R.id.siv_cooperation_amount, name);
        return this;
    }

    private SupplyDemandSwitchView setName(int resId, Object name) {
        // Changes only the text; the color and arrow set by an earlier show call remain.
        getHolder().f(resId, SupplyDemandSwitchItemView.class).setName(name);
        return this;
    }

    //========================================  Show  ========================================

    public SupplyDemandSwitchView showType(boolean show) {
        show(R.id.siv_type, show);
        return this;
    }

    public SupplyDemandSwitchView showIndustry(boolean show) {
        show(R.id.siv_industry, show);
        return this;
    }

    public SupplyDemandSwitchView showRegion(boolean show) {
        show(R.id.siv_region, show);
        return this;
    }

    public SupplyDemandSwitchView showCooperationAmount(boolean show) {
        show(R.id.siv_cooperation_amount, show);
        return this;
    }

    /**
     * Unlike initView and setName, this is public, so callers can pass a tab id directly;
     * show(R.id.siv_region, true) does the same as showRegion(true).
     */
    public SupplyDemandSwitchView show(int resId, boolean show) {
        getHolder().f(resId, SupplyDemandSwitchItemView.class).show(show);
        return this;
    }

    //======================================== Listener ========================================

    public void setListener(OnSupplyDemandSwitchClickListener listener) {
        // Replaces any earlier listener; passing null stops all forwarding.
        mListener = listener;
    }
}
