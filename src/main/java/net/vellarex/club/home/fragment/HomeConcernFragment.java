/*
 * Shows a paged feed of followed content for a logged-in user, mixing news articles, dynamic posts
 * (each followed by a split line) and supply-demand items in one RecyclerView.
 * HomePresenter.getConcernContent requests a page, onBind under the key "Get_Concern_Content"
 * turns each returned record into an adapter item through a JSON round trip, and
 * mOnGetItemViewTypeListener maps each item class to a layout registered in initLayout. Events
 * from the event bus patch items in place (follow flag, like, comment and share counts, deletion)
 * or clear and reload the list after login or logout. Sharing stores the tapped post in mListDTO
 * and mDynamicId, which the later share callbacks and the Put_Share response read, so both fields
 * must be set before a share option runs.
 */
package net.vellarex.club.home.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogV2Provider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.ArticleInfo;
import net.vellarex.club.commonhome.bean.DemandInfo;
import net.vellarex.club.commonhome.bean.HotMixedHorizontalViewInfo;
import net.vellarex.club.commonhome.bean.MessageChatInfo;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.bean.SplitLineInfo;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;
import net.vellarex.club.commonysh.widget.SplitLineView;
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeTabAdapter;
import net.vellarex.club.home.widget.NoLoadMoreView;
import net.vellarex.club.home.widget.NormalMultiGraphNewsView;
import net.vellarex.club.home.widget.NormalNewsView;
import net.vellarex.club.home.widget.NormalTextNewsView;
import net.vellarex.club.home.widget.NormalVideoNewsView;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps state that several asynchronous callbacks share: the page counter, and the post being
 * shared.
 */
public class HomeConcernFragment extends BaseFragment<CommonHolder> {

    /**
     * Fallback cover image used when the share response has no first image or the shared post has
     * no images.
     */
    private static final String Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png";
    /**
     * Page number sent to getConcernContent; it starts at 1, each load-more increments it, and
     * only the delayed token-success reload resets it.
     */
    private int mCurrentPage = 1;
    /**
     * Id of the post picked for sharing; the storage-permission callback, the Put_Share response
     * and shareDynamicToWeChat all read it.
     */
    private String mDynamicId;
    private boolean isPosterShare;
    private Bitmap mDefaultImageBitmap;
    /**
     * Optional outside listener that receives the RecyclerView scroll state; it stays null until
     * setOnScrollStateChangedListener is called.
     */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_home_tab;
    }

    @Override
    public void initLayout() {
        // State 1 is shown until the first page response, when onBind or updateUIStatus switches
        // to state 3 or state 2.
        $(CommonHolderView.class).show(1);
        // Pull-to-refresh is off, so only load-more reaches the presenter: the list grows page by
        // page and is emptied only by the account events in onEvent.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(HomeTabAdapter.class));
        f(R.id.rv,RecyclerView.class).addOnScrollListener(mOnScrollListener);

        // Each number here must equal a value returned by mOnGetItemViewTypeListener. For example,
        // a ContentListInfo with three images yields 2 and renders as NormalMultiGraphNewsView,
        // and the plain Object appended at the end of the data yields -1 and renders as
        // NoLoadMoreView.
        $(HomeTabAdapter.class)
                .layout(InterpersonalDynamicView.class, 13)
                .layout(NormalNewsView.class, 1)  //默认
                .layout(NormalMultiGraphNewsView.class, 2)//三张图
                .layout(NoLoadMoreView.class, -1)//无更多数据
                .layout(NormalVideoNewsView.class, 8)//视频
                .layout(NormalTextNewsView.class, 12)//纯文字
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 4)//供求
                .layout(SplitLineView.class, 10)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        // Load-more is the only source of page requests after the first one; see
        // mOnLoadMoreListener.
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(HomeTabAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // When no user is logged in nothing is requested and onBind never runs, so the list stays
        // empty and the holder view keeps the state it last showed.
        if(UserInfoManager.isLogin()){
            //登录状态去请求数据
            $(HomePresenter.class).getConcernContent(mCurrentPage);
        }

    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // The base class handles the event first; the branches below only touch this fragment's
        // adapter items.
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            // The reload after a token success is delayed by 500 ms, and it clears the list before
            // reloading. mCurrentPage is reset to 1 so the reload starts from the first page.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    $(HomeTabAdapter.class).clear();
                    mCurrentPage = 1;
                    initData();
                }
            }, 500);
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // Unlike the token-success path, this runs at once and leaves mCurrentPage unchanged;
            // initData then requests only if UserInfoManager still reports a login.
            $(HomeTabAdapter.class).clear();
            initData();
        } else if (event.isIt(DynamicEvent.Delete_Dynamic)) {
            // Events whose data is not a DynamicEventInfo are ignored in this and the following
            // branches.
            Object data = event.getData();
            if (data instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) data;
                deleteDynamic(info.getDynamicId());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            Object data = event.getData();
            if (data instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) data;
                // A follow event without a user id is ignored, because changeFollowed matches
                // posts by that id.
                String wxUserId = info.getWxUserId();
                if (!TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(MyEvent.Follow)) {
            Object data = event.getData();
            // MyEvent.Follow carries the user id as a plain String rather than a DynamicEventInfo;
            // both end in changeFollowed.
            if (data instanceof String) {
                String info = (String) data;
                if (!TextUtils.isEmpty(info)) {
                    changeFollowed(info);
                }
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            // Like events carry both the new flag and the new count, and both are written into the
            // matching post.
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo data = (DynamicEventInfo) event.getData();
                changeLikeStatus(data.getDynamicId(), data.isLike(), data.getLikeCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo data = (DynamicEventInfo) event.getData();
                changeCommentStatus(data.getDynamicId(), data.getCommentCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo data = (DynamicEventInfo) event.getData();
                // The share count is incremented by one per event, whether the event came from
                // this fragment or elsewhere.
                changeShareStatus(data.getDynamicId());
            }
        }
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // tv_operate is the button that updateUIStatus shows in the empty state, with this
        // fragment as its click listener.
        if (R.id.tv_operate == viewId) {
            //查看动态
            EventManager.send(MainEvent.Select_Recommend_Dynamic_Tab);
        }
    }

    @Override
    public void onClickItemView(int position, Object parent, int viewType, View view, Object data, View dataView) {
        super.onClickItemView(position, parent, viewType, view, data, dataView);
        // The branch is chosen by the class of the bound item passed as parent, not by viewType.
        if (parent instanceof ContentListInfo) {
            //跳转资讯详情
            ContentListInfo info = (ContentListInfo) parent;
            NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), info.getId());
        } else if (parent instanceof SupplyDemandRecommendListInfo) {
            //跳转个人供求详情
            LoginUtils.goLoginPage(getActivity(),granted->{
                SupplyDemandRecommendListInfo info = (SupplyDemandRecommendListInfo) parent;
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(info.getId(),getActivity());
            });
        } else if (parent instanceof HotMixedHorizontalViewInfo) {
            //跳转热门供求列表
            HotMixedHorizontalViewInfo horizontalViewInfo = (HotMixedHorizontalViewInfo) parent;
            // Only items flagged show-more open the popular-match list; other taps on this item do
            // nothing here.
            if (horizontalViewInfo.isShowMore()) {
                SupplyDemandRouteUtil.goSupplyDemandPopularMatchActivity(getActivity(), true, null);
            }
        } else if (parent instanceof MessageChatInfo) {
            //跳转消息中心
            LoginUtils.goLoginPage(getActivity(),granted->MessageRouteUtil.goMessageCenterActivity(getActivity()));
        }else if(parent instanceof DynamicInfo.ListDTO){
            //跳转动态详情
            DynamicInfo.ListDTO listDTO = (DynamicInfo.ListDTO) parent;
            String id = listDTO.getId();
            // Posts with a null or empty id are not opened; this check uses the project's own
            // TextUtils, not Android's.
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(id)) {
                DynamicRouteUtil.goDynamicDetails(getActivity(), id);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object parent, int viewType, View view, Object data, View dataView) {
        // Only dynamic posts react to child clicks, and only to the mitv view, which starts the
        // share flow.
        if (parent instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) parent;
            int viewId = view.getId();
            if (R.id.mitv == viewId) {
                //分享
                LoginUtils.goLoginPage(getActivity(),granted->{
                    // Storing the post here lets later asynchronous steps (the Put_Share response
                    // dialog and shareDynamicToWeChat) reach it after the share page closes.
                    mListDTO = dto;
                    String id = mListDTO.getId();
                    if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(id)) {
                        mDynamicId = id;
                        // The media and action strings of both share items must equal the ones
                        // compared in mSimpleOnShareResultListener.disposeShare; if they differ,
                        // tapping that option does nothing.
                        List<ShareItemInfo> shares = new ArrayList<>();
                        ShareItemInfo info0 = ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                        shares.add(info0);
                        ShareItemInfo info1 = ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                        shares.add(info1);
                        ShareUtils.goSharePage(getContext(), shares, mSimpleOnShareResultListener);
                       //资讯日志打点
                        String mPublishType = mListDTO.getPublishType();
                        // The log type defaults to 6 when the post has no publish type; otherwise
                        // the string is parsed, so "7" logs type 7.
                        int type=6;
                        if(!TextUtils.isEmpty(mPublishType)){
                            type= Integer.parseInt(mPublishType);
                        }
                        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(type,mDynamicId);
                    }
                });
            }
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Response for one page of followed content.
        if ("Get_Concern_Content".equals(key)) {
            //关注数据
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            // Any other payload, such as a failed request, just refreshes the holder state from
            // the items already present.
            if (!(data instanceof RecommendPosContentInfo)) {
                updateUIStatus();
                return super.onBind(key, bind, info, data, response, success);
            }
            $(CommonHolderView.class).show(3);
            RecommendPosContentInfo contentInfo = (RecommendPosContentInfo) data;
            List<ArticleInfo> articles = contentInfo.articles;
            if (articles != null && articles.size() > 0) {
                //新闻列表 和动态
                for (ArticleInfo articleInfo : articles) {
                    int publishType = articleInfo.publishType;
                    // Publish types 7, 6 and 2 become dynamic posts followed by a split line; any
                    // other type becomes a news item whose layout depends on its video and images.
                    if (7 == publishType || 6 == publishType || 2 == publishType) {
                        addDynamic(articleInfo);
                    } else {
                        addContentListInfo(articleInfo);
                    }

                }
            }

            List<DemandInfo> demands = contentInfo.demands;
            if (demands != null && demands.size() > 0) {
                //供求
                for (DemandInfo demandInfo : demands) {
                    addSupplyDemandRecommendListInfo(demandInfo);
                }
            }

            // End of data: when a page brings neither articles nor demands but earlier pages left
            // items, a bare Object is appended (view type -1, the no-more footer) and load-more is
            // stopped. For example, if page 3 comes back with both lists empty after 20 items, the
            // footer appears. If the adapter is still empty, nothing is appended and
            // updateUIStatus shows the empty state.
            if ($(HomeTabAdapter.class).getItemCount() > 0 && (demands == null || demands.size() == 0) && (articles == null || articles.size() == 0)) {
                $(HomeTabAdapter.class).addItem(new Object());
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
            updateUIStatus();
        } else if (ShareApis.Put_Share.equals(key)) {
            // Closes the loading view that putDynamic(ShareArticleRequest) opened before the
            // request.
            $(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                //分享 url 返回
                ShareArticleInfo information = (ShareArticleInfo) data;
                String qrCodeUrl = information.getQrCodeUrl();
                String firstImgUrl = information.getFirstImgUrl();
                String dynamicNum = information.getDynamicNum();

                //分享成功 更新
                DynamicEventInfo eventInfo = new DynamicEventInfo();
                eventInfo.setDynamicId(mDynamicId);
                eventInfo.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, eventInfo);

                // The poster dialog falls back to an empty text, the default cover and an empty
                // count when the response or post lacks them; createdTs is parsed with
                // Long.parseLong before formatting.
                if (mListDTO != null) {
                    String contentHtml = mListDTO.getContentHtml();
                    String contentText = RichTextUtils.returnAllContentFromHtml(contentHtml);
                    $(IDynamicShareArticleDialogV2Provider.class, "/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider").getDynamicShareArticleDialog(getActivity(), mListDTO.getUavatar(), mListDTO.getUname(), mListDTO.getIdentityVO(), TextUtils.isEmpty(contentText) ? "" : contentText, TextUtils.isEmpty(firstImgUrl) ? Share_Cover_Url : firstImgUrl, !TextUtils.isEmpty(mListDTO.getVid()), TextUtils.isEmpty(dynamicNum) ? "" : dynamicNum, TimeUtils.getFormatDate(Long.parseLong(mListDTO.getCreatedTs())), qrCodeUrl).show();
                }
            }
        }

        return super.onBind(key, bind, info, data, response, success);
    }
    /**
     * Holder state follows the item count: any item shows state 3, and none fills state 2 with the
     * empty image, the tip text and the tv_operate button that leads to onClick.
     */
    private void updateUIStatus() {
        if ($(HomeTabAdapter.class).getItems().size() > 0) {
            $(CommonHolderView.class).show(3);
        } else {
            $(CommonHolderView.class)
                    .show(2)
                    .$(2, R.id.iv_load)
                    .image(ResUtils.getDrawable(R.drawable.home_ic_empty));
            $(CommonHolderView.class)
                    .show(2)
                    .$(2, R.id.tv_tip)
                    .text(R.string.home_concern_empty_tip)
                    .textColorRes(R.color.black_333333)
                    .textSize(15);

            $(CommonHolderView.class)
                    .show(2)
                    .$(2, R.id.tv_operate)
                    .visible(true)
                    .text(ResUtils.getString(R.string.home_check_content))
                    .listener(this);
        }
    }

    //添加动态
    private void addDynamic(ArticleInfo articleInfo) {
        // The article is serialized and parsed back as a ListDTO, so only fields whose JSON names
        // match carry over and the rest keep their defaults.
        String json = GsonUtils.creatJsonString(articleInfo);
        Gson gson=new Gson();
        DynamicInfo.ListDTO dynamicInfo = gson.fromJson(json, DynamicInfo.ListDTO.class);
        $(HomeTabAdapter.class).addItem(dynamicInfo);
        // Every dynamic post is followed by a SplitLineInfo, which maps to view type 10.
        $(HomeTabAdapter.class).addItem(new SplitLineInfo());
    }

    //添加新闻列表item
    private void addContentListInfo(ArticleInfo articleInfo) {
        // Same JSON round trip as addDynamic, but into a news item with no separator after it.
        String json = GsonUtils.creatJsonString(articleInfo);
        Gson gson=new Gson();
        ContentListInfo contentListInfo = gson.fromJson(json, ContentListInfo.class);
        $(HomeTabAdapter.class).addItem(contentListInfo);
    }

    //添加供求item
    private void addSupplyDemandRecommendListInfo(DemandInfo demandInfo) {
        // Same JSON round trip, producing an item that maps to view type 4.
        String json = GsonUtils.creatJsonString(demandInfo);
        Gson gson=new Gson();
        SupplyDemandRecommendListInfo demandRecommendListInfo = gson.fromJson(json, SupplyDemandRecommendListInfo.class);
        $(HomeTabAdapter.class).addItem(demandRecommendListInfo);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The counter is incremented before the request, so the first load-more after page 1
            // asks for page 2.
            mCurrentPage++;
            $(HomePresenter.class).getConcernContent(mCurrentPage);
        }
    };
    //不通的布局类型
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int itemIndex, Object item, CommonAdapter<T> adapter) {
            // For news items a non-empty video id wins first (8). Otherwise a null image list
            // gives 12, more than two images give 2, and anything else gives 1. For example, three
            // images and no video give 2, and an empty but non-null list gives 1.
            if (item instanceof ContentListInfo) {
                ContentListInfo itemNews = (ContentListInfo) item;
                if (!TextUtils.isEmpty(itemNews.getVid())) {
                    return 8;//视频
                }

                List<String> imgLst = itemNews.getImgLst();

                if (imgLst==null){
                    return 12;//纯文字
                }else if(imgLst!=null&&imgLst.size()>2){
                    return 2;//三图
                }
                return 1;//默认
            } else if (item instanceof SupplyDemandRecommendListInfo) {
                return 4;//供求
            } else if (item instanceof DynamicInfo.ListDTO) {
                return 13;//动态
            } else if (item instanceof SplitLineInfo) {
                return 10;//分割线
            }
            // Any unrecognised item, including the end-of-data Object added in onBind, gets -1 and
            // so the no-more layout.
            return -1;
        }
    };
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo info, Object view, OnShareResultListener resultListener, OnDialogListener dialogListener) {
            // Both strings must match the pair built in onClickItemChildView: the first pair
            // shares directly through shareDynamicToWeChat, and the second goes through the
            // storage-permission flow in putDynamic.
            String mediaType = info.getMediaType();
            String actionType = info.getActionType();
            if ("\u5fae\u4fe1".equals(mediaType) && "\u5206\u4eab".equals(actionType)) {
                //点击了微信
                shareDynamicToWeChat();
            } else if ("\u5176\u5b83".equals(mediaType) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
                //点击了其他
                putDynamic();
            }
        }
    };

    private void putDynamic() {
        // This overload only asks for storage permission; the request itself is built in
        // mOnPermissionStateListener once permission is granted.
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    private void putDynamic(ShareArticleRequest request) {
        // A null request sends nothing; otherwise a loading view opens, and onBind closes it when
        // the Put_Share response arrives.
        if (null != request) {
            $(LoadingProxy.class).show(false);
            $(SharePresenter.class).putShare(request);
        }
    }



    /**
     * Post picked in the last share tap; it is null until the first tap, and the share paths check
     * for that.
     */
    private DynamicInfo.ListDTO mListDTO;
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Only the storage request code leads to the share request. It carries mDynamicId with
            // the log and QR-code flags set to 1, and its answer comes back to onBind under
            // ShareApis.Put_Share.
            if (Permissions.Storage_Request_Code == requestCode) {
                ShareArticleRequest request = new ShareArticleRequest();
                request.setArticleId(mDynamicId);
                request.setNeedLog(1);
                request.setNeedQrCode(1);
                putDynamic(request);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    private void deleteDynamic(String dynamicId) {
        // Only the first post with the given id is removed, and the loop stops right after the
        // removal.
        List<Object> list = $(HomeTabAdapter.class).getItems();
        if (null == list || list.isEmpty()) {
            return;
        }
        for (Object object : list) {
            if (object instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) object;
                if (dynamicId.equals(dto.getId())) {
                    $(HomeTabAdapter.class).removeItem(dto);
                    break;
                }
            }
        }
    }
    /**
     * Every post by the given user is marked with flag "1", so there is no break; a user may
     * appear in several posts. Afterwards the whole adapter is redrawn.
     */
    public void changeFollowed(String wxUserId) {
        List<Object> list = $(HomeTabAdapter.class).getItems();
        if (list.isEmpty()) {
            return;
        }
        for (Object object : list) {
            if (object instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) object;
                if (wxUserId.equals(dto.getWxUserId())) {
                    dto.setFlag("1");
                }
            }
        }
        $(HomeTabAdapter.class).notifyDataSetChanged();
    }
    /**
     * The like count is stored as given, and the like flag becomes "1" or "0"; only the first
     * matching post changes.
     */
    public void changeLikeStatus(String dynamicId, boolean like, String likeCount) {
        List<Object> list = $(HomeTabAdapter.class).getItems();
        if (list.isEmpty()) {
            return;
        }
        for (Object object : list) {
            if (object instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) object;
                if (dynamicId.equals(dto.getId())) {
                    dto.setCommentLikeNumsNew(likeCount);
                    dto.setLikeNew(like ? "1" : "0");
                    break;
                }
            }
        }
        $(HomeTabAdapter.class).notifyDataSetChanged();
    }
    /**
     * The comment count is replaced by the value from the event, not incremented.
     */
    private void changeCommentStatus(String dynamicId, String commentCount) {
        List<Object> list = $(HomeTabAdapter.class).getItems();
        if (list.isEmpty()) {
            return;
        }
        for (Object object : list) {
            if (object instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) object;
                if (dynamicId.equals(dto.getId())) {
                    dto.setCommentNums(commentCount);
                    break;
                }
            }
        }
        $(HomeTabAdapter.class).notifyDataSetChanged();
    }
    /**
     * The share count string is parsed and increased by one, so "4" becomes "5".
     */
    private void changeShareStatus(String dynamicId) {
        List<Object> list = $(HomeTabAdapter.class).getItems();
        if (list.isEmpty()) {
            return;
        }
        for (Object object : list) {
            if (object instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) object;
                if (dynamicId.equals(dto.getId())) {
                    int length = Integer.parseInt(dto.getShareNums()) + 1;
                    dto.setShareNums(String.valueOf(length));
                    break;
                }
            }
        }
        $(HomeTabAdapter.class).notifyDataSetChanged();
    }
    /**
     * Renders the share view into a bitmap and passes it to ShareUtils.shareDynamicV2. The first
     * post image is used as the background, or the default cover when the post has none, and the
     * avatar and name come from the current user, not the post author.
     */
    private void shareDynamicToWeChat() {
        $(LoadingProxy.class).close();
        if (mListDTO == null) {
            return;
        }
        List<String> imgLst = mListDTO.getImgLst();

        String url = imgLst == null || imgLst.isEmpty() ? Share_Cover_Url : imgLst.get(0);
        $(CommonVideoDynamicShareView.class)
                .setAvatar(UserInfoManager.getAvatar())
                .setName(UserInfoManager.getNickName());
        // The image loads asynchronously; the bitmap is 358 by 285 dp and is passed as both bitmap
        // arguments together with the post text and id.
        Glide.with(getActivity())
                .asDrawable()
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = BitmapUtils.getBitmap($(CommonVideoDynamicShareView.class).setBg(resource),
                                (int) ResUtils.dpToPx(358), (int) ResUtils.dpToPx(285));
                        net.vellarex.club.commonysh.utils.ShareUtils.shareDynamicV2(RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml()),
                                bitmap, bitmap, mListDTO.getId(), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // The share event is sent right after the image load starts, without waiting for
        // onResourceReady.
        DynamicEventInfo info = new DynamicEventInfo();
        info.setDynamicId(mDynamicId);
        info.setShare(true);
        EventManager.send(DynamicEvent.Dynamic_Share, info);
    }
    private final RecyclerView.OnScrollListener mOnScrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Scroll states are forwarded only while an outside listener is set.
            if(mOnScrollStateChangedListener!=null){
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        this.mOnScrollStateChangedListener = onScrollStateChangedListener;
    }
}
