/*
 * A list of four playback speeds in which exactly one is selected, tracked by mSelectIndex. A tap
 * or setSpeedType unselects the old entry and selects the new one, then refreshes only those two
 * rows. Only a tap shows a toast and reports the new type code to OnLiveSpeedListener. The list is
 * built during construction, so setSpeedType can be called as soon as the view exists.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveSpeedInfo;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveSpeedListener;

public class LiveSpeedView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private WidgetHolder mHolder = getHolder();
    private List<LiveSpeedInfo> mSpeedList;
    private OnLiveSpeedListener mSpeedListener;
    /**
     * Starts at 1 to match initSpeedList, where the second entry is the only one created selected;
     * the two must stay in step.
     */
    private int mSelectIndex = 1;
    public LiveSpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public LiveSpeedView(@NonNull Context context) {
        this(context, null);
    }

    public LiveSpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_speed, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        // initData fills the adapter configured in initLayout, so it must run after it.
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(false).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(LiveSpeedItemView.class);
    }

    @Override
    public void initData() {
        initSpeedList();
        getHolder().$(CommonAdapter.class).setItems(mSpeedList);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object view, View listView) {
        if (item instanceof LiveSpeedInfo) {
            // Tapping the entry already selected does nothing: no refresh, toast or callback.
            if (position == mSelectIndex) {
                //未改变,不重新设置
                return;
            }
            LiveSpeedInfo liveSpeedInfo = (LiveSpeedInfo) item;
            //倍速改变
            mSpeedList.get(mSelectIndex).setSelect(false);
            liveSpeedInfo.setSelect(true);
            getHolder().$(CommonAdapter.class).notifyItemChanged(mSelectIndex);
            getHolder().$(CommonAdapter.class).notifyItemChanged(position);
            mSelectIndex = position;
            // The toast text is built from the chosen entry's name resource.
            ToastUtils.showToast(ResUtils.getString(R.string.live_change_speed_tip, ResUtils.getString(liveSpeedInfo.getName())));
            if (mSpeedListener != null) {
                // The listener receives the type code, not the list position.
                mSpeedListener.changeSpeed(liveSpeedInfo.getType());
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View itemView, Object adapter, View listView) {

    }

    /**
     * Types 1 to 4 sit at indices 0 to 3, so index equals type minus 1; setSpeedType relies on
     * this order.
     */
    private void initSpeedList() {
        mSpeedList = new ArrayList<>();
        mSpeedList.add(new LiveSpeedInfo(1, R.string.live_half_speed, false));
        mSpeedList.add(new LiveSpeedInfo(2, R.string.live_one_speed, true));
        mSpeedList.add(new LiveSpeedInfo(3, R.string.live_one_and_half_speed, false));
        mSpeedList.add(new LiveSpeedInfo(4, R.string.live_two_speed, false));
    }

    public LiveSpeedView setSpeedListener(OnLiveSpeedListener speedListener) {
        mSpeedListener = speedListener;
        return this;
    }

    public LiveSpeedView setSpeedType(int type) {
        // Any type other than 1 to 4 falls back to index 1, the second entry; e.g. type 7 selects
        // index 1.
        int newIndex = 1;
        if (1 == type) {
            newIndex = 0;
        } else if (2 == type) {
            newIndex = 1;
        } else if (3 == type) {
            newIndex = 2;
        } else if (4 == type) {
            newIndex = 3;
        }
        // Unlike a tap, this path neither toasts nor calls the listener, so setting the speed from
        // code is not echoed back.
        if (newIndex != mSelectIndex) {
            mSpeedList.get(mSelectIndex).setSelect(false);
            mSpeedList.get(newIndex).setSelect(true);
            getHolder().$(CommonAdapter.class).notifyItemChanged(mSelectIndex);
            getHolder().$(CommonAdapter.class).notifyItemChanged(newIndex);
            mSelectIndex = newIndex;
        }
        return this;
    }
}
