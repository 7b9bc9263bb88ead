/*
 * Tile view for an interest activity item: it inflates its layout via WidgetHolder and, on each
 * bindView, shows the item's system logo and name. Construction runs init, which calls the empty
 * layout, data and event hooks in turn.
 */
package net.vellarex.club.dynamic.widget;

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
import net.vellarex.club.commondynamic.bean.DynamicInterestActiveInfo;
import net.vellarex.club.dynamic.R;

public class DynamicInterestActiveView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicInterestActiveInfo, CommonHolder> {

    /**
     * Filled by getHolder() during field initialization, which runs before the constructor body
     * calls init(attrs).
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicInterestActiveView(Context context) {
        this(context, null);
    }

    public DynamicInterestActiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicInterestActiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_interest_active,  this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object each) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, DynamicInterestActiveInfo data) {
        getHolder().$(R.id.iv).image(data.getSystemLogo());
        getHolder().$(R.id.tv_name).text(data.getName());
    }
}
