/*
 * Turns a list of LiveInfo items into rows, each holding one LivePlaybackView, and lets the owning
 * screen drive a row's playback view by its adapter position. The listener, enter type and player
 * manager name are stored on the adapter and pushed into each view at bind time. The per-position
 * methods find the row's holder through the RecyclerView and forward the call to its view. When
 * there is no RecyclerView or the row is not currently attached, they do nothing or return a
 * fallback value.
 */
package net.vellarex.club.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveListAdapterListener;
import net.vellarex.club.live.widget.LivePlaybackView;

public class LiveListAdapter extends CommonAdapter<LiveInfo> {

    /**
     * Shared by every row. Changing it affects only rows that are bound after the change.
     */
    private OnLiveListAdapterListener mListAdapterListener;
    private int mEnterType;
    private String mPlayerManagerName;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container, int viewType) {
        return R.layout.live_adapter_list;
    }

    /**
     * Runs each time a row is bound or recycled. Every call therefore re-applies the listener, the
     * data with its position and manager name, and then the enter type, replacing whatever the
     * previous item left in the recycled view.
     */
    @Override
    public void bindView(CommonHolder holder, int catalog, View convertView,
        int position, LiveInfo data) {
        //绑定事件
        LogUtils.d(this, "bindView-position->" + position);
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class))
            //设置列表适配器监听器
            .setLiveListAdapterListener(mListAdapterListener)
            //设置视频数据
            .setData(data, position, mPlayerManagerName)
            .setEnterType(mEnterType);
    }

    /**
     * 设置玩家管理器名字
     *
     * @param playerManagerName 玩家管理器名字
     */
    public void setPlayerManagerName(String playerManagerName) {
        // Unlike the other setters this one cannot be chained. It takes effect only on rows bound
        // after the call.
        mPlayerManagerName = playerManagerName;
    }

    /**
     * 设置进入类型
     *
     * @param enterType 进入类型
     */
    public LiveListAdapter setEnterType(int enterType) {
        mEnterType = enterType;
        return this;
    }

    /**
     * 选择位置
     *
     * @param position 位置
     * @return 选择位置是否成功
     */
    public boolean selectPosition(int position) {
        if (getListViewData() == null) {
            return false;
        }
        // findViewHolderForAdapterPosition returns null when the row is not attached, for example
        // offscreen or before layout. In that case false tells the caller the selection was not
        // applied.
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        LogUtils.d(this, "selectPosition1->" + position);
        if (holder == null) {
            return false;
        }
        LogUtils.d(this, "selectPosition2->" + position);
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).selectPosition();
        return true;
    }

    /**
     * 释放位置
     *
     * @param position 位置
     */
    public void releasePosition(int position) {
        if (getListViewData() == null) {
            return;
        }
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        LogUtils.d(this, "releasePosition1->" + position);
        if (holder == null) {
            return;
        }
        // After release, the row's speed type is reset to 2, the same value getSpeed reports for a
        // row that is not attached.
        LogUtils.d(this, "releasePosition2->" + position);
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).releasePosition().setSpeed(2);
    }

    /**
     * 设置用户可视提示
     *
     * @param isVisibleToUser 是否用户可视
     * @param position        位置
     */
    public void setUserVisibleHint(boolean isVisibleToUser, int position) {
        if (getListViewData() == null) {
            return;
        }
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).
            setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 更新速度
     *
     * @param position 位置
     * @param speedType 速度类型
     */
    public void setSpeed(int position, int speedType) {
        if (getListViewData() == null) {
            return;
        }
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).setSpeed(speedType);
    }

    /**
     * 获取速度
     *
     * @param position 位置
     * @return 速度
     */
    public int getSpeed(int position) {
        // Uses two different fallbacks: -1 when the adapter has no RecyclerView, and 2 when the
        // row is not attached. For example, asking for position 5 after it has scrolled away
        // returns 2.
        if (getListViewData() == null) {
            return -1;
        }
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return 2;
        }
        return ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).getSpeedType();
    }

    /**
     * 隐藏头视图
     */
    public LiveListAdapter hideHeadView(int position) {
        // Returns the adapter in every case, so calls stay chainable even when the row is not
        // attached.
        if (getListViewData() == null) {
            return this;
        }
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return this;
        }
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).hideHeadView();
        return this;
    }

    /**
     * 更新关注状态
     */
    public LiveListAdapter updateFollowStatus(int position) {
        if (getListViewData() == null) {
            return this;
        }
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return this;
        }
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).updateFollowStatus();
        return this;
    }

    /**
     * 设置直播列表监听器
     *
     * @param listener 直播列表监听器
     */
    public LiveListAdapter setLiveListListener(OnLiveListAdapterListener listener) {
        mListAdapterListener = listener;
        return this;
    }

    /**
     * 判断是否是直播
     *
     * @param position 位置
     * @return 是否是直播
     */
    public boolean isLive(int position) {
        // The instanceof test rejects a null item. A row counts as live only when its type equals
        // "1"; every other type, including null, is not live.
        if (this.getItem(position) instanceof LiveInfo) {
            return "1".equals(this.getItem(position).getType());
        }
        return false;
    }

    public void setCommentImgs(List<String> commentImgs, int position) {
        // Calls getListViewData without a null check, so it expects the adapter to be attached to
        // a RecyclerView. A row that is not attached ignores the images.
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        LogUtils.d(this, "setCommentImgs");
        ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).setCommentImgs(commentImgs);
    }

    /**
     * Reports false for a row that is not attached, so dialog state is read only from a playback
     * view that is attached.
     */
    public boolean isCommentDialogShow(int position) {
        CommonHolder holder =
            (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return false;
        }
        return ((LivePlaybackView) holder.findViewAs(R.id.lpv, LivePlaybackView.class)).
            isCommentDialogShow();
    }
}
