/*
 * One selectable region label in a list. It shows the label's text in red when selected and dark
 * gray otherwise. For type "1" entries it also sets a white background when selected and a light
 * gray one when not. Each constructor inflates the region layout and stretches the view to the
 * parent's width.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentRegionInfo;
import net.vellarex.club.investment.R;

public class InvestmentRegionView extends RelativeLayout implements
        IView<WidgetHolder>, IBindView<ChamberInvestmentRegionInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    /**
     * Unlike the other widgets, each constructor calls its own super and then init directly,
     * instead of chaining to the three-argument form.
     */
    public InvestmentRegionView(Context context) {
        super(context);
        init(null);
    }

    public InvestmentRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InvestmentRegionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.investment_widget_region, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row is full width and as tall as its
        // content.
        setLayoutParams(new RelativeLayout.LayoutParams(-1,-2));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ChamberInvestmentRegionInfo investmentRegionInfo) {
        mHolder.$(R.id.tv_title).text(investmentRegionInfo.label);
        // Text color depends only on isSelect and applies to every type.
        mHolder.$(R.id.tv_title).textColor(
                ResUtils.getColor(investmentRegionInfo.isSelect ? R.color.red_AD3048 : R.color.black_333333));
        // Only type "1" changes the background. Other types keep whatever background the view
        // already had, including one left from an earlier bind of a recycled view.
        if (investmentRegionInfo.type.equals("1")) {
            if(investmentRegionInfo.isSelect){
                mHolder.$(R.id.tv_title).bgColor(ResUtils.getColor(R.color.white_FFFFFF));
            } else {
                mHolder.$(R.id.tv_title).bgColor(ResUtils.getColor(R.color.gray_F6F6F6));
            }
        }
    }

}
