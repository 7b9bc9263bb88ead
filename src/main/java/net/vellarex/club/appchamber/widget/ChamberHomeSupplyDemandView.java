/*
 * A home-page block with two lists, supplies and demands. Each data setter first shows its part
 * only when the list has entries, then fill rebuilds that part's rows. Each row is tagged with its
 * entry, and a click on it goes through onClick to that entry's details by id. The more link opens
 * the supply and demand page. init runs from the constructors, so the more link is wired before
 * any data is set.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.commonchamber.bean.ChamberSupplyDemandListInfo;

/**
 * 商会主页-商会供需：the chamber's latest supplies and demands, each part hidden while it has no
 * entry; an entry opens its details, "more" opens the supply and demand page.
 */
public class ChamberHomeSupplyDemandView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * getHolder passes this field to WidgetHolder.getHolder on every call.
     */
    private final WidgetHolder mHolder = getHolder();
    private String mChamberId;

    public ChamberHomeSupplyDemandView(Context context) {
        this(context, null);
    }

    public ChamberHomeSupplyDemandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberHomeSupplyDemandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_home_supply_demand, this);
    }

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
        getHolder().$(R.id.tv_more).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The more link and the rows share this listener, and the view id separates them.
        if (R.id.tv_more == v.getId()) {
            SupplyDemandRouteUtil.goSupplyDemand(getContext());
            return;
        }
        Object tag = v.getTag();
        // Rows carry their entry as the tag, and the click passes its id to the details page.
        if (tag instanceof ChamberSupplyDemandListInfo) {
            SupplyDemandRouteUtil.goSupplyDemandDetail(getContext(), ((ChamberSupplyDemandListInfo) tag).getId());
        }
    }

    public ChamberHomeSupplyDemandView setChamberId(String chamberId) {
        mChamberId = chamberId;
        return this;
    }

    /**
     * 供应
     */
    public ChamberHomeSupplyDemandView setSupplyData(List<ChamberSupplyDemandListInfo> list) {
        // For example, an empty list hides the supply part and fill clears its rows, so stale
        // entries are not left behind.
        setSupplyVisible(list != null && !list.isEmpty());
        fill(getHolder().f(R.id.ll_supply_content, LinearLayout.class), list);
        return this;
    }

    /**
     * 需求
     */
    public ChamberHomeSupplyDemandView setSupplyDemandData(List<ChamberSupplyDemandListInfo> list) {
        // Despite its name, this fills the demand part, and its visibility goes through
        // setDemandVisible.
        setDemandVisible(list != null && !list.isEmpty());
        fill(getHolder().f(R.id.ll_demand_content, LinearLayout.class), list);
        return this;
    }

    /**
     * Can be called on its own to show or hide the supply part without changing its rows.
     */
    public ChamberHomeSupplyDemandView setSupplyVisible(boolean isVisible) {
        getHolder().$(R.id.ll_supply).visible(isVisible);
        return this;
    }

    public ChamberHomeSupplyDemandView setDemandVisible(boolean isVisible) {
        getHolder().$(R.id.ll_demand).visible(isVisible);
        return this;
    }

    private void fill(LinearLayout container, List<ChamberSupplyDemandListInfo> list) {
        // Clearing first makes each call replace the rows. A null list leaves the part empty.
        container.removeAllViews();
        if (list == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ChamberSupplyDemandListInfo item : list) {
            View itemView = inflater.inflate(R.layout.chamber_widget_home_supply_demand_item, container, false);
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getCreatedTs());
            // The entry itself becomes the tag that onClick reads back.
            itemView.setTag(item);
            itemView.setOnClickListener(this);
            container.addView(itemView);
        }
    }
}
