/*
 * Binds one supply-or-demand post into a selectable list row. The row shows title, cover, a supply
 * or demand tag, city, formatted amount, a divider and either a connected mark or a selection
 * checkbox. Selection state is read from the post's isSelect on each bind, so a change to that
 * state shows up only when the row is rebound.
 */
package net.vellarex.club.my.widget;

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
import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;

public class MySupplyDemandItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<MyMatchingInterpersonalSupplyDemandInfo.ListDTO, CommonHolder> {
    /**
     * Assigned after the RelativeLayout constructor and before init, so getHolder first runs with
     * mHolder still null. Later calls hand back the stored holder.
     */
    private final WidgetHolder mHolder = getHolder();

    //region 系统实现
    public MySupplyDemandItemView(Context context) {
        this(context, null);
    }

    public MySupplyDemandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySupplyDemandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_supply_demand, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
    //endregion

    //region 初始化
    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
    }
    //endregion

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int itemViewType, MyMatchingInterpersonalSupplyDemandInfo.ListDTO bean) {
        String title = bean.getTitle();
        getHolder().$(R.id.tv_name).text(TextUtils.isNull(title) ? "" : title);
        getHolder().$(R.id.iv).image(bean.getCover());
        //供求标签[1供;2求；]
        getHolder().$(R.id.iv_tag)
                .image(1 == bean.getType() ? R.drawable.common_ic_supply_tag : R.drawable.common_ic_demand_tag);
        String city = bean.getCity();
        boolean isEmptyCity = android.text.TextUtils.isEmpty(city);
        // An empty or null city makes the location INVISIBLE rather than gone, so the row layout
        // does not shift.
        getHolder().$(R.id.tv_location).text(city).visible(isEmptyCity ? View.INVISIBLE : View.VISIBLE);
        String money = bean.getMoney();
        // The amount is always shown, even when money is null or empty, after going through
        // getSupplyDemandMoneyValue.
        getHolder().$(R.id.tv_money)
                .text(ResUtils.getString(R.string.common_project_amount_format,
                        TextUtils.getSupplyDemandMoneyValue(money)));
        String connectStatus = bean.getConnectStatus();
        // The divider reads back the visibility just set on the location and the current
        // visibility of the money text, and shows only when both are visible. This means it must
        // run after both texts are bound.
        getHolder().$(R.id.line)
                .visible(getHolder().$(R.id.tv_location).visible() &&
                        getHolder().$(R.id.tv_money).visible());
        // The connected mark and the checkbox exclude each other. Status "2" shows the mark and
        // hides the checkbox, and any other status, including null, shows the checkbox.
        getHolder().$(R.id.iv_conn)
                .visible(!TextUtils.isNull(connectStatus) && "2".equals(connectStatus));
        getHolder().$(R.id.iv_check)
                .image(ResUtils.getDrawable(bean.isSelect() ? R.drawable.my_ic_yscard_service_item_checked
                        : R.drawable.my_ic_yscard_service_item_normal))
                .visible(TextUtils.isNull(connectStatus) || !"2".equals(connectStatus));
    }
}
