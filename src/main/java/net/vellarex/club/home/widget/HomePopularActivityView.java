/*
 * Shows a list of popular activities in a RecyclerView and opens an activity's detail page when an
 * entry is tapped. initLayout attaches a CommonAdapter that builds each row from
 * HomePopularActivityItemView, and initEvent then registers item listeners. Callers push data with
 * setPopularActivityData, and taps come back through onClickItemView.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomePopularActivityInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

public class HomePopularActivityView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder;

    public HomePopularActivityView(Context context) {
        this(context, null);
    }

    public HomePopularActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePopularActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mHolder = this.getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_popular_activity,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The rv list gets a linear layout manager and the holder's CommonAdapter. The next line
        // tells the adapter fetched from the holder to build each row from
        // HomePopularActivityItemView.
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(HomePopularActivityItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // This runs after initLayout, because init calls initLayout, initData and then initEvent,
        // so the adapter is already attached by this point.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    public void setPopularActivityData(List<HomePopularActivityInfo.ActivityInfo> datas){
        // Hands the list straight to the adapter; each row's text then comes from
        // HomePopularActivityItemView.bindView.
        getHolder().$(CommonAdapter.class).setItems(datas);
    }

    @Override
    public void onClickItemView(int localId, Object object, int viewType, View view, Object adapter, View listView) {
        // Only ActivityInfo items whose id passes the isNull check navigate. The result of
        // isNewActivity(activityType) is passed as the third argument of the detail route.
        if (object instanceof HomePopularActivityInfo.ActivityInfo) {
            HomePopularActivityInfo.ActivityInfo info = (HomePopularActivityInfo.ActivityInfo) object;
            String id = info.getId();
            if (!TextUtils.isNull(id)) {
                ActivityRouteUtil.goActivityDetailsActivity(getContext(), id, ChamberActivityUtils.isNewActivity(info.getActivityType()));
            }
        }
    }

    @Override
    public void onClickItemChildView(int localId, Object object, int viewType, View view, Object adapter, View itemView) {
    }
}
