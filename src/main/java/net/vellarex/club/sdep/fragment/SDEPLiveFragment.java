/*
 * Shows a paged, two-column list of live sessions that is filled one type after another: live (1),
 * then booking (2), then playback (3). initData requests page 1 of type 1 along with the user
 * info. Each list response reaches onBind, where setLiveData puts the items into the adapter and
 * loadNextType either requests the next type or turns load more on. mType, mPage and
 * mSDEPLiveListInfo are shared by these steps, and load more only advances mPage within the
 * current type. Item clicks open the booking dialog or the player, and booking toggles change
 * local state only after the presenter reports success.
 */
package net.vellarex.club.sdep.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.adapter.SDEPLiveAdapter;
import net.vellarex.club.sdep.dialog.SDEPLiveBookingDialog;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.widget.SDEPLiveBookingItemView;
import net.vellarex.club.sdep.widget.SDEPLivePlaybackItemView;
import net.vellarex.club.sdep.widget.SDEPLivePlayerItemView;
import net.vellarex.club.sdep.widget.SDEPLiveTitleView;

import org.greenrobot.eventbus.Subscribe;

public class SDEPLiveFragment extends BaseFragment<CommonHolder> {

    /**
     * Grid width in spans: mSpanSizeLookup gives type 2 and 3 items one span (half width) and
     * every other row both spans.
     */
    private final int Span_Count = 2;
    private String mKdOpenId;
    private final int mPageSize = 10;
    /**
     * Passed unchanged as the first argument of every getLiveList request.
     */
    private String mEtId = "1001";
    /**
     * One-based page of the current mType: loadMoreData increments it, and loadNextType resets it
     * to 1 whenever the type advances.
     */
    private int mPage = 1;
    private int mType = 1; //1 直播, 2 预约, 3 回放
    private RecyclerView mRcyclerView;
    /**
     * Last list response, or null when the result was not an SDEPLiveListInfo; setLiveData and
     * loadNextType both read it.
     */
    private SDEPLiveListInfo mSDEPLiveListInfo;
    /**
     * Item from the most recent click; the Post_Live_Booking branch of onBind toggles this object,
     * so a booking result applies to whichever item was clicked last.
     */
    private SDEPLiveListInfo.ListDTO mListDTO;

    private boolean mHasLiveOrPlayback = false;
    private boolean mPlaybackNotNull;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_live;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).gridManager(true, Span_Count, mSpanSizeLookup).adapter($(SDEPLiveAdapter.class)).addItemDecoration(mItemDecoration);
        // View types 1, 2 and 3 map to the player, booking and playback item views, while 4 and 5
        // both use SDEPLiveTitleView for header rows; the type for each position comes from
        // mOnGetItemViewTypeListener.
        $(SDEPLiveAdapter.class).layout(SDEPLivePlayerItemView.class, 1).layout(SDEPLiveTitleView.class, 4).layout(SDEPLiveBookingItemView.class, 2).layout(SDEPLiveTitleView.class, 5).layout(SDEPLivePlaybackItemView.class, 3).setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        mRcyclerView = f(R.id.rv, RecyclerView.class);
        mRcyclerView.addOnScrollListener(mScrollListener);
        // The bar is 44dp plus the status bar height, and the equal top padding keeps its content
        // below the status bar.
        $(R.id.nbv_bar).heightPx(ResUtils.dpToPx(44) + ResUtils.getStatusBarHeight()).paddingTopPx(ResUtils.getStatusBarHeight());
    }

    @Override
    public void initData() {
        // The holder shows 1 before each list request, 3 when a list response arrives, and 2 when
        // loading ends with no rows.
        $(CommonHolderView.class).show(1);
        // First request in the chain, page 1 of type 1, answered in onBind under "Get_Live_List".
        $(SDEPPresenter.class).getLiveList(mEtId, mPage, mPageSize, mType, "");
        // Its response fills mKdOpenId, which goes into the player address built in
        // onClickItemView.
        $(ActivityPresenter.class).getUserInfo(UserInfoManager.getToken());
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(SDEPLiveAdapter.class).setOnItemListeners();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A booking change carried by this event is matched to the adapter row by id, the same way
        // as a local booking toggle.
        if (event.isIt(SDEPEvent.Update_Live_Booking_Status) && (event.getData() instanceof SDEPLiveListInfo.ListDTO)) {
            updateLiveBookingStatus((SDEPLiveListInfo.ListDTO) event.getData());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the view at adapter position 0 is checked, which is the player row when page 1 of
        // type 1 filled the list through setItems.
        View itemView = $(SDEPLiveAdapter.class).getItemView(0);
        if (itemView != null && itemView instanceof SDEPLivePlayerItemView) {
            SDEPLivePlayerItemView playerItemView = (SDEPLivePlayerItemView) itemView;
            playerItemView.setUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        if (data instanceof SDEPLiveListInfo.ListDTO) {
            mListDTO = (SDEPLiveListInfo.ListDTO) data;
            SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = mListDTO.getMlChannelQueryListVO();
            // Clicks on items without channel info or without a live status are ignored.
            if (mlChannelQueryListVO == null) return;

            String liveStatus = mlChannelQueryListVO.getLiveStatus();
            if (TextUtils.isNull(liveStatus)) return;
            // "unStart" opens the booking dialog; otherwise only items whose getType is not 1 open
            // the player, and type 1 items with any other status do nothing here.
            if ("unStart".equals(liveStatus)) {
                //预约  or 取消预约
                EventManager.send(SDEPEvent.Update_Play_Status, "3");
                $(SDEPLiveBookingDialog.class).setLiveInfo(mListDTO).setLiveBookingInfo().show();

            } else if (1 != mListDTO.getType()) {
                EventManager.send(SDEPEvent.Update_Play_Status, "3");
                //跳转播放界面
                SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryVO = mListDTO.getMlChannelQueryListVO();
                if (mlChannelQueryVO == null) return;

                // The address is liveVideoUrl + "?channelId=" + channel id + "&token=" +
                // mKdOpenId, for example "?channelId=42&token=<open id>"; the last argument is the
                // related activity id, or "" when that object is absent.
                ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) getActivity(), AppGradles.liveVideoUrl + "?channelId=" + mListDTO.getChannelId() + "&token=" + mKdOpenId, "", mlChannelQueryVO.getName(), mListDTO.getActivityForOtherListVO() == null ? "" : mListDTO.getActivityForOtherListVO().getId());
                // The logged id is the playback video id, or "" when the channel has no playback
                // video.
                SDEPLogUtils.sendT141ClickLog(mlChannelQueryVO.getPlaybackVideoVO() != null ? mlChannelQueryVO.getPlaybackVideoVO().getVideoId() : "");//重播跳转统计日志
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        if (data instanceof SDEPLiveListInfo.ListDTO) {
            mListDTO = (SDEPLiveListInfo.ListDTO) data;
            int viewId = itemView.getId();
            // The presenter receives "2" when the item is already booked and "1" when it is not;
            // its flag is flipped only in onBind once the request succeeds.
            if (R.id.tv_booking == viewId) {
                //预约
                $(SDEPPresenter.class).postLiveBooking(mListDTO.getChannelId(), mListDTO.getId(), mListDTO.isAppoStringmentFlag() ? "2" : "1");
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean success) {
        // The holder state and the load-more spinner are settled whether or not the request
        // succeeded; a failed or unexpected result becomes null, which makes setLiveData move on
        // to the next type.
        if ("Get_Live_List".equals(action)) {
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (result instanceof SDEPLiveListInfo) {
                mSDEPLiveListInfo = (SDEPLiveListInfo) result;
            } else {
                mSDEPLiveListInfo = null;
            }
            setLiveData();
        } else if ("Post_Live_Booking".equals(action) && success) {
            // Flips the flag of the last clicked item, then copies it onto the matching adapter
            // row by id.
            mListDTO.setAppoStringmentFlag(!mListDTO.isAppoStringmentFlag());
            updateLiveBookingStatus(mListDTO);
        } else if ("Get_User_Info".equals(action) && (result instanceof KdUserInfo)) {
            KdUserInfo kdUserInfo = (KdUserInfo) result;
            mKdOpenId = kdUserInfo.getKdOpenId();
            UserInfoManager.saveKdOpenId(mKdOpenId);
        }
        // Every branch falls through so the base class still sees each binding.
        return super.onBind(action, sender, bindInfo, result, extra, success);
    }

    /**
     * 更新预约状态
     */
    private void updateLiveBookingStatus(SDEPLiveListInfo.ListDTO item){
        // Linear search by id: only the first matching row is updated, and the list is redrawn
        // even when nothing matched.
        List items = $(SDEPLiveAdapter.class).getItems();
        for (Object data : items) {
            if (!(data instanceof SDEPLiveListInfo.ListDTO)) continue;
            SDEPLiveListInfo.ListDTO listInfo = (SDEPLiveListInfo.ListDTO) data;
            if (listInfo.getId().equals(item.getId())) {
                listInfo.setAppoStringmentFlag(item.isAppoStringmentFlag());
                break;
            }
        }
        $(SDEPLiveAdapter.class).notifyDataSetChanged();
    }

    private void setLiveData(){
        // These flags describe the type of the response being handled, because mType only changes
        // later inside loadNextType.
        boolean player = (1 == mType);
        boolean booking = (2 == mType);
        boolean playBack = (3 == mType);
        if (mSDEPLiveListInfo == null) {
            // An empty or missing response keeps load more on for types 1 and 2 and turns it off
            // for type 3, then loadNextType advances the type or stops.
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(!playBack);
            loadNextType(player, booking);
            return;
        }
        List<SDEPLiveListInfo.ListDTO> list = mSDEPLiveListInfo.getList();
        if (list == null || list.isEmpty()) {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(!playBack);
            loadNextType(player, booking);
            return;
        }

        LogUtils.d(this, "player->" + player + ", playBack->" + playBack);
        mHasLiveOrPlayback = player || playBack;
        if (player) {
            // Live items on page 1 replace the adapter contents, while later live pages and booking
            // and playback items are appended below them.
            if (mPage == 1) {
                $(SDEPLiveAdapter.class).setItems(list);
            } else {
                $(SDEPLiveAdapter.class).addItems(list);
            }
        } else if (booking) {
            if (mPage == 1) {
                // On page 1 a header object with type 4 is appended ahead of the booking items, so
                // it follows any live rows already in the list; the view-type listener and the
                // decoration both read its getType.
                SDEPLiveListInfo highlightInfo = new SDEPLiveListInfo();
                highlightInfo.setType(4);
                $(SDEPLiveAdapter.class).addItem(highlightInfo);
            }
            $(SDEPLiveAdapter.class).addItems(list);
        } else if (3 == mType) {
            if (mPage == 1) {
                SDEPLiveListInfo replayInfo = new SDEPLiveListInfo();
                replayInfo.setType(5);
                $(SDEPLiveAdapter.class).addItem(replayInfo);
            }
            $(SDEPLiveAdapter.class).addItems(list);
        }
        loadNextType(player, booking);
    }

    //获取下一个类型的数据
    private void loadNextType(boolean player, boolean booking) {
        // A response with fewer items than mPageSize means the current type has run out. For example,
        // with 10 per page, 7 live items is less than 10, so the next type is requested in
        // the same pass. The chain is 1 (live), then 2 (booking), then 3 (playback), and after 3
        // it stops and disables load more.
        int itemCount = $(SDEPLiveAdapter.class).getItemCount();
        // The count includes the title rows for types 4 and 5 and is only used to detect an
        // empty list.
        List<SDEPLiveListInfo.ListDTO> loaded = mSDEPLiveListInfo == null ? null : mSDEPLiveListInfo.getList();
        // With a full page, for example 10 of 10 live items, the type stays 1 and load more stays
        // on, so the next scroll asks for page 2 of live items.
        if (loaded == null || loaded.size() < mPageSize) {
            //数据不足，获取下一个类型
            if (player) {
                mType = 2;
            } else if (booking) {
                mType = 3;
            } else {
                //数据为空
                if (itemCount <= 0) {
                    $(CommonHolderView.class).show(2);
                }
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                return;
            }
            // The holder goes back to state 1 while the next type's first page is being fetched.
            $(CommonHolderView.class).show(1);
            // mPage is reset when the type changes, so the next type is fetched from its first page.
            mPage = 1;
            $(SDEPPresenter.class).getLiveList(mEtId, mPage, mPageSize, mType, "");
        } else {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        }
    }

    private void loadMoreData() {
        // The type stays the same; the response for the new page is appended in setLiveData
        // because mPage is no longer 1.
        mPage++;
        $(SDEPPresenter.class).getLiveList(mEtId, mPage, mPageSize, mType, "");
    }

    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Looks up the item at the position: ListDTO types 2 and 3 get one span, while type 1
            // items, header objects and unknown rows get both spans; a half-width row also sets
            // mHasLiveOrPlayback.
            Object item = $(SDEPLiveAdapter.class).getItem(position);
            if (item instanceof SDEPLiveListInfo.ListDTO) {
                int type = ((SDEPLiveListInfo.ListDTO) item).getType();
                if (2 == type || 3 == type) {
                    LogUtils.d(this, "getSpanSize");
                    mHasLiveOrPlayback = true;
                    return 1;
                }
            }
            return 2;
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // ListDTO types 1 to 3 map straight to the view types registered in initLayout, header
            // objects return their own type (4 or 5), and anything else returns 0.
            if (item instanceof SDEPLiveListInfo.ListDTO) {
                int type = ((SDEPLiveListInfo.ListDTO) item).getType();
                if (3 == type) {
                    return 3;
                } else if (2 == type) {
                    return 2;
                } else if (1 == type) {
                    return 1;
                }
            } else if (item instanceof SDEPLiveListInfo) {
                SDEPLiveListInfo info = (SDEPLiveListInfo) item;
                return info.getType();
            }
            return 0;
        }
    };

    //列表的divider
    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // For ListDTO rows, type 2 gets a 10dp top inset and type 3 a 12dp bottom inset. Both
            // get side insets by position parity: even positions get 16dp left and 5dp right, odd
            // ones the reverse. Header rows count toward the position, so a booking item right
            // after a header at position 0 sits at 1 and gets 5dp left.
            int itemPosition = parent.getChildAdapterPosition(view);
            Object item = $(SDEPLiveAdapter.class).getItem(itemPosition);
            if (item instanceof SDEPLiveListInfo.ListDTO) {
                int type = ((SDEPLiveListInfo.ListDTO) item).getType();

                boolean playBack = (2 == type);
                boolean booking = (3 == type);

                if (playBack || booking) {
                    if (playBack) {
                        mPlaybackNotNull = true;
                        outRect.top = (int) ResUtils.dpToPx(10);
                    } else {
                        outRect.bottom = (int) ResUtils.dpToPx(12);
                    }
                    boolean divisible = (itemPosition % 2 == 0);
                    LogUtils.d(this, "divisible->" + divisible + ", mHasLiveOrPlayback->" + mHasLiveOrPlayback + ", position->" + itemPosition);
                    outRect.left = (int) ResUtils.dpToPx(divisible ? 16 : 5);
                    outRect.right = (int) ResUtils.dpToPx(divisible ? 5 : 16);
                }
            } else if (item instanceof SDEPLiveListInfo) {
                SDEPLiveListInfo info = (SDEPLiveListInfo) item;
                int type = info.getType();
                // Header rows (type above 3) get a 16dp top inset, and the type 5 header also gets
                // 12dp below.
                if (type > 3) {
                    if (5 == type) {
                        outRect.bottom = (int) ResUtils.dpToPx(12);
                    }
                    outRect.top = (int) ResUtils.dpToPx(16);
                }
            }
        }
    };

    /**
     * The layout argument is not used; each load-more request fetches the next page of the current
     * type.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = layout -> {
        loadMoreData();
    };

    private OnScrollStateChangedListener mStateChangedListener;

    /**
     * The host sets this listener; while it is null, scroll state changes are not reported.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.mStateChangedListener = listener;
    }

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mStateChangedListener == null) return;
            // Idle is reported as 0, and dragging or settling as 2.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(0);
            } else {
                mStateChangedListener.onScrollStateChangedListener(2);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    //模拟数据
    private List<SDEPLiveListInfo.ListDTO> createTestLiveDTOs() {
        List<SDEPLiveListInfo.ListDTO> list = new ArrayList<>();
        String[] ids = new String[]{"3987119", "3982730"};
        String[] names = new String[]{"测试测试", "0519测试"};
        String[] splashImgs = new String[]{"https://liveimages.videocc.net/uploaded/images/2023/05/gl6zus4pma.png", "https://liveimages.videocc.net/uploaded/images/2023/05/gl3l5hvsxb.jpg"};
        for (int i = 0; i < ids.length; i++) {
            SDEPLiveListInfo.ListDTO listInfo = new SDEPLiveListInfo.ListDTO();
            listInfo.setChannelId(ids[i]);
            listInfo.setName(names[i]);
            SDEPLiveListInfo.MlChannelQueryListVODTO infoDTO = new SDEPLiveListInfo.MlChannelQueryListVODTO();
            infoDTO.setLiveStatus("live");
            listInfo.setLiveType("2");
            listInfo.setMlChannelQueryListVO(infoDTO);
            infoDTO.setSplashImg(splashImgs[i]);
            list.add(listInfo);
        }
        return list;
    }
}
