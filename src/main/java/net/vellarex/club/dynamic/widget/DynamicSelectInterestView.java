/*
 * Binds one interest option in a selection list: the label text, the label's selected state and a
 * check mark that is visible only for a selected item. The constructors chain into init, which
 * runs the empty initLayout, initEvent and initData hooks. All data is drawn in bindView, which an
 * adapter calls for each item and which reads views through this view's own WidgetHolder, not the
 * CommonHolder it is passed.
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
import net.vellarex.club.dynamic.R;
import net.vellarex.club.commondynamic.bean.DynamicSelectInterestInfo;

/**
 * 兴趣选择的一项：兴趣名，选中时高亮
 */
public class DynamicSelectInterestView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicSelectInterestInfo, CommonHolder> {
    /**
     * Field initializers run after the FrameLayout constructor and before init(attrs), so mHolder
     * is set by the time init runs; while it is being computed, mHolder itself is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicSelectInterestView(Context context) {
        this(context, null);
    }

    public DynamicSelectInterestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicSelectInterestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_select_interest, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, DynamicSelectInterestInfo item) {
        // item must be non-null. The label, the selected state and the check mark are all set on
        // every bind, so a recycled view does not keep the previous item's state.
        getHolder().$(R.id.tv_label).text(item.getLabel());
        // The background selector shows the selected state.
        getHolder().$(R.id.tv_label).getView().setSelected(item.isSelect());
        getHolder().$(R.id.iv_select).visible(item.isSelect());
    }
}
