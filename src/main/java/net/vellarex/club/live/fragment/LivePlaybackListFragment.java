/*
 * Runs a paged, swipe-through list of live playback items whose source depends on a boolean
 * argument: either a recommended list or a followed-chamber list with a separate strip of
 * currently live rooms. Page loads go through getDataList to LivePresenter, and the results come
 * back in onBind, which fills LiveListAdapter, updates the paging flags and shows an empty state
 * when nothing is left. Paging callbacks track the selected index, start and release players in
 * the adapter, and prefetch the next page. A view-exposure task and the user-visible hint together
 * gate playback and time how long each item stays on screen, and that dwell time is reported as it
 * ends. Login and follow events patch follow flags in the loaded items in place.
 */
package net.vellarex.club.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessbossinvideo.widget.PagerLayoutManager;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.libraryviewexpose.ViewExposeManager;
import net.kd.libraryviewexpose.bean.ViewExposeConfig;
import net.kd.libraryviewexpose.listener.OnViewExposeListener;
import net.kd.libraryviewexpose.task.ViewExposeTask;
import net.kd.modelbossinvideo.OnViewPagerListener;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicekey.utils.SystemMMKV;
import net.kd.serviceshare.ShareManager;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.bean.LiveListInfo;
import net.vellarex.club.commonlive.event.LiveEvents;
import net.vellarex.club.commonlive.intent.LiveIntents;
import net.vellarex.club.commonlive.key.LiveKeys;
import net.vellarex.club.commonlive.presenter.LivePresenter;
import net.vellarex.club.commonlive.request.LivePlaybackLogRequest;
import net.vellarex.club.commonlive.utils.LiveRouteUtils;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.adapter.LiveListAdapter;
import net.vellarex.club.live.dialog.LiveMoreDialog;
import net.vellarex.club.live.listener.OnLiveAutoPlayListener;
import net.vellarex.club.live.listener.OnLiveListAdapterListener;
import net.vellarex.club.live.listener.OnLiveRecyclerViewIntercepteListener;
import net.vellarex.club.live.listener.OnLiveSpeedListener;
import net.vellarex.club.live.utils.LiveLogUtils;
import net.vellarex.club.live.utils.LivePlayerManager;
import net.vellarex.club.live.widget.LiveFollowLiveListView;
import net.vellarex.club.live.widget.LivePlaybackView;
import net.vellarex.club.live.widget.LiveRecycvlerView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 回看直播列表页面
 */
public class LivePlaybackListFragment extends BaseFragment<CommonHolder> {
    /**
     * Created in initLayout and used by initEvent and the paging and scroll callbacks, so
     * initLayout must run before them.
     */
    private PagerLayoutManager pagerLayoutManager;
    /**
     * Adding hashCode() ties the player manager name to this fragment instance; the same name is
     * created in initLayout, given to the adapter and released in onDestroy.
     */
    private final String Play_Manager = "LiveSliceActivity_" + hashCode();
    //体验期限, 少于该时间则不统计
    private final long Min_Exposure_Time = 5000;

    /**
     * Set once by the first onInitComplete; until then becoming visible does not start playback in
     * the adapter.
     */
    private boolean isInitComplete = false; //初始化完成
    /**
     * Adapter position of the page on screen; the dialogs, speed changes, comment images and
     * exposure log all act on this item.
     */
    private int mSelectIndex = 0;
    /**
     * One-based page number sent to the presenter; 1 means replace the list, anything higher means
     * append.
     */
    private int mCurPage = 1;
    /**
     * Copied from the response's hasNext flag and cleared when the list ends up empty; it gates
     * both prefetch and pull-up loading.
     */
    private boolean mEnableLoadMore = true;
    private boolean mIsAutoPlay; //是否自动播放
    private boolean mIsPause = false; //页面是否暂停
    /**
     * Set by getDataList and cleared only when a list response reaches onBind, so refresh and
     * prefetch do not overlap requests.
     */
    private boolean mIsLoad = false; //是否加载中

    private boolean mIsFollowTab; //是否是跟随Tab
    /**
     * Rooms live right now, filled from the Get_Living_Room_List response; an empty or null list
     * keeps the live strip and the unfold button hidden.
     */
    private List<LiveInfo> mLivingLiveList;

    //曝光监听器配置
    private ViewExposeConfig mPlayExposeConfig = ViewExposeConfig.build().setAccumulatedInterval(100).setTargetTime(500).setTargetPercent(1.0f);
    //是否是曝光状态
    private boolean mIsExpose;
    //用户是否是可见状态
    private boolean mIsUserVisit;
    //录播切片曝光开始时间
    private long mLiveSliceStartExposureTime;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id, which BaseFragment inflates as the root view.
        return R.layout.live_fragment_live_playback_list;
    }

    @Override
    public int initLazyRange() {
        // Uses a non-zero lazy range only while SystemMMKV reports that the start agreement has
        // not been accepted.
        return !SystemMMKV.isAgreeStart() ? 3 : 0;
    }

    @Override
    public void initLayout() {
        //录播切片列表对视频范围控制
        pagerLayoutManager = new PagerLayoutManager(getContext());
        // Prefetch lets the next page be laid out ahead of time.
        pagerLayoutManager.setItemPrefetchEnabled(true);
        $(R.id.rv)
                .layoutManager(pagerLayoutManager)
                .adapter($(LiveListAdapter.class));

        // Item views are LivePlaybackView, and the follow-tab flag is handed to the adapter as its
        // data.
        $(LiveListAdapter.class).layout(LivePlaybackView.class).takeData(mIsFollowTab);
        $(LiveListAdapter.class).setPlayerManagerName(Play_Manager);

        $(R.id.arl_root).listener(mRefreshListener);

        // The player manager lives as long as the fragment; onDestroy releases it under the same
        // name.
        LivePlayerManager.getInstance().createManager(Play_Manager);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableOverScrollBounce(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableOverScrollDrag(true);

        //添加视频曝光监听器
        ViewExposeManager.INSTANCE.register(f(R.id.rv)).setConfig(mPlayExposeConfig);
        // The exposure flag alone does not start the timer: the fragment must also be visible to
        // the user, and a running timer is left alone.
        ViewExposeManager.INSTANCE.get(f(R.id.rv)).setOnViewExposeListener(new OnViewExposeListener() {
            @Override
            public void onExpose(boolean isExposed, View view, ViewExposeTask task) {
                mIsExpose = isExposed;
                if (mIsExpose && mIsUserVisit && mLiveSliceStartExposureTime == 0) {
                    mLiveSliceStartExposureTime = System.currentTimeMillis();
                }
            }
        });
        // The task runs until onDestroy stops and unregisters it.
        ViewExposeManager.INSTANCE.get(f(R.id.rv)).start();
    }

    @Override
    public void initEvent() {
        // tv_operate lives in the empty-state view; setEmptyStatus also attaches this fragment as
        // its listener when the login button is shown.
        setOnClickListener(R.id.iv_more, R.id.iv_search, R.id.ll_living_unfold, R.id.tv_operate);
        //滑动分页监听
        pagerLayoutManager.setOnViewPagerListener(mViewPageListener);
        //直播列表item播放器监听
        $(LiveListAdapter.class).setLiveListListener(mPlayStatusListener);
        //直播列表的更多界面监听
        $(LiveMoreDialog.class).setAutoPlayListener(mAutoPlayListener);
        // Speed changes from the dialog are applied to the selected item only, in mSpeedListener.
        $(LiveMoreDialog.class).setSpeedListener(mSpeedListener);

        $(R.id.arl_root).listener(mRefreshListener); //刷新框架监听
        // The multi-listener watches footer movement to show the no-more-data toast.
        f(R.id.arl_root, AppRefreshLayout.class).setOnMultiListener(mOnMultiListener);

        // The RecyclerView reports touch interception so pull-up loading can be turned off while a
        // detail view takes gestures.
        f(R.id.rv, LiveRecycvlerView.class).setInterceptListener(mRecyclerViewIntercepteListener);
    }

    @Override
    public void initData() {
        // Read from arguments here; the tab type then selects the request, the enter type and the
        // empty-state look.
        mIsFollowTab = isFollowTab();
        // Saved auto-play preference; the more dialog can change it later through
        // mAutoPlayListener.
        mIsAutoPlay = MMKVManager.getBoolean(LiveKeys.Live_Playback_Auto_Switch);
        // Enter type 2 marks the follow tab and 1 the other list, matching the tab values used for
        // search.
        $(LiveListAdapter.class).setEnterType(mIsFollowTab ? 2 : 1);
        // mCurPage is still 1 here, so the first load replaces the list and, on the follow tab,
        // also asks for the live rooms.
        getDataList();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause = true;
        // Stops or hides playback of the selected item while the fragment is paused.
        $(LiveListAdapter.class).setUserVisibleHint(false, mSelectIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
        // Playback resumes only when the list is exposed, the user can see the tab, the first page
        // layout is done and the adapter has list view data.
        if (mIsExpose && mIsUserVisit && isInitComplete && $(LiveListAdapter.class).getListViewData() != null) {
            $(LiveListAdapter.class).setUserVisibleHint(true, mSelectIndex);
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.d(this, "onDestroy");
        // Reports the dwell time of the item on screen before teardown, while the adapter still
        // holds its items.
        sendLiveSliceExposureLog(mSelectIndex);
        super.onDestroy();
        LivePlayerManager.getInstance().releaseManager(Play_Manager);

        // The task may already be gone, so stop and unregister run only when it is found.
        ViewExposeTask task = ViewExposeManager.INSTANCE.get(f(R.id.rv));
        if (task != null) {
            task.stop();
            ViewExposeManager.INSTANCE.unregister(f(R.id.rv));
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // After login the follow tab reloads its data; the other list keeps its items and only
        // marks them to re-check follow state.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            LogUtils.d(this, "登录成功");
            //接口刷新
            if (mIsFollowTab) {
                getDataList();
            } else {
                //更新
                for (LiveInfo liveInfo : $(LiveListAdapter.class).getItems()) {
                    liveInfo.setNeedRefreshFollow(true);
                }
                LogUtils.d(this, "刷新");
                $(LiveListAdapter.class).notifyDataSetChanged();

                // Refreshes the user's own info with the new token.
                $(ActivityPresenter.class).getUserInfo(UserInfoManager.getToken());//刷新用户数据
            }
        } else if (event.isIt(LiveEvents.Follow_Live_List_Chamber)) {
            // The event data must be a chamber key string; any other payload is ignored.
            if (event.getData() != null && event.getData() instanceof String) {
                String chamberId = (String) event.getData();
                List<LiveInfo> liveList = $(LiveListAdapter.class).getItems();
                for (LiveInfo liveInfo : liveList) {
                    // Every loaded item of that chamber is marked followed, so one chamber with
                    // several items updates them all.
                    if (chamberId.equals(liveInfo.getCkey())) {
                        liveInfo.setFollowChamber(true);
                        int index = liveList.indexOf(liveInfo);
                        // The selected item is not rebound, so the page on screen keeps its view.
                        if (mSelectIndex != index) {
                            $(LiveListAdapter.class).notifyItemChanged(index);
                        }
                    }
                }
                if (mIsFollowTab) {
                    // An empty follow list is reloaded from page 1; otherwise only the live-room
                    // strip is refreshed, with page 1 and size 100.
                    if ($(LiveListAdapter.class).getItemCount() == 0) {
                        mCurPage = 1;
                        getDataList();
                    } else {
                        $(LivePresenter.class).getLivingRoomList(1, 100);
                    }
                }
            }
        } else if (event.isIt(ChamberEvent.Chamber_Follow_Update)) {
            if (event.getData() != null && event.getData() instanceof ChamberInfo) {
                ChamberInfo chamberInfo = (ChamberInfo) event.getData();
                // On the follow tab this event is ignored, so only the other list copies the new
                // follow state.
                if (!mIsFollowTab) {  //更新其他tab
                    //更新
                    String chamberId = chamberInfo.getCkey();
                    List<LiveInfo> liveList = $(LiveListAdapter.class).getItems();
                    for (LiveInfo liveInfo : liveList) {
                        if (chamberId.equals(liveInfo.getCkey())) {
                            liveInfo.setFollowChamber(chamberInfo.getFollowChamber());
                            int index = liveList.indexOf(liveInfo);
                            // Other items are rebound; the selected item is updated through
                            // updateFollowStatus instead, without a rebind.
                            if (mSelectIndex != index) {
                                $(LiveListAdapter.class).notifyItemChanged(index);
                            } else {
                                $(LiveListAdapter.class).updateFollowStatus(index);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.iv_search == v.getId()) {
            // Both values are 2 on the follow tab and 1 otherwise.
            int tabType = mIsFollowTab ? 2 : 1;
            int searchType = mIsFollowTab ? 2 : 1;
            LiveRouteUtils.goLiveSearchActivity(getContext(), tabType, searchType);
        } else if (R.id.iv_more == v.getId()) {
            ($(LiveMoreDialog.class))
                    .setIsLive($(LiveListAdapter.class).isLive(mSelectIndex))
                    .setSpeedType($(LiveListAdapter.class).getSpeed(mSelectIndex))
                    .setAutoPlay(mIsAutoPlay)
                    .show();
        } else if (R.id.ll_living_unfold == v.getId()) {
            LogUtils.d(this, "点击展开正在直播直播间");
            // Unfolding hides the button, shows the live-room strip and asks the adapter to hide
            // the selected item's head view.
            $(R.id.ll_living_unfold).visible(false);
            $(R.id.lfllv).visible(true);
            $(LiveListAdapter.class).hideHeadView(mSelectIndex);
        }else if (R.id.tv_operate == v.getId()){
            // Reached from the login button that setEmptyStatus shows on the follow tab when no
            // one is logged in.
            LoginUtils.goLoginPage(getActivity(),null);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.d(this, "isVisibleToUser1->" + isVisibleToUser + ", mIsFollowTab->" + mIsFollowTab);
        super.setUserVisibleHint(isVisibleToUser);
        // Stored first so the exposure check below and later callbacks see the new visibility.
        this.mIsUserVisit = isVisibleToUser;
        //用户重新可见，并且也在曝光状态
        if (mIsExpose && mIsUserVisit && mLiveSliceStartExposureTime == 0) {
            mLiveSliceStartExposureTime = System.currentTimeMillis();
        }
        //从其他tab切换回来
        if (mIsUserVisit && isInitComplete && $(LiveListAdapter.class).getListViewData() != null) {
            $(LiveListAdapter.class).setUserVisibleHint(isVisibleToUser, mSelectIndex);
        } else if (!mIsUserVisit && $(LiveListAdapter.class).getListViewData() != null) {
            $(LiveListAdapter.class).setUserVisibleHint(isVisibleToUser, mSelectIndex);
        }
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // The two tags share one path, since both return a LiveListInfo page of items.
        if ("Get_Live_List".equals(tag) || "Get_Follow_Live_Slice_List".equals(tag)) {
            // Both loaders are finished whatever the outcome, so the refresh header and footer do
            // not stay active.
            $(R.id.arl_root).finishLoadMore();
            $(R.id.arl_root).finishRefresh();
            if (data instanceof LiveListInfo) {
                LiveListInfo result = (LiveListInfo) data;
                List<LiveInfo> loadItem = result.getList();
                if (loadItem != null && loadItem.size() > 0) {
                    // State 3 of the holder view is shown only when items came back.
                    $(CommonHolderView.class).show(3);
                    // On the follow tab, when live rooms exist, the first item of every non-empty
                    // page gets the follow flag.
                    if (mIsFollowTab && mLivingLiveList != null && !mLivingLiveList.isEmpty()) {
                        loadItem.get(0).setFollow(true);
                    }
                    // Page 1 replaces the adapter list and later pages append. For example, with
                    // pages of 10, page 1 gives 10 items and page 2 brings the total to 20.
                    if (mCurPage == 1) {
                        $(LiveListAdapter.class).setItems(loadItem);
                    } else {
                        $(LiveListAdapter.class).addItems(loadItem);
                    }
                }
                // Only a LiveListInfo payload updates hasNext; any other payload leaves the
                // previous value.
                mEnableLoadMore = result.isHasNext();
            }
            LogUtils.d(this, "$(LiveListAdapter.class).getItemCount()->" + $(LiveListAdapter.class).getItemCount() + ", mIsFollowTab->" + mIsFollowTab + ", mEnableLoadMore->" + mEnableLoadMore);
            // An empty adapter turns off refresh and load-more and shows the empty state; a
            // non-empty one hides the follow-tab fling area.
            if ($(LiveListAdapter.class).getItemCount() == 0) {
                setEmptyStatus();
                $(R.id.arl_root).enableRefresh(false);
                mEnableLoadMore = false;
            } else {
                $(R.id.ll_empty_scroll).visible(false);
            }
            $(R.id.arl_root).enableLoadMore(mEnableLoadMore);
            // Cleared for every list response, with or without data, so the next load can start.
            mIsLoad = false;
        } else if ("Get_Living_Room_List".equals(tag)) {
            if (data instanceof LiveListInfo) {
                LiveListInfo liveInfo = (LiveListInfo) data;
                if (liveInfo.getList() != null && !liveInfo.getList().isEmpty()) {
                    mLivingLiveList = liveInfo.getList();
                    // The count text uses the number of rooms in this response.
                    $(R.id.tv_living_count).text(ResUtils.getString(R.string.live_count_show, liveInfo.getList().size()));
                    f(R.id.lfllv, LiveFollowLiveListView.class).setData(liveInfo.getList());
                    // The strip is shown only while the list is on page 1; later pages leave its
                    // visibility to the paging callbacks.
                    if (mCurPage == 1) {
                        $(R.id.lfllv).visible(true);
                    }
                    // When items are already loaded, the first item's head view is hidden.
                    if ($(LiveListAdapter.class).getItemCount() != 0) {
                        $(LiveListAdapter.class).hideHeadView(0);
                    }
                }

            }
        }
        return super.onBind(tag, request, netWorkBindInfo, data, response, success);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(this, "Activity.RESULT_OK");
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.d(this, "Activity.RESULT_OK-requestCode->" + requestCode);
            // Only request code 1001 is handled: the returned string list under
            // MediaIntent.Media_Type becomes comment images on the selected item.
            if (requestCode == 1001) {
                ArrayList<String> mView = data.getStringArrayListExtra(MediaIntent.Media_Type);
                LogUtils.d(this, "setCommentImgs");
                $(LiveListAdapter.class).setCommentImgs(mView, mSelectIndex);
            }
        }
    }

    /**
     * 是否是关注tab
     */
    public boolean isFollowTab() {
        // Requires the fragment arguments to be set; if the key is missing, the list is treated as
        // the non-follow tab.
        return getArguments().getBoolean(LiveIntents.Is_Follow_Tab, false);
    }

    //recyclerView分页监听
    private OnViewPagerListener mViewPageListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            //选中当前界面
            if (mIsExpose && mIsUserVisit) {
                mLiveSliceStartExposureTime = System.currentTimeMillis();
            }
            int i = pagerLayoutManager.findFirstVisibleItemPosition();
            // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing is
            // laid out, so it is clamped to 0.
            mSelectIndex = i < 0 ? 0 : i;
            // The live strip shows only on the follow tab at item 0; the unfold button shows on
            // the follow tab away from item 0 when live rooms exist.
            $(R.id.lfllv).visible(mIsFollowTab && (mSelectIndex == 0));
            $(R.id.ll_living_unfold).visible(mIsFollowTab && (mSelectIndex != 0) && mLivingLiveList != null && !mLivingLiveList.isEmpty());
            if (!isInitComplete) {
                isInitComplete = true;
                LogUtils.i(this, "onInitComplete mCurrentPosition-> " + i + ", isFollow->" + mIsFollowTab);
                // The first-time work is posted to run after the current layout pass, and it
                // captures the unclamped position i.
                getHolder().post(new Runnable() {
                    @Override
                    public void run() {
                        if (i == 0 && mLivingLiveList != null && !mLivingLiveList.isEmpty()) {
                            $(LiveListAdapter.class).hideHeadView(0);
                        }
                        if (mIsUserVisit) {
                            // Playback starts only if the user can see the fragment; otherwise
                            // setUserVisibleHint starts it later.
                            $(LiveListAdapter.class).selectPosition(mSelectIndex);
                        }
                    }
                });
            }
        }

        @Override
        public void onPageRelease(boolean isNext, int position, View view) {
            //停止播放
            LogUtils.d(this, "onPageRelease->i->" + position);
            // Frees the player of the page leaving the screen, then reports how long that page was
            // on screen.
            $(LiveListAdapter.class).releasePosition(position);
            sendLiveSliceExposureLog(position);
        }

        @Override
        public void onPageSelected(int position, boolean isBottom, View view) {
            LogUtils.d(this, "onPageSelected->i->" + position);
            mSelectIndex = position;
            $(R.id.lfllv).visible(mIsFollowTab && (mSelectIndex == 0));
            $(R.id.ll_living_unfold).visible(mIsFollowTab && (mSelectIndex != 0) && mLivingLiveList != null && !mLivingLiveList.isEmpty());
            if (mSelectIndex == 0 && mLivingLiveList != null && !mLivingLiveList.isEmpty()) {
                $(LiveListAdapter.class).hideHeadView(0);
            }
            $(LiveListAdapter.class).selectPosition(mSelectIndex);
            // Prefetch starts when fewer than five items remain past the selection. For example,
            // with 10 items, index 5 gives 10 > 10 (no load), while index 6 gives 11 > 10, so page
            // 2 is requested.
            if (mSelectIndex + 5 > $(LiveListAdapter.class).getItemCount() && mEnableLoadMore && !mIsLoad) {
                mCurPage++;
                getDataList();
            }
        }
    };

    /**
     * 自动播放监听
     */
    private OnLiveAutoPlayListener mAutoPlayListener = new OnLiveAutoPlayListener() {
        @Override
        public void setAutoStatus(boolean isAutoPlay) {
            // Kept in memory for onComplete and for the dialog's next opening; this listener does
            // not write it back to MMKV.
            mIsAutoPlay = isAutoPlay;
        }
    };

    /**
     * 倍速播放监听器
     */
    private OnLiveSpeedListener mSpeedListener = new OnLiveSpeedListener() {
        @Override
        public void changeSpeed(int speed) {
            $(LiveListAdapter.class).setSpeed(mSelectIndex, speed);
        }
    };

    //播放状态回调监听
    private OnLiveListAdapterListener mPlayStatusListener = new OnLiveListAdapterListener() {
        @Override
        public void onComplete() {
            //是否显示更多界面
            if (!$(LiveMoreDialog.class).isShowing() && mIsAutoPlay && !ShareManager.INSTANCE.isShowPage(getContext())) {
                //是否显示评论弹窗
                if (!$(LiveListAdapter.class).isCommentDialogShow(mSelectIndex) || $(LiveListAdapter.class).getItemCount() <= (mSelectIndex + 1)) {
                    f(R.id.rv, RecyclerView.class).smoothScrollToPosition(mSelectIndex + 1);
                }
            }
        }

        @Override
        public void onCanScroll(boolean canScroll) {
            // Writes the layout manager's scroll flag directly, so the adapter can lock paging.
            pagerLayoutManager.mCanScroll = canScroll;
        }

        @Override
        public void showDetailView(boolean isShow, int top, int bottom) {
            LogUtils.d(this, "isShow->" + isShow + ", top->" + top + ", bottom->" + bottom);
            // A hidden detail view resets the intercept range to 0..0.
            f(R.id.rv, LiveRecycvlerView.class).setInterceptRange(isShow ? top : 0, isShow ? bottom : 0);
        }

        @Override
        public void goPolyvLiveActivity(LiveInfo info) {
            LogUtils.d(this, "goPolyvLiveActivity-mIsUserVisit->" + mIsUserVisit + ", mIsPause->" + mIsPause);
            // Ignored while the tab is hidden or paused, so no activity opens from an off-screen
            // list.
            if (!mIsUserVisit || mIsPause) {
                return;
            }
            // The channel id and the user's open id are appended as query parameters to the
            // configured live video URL.
            String url = AppGradles.liveVideoUrl + "?channelId=" + info.getChannelId() + "&token=" + UserInfoManager.getKdOpenId();
            boolean hasCollection = info.getLiveSliceCollectionVO() != null && info.getLiveSliceCollectionVO().getHasCollection();
            // The collection name is used as the title when the item belongs to a collection;
            // otherwise the item name is used.
            String title = hasCollection ? info.getLiveSliceCollectionVO().getName() : info.getName();
            BaseActivity baseActivity = (BaseActivity) getActivity();
            ActivityPolyvLiveUtils.goLiveActivityByAddress(baseActivity, url, info.getCkey(), title, info.getChannelId());
        }

        @Override
        public void showMoreDialog() {
            $(LiveMoreDialog.class).setIsLive($(LiveListAdapter.class).isLive(mSelectIndex))
                    .setSpeedType($(LiveListAdapter.class).getSpeed(mSelectIndex))
                    .setAutoPlay(mIsAutoPlay)
                    .show();
        }
    };

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean loadMore) {
            // Pull gestures are ignored while a request is in flight, so the page number cannot
            // advance twice.
            if (mIsLoad) {
                return;
            }
            // Load-more asks for the next page, and pull-to-refresh goes back to page 1, which
            // replaces the list in onBind.
            mCurPage = loadMore ? mCurPage + 1 : 1;
            getDataList();
        }
    };

    private OnLiveRecyclerViewIntercepteListener mRecyclerViewIntercepteListener = new OnLiveRecyclerViewIntercepteListener() {
        @Override
        public void onInterceptChange(boolean intercepte) {
            //是否允许上拉加载
            $(R.id.arl_root).enableLoadMore(mEnableLoadMore && !intercepte);
        }
    };

    /**
     * Every load goes through here: it marks loading, and onBind clears the mark when a list
     * response arrives.
     */
    private void getDataList() {
        mIsLoad = true;
        if (mIsFollowTab) {
            // The follow tab refreshes the live-room list (page 1, up to 100) only with its first
            // page; both list requests use a page size of 10.
            if (mCurPage == 1) {
                $(LivePresenter.class).getLivingRoomList(1, 100);
            }
            $(LivePresenter.class).getFollowLiveSliceList(mCurPage, 10);
        } else {
            $(LivePresenter.class).getLiveList(mCurPage, 10, UserInfoManager.getId());
        }
    }

    /**
     * 手势
     */
    private GestureDetector mFollowEmptyGestureDetector;
    /**
     * An upward fling of more than 120 px with any vertical speed sends Skip_Live_Playback_Tab and
     * consumes the gesture. For example, a drag from y=800 to y=600 moves 200 px and qualifies.
     */
    private GestureDetector.SimpleOnGestureListener mFollowEmptyGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 上滑
            if ((e1.getY() - e2.getY() > 120) && Math.abs(velocityY) > 0) {
                //向上滑动跳转
                EventManager.send(LiveEvents.Skip_Live_Playback_Tab);
                return true;
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    /**
     * Builds the empty state, which differs by tab and login: a no-video message, an empty follow
     * list, or a login prompt.
     */
    private void setEmptyStatus() {
        boolean isLogin = UserInfoManager.isLogin();
        if (mIsFollowTab && isLogin) {
            //添加手势事件
            if (mFollowEmptyGestureDetector == null) {
                // The detector is created once and reused by later empty states.
                mFollowEmptyGestureDetector = new GestureDetector(getContext(), mFollowEmptyGestureListener);
            }
            // The listener returns true, so the empty fling area takes every touch and passes it
            // to the gesture detector.
            getHolder().f(R.id.ll_empty_scroll, LinearLayout.class).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    LogUtils.d(this, "motionEvent->" + motionEvent.getAction()); //0是按下，1是抬起
                    mFollowEmptyGestureDetector.onTouchEvent(motionEvent);
                    return true;
                }
            });
            $(R.id.ll_empty_scroll).visible(true);
            LogUtils.d(this, "setEmptyStatus-follow");
        }


        //暂无视频/无机构关注/请登录
        int emptyIcon = !mIsFollowTab ? R.drawable.live_ic_no_video : isLogin ? R.drawable.live_ic_follow_list_empty :
                R.drawable.live_ic_follow_tab_un_login_view;
        // The message follows the same three cases as the icon.
        int emptyString = !mIsFollowTab ? R.string.live_no_video : isLogin ? R.string.live_no_follow_organization : R.string.live_follow_no_login;

        // Each chain that follows calls show(2) again and then styles one view inside state 2.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).show(2)
                .$(2, R.id.cl_empty)
                .bgColor(ResUtils.getColor(R.color.black_00000000));
        $(CommonHolderView.class).show(2)
                .$(2, R.id.iv_load)
                .image(ResUtils.getDrawable(emptyIcon))
                .widthDp(mIsFollowTab ? 155 : 100)
                .heightDp(mIsFollowTab ? 157 : 99);
        $(CommonHolderView.class).show(2)
                .$(2, R.id.tv_tip)
                .text(emptyString)
                .textColor(ResUtils.getColor(R.color.black_444444))
                .textSize(14);

        //未登录的跟随tab进行登录操作
        if (mIsFollowTab && !isLogin) {
            // The login button's clicks go to this fragment's onClick under R.id.tv_operate.
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_operate)
                    .visible(true)
                    .text(ResUtils.getString(R.string.common_login))
                    .listener(this);
        } else {
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_operate)
                    .visible(false);
        }
    }

    private OnMultiListener mOnMultiListener = new SimpleMultiListener() {
        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight);
            LogUtils.d(this, "isDragging->" + isDragging + ", mEnableLoadMore->" + mEnableLoadMore);
            // The toast appears once the finger is released, the footer is still offset and no
            // more pages can load, so a pull at the end of the list tells the user there is
            // nothing more.
            if (!isDragging && !mEnableLoadMore && offset != 0) {
                ToastUtils.showToast(mIsFollowTab ? R.string.live_follow_list_no_more : R.string.live_list_empty_tip);
            }
        }
    };

    //发送录播切片曝光日志
    private void sendLiveSliceExposureLog(int position) {
        // With no timer running, the call only starts one, so the first call reports nothing.
        if (mLiveSliceStartExposureTime == 0) {
            mLiveSliceStartExposureTime = System.currentTimeMillis();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        //停留时间
        long time = currentTimeMillis - mLiveSliceStartExposureTime;
        // Stays under 5000 ms are dropped and timing restarts. For example, a start at 10000 and a
        // call at 13000 give 3000 (no report); a call at 17000 would give 7000 and be reported.
        if (time < Min_Exposure_Time) {
            mLiveSliceStartExposureTime = currentTimeMillis;
            return;
        }
        LiveInfo liveInfo = $(LiveListAdapter.class).getItem(position);
        // A missing item at this position skips the report and leaves the start time unchanged.
        if (liveInfo == null) {
            return;
        }
        LiveLogUtils.sendLiveSliceExposureLog(this, time, liveInfo.getId());
        //录播切片曝光日志
        String clientId = UserInfoManager.isLogin() ? UserInfoManager.getId() : "";
        LivePlaybackLogRequest request = new LivePlaybackLogRequest(liveInfo.getId(), clientId);
        if (mIsFollowTab) {
            $(LivePresenter.class).followTabVideoLog(request);
        } else {
            $(LivePresenter.class).recommendTabVideoLog(request);
        }
        // The next item's timing starts from the moment of this report.
        mLiveSliceStartExposureTime = currentTimeMillis;
    }
}
