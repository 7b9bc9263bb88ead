/*
 * Shows the list of chambers the user has joined and turns a tap on one into two app events.
 * initLayout gives rv_chamber a linear layout manager and the holder's CommonAdapter, with
 * HomeMyJoinedChamberItemView as the row view. initEvent then enables item listeners, and setData
 * hands the caller's list to the CommonAdapter taken from the holder. The constructor runs layout,
 * then data, then event, so the adapter is configured before its listeners are set.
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
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.home.R;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

public class HomeMyJoinedChamberView extends FrameLayout implements
        IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder;

    public HomeMyJoinedChamberView(Context context) {
        this(context, null);
    }

    public HomeMyJoinedChamberView(Context context,
                                   AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMyJoinedChamberView(Context context,
                                   AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_dialog_my_joined_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_chamber).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        // Each row is built as a HomeMyJoinedChamberItemView, which draws its own divider based on
        // position and total.
        getHolder().$(CommonAdapter.class)
                .layout(HomeMyJoinedChamberItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Turns on item callbacks, which reach onClickItemView through this view's
        // OnAdapterListener methods.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object info, int viewType,
                                View itemView, Object adapter, View clickView) {
        if (info instanceof ChamberInfo) {
            ChamberInfo chamberInfo = (ChamberInfo) info;
            //切换商会并隐藏列表
            EventManager.send(ChamberEvent.Switch_Chamber, chamberInfo);
            EventManager.send(HomeEvent.Hide_My_Joined_Chamber_View);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object info, int viewType,
                                     View itemView, Object adapter, View clickView) {

    }


    public HomeMyJoinedChamberView setData(List<ChamberInfo> listDTO) {
        // Replaces the rows with the given list and returns this for chaining.
        getHolder().$(CommonAdapter.class).setItems(listDTO);
        return this;
    }

}
