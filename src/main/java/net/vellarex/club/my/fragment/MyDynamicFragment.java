/*
 * Shows the logged-in user's feed of dynamics as a paged list, with a tab strip that switches
 * between up to four feed types and a floating publish button. Requests go through
 * DynamicPresenter and SharePresenter, and their results come back by type string in onBind, which
 * fills the adapter, toggles load-more and shows the empty view. mPageNum, mDynamicType and
 * mNextId are shared by the tab clicks, the refresh listener, the event handler and onBind, so
 * each new request resets or advances them before it is sent. mListDTO and mDynamicId remember the
 * item last tapped or shared, so the later share, poster and like callbacks can find it. Event-bus
 * events from other screens patch follow, like, comment, share and delete state in the adapter's
 * items in place.
 */
package net.vellarex.club.my.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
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
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.libraryevent.EventManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogV2Provider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.CommonPublishDialog;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.adapter.UserDynamicAdapter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * List fragment backed by a CommonHolder; views are looked up through f(...) and wrapped helpers
 * through $(...).
 */
public class MyDynamicFragment extends BaseFragment<CommonHolder> {

    /**
     * Page size sent with every list request; onBind also compares it to the returned count to
     * decide whether more pages may exist.
     */
    private final int mPageSize = 10;
    /**
     * Adapter position of the item last opened through onClickItemView, used with mListDTO when a
     * like result is bound.
     */
    private int mPosition;
    /**
     * Feed type sent to the server, 1 to 4, derived from the selected tab title by getDynamicType;
     * 1 is also the fallback.
     */
    private int mDynamicType = 1;
    /**
     * 1-based page number; reset to 1 by refresh, tab change, account change and update events,
     * and incremented only by load-more.
     */
    private int mPageNum = 1;
    private boolean isPosterShare;
    /**
     * True while a scroll gesture is in progress, so hidePublishImage runs once per gesture rather
     * than on both DRAGGING and SETTLING.
     */
    private boolean mRecycleViewScroll;
    /**
     * Set when the hide animation of the publish button finishes and cleared when a new hide
     * starts; showPublishImage reads it to choose its delay.
     */
    private boolean mAnimatorEnd;
    /**
     * Id of the item whose share button was pressed; it goes into the poster request and into the
     * share events.
     */
    private String mDynamicId;
    /**
     * Fallback cover image, used when an item has no images in the chat share and when the poster
     * response has no first image.
     */
    private final static String Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png";
    /**
     * Cursor returned with the last list page and passed back on the next load-more request.
     */
    private String mNextId;
    /**
     * Item last opened or shared; the like result, the chat share and the poster dialog all read
     * from it.
     */
    private DynamicInfo.ListDTO mListDTO;
    private Bitmap mDefaultImageBitmap;
    private MagicIndicator mMagicIndicator;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_dynamic;
    }

    /**
     * Enables pull-to-refresh and load-more, and puts a 12dp gray divider between rows rendered by
     * InterpersonalDynamicView.
     */
    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(UserDynamicAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(
                        getActivity(),
                        0,
                        (int) ResUtils.dpToPx(12),
                        ContextCompat.getColor(getActivity(), R.color.gray_F6F6F6)));
        $(UserDynamicAdapter.class)
                .layout(InterpersonalDynamicView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root)
                .listener(mRefreshListener);
        $(UserDynamicAdapter.class)
                .setOnItemListeners();
        // Drives the show and hide animation of the publish button from the list's scroll state.
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        $(R.id.btn_publish)
                .listener(this);
    }

    /**
     * The tab strip is built on every call, even when logged out; the first page is requested only
     * for a logged-in user, with an empty cursor and holder state 1 shown until onBind replaces it
     * with state 3.
     */
    @Override
    public void initData() {
        initTab();
        //请求动态列表
        if (UserInfoManager.isLogin()) {
            $(DynamicPresenter.class).getDynamicList(
                    mPageNum,
                    mPageSize,
                    mDynamicType,
                    "");
            $(CommonHolderView.class).show(1);
        }
    }

    /**
     * Event-bus entry point. Token success and Dynamic_Update reload page 1 of the current type,
     * Change_Account resets to type 1 and reruns initData, and the other branches patch adapter
     * items in place without a new request.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A fresh token or an updated dynamic only reloads page 1; mDynamicType is kept, so the
        // current tab stays in effect.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)
                || event.isIt(DynamicEvent.Dynamic_Update)) {
            mPageNum = 1;
            $(DynamicPresenter.class).getDynamicList(mPageNum, mPageSize, mDynamicType, "");
        } else if (event.isIt(DynamicEvent.Delete_Dynamic)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo dynamicEventInfo = (DynamicEventInfo) event.getData();
                deleteDynamic(dynamicEventInfo.getDynamicId());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            Object object = event.getData();
            if (object instanceof DynamicEventInfo) {
                DynamicEventInfo dynamicInfo = (DynamicEventInfo) object;
                // Empty user ids are ignored, because changeFollowed would otherwise match every
                // item whose own user id is empty.
                String wxUserId = dynamicInfo.getWxUserId();
                if (!TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(MyEvent.Follow)) {
            Object object = event.getData();
            if (object instanceof String) {
                String userId = (String) object;
                if (!TextUtils.isEmpty(userId)) {
                    changeFollowed(userId);
                }
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo dynamicEventInfo = (DynamicEventInfo) event.getData();
                changeLikeStatus(
                        dynamicEventInfo.getDynamicId(),
                        dynamicEventInfo.isLike(),
                        dynamicEventInfo.getLikeCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo dynamicEventInfo = (DynamicEventInfo) event.getData();
                changeCommentStatus(
                        dynamicEventInfo.getDynamicId(),
                        dynamicEventInfo.getCommentCount()
                );
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            // Dynamic_Share is also sent by this fragment after a chat share and after a poster
            // response, so the count is bumped here in the same way for local shares and for
            // shares from other screens.
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo dynamicEventInfo = (DynamicEventInfo) event.getData();
                changeShareStatus(dynamicEventInfo.getDynamicId());
            }
        } else if (event.isIt(MyEvent.Change_Account)) {
            // getDynamicType("") matches no title and returns 1, so the feed type goes back to the
            // first type; initData then rebuilds the tabs, since the chamber tab depends on the
            // new account type.
            mPageNum = 1;
            mDynamicType = getDynamicType("");
            initData();
        }
    }

    /**
     * The publish button first passes through the login gate, then opens the publish dialog with
     * the supply-demand option hidden.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.btn_publish == id) {
            LoginUtils.goLoginPage(getActivity(), b -> $(CommonPublishDialog.class)
                    .setOnSupplyDemandListener(mOnPublishListener)
                    .setShowSupplyDemand(false)
                    .show());
        }
    }

    /**
     * Tapping a row opens its detail page; mPosition and mListDTO are saved first so a
     * Post_Dynamic_Like result can update this same row.
     */
    @Override
    public void onClickItemView(int position, Object objData, int action, View view, Object data, View listView) {
        super.onClickItemView(position, objData, action, view, data, listView);
        if (objData instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO listDTO = (DynamicInfo.ListDTO) objData;
            String itemId = listDTO.getId();
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(itemId)) {
                mPosition = position;
                mListDTO = listDTO;
                DynamicRouteUtil.goDynamicDetails(getActivity(), itemId);
            }
        }
    }

    /**
     * Child clicks: the share button runs the share flow behind the login gate, and the comment
     * button opens the detail page with its third argument true.
     */
    @Override
    public void onClickItemChildView(int position, Object objData, int action, View view, Object data, View itemView) {
        super.onClickItemChildView(position, objData, action, view, data, itemView);
        if (objData instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) objData;
            int id = view.getId();
            if (R.id.mitv == id) {
                LoginUtils.goLoginPage(getActivity(), b -> {
                    // mListDTO and mDynamicId are set inside the login callback, so they only
                    // change once the gate lets the user through; the share listener relies on
                    // both.
                    mListDTO = dto;
                    String dynamicId = mListDTO.getId();
                    if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(dynamicId)) {
                        mDynamicId = dynamicId;
                        // Two share options, each with a media type and action type;
                        // mSimpleOnShareResultListener matches the chosen option by exactly these
                        // two strings, so changing them here means changing them there too.
                        List<ShareItemInfo> list = new ArrayList<>();
                        list.add(ShareItemInfo.build(
                                "微信", "分享",
                                R.drawable.common_ic_wechat_friends,
                                R.string.common_wechat_friends)
                        );
                        list.add(ShareItemInfo.build(
                                "其它", "海报|长图分享",
                                R.drawable.common_ic_poster_share,
                                R.string.common_poster_share)
                        );
                        ShareUtils.goSharePage(getContext(), list, mSimpleOnShareResultListener);
                        String publishType = mListDTO.getPublishType();
                        // The click log's type defaults to 6 when the item has no publish type;
                        // otherwise the string is parsed, for example "2" becomes 2.
                        int publishTypeInt = 6;
                        if (!TextUtils.isEmpty(publishType)) {
                            publishTypeInt = Integer.parseInt(publishType);
                        }
                        //点击分享按钮记录日志
                        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider")
                                .sendT003ClickLog(publishTypeInt, mDynamicId);
                    }
                });
            } else if (R.id.ritv_comment == id) {
                //跳转到评论区
                DynamicRouteUtil.goDynamicDetails(getActivity(), dto.getId(), true);
            }
        }
    }


    /**
     * 分享结果监听
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        // Routes the chosen share option: the first option builds and shares an image at once, the
        // second asks for storage permission and then requests a poster from the server.
        @Override
        public void disposeShare(ShareInfo shareInfo, Object objData, OnShareResultListener shareResultListener, OnDialogListener dialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                //分享到微信
                shareDynamicToWeChat();
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                //海报分享
                putDynamic();
            }
        }
    };

    /**
     * 获取二维码和海报
     */
    private void putDynamic(ShareArticleRequest shareArticleRequest) {
        if (shareArticleRequest != null) {
            $(LoadingProxy.class)
                    .show(false);
            $(SharePresenter.class)
                    .putShare(shareArticleRequest);
        }
    }

    /**
     * 分享动态海报
     */
    private void putDynamic() {
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * 存储权限请求监听
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        // Only the storage request code continues; the request asks for a log entry and a QR code
        // for mDynamicId, and denial does nothing.
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            if (Permissions.Storage_Request_Code == requestCode) {
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mDynamicId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putDynamic(shareArticleRequest);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

    /**
     * 分享动态到微信
     */
    private void shareDynamicToWeChat() {
        $(LoadingProxy.class).close();
        if (mListDTO == null) {
            return;
        }
        List<String> imgLst = mListDTO.getImgLst();
        String url;
        boolean empty = imgLst == null || imgLst.isEmpty();
        if (empty) {
            url = Share_Cover_Url;
        } else {
            url = imgLst.get(0);
        }

        // The share view is filled with the user's details before the image loads, so only the
        // background is set when the resource is ready.
        $(CommonVideoDynamicShareView.class)
                .setAvatar(UserInfoManager.getAvatar())
                .setName(UserInfoManager.getNickName());
        // Glide loads asynchronously; the card is drawn and shared only in onResourceReady, and a
        // failed load never calls it, so nothing is shared then.
        Glide.with(getActivity())
                .asDrawable()
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        //海报图片
                        Bitmap btimap1 = BitmapUtils.getBitmap(
                                $(CommonVideoDynamicShareView.class)
                                        .setBg(resource),
                                (int) ResUtils.dpToPx(358),
                                (int) ResUtils.dpToPx(285));
                        String allText = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                        ShareUtils.shareDynamicV2(allText, btimap1, btimap1, mListDTO.getId(), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        // The share event is sent right after the image load starts, without waiting for it to
        // finish, and onEvent then raises the row's share count by one.
        DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
        dynamicEventInfo.setDynamicId(mDynamicId);
        dynamicEventInfo.setShare(true);
        EventManager.send(DynamicEvent.Dynamic_Share, dynamicEventInfo);
    }


    /**
     * 处理动态列表，海报，二维码
     */
    @Override
    public boolean onBind(
            String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo,
            Object data, Object response, boolean succeed) {
        // Holder state 3 replaces the loading state 1 once any list response arrives, whether it
        // succeeded or not.
        if ("Get_Dynamic_List".equals(type)) {
            $(CommonHolderView.class)
                    .show(3);
            f(R.id.arl_root, AppRefreshLayout.class)
                    .finishRefresh();
            f(R.id.arl_root, AppRefreshLayout.class)
                    .finishLoadMore();
            if (data instanceof DynamicInfo) {
                DynamicInfo dynamicInfo = (DynamicInfo) data;
                mNextId = dynamicInfo.getNextId();
                //动态列表
                List<DynamicInfo.ListDTO> list = dynamicInfo.getList();
                // Types 1 and 2 page by count: 10 items keeps load-more on, 7 turns it off. Types
                // 3 and 4 turn load-more on with each first page and otherwise leave it as it was.
                if (mDynamicType < 3) {
                    boolean loadMoreEnable = list.size() >= mPageSize;
                    f(R.id.arl_root, AppRefreshLayout.class)
                            .setEnableLoadMore(loadMoreEnable);
                } else if (mPageNum == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class)
                            .setEnableLoadMore(true);
                }
                // Page 1 replaces the adapter's items and later pages append. An empty page 1
                // shows the empty view, and an empty later page changes nothing.
                if (!list.isEmpty()) {
                    if (mPageNum == 1) {
                        $(UserDynamicAdapter.class)
                                .setItems(list);
                    } else {
                        $(UserDynamicAdapter.class)
                                .addItems(list);
                    }
                } else {
                    if (mPageNum == 1) {
                        showEmptyView();
                    }
                }
            } else {
                // A response without a DynamicInfo shows the empty view only when nothing is
                // listed yet, so rows already loaded stay on screen.
                if ($(UserDynamicAdapter.class).getItemCount() == 0) {
                    showEmptyView();
                }
                if (mDynamicType < 3) {
                    f(R.id.arl_root, AppRefreshLayout.class)
                            .setEnableLoadMore(false);
                }
            }
        } else if ("Post_Dynamic_Like".equals(type)) {
            if (succeed) {
                // Flips the like state of the row saved by onClickItemView and moves the count by
                // one: like "1" with count "5" becomes "0" and "4", and like "0" with "5" becomes
                // "1" and "6". An empty count skips the update.
                String commentLikeNums = mListDTO.getCommentLikeNumsNew();
                if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(commentLikeNums)) {
                    int likeCount = Integer.parseInt(commentLikeNums);
                    if ("1".equals(mListDTO.getLikeNew())) {
                        mListDTO.setCommentLikeNumsNew(String.valueOf(likeCount - 1));
                        mListDTO.setLikeNew("0");
                    } else {
                        mListDTO.setCommentLikeNumsNew(String.valueOf(likeCount + 1));
                        mListDTO.setLikeNew("1");
                    }
                    $(UserDynamicAdapter.class)
                            .updateItem(
                                    mListDTO, mPosition
                            );
                }
            }
        } else if (ShareApis.Put_Share.equals(type)) {
            // The loading view opened by putDynamic(ShareArticleRequest) is closed whether or not
            // the response carries data.
            $(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) data;
                String qrCodeUrl = shareArticleInfo.getQrCodeUrl();
                String firstImgUrl = shareArticleInfo.getFirstImgUrl();
                String dynamicNum = shareArticleInfo.getDynamicNum();
                //通知动态已分享
                DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
                dynamicEventInfo.setDynamicId(mDynamicId);
                dynamicEventInfo.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, dynamicEventInfo);
                if (mListDTO == null) return super.onBind(
                        type,
                        bind,
                        netWorkBindInfo,
                        data,
                        response,
                        succeed);
                //获取动态文字内容
                String allText = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                // The poster dialog takes the author's details from mListDTO and the QR code,
                // first image and dynamic number from the response. Empty text and number become
                // "", a missing first image falls back to Share_Cover_Url, and the item counts as
                // a video when it has a vid.
                $(IDynamicShareArticleDialogV2Provider.class, "/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider")
                        .getDynamicShareArticleDialog(
                                getActivity(),
                                mListDTO.getUavatar(),
                                mListDTO.getUname(),
                                mListDTO.getIdentityVO(),
                                TextUtils.isEmpty(allText) ? "" : allText,
                                TextUtils.isEmpty(firstImgUrl) ? Share_Cover_Url : firstImgUrl,
                                !TextUtils.isEmpty(mListDTO.getVid()),
                                net.vellarex.club.commonysh.utils.TextUtils.isNull(dynamicNum) ? "" : dynamicNum,
                                TimeUtils.getFormatDate(Long.parseLong(mListDTO.getCreatedTs())),
                                qrCodeUrl)
                        .show();
            }
        }
        return super.onBind(type, bind, netWorkBindInfo, data, response, succeed);
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        $(CommonHolderView.class)
                .show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_search_empty);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.my_dynamic_empty);
    }

    /**
     * 初始化磁性导航条
     */
    private void initTab() {
        List<String> titles = new ArrayList<>(4);
        titles.add(ResUtils.getString(R.string.common_recommend));
        if (!MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
            titles.add(ResUtils.getString(R.string.common_chamber_dynamic));
        }
        titles.add(ResUtils.getString(R.string.common_friend_dynamic));
        titles.add(ResUtils.getString(R.string.common_follow_dynamic));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own title layout; selection only recolors the text, since
                // getIndicator returns no indicator view.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.my_widget_dynamic_magic_indicator, null);
                final TextView tvName = customLayout.findViewById(R.id.tv_name);
                tvName.setText(titles.get(position));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvName.setTextColor(ResUtils.getColor(R.color.theme_main));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvName.setTextColor(ResUtils.getColor(R.color.black_333333));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // A tab click selects it in the indicator, switches the feed type, clears the
                // adapter and requests page 1 with an empty cursor, showing holder state 1 until
                // onBind runs.
                commonPagerTitleView.setOnClickListener(v -> {
                    mMagicIndicator.onPageSelected(position);
                    String type = titles.get(position);
                    mDynamicType = getDynamicType(type);
                    mPageNum = 1;
                    $(UserDynamicAdapter.class).clear();
                    $(DynamicPresenter.class)
                            .getDynamicList(
                                    mPageNum,
                                    mPageSize,
                                    mDynamicType,
                                    "");
                    $(CommonHolderView.class).show(1);
                });
                commonPagerTitleView.setContentView(customLayout);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Maps a tab title to the feed type sent to the server, comparing against the same string
     * resources used in initTab; any other text, including "", gives 1.
     */
    private int getDynamicType(String type) {
        int dynamicType = 1; // 推荐
        if (ResUtils.getString(R.string.common_recommend).equals(type)) {
            dynamicType = 1; //推荐
        } else if (ResUtils.getString(R.string.common_chamber_dynamic).equals(type)) {
            dynamicType = 2; // 商会
        } else if (ResUtils.getString(R.string.common_friend_dynamic).equals(type)) {
            dynamicType = 3; // 好友
        } else if (ResUtils.getString(R.string.common_follow_dynamic).equals(type)) {
            dynamicType = 4; // 关注
        }
        return dynamicType;
    }

    /**
     * Hides the publish button when a scroll starts and shows it again once the list is idle.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            //判断RecyclerView状态，空闲状态下，触摸划动，设置的状态值都是大于0
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //空闲状态 显示发布按钮
                mRecycleViewScroll = false;
                showPublishImage();
            } else if (RecyclerView.SCROLL_STATE_SETTLING == newState || RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                if (!mRecycleViewScroll) {
                    mRecycleViewScroll = true;
                    hidePublishImage();
                }
            }
        }
    };

    /**
     * Slides the button back to its resting place over 600 ms. It starts at once if the last hide
     * animation finished, and after 1200 ms if that hide may still be running; the flag is also
     * false before any hide has run.
     */
    private void showPublishImage() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(f(R.id.btn_publish, ImageView.class), "translationX", 0f);
        objectAnimator.setDuration(600);
        if (!mAnimatorEnd) {
            objectAnimator.setStartDelay(1200);
        }
        objectAnimator.start();
    }

    /**
     * Slides the button 50dp to the right over 600 ms; the flag is cleared first and set again
     * only when this animation ends.
     */
    private void hidePublishImage() {
        mAnimatorEnd = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(f(R.id.btn_publish, ImageView.class), "translationX", ResUtils.dpToPx(50));
        objectAnimator.setDuration(600);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimatorEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Pull-to-refresh reloads page 1 with an empty cursor, while load-more moves to the next page
     * and passes the cursor from the last response.
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            mPageNum = 1;
            $(DynamicPresenter.class).getDynamicList(
                    mPageNum,
                    mPageSize,
                    mDynamicType,
                    "");
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPageNum++;
            $(DynamicPresenter.class).getDynamicList(
                    mPageNum,
                    mPageSize,
                    mDynamicType,
                    mNextId);
        }
    };

    /**
     * Each publish option either opens its publish screen or, when isReceive is false, shows a
     * dialog that offers joining a chamber association instead.
     */
    private final OnPublishListener mOnPublishListener = new OnPublishListener() {
        @Override
        public void OnSupplyDemandListener(boolean isReceive) {
            if (isReceive) {
                SupplyDemandRouteUtil.goPublishSupplyDemandActivity(getActivity(), "", 0);
            } else {
                showDialog(R.string.common_publish_supply_tips5);
            }
        }

        @Override
        public void OnGraphicDynamicsListener(boolean isReceive) {
            if (isReceive) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), false, null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }

        @Override
        public void OnVideoDynamicsListener(boolean isReceive) {
            if (isReceive) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), true, null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }
    };

    /**
     * Dialog with cancel on the left and a join action on the right; only the right button has an
     * effect, handled in mCustomBaseDialogListener.
     */
    private void showDialog(int msg) {
        DialogUtils.show(getActivity(), msg,
                null, mCustomBaseDialogListener,
                null, R.string.cancel, R.string.common_to_join_chamber_association);
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object value) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        }

        @Override
        public void onLeft(Object value) {
        }
    };

    /**
     * 删除动态
     */
    private void deleteDynamic(String dynamicId) {
        List<DynamicInfo.ListDTO> listDTOList = $(UserDynamicAdapter.class).getItems();
        if (listDTOList == null || listDTOList.isEmpty()) {
            return;
        }
        for (DynamicInfo.ListDTO listDTO : listDTOList) {
            if (dynamicId.equals(listDTO.getId())) {
                $(UserDynamicAdapter.class).removeItem(listDTO);
                return;
            }
        }
    }

    /**
     * 更新关注状态
     */
    public void changeFollowed(String wxUserId) {
        List<DynamicInfo.ListDTO> listDTOList = $(UserDynamicAdapter.class).getItems();
        if (!listDTOList.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : listDTOList) {
                if (wxUserId.equals(listDTO.getWxUserId())) {
                    listDTO.setFlag("1");
                }
            }
            $(UserDynamicAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * 更新点赞状态
     */
    public void changeLikeStatus(String dynamicId, boolean isLike, String likeCount) {
        List<DynamicInfo.ListDTO> listDTOList = $(UserDynamicAdapter.class).getItems();
        if (!listDTOList.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : listDTOList) {
                if (dynamicId.equals(listDTO.getId())) {
                    listDTO.setCommentLikeNumsNew(likeCount);
                    listDTO.setLikeNew(isLike ? "1" : "0");
                    break;
                }
            }
            $(UserDynamicAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * 更新评论状态
     */
    private void changeCommentStatus(String dynamicId, String commentCount) {
        List<DynamicInfo.ListDTO> listDTOList = $(UserDynamicAdapter.class).getItems();
        if (!listDTOList.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : listDTOList) {
                if (dynamicId.equals(listDTO.getId())) {
                    listDTO.setCommentNums(commentCount);
                    break;
                }
            }
            $(UserDynamicAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * 更新分享状态
     */
    private void changeShareStatus(String dynamicId) {
        List<DynamicInfo.ListDTO> listDTOList = $(UserDynamicAdapter.class).getItems();
        if (!listDTOList.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : listDTOList) {
                if (dynamicId.equals(listDTO.getId())) {
                    String shareCount = listDTO.getShareNums();
                    int shareCountInt = Integer.parseInt(shareCount);
                    shareCountInt += 1;
                    listDTO.setShareNums(String.valueOf(shareCountInt));
                    break;
                }
            }
            $(UserDynamicAdapter.class).notifyDataSetChanged();
        }
    }
}
