/*
 * Title bar for the firefly recommendation block: a horizontal LinearLayout whose constructors all
 * chain into init, which runs attribute, layout, event and data setup in that order. Its only
 * behaviour is a click on tv_more, which routes to the firefly home activity through
 * FireFlyRouteUtils.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.R;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;

/**
 * 萤火推荐的标题栏，点击“更多”进入萤火首页
 */
public class FireFlyRecommendTitleView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    /**
     * Field initializers run after the LinearLayout super constructor returns and before the
     * constructor body calls init, so this holder lookup has already happened when initEvent binds
     * tv_more.
     */
    private WidgetHolder mHolder = getHolder();

    public FireFlyRecommendTitleView(Context context) {
        this(context, null);
    }

    public FireFlyRecommendTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyRecommendTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_recommend_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Orientation is set here, not from XML attributes, so the bar lays its children out in a
        // row even when inflated without an orientation attribute.
        setOrientation(HORIZONTAL);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Registers this view as the click listener of tv_more; onClick checks the id, so a click
        // from any other view that reaches this listener does nothing.
        getHolder().$(R.id.tv_more).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more) {
            FireFlyRouteUtils.goToFFHomeActivity(getContext(), 0);
        }
    }
}
