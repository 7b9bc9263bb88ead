/*
 * List cell that shows one string in its text view. The adapter calls bindView with the string for
 * each position, and the lifecycle hooks do nothing.
 */
package net.vellarex.club.appchamber.widget;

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
import net.vellarex.club.appchamber.R;

public class ChamberLeadershipProfileHeadItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public ChamberLeadershipProfileHeadItemView(@NonNull Context context) {
        this(context, null);
    }

    public ChamberLeadershipProfileHeadItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberLeadershipProfileHeadItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_leadership_profile_head_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Unlike the other widgets, this one runs event setup before data. All three hooks are
        // empty, so the order has no effect.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String data) {
        // The whole bound item is the displayed text; position and view type are not used.
        getHolder().$(R.id.tv).text(data);
    }
}
