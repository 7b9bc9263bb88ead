/*
 * Shows a two-column staggered feed of home recommendations that is fetched page by page through
 * HomePresenter and delivered back through onBind. initData parses optional extend config from the
 * arguments, then loadData requests page 1 and the banner interval. Each load-more increments the
 * page and sends back the cursor, next id, exclusion lists and total stored from the latest
 * response. onBind turns each inner list of a response into either one banner item or plain items,
 * and the view-type listener maps items to eight registered layouts. Scroll state and lifecycle
 * callbacks drive a delayed, muted autoplay of one fully visible activity video, and
 * pausePlayVideo tears it down.
 */
package net.vellarex.club.home.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.easefun.polyv.mediasdk.example.widget.media.IjkVideoView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.HomeExceptListInfo;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.request.HomeRecommendRequest;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.club.home.widget.HomeBusinessSchoolItemView;
import net.vellarex.club.home.widget.HomeRecommendBannerView;
import net.vellarex.club.home.widget.HomeRecommendChamberView;
import net.vellarex.club.home.widget.HomeRecommendFlowView;
import net.vellarex.club.home.widget.HomeRecommendInterpersonalView;
import net.vellarex.club.home.widget.HomeRecommendPictureLiveView;
import net.vellarex.club.home.widget.HomeRecommendSupplyDemandView;
import net.vellarex.club.home.widget.HomeVideoItemView;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 瀑布流
 */
public class HomeRecommendFragmentV3 extends BaseFragment<CommonHolder> {
    /**
     * Target id and type read from the arguments and sent unchanged in every request.
     */
    private String mTarId;
    private String mTarType;
    /**
     * Config list sent as the request's config DTO list; it stays null when the Extend argument is
     * absent or cannot be parsed.
     */
    private List<HomeRecommendRequest.ExtendDTO> mExtendList;
    /**
     * Paging state overwritten by each recommend response and echoed back in the next load-more
     * request.
     */
    private List<HomeExceptListInfo> mExceptList;
    private List<String> mNotContentIds;
    private List<String> mNotVideoIds;
    /**
     * Banner interval string from the interval response; while it is empty or null, banners get
     * 3000.
     */
    private String mIntervalTime;
    /**
     * Page size sent with every request, first page and load-more alike.
     */
    private final int mPageSize = 10;
    /**
     * Set to 1 by loadData and incremented before each load-more; onBind reads it to decide
     * between finishRefresh and finishLoadMore.
     */
    private int mCurrentPage;
    private boolean mHasMore = true;
    private String mCursor;
    private String mNextId;
    /**
     * Filled from the user-info response and used as the token in the live URL; it stays null
     * until that response binds.
     */
    private String mKdOpenId;
    /**
     * Video container that currently hosts the player or has a start pending, plus the player
     * itself and the pending start task; pausePlayVideo clears all three effects.
     */
    private RelativeLayout mLoadingLayout;
    private IjkVideoView mIjkVideoView;
    private Runnable mPlayRunnable;
    /**
     * Visible position range recorded by onScrolled and scanned by autoPlayVideo; both start at 0
     * before any scroll.
     */
    private int mFirstVisibleItem = 0;
    private int mLastVisibleItem = 0;

    /**
     * Starts as "0" so the first request carries a total before any response has replaced it.
     */
    private String mCurTotal = "0";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_page_tab;
    }

    @Override
    public void initLayout() {
        // Sets holder state 1 and gives the cl_empty view of that state the black_00000000 colour
        // as its background.
        $(CommonHolderView.class).show(1).$(1, R.id.cl_empty)
                .bg(R.color.black_00000000);
        AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so paging only moves forward through load-more.
        appRefreshLayout.setEnableRefresh(false);

        // Two spans in a staggered grid, so a position's column depends on item heights rather
        // than on index parity.
        $(R.id.rv)
                .staggeredManager(true, 2)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new CommonDividerItemDecoration(12.0F, 2));

        // The view-type numbers registered here must match those returned by
        // mOnGetItemViewTypeListener; -1, which that listener can return, has no layout
        // registered.
        $(CommonAdapter.class)
                .layout(HomeRecommendFlowView.class, 1)
                .layout(HomeVideoItemView.class, 2)
                .layout(HomeBusinessSchoolItemView.class, 3)
                .layout(HomeRecommendBannerView.class, 4)
                .layout(HomeRecommendChamberView.class, 5)
                .layout(HomeRecommendInterpersonalView.class, 6)
                .layout(HomeRecommendSupplyDemandView.class, 7)
                .layout(HomeRecommendPictureLiveView.class, 8)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        appRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);

        // This listener both records the visible range and starts or stops autoplay.
        RecyclerView recyclerView = f(R.id.rv, RecyclerView.class);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTarId = bundle.getString(HomeIntent.Id);
            mTarType = bundle.getString(HomeIntent.Tar_Type);
            // Extend may be a single ExtendDTO object or an array of them. An object is tried
            // first and appended, and an exception falls back to the array form, which replaces
            // the list. If both fail, the list is set to null.
            String extendJson = bundle.getString(HomeIntent.Extend);
            if(!TextUtils.isEmpty(extendJson)) {
                try {
                    HomeRecommendRequest.ExtendDTO extendDTO = (HomeRecommendRequest.ExtendDTO) GsonUtils.creatObject(extendJson, HomeRecommendRequest.ExtendDTO.class);
                    if (extendDTO != null) {
                        if (mExtendList == null) {
                            mExtendList = new ArrayList<>();
                        }
                        mExtendList.add(extendDTO);
                    }
                } catch (Exception e) {
                    try {
                        List<HomeRecommendRequest.ExtendDTO> extendList = GsonUtils.creatArray(extendJson, HomeRecommendRequest.ExtendDTO.class);
                        mExtendList = extendList;
                    } catch (Exception ex) {
                        mExtendList = null;
                    }
                }
            }
        }

        // Requests go out before user info, so mKdOpenId can still be null if a live item is
        // tapped early.
        loadData();

        // Only logged-in users fetch user info; without it goLive has no kdOpenId to send as a
        // token.
        if (UserInfoManager.isLogin())
            ($(ActivityPresenter.class))
                    .getUserInfo(UserInfoManager.getToken());
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);

        // The event carries a fragment hashCode, so only the instance that matches scrolls to the
        // top, even when several instances receive the same event.
        if (event.isIt(HomeEvent.Scroll_To_Top)) {
            Object object = event.getData();
            if (object instanceof Integer) {
                int pageHashCode = (int) object;
                if (hashCode() == pageHashCode) {
                    RecyclerView recyclerView = f(R.id.rv, RecyclerView.class);
                    recyclerView.scrollToPosition(0);
                }
            }
        } else if (AccountManager.INSTANCE.isTokenSuccessEvent(event))
            ($(ActivityPresenter.class))
                    .getUserInfo(UserInfoManager.getToken());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video and cancels a start still waiting on its one-second delay.
        pausePlayVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the visible range from the last onScrolled, since resuming does not fire a scroll
        // event.
        autoPlayVideo(f(R.id.rv, RecyclerView.class));
    }

    @Override
    public void onClickItemView(int type, Object object, int viewType, View view, Object _object, View _view) {
        super.onClickItemView(type, object, viewType, view, _object, _view);
        // Routes by the tarType string; types that match no branch still reach the click log at
        // the end. For example, tarType "2" only logs.
        if (object instanceof HomeRecommendInfoV2) {
            HomeRecommendInfoV2 homeRecommendInfo = (HomeRecommendInfoV2) object;
            String tarType = homeRecommendInfo.getTarType();
            // For type "3", activity type "7" or "5" opens the live room, and any other activity
            // type opens activity details with the new-activity flag worked out from
            // getActivityType.
            if ("3".equals(tarType)) {
                String activityType = homeRecommendInfo.getType();
                if ("7".equals(activityType) || "5".equals(activityType)) {
                    //直播
                    goLive(homeRecommendInfo.getLiveChannelId(), homeRecommendInfo.getTarId());
                } else {
                    String id = homeRecommendInfo.getTarId();
                    String actType = homeRecommendInfo.getActivityType();
                    ActivityRouteUtil.goActivityDetailsActivity(getActivity(), id,
                            ChamberActivityUtils.isNewActivity(actType));
                }
            } else if ("5".equals(tarType)) {
                //课程详情
                LoginUtils.goLoginPage(getActivity(), isLogin -> {
                    String courseId = homeRecommendInfo.getTarId();
                    if (TextUtils.isEmpty(courseId))
                        return;
                    CourseRouteUtil.goCourseDetails(getActivity(), courseId);
                });
            } else if ("7".equals(tarType) || "8".equals(tarType)) {
                //动态详情
                DynamicRouteUtil.goDynamicDetails(getActivity(), homeRecommendInfo.getTarId());
            } else if ("10".equals(tarType) || "15".equals(tarType)) {
                //资讯详情页
                NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), homeRecommendInfo.getTarId());
            } else if ("6".equals(tarType)) {
                //跳转沉浸视频
                LoginUtils.goLoginPage(getActivity(), isLogin -> {
                    String id = homeRecommendInfo.getTarId();
                    if (TextUtils.isEmpty(id))
                        return;
                    HomeRouteUtils.goHomeVideoBrowseActivity(getActivity(), id);
                });
            } else if ("1".equals(tarType)) {
                // Goes through the annotated private method so that the privacy-policy proxy wraps
                // this route.
                goToFFDetailsActivity(getActivity(), homeRecommendInfo.getTarId());
            } else if ("13".equals(tarType)) {
                // The app link is handed to USLinkRouteManager inside the login callback without
                // an emptiness check.
                LoginUtils.goLoginPage(getActivity(), isLogin -> USLinkRouteManager.start(homeRecommendInfo.getAppLink(), getActivity()));
            } else if ("14".equals(tarType)) {
                // Opens the app link in the web activity with an empty string as its second
                // argument and no login step.
                WebRouteUtil.goWebActivity(getActivity(), "", homeRecommendInfo.getAppLink(), false);
            } else if ("9".equals(tarType)) {
                //话题
                TopicRouteUtil.goTopicDetailsActivity(getActivity(), homeRecommendInfo.getTarId());
            } else if ("4".equals(tarType)) {
                //供需详情页
                LoginUtils.goLoginPage(getActivity(), isLogin -> {
                    // The supply-demand branch uses getId rather than getTarId, unlike most other
                    // branches.
                    String supplyDemandId = homeRecommendInfo.getId();
                    if (TextUtils.isEmpty(supplyDemandId))
                        return;
                    SupplyDemandRouteUtil.goSupplyDemandDetail(getActivity(), supplyDemandId);
                });
            } else if ("16".equals(tarType)) {
                //商会详情页
                LoginUtils.goLoginPage(getActivity(), isLogin ->
                        ChamberRouteUtils.goChamberHome(getActivity(), homeRecommendInfo.getId(), homeRecommendInfo.getCkey(), homeRecommendInfo.getName(), homeRecommendInfo.getSystemLogo())
                );
            } else if ("18".equals(tarType)) {
                //图文专辑
                LoginUtils.goLoginPage(getActivity(), isLogin -> {
                    // The picture-live album branch keys on getAlbumId instead of the target id.
                    String albumId = homeRecommendInfo.getAlbumId();
                    if (TextUtils.isEmpty(albumId))
                        return;
                    PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getActivity(), albumId);
                });
            }
            // Logs every HomeRecommendInfoV2 click after dispatch, with the tarType and the whole
            // item serialised to JSON.
            HomeLogUtils.sendT133ClickLog(tarType, GsonUtils.creatJsonString(homeRecommendInfo));
        }
    }

    /**
     * Kept as its own method so that the AopAround1 proxy applies only to this route and not to
     * the rest of onClickItemView.
     */
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    private void goToFFDetailsActivity(Context context, String articleId) {
        FireFlyRouteUtils.goToFFDetailsActivity(context, articleId);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuc) {
        // Handles three bind types, and every type, handled or not, still passes to super.onBind.
        if ("Get_Home_Page_Recommend_List_V2".equals(type)) {
            // Switches the holder to state 3 first; state 2 replaces it below only when the
            // adapter ends up empty.
            $(CommonHolderView.class).show(3);
            // mCurrentPage tells which indicator to close: 1 means the initial load and anything
            // higher means a load-more.
            if (mCurrentPage == 1) {
                AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
                appRefreshLayout.finishRefresh();
            } else {
                AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
                appRefreshLayout.finishLoadMore();
            }
            // Every recommend response overwrites the paging fields, even with null values, and
            // the next load-more sends those values as they are.
            if (data instanceof HomeRecommendPageInfo) {
                HomeRecommendPageInfo recommendPageInfo = (HomeRecommendPageInfo) data;
                mCursor = recommendPageInfo.getNextCursor();
                mHasMore = recommendPageInfo.isHasMore();
                mNotContentIds = recommendPageInfo.getNotContentIds();
                mNotVideoIds = recommendPageInfo.getNotVideoIds();
                mNextId = recommendPageInfo.getNextId();
                mCurTotal = recommendPageInfo.getCurTotal();
                mExceptList = recommendPageInfo.getExceptList();
                List<List<HomeRecommendInfoV2>> homeRecommendInfoList = recommendPageInfo.getDataList();
                // An inner list with more than one item becomes a single banner item, and a
                // one-item list is added directly. For example, [[a],[b,c,d]] adds a and then one
                // banner holding b, c and d. Banners get 3000 if the interval response has not
                // bound yet.
                if (homeRecommendInfoList != null && homeRecommendInfoList.size() > 0) {
                    for (List<HomeRecommendInfoV2> rcmdList : homeRecommendInfoList) {
                        if (rcmdList.size() > 1) {
                            HomeRecommendPageInfo bannerBean = new HomeRecommendPageInfo();
                            bannerBean.setBannerList(rcmdList);
                            bannerBean.setIntervalTime(TextUtils.isEmpty(mIntervalTime) ? 3000 : Integer.parseInt(mIntervalTime));
                            $(CommonAdapter.class).addItem(bannerBean);
                        } else {
                            $(CommonAdapter.class).addItems(rcmdList);
                        }
                    }
                }

                // A null or empty data list ends paging; mHasMore is stored but not checked here.
                if (homeRecommendInfoList == null || homeRecommendInfoList.isEmpty()) {
                    AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
                    appRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            // The empty state depends on the adapter's total item count, so an empty later page
            // keeps the items already shown.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2).$(2, R.id.cl_empty)
                        .bg(R.color.black_00000000);
            }
        } else if ("Get_Home_Banner_Interval_Time".equals(type)) {
            // Only a successful response replaces the interval, so a failure leaves the earlier
            // value or the 3000 default in place.
            if (isSuc) {
                mIntervalTime = (String) data;
            }
        } else if ("Get_User_Info".equals(type)) {
            if (data instanceof KdUserInfo) {
                mKdOpenId = ((KdUserInfo) data).getKdOpenId();
            }
        }
        return super.onBind(type, bind, info, data, response, isSuc);
    }

    private void goLive(String channelId, String videoId) {
        String token = mKdOpenId;
        // Builds liveVideoUrl?channelId=…&token=…; for example, channel 123 and kdOpenId abc give
        // "…?channelId=123&token=abc".
        StringBuilder videoUrl = new StringBuilder(AppGradles.liveVideoUrl)
                .append("?channelId=")
                .append(channelId)
                .append("&token=")
                .append(token);

        // Opens the live room from the current activity, cast to BaseActivity, and passes the
        // target id as the video id.
        ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) ActivityUtils.getCurrent(), videoUrl.toString(), "", "", videoId);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Increments the page before the request is built, so the second page sent is 2.
            // Unlike loadData, this also sends the not-content and not-video id lists.
            mCurrentPage++;
            HomeRecommendRequest homeRecommendRequest = new HomeRecommendRequest();
            if (mExtendList != null && !mExtendList.isEmpty()) {
                homeRecommendRequest.setConfigDTOList(mExtendList);
            }
            homeRecommendRequest.setPage(mCurrentPage);
            homeRecommendRequest.setPageSize(mPageSize);
            homeRecommendRequest.setTarId(mTarId);
            homeRecommendRequest.setTarType(mTarType);
            homeRecommendRequest.setCursor(mCursor);
            homeRecommendRequest.setHasMore(mHasMore);
            homeRecommendRequest.setNextId(mNextId);
            homeRecommendRequest.setNotContentIds(mNotContentIds);
            homeRecommendRequest.setNotVideoIds(mNotVideoIds);
            homeRecommendRequest.setCurTotal(mCurTotal);
            homeRecommendRequest.setExceptList(mExceptList);

            $(HomePresenter.class).getHomeRecommendInfoV3(homeRecommendRequest);
        }
    };

    /**
     * Maps tarType to layout: "5" gives 3, "6" or "3" gives 2, "16" gives 5, "17" gives 6, "4"
     * gives 7, "18" gives 8, any other non-empty value gives 1, and an empty tarType gives -1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object object, CommonAdapter<T> adapter) {
            if (object instanceof HomeRecommendInfoV2) {
                String tarType = ((HomeRecommendInfoV2) object).getTarType();
                if (TextUtils.isEmpty(tarType))
                    return -1;
                if ("5".equals(tarType))
                    return 3;
                else if ("6".equals(tarType) || "3".equals(tarType))
                    return 2;
                else if ("16".equals(tarType)) //商会
                    return 5;
                else if ("17".equals(tarType)) //人脉
                    return 6;
                else if ("4".equals(tarType)) //供需
                    return 7;
                else if ("18".equals(tarType)) //图文直播
                    return 8;
                else
                    return 1;
            } else if (object instanceof HomeRecommendPageInfo) {
                // A banner whose first item has tarType "17" uses layout 6; any other banner,
                // including an empty one, uses layout 4.
                List<HomeRecommendInfoV2> homeRecommendBanner = ((HomeRecommendPageInfo) object).getBannerList();
                if (homeRecommendBanner != null && !homeRecommendBanner.isEmpty()) {
                    HomeRecommendInfoV2 homeRecommendInfo = homeRecommendBanner.get(0);
                    if (homeRecommendInfo != null) {
                        String tarType = homeRecommendInfo.getTarType();
                        if ("17".equals(tarType))
                            return 6;
                    }
                }
                return 4;
            }
            // Any other object type gets -1.
            return -1;
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any non-idle state stops playback and drops a pending start, and becoming idle
            // starts the autoplay scan again. The state is then forwarded to the external
            // listener, if one is set.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                pausePlayVideo();
            } else {
                autoPlayVideo(recyclerView);
            }

            if (mOnScrollStateChangedListener != null) {
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //得到当前显示的位置
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                //创建一个数组用来存放第一个可见Item的位置
                int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(into);
                mFirstVisibleItem = into[0];

                //创建一个数组用来存放最后一个可见Item的位置
                int[] into2 = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(into2);
                mLastVisibleItem = into2[into2.length - 1];
            }
        }
    };

    /**
     * 自动播放可视区域的视频
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        // Scans the recorded range and schedules playback for the first qualifying, fully visible
        // item, then returns, so each call schedules at most one video.
        for (int i = mFirstVisibleItem; i <= mLastVisibleItem; i++) {
            if ($(CommonAdapter.class).getItemCount() > 0) {
                Object object = $(CommonAdapter.class).getItem(i);
                if (object instanceof HomeRecommendInfoV2) {
                    HomeRecommendInfoV2 homeRecommendInfo = (HomeRecommendInfoV2) object;
                    HomeRecommendInfoV2.MlChannelQueryListVO mlChannelQueryListVO = homeRecommendInfo.getMlChannelQueryListVO();
                    // Only tarType "3" items that carry channel info can play, and only when the
                    // activity type is 3, 7, 4 or 5 and a playback video is present.
                    if (!"3".equals(homeRecommendInfo.getTarType()) || mlChannelQueryListVO == null)
                        continue;
                    //限制几种类型可播放
                    String activityType = homeRecommendInfo.getType();
                    HomeRecommendInfoV2.PlaybackVideoVO playbackVideoVO = mlChannelQueryListVO.getPlaybackVideoVO();
                    if (playbackVideoVO != null &&
                            ("3".equals(activityType) || "7".equals(activityType)
                                    || "4".equals(activityType) || "5".equals(activityType))) {
                        // Items whose view is not laid out, or that have no rl_video container,
                        // are skipped.
                        if (recyclerView == null || recyclerView.getLayoutManager().findViewByPosition(i) == null)
                            continue;
                        //视频可播放
                        RelativeLayout relativeLayout = recyclerView.getLayoutManager().findViewByPosition(i).findViewById(R.id.rl_video);
                        if (relativeLayout == null)
                            continue;

                        Rect rect = new Rect();
                        relativeLayout.getLocalVisibleRect(rect);
                        int cHeight = relativeLayout.getHeight();

                        // Fully visible means the local visible rect spans the container's whole
                        // height; a container that is clipped at all is skipped.
                        if (rect.top == 0 && rect.bottom == cHeight) {
                            mLoadingLayout = relativeLayout;
                            // After the delay, builds a new IjkVideoView that is muted and fills
                            // the container on a black background. It returns early if the
                            // fragment has no activity by then.
                            mPlayRunnable = () -> {
                                if (getActivity() == null)
                                    return;
                                IjkVideoView ijkVideoView = new IjkVideoView(getActivity());
                                mIjkVideoView = ijkVideoView;
                                String url = playbackVideoVO.getUrl();
                                ijkVideoView.setVideoPath(url);
                                ijkVideoView.getMediaPlayer().setVolume(0, 0);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT);
                                ijkVideoView.setLayoutParams(params);
                                mLoadingLayout.addView(ijkVideoView);

                                mLoadingLayout.setBackgroundColor(ResUtils.getColor(R.color.black_000000));

                                ijkVideoView.start();
                            };
                            // Posted on the container itself so that pausePlayVideo can cancel it
                            // through mLoadingLayout.removeCallbacks.
                            relativeLayout.postDelayed(mPlayRunnable, 1000);
                            return;
                        }
                    }
                }
            }
        }
    }

    private void pausePlayVideo() {
        // Stops and drops the player first, then cancels any pending start and removes every child
        // of the container, not only the player, before clearing its background.
        if (mIjkVideoView != null) {
            mIjkVideoView.stopPlayback();
            mIjkVideoView = null;
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.removeCallbacks(mPlayRunnable);
            mLoadingLayout.removeAllViews();
            mLoadingLayout.setBackgroundResource(0);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Resets to page 1 with hasMore true; cursor, next id, exclusion list and total are sent
        // with whatever values they currently hold, which are null or "0" on the first call.
        mCurrentPage = 1;
        mHasMore = true;
        HomeRecommendRequest homeRecommendRequest = new HomeRecommendRequest();
        if (mExtendList != null && !mExtendList.isEmpty()) {
            homeRecommendRequest.setConfigDTOList(mExtendList);
        }
        homeRecommendRequest.setPage(mCurrentPage);
        homeRecommendRequest.setPageSize(mPageSize);
        homeRecommendRequest.setTarId(mTarId);
        homeRecommendRequest.setTarType(mTarType);
        homeRecommendRequest.setHasMore(mHasMore);
        homeRecommendRequest.setCurTotal(mCurTotal);
        homeRecommendRequest.setCursor(mCursor);
        homeRecommendRequest.setExceptList(mExceptList);
        homeRecommendRequest.setNextId(mNextId);

        $(HomePresenter.class).getHomeRecommendInfoV3(homeRecommendRequest);
        // The interval is requested at the same time as the page, so the first page may bind
        // before it and use 3000.
        $(HomePresenter.class).getHomeBannerIntervalTime();
    }

    /**
     * Optional external listener; it gets each scroll state after this fragment has handled
     * autoplay for it.
     */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        mOnScrollStateChangedListener = onScrollStateChangedListener;
    }
}
