/*
 * A list row for a chamber activity, built as a frame layout whose click, layout and data hooks
 * are empty. bindView fills the title, cover, bottom margin and start time through the adapter's
 * holder argument. It then sets up a flexbox-wrapped label list through the view's own holder,
 * using its CommonAdapter with ActivityLabelView items.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayoutManager;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityChamberEmptyListInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityChamberEmptyItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityChamberEmptyListInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;

    public ActivityChamberEmptyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public ActivityChamberEmptyItemView(Context context) {
        this(context, null);
    }

    public ActivityChamberEmptyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_chamber_empty_item, this);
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
    public void onClick(View v) {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityChamberEmptyListInfo data) {
        // The title is hidden when the name is null or empty, using Android's TextUtils, while the
        // time check below uses the app's own TextUtils by its full name.
        holder.$(R.id.tv_title).text(data.getActivityName()).visible(!TextUtils.isEmpty(data.getActivityName()));
        holder.$(R.id.iv_cover).image(data.getHeadImage());
        holder.$(R.id.cl_root).marginBottomDp(12f);

        // Without a start time, nothing is written to tv_airtime. Otherwise the value must be
        // numeric text, or parseLong throws NumberFormatException.
        if(!net.vellarex.club.commonysh.utils.TextUtils.isNull(data.getActivityStartTime())){
            String date = TimeUtils.getFormatDate(Long.parseLong(data.getActivityStartTime()));
            holder.$(R.id.tv_airtime).text(ResUtils.getString(R.string.common_activity_airtime,  date));
        }

        // A new FlexboxLayoutManager is created on each bind, so labels wrap onto new lines. The
        // list is hidden when labels are null or empty, and the adapter is given its item type
        // before the items.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        getHolder().$(R.id.rv_label).
                layoutManager(manager).
                adapter(getHolder().$(CommonAdapter.class)).
                visible(data.getLabels() == null || data.getLabels().size() == 0 ? false : true);
        getHolder().$(CommonAdapter.class).layout(ActivityLabelView.class);
        getHolder().$(CommonAdapter.class).setItems(data.getLabels());
    }
}
