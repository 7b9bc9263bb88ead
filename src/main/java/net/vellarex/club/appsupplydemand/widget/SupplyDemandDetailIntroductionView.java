/*
 * Shows the free-text introduction of a supply-or-demand detail. The constructors inflate its
 * layout, and initView puts the given remark into tv_introduction, returning this so the call can
 * be chained.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;

/**
 * 类名: 简介视图(SupplyDemandDetailIntroductionView)<br></br>
 * 功能描述: 简介视图<br></br>
 */
public class SupplyDemandDetailIntroductionView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Java runs this initialiser after the FrameLayout constructor and before init, so the holder
     * is in place when the layout is used. The first getHolder call sees mHolder still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDetailIntroductionView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailIntroductionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDetailIntroductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the layout is inflated once per instance. The
        // AttributeSet passed to init is not read.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_introduction, this);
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

    /**
     * Replaces the text on each call. remark is passed straight through with no empty check.
     */
    public SupplyDemandDetailIntroductionView initView(String remark) {
        getHolder().$(R.id.tv_introduction)
                .text(remark);
        return this;
    }

}
