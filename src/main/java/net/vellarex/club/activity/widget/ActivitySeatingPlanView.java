/*
 * List item that shows one seat label string, always styled like a signed entry with the light
 * orange background and orange text. It inflates the same layout as the V2 seat item but takes a
 * plain String instead of a seat record. bindView writes through this view's own holder rather
 * than the one passed in.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;

public class ActivitySeatingPlanView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<String, CommonHolder> {

    private WidgetHolder mHolder = getHolder();

    public ActivitySeatingPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySeatingPlanView(Context context) {
        this(context, null);
    }

    public ActivitySeatingPlanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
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
    public Object initRootView(LayoutInflater inflater, ViewGroup v) {
        return WidgetHolder.initRootView(R.layout.activity_widget_seating_plan, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, String item) {
        // The item string is shown exactly as given, with no prefix and no empty check in this
        // method.
        getHolder().$(R.id.tv_name).text(item)
                .bg(ResUtils.getDrawable(R.drawable.shape_8_solid_fff5ec))
                .textColor(ResUtils.getColor(R.color.orange_F93809));
    }
}
