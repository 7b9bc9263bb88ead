/*
 * Renders one enterprise identity choice in a selection list: the unit name, a check mark and a
 * divider. bindView reads isSelect from the item and drives both the check mark and the text
 * colour from it, so a row's look follows the item's flag after each rebind.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIdentityInfo;

/**
 * 类名: 企业项视图(SupplyDemandEnterpriseItemView)<br></br>
 * 功能描述: 企业项视图<br></br>
 */
public class SupplyDemandEnterpriseItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SupplyDemandIdentityInfo, CommonHolder> {

    /**
     * Java runs this initialiser before the constructor body calls init, so the holder is ready
     * for binding. The first getHolder call sees mHolder still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandEnterpriseItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandEnterpriseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandEnterpriseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, and attrs is passed to init but never
        // read.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        return WidgetHolder.initRootView(R.layout.supply_demand_widget_enterprise_item, this);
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
    public void bindView(final CommonHolder holder, int viewType, View itemView, int position, SupplyDemandIdentityInfo item) {
        boolean select = item.isSelect();
        getHolder().$(R.id.iv_select).visible(select);
        // For example, a selected item shows iv_select with theme_main text, while an unselected
        // one hides the mark and uses black_000000.
        getHolder().$(R.id.tv).text(item.getUnit()).textColor(ResUtils.getColor(select ? R.color.theme_main : R.color.black_000000));
        // Row 0 has no divider, and every later row shows one, so lines appear only between
        // entries.
        getHolder().$(R.id.line).visible(position != 0);

    }
}
