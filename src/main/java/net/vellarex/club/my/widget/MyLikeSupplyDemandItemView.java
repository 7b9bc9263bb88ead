/*
 * Binds a liked supply or demand entry: an icon chosen by demandType, the title, and a row of
 * label chips in the FlexboxLayout fl. bindView empties fl first, then adds chips in a fixed
 * order: city, first trade label, cooperation count and amount. Each setter skips its chip when
 * its input is missing. Every chip is a new MyLikeSupplyDemandLabelItemView, coloured by the
 * SupplyDemandLabelType passed to setName.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyLikeInfo;
import net.vellarex.club.my.R;

public class MyLikeSupplyDemandItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyLikeInfo, CommonHolder> {

    /**
     * Assigned while mHolder is still null, so WidgetHolder.getHolder first receives null, and
     * later calls reuse what is stored here.
     */
    private WidgetHolder mHolder = getHolder();

    public MyLikeSupplyDemandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyLikeSupplyDemandItemView(Context context) {
        this(context, null);
    }

    public MyLikeSupplyDemandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup p) {
        return WidgetHolder.initRootView(R.layout.my_widget_like_supply_demand_item, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initEvent() {

    }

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
    public void bindView(CommonHolder holder, int type, View view, int position, MyLikeInfo info) {
        // demandType 1 selects my_ic_like_i_supply, and any other value shows my_ic_like_i_demand.
        getHolder().$(R.id.iv_supply_demand).image(1 == info.getDemandType() ? R.drawable.my_ic_like_i_supply : R.drawable.my_ic_like_i_demand);
        getHolder().$(R.id.tv_title).text(info.getTitle());
        // bindView may run again on the same view, and the setters only add. Without this clear,
        // chips from earlier binds would accumulate.
        getHolder().f(R.id.fl, FlexboxLayout.class).removeAllViews();
        setAddress(info.getCity());
        setLabel(info.getTradeBridgeVOList());
        setCooperate(info.getIntentionNum());
        setAmount(info.getMoney());
    }

    /**
     * 设置地址
     */
    protected void setAddress(String text) {
        // A null or empty city adds no chip.
        if(android.text.TextUtils.isEmpty(text))
            return;

        MyLikeSupplyDemandLabelItemView itemView = new MyLikeSupplyDemandLabelItemView(getContext());
        itemView.setName(text, MyLikeInfo.SupplyDemandLabelType.Address);
        getHolder().f(R.id.fl, FlexboxLayout.class).addView(itemView);
    }

    /**
     * 设置意向合作
     */
    protected void setCooperate(String text) {
        if(android.text.TextUtils.isEmpty(text))
            return;
        // The count arrives as text, and "0" or a negative number adds no chip. Non-numeric text
        // makes Integer.parseInt throw NumberFormatException out of bindView. A count of "3" is
        // inserted as-is into common_cooperation_intention_format.
        if(Integer.parseInt(text) <= 0)
            return;

        MyLikeSupplyDemandLabelItemView itemView = new MyLikeSupplyDemandLabelItemView(getContext());
        itemView.setName(ResUtils.getString(R.string.common_cooperation_intention_format, text), MyLikeInfo.SupplyDemandLabelType.Cooperate);
        getHolder().f(R.id.fl, FlexboxLayout.class).addView(itemView);
    }

    /**
     * 需求金额
     */
    protected void setAmount(String text) {
        if(android.text.TextUtils.isEmpty(text))
            return;

        // The raw amount is reformatted by getSupplyDemandMoneyValue before being inserted into
        // common_project_amount_format.
        String value = net.vellarex.club.commonysh.utils.TextUtils.getSupplyDemandMoneyValue(text);

        MyLikeSupplyDemandLabelItemView itemView = new MyLikeSupplyDemandLabelItemView(getContext());
        itemView.setName(ResUtils.getString(R.string.common_project_amount_format, value), MyLikeInfo.SupplyDemandLabelType.Amount);
        getHolder().f(R.id.fl, FlexboxLayout.class).addView(itemView);
    }

    /**
     * 设置内容标签
     */
    protected void setLabel(List<MyLikeInfo.TradeBridgeVOListInfo> list) {
        // Only the first trade entry becomes a chip, and a null or empty list adds none.
        if(list == null)
            return;
        if(list.isEmpty())
            return;

        MyLikeSupplyDemandLabelItemView itemView = new MyLikeSupplyDemandLabelItemView(getContext());
        itemView.setName(list.get(0).getTradeName(), MyLikeInfo.SupplyDemandLabelType.Label);
        getHolder().f(R.id.fl, FlexboxLayout.class).addView(itemView);
    }
}
