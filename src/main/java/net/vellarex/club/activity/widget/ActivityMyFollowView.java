/*
 * Shows a follow-list row by inflating activity_widget_my_follow into this FrameLayout through
 * WidgetHolder. The init steps are empty, and bindView for String items is empty too, so binding
 * leaves the inflated layout as it is.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;

public class ActivityMyFollowView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * This initializer runs during construction while mHolder is still null, so the first
     * getHolder call passes null along with this view. Every later getHolder call passes the
     * stored holder instead.
     */
    private final WidgetHolder mHolder = getHolder();

    public ActivityMyFollowView(@NonNull Context context) {
        super(context);
        // Field initializers run once super returns, so mHolder is already set before init calls
        // the layout, data and event steps in that order.
        init(null);
    }

    public ActivityMyFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityMyFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_my_follow, this);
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
    public void bindView(@Nullable CommonHolder holder, int viewType, @Nullable View convertView, int position, @Nullable String item) {

    }
}
