/*
 * Shows a list of live entries and opens an entry's activity details when the user taps its row.
 * The layout is inflated through the widget holder, and each row of the list is drawn by
 * LiveOnLiveView. The list's adapter is taken from the holder, so initLayout, initEvent and
 * setData all work on the same CommonAdapter instance. Callers fill the list by passing LiveInfo
 * items to setData after construction.
 */
package net.vellarex.club.live.widget;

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
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.live.R;

public class LiveFollowLiveListView extends FrameLayout implements IView<WidgetHolder>, OnBindListener,
        OnAdapterListener {

    private WidgetHolder mHolder;

    public LiveFollowLiveListView(Context context) {
        this(context,null);
    }


    public LiveFollowLiveListView(Context context,
                                  AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LiveFollowLiveListView(Context context,
                                  AttributeSet attrs,
                                  int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // On this first call mHolder is still null, so WidgetHolder.getHolder receives a null
        // cached value. Storing the result means later getHolder calls pass the cached holder back
        // in, and init must come after this line.
        mHolder = getHolder();

        init(attrs);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater,
                               ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_follow_live_list,this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object args) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The RecyclerView with id rv gets a linear manager (flag false) and the adapter fetched
        // from the holder. The next statement fetches the same adapter to set its row layout.
        getHolder().$(R.id.rv)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class));

        // Each row is built as a LiveOnLiveView, whose bindView reads each item's chamber logo and
        // name.
        getHolder().$(CommonAdapter.class)
                .layout(LiveOnLiveView.class);
    }

    @Override
    public void initEvent() {
        // Called after initLayout, so the adapter it sets up is the one already attached to the
        // list.
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public boolean onBind(String action,
                          Object sender,
                          BindInfo bindInfo,
                          Object data,
                          Object extra,
                          boolean isSuccess) {

        return false;
    }

    @Override
    public void onClickItemView(int position,
                                Object itemData,
                                int childPosition,
                                View itemView,
                                Object extras,
                                View listView) {
        // Items are typed as Object, so rows that are not LiveInfo are ignored instead of causing
        // a cast failure.
        if(itemData instanceof LiveInfo){
            LiveInfo liveInfo = (LiveInfo) itemData;
            ActivityRouteUtil.goActivityDetailsActivityV2(getContext(),liveInfo.getActivityId());
        }
    }

    @Override
    public void onClickItemChildView(int position,
                                     Object itemData,
                                     int childPosition,
                                     View view,
                                     Object extras,
                                     View itemView) {

    }

    /**
     * Hands the list to the shared adapter. The items then drive the rows drawn by LiveOnLiveView
     * and the click routing above.
     */
    public void setData(List<LiveInfo> list) {
        getHolder().$(CommonAdapter.class).setItems(list);
    }
}
