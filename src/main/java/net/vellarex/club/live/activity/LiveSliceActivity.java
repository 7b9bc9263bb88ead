/*
 * Shows a full-screen, vertically paged feed of clips. Each page plays one item, and the user can
 * open a collection list, a more-options dialog and search from here. initData either loads a
 * whole collection around the entry item or fetches one item by id, and onBind puts the responses
 * into both liveList and the adapter. The pager listener keeps selectIndex, liveList's current
 * flags and adapter playback in step, and starts the next page fetch near the end of the list.
 * mIsLoad, mHasNext and currPage are shared by every loading path, and each page's viewing time is
 * logged when that page is released.
 */
package net.vellarex.club.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.businessbossinvideo.widget.PagerLayoutManager;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelbossinvideo.OnViewPagerListener;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceshare.ShareManager;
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
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.adapter.LiveListAdapter;
import net.vellarex.club.live.dialog.LiveCompilationsDialog;
import net.vellarex.club.live.dialog.LiveMoreDialog;
import net.vellarex.club.live.listener.OnLiveAutoPlayListener;
import net.vellarex.club.live.listener.OnLiveCompilationDialogListener;
import net.vellarex.club.live.listener.OnLiveListAdapterListener;
import net.vellarex.club.live.listener.OnLiveRecyclerViewIntercepteListener;
import net.vellarex.club.live.listener.OnLiveSpeedListener;
import net.vellarex.club.live.utils.LiveLogUtils;
import net.vellarex.club.live.utils.LivePlayerManager;
import net.vellarex.club.live.widget.LivePlaybackView;
import net.vellarex.club.live.widget.LiveRecycvlerView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

public class LiveSliceActivity extends BaseActivity<CommonHolder> {
    /**
     * Page number that onBind treats as the initial or refreshed load, which replaces the whole
     * list instead of appending to it.
     */
    protected static final int First_Page = 1;

    /**
     * Page size sent by loadData; the first request from initData sends the rounded sort value in
     * this place instead.
     */
    protected static final int Page_Size = 10;
    /**
     * 5000 ms; a page viewed for less time than this is not reported by sendLiveSliceExposureLog.
     */
    private final long Min_Exposure_Time = 5 * 1000;

    /**
     * Player manager key made unique per instance through hashCode. It is created in initLayout,
     * handed to the adapter and released in onDestroy.
     */
    protected final String Play_Manager = "LiveSliceActivity_" + hashCode();
    /**
     * Page reached by the first collection request; onBind moves currPage here so later loads
     * continue after the items already fetched.
     */
    protected int firstPage;
    protected int currPage = 1;
    protected boolean isInitComplete = false;
    protected int selectIndex = 0;
    protected PagerLayoutManager pagerLayoutManager;
    protected LiveInfo liveInfo;
    protected List<LiveInfo> liveList;
    /**
     * Taken from the last page response; gates load-more and the prefetch in onPageSelected.
     */
    private boolean mHasNext = true;
    protected int searchType = 1;
    protected boolean isAutoPlay;
    /**
     * mIsLoad is true from loadData until a Get_Live_Slice_List result arrives, blocking refresh
     * and prefetch requests in between.
     */
    private boolean mIsLoad = false, mIsSingVideo = false;
    protected int mEnterType;
    /**
     * Start of the current page's viewing interval; zero until first set.
     */
    private long mLiveSliceStartExposureTime;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.live_activity_slice;
    }

    @Override
    public void initLayout() {
        ScreenUtils.setStatusBarFontIconDark(this, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置导航栏颜色为纯黑
            getWindow().setNavigationBarColor(ResUtils.getColor(R.color.black_000000));
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        pagerLayoutManager = new PagerLayoutManager(this);
        pagerLayoutManager.setItemPrefetchEnabled(true);
        // isVideo is true only when searchType is 2.
        boolean isVideo = searchType == 2;
        $(R.id.rv).layoutManager(pagerLayoutManager).adapter($(LiveListAdapter.class));
        $(LiveListAdapter.class).layout(LivePlaybackView.class).takeData(isVideo);
        // The adapter's views use this name to reach the same player manager created on the next
        // line.
        $(LiveListAdapter.class).setPlayerManagerName(Play_Manager);
        //播放单例初始化
        LivePlayerManager.getInstance().createManager(Play_Manager);
        // Pull-to-refresh starts disabled; only load-more is used by default.
        $(R.id.arl_root).enableRefresh(false);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_more, R.id.iv_search);
        pagerLayoutManager.setOnViewPagerListener(mViewPageListener);
        $(LiveCompilationsDialog.class).setOnLiveCompilationDialogListener(mOnLiveCompilationDialogListener);
        $(LiveListAdapter.class).setLiveListListener(mPlayStatusListener);
        $(LiveMoreDialog.class).setAutoPlayListener(mAutoPlayListener);
        $(LiveMoreDialog.class).setSpeedListener(mSpeedListener);
        f(R.id.rv, LiveRecycvlerView.class).setInterceptListener(mRecyclerViewIntercepteListener);
        $(R.id.arl_root).listener(getRefreshListener());
    }

    @Override
    public void initData() {
        // The auto-play preference is read once here; later toggles from LiveMoreDialog change
        // only the in-memory flag.
        isAutoPlay = MMKVManager.getBoolean(LiveKeys.Live_Playback_Auto_Switch);
        Intent intent = getIntent();
        if (intent != null) {
            liveInfo = (LiveInfo) intent.getSerializableExtra(LiveIntents.Live_Info);
            String liveSliceId = intent.getStringExtra(LiveIntents.Live_Slice_Id);
            searchType = intent.getIntExtra("Search_Type", 1);
            mEnterType = intent.getIntExtra(LiveIntents.Enter_Tab_Type, 0);
            mIsSingVideo = intent.getBooleanExtra(LiveIntents.Is_Single_Video, false);
            // Needs either an entry item or a slice id; with neither the activity finishes.
            if (liveInfo != null || !TextUtils.isNull(liveSliceId)) {
                liveList = new ArrayList<>();
                if (liveInfo != null && !mIsSingVideo) {
                    f(R.id.nbv_bar, NavBarView.class).setCenterText(liveInfo.getLiveSliceCollectionVO() != null ? liveInfo.getLiveSliceCollectionVO().getName() : "");
                    // Rounds sort down to a multiple of 10 and adds 10. Example: sort 23 gives 30,
                    // so the first request fetches 30 items on page 1 and firstPage is 3; the next
                    // load then asks for page 4 of 10, covering items 31 to 40.
                    int sort = (liveInfo.getSort() / 10 * 10) + 10;
                    firstPage = sort / 10;
                    String liveSliceCollectionId = liveInfo.getLiveSliceCollectionVO() != null ? liveInfo.getLiveSliceCollectionVO().getLiveSliceCollectionId() : "";
                    // Without a collection id there is nothing to page through, so the screen
                    // closes.
                    if (TextUtils.isNull(liveSliceCollectionId)) {
                        finish();
                    } else {
                        // The entry item is shown on its own until the first response replaces the
                        // list.
                        liveList.add(liveInfo);
                        liveInfo.setCurr(true);
                        liveInfo.setCompilation(true);
                        $(LiveCompilationsDialog.class).show();
                        $(LivePresenter.class).getLiveSlice(currPage, liveSliceCollectionId, sort, UserInfoManager.getId());
                    }
                } else if (mIsSingVideo && !TextUtils.isNull(liveSliceId)) {
                    $(R.id.iv_search).visible(false);
                    $(R.id.arl_root).enableLoadMore(false);
                    f(R.id.nbv_bar, NavBarView.class).setCenterText("");
                    $(LivePresenter.class).getLiveInfo(liveSliceId);
                } else {
                    // Reached when the item is in single-item mode without an id, or when there is
                    // no entry item and the screen is not in single-item mode.
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // Opens the collection list scrolled to the page now selected.
        if (iEvent.isIt(LiveEvents.Open_Compilation_Dialog)) { //1.打开合辑列表
            $(LiveCompilationsDialog.class).setPosition(selectIndex).show();
        } else if (AccountManager.INSTANCE.isTokenSuccessEvent(iEvent)) {
            LogUtils.d(this, "登录成功");
            List<LiveInfo> items = (List) $(LiveListAdapter.class).getItems();
            for (LiveInfo item : items) {
                item.setNeedRefreshFollow(true);
            }
            LogUtils.d(this, "刷新");
            $(LiveListAdapter.class).notifyDataSetChanged();

        } else if (iEvent.isIt(LiveEvents.Follow_Live_List_Chamber)) {
            // Marks each item with a matching ckey as followed. The selected page gets no change
            // notification, so its view is left untouched.
            if (iEvent.getData() != null && iEvent.getData() instanceof String) {
                String ckey = (String) iEvent.getData();
                List<LiveInfo> items = (List) $(LiveListAdapter.class).getItems();
                for (LiveInfo item : items) {
                    if (ckey.equals(item.getCkey())) {
                        item.setFollowChamber(true);
                        int index = items.indexOf(item);
                        if (selectIndex != index) {
                            $(LiveListAdapter.class).notifyItemChanged(index);
                        }
                    }
                }
            }

        } else if (iEvent.isIt(ChamberEvent.Chamber_Follow_Update)) {
            // Copies the follow state given by the event. The selected page is updated through
            // updateFollowStatus rather than a full item rebind.
            if (iEvent.getData() != null && iEvent.getData() instanceof ChamberInfo) {
                ChamberInfo chamberInfo = (ChamberInfo) iEvent.getData();
                String ckey = chamberInfo.getCkey();
                List<LiveInfo> items = (List) $(LiveListAdapter.class).getItems();
                for (LiveInfo item : items) {
                    if (ckey.equals(item.getCkey())) {
                        item.setFollowChamber(chamberInfo.getFollowChamber());
                        int index = items.indexOf(item);
                        if (selectIndex != index) {
                            $(LiveListAdapter.class).notifyItemChanged(index);
                        } else {
                            $(LiveListAdapter.class).updateFollowStatus(index);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reselects the current page on return only after the first selection done by
        // onInitComplete, and only when the adapter has data.
        if (isInitComplete && $(LiveListAdapter.class).getListViewData() != null) {
            $(LiveListAdapter.class).selectPosition(selectIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // Logs the page still on screen, since no onPageRelease reports it.
        sendLiveSliceExposureLog(selectIndex);
        super.onDestroy();
        //播放单例释放
        LivePlayerManager.getInstance().releaseManager(Play_Manager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (R.id.iv_search == id) {
            // Opens search with a fixed type of 1 and the entry tab type.
            LiveRouteUtils.goLiveSearchActivity(this, 1, mEnterType);

        } else if (R.id.iv_more == id) {
            // Gives the dialog the selected page's live flag, speed and the auto-play flag before
            // showing it.
            $(LiveMoreDialog.class).setIsLive($(LiveListAdapter.class).isLive(selectIndex)).setSpeedType($(LiveListAdapter.class).getSpeed(selectIndex)).setAutoPlay(isAutoPlay).show();
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Result of a page request; both refresh and load-more end here, so both indicators are
        // stopped.
        if ("Get_Live_Slice_List".equals(action)) {
            $(R.id.arl_root).finishLoadMore();
            $(R.id.arl_root).finishRefresh();
            LiveListInfo info = data instanceof LiveListInfo ? (LiveListInfo) data : null;
            List<LiveInfo> list = info != null ? info.getList() : null;
            // A missing response counts as having no next page.
            mHasNext = info == null ? false : info.isHasNext();
            $(R.id.arl_root).enableLoadMore(mHasNext);
            // isOk is true when the response carries no items.
            boolean isOk = list == null || list.isEmpty();

            // First or refreshed page: it replaces the placeholder list, and the item whose id
            // matches the entry item becomes current and selected. If no id matches, selectIndex
            // keeps its earlier value.
            if (!isOk && currPage == First_Page) {
                currPage = firstPage;
                for (LiveInfo liveInfo1 : list) {
                    liveInfo1.setCompilation(true);
                    if (liveInfo1.getId().equals(liveInfo.getId())) {
                        liveInfo1.setCurr(true);
                        selectIndex = list.indexOf(liveInfo1);
                    }
                }
                liveList = list;
                $(LiveListAdapter.class).setItems(list);
                f(R.id.rv, RecyclerView.class).scrollToPosition(selectIndex);
                $(LiveListAdapter.class).selectPosition(selectIndex);

            } else if (!isOk) {
                for (LiveInfo liveInfo1 : list) {
                    liveInfo1.setCompilation(true);
                }
                liveList.addAll(list);
                $(LiveListAdapter.class).addItems(list);

            }
            // The collection dialog receives the raw response even when it is null or empty.
            $(LiveCompilationsDialog.class).addLiveList(info).setPosition(selectIndex);
            //设置列表展示刷新状态
            if ($(LiveListAdapter.class).getItemCount() == 0) {
                setEmptyStatus();
                mHasNext = false;
                $(R.id.arl_root).enableLoadMore(false);
                $(R.id.arl_root).enableRefresh(false);

            }
            // Cleared whether or not items arrived, so the next request can start.
            mIsLoad = false;
        } else if ("Get_Live_Info".equals(action) && data instanceof LiveInfo) {
            liveInfo = (LiveInfo) data;
            liveList.add(liveInfo);
            liveInfo.setCurr(true);
            //单点视频是否需要合辑视频
            liveInfo.setCompilation(false);
            $(LiveListAdapter.class).setItems(liveList);

        }
        // Every action is also passed on to the base class.
        return super.onBind(action, sender, bindInfo, data, extra, success);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(this, "Activity.RESULT_OK");

        if (resultCode == Activity.RESULT_OK) {
            LogUtils.d(this, "Activity.RESULT_OK-requestCode->" + requestCode);

            // Request 1001 returns image paths under Media_Type, which are attached to the
            // selected page's comment.
            if (requestCode == 1001) {
                ArrayList<String> item = data.getStringArrayListExtra(MediaIntent.Media_Type);
                LogUtils.d(this, "setCommentImgs");
                $(LiveListAdapter.class).setCommentImgs(item, selectIndex);
            }
        }

    }

    private OnViewPagerListener mViewPageListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            // findFirstVisibleItemPosition is negative when nothing is laid out; selectIndex then
            // keeps the index set earlier, for example by onBind.
            int mCurrentPosition = pagerLayoutManager.findFirstVisibleItemPosition();
            // Starts the viewing timer for the first visible page.
            mLiveSliceStartExposureTime = System.currentTimeMillis();
            selectIndex = mCurrentPosition < 0 ? selectIndex : mCurrentPosition;
            if (!isInitComplete) {
                isInitComplete = true;
                LogUtils.i(this, "onInitComplete mCurrentPosition-> " + mCurrentPosition);
                // The first selection is posted so it runs after this callback returns; later
                // calls only update selectIndex.
                getHolder().post(new Runnable() {
                    @Override
                    public void run() {
                        $(LiveListAdapter.class).selectPosition(selectIndex);
                    }
                });

            }
        }

        @Override
        public void onPageRelease(boolean isNext, int position, View itemview) {
            LogUtils.d(this, "onPageRelease->i->" + position);
            // Releases that page's playback and closes its viewing interval.
            $(LiveListAdapter.class).releasePosition(position);
            sendLiveSliceExposureLog(position);
        }

        @Override
        public void onPageSelected(int position, boolean isBottom, View itemView) {
            LogUtils.d(this, "onPageSelected->i->" + position);
            // Moves the current flag from the old index to the new one.
            liveList.get(selectIndex).setCurr(false);
            liveList.get(position).setCurr(true);
            selectIndex = position;
            $(LiveListAdapter.class).selectPosition(position);

            // Prefetches when fewer than 4 items remain from this position. Example: with 10
            // items, position 7 leaves 3 and loads, while position 6 leaves 4 and does not.
            if (liveList.size() - position < 4 && mHasNext && !mIsLoad) {
                currPage++;
                loadData();
            }
        }
    };

    private OnLiveCompilationDialogListener mOnLiveCompilationDialogListener = new OnLiveCompilationDialogListener() {

        @Override
        public void click(int position) {
            // Jumps straight to the chosen item and records it as selected.
            selectIndex = position;
            f(R.id.rv, RecyclerView.class).scrollToPosition(position);
        }

        @Override
        public void load() {
            // The dialog's load request asks for the next page without checking mIsLoad or
            // mHasNext.
            currPage++;
            loadData();
        }
    };


    protected SimpleRefreshListener getRefreshListener() {
        return new SimpleRefreshListener() {

            @Override
            public void refresh(boolean isRefresh) {
                // Ignored while a request is in flight.
                if (mIsLoad) return;
                // A refresh resets firstPage to 1, so onBind's first-page branch leaves currPage
                // at 1. Load-more just moves to the next page.
                if (isRefresh) firstPage = First_Page;
                currPage = isRefresh ? First_Page : currPage + 1;
                loadData();
            }
        };
    }


    private OnLiveListAdapterListener mPlayStatusListener = new OnLiveListAdapterListener() {

        @Override
        public void onComplete() {
            // Auto-advances when playback ends, but only with auto-play on and neither the more
            // dialog nor the share page showing. The comment dialog blocks it unless the selected
            // item is the last one loaded.
            if (!$(LiveMoreDialog.class).isShowing()
                    && isAutoPlay
                    && !ShareManager.INSTANCE.isShowPage(LiveSliceActivity.this)
                    && (!$(LiveListAdapter.class).isCommentDialogShow(selectIndex)
                    || ($(LiveListAdapter.class).getItemCount() <= selectIndex + 1))) {
                f(R.id.rv, RecyclerView.class).smoothScrollToPosition(selectIndex + 1);
            }

        }

        @Override
        public void onCanScroll(boolean mCanScroll) {
            // Writes straight into the pager's scroll gate.
            pagerLayoutManager.mCanScroll = mCanScroll;

        }

        @Override
        public void showDetailView(boolean show, int start, int end) {
            // While the detail view is open its range is passed to the view for interception; 0,0
            // clears it.
            f(R.id.rv, LiveRecycvlerView.class).setInterceptRange(show ? start : 0, show ? end : 0);
        }

        @Override
        public void goPolyvLiveActivity(LiveInfo mCardBean) {
            // The URL joins the configured base address, the channel id and the user's open id as
            // query parameters.
            String url = AppGradles.liveVideoUrl + "?channelId=" + mCardBean.getChannelId() + "&token=" + UserInfoManager.getKdOpenId();
            boolean isCollect = (mCardBean.getLiveSliceCollectionVO() != null && mCardBean.getLiveSliceCollectionVO().getHasCollection()) ? true : false;
            // The collection name is used as the title when the item belongs to a collection that
            // has one, otherwise the item's own name.
            String liveTitle = isCollect ? mCardBean.getLiveSliceCollectionVO().getName() : mCardBean.getName();
            ActivityPolyvLiveUtils.goLiveActivityByAddress(LiveSliceActivity.this
                    , url
                    , mCardBean.getCkey()//   房间参数 1
                    , liveTitle //   房间参数 2
                    , ""//   房间参数 3
            );
        }


        @Override
        public void showMoreDialog() {
            $(LiveMoreDialog.class).setIsLive($(LiveListAdapter.class).isLive(selectIndex)).setSpeedType($(LiveListAdapter.class).getSpeed(selectIndex)).setAutoPlay(isAutoPlay).show();

        }


    };


    private OnLiveAutoPlayListener mAutoPlayListener = new OnLiveAutoPlayListener() {
        @Override
        public void setAutoStatus(boolean check) {
            // Only the in-memory flag changes here.
            isAutoPlay = check;
        }
    };

    private OnLiveSpeedListener mSpeedListener = new OnLiveSpeedListener() {
        @Override
        public void changeSpeed(int speedType) {
            // The speed applies to the selected page only.
            $(LiveListAdapter.class).setSpeed(selectIndex, speedType);
        }
    };

    private OnLiveRecyclerViewIntercepteListener mRecyclerViewIntercepteListener = new OnLiveRecyclerViewIntercepteListener() {
        @Override
        public void onInterceptChange(boolean intercept) {
            // Load-more stays on only while more pages exist and the list is not intercepting
            // touches.
            $(R.id.arl_root).enableLoadMore(mHasNext && !intercept);
        }
    };

    /**
     * Reads the collection id from liveInfo, so liveInfo and its collection must be set. Marks
     * loading before the request goes out.
     */
    protected void loadData() {
        mIsLoad = true;
        $(LivePresenter.class).getLiveSlice(currPage, liveInfo.getLiveSliceCollectionVO().getLiveSliceCollectionId(), Page_Size, UserInfoManager.getId());
    }

    /**
     * 列表加载为空显示占位图
     */
    private void setEmptyStatus() {
        // Empty state: hides the more button, then shows holder state 2 with a transparent
        // background, a 100x99 dp no-video image and a tip text.
        $(R.id.iv_more).visible(false);
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).show(2).$(2, R.id.cl_empty)
                .bgColor(ResUtils.getColor(R.color.black_00000000));
        $(CommonHolderView.class).show(2).$(2, R.id.iv_load)
                .image(ResUtils.getDrawable(R.drawable.live_ic_no_video))
                .widthDp(100)
                .heightDp(99);
        $(CommonHolderView.class).show(2).$(2, R.id.tv_tip)
                .text(R.string.live_no_video)
                .textColor(ResUtils.getColor(R.color.black_444444));
    }

    /**
     * Reports the time since the interval started, then starts a new interval. Example: started at
     * t, a release at t+3000 only resets the timer, while a release at t+8000 reports 8000 ms.
     */
    private void sendLiveSliceExposureLog(int index) {
        // 首次初始化
        if (mLiveSliceStartExposureTime == 0) {
            mLiveSliceStartExposureTime = System.currentTimeMillis();
            return;
        }
        
        long endTime = System.currentTimeMillis();
        long exposureDur = endTime - mLiveSliceStartExposureTime;
        // 单个切片播放时间小于5s不上报
        if (exposureDur < Min_Exposure_Time) {
            mLiveSliceStartExposureTime = endTime;
            return;
        }

        // If the index has no item, the method returns without resetting the timer, so the next
        // report also includes this interval.
        LiveInfo liveInfo = (LiveInfo) $(LiveListAdapter.class).getItem(index);
        if (liveInfo==null) return;
        // 直播切片播放时长上报
        LiveLogUtils.sendLiveSliceExposureLog(this, exposureDur, liveInfo.getId());
        // 记录直播切片播放数据上报
        String userId = UserInfoManager.isLogin() ? UserInfoManager.getId() : "";
        LivePlaybackLogRequest playbackLogRequest = new LivePlaybackLogRequest(liveInfo.getId(), userId);
        // Entry type 2 sends the follow-tab log and type 1 sends the recommend-tab log; any other
        // type sends only the duration log.
        if (2 == mEnterType) {
            $(LivePresenter.class).followTabVideoLog(playbackLogRequest);
        } else if (1 == mEnterType) {
            $(LivePresenter.class).recommendTabVideoLog(playbackLogRequest);
        }
        
        // The next page's interval starts at the moment this one ended.
        mLiveSliceStartExposureTime = endTime;
    }

}
