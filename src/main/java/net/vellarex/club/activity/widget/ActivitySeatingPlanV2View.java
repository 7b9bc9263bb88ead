/*
 * List item that shows one seat entry as a name-and-seat label and colours it by sign-in state.
 * bindView builds the label and applies the background and text colour in one chained call on this
 * view's own holder. The holder passed in by the adapter is not used.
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
import net.vellarex.club.commonactivity.bean.ActivityNewSeatNumberInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivitySeatingPlanV2View extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<ActivityNewSeatNumberInfo.SeatingFormInfo, CommonHolder> {

    /**
     * Set after the superclass constructor and before init runs from the constructor body.
     */
    private WidgetHolder mHolder = getHolder();

    public ActivitySeatingPlanV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySeatingPlanV2View(Context context) {
        this(context, null);
    }

    public ActivitySeatingPlanV2View(Context context, AttributeSet attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityNewSeatNumberInfo.SeatingFormInfo item) {
        // An empty name drops the prefix; otherwise the name is followed by a full-width colon.
        // Name "Table" with seat "12" gives "Table：12", and no name gives just "12".
        String name = TextUtils.isNull(item.getName()) ? "" : item.getName() + "：";
        // Signed entries get the light orange background and orange text, unsigned ones the grey
        // background and dark text. Both are set on every bind, so a reused view never keeps the
        // previous state.
        getHolder().$(R.id.tv_name).text(name + item.getSeatNumber())
                .bg(ResUtils.getDrawable(item.isSign() ? R.drawable.shape_8_solid_fff5ec : R.drawable.shape_8_solid_f6f6f6))
                .textColor(ResUtils.getColor(item.isSign() ? R.color.orange_F93809 : R.color.black_222222));
    }
}
