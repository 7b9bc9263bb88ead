/*
 * Renders one topic label chip for the flexbox list built by InterpersonalDynamicLabelView.
 * bindView writes the content column's name into tv_label behind a "#" sign.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.interpersonal.R;

/**
 * Registered by class as the adapter's item layout, so the adapter creates instances of it and
 * calls bindView for each DynamicContentColumnInfo.
 */
public class InterpersonalDynamicLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicInfo.ListDTO.DynamicContentColumnInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup mContainer) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_dynamic_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public InterpersonalDynamicLabelItemView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalDynamicLabelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalDynamicLabelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init so later getHolder calls in this view work with the same holder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object args) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int itemViewType, DynamicInfo.ListDTO.DynamicContentColumnInfo item) {
        // String concatenation gives a column named "Design" the text "#Design".
        getHolder().$(R.id.tv_label)
                .text("#" + item.getContentColumnName());
    }
}
