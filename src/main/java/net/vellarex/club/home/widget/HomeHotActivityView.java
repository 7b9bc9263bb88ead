/*
 * Shows the home page "hot activities" block, which is a RecyclerView backed by a CommonAdapter
 * whose rows are HomeHotActivityItemView. bindView clears the adapter and adds only the first
 * activity card. It shows the "all" text and icon only when more than one card exists. Tapping a
 * row opens that activity's detail screen. Tapping "all" sends an Activity_Hot event through
 * EventManagerUtils.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.ActivityCardInfo;
import net.vellarex.club.commonhome.bean.ActivityCardItemInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.home.R;

//首页 热门活动
public class HomeHotActivityView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityCardInfo, CommonHolder>, View.OnClickListener, OnAdapterListener {
    //全局holder
    private final WidgetHolder mHolder = getHolder();

    //构造
    public HomeHotActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HomeHotActivityView(Context context) {
        this(context, null);
    }

    public HomeHotActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //获取holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_hot_activity_view, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Attaches a linear layout manager and the holder's CommonAdapter, which then gets
        // HomeHotActivityItemView as its row view. Nested scrolling is turned off so the list
        // scrolls with its container.
        getHolder().$(R.id.rv_activity).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        //配置适配器
        getHolder().$(CommonAdapter.class).layout(HomeHotActivityItemView.class);
        //防止滚动冲突
        getHolder().f(R.id.rv_activity, RecyclerView.class).setNestedScrollingEnabled(false);
    }

    @Override
    public void initEvent() {
        // The cast selects this view's View.OnClickListener role, since it also implements
        // OnAdapterListener.
        getHolder().$(R.id.tv_all).listener((View.OnClickListener) this);
        getHolder().$(R.id.iv_all).listener((View.OnClickListener) this);
        //item监听
        getHolder().$(CommonAdapter.class).setOnItemListeners();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_all == id || R.id.iv_all == id) {//点击全部
            // Both "all" controls send the same event key "Activity_Hot".
            EventManagerUtils.sendActivity(getContext(), "Activity_Hot");
        }
    }

    @Override
    public void onClickItemView(int type, Object item, int viewType, View itemView, Object data, View view) {
        //item信息
        if (item instanceof ActivityCardItemInfo) {
            ActivityCardItemInfo info = (ActivityCardItemInfo) item;
            // Opens the detail screen by id. ChamberActivityUtils.isNewActivity derives the extra
            // flag from activityType.
            ActivityRouteUtil.goActivityDetailsActivity(getContext(), info.id, ChamberActivityUtils.isNewActivity(info.activityType));
        }

    }

    @Override
    public void onClickItemChildView(int type, Object item, int viewType, View view, Object data, View listView) {

    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int pos, ActivityCardInfo info) {
        //每项刷新
        getHolder().$(CommonAdapter.class).clear();
        // The adapter is cleared on every bind so that only the first card is listed. Three cards
        // show one row with "all" visible, one card shows one row with "all" hidden, and null
        // shows nothing.
        if (info.activitCards != null && info.activitCards.size() > 0) {
            getHolder().$(CommonAdapter.class).addItem(info.activitCards.get(0));
        }
        //显示更多
        getHolder().$(R.id.tv_all).visible(info.activitCards != null && info.activitCards.size() > 1);
        // This is the same "more than one card" test as the line above, written in negated form,
        // so the text and the icon always match.
        getHolder().$(R.id.iv_all).visible(!(info.activitCards == null || info.activitCards.size() <= 1));
    }
}
