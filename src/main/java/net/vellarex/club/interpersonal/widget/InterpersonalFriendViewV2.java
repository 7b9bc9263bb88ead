/*
 * A summary panel with three counter tiles for all friends, recent requests and recent visits,
 * each an InterpersonalFriendItemViewV2 found by id. initView fills the tiles from an
 * InterpersonalFriendInfo. A tap on a tile clears its badge and calls the matching method of the
 * OnInterpersonalFriendClickListener given to setListener. Until setListener is called, taps do
 * nothing.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendInfo;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalFriendClickListener;

public class InterpersonalFriendViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extrasData) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The panel itself listens on each tile, and onClick dispatches on the tile's id.
        getHolder().$(R.id.fiv_all_friends).listener(this);
        getHolder().$(R.id.fiv_recent_requests).listener(this);
        getHolder().$(R.id.fiv_recent_visits).listener(this);
    }

    public InterpersonalFriendViewV2(Context context) {
        this(context, null);
    }

    public InterpersonalFriendViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalFriendViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public InterpersonalFriendViewV2 initView(InterpersonalFriendInfo data) {
        // A null info leaves the totals at "0" and the new counts at null. setCount treats null as
        // 0, so both badges stay hidden. With a non-null info, the getters' values are passed on
        // unchanged.
        String friendCount = "0", requests = "0", visits = "0";
        String newRequestCount = null, newVisitCount = null;
        if (data != null) {
            friendCount = data.getTotalNum();
            requests = data.getApplyNum();
            visits = data.getVisitNum();
            newRequestCount = data.getNewApplyNum();
            newVisitCount = data.getNewVisitNum();
        }
        // Only the requests and visits tiles get a badge count from initView; the all-friends tile
        // does not.
        getHolder().f(R.id.fiv_all_friends,InterpersonalFriendItemViewV2.class).setValue(friendCount).setName(R.string.common_all_friends);
        getHolder().f(R.id.fiv_recent_requests,InterpersonalFriendItemViewV2.class).setValue(requests).setName(R.string.common_recent_requests).setCount(newRequestCount);
        getHolder().f(R.id.fiv_recent_visits,InterpersonalFriendItemViewV2.class).setValue(visits).setName(R.string.common_recent_visits).setCount(newVisitCount);
        return this;
    }

    /**
     * Null until setListener is called. While it is null, taps neither clear badges nor notify
     * anyone.
     */
    private OnInterpersonalFriendClickListener mListener;
    public void setListener(OnInterpersonalFriendClickListener listener){
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On each tile the badge is hidden before the listener is notified.
        if(R.id.fiv_all_friends == id){
            if (mListener!=null){
                getHolder().f(R.id.fiv_all_friends,InterpersonalFriendItemViewV2.class).setCount(false);
                mListener.onAllFriends();
            }
        }else if(R.id.fiv_recent_requests == id){
            if (mListener!=null){
                getHolder().f(R.id.fiv_recent_requests,InterpersonalFriendItemViewV2.class).setCount(false);
                mListener.onRecentRequests();
            }
        }else if(R.id.fiv_recent_visits == id){
            if (mListener!=null){
                getHolder().f(R.id.fiv_recent_visits,InterpersonalFriendItemViewV2.class).setCount(false);
                mListener.onRecentVisits();
            }
        }
    }
}
