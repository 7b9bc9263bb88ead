/*
 * A full-screen video browser that starts from a video id passed in the Intent, pages through a
 * video list and plays it in a list-video view supplied by a video provider. It first requests the
 * video's detail, and only that result starts the first list request. Network results come back
 * through onBind keyed by tag: list pages either replace or extend the view's data, and the share
 * tags chain a share-record post into either a poster dialog or a cover-image share. The
 * page-change listener drives preloading and exposure logging, the completion listener chooses
 * between replaying and advancing, and event-bus events update comment counts, open the comment
 * dialog and start sharing. mPage, mIsScroll, mLogType and mLiveSliceStartExposureTime are shared
 * state read and written across these callbacks.
 */
package net.vellarex.club.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.NetStateUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.modelbossinvideo.ICommonListVideoView;
import net.kd.modelbossinvideo.IVideoListData;
import net.kd.modelbossinvideo.IVideoProvider;
import net.kd.modelbossinvideo.OnVideoListPageChangeListener;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonhome.bean.HomeVideoDetailInfo;
import net.vellarex.club.commonhome.bean.HomeVideoListInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.request.HomeVideoShareRequest;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.provider.INewsShareProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeVideoBrowseAdapter;
import net.vellarex.club.home.dialog.HomeVideoCommentDialog;
import net.vellarex.club.home.utils.HomeLogUtils;

import org.greenrobot.eventbus.Subscribe;

@NoneSmartSwipe
public class HomeVideoBrowseActivity extends BaseActivity<CommonHolder> {
    /**
     * Built by the video provider in initLayout and read by nearly every callback afterwards;
     * initData, initEvent and onBind all assume it and mRefreshLayout were assigned there.
     */
    private ICommonListVideoView mListVideoView;
    /**
     * Used only when scrolling is allowed; with scrolling disabled, loadPlayList asks for pages of
     * one item.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * 底部预加载的item数量
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 6;
    /**
     * Built lazily on the first share event and then reused; the media and action strings of its
     * items must match those compared in disposeShare.
     */
    private List<ShareItemInfo> mShareItemInfoList;
    /**
     * 视频ID
     */
    private String mDetailId;
    /**
     * 视频二维码
     */
    private String mQrCodeUrl;
    /**
     * 是否海报分享
     */
    private boolean isPosterShare;
    /**
     * 是否滑动视频列表
     */
    private boolean mIsScroll = true;
    /**
     * 是否自动播放下一条视频
     */
    private boolean mIsAutoPlayNext = true;
    /**
     * Starts at 1, is reset to 1 by a refresh, and is incremented by onPageRelease near the end of
     * the list before each further page request.
     */
    private int mPage = 1;
    private boolean mIsSingleVideo = false;
    private AppRefreshLayout mRefreshLayout;
    /**
     * Start of the current exposure window in milliseconds; 0 means no window has started yet. It
     * is set when a first list page arrives and reset after every exposure check.
     */
    private long mLiveSliceStartExposureTime;
    /**
     * 日志类型
     */
    private int mLogType;
    /***
     * 最小曝光时长 默认 5 秒
     */
    private final long Min_Exposure_Time = 5000;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_activity_video_browse;
    }

    @Override
    public void initLayout() {
        // setNavigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(ResUtils.getColor(R.color.black_000000));
        }
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        // If the provider gives no view, the activity finishes and returns here, so none of the
        // configuration below runs.
        mListVideoView = $(IVideoProvider.class, "/kd_servicevideo/provider/VideoProvider").getCommonListVideoView(this, $(HomeVideoBrowseAdapter.class));
        if (mListVideoView == null) {
            LogUtils.d(this, "mListVideoView为null");
            finish();
            return;
        }
        // These are static fields, so the values take effect for every player that reads
        // VideoPlayerConfig, not just this screen's.
        VideoPlayerConfig.mServerUrl = AppGradles.videoServerUrl;
        VideoPlayerConfig.mStsAction = "vod/medio/token";
        VideoPlayerConfig.mRegion = AppGradles.videoRegion;
        // Pushes the back button down by the status bar height so it is not drawn under the status
        // bar.
        $(R.id.iv_back).marginTopPx(ResUtils.getStatusBarHeight());
        f(R.id.fl_video_list, FrameLayout.class).addView(mListVideoView);
        $(HomeVideoBrowseAdapter.class).setListVideo(mListVideoView);
        // The "Get_Video_List_Info" tag here is the same one onBind checks to handle list pages.
        $(HomePresenter.class).get("Get_Video_List_Info").bind(HomeVideoBrowseAdapter.class);
        // The cast assumes the provider's refresh view is an AppRefreshLayout.
        mRefreshLayout = (AppRefreshLayout) mListVideoView.getRefreshView();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an Intent or its extras, the id stays null, scrolling stays on and the log type
        // is -1.
        if (intent != null) {
            mDetailId = intent.getStringExtra(HomeIntent.Video_Id);
            mIsScroll = intent.getBooleanExtra(HomeIntent.Video_List_Is_Scroll, true);
            mLogType = intent.getIntExtra(HomeIntent.Type, -1);
        }
        // Only the disabled case is applied, since scrolling and load-more are otherwise left as
        // the view sets them; onBind later sets load-more again from the page counts.
        if (!mIsScroll) {
            mListVideoView.setCanScroll(mIsScroll);
            mRefreshLayout.setEnableLoadMore(mIsScroll);
        }
        if (!NetStateUtils.isWifi()) {
            ToastUtils.showToast(R.string.common_video_network_not_wifi);
        }
        // The detail result arrives as "Get_Video_Detail_Info" in onBind, which switches the
        // holder view and starts the first list request.
        $(CommonHolderView.class).show(1);
        $(HomePresenter.class).getVideoDetailInfo(mDetailId);
    }

    @Override
    public void initEvent() {
        mListVideoView.setPageChangeListener(mListPageChangeListener);
        mRefreshLayout.setRefeshListener(mRefreshListener);
        setOnClickListener(R.id.iv_back);
        $(HomeVideoBrowseAdapter.class).setOnItemListeners();
        //视频播放完成时切换页面
        mListVideoView.getListPlayer().addCompletionListener(mCompletionListener);
    }

    /***
     * 待播放视频列表变化时, 监听page准备释放或选中时回调;
     */
    private final OnVideoListPageChangeListener mListPageChangeListener = new OnVideoListPageChangeListener() {
        @Override
        public void onPageRelease(int position) {
            // With 10 items loaded, releasing position 5 gives 10 - 5 = 5, which is below 6, so
            // the next page is requested; releasing position 4 gives 6 and does not.
            if ($(HomeVideoBrowseAdapter.class).getItemCount() - position < DEFAULT_PRELOAD_NUMBER) {
                mPage++;
                loadPlayList(false);
            }
            // The released position is the page being left, so exposure is measured for the video
            // that was just on screen.
            sendLiveSliceExposureLog(position);
        }

        @Override
        public void onPageSelected(int pageNum) {
            $(HomeVideoBrowseAdapter.class).checkUI(pageNum);
            sendEnterPageLog(pageNum);
        }
    };

    /***
     * 刷新监听
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // A refresh restarts paging at page 1 and re-enables load-more; onBind disables it
            // again once the last page arrives.
            mPage = 1;
            mRefreshLayout.setEnableLoadMore(true);
            loadPlayList(isRefresh);
        }
    };

    /***
     * 监听视频播放完成,是否切换下个页面继续播放;
     */
    private final IPlayer.OnCompletionListener mCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            // With auto-play-next off, or on the last item, the current video restarts from 0
            // instead of advancing. Only with it on, and another item after this one, can the
            // list move on.
            int currPage = mListVideoView.getCurrPage();
            // For example, with 10 items and the current page at 9, 9 + 1 >= 10, so the last video
            // replays.
            if (!mIsAutoPlayNext || currPage + 1 >= $(HomeVideoBrowseAdapter.class).getItemCount()) {
                //重新播放当前视频
                mListVideoView.setSeekProgress(0);
                mListVideoView.startPlay(currPage);
                return;
            }
            // 非横屏且未显示弹窗时滚动到下一个,否则重新播放当前视频
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    && !$(HomeVideoBrowseAdapter.class).isShowDialog(currPage)
                    && !$(INewsShareProvider.class, "/ysh_club_news/provider/NewsShareProvider").NewsShareDialogIsShowing()
                    && !$(HomeVideoCommentDialog.class).isShowing()) {
                // The check compares only against SCREEN_ORIENTATION_LANDSCAPE, so advancing is
                // skipped in that orientation or while the item dialog, the share dialog or the
                // comment dialog is showing.
                mListVideoView.smoothScrollToPosition(mListVideoView.getCurrPage() + 1);
            } else {
                mListVideoView.setSeekProgress(0);
                mListVideoView.startPlay(currPage);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Exposure for the page on screen is logged before teardown, since onPageRelease is not
        // called for it; the player itself is destroyed after super.onDestroy().
        sendLiveSliceExposureLog(mListVideoView.getCurrPage());
        super.onDestroy();
        mListVideoView.onVideoDestroy();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(HomeEvent.Home_Video_Share)) {
            // Share events are ignored when no user is logged in, so no share page opens.
            if (!UserInfoManager.isLogin()) return;
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo itemModel1 = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                mShareItemInfoList.add(itemModel1);
                ShareItemInfo itemModel2 = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(itemModel2);
            }
            ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
            // The click log is sent only when the log type from the Intent is 16; other values
            // skip it.
            if (16 == mLogType) {
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(mLogType, mDetailId);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Add)) {
            Object data = event.getData();
            // Non-Integer data is ignored; an Integer is added to the current item's comment
            // count.
            if (data instanceof Integer) setCommentValue((Integer) data, true);
            if (16 == mLogType) {
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT002ClickLog(mLogType, mDetailId);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Delete)) {
            Object data = event.getData();
            if (data instanceof Integer) setCommentValue((Integer) data, false);
        } else if (event.isIt(HomeEvent.Home_Video_Show_Comment_Dialog)) {
            if (event.getData() instanceof String) {
                String id = (String) event.getData();
                // The dialog opens only when the id matches the item on the current page, so
                // events for other items are ignored.
                if ($(HomeVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage()).getId().equals(id)) {
                    $(HomeVideoCommentDialog.class).setArticleId(id).show();
                }
            }
        } else if (event.isIt(HomeEvent.Home_Video_Like)) {
            // The like log is sent only when the event data is the Integer 1.
            if (16 == mLogType && event.getData() instanceof Integer && 1 == (Integer) event.getData()) {
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT001ClickLog(mLogType, mDetailId);
            }
        }
    }

    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object object, OnShareResultListener l, OnDialogListener onDialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("微信".equals(mediaType)) {
                if ("分享".equals(actionType)) {
                    // The flag tells the later "Post_Video_Share" result whether to open the
                    // poster dialog or share the cover image.
                    isPosterShare = false;
                    HomeVideoShareRequest shareRequest = new HomeVideoShareRequest();
                    HomeVideoListInfo.ListDTO item = $(HomeVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());
                    shareRequest.setTarId(item.getId());
                    shareRequest.setType(String.valueOf(7));
                    // This path posts the share record straight away; the poster path below first
                    // fetches the share image and posts from the "Get_Video_Share_Image" branch of
                    // onBind.
                    putShare(shareRequest);
                    if (16 == mLogType) {
                        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(mLogType, mDetailId);
                    }
                }
            } else if ("其它".equals(mediaType)) {
                if ("海报|长图分享".equals(actionType)) {
                    // Unlike the WeChat path, no share record is posted here; it follows once the
                    // image request returns a string.
                    isPosterShare = true;
                    HomeVideoListInfo.ListDTO item = $(HomeVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());
                    $(HomePresenter.class).getVideoShareImage(item.getId());
                    if (16 == mLogType) {
                        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(mLogType, mDetailId);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) onBackPressed();
    }

    @Override
    public boolean onBind(String bindTag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Video_List_Info".equals(bindTag)) {
            if (data instanceof HomeVideoListInfo) {
                HomeVideoListInfo videoListInfo = (HomeVideoListInfo) data;
                List<HomeVideoListInfo.ListDTO> list = videoListInfo.getList();
                List<IVideoListData> listData = getIVideoData(list);
                // An empty page leaves the view's data unchanged but still updates the load-more
                // flag below.
                if (list.size() > 0) {
                    // A first page replaces the data and restarts the exposure window; later pages
                    // are appended.
                    if ($(HomePresenter.class).get("Get_Video_List_Info").isFirstPage()) {
                        mLiveSliceStartExposureTime = System.currentTimeMillis();
                        mListVideoView.refreshData(listData);
                    } else {
                        mListVideoView.addMoreData(listData);
                    }
                }
                // For example, page 3 of 3 disables load-more, while page 2 of 3 keeps it enabled.
                mRefreshLayout.setEnableLoadMore(videoListInfo.getPage() >= videoListInfo.getTotalPages() ? false : true);
            }
            // Both indicators are finished whatever the data type, so a failed or malformed
            // response still stops the refresh and load-more spinners.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        } else if ("Get_Video_Detail_Info".equals(bindTag)) {
            $(CommonHolderView.class).show(3);
            if (data instanceof HomeVideoDetailInfo) {
                // If items are already present and scrolling is allowed, the list is requested as
                // a non-first task; otherwise it is requested as a first task.
                if ($(HomeVideoBrowseAdapter.class).getItemCount() > 0 && mIsScroll) {
                    loadPlayList(false);
                } else loadPlayList(true);
            } else {
                // Any non-detail result switches the holder to state 2 and fills it with the
                // empty-video icon and tip.
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_video_empty);
                $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_video_detail_empty);
            }
        } else if ("Post_Video_Share".equals(bindTag) && isSuccess) {
            // Closes the loading indicator that putShare opened before posting.
            $(LoadingProxy.class).close();
            if (data instanceof String) {
                HomeVideoListInfo.ListDTO listDTO = $(HomeVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());
                if (listDTO != null) {
                    if (isPosterShare) {
                        // The poster dialog needs the QR code URL stored by the
                        // "Get_Video_Share_Image" branch; if that URL is empty, nothing is shown.
                        if (!TextUtils.isEmpty(mQrCodeUrl)) {
                            $(INewsShareProvider.class, "/ysh_club_news/provider/NewsShareProvider").getNewsShareDialog(listDTO.getVideoCover(), listDTO.getTitle(), mQrCodeUrl);
                        }
                    } else {
                        // A second loading indicator covers the cover download and is closed once
                        // the bitmap is ready or the download fails; a failed download shares
                        // without a cover.
                        $(LoadingProxy.class).show(false);
                        //自建分享
                        Glide.with(this)
                                .asBitmap()
                                .load(listDTO.getCoverImg())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        $(LoadingProxy.class).close();
                                        ShareUtils.shareHomeVideo(listDTO.getTitle(), null, resource, null, listDTO.getId(), null);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        $(LoadingProxy.class).close();
                                        ShareUtils.shareHomeVideo(listDTO.getTitle(), null, null, null, listDTO.getId(), null);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }
                }
            }
        } else if ("Get_Video_Share_Image".equals(bindTag)) {
            // The share image result is stored as the QR code URL and then reused by the
            // "Post_Video_Share" branch once the share record is posted.
            $(LoadingProxy.class).close();
            if (data instanceof String) {
                mQrCodeUrl = (String) data;
                HomeVideoShareRequest shareRequest = new HomeVideoShareRequest();
                HomeVideoListInfo.ListDTO item = $(HomeVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());
                // The share record targets the item on the current page, read again at this point,
                // not the one selected when the share started.
                shareRequest.setTarId(item.getId());
                shareRequest.setType(String.valueOf(7));
                putShare(shareRequest);
            }
        }
        return super.onBind(bindTag, sender, bindInfo, data, extra, isSuccess);
    }

    /**
     * Items without VOD info get a placeholder whose vid is "A" plus the item's index in this
     * page, so the third item gets "A2". Items are changed in place and returned in the same
     * order; the index restarts at 0 for every page.
     */
    private List<IVideoListData> getIVideoData(List<HomeVideoListInfo.ListDTO> list) {
        List<IVideoListData> iVideoListData = new ArrayList<>();
        HomeVideoListInfo.VodInfoDTO vodInfoDTO;
        for (int i = 0; i < list.size(); i++) {
            HomeVideoListInfo.ListDTO listDTO = list.get(i);
            if (listDTO.getVodInfo() == null) {
                vodInfoDTO = new HomeVideoListInfo.VodInfoDTO();
                vodInfoDTO.setVid("A" + i);
                listDTO.setVodInfo(vodInfoDTO);
            }
            iVideoListData.add(listDTO);
        }
        return iVideoListData;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the view's background flag when the activity returns to the foreground; onPause
        // sets it again.
        mListVideoView.setOnBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mListVideoView.setOnBackground(true);
    }

    private void loadPlayList(boolean isFirstTask) {
        // The page size is 10 while scrolling and 1 otherwise, so single-video mode requests page
        // mPage with one item.
        $(HomePresenter.class).getVideoListInfo(isFirstTask, mDetailId, mPage, mIsScroll ? DEFAULT_PAGE_SIZE : 1);
    }

    /**
     * For example, a stored count of "12" plus 3 becomes "15", while deleting 15 from "12" gives
     * -3, and any result of 0 or less is shown as an empty string. An empty stored count counts as
     * 0.
     */
    private void setCommentValue(int value, boolean isAdd) {
        HomeVideoListInfo.ListDTO item = $(HomeVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());
        String comments = item.getComments();
        int num = 0;
        if (!TextUtils.isEmpty(comments)) {
            num = Integer.parseInt(comments);
        }
        if (isAdd) {
            num += value;
        } else {
            num -= value;
        }
        String sNum = String.valueOf(num);
        if (num <= 0) {
            $(HomeVideoBrowseAdapter.class).setCommentNum(mListVideoView.getCurrPage(), "");
        } else {
            $(HomeVideoBrowseAdapter.class).setCommentNum(mListVideoView.getCurrPage(), sNum);
        }
    }

    private void sendEnterPageLog(int position) {
        // Sends an enter-page log for the item at the newly selected position.
        HomeVideoListInfo.ListDTO listDTO = $(HomeVideoBrowseAdapter.class).getItem(position);
        HomeLogUtils.sendVideoEnterPageLog(this, listDTO.getId());
    }

    /***
     * 发送直播切片曝光埋点,不能低于最小值
     */
    private void sendLiveSliceExposureLog(int position) {
        // The first call only opens a window and logs nothing.
        if (mLiveSliceStartExposureTime == 0) {
            mLiveSliceStartExposureTime = System.currentTimeMillis();
            return;
        }
        long nowTime = System.currentTimeMillis();
        long exposureTime = nowTime - mLiveSliceStartExposureTime;
        // A window shorter than 5000 ms is dropped without a log and a new one starts, so a 3000
        // ms view is not reported while a 7000 ms view is logged as 7000.
        if (exposureTime < Min_Exposure_Time) {
            mLiveSliceStartExposureTime = nowTime;
            return;
        }
        HomeVideoListInfo.ListDTO listDTO = $(HomeVideoBrowseAdapter.class).getItem(position);
        // When no item exists at the position, nothing is logged and the window is left unchanged.
        if (listDTO == null) return;
        HomeLogUtils.sendLiveSliceExposureLog(this, exposureTime, listDTO.getId());
        mLiveSliceStartExposureTime = nowTime;
    }

    /***
     * @param shareRequest 分享Bean
     */
    private void putShare(HomeVideoShareRequest shareRequest) {
        // A null request is ignored; otherwise the loading indicator stays up until the
        // "Post_Video_Share" branch of onBind closes it.
        if (shareRequest != null) {
            $(LoadingProxy.class).show(false);
            $(HomePresenter.class).postVideoShare(shareRequest);
        }
    }
}
