/*
 * Shows a full-screen, pageable list of dynamic videos, paging in more from DynamicPresenter's
 * "Get_Video_List" call as the user swipes. An optional item passed in the Intent is shown at
 * once, then the network list replaces or extends it through onBind. When a video finishes, the
 * completion listener either replays it or scrolls to the next one. Sharing is a two-step chain:
 * disposeShare records the share mode and calls putShare, and the Put_Share reply in onBind goes
 * on to shareDynamic. Comment counts for the current video are kept in step through event bus
 * messages.
 */
package net.vellarex.club.dynamic.activity;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.LoadingProxy;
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
import net.kd.libraryevent.EventManager;
import net.kd.modelbossinvideo.ICommonListVideoView;
import net.kd.modelbossinvideo.IVideoListData;
import net.kd.modelbossinvideo.IVideoProvider;
import net.kd.modelbossinvideo.OnVideoListPageChangeListener;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.bean.DynamicVideoInfo;
import net.vellarex.club.commondynamic.bean.DynamicVideoListInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.adapter.DynamicVideoBrowseAdapter;
import net.vellarex.club.dynamic.dialog.DynamicShareArticleDialog;
import net.vellarex.club.dynamic.dialog.DynamicVideoCommentDialog;
import net.vellarex.club.news.dialog.NewsShareArticleDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * des:浏览视频列表
 */
@NoneSmartSwipe
public class DynamicVideoBrowseActivity extends BaseActivity<CommonHolder> {

    private static final int DEFAULT_PRELOAD_NUMBER = 6; //剩余不足几个item时去加载下一页

    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";

    private final OnVideoListPageChangeListener mListPageChangeListener = new OnVideoListPageChangeListener() {
        @Override
        public void onPageRelease(int position) {
            // A page is released as the user swipes past it, and a next page is requested once
            // fewer than DEFAULT_PRELOAD_NUMBER items remain after it. With 10 items, releasing
            // position 5 gives 5 < 6 and loads more, while position 4 gives 6 and does not.
            if ($(DynamicVideoBrowseAdapter.class).getItemCount() - position < DEFAULT_PRELOAD_NUMBER) {
                loadPlayList(false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            $(DynamicVideoBrowseAdapter.class).checkUI(position);
        }
    };

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // Load-more is switched back on before each load because onBind may have turned it off
            // when the last page was reached.
            mRefreshLayout.setEnableLoadMore(true);
            loadPlayList(isRefresh);
        }
    };

    private AppRefreshLayout mRefreshLayout;
    private ICommonListVideoView mListVideoView;
    private String mDetailId; //跳转到视频详情的ID
    private boolean mIsScroll = true; //是否让滚动

    /**
     * Cached on the first poster share so later shares skip the Glide download.
     */
    private Bitmap mDefaultImageBitmap; //默认分享图

    // 加载当前播放视频的下一条视频
    private final IPlayer.OnCompletionListener mCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            int currPage = mListVideoView.getCurrPage();
            // Replays the same video when auto-play-next is off or when this is the last item, so
            // playback never scrolls past the end of the list.
            if (!mIsAutoPlayNext || currPage + 1 >= $(DynamicVideoBrowseAdapter.class).getItemCount()) {
                mListVideoView.setSeekProgress(0);
                mListVideoView.startPlay(currPage);
                return;
            }

            // Playback stays on the same video in landscape, so a full-screen video is not swapped
            // out under the user.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mListVideoView.setSeekProgress(0);
                mListVideoView.startPlay(currPage);
                return;
            }

            // The next video is held back while a share or comment dialog is open for the current
            // item, so the content behind the dialog does not change.
            if ($(DynamicVideoBrowseAdapter.class).isShowDialog(currPage)
                    || $(NewsShareArticleDialog.class).isShowing()
                    || $(DynamicVideoCommentDialog.class).isShowing()) {
                mListVideoView.setSeekProgress(0);
                mListVideoView.startPlay(currPage);
                return;
            }

            // Scrolling to the next page lets the page-change listener select it and run its
            // preload check.
            mListVideoView.smoothScrollToPosition(mListVideoView.getCurrPage() + 1);
        }
    };
    /**
     * Defaults to true; when false, every completion replays the current video.
     */
    private boolean mIsAutoPlayNext = true;
    private List<ShareItemInfo> mShareItemInfoList;
    /**
     * Set in disposeShare before the share request is sent and read in shareDynamic after the
     * reply arrives, so it carries the chosen share mode across the network round trip.
     */
    private boolean isPosterShare;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.dynamic_activity_video_list;
    }

    @Override
    public void initLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ResUtils.getColor(R.color.black_000000));
        }

        //设置透明底
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // The list view comes from a provider looked up by route path and is built around this
        // screen's adapter, which later has it injected back through setListVideo.
        mListVideoView = $(IVideoProvider.class, "/kd_servicevideo/provider/VideoProvider")
                .getCommonListVideoView(this, $(DynamicVideoBrowseAdapter.class));
        // Without a list view the later lifecycle callbacks would dereference null, so the page
        // closes here; the later callbacks check mListVideoView for null before using it.
        if (mListVideoView == null) {
            LogUtils.d(this, "mListVideoView为null");
            finish();
            return;
        }

        // These are static player settings, so they take effect for any player created after this
        // point, not only this screen's.
        VideoPlayerConfig.mServerUrl = AppGradles.videoServerUrl;
        VideoPlayerConfig.mStsAction = "vod/medio/token";
        VideoPlayerConfig.mRegion = AppGradles.videoRegion;

        //返回按钮避开状态栏
        $(R.id.iv_back).marginTopPx(ResUtils.getStatusBarHeight());
        // The list view is added to the layout before the adapter is linked to it and before its
        // refresh view is read below.
        f(R.id.fl_video_list, FrameLayout.class).addView(mListVideoView);
        $(DynamicVideoBrowseAdapter.class).setListVideo(mListVideoView);
        // Binding connects "Get_Video_List" results to the adapter as well as to this activity's
        // onBind.
        $(DynamicPresenter.class).get("Get_Video_List").bind(DynamicVideoBrowseAdapter.class);
        mRefreshLayout = (AppRefreshLayout) mListVideoView.getRefreshView();
    }

    @Override
    public void initEvent() {
        // Guards the case where initLayout called finish() because no list view was created.
        if (mListVideoView == null) return;
        mListVideoView.setPageChangeListener(mListPageChangeListener);
        mRefreshLayout.setRefeshListener(mRefreshListener);
        setOnClickListener(R.id.iv_back);
        $(DynamicVideoBrowseAdapter.class).setOnItemListeners();
        mListVideoView.getListPlayer().addCompletionListener(mCompletionListener);
    }

    @Override
    public void initData() {
        if (mListVideoView == null) return;
        Intent intent = getIntent();
        mDetailId = intent.getStringExtra(DynamicIntent.Dynamic_Video_Detail_Id);
        mIsScroll = intent.getBooleanExtra(DynamicIntent.Dynamic_Video_List_Is_Scroll, true);

        // A serialized video passed by the caller is put into both the adapter and the list view,
        // so its first frame shows before the network list arrives.
        Serializable videoDetail = intent.getSerializableExtra(DynamicIntent.Dynamic_Video_Detail_Info);
        LogUtils.d(this, "getIntent().getSerializableExtra(AppVideoIntent.Video_List_First_Cover_Uri)->" + (videoDetail == null));
        if (videoDetail != null) {
            // The cast assumes the extra holds a DynamicVideoInfo; any other Serializable type
            // throws ClassCastException here.
            DynamicVideoInfo videoData = (DynamicVideoInfo) videoDetail;
            List<DynamicVideoInfo> list = new ArrayList<>();
            list.add(videoData);
            $(DynamicVideoBrowseAdapter.class).setItems(list);

            List<IVideoListData> iVideoData = new ArrayList<>();
            iVideoData.add(videoData);

            mListVideoView.refreshData(iVideoData);
        }

        if (!mIsScroll) {
            mListVideoView.setCanScroll(false);
        }

        if (!NetStateUtils.isWifi()) {
            ToastUtils.showToast(R.string.dynamic_video_network_not_wifi);
        }

        // The refresh flag is false only when an item was seeded from the Intent and scrolling is
        // allowed. Then the first request is made as a non-refresh load; with no seeded item, or
        // with scrolling off, it is a refresh load.
        boolean isRefresh = $(DynamicVideoBrowseAdapter.class).getItemCount() > 0 && mIsScroll ? false : true;
        loadPlayList(isRefresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListVideoView != null) {
            // Releases the player when the page is destroyed; skipped when initLayout finished
            // early.
            mListVideoView.onVideoDestroy();
        }
    }

    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            // The media and action type strings match the tags given to the share items built in
            // onEvent, and a share item matching neither pair does nothing.
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();

            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                isPosterShare = false;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                // The share targets whichever item is on screen now, found by the list view's
                // current page.
                shareArticleRequest.setArticleId($(DynamicVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage()).articleId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putShare(shareArticleRequest);
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                isPosterShare = true;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId($(DynamicVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage()).articleId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putShare(shareArticleRequest);
            }
        }
    };

    @Subscribe
    @Override
    public void onEvent(IEvent eventData) {
        super.onEvent(eventData);
        // isLogin() returns true when the user is not logged in and opens the login page, so the
        // share sheet only opens for logged-in users.
        if (eventData.isIt(DynamicEvent.Dynamic_Video_Share)) {
            if(isLogin()) return;
            // The share item list is built once and reused for later share events.
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo shareItemInfo = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                mShareItemInfoList.add(shareItemInfo);
                ShareItemInfo shareItemInfo1 = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(shareItemInfo1);
            }
            ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
        } else if (eventData.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Add)) {
            Object data = eventData.getData();
            // Events whose data is not an Integer are ignored, so only a count change is applied.
            if (data instanceof Integer) {
                setCommentValue((Integer) data, true);
            }
        } else if (eventData.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Delete)) {
            Object data = eventData.getData();
            if (data instanceof Integer) {
                setCommentValue((Integer) data, false);
            }
        } else if (eventData.isIt(DynamicEvent.Dynamic_Video_Show_Comment_Dialog)) {
            if (eventData.getData() instanceof String) {
                String articleId = ((String) eventData.getData());
                DynamicVideoInfo item = $(DynamicVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());
                // The dialog opens only if the event's article ID matches the video on screen, so
                // requests for other items are dropped.
                if (item.articleId.equals(articleId)) {
                    $(DynamicVideoCommentDialog.class)
                            .setArticleId(articleId).show();
                }
            }
        }
    }

    /**
     * 检查是否登录，未登录时跳转登录页
     *
     * @return true 表示未登录
     */
    private boolean isLogin() {
        if (!UserInfoManager.isLogin()) {
            LoginUtils.goLoginPage(this, null);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this screen only adds the back button.
        super.onClick(v);

        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onBind(String apiName, Object apiObj, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean succ) {
        if ("Get_Video_List".equals(apiName)) {
            // Failed or mismatched responses skip the list update, and refresh and load-more are
            // still finished below.
            if (data instanceof DynamicVideoListInfo) {
                LogUtils.d(this, "获取视频详情列表成功");
                DynamicVideoListInfo dynamicVideoListInfo = (DynamicVideoListInfo) data;
                List<DynamicVideoInfo> dynamicVideoInfos = dynamicVideoListInfo.list;
                List<IVideoListData> iVideoData = getIVideoData(dynamicVideoInfos);
                // An empty page leaves the list unchanged, while the load-more flag is still
                // updated from the page numbers.
                if (dynamicVideoInfos.size() > 0) {
                    CommonBindInfo dataBindInfo = $(DynamicPresenter.class).get("Get_Video_List");
                    LogUtils.d(this, "bindInfo.isFirstPage()->" + dataBindInfo.isFirstPage());
                    // Whether the response replaces the list or is appended is decided by the
                    // presenter's paging state, not by the flag given to loadPlayList.
                    if (dataBindInfo.isFirstPage()) {
                        mListVideoView.refreshData(iVideoData);
                    } else {
                        mListVideoView.addMoreData(iVideoData);
                    }
                }

                //设置是否加载更多
                mRefreshLayout.setEnableLoadMore(!(dynamicVideoListInfo.page > dynamicVideoListInfo.totalPages));
            }

            // Both spinners are stopped on every "Get_Video_List" reply, success or not, so
            // neither keeps spinning.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        } else if (ShareApis.Put_Share.equals(apiName)) {
            // Closes the loading shown by putShare before the result is checked, so it is closed
            // on failure too.
            $(LoadingProxy.class).close();
            if (succ && data instanceof ShareArticleInfo) {
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) data;
                DynamicVideoInfo dynamicVideoInfo = $(DynamicVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());
                if (dynamicVideoInfo != null) {
                    DynamicEventInfo info = new DynamicEventInfo();
                    info.setDynamicId(dynamicVideoInfo.articleId);
                    info.setShare(true);
                    // A share-count event is sent for the current item as soon as Put_Share
                    // succeeds, before the share UI is shown.
                    EventManager.send(DynamicEvent.Dynamic_Share, info);

                    if (mDefaultImageBitmap == null) {
                        // On the first share the default cover is downloaded and stored, and the
                        // share goes on only when the bitmap is ready; onLoadCleared keeps the
                        // cached bitmap.
                        Glide.with(this).asBitmap().load(Share_Picture_Url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        mDefaultImageBitmap = bitmap;
                                        shareDynamic(shareArticleInfo, dynamicVideoInfo);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    } else {
                        shareDynamic(shareArticleInfo, dynamicVideoInfo);
                    }
                }
            }
        }
        // Every response, including both handled here, is also passed to the base class.
        return super.onBind(apiName, apiObj, bindInfo, data, extra, succ);
    }

    /**
     * 二次封装，接口返回的数据进行封装
     */
    private List<IVideoListData> getIVideoData(List<DynamicVideoInfo> dynamicVideoInfos) {
        // Element-wise copy widens the list type, since a List<DynamicVideoInfo> cannot be passed
        // where List<IVideoListData> is expected; order is kept.
        List<IVideoListData> iListDatas = new ArrayList<>();
        for (DynamicVideoInfo dynamicVideoInfo : dynamicVideoInfos) {
            iListDatas.add(dynamicVideoInfo);
        }
        return iListDatas;
    }

    private void shareDynamic(ShareArticleInfo shareArticleItem, DynamicVideoInfo dynamicInfo) {
        //上报点击日志
        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(dynamicInfo.publishType, mDetailId);

        if (isPosterShare) {
            String url = shareArticleItem.getFirstImgUrl(); //封面
            String qrCodeUrl = shareArticleItem.getQrCodeUrl(); //分享二维码url
            String contentText = dynamicInfo.contentText; //标题内容
            DynamicDetailsInfo.IdentityVODTO identityVO = dynamicInfo.identityVO; //身份信息
            // A poster with no cover from the server uses the logo layout and the cached default
            // bitmap, which the Put_Share branch in onBind loads before calling here. A poster
            // with a cover uses the author's avatar, name and identity instead.
            if (TextUtils.isEmpty(url)) {
                $(DynamicShareArticleDialog.class)
                        .setLogo(true)
                        .setCover(mDefaultImageBitmap)
                        .setTitleTextWithEmpty(contentText)
                        .setMiniProgramCode(qrCodeUrl).show();
            } else {
                $(DynamicShareArticleDialog.class)
                        .setAvatar(dynamicInfo.uavatar)
                        .setName(dynamicInfo.uname)
                        .setIdentity(identityVO)
                        .setCover(url)
                        .setTitleTextWithEmpty(contentText)
                        .setMiniProgramCode(qrCodeUrl).show();
            }
        } else {
            // The loading shown here is closed at once by the overload below; the default picture
            // URL is used when the server gave no cover.
            $(LoadingProxy.class).show(false);
            String firstImgUrl = shareArticleItem.getFirstImgUrl();
            shareDynamic(TextUtils.isEmpty(firstImgUrl) ? Share_Picture_Url : firstImgUrl, dynamicInfo);
        }
    }

    private void shareDynamic(String firstImgUrl, DynamicVideoInfo dynamicVideoInfo) {
        $(LoadingProxy.class).close();

        String contentText = dynamicVideoInfo.contentText;
        // The text is wrapped in quotes only when it has two or more characters. "hi" becomes
        // "“hi”", "a" stays "a", a single space becomes "", and null or empty becomes "".
        if (!TextUtils.isEmpty(contentText)) {
            if (contentText.length() == 1) {
                contentText = TextUtils.isEmpty(contentText.trim()) ? "" : contentText;
            } else {
                contentText = "“" + contentText + "”";
            }
        } else {
            contentText = "";
        }
        // Passes the current user's nickname and the author's name, along with the article ID and
        // chosen cover URL.
        ShareUtils.shareDynamicUrl(false, UserInfoManager.getNickName(), dynamicVideoInfo.uname, contentText, dynamicVideoInfo.articleId, firstImgUrl, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListVideoView != null) {
            // Lets the list view resume playback when the page is visible again, paired with
            // onPause below.
            mListVideoView.setOnBackground(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListVideoView != null) {
            mListVideoView.setOnBackground(true);
        }
    }

    /**
     * 加载视频列表
     */
    private void loadPlayList(boolean isRefresh) {
        // Asks for 10 items per page when scrolling is allowed and 1 when it is not; each call
        // uses the detail ID from the Intent.
        $(DynamicPresenter.class).getVideoList(isRefresh, mDetailId, mIsScroll ? "10" : "1", "2", "");
    }


    /**
     * 更新当前视频的评论数
     */
    private void setCommentValue(int size, boolean isAdd) {
        // Works on the item at the current page, so the count change lands on the video on screen.
        DynamicVideoInfo item = $(DynamicVideoBrowseAdapter.class).getItem(mListVideoView.getCurrPage());

        int commentValue = 0;
        String commentNumsOld = item.commentNums;
        if (!TextUtils.isEmpty(commentNumsOld)) {
            // An empty count is read as 0; any other non-numeric text makes Integer.parseInt throw
            // NumberFormatException.
            commentValue = Integer.parseInt(commentNumsOld);
        }

        int newValue;
        if (isAdd) {
            newValue = commentValue + size;
        } else {
            newValue = commentValue - size;
        }

        String newCommentValue = String.valueOf(newValue);
        // Counts at or below zero show as an empty label, e.g. "1" minus 3 gives -2 and shows "".
        // The Dynamic_Comment event below still carries "-2".
        if (newValue <= 0) {
            $(DynamicVideoBrowseAdapter.class).setCommentNum(mListVideoView.getCurrPage(), "");
        } else {
            $(DynamicVideoBrowseAdapter.class).setCommentNum(mListVideoView.getCurrPage(), newCommentValue);
        }

        // Dynamic_Video_Update carries no data; Dynamic_Comment then gives listeners the item's ID
        // and its new count.
        EventManager.send(DynamicEvent.Dynamic_Video_Update);

        DynamicEventInfo info = new DynamicEventInfo();
        // The event uses the article ID of the current item.
        info.setDynamicId(item.articleId);
        info.setCommentCount(newCommentValue);
        info.setUpdate(true);
        EventManager.send(DynamicEvent.Dynamic_Comment, info);
    }

    private void putShare(ShareArticleRequest shareArticleRequest) {
        // Loading is shown until Put_Share returns; onBind closes it whether or not it succeeds.
        if (shareArticleRequest != null) {
            $(LoadingProxy.class).show(false);
            $(SharePresenter.class).putShare(shareArticleRequest);
        }
    }


}
