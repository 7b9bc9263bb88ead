/*
 * A single coloured chip inflated from my_widget_supply_demand_label_item, created in code by the
 * supply-demand item view and styled through setName. The constructors run init, whose hooks are
 * empty, so the chip has no text or type colours until setName is called.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyLikeInfo;
import net.vellarex.club.my.R;

public class MyLikeSupplyDemandLabelItemView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Assigned before init runs, while mHolder is still null, so the first WidgetHolder.getHolder
     * call receives null and later calls reuse this instance.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyLikeSupplyDemandLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyLikeSupplyDemandLabelItemView(Context context) {
        this(context, null);
    }

    public MyLikeSupplyDemandLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup p) {
        return WidgetHolder.initRootView(R.layout.my_widget_supply_demand_label_item, this);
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

    /**
     * Sets the text, then picks colours by type. Address and Label share grey 666666 text on the
     * f3f5f9 shape, Cooperate gets blue on eef7ff, and Amount gets orange on fff4e8. Any other
     * type, including null, keeps the layout's default styling. It returns this so calls can be
     * chained after construction.
     */
    public MyLikeSupplyDemandLabelItemView setName(String text, MyLikeInfo.SupplyDemandLabelType type) {
        getHolder().$(R.id.tv).text(text);
        if(type == MyLikeInfo.SupplyDemandLabelType.Address || type == MyLikeInfo.SupplyDemandLabelType.Label) {
            getHolder().$(R.id.tv).textColor(ResUtils.getColor(R.color.black_666666))
                    .bgRes(R.drawable.shape_2_solid_f3f5f9);
        }else if(type == MyLikeInfo.SupplyDemandLabelType.Cooperate) {
            getHolder().$(R.id.tv).textColor(ResUtils.getColor(R.color.blue_417BF5))
                    .bgRes(R.drawable.shape_2_solid_eef7ff);
        }else if(type == MyLikeInfo.SupplyDemandLabelType.Amount) {
            getHolder().$(R.id.tv).textColor(ResUtils.getColor(R.color.orange_E77600))
                    .bgRes(R.drawable.shape_2_solid_fff4e8);
        }
        return this;
    }
}
