/*
 * Shows a chamber's home feed in a RecyclerView, built from article pages that HomePresenter
 * returns for the chamber ids passed in the fragment arguments. Replies to every request arrive in
 * onBind, keyed by event-key strings. There each article is turned into one or more adapter items:
 * dynamic-type articles become dynamic cards, pinned articles are followed by split lines, and a
 * hot supply-demand block and a chamber activity card can be inserted. The view-type listener maps
 * each item class to an integer, and initLayout registers the view class for that integer. The
 * paging fields are shared by the load-more listener, onBind and the Dynamic_Update handler, and
 * event-bus messages about likes, comments, shares, follows and deletions patch items already in
 * the adapter in place. Sharing a dynamic goes through a share page: one choice draws an image
 * share, the other asks for storage permission and then a share record, and the reply to that
 * record opens a poster dialog.
 */
package net.vellarex.club.appchamber.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.adapter.ChamberHomeAdapter;
import net.vellarex.club.commonactivity.bean.ActivityHotInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.provider.IActivityChamberViewProvider;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogV2Provider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.HomeLabelTabContentInfo;
import net.vellarex.club.commonhome.bean.HotMixedHorizontalViewInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.provider.IHotMixedHorizontalViewProvider;
import net.vellarex.club.commonhome.provider.INoLoadMoreViewProvider;
import net.vellarex.club.commonhome.provider.INormalMultiGraphNewsViewProvider;
import net.vellarex.club.commonhome.provider.INormalNewsViewProvider;
import net.vellarex.club.commonhome.provider.INormalTextNewsViewProvider;
import net.vellarex.club.commonhome.provider.INormalVideoNewsViewProvider;
import net.vellarex.club.commonhome.provider.ITopNewsViewProvider;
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
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandListRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.bean.SplitLineInfo;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;
import net.vellarex.club.commonysh.widget.SplitLineView;
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Page state is shown through CommonHolderView: state 1 is set when the layout is built, state 3
 * after any successful reply, and state 2 when a home-list reply leaves the adapter empty.
 */
public class ChamberHomeFragment extends BaseFragment<CommonHolder> {
    /**
     * Fallback cover image, used when a dynamic has no images and when a share record has no first
     * image.
     */
    private static final String Share_Cover_Url = "https://assets.example/app/common_ic_dynamic_share_default_cover.png";
    /**
     * Page size sent with each home-list request. A reply with fewer articles than this ends
     * article paging: for example, 7 articles sets mArticleIsLoadMore to false, while 10 keeps it
     * true.
     */
    private final Integer mArticlePageSize = 10;
    /**
     * Supply-demand page size. A supply-demand reply with fewer than 4 entries turns supply-demand
     * paging off.
     */
    private final Integer mSupplyDemandPageSize = 4;
    /**
     * The article loop in onBind inserts the hot supply-demand block only while this is false.
     * addHotSupplyDemand sets it to true, so the block is inserted at most once until the flag is
     * cleared.
     */
    private boolean isAddHotSupplyDemand;
    private boolean mAnimatorEnd;
    private boolean mRecycleViewScroll;
    /**
     * Found in initLayout with pull-to-refresh disabled, so only its load-more footer is used.
     */
    private AppRefreshLayout mAppRefreshLayout;
    private String mContentColumnId;
    /**
     * Boxed page counters, set to 1 in initData and on Dynamic_Update. They must be set before
     * load-more fires, because incrementing a null Integer throws NullPointerException.
     */
    private Integer mArticleCurrentPage;
    private Integer mSupplyDemandCurrentPage;
    /**
     * True while article pages may still exist. It is cleared when a page comes back short or
     * null.
     */
    private boolean mArticleIsLoadMore;
    /**
     * Starts false, so load-more pages articles only until this becomes true.
     */
    private boolean mSupplyDemandIsLoadMore;
    private Integer mSupplyDemandTotalPages = 1;
    /**
     * Chamber id from the arguments. The home list needs it, and a joined member's publish screen
     * is prefilled with it.
     */
    private String mChamberId;
    /**
     * Key required by the home list, hot supply-demand and hot activity requests.
     * getChamberHomeHotSupplyDemandList returns early when it is empty.
     */
    private String mCKey;
    /**
     * Join status from the arguments, defaulting to 5. Only the value 1 makes the publish screens
     * receive this chamber's id and name.
     */
    private int mJoinStatus;
    /**
     * Read from MMKV in initLayout, defaulting to false, and replaced by the Aigc_Switch event
     * payload.
     */
    private Boolean mIsOpenAigc;
    private String mChamberLogo = "";
    /**
     * Id of the dynamic chosen for sharing. It is set by the share button callback and read by the
     * share request and by the Dynamic_Share events sent afterwards.
     */
    private String mDynamicId;
    private Bitmap mDefaultImageBitmap;
    /**
     * Dynamic most recently tapped or picked for sharing. Both share paths and the poster dialog
     * return early when it is null.
     */
    private DynamicInfo.ListDTO mListDTO;
    /**
     * Hot activity records from the Get_Activity_Hot reply. addChamberActivity uses only the first
     * one.
     */
    private List<ActivityHotInfo> mActivityHotInfo;
    /**
     * From the arguments. Articles get setChamberTagList(!mIsHome), and in home mode the
     * no-more-data footer also waits for supply-demand paging to end.
     */
    private boolean mIsHome;
    private String mChamberName;
    /**
     * Cached hot supply-demand reply, later handed to addHotSupplyDemand by the article loop.
     */
    private SupplyDemandRecommendInfo mSupplyDemandRecommendInfo;
    /**
     * getSupplyDemandList does nothing while this is null. Its page field is overwritten with the
     * current supply-demand page before each request.
     */
    private SupplyDemandListRequest mSupplyDemandListRequest;
    /**
     * Gives each item class the integer view type under which initLayout registered its view, so
     * the two mappings must stay in step. Checks run in order, for example a pinned
     * ContentListInfo with a video id and three images still gets 0. Unrecognised items get -1,
     * which is registered as the no-load-more view.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int index, Object itemData, CommonAdapter<T> adapter) {
            if (itemData instanceof HotMixedHorizontalViewInfo) {
                return 7;
            }
            if (itemData instanceof SupplyDemandRecommendListInfo) {
                return 4;
            }
            if (itemData instanceof ContentListInfo) {
                //这里区分哪一种类型
                final ContentListInfo info = ((ContentListInfo) itemData);

                // Pinned articles, whether chamber-pinned or globally pinned, take the top-news
                // layout before any other content rule is checked.
                if (info.isChamberTop() || info.isIstop()) {
                    return 0;
                }
                // A non-empty video id wins over image count, so a video article with three images
                // gets 8, not 2.
                if (!TextUtils.isEmpty(info.getVid())) {
                    return 8;
                }
                List<String> imgLst = info.getImgLst();
                // A null image list means a text-only article (12). An empty list is not null, so
                // it falls through to the single-image type 1.
                if (imgLst == null) {
                    return 12;
                }
                // Three or more images select the multi-graph layout. One or two images fall
                // through to 1.
                if (imgLst != null && imgLst.size() > 2) {
                    return 2;
                }
                return 1;
            }
            //动态
            if (itemData instanceof DynamicInfo.ListDTO) {
                return 5;
            }

            if (itemData instanceof SplitLineInfo) {
                return 10;
            }

            if (itemData instanceof ActivityHotInfo) {
                return 14;
            }

            // -1 is registered in initLayout with the no-load-more view class.
            return -1;
        }
    };
    private boolean isPosterShare;
    /**
     * Article paging drives load-more. When both feeds can page, both counters advance, for
     * example from 1 to 2 each, but only the home list is requested. Supply-demand is requested on
     * its own only after articles have ended.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // When neither feed can page, the footer is switched to its no-more-data state.
            if (mArticleIsLoadMore || mSupplyDemandIsLoadMore) {

                if (mArticleIsLoadMore) {
                    mArticleCurrentPage++;

                    if (mSupplyDemandIsLoadMore) {
                        mSupplyDemandCurrentPage++;
                    }

                    getChamberHomeList();
                }

                // Reached only after the article branch was skipped, so one load-more event never
                // makes both requests.
                if (!mArticleIsLoadMore && mSupplyDemandIsLoadMore) {
                    mSupplyDemandCurrentPage++;
                    getSupplyDemandList();
                }
            } else {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Each callback receives whether the user may publish that kind of content. Without permission
     * it shows a dialog that offers to join the chamber association.
     */
    private final OnPublishListener mOnPublishListener = new OnPublishListener() {

        @Override
        public void OnSupplyDemandListener(boolean hasPermission) {
            if (hasPermission) {
                SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(getActivity());
            } else {
                showDialog(R.string.common_publish_supply_tips5);
            }
        }

        @Override
        public void OnGraphicDynamicsListener(boolean hasPermission) {
            if (hasPermission) {
                // From the main activity the publish screen opens with no chamber. Elsewhere only
                // a joined member (status 1) gets this chamber's id and name prefilled.
                if (ActivityUtils.getMainClass() == ActivityUtils.getCurrentClass()) {
                    DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), null, null, false);
                } else {
                    if (1 == mJoinStatus) {
                        DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), mChamberId, mChamberName, false);
                    } else {
                        DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), null, null, false);
                    }
                }
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }

        @Override
        public void OnVideoDynamicsListener(boolean hasPermission) {
            if (hasPermission) {
                // Same routing as the graphic callback, but the last argument is true, which
                // selects video publishing.
                if (ActivityUtils.getMainClass() == ActivityUtils.getCurrentClass()) {
                    DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), null, null, true);
                } else {
                    if (1 == mJoinStatus) {
                        DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), mChamberId, mChamberName, true);
                    } else {
                        DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), null, null, true);
                    }
                }
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }
    };

    /**
     * Dispatches on the media-type and action-type pair; these are the same two string pairs the
     * share page is built with in onClickItemChildView. The first pair runs shareDynamicToWeChat,
     * the second starts the storage check through putDynamic(), and any other pair is ignored.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object tag, OnShareResultListener listener, OnDialogListener onDialogListener) {

            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();

            if ("\u5fae\u4fe1".equals(mediaType) && "\u5206\u4eab".equals(actionType)) {
                shareDynamicToWeChat();
            } else if ("\u5176\u5b83".equals(mediaType) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
                putDynamic();
            }
        }
    };


    /**
     * Right button of the join dialog from showDialog; it opens the social-organization
     * application screen. The left button takes no action here.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        }

        @Override
        public void onLeft(Object tag) {

        }
    };

    /**
     * Only a grant for the storage request code leads on. It builds a share request for mDynamicId
     * that asks for log and QR-code data. A denial does nothing, so the poster flow just stops.
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissionsList) {
            if (Permissions.Storage_Request_Code == requestCode) {
                ShareArticleRequest request = new ShareArticleRequest();
                request.setArticleId(mDynamicId);
                request.setNeedLog(1);
                request.setNeedQrCode(1);
                putDynamic(request);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> deniedList) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.chamber_fragment_chamber;
    }

    @Override
    public void initLayout() {
        CommonHolderView holderView = this.$(CommonHolderView.class);
        holderView.show(1);

        mAppRefreshLayout = this.f(R.id.arl_root, AppRefreshLayout.class);
        // Refresh is off. Reloads happen only through the Dynamic_Update event, which resets
        // paging itself.
        mAppRefreshLayout.setEnableRefresh(false);

        $(R.id.rv).linearManager(true)
                .adapter($(ChamberHomeAdapter.class));

        $(ChamberHomeAdapter.class)
                .layout($(IHotMixedHorizontalViewProvider.class, "/net_vellarex_home/provider/HotMixedHorizontalViewProvider").getViewClass(),
                        7)
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(),
                        4)
                .layout($(ITopNewsViewProvider.class, "/net_vellarex_home/provider/TopNewsViewProvider").getViewClass(),
                        0)
                .layout($(INormalNewsViewProvider.class, "/net_vellarex_home/provider/NormalNewsViewProvider").getNormalNewsViewClass(),
                        1)
                .layout($(INormalMultiGraphNewsViewProvider.class, "/net_vellarex_home/provider/NormalMultiGraphNewsViewProvider").getNormalMultiGraphNewsViewClass(),
                        2)
                .layout($(INoLoadMoreViewProvider.class, "/net_vellarex_home/provider/NoLoadMoreViewProvider").getNoLoadMoreViewClass(),
                        -1)
                .layout($(INormalVideoNewsViewProvider.class, "/net_vellarex_home/provider/NormalVideoNewsViewProvider").getNormalVideoNewsViewClass(),
                        8)
                .layout(SplitLineView.class, 10)
                .layout($(INormalTextNewsViewProvider.class, "/net_vellarex_home/provider/NormalTextNewsViewProvider").getNormalTextNewsViewClass(),
                        12)
                .layout(InterpersonalDynamicView.class, 5)
                .layout($(IActivityChamberViewProvider.class, "/ysh_club_activity/provider/ActivityChamberViewProvider").getViewClass(), 14)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        // Starts from the stored switch value, false if none is stored, until an Aigc_Switch event
        // replaces it.
        mIsOpenAigc = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false);
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(ChamberHomeAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // A chained assignment, so both counters start at 1.
        mArticleCurrentPage = mSupplyDemandCurrentPage = 1;
        mArticleIsLoadMore = true;
        mSupplyDemandIsLoadMore = false;
        // Set to true before the first page, so the article loop in onBind does not insert the hot
        // block on its own.
        isAddHotSupplyDemand = true;

        Bundle bundle = getArguments();
        // Without arguments the ids stay null, and getChamberHomeList then sends nothing.
        if (bundle != null) {
            mContentColumnId = bundle.getString(ChamberIntents.Content_Column_Id);
            mCKey = bundle.getString(ChamberIntents.Chamber_CKey);
            mChamberId = bundle.getString(ChamberIntents.Chamber_ID);
            mChamberName = bundle.getString(ChamberIntents.Chamber_Name);
            mChamberLogo = bundle.getString(ChamberIntents.Chamber_Logo);
            mJoinStatus = bundle.getInt(ChamberIntents.Chamber_Join_Status, 5);
            mIsHome = bundle.getBoolean(ChamberIntents.Is_Home, false);
        }

        initList();
    }

    /**
     * The first load asks only for the home list, not for hot supply-demand or hot activities.
     */
    private void initList() {
        getChamberHomeList();
    }

    /**
     * Starts a chain of requests. Its Get_Chamber_Home_Hot_Supply_Demand_List reply caches the
     * result and asks for hot activities, and the reply to that asks for the home list.
     */
    private void getChamberHomeHotSupplyDemandList() {
        if (TextUtils.isEmpty(mCKey)) {
            return;
        }

        SupplyDemandListPresenter presenter = $(SupplyDemandListPresenter.class);
        presenter.getChamberHomeHotSupplyDemandList(mCKey, 1, 2);
    }

    /**
     * All three ids must be non-empty. If any is missing the call silently sends nothing, so no
     * Get_Chamber_Home_List reply follows.
     */
    private void getChamberHomeList() {
        if (!TextUtils.isEmpty(mContentColumnId) && !TextUtils.isEmpty(mCKey) && !TextUtils.isEmpty(mChamberId)) {
            HomePresenter homePresenter = $(HomePresenter.class);
            // The request carries the current article page. The load-more listener increments that
            // page before calling here.
            homePresenter.getChamberHomeList(mContentColumnId, mArticleCurrentPage, mArticlePageSize, mCKey, mChamberId);
        }
    }

    /**
     * Skipped when no request template exists or supply-demand paging is off.
     */
    private void getSupplyDemandList() {
        if (mSupplyDemandListRequest == null || !mSupplyDemandIsLoadMore) {
            return;
        }

        mSupplyDemandListRequest.page = mSupplyDemandCurrentPage;
        SupplyDemandListPresenter presenter = $(SupplyDemandListPresenter.class);
        presenter.getSupplyDemandList(mSupplyDemandListRequest);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(DynamicEvent.Dynamic_Update)) {
            // Clears the list before reloading, otherwise the fresh first page would be appended
            // after the old items. Paging is reset to the first page as well, and load-more is
            // enabled again after an earlier end-of-list.
            $(ChamberHomeAdapter.class).clear();
            mArticleCurrentPage = mSupplyDemandCurrentPage = 1;
            mArticleIsLoadMore = true;
            mSupplyDemandIsLoadMore = false;
            mAppRefreshLayout.resetNoMoreData();
            initList();
        } else if (event.isIt(DynamicEvent.Delete_Dynamic)) {
            // Removes the matching dynamic card from the list. Payloads of any other type are
            // ignored.
            if (event.getData() instanceof DynamicEventInfo) {
                deleteDynamic(((DynamicEventInfo) event.getData()).getDynamicId());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            // Follows can arrive in two forms: wrapped in a DynamicEventInfo, as here, or as a
            // bare user-id String under MyEvent.Follow. Both end in changeFollowed.
            Object data = event.getData();
            if (data instanceof DynamicEventInfo) {
                String wxUserId = ((DynamicEventInfo) data).getWxUserId();
                if (!TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(MyEvent.Follow)) {
            Object data = event.getData();
            if (data instanceof String) {
                String wxUserId = (String) data;
                if (!TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo eventInfo = (DynamicEventInfo) event.getData();
                // Copies the new like state and count onto the matching card. The like image from
                // the event is passed along as well.
                changeLikeStatus(eventInfo.getDynamicId(),
                        eventInfo.isLike(),
                        eventInfo.getLikeCount(),
                        eventInfo.getLikeImg());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo eventInfo = (DynamicEventInfo) event.getData();
                changeCommentStatus(eventInfo.getDynamicId(), eventInfo.getCommentCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo eventInfo = (DynamicEventInfo) event.getData();
                changeShareStatus(eventInfo.getDynamicId());
            }
        } else if (event.isIt(MainEvent.Aigc_Switch)) {
            // A null payload keeps the previous value. Any non-Boolean payload would throw
            // ClassCastException at the cast.
            if (event.getData() == null) return;
            mIsOpenAigc = (Boolean) event.getData();
        } else if (event.isIt(ChamberEvent.Scroll_To_Top)) {
            Object data = event.getData();
            if (data instanceof Integer) {
                int id = (int) data;
                // The payload is a fragment's hashCode, so when several chamber fragments are
                // alive only the targeted one scrolls.
                if (hashCode() != id) return;
                RecyclerView recyclerView = this.f(R.id.rv, RecyclerView.class);
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        if (itemData instanceof ContentListInfo) {
            ContentListInfo info = (ContentListInfo) itemData;
            NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), info.getId());
        } else if (itemData instanceof SupplyDemandRecommendListInfo) {
            SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) itemData).getId(), getActivity());
        } else if (itemData instanceof HotMixedHorizontalViewInfo) {
            boolean showMore = ((HotMixedHorizontalViewInfo) itemData).isShowMore();
            // showMore is true only when the hot list held more than one entry, so a single hot
            // item opens nothing.
            if (!showMore) return;
            SupplyDemandRouteUtil.goSupplyDemandPopularMatchActivity(getContext(), true, mCKey);
        } else if (itemData instanceof DynamicInfo.ListDTO) {
            mListDTO = (DynamicInfo.ListDTO) itemData;
            String id = mListDTO.getId();
            if (!TextUtils.isEmpty(id)) {
                DynamicRouteUtil.goDynamicDetails(getActivity(), id, false, mListDTO.getLikeImg());
            }
        } else if (itemData instanceof ActivityHotInfo) {
            // Any activity card opens the chamber activity screen for this chamber, not the tapped
            // record.
            ActivityRouteUtil.goToActivityChamberActivity(getActivity(), mCKey, mChamberName, mChamberLogo);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, itemView, adapter, listView);
        if (itemData instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO itemInfo = (DynamicInfo.ListDTO) itemData;
            int id = listView.getId();
            if (R.id.mitv == id) {
                // Share runs only after the login check calls back. It stores the dynamic, opens
                // the share page with two choices and sends a click log.
                LoginUtils.goLoginPage(getActivity(),isLogin -> {
                        mListDTO = itemInfo;
                        String id1 = mListDTO.getId();
                        // Uses the project's own TextUtils, written out in full because
                        // android.text.TextUtils is imported under the same simple name. A null id
                        // abandons sharing.
                        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(id1)) {
                            mDynamicId = id1;
                        } else {
                            return;
                        }

                        List<ShareItemInfo> list = new ArrayList<>();
                        list.add(ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab",
                                R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
                        list.add(ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab",
                                R.drawable.common_ic_poster_share, R.string.common_poster_share));
                        ShareUtils.goSharePage(getContext(), list, mSimpleOnShareResultListener);

                        String publishType = mListDTO.getPublishType();
                        // The publish type becomes the log type. For example, "2" gives 2, and an
                        // empty string gives 6. Non-numeric text would throw
                        // NumberFormatException.
                        int type = TextUtils.isEmpty(publishType) ? 6 : Integer.parseInt(publishType);
                        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(type, mDynamicId);
                    });
                return;
            }

            if (R.id.ritv_comment == id) {
                // Opens the details screen like a plain tap, but with the third argument true
                // instead of false.
                DynamicRouteUtil.goDynamicDetails(getActivity(), itemInfo.getId(), true, itemInfo.getLikeImg());
                return;
            }
        }
    }

    @Override
    public boolean onBind(String eventKey, Object eventRequest, NetWorkBindInfo<?> bindInfo, Object data, Object tag, boolean success) {
        if (success) {
            CommonHolderView holderView = this.$(CommonHolderView.class);
            holderView.show(3);
        }
        // Caches the hot supply-demand reply, then always asks for hot activities, even when the
        // data has another type.
        if ("Get_Chamber_Home_Hot_Supply_Demand_List".equals(eventKey)) {
            if (data instanceof SupplyDemandRecommendInfo) {
                mSupplyDemandRecommendInfo = (SupplyDemandRecommendInfo) data;
            }

            ActivityPresenter presenter = $(ActivityPresenter.class);
            presenter.getHotActivityInfo(true, mCKey, ActivityHotInfo.Activity_Type_0);

        } else if ("Get_Activity_Hot".equals(eventKey)) {
            if (data instanceof ActivityPageDataInfo) {
                ActivityPageDataInfo hotActivityInfo = (ActivityPageDataInfo) data;

                mActivityHotInfo = hotActivityInfo.getRecords();
            }

            // The home list is requested after the activity reply whatever that reply held, so the
            // activity data is ready before articles are laid out.
            getChamberHomeList();
        }
        else if ("Get_Chamber_Home_List".equals(eventKey)) {

            if (data instanceof HomeLabelTabContentInfo) {
                HomeLabelTabContentInfo info = (HomeLabelTabContentInfo) data;
                List<ContentListInfo> list = info.getArticleLst();
                // A non-empty page is laid out article by article. An empty or null page adds only
                // the chamber activity card.
                if (list != null && !list.isEmpty()) {

                    // Closes the load-more footer only when a page brought items. The no-more-data
                    // checks below run either way.
                    mAppRefreshLayout.finishLoadMore();

                    for (int i = 0; i < list.size(); i++) {
                        ContentListInfo contentListInfo = list.get(i);
                        boolean isTop = contentListInfo.isChamberTop() || contentListInfo.isIstop();

                        contentListInfo.setChamberTagList(!mIsHome);
                        // With the flag false, the hot block goes before the first non-pinned
                        // article. For example, if items 0 and 1 are pinned and item 2 is not, a
                        // split line and then the block go before item 2. The flag then blocks any
                        // later insertion.
                        if (i == 0 && !isTop && !isAddHotSupplyDemand) {
                            addHotSupplyDemand(mSupplyDemandRecommendInfo);
                        } else if (!isTop && !isAddHotSupplyDemand) {
                            $(ChamberHomeAdapter.class).addItem(new SplitLineInfo());
                            addHotSupplyDemand(mSupplyDemandRecommendInfo);
                        }

                        int type = contentListInfo.getPublishType();
                        // Publish types 7, 6 and 2 are shown as dynamic cards through addDynamic.
                        // Other articles are added as they are, and pinned ones get a split line
                        // after them.
                        if (7 == type || 6 == type || 2 == type) {
                            addDynamic(contentListInfo);
                        } else {
                            $(ChamberHomeAdapter.class).addItem(contentListInfo);
                            if (isTop) {
                                $(ChamberHomeAdapter.class).addItem(new SplitLineInfo());
                            }
                        }
                    }
                } else {
                    //加入协会活动
                    addChamberActivity();
                }

                // A null page or one shorter than 10 ends article paging. For example, 9 articles
                // sets the flag to false.
                if (list == null || list.size() < mArticlePageSize) {
                    mArticleIsLoadMore = false;
                }

                // Outside home mode the end of articles alone shows no-more-data. In home mode the
                // footer also waits until supply-demand paging is off.
                if (!mArticleIsLoadMore) {
                    if (!mIsHome) {
                        mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        if (!mSupplyDemandIsLoadMore) {
                            mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            // Runs for every home-list reply, failed ones included, so an empty adapter shows the
            // empty state 2.
            if (((List<?>) $(ChamberHomeAdapter.class).getItems()).isEmpty()) {
                CommonHolderView holderView = this.$(CommonHolderView.class);
                holderView.show(2);
            }
        } else if ("Get_SupplyDemand_List".equals(eventKey)) {

            if (data instanceof SupplyDemandRecommendInfo) {
                SupplyDemandRecommendInfo recommendInfo = (SupplyDemandRecommendInfo) data;
                // Stores the total page count from the reply. Paging stops only through the
                // page-size check below.
                mSupplyDemandTotalPages = recommendInfo.getTotalPages();
                List<SupplyDemandRecommendListInfo> list = recommendInfo.getList();

                if (list != null && !list.isEmpty()) {
                    mAppRefreshLayout.finishLoadMore();
                    $(ChamberHomeAdapter.class).addItems(list);
                }

                // For example, 3 entries with page size 4 turns supply-demand paging off.
                if (list == null || list.size() < mSupplyDemandPageSize) {
                    mSupplyDemandIsLoadMore = false;
                }

                // The footer shows no-more-data only once both feeds are exhausted.
                if (!mArticleIsLoadMore && !mSupplyDemandIsLoadMore) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        } else if (ShareApis.Put_Share.equals(eventKey)) {
            // Closes the loading overlay that putDynamic(request) opened, before the reply data is
            // checked.
            $(LoadingProxy.class).close();

            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) data;
                String qrCodeUrl = shareArticleInfo.getQrCodeUrl();
                String firstImgUrl = shareArticleInfo.getFirstImgUrl();
                String dynamicNum = shareArticleInfo.getDynamicNum();

                // Broadcasts the share. This fragment's own onEvent handles Dynamic_Share by
                // incrementing the matching card's share count.
                DynamicEventInfo eventInfo = new DynamicEventInfo();
                eventInfo.setDynamicId(mDynamicId);
                eventInfo.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, eventInfo);

                if (mListDTO != null) {
                    // Each empty field gets a fallback: empty text becomes "", a missing first
                    // image becomes the default cover, and an empty number becomes "". The video
                    // flag comes from a non-empty video id, and createdTs must parse as a long.
                    String s = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                    IDynamicShareArticleDialogV2Provider provider = $(IDynamicShareArticleDialogV2Provider.class,
                            "/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider");
                    provider.getDynamicShareArticleDialog(getActivity(),
                            mListDTO.getUavatar(),
                            mListDTO.getUname(),
                            mListDTO.getIdentityVO(),
                            TextUtils.isEmpty(s) ? "" : s,
                            TextUtils.isEmpty(firstImgUrl) ? Share_Cover_Url : firstImgUrl,
                            !TextUtils.isEmpty(mListDTO.getVid()),
                            TextUtils.isEmpty(dynamicNum) ? "" : dynamicNum,
                            TimeUtils.getFormatDate(Long.parseLong(mListDTO.getCreatedTs())),
                            qrCodeUrl).show();
                }
            }
        }

        return super.onBind(eventKey, eventRequest, bindInfo, data, tag, success);
    }

    private void shareDynamic(String friend) {
        // Closes any loading overlay, then returns if no dynamic is selected.
        $(LoadingProxy.class).close();

        if (mListDTO == null) return;

        String excerpt = mListDTO.getContentText();
        // Wraps the excerpt in curly quotes. For example, "ab" becomes quoted, a single "a" stays
        // bare, and a single space becomes "".
        if (TextUtils.isEmpty(excerpt)) {
            excerpt = "";
        } else {
            //只有一个字符时 ，不需要添加双引号
            if (excerpt.length() == 1) {
                excerpt = TextUtils.isEmpty(excerpt.trim()) ? "" : excerpt;
            } else {
                excerpt = "\u201c" + excerpt + "\u201d";
            }
        }
        ShareUtils.shareDynamicUrl(false,
                UserInfoManager.getNickName(),
                mListDTO.getName(),
                excerpt,
                mDynamicId,
                friend, null);
    }

    /**
     * Removes the first dynamic card whose id equals dynamicId and stops there. dynamicId must be
     * non-null, because equals is called on it. A null or empty list returns at once.
     */
    private void deleteDynamic(String dynamicId) {
        List<Object> items = $(ChamberHomeAdapter.class).getItems();
        if (items == null || items.isEmpty()) return;

        // The loop breaks right after removeItem, so the list is not walked further once it has
        // changed.
        for (Object item : items) {
            if (item instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO  listDTO = (DynamicInfo.ListDTO) item;
                String id = listDTO.getId();
                if (dynamicId.equals(id)) {
                    $(ChamberHomeAdapter.class).removeItem(listDTO);
                    break;
                }

            }
        }
    }

    /**
     * Marks every card by this user as followed (flag "1"). It does not break, because one user
     * can own several cards. The whole list is then redrawn.
     */
    public void changeFollowed(String wxUserId) {
        List<Object> items = $(ChamberHomeAdapter.class).getItems();
        if (items.isEmpty()) return;

        for (Object item : items) {
            if (item instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO itemInfo = (DynamicInfo.ListDTO) item;
                if (wxUserId.equals(itemInfo.getWxUserId())) {
                    itemInfo.setFlag("1");
                }
            }
        }
        $(ChamberHomeAdapter.class).notifyDataSetChanged();
    }

    /**
     * Updates only the first card with this id: it sets the new like count and "1" or "0" for the
     * like state, then redraws the whole list.
     */
    public void changeLikeStatus(String dynamicId, boolean isLike, String likeCount, String likeImag) {
        List<Object> items = $(ChamberHomeAdapter.class).getItems();
        if (items.isEmpty()) return;

        for (Object item : items) {
            if (item instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO itemInfo = (DynamicInfo.ListDTO) item;
                String id = itemInfo.getId();
                if (dynamicId.equals(id)) {
                    itemInfo.setCommentLikeNumsNew(likeCount);
                    itemInfo.setLikeNew(isLike ? "1" : "0");
                    break;
                }
            }
        }
        $(ChamberHomeAdapter.class).notifyDataSetChanged();
    }

    /**
     * Adds one to the first matching card's share count. For example, "4" becomes "5". A
     * non-numeric count throws NumberFormatException.
     */
    private void changeShareStatus(String dynamicId) {
        List<Object> items = $(ChamberHomeAdapter.class).getItems();
        if (items.isEmpty()) return;

        for (Object item : items) {
            if (item instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO itemInfo = (DynamicInfo.ListDTO) item;
                String id = itemInfo.getId();
                if (dynamicId.equals(id)) {
                    String shareNums = itemInfo.getShareNums();
                    int i = Integer.parseInt(shareNums);
                    itemInfo.setShareNums(String.valueOf(i + 1));
                    break;
                }
            }
        }
        $(ChamberHomeAdapter.class).notifyDataSetChanged();
    }

    /**
     * Replaces the matching card's comment count with the string from the event.
     */
    private void changeCommentStatus(String dynamicId, String commentCount) {
        List<Object> items = $(ChamberHomeAdapter.class).getItems();
        if (items.isEmpty()) return;

        for (Object item : items) {
            if (item instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO itemInfo = (DynamicInfo.ListDTO) item;
                String id = itemInfo.getId();
                if (dynamicId.equals(id)) {
                    itemInfo.setCommentNums(commentCount);
                    break;
                }
            }
        }
        $(ChamberHomeAdapter.class).notifyDataSetChanged();
    }

    /**
     * Sets the flag before the null check, so a missing reply still counts as inserted. A
     * non-empty list adds a header plus only the first entry, with showMore true when there are
     * more; for example, 3 entries give showMore true. The activity card follows in every case.
     */
    private void addHotSupplyDemand(SupplyDemandRecommendInfo info) {
        isAddHotSupplyDemand = true;
        if (info == null) return;
        List<SupplyDemandRecommendListInfo> list = info.getList();
        if (null != list && !list.isEmpty()) {
            HotMixedHorizontalViewInfo hotMixedHorizontalViewInfo = new HotMixedHorizontalViewInfo();
            hotMixedHorizontalViewInfo.setShowMore(list.size() > 1);

            $(ChamberHomeAdapter.class).addItem(hotMixedHorizontalViewInfo);
            $(ChamberHomeAdapter.class).addItem(list.get(0));
        }

        addChamberActivity();
    }

    /**
     * Adds only the first hot activity record, stamped with this chamber's logo and followed by a
     * split line. Nothing is added when there are no records.
     */
    private void addChamberActivity() {
        if (null != mActivityHotInfo && !mActivityHotInfo.isEmpty()) {
            ActivityHotInfo activityHotInfo = mActivityHotInfo.get(0);
            activityHotInfo.setChamberLogo(mChamberLogo);
            $(ChamberHomeAdapter.class).addItem(activityHotInfo);
            $(ChamberHomeAdapter.class).addItem(new SplitLineInfo());
        }
    }

    /**
     * Converts the article by a JSON round trip: it is serialized, then read back as a dynamic
     * item. Only fields whose JSON names match carry over, and the card is followed by a split
     * line.
     */
    private void addDynamic(ContentListInfo contentListInfo) {
        String jsonString = GsonUtils.creatJsonString(contentListInfo);
        Gson gson = new Gson();
        DynamicInfo.ListDTO listDTO = gson.fromJson(jsonString, DynamicInfo.ListDTO.class);
        $(ChamberHomeAdapter.class).addItem(listDTO);
        $(ChamberHomeAdapter.class).addItem(new SplitLineInfo());
    }

    /**
     * Uses the dynamic's first image as the cover, or the default cover when there are none. The
     * shared share view gets the current user's avatar and name.
     */
    private void shareDynamicToWeChat() {
        $(LoadingProxy.class).close();

        if (mListDTO == null) return;
        String cover = null;
        List<String> imgLst = mListDTO.getImgLst();
        boolean isEmpty = imgLst == null || imgLst.isEmpty();
        if (!isEmpty) {
            cover = imgLst.get(0);
        } else {
            cover = Share_Cover_Url;
        }

        CommonVideoDynamicShareView videoDynamicShareView = $(CommonVideoDynamicShareView.class);
        videoDynamicShareView.setAvatar(UserInfoManager.getAvatar())
                .setName(UserInfoManager.getNickName());

        // Glide loads the cover asynchronously. When it is ready, the view is drawn into a 358x285
        // dp bitmap, which is passed as both image arguments of the share call.
        Glide.with(getActivity())
                .asDrawable()
                .load(cover)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        CommonVideoDynamicShareView shareView = $(CommonVideoDynamicShareView.class);
                        shareView.setBg(resource);
                        Bitmap bitmap = BitmapUtils.getBitmap(shareView, (int) ResUtils.dpToPx(358), (int) ResUtils.dpToPx(285));
                        ShareUtils.shareDynamicV2(RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml()), bitmap,
                                bitmap, mListDTO.getId(), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        // The share event is sent at once, before the cover finishes loading, so the share count
        // rises even if the image share never runs.
        DynamicEventInfo eventInfo = new DynamicEventInfo();
        eventInfo.setDynamicId(mDynamicId);
        eventInfo.setShare(true);
        EventManager.send(DynamicEvent.Dynamic_Share, eventInfo);
    }

    /**
     * Cancel is the left button and the join option is the right one, whose press goes to
     * mCustomBaseDialogListener.onRight.
     */
    private void showDialog(Object message) {
        DialogUtils.show(getActivity(),
                message,
                null,
                mCustomBaseDialogListener,
                null,
                R.string.cancel,
                R.string.common_to_join_chamber_association);
    }

    /**
     * Requests storage permission only. The share request itself is built by
     * mOnPermissionStateListener once permission is granted.
     */
    private void putDynamic() {
        PermissionProxy permissionProxy = this.$(PermissionProxy.class);
        permissionProxy
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * A null request is ignored. Otherwise it shows the loading overlay, which the Put_Share reply
     * in onBind closes.
     */
    private void putDynamic(ShareArticleRequest request) {
        if (request != null) {
            LoadingProxy loadingProxy = $(LoadingProxy.class);
            loadingProxy.show(false);
            SharePresenter presenter = $(SharePresenter.class);
            presenter.putShare(request);
        }

    }
}
