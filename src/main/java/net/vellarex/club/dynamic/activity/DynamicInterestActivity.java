/*
 * Shows one of three recommendation lists in a multi-type list and keeps its rows in step with
 * app-wide events. The list is chosen by an intent identifier: active chambers, people to follow,
 * or mixed content. initData reads the identifier and calls getList, which asks DynamicPresenter
 * for one page. The answer arrives in onBind under a tag and fills CommonAdapter, and
 * mOnGetItemViewTypeListener maps each item class to a layout registered in initLayout. For
 * sharing, the chosen item is kept in mListDTO and mDynamicId across the login gate, the share
 * sheet, the storage permission check and the Put_Share response. onEvent patches follow, like,
 * comment and share fields on matching rows and refreshes the adapter.
 */
package net.vellarex.club.dynamic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.proxy.StatusBarProxy;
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
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.bean.DynamicInterestActiveInfo;
import net.vellarex.club.commondynamic.bean.DynamicInterestContentInfo;
import net.vellarex.club.commondynamic.bean.DynamicInterestInterpersonalInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.provider.INormalMultiGraphNewsViewProvider;
import net.vellarex.club.commonhome.provider.INormalNewsViewProvider;
import net.vellarex.club.commonhome.provider.INormalTextNewsViewProvider;
import net.vellarex.club.commonhome.provider.INormalVideoNewsViewProvider;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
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
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserFollowRequest;
import net.vellarex.club.commonwidget.bean.SplitLineInfo;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.PublishPremissionRouteUtil;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;
import net.vellarex.club.commonysh.widget.SplitLineView;
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.dialog.DynamicShareArticleDialogV2;
import net.vellarex.club.dynamic.widget.DynamicInterestActiveView;
import net.vellarex.club.dynamic.widget.DynamicInterestInterpersonalView;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.utils.MainRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Built on BaseActivity, whose $() and f() lookups are used here to reach views, the adapter,
 * presenters and proxies. Network results come back through onBind and bus events through onEvent.
 */
public class DynamicInterestActivity extends BaseActivity<CommonHolder> {
    /**
     * Image loaded into the top background view in initLayout.
     */
    private static final String Background_Url = "https://cdn.example/app/dynamic/common_ic_interest_bg.png";
    /**
     * Fallback cover for both share paths: WeChat uses it when the dynamic has no images, and the
     * poster dialog uses it when the response has no first image URL.
     */
    private static final String Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png";
    /**
     * mCurrentPage is assigned only in the constructor, so it stays 1 and every active or
     * interpersonal response takes the first-page branch in onBind. mTotalPages is filled only
     * from active-list responses.
     */
    private Integer mCurrentPage, mTotalPages;
    /**
     * Page size sent with every list request.
     */
    private final Integer mPageSize = 20;
    /**
     * mIdentifier selects the list: 1 active, 2 interpersonal, 3 content, and 3 is the intent
     * default. mPosition holds the adapter position of the row whose follow request is in flight;
     * it is read back when Post_Follow_By_Phone_Number returns.
     */
    private int mIdentifier, mPosition;
    /**
     * The coordinates are passed unchanged to each list request. mDynamicId is the id of the
     * dynamic chosen for sharing, set only after login in the share-button flow and read by the
     * poster request and the share events.
     */
    private String mLongitude, mLatitude, mDynamicId;
    private boolean isPosterShare;
    private Bitmap mDefaultImageBitmap;
    /**
     * The dynamic row last tapped or chosen for sharing. Both share paths read its author,
     * content, images and time, and the WeChat path and the poster dialog are skipped while it is
     * null.
     */
    private DynamicInfo.ListDTO mListDTO;

    /**
     * Starting values make the first request ask for page 1, with the total taken as 1 until a
     * response says otherwise.
     */
    public DynamicInterestActivity() {
        mCurrentPage = 1;
        mTotalPages = mCurrentPage;
    }

    /**
     * Returns a layout resource id as the root view.
     */
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dynamic_activity_interest;
    }

    public void initLayout() {
        // The holder view starts in state 1. It switches to state 3 when a list result arrives, or
        // to state 2 with the empty image when the adapter ends up empty.
        $(CommonHolderView.class).show(1);
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status),
                ResUtils.getColor(R.color.white_FFFFFF));

        $(R.id.iv_service_bottom_second_bg)
                .image(Background_Url);
        // Avatar of the logged-in user from UserInfoManager, the same source the WeChat share card
        // uses.
        $(R.id.iv_avatar).image(UserInfoManager.getAvatar());
        // Pull-to-refresh and load-more are both turned off, so the list is loaded only from
        // initData.
        f(R.id.arl_root, AppRefreshLayout.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(false);
        // Vertical linear list backed by the CommonAdapter.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Each number pairs a row view with a view type, and mOnGetItemViewTypeListener must
        // return exactly these numbers. Adding a row kind means registering it here and mapping
        // its item class there. News and supply-demand views come from providers looked up by
        // route path, so their view classes are obtained at runtime.
        $(CommonAdapter.class).layout(DynamicInterestActiveView.class, 1)
                .layout(DynamicInterestInterpersonalView.class, 2)
                .layout($(INormalTextNewsViewProvider.class, "/net_vellarex_home/provider/NormalTextNewsViewProvider").getNormalTextNewsViewClass(),
                        3)//无图
                .layout($(INormalNewsViewProvider.class, "/net_vellarex_home/provider/NormalNewsViewProvider").getNormalNewsViewClass(),
                        4)//单图/无视频
                .layout($(INormalMultiGraphNewsViewProvider.class, "/net_vellarex_home/provider/NormalMultiGraphNewsViewProvider").getNormalMultiGraphNewsViewClass(),
                        5)//多图
                .layout($(INormalVideoNewsViewProvider.class, "/net_vellarex_home/provider/NormalVideoNewsViewProvider").getNormalVideoNewsViewClass(),
                        6)//视频
                .layout(InterpersonalDynamicView.class
                        , 7)
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(),
                        8)
                .layout(SplitLineView.class, 99)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    public void initEvent() {
        // Clicks on the post button and on ll both land in onClick.
        $(R.id.iv_post_dynamic).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        // These are the child ids onClickItemChildView branches on: tv, ll_follow, avatar and
        // name, mitv, and ritv_comment.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv, R.id.ll_follow
                , R.id.iv_avatar, R.id.tv_name
                , R.id.mitv, R.id.ritv_comment);
        $(R.id.ll).listener(this);
    }

    public void initData() {
        // Missing extras leave mIdentifier at 3 (content) and the coordinates null. With no intent
        // at all mIdentifier stays 0, so the title falls to the content case while getList sends
        // no request.
        Intent intent = getIntent();
        if (null != intent) {
            mIdentifier = intent.getIntExtra(DynamicIntent.Identifier, 3);
            mLongitude = intent.getStringExtra(DynamicIntent.Longitude);
            mLatitude = intent.getStringExtra(DynamicIntent.Latitude);
        }

        String title;
        // The title wraps one of three labels in the same recommend format, chosen by the same
        // identifier values that getList uses.
        if (1 == mIdentifier) {
            title = String.format(ResUtils.getString(R.string.common_recommend_format, ResUtils.getString(R.string.common_active_leaderboard)));
        } else if (2 == mIdentifier) {
            title = String.format(ResUtils.getString(R.string.common_recommend_format, ResUtils.getString(R.string.common_interpersonal)));
        } else {
            title = String.format(ResUtils.getString(R.string.common_recommend_format, ResUtils.getString(R.string.common_content)));
        }
        $(R.id.tv_title).text(title);

        // This is the only call that requests list data, since refresh and load-more are disabled.
        getList();
    }

    /**
     * Picks the presenter call by identifier. Each response arrives in onBind under its own tag:
     * Get_Interest_Active_List, Get_Interest_Interpersonal_List or Get_Interest_Content_List.
     * Identifiers outside 1 to 3 send nothing.
     */
    private void getList() {
        if (1 == mIdentifier) {
            $(DynamicPresenter.class).getInterestActiveList(mCurrentPage
                    , mPageSize, mLongitude, mLatitude);
        } else if (2 == mIdentifier) {
            $(DynamicPresenter.class).getInterestInterpersonalList(mCurrentPage
                    , mPageSize, mLongitude, mLatitude);
        } else if (3 == mIdentifier) {
            $(DynamicPresenter.class).getInterestContentList(mCurrentPage
                    , mPageSize, mLongitude, mLatitude);
        }
    }

    /**
     * Bus events from other screens patch matching rows in place. Each branch checks the payload
     * type before casting, so a payload of another type is ignored.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // Base handling runs first for every event.
        super.onEvent(event);
        //关注
        if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            Object data = event.getData();
            if (data instanceof DynamicEventInfo) {
                // Follow events come either as a DynamicEventInfo or, from MyEvent.Follow, as a
                // plain user id string. Both reach changeFollowed only with a non-empty id.
                String followIds = ((DynamicEventInfo) data).getWxUserId();
                if (!TextUtils.isEmpty(followIds)) {
                    changeFollowed(followIds);
                }
            }
        } else if (event.isIt(MyEvent.Follow)) {
            Object data = event.getData();
            if (data instanceof String) {
                String followIds = (String) data;
                if (!TextUtils.isEmpty(followIds)) {
                    changeFollowed(followIds);
                }
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) event.getData();
                changeLikeStatus(info.getDynamicId(), info.isLike(), info.getLikeCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) event.getData();
                changeCommentStatus(info.getDynamicId(), info.getCommentCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) event.getData();
                // Share events carry no count; the row's count is raised locally by one.
                changeShareStatus(info.getDynamicId());
            }
        }
    }

    /**
     * 改变关注变化
     */
    public void changeFollowed(String followId) {
        // Scans every row without stopping, so every DynamicInfo.ListDTO by the followed user gets
        // flag "1". Other row types, such as interpersonal cards, are left alone. An empty list
        // skips the refresh.
        List<?> items = $(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (item instanceof DynamicInfo.ListDTO) {
                    DynamicInfo.ListDTO info = (DynamicInfo.ListDTO) item;
                    if (followId.equals(info.getWxUserId())) {
                        info.setFlag("1");
                    }
                }
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * 改变点赞状态
     */
    public void changeLikeStatus(String dynamicId, boolean isLike, String likeCount) {
        List<?> items = $(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (!(item instanceof DynamicInfo.ListDTO)) {
                    continue;
                }

                DynamicInfo.ListDTO info = (DynamicInfo.ListDTO) item;
                // Unlike changeFollowed, this stops at the first row whose id matches. The adapter
                // is still refreshed when nothing matched.
                if (dynamicId.equals(info.getId())) {
                    // The count and the liked flag both come from the event, so the row mirrors
                    // the sender's state instead of toggling locally; true writes "1" and false
                    // writes "0".
                    info.setCommentLikeNumsNew(likeCount);
                    info.setLikeNew(isLike ? "1" : "0");
                    break;
                }
            }

            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * 改变评论状态
     */
    private void changeCommentStatus(String dynamicId, String commentCount) {
        List<?> items = $(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (!(item instanceof DynamicInfo.ListDTO)) {
                    continue;
                }

                // Same first-match scan as changeLikeStatus; the event's comment count replaces
                // the stored one.
                DynamicInfo.ListDTO info = (DynamicInfo.ListDTO) item;
                if (dynamicId.equals(info.getId())) {
                    info.setCommentNums(commentCount);
                    break;
                }
            }

            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * 改变分享
     */
    private void changeShareStatus(String dynamicId) {
        List<?> items = $(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (!(item instanceof DynamicInfo.ListDTO)) {
                    continue;
                }

                DynamicInfo.ListDTO info = (DynamicInfo.ListDTO) item;
                if (dynamicId.equals(info.getId())) {
                    // Parses the stored count as a decimal integer and adds one, e.g. "4" becomes
                    // "5". The stored value must be numeric for the parse to succeed.
                    info.setShareNums(String.valueOf(Integer.parseInt(info.getShareNums()) + 1));
                    break;
                }
            }

            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (R.id.iv_post_dynamic == id) {
            // Asks the presenter whether publishing is allowed. The answer arrives in onBind as
            // Dynamic_Has_Permission_V1.
            $(DynamicPresenter.class).dynamicHasPermissionV1("");
        } else if (R.id.ll == id) {
            // Opens the main screen, then broadcasts ChamberEvent.Back_Home.
            MainRouteUtils.goMainActivity(this);
            EventManager.send(ChamberEvent.Back_Home);
        }
    }

    @Override//普通资讯详情
    public void onClickItemView(int position, Object itemData
            , int itemType, View itemView, Object adapter, View listView) {
        // Whole-row taps open a detail page by item class. Dynamic rows also become mListDTO and
        // open only when their id is non-empty. Active, interpersonal and split-line rows do
        // nothing here.
        if (itemData instanceof ContentListInfo) {
            NewsRouteUtil.goNewsArticleDetailsActivity(DynamicInterestActivity.this
                    , ((ContentListInfo) itemData).getId());
        } else if (itemData instanceof DynamicInfo.ListDTO) {
            mListDTO = (DynamicInfo.ListDTO) itemData;
            String dynamicId = mListDTO.getId();
            if (!TextUtils.isEmpty(dynamicId)) {
                DynamicRouteUtil.goDynamicDetails(DynamicInterestActivity.this, dynamicId);
            }
        } else if (itemData instanceof SupplyDemandRecommendListInfo) {
            SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) itemData).getId()
                    , DynamicInterestActivity.this);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData
            , int itemType, View itemView, Object adapter, View listView) {
        // Branch order matters: tv, ll_follow and avatar/name are checked first, so the last
        // branch handles only the remaining ids, mitv and ritv_comment, on dynamic rows.
        int id = itemView.getId();
        if (R.id.tv == id) {
            if (itemData instanceof DynamicInterestActiveInfo) {
                DynamicInterestActiveInfo info = (DynamicInterestActiveInfo) itemData;
                // tv on an active row opens that chamber's home with its id, key, name and logo.
                ChamberRouteUtils.goChamberHome(DynamicInterestActivity.this, info.getId(), info.getCKey(), info.getName(), info.getSystemLogo());
            }
        } else if (R.id.ll_follow == id) {
            if (itemData instanceof DynamicInterestInterpersonalInfo) {
                DynamicInterestInterpersonalInfo info = (DynamicInterestInterpersonalInfo) itemData;
                String followStatus = info.getFollowStatus();
                // Status "2" is what a successful follow writes in onBind, and "4" is also
                // skipped, so neither sends a request.
                if ("2".equals(followStatus) || "4".equals(followStatus)) {
                    return;
                }

                // Without a user object there is no phone or user id to follow, so nothing is
                // sent.
                CommonUserInfo userInfo = info.getWxUserVO();
                if (null == userInfo) {
                    return;
                }

                // The position is saved before the request so the response can find the row. A
                // second tap before the first reply replaces it.
                mPosition = position;
                // Loading is closed when Post_Follow_By_Phone_Number returns, whether or not it
                // succeeded.
                $(LoadingProxy.class).show(false);
                UserFollowRequest request = new UserFollowRequest();
                request.setPhone(userInfo.getPhone());
                request.setUserId(userInfo.getUserId());
                $(UserPresenter.class).postFollowByPhoneNumber(request);
            }
        } else if (R.id.iv_avatar == id || R.id.tv_name == id) {
            // Resolves the profile user id per row type. Interpersonal cards use
            // getWxUserVO().getUserId(), dynamics use getWxUserId(), and supply-demand rows use
            // the user info uid. Other row types, or an empty id, end without navigating.
            String userId = null;
            if (itemData instanceof DynamicInterestInterpersonalInfo) {
                CommonUserInfo userInfo = ((DynamicInterestInterpersonalInfo) itemData).getWxUserVO();
                if (null == userInfo) {
                    return;
                }

                userId = userInfo.getUserId();
            } else if (itemData instanceof DynamicInfo.ListDTO) {
                userId = ((DynamicInfo.ListDTO) itemData).getWxUserId();
            } else if (itemData instanceof SupplyDemandRecommendListInfo) {
                //供求
                SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = ((SupplyDemandRecommendListInfo) itemData).getUserInfoVO();
                if (null == userInfoVO) {
                    return;
                }
                userId = userInfoVO.getUid();
            }

            if (TextUtils.isEmpty(userId)) {
                return;
            }

            MyRouteUtils.goMy(this
                    , userId);
        } else if (itemData instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO info = (DynamicInfo.ListDTO) itemData;
            if (R.id.mitv == id) {
                // Sharing starts behind the login gate. The callback records the row in mListDTO
                // and its id in mDynamicId, which the share sheet, poster request and share events
                // read later.
                LoginUtils.goLoginPage(this, isLogined -> {
                    mListDTO = info;
                    String dynamicId = mListDTO.getId();
                    // Uses the app's own TextUtils.isNull, not android.text.TextUtils.
                    if (net.vellarex.club.commonysh.utils.TextUtils.isNull(dynamicId)) {
                        return;
                    }

                    DynamicInterestActivity.this.mDynamicId = dynamicId;
                    // The media and action strings given to each share option are the same
                    // literals that disposeShare compares against, so both places must change
                    // together.
                    List<ShareItemInfo> shareInfoList = new ArrayList<>();
                    shareInfoList.add(ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", Integer.valueOf(R.drawable.common_ic_wechat_friends), Integer.valueOf(R.string.common_wechat_friends)));
                    shareInfoList.add(ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab", Integer.valueOf(R.drawable.common_ic_poster_share), Integer.valueOf(R.string.common_poster_share)));
                    ShareUtils.goSharePage(this, shareInfoList, mSimpleOnShareResultListener);
                    // publishType is parsed as an integer for the click log and defaults to 6 when
                    // empty; e.g. "2" logs type 2.
                    String publishType = mListDTO.getPublishType();
                    int type = 6;
                    if (!TextUtils.isEmpty(publishType)) {
                        type = Integer.parseInt(publishType);
                    }
                    $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(type
                            , mDynamicId);
                });
            } else if (R.id.ritv_comment == id) {
                DynamicRouteUtil.goDynamicDetails(this, info.getId()
                        , true);
            }
        }
    }

    /**
     * Every presenter response arrives here keyed by tag, and each branch handles one request. All
     * calls end in the base onBind, whose result is returned.
     */
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        List<?> list = null;
        // Active and interpersonal results share this handling; only the active result carries a
        // total page count.
        if ("Get_Interest_Active_List".equals(tag) || "Get_Interest_Interpersonal_List".equals(tag)) {
            $(CommonHolderView.class).show(3);
            if (data instanceof DynamicInterestActiveInfo) {
                DynamicInterestActiveInfo activeInfo = (DynamicInterestActiveInfo) data;
                mTotalPages = activeInfo.getTotalPages();
                list = activeInfo.getList();
            } else if (data instanceof DynamicInterestInterpersonalInfo) {
                list = ((DynamicInterestInterpersonalInfo) data).getUserVOList();
            }

            // Because mCurrentPage stays 1, the adapter is cleared before the new rows are added.
            if (mCurrentPage == 1) {
                $(CommonAdapter.class).clear();
            } else {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
            $(CommonAdapter.class).addItems(list);
            // A null list, from data of neither expected type, or an empty list marks the loader
            // as having no more data.
            if (null == list || list.isEmpty()) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
            // An empty adapter switches the holder to state 2 and puts the empty-view drawable in
            // its iv_load image.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load)
                        .image(Integer.valueOf(R.drawable.common_ic_empty_view));
            }
        } else if ("Get_Interest_Content_List".equals(tag)) {
            // Content results are appended without clearing the adapter first. Articles come
            // first, then supply-demand entries, each followed by a SplitLineInfo.
            $(CommonHolderView.class).show(3);
            if (data instanceof DynamicInterestContentInfo) {
                DynamicInterestContentInfo contentInfo = (DynamicInterestContentInfo) data;
                DynamicInterestContentInfo.ArticleVODTO articleVODTO = contentInfo.getArticleVO();
                if (null != articleVODTO) {
                    List<ContentListInfo> contentListInfoList = articleVODTO.getArticleLst();
                    if (null != contentListInfoList && !contentListInfoList.isEmpty()) {
                        for (ContentListInfo contentListInfo : contentListInfoList) {
                            DynamicInfo.ListDTO listDTO;
                            int publishType = contentListInfo.getPublishType();
                            // Articles with publishType 7, 6 or 2 are serialised to JSON and
                            // parsed back as DynamicInfo.ListDTO, so they render as type 7 dynamic
                            // rows and get dynamic click handling. Fields carry over by JSON name.
                            // An item whose JSON is empty or parses to null is skipped along with
                            // its split line, and other types stay ContentListInfo.
                            if (7 == publishType || 6 == publishType || 2 == publishType) {
                                String jsonString = GsonUtils.creatJsonString(contentListInfo);
                                if (TextUtils.isEmpty(jsonString)) {
                                    continue;
                                }
                                Gson gson = new Gson();
                                listDTO = gson.fromJson(jsonString, DynamicInfo.ListDTO.class);
                                if (null == listDTO) {
                                    continue;
                                }
                                $(CommonAdapter.class).addItem(listDTO);
                            } else {
                                $(CommonAdapter.class).addItem(contentListInfo);
                            }
                            $(CommonAdapter.class).addItem(new SplitLineInfo());
                        }
                    }
                }

                List<SupplyDemandRecommendListInfo> supplyDemandRecommendListInfoList = contentInfo.getDemandList();
                if (null != supplyDemandRecommendListInfoList && !supplyDemandRecommendListInfoList.isEmpty()) {
                    for (SupplyDemandRecommendListInfo item : supplyDemandRecommendListInfoList) {
                        $(CommonAdapter.class).addItem(item);
                        $(CommonAdapter.class).addItem(new SplitLineInfo());
                    }
                }

                // Drops the trailing separator. E.g. two articles and one demand give A, line, B,
                // line, D, line; the last line is removed, leaving five rows.
                int itemCount = $(CommonAdapter.class).getItemCount();
                if (itemCount > 0) {
                    Object item = $(CommonAdapter.class).getItems().get(itemCount - 1);
                    if (item instanceof SplitLineInfo) {
                        $(CommonAdapter.class).removeItem(item);
                    }
                }
            }

            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load)
                        .image(Integer.valueOf(R.drawable.common_ic_empty_view));
            }
        } else if (ShareApis.Put_Share.equals(tag)) {
            // Poster share response; it first closes the loading shown by putDynamic(request).
            $(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) data;
                String url = shareArticleInfo.getQrCodeUrl();
                String contentUrl = shareArticleInfo.getFirstImgUrl();
                String shareCount = shareArticleInfo.getDynamicNum();
                DynamicEventInfo info2 = new DynamicEventInfo();
                info2.setDynamicId(mDynamicId);
                info2.setShare(true);
                // A Dynamic_Share event for mDynamicId is sent as soon as the response arrives,
                // before the dialog shows. onEvent handles that type by adding one to the row's
                // share count.
                EventManager.send(DynamicEvent.Dynamic_Share, info2);

                // Author, content and time come from mListDTO, while the QR code, cover and count
                // come from the response. A null mListDTO skips the dialog, but the event above is
                // still sent.
                if (null != mListDTO) {
                    // 获取分享的参数
                    String name = mListDTO.getUname();
                    String avatar = mListDTO.getUavatar();
                    String dynamicContent = mListDTO.getContentHtml();
                    // createdTs must be a numeric string, because it goes through Long.parseLong
                    // before formatting.
                    String dynamicTime = mListDTO.getCreatedTs();
                    String vid = mListDTO.getVid();

                    // HTML content is reduced to plain text for the dialog, and an empty result is
                    // shown as an empty string.
                    String content = RichTextUtils.returnAllContentFromHtml(dynamicContent);
                    ($(DynamicShareArticleDialogV2.class)).setAvatar(avatar)
                            .setName(name)
                            .setIdentity(mListDTO.getIdentityVO())
                            .setContent(TextUtils.isEmpty(content) ? "" : content)
                            .setCover((TextUtils.isEmpty(contentUrl) ? Share_Cover_Url : contentUrl))
                            .isVideo(!TextUtils.isEmpty(vid))
                            .setDynamicNum((TextUtils.isEmpty(shareCount) ? "" : shareCount))
                            .setDynamicTime(TimeUtils.getFormatDate(Long.parseLong(dynamicTime)))
                            .setMiniProgramCode(url)
                            .show();
                }
            }
        } else if ("Dynamic_Has_Permission_V1".equals(tag)) {
            // Only a String result is forwarded to PublishPremissionRouteUtil.goPage.
            if (data instanceof String) {
                PublishPremissionRouteUtil.goPage((String) data, 1
                        , null, DynamicInterestActivity.this);
            }
        } else if ("Post_Follow_By_Phone_Number".equals(tag)) {
            $(LoadingProxy.class).close();
            if (success) {
                // Reads the row saved in mPosition at tap time; if that row is not an
                // interpersonal card, nothing changes. On success its status becomes "2", which
                // blocks later follow taps on it.
                Object item = $(CommonAdapter.class).getItem(mPosition);
                if (item instanceof DynamicInterestInterpersonalInfo) {
                    ((DynamicInterestInterpersonalInfo) item).setFollowStatus("2");
                    $(CommonAdapter.class).notifyDataSetChanged();
                }
            }
        }
        return super.onBind(tag, sender, info, data, extra, success);
    }

    /**
     * Routes the option picked on the share page by matching both the media and action strings set
     * when the sheet was built; any other pair does nothing.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object otherData, OnShareResultListener listener, OnDialogListener dialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("\u5fae\u4fe1".equals(mediaType)
                    && "\u5206\u4eab".equals(actionType)) {
                shareDynamicToWeChat();
            } else if ("\u5176\u5b83".equals(mediaType)
                    && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
                putDynamic();
            }
        }
    };

    /**
     * Builds a share card from the current user's avatar and name over the dynamic's first image,
     * or Share_Cover_Url when it has none. The card is handed to ShareUtils once Glide delivers
     * the image.
     */
    private void shareDynamicToWeChat() {
        // Closes any loading indicator first, then returns quietly when no dynamic was selected.
        $(LoadingProxy.class).close();
        if (null == mListDTO) {
            return;
        }

        List<String> imgs = mListDTO.getImgLst();
        String coverUrl;
        boolean isNoCover = (null == imgs) || imgs.isEmpty();
        if (isNoCover) {
            coverUrl = Share_Cover_Url;
        } else {
            coverUrl = imgs.get(0);
        }

        $(CommonVideoDynamicShareView.class).setAvatar(UserInfoManager.getAvatar())
                .setName(UserInfoManager.getNickName());
        // Loading is asynchronous, and the card is rendered only in onResourceReady. mListDTO is
        // read again then, so it reflects the row selected at that moment.
        Glide.with(this).asDrawable().load(coverUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                CommonVideoDynamicShareView shareView = $(CommonVideoDynamicShareView.class).setBg(resource);
                // The card is drawn into a 358 x 285 dp bitmap, converted to pixels, and that one
                // bitmap is passed as both image arguments.
                Bitmap bitmap = BitmapUtils.getBitmap(shareView
                        , (int) ResUtils.dpToPx(Integer.valueOf(358))
                        , (int) ResUtils.dpToPx(Integer.valueOf(285)));
                ShareUtils.shareDynamicV2(RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml())
                        , bitmap
                        , bitmap
                        , mListDTO.getId(), null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        // The share event is sent right after the image load starts, not after sharing finishes.
        DynamicEventInfo info = new DynamicEventInfo();
        info.setDynamicId(mDynamicId);
        info.setShare(true);
        EventManager.send(DynamicEvent.Dynamic_Share, info);
    }

    /**
     * Poster sharing first checks storage permission. The request is built only when
     * mOnPermissionStateListener reports a grant for Storage_Request_Code.
     */
    private void putDynamic() {
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * Overload that makes the network call, whose result returns to onBind under
     * ShareApis.Put_Share. A null request does nothing.
     */
    private void putDynamic(ShareArticleRequest request) {
        if (null != request) {
            $(LoadingProxy.class).show(false);
            $(SharePresenter.class).putShare(request);
        }
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Only the storage request code proceeds. The response's QR code URL later becomes the
            // dialog's mini-program code, and mDynamicId is sent as the article id.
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

    /**
     * Maps each item class to the view type numbers registered in initLayout; any other class gets
     * -1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> commonAdapter) {
            if (itemData instanceof DynamicInterestActiveInfo) {
                return 1;
            } else if (itemData instanceof DynamicInterestInterpersonalInfo) {
                return 2;
            } else if (itemData instanceof ContentListInfo) {
                //普通新闻
                ContentListInfo info = (ContentListInfo) itemData;
                // News rows: a non-empty vid gives 6. Otherwise a null image list gives 3, more
                // than two images give 5, and anything else, including an empty list, gives 4.
                // E.g. no vid and three images give 5; two images give 4.
                if (!TextUtils.isEmpty(info.getVid())) {
                    return 6;
                } else {
                    List<String> imgLst = info.getImgLst();
                    if (imgLst == null) {
                        return 3;
                    } else {
                        if (imgLst.size() > 2) {
                            return 5;
                        } else {
                            return 4;
                        }
                    }
                }
            } else if (itemData instanceof DynamicInfo.ListDTO) {
                // This includes content articles converted in onBind, which therefore use the
                // InterpersonalDynamicView layout.
                return 7;
            } else if (itemData instanceof SupplyDemandRecommendListInfo) {
                return 8;
            } else if (itemData instanceof SplitLineInfo) {
                return 99;
            }
            return -1;
        }
    };

    /**
     * Dialog callback: the right button opens the apply-social-organization page and the left
     * button does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object bindData) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(DynamicInterestActivity.this, null);
        }

        @Override
        public void onLeft(Object bindData) {
        }
    };
}
