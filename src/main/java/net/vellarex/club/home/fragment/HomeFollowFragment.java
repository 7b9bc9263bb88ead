/*
 * Builds the home follow tab as one RecyclerView list, filled section by section from a chain of
 * network responses. initData asks ChamberPresenter for followed chambers. Each onBind branch
 * appends its section to the adapter's item list and then fires the next request:
 * joined-but-unfollowed chambers, the guide card flag, a page of articles, then a page of
 * supply/demand items. So the sections appear in that order. Page numbers, page sizes and the two
 * "load" flags are shared by the onBind handlers, the load-more listener and the two reset
 * methods. Bus events either rebuild the whole list or patch dynamic items in place. Sharing runs
 * from a child click, through the share page listener, to either a direct image share or a storage
 * permission check, a share request and a poster dialog.
 */
package net.vellarex.club.home.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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
import net.kd.baseholder.listener.IHolder;
import net.kd.baseholder.listener.OnHolderListener;
import net.kd.baselog.LogUtils;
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
import net.vellarex.club.commonhome.bean.ArticleOfFollowTabInfo;
import net.vellarex.club.commonhome.bean.DividerInfo;
import net.vellarex.club.commonhome.bean.GuideFollowChamberInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonorganization.bean.ContactsSubTitleInfo;
import net.vellarex.club.commonorganization.provider.ISubTitleViewProvider;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandOfFollowTabInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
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
import net.vellarex.club.home.adapter.HomeFollowTabAdapter;
import net.vellarex.club.home.widget.DivideView;
import net.vellarex.club.home.widget.GuideFollowChamberView;
import net.vellarex.club.home.widget.JoinChamberItemView;
import net.vellarex.club.home.widget.JoinChamberTitleView;
import net.vellarex.club.home.widget.NormalMultiGraphNewsView;
import net.vellarex.club.home.widget.NormalNewsView;
import net.vellarex.club.home.widget.NormalTextNewsView;
import net.vellarex.club.home.widget.NormalVideoNewsView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.MyFollowChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.provider.IChamberGridMixViewProvider;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The holder view shows state 1 while the first request is in flight, state 2 when the list ends
 * up empty and state 3 when it has items; updatUIStatus picks between 2 and 3.
 */
public class HomeFollowFragment extends BaseFragment<CommonHolder> {

    /**
     * Last article page received; setArticleList reads it and checks every level for null or empty
     * before using the list.
     */
    private ArticleOfFollowTabInfo mContentInfo;
    /**
     * Divider added after the joined chamber rows; the reference is kept so the exact object can
     * be removed once the last joined chamber is gone.
     */
    private DividerInfo mDividerInfo;
    /**
     * Chambers joined but not followed. The same objects are also added to the adapter, so
     * removing mCurrentFollowChamber from both keeps the list and the screen in step.
     */
    private ArrayList<ChamberInfo> mJoinedChamberList;
    private MyFollowChamberInfo mFollowChamberInfo;
    private SupplyDemandOfFollowTabInfo mSupplyDemandOfFollowTabInfo;
    /**
     * Guide card whose delete button was tapped; it is removed from the adapter only when
     * Un_Guide_Follow_Chamber reports success.
     */
    private GuideFollowChamberInfo mCurrentGuide;
    /**
     * Joined chamber row whose follow or remove button was tapped last; the Post_Follow_Chamber
     * and Remove_My_Joined_Not_Followed_Chamber responses remove it by reference.
     */
    private ChamberInfo mCurrentFollowChamber;
    /**
     * Optional outside listener; mOnScrollListener forwards each scroll state to it when set.
     */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;
    /**
     * Supply/demand paging starts at page 1 with 4 rows. setArticleList raises the size to 10 when
     * articles run out before any supply/demand page was loaded.
     */
    private int demandPage = 1,demandPageSize = 4;
    /**
     * Article paging starts at page 1 with 6 rows. setSupplyDemandList raises the size to 10 when
     * supply/demand comes back empty while no article page has been consumed.
     */
    private int articlePage = 1,articlePageSize = 6;
    /**
     * Cleared once supply/demand is exhausted; setEnableLoadMore turns load-more off only when
     * this flag and isLoadArticle are both false.
     */
    private boolean isLoadSupplyDemand = true;
    /**
     * Makes the token-success rebuild in onEvent run once per login; the logout event clears it
     * again.
     */
    private boolean isLogin = false;
    /**
     * Cleared when an article page comes back missing or empty; while it is true, load-more
     * requests articles rather than supply/demand.
     */
    private boolean isLoadArticle = true;
    /**
     * Dynamic item last clicked or chosen for sharing; the share methods and the Put_Share branch
     * read its content, author and images.
     */
    private DynamicInfo.ListDTO mListDTO;
    /**
     * Id of the dynamic being shared; it goes into the share request, the click log and the
     * Dynamic_Share event.
     */
    private String mDynamicId;
    private Bitmap mDefaultImageBitmap;
    private boolean isPosterShare;
    /**
     * Fallback cover image, used when a dynamic has no images or the share response has no first
     * image URL.
     */
    private static final String Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png";

    /**
     * Returns a layout resource id rather than an inflated view; the base fragment inflates it.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_follow_tab;
    }

    @Override
    public void initLayout() {
        // The adapter is attached to the list before view types are registered on it below.
        $(R.id.rv)
                .linearManager(true)
                .adapter($(HomeFollowTabAdapter.class));
        // Each number passed to layout is a view type. It must match the number that
        // defItemViewTypeListener returns for the same item class, or the item has no view to
        // bind.
        $(HomeFollowTabAdapter.class)
                .layout($(ISubTitleViewProvider.class, new Object[]{"/net_vellarex_organization/provider/SubTitleViewProvider"}).getSubTitleViewClass(), 0)
                .layout(JoinChamberItemView.class, 3)
                .layout(JoinChamberTitleView.class, 2)
                .layout(GuideFollowChamberView.class, 4)
                .layout(NormalNewsView.class, 5)
                .layout(NormalMultiGraphNewsView.class, 6)
                .layout(DivideView.class, 8)
                .layout($(ISupplyDemandItemViewProvider.class, new Object[]{"/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider"}).getViewClass(), 7)
                .layout(NormalVideoNewsView.class, 9)
                .layout(NormalTextNewsView.class, 10)
                .layout(InterpersonalDynamicView.class, 13)
                .layout(SplitLineView.class, 11)
                .setOnGetItemViewTypeListener(defItemViewTypeListener);
        // View type 1 (the followed chamber grid) is registered only when the chamber provider
        // lookup returns non-null.
        if ($(IChamberGridMixViewProvider.class, new Object[]{"/net_vellarex_chamber/provider/ChamberGridMixViewProvider"}) != null) {
            $(HomeFollowTabAdapter.class)
                    .layout($(IChamberGridMixViewProvider.class, new Object[]{"/net_vellarex_chamber/provider/ChamberGridMixViewProvider"}).getChamberGridMixViewClass(), 1);
        }
        // Refresh and load-more both start enabled. setEnableLoadMore later only switches
        // load-more off, and the reset paths switch it back on.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh rebuilds the whole list; load-more fetches the next page, as the
        // listeners below define.
        f(R.id.arl_root, AppRefreshLayout.class)
                .setOnRefreshListener(refreshListener);
        f(R.id.arl_root, AppRefreshLayout.class)
                .setOnLoadMoreListener(loadMoreListener);
        $(HomeFollowTabAdapter.class).setOnItemListeners();
        // A click on the holder's state views re-runs the request chain through onHolderListener.
        $(CommonHolderView.class).setOnHolderListener(onHolderListener);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
    }

    /**
     * Nothing is requested when the user is logged out. When logged in, the loading state is shown
     * and the chain starts with page 1 of 10 followed chambers; the Get_My_Follow_Chamber response
     * continues it.
     */
    @Override
    public void initData() {
        if (UserInfoManager.isLogin()) {
            $(CommonHolderView.class).show(1);
            $(ChamberPresenter.class).getMyFollowChamberList(1, 10);
        }
    }



    /**
     * Routes a row tap by item class: articles open article details, supply/demand items open
     * their detail page, and dynamics open dynamic details. A dynamic is first stored in mListDTO,
     * and navigation is skipped when its id is empty.
     */
    @Override
    public void onClickItemView(int position, Object itemInfo, int viewType, View view, Object extraInfo, View extraView) {
        super.onClickItemView(position, itemInfo, viewType, view, extraInfo, extraView);
        if (itemInfo instanceof ContentListInfo) {
            ContentListInfo contentListInfo = (ContentListInfo) itemInfo;
            NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), contentListInfo.getId());
        } else if (itemInfo instanceof SupplyDemandRecommendListInfo){
            SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) itemInfo).getId(), getActivity());
        } else if (itemInfo instanceof DynamicInfo.ListDTO) {
            mListDTO = (DynamicInfo.ListDTO) itemInfo;
            String id = mListDTO.getId();
            if (TextUtils.isEmpty(id)) return;
            DynamicRouteUtil.goDynamicDetails(getActivity(), id);
        }
    }

    /**
     * Child clicks are routed by view type first. Type 3 joined chamber rows follow or remove the
     * chamber, and type 4 guide cards can be dismissed. Any other row holding a dynamic can start
     * sharing from its mitv button.
     */
    @Override
    public void onClickItemChildView(int position, Object itemInfo, int viewType, View view, Object extraInfo, View extraView) {
        super.onClickItemChildView(position, itemInfo, viewType, view, extraInfo, extraView);
        int viewId = view.getId();
        if (viewType == 3) {
            // Stored before the request goes out so that onBind can remove this exact row when the
            // response arrives.
            mCurrentFollowChamber = (ChamberInfo) itemInfo;
            if (R.id.cfv == viewId) {
                $(ChamberPresenter.class).postFollowChamber(mCurrentFollowChamber.getCkey());
            } else if (R.id.iv_remove == viewId) {
                $(ChamberPresenter.class).removeMyJoinedNotFollowedChamber(mCurrentFollowChamber.getCkey());
            }
        } else if (viewType == 4) {
            if (R.id.iv_delete == viewId) {
                mCurrentGuide = (GuideFollowChamberInfo) itemInfo;
                $(ChamberPresenter.class).unGuideFollowChamber();
            }
        } else if (itemInfo instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO listDTO = (DynamicInfo.ListDTO) itemInfo;
            if (R.id.mitv == viewId) {
                // The share setup runs inside the login page callback. It records the dynamic and
                // its id, and returns early without opening the share page when the id is null.
                LoginUtils.goLoginPage(getActivity(), isLogged -> {
                    mListDTO = listDTO;
                    String id = mListDTO.getId();
                    if (net.vellarex.club.commonysh.utils.TextUtils.isNull(id)) return;
                    mDynamicId = id;
                    // The media and action labels of these two items must equal the strings
                    // compared in mSimpleOnShareResultListener. The first item leads to
                    // shareDynamicToWeChat, the second to the poster flow.
                    List<ShareItemInfo> list = new ArrayList<>();
                    list.add(ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
                    list.add(ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share));
                    ShareUtils.goSharePage(getContext(), list, mSimpleOnShareResultListener);
                    // The click log needs a numeric type: publishType "2" gives 2, and an empty or
                    // null publishType falls back to 6.
                    String publishType = mListDTO.getPublishType();
                    int type;
                    if (!TextUtils.isEmpty(publishType)) {
                        type = Integer.parseInt(publishType);
                    } else {
                        type = 6;
                    }
                    $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT003ClickLog(type, mDynamicId);
                });
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base class handles the event first. The branches below then either rebuild the list
        // or patch matching dynamic items in place.
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            // Only the first token success after a logout or a fresh start rebuilds the list. The
            // clear and initData run on the handler 500 ms later, after paging has been reset.
            if (!isLogin) {
                isLogin = true;
                isLoadArticle = true;
                isLoadSupplyDemand = true;
                resetParam();
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        $(HomeFollowTabAdapter.class).getItems().clear();
                        initData();
                    }
                }, 500);
            }
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // Logout clears the list and notifies at once, so no rows from the previous account
            // stay visible.
            isLogin = false;
            $(HomeFollowTabAdapter.class).getItems().clear();
            $(HomeFollowTabAdapter.class).notifyDataSetChanged();
            initData();
        } else if (event.isIt(ChamberEvent.Chamber_Follow_Update)) {
            // A change to followed chambers can alter every section, so the list is cleared and
            // paging is reset before the chain restarts.
            $(HomeFollowTabAdapter.class).getItems().clear();
            $(HomeFollowTabAdapter.class).notifyDataSetChanged();
            resetParam();
            initData();
        } else if (event.isIt(DynamicEvent.Dynamic_Update)) {
            // An updated dynamic triggers a full reload instead of an in-place patch.
            refreshPageData();
        } else if (event.isIt(DynamicEvent.Delete_Dynamic)) {
            if (event.getData() instanceof DynamicEventInfo) {
                // Removes the first dynamic item whose id equals the event's dynamic id.
                deleteDynamic(((DynamicEventInfo) event.getData()).getDynamicId());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            // This event and MyEvent.Follow below both mark every dynamic by that user as
            // followed; an empty user id is ignored.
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
                String wxUserId = ((String) data);
                if (!TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            // Like, comment and share events patch the first dynamic whose id matches and then
            // refresh the adapter.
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
                changeShareStatus(((DynamicEventInfo) event.getData()).getDynamicId());
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Dispatches on the response type string. Every branch is reached through this one method,
        // so the order of sections depends on each branch requesting the next one.
        LogUtils.d(this, "------------"+type);
        if (type.equals("Get_My_Follow_Chamber")) {
            // The followed chamber response is the first reply after a refresh, so it ends the
            // pull-to-refresh spinner.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            mFollowChamberInfo = (MyFollowChamberInfo) data;
            setFollowChamber();
            // The followed section is added before joined-but-unfollowed chambers are requested,
            // so it stays above them.
            $(ChamberPresenter.class).myJoinedNotFollowedChamber();
        } else if (type.equals("Get_My_Joined_Not_Followed_Chamber")) {
            mJoinedChamberList = (ArrayList<ChamberInfo>) data;
            setJoinedChamber();
            // Asks whether the guide card should be shown; its response starts the article
            // request.
            $(ChamberPresenter.class).guideFollowChamber();
        } else if (type.equals("Guide_Follow_Chamber")) {
            // The article request is skipped once articles are exhausted. The guide item is added
            // in this same call only when the request succeeded and data is the boolean true.
            if (isLoadArticle) {
                $(HomePresenter.class).listOfArticleToFollow(articlePage, articlePageSize);
            }
            if (success) {
                if ((boolean)data) {
                    GuideFollowChamberInfo guideFollowChamberInfo = new GuideFollowChamberInfo();
                    $(HomeFollowTabAdapter.class).getItems().add(guideFollowChamberInfo);
                }
            }
        } else if (type.equals("Article_Of_Follow")) {
            // The article page is appended first. Supply/demand is then requested while
            // isLoadSupplyDemand holds, so each load-more pass with articles left also fetches one
            // supply/demand page.
            mContentInfo = (ArticleOfFollowTabInfo) data;
            setArticleList();
            if (isLoadSupplyDemand) {
                $(SupplyDemandListPresenter.class).myDemandOfFollowTab(demandPage, demandPageSize);
            }
        } else if (type.equals("Demand_Of_Follow")) {
            mSupplyDemandOfFollowTabInfo = (SupplyDemandOfFollowTabInfo) data;
            setSupplyDemandList();
        } else if (type.equals("Post_Follow_Chamber") || type.equals("Remove_My_Joined_Not_Followed_Chamber")) {
            if (success) {
                $(HomeFollowTabAdapter.class).getItems().remove(mCurrentFollowChamber);
                mJoinedChamberList.remove(mCurrentFollowChamber);
                if (mJoinedChamberList.size() == 0) {
                    // The title was added as the same resource string in setJoinedChamber, so
                    // remove finds it by String equality.
                    $(HomeFollowTabAdapter.class).getItems().remove(ResUtils.getString(R.string.home_follow_chamber_title));
                    $(HomeFollowTabAdapter.class).getItems().remove(mDividerInfo);
                }
                $(HomeFollowTabAdapter.class).notifyDataSetChanged();
                if (type.equals("Post_Follow_Chamber")) {
                    refreshPageData();
                }
            }
        } else if (type.equals("Un_Guide_Follow_Chamber")) {
            // The guide card is removed only on success, but the adapter is notified either way.
            if (success) {
                $(HomeFollowTabAdapter.class).getItems().remove(mCurrentGuide);
            }
            $(HomeFollowTabAdapter.class).notifyDataSetChanged();
        } else if (ShareApis.Put_Share.equals(type)) {
            // Closes the loading view shown by putDynamic(request). It then broadcasts
            // Dynamic_Share, which changeShareStatus handles for the matching item.
            $(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) data;
                String qrCodeUrl = shareArticleInfo.getQrCodeUrl();
                String firstImgUrl = shareArticleInfo.getFirstImgUrl();
                String dynamicNum = shareArticleInfo.getDynamicNum();
                DynamicEventInfo info = new DynamicEventInfo();
                info.setDynamicId(mDynamicId);
                info.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, info);
                if (mListDTO != null) {
                    // The poster dialog gets defaults for missing values: empty content text
                    // becomes "", a missing first image becomes Share_Cover_Url, and an empty
                    // dynamic number becomes "". A non-empty video id marks the dynamic as video,
                    // and createdTs is parsed as a long before formatting.
                    String html = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                    $(IDynamicShareArticleDialogV2Provider.class, new Object[]{"/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider"})
                            .getDynamicShareArticleDialog(getActivity(), mListDTO.getUavatar(), mListDTO.getUname(), mListDTO.getIdentityVO(), TextUtils.isEmpty(html) ? "" : html, TextUtils.isEmpty(firstImgUrl) ? Share_Cover_Url : firstImgUrl, !TextUtils.isEmpty(mListDTO.getVid()), !TextUtils.isEmpty(dynamicNum) ? dynamicNum : "", TimeUtils.getFormatDate(Long.parseLong(mListDTO.getCreatedTs())), qrCodeUrl).show();
                }
            }
        }
        // The result of the base class's handling is returned for every type, including the ones
        // handled above.
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    /**
     * Restores the first-page paging values and both load flags, and re-enables load-more that
     * setEnableLoadMore may have turned off.
     */
    private void resetParam() {
        demandPageSize = 4;
        demandPage = 1;
        articlePage = 1;
        articlePageSize = 6;
        isLoadArticle = true;
        isLoadSupplyDemand = true;
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // tv_operate is the button shown in the empty state by updatUIStatus; it asks the main
        // screen to switch to tab 0.
        if (view.getId() == R.id.tv_operate) {
            EventManager.send(MainEvent.Select_Recommend_Tab, 0);
        }
    }


    /**
     * Adds nothing when the followed chamber response or its list is null or empty. Otherwise it
     * appends a subtitle row and then the grid item, which map to view types 0 and 1.
     */
    private void setFollowChamber() {
            if (mFollowChamberInfo != null && mFollowChamberInfo.chamberLst != null) {
                if (mFollowChamberInfo.chamberLst.size() == 0) {
                    return;
                }
            } else {
                return;
            }
        mFollowChamberInfo.isShowBottomMargin = true;
        ContactsSubTitleInfo subTitleInfo = new ContactsSubTitleInfo();
        subTitleInfo.title = ResUtils.getString(R.string.common_follow_chamber);
        // The show-all button appears only past four chambers: 5 chambers gives true, 4 gives
        // false.
        subTitleInfo.isShowAllBt = mFollowChamberInfo.chamberLst.size() > 4;
        subTitleInfo.showLine = false;
        $(HomeFollowTabAdapter.class).getItems().add(subTitleInfo);
        $(HomeFollowTabAdapter.class).getItems().add(mFollowChamberInfo);
    }

    /**
     * Builds the quoted text for a URL share. Text longer than one character is wrapped in curly
     * quotes, so "Hi" becomes “Hi”. A single character is kept unless it is whitespace, so " "
     * becomes "".
     */
    private void shareDynamic(String type) {
        $(LoadingProxy.class).close();
        if (mListDTO == null) return;
        String contentText = mListDTO.getContentText();
        String text = "";
        if (!TextUtils.isEmpty(contentText)) {
            if (contentText.length() == 1) {
                text = TextUtils.isEmpty(contentText.trim()) ? "" : contentText;
            } else {
                text = "“"+contentText+"”";
            }
        }
        ShareUtils.shareDynamicUrl(false, UserInfoManager.getNickName(), mListDTO.getName(), text, mDynamicId, type, null);
    }

    /**
     * Poster sharing needs storage access, so it first asks PermissionProxy. The share request
     * itself is built in mOnPermissionStateListener once permission is granted.
     */
    private void putDynamic() {
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * Shows the loading view and sends the share request. The response comes back through onBind
     * as ShareApis.Put_Share, which closes the loading view.
     */
    private void putDynamic(ShareArticleRequest request) {
        if (request == null) return;
        $(LoadingProxy.class).show(false);
        $(SharePresenter.class).putShare(request);
    }

    /**
     * Shares using the dynamic's first image, or Share_Cover_Url when the image list is null or
     * empty. The share view is filled with the current user's avatar and nickname, then the image
     * is loaded as its background.
     */
    private void shareDynamicToWeChat() {
        $(LoadingProxy.class).close();
        if (mListDTO == null) return;
        List<String> imgLst = mListDTO.getImgLst();
        boolean noImage = imgLst == null || imgLst.isEmpty();
        String url;
        if (!noImage) {
            url = imgLst.get(0);
        } else {
            url = Share_Cover_Url;
        }
        $(CommonVideoDynamicShareView.class)
                .setAvatar(UserInfoManager.getAvatar())
                .setName(UserInfoManager.getNickName());
        // The image loads asynchronously, so the bitmap is rendered and shared only in
        // onResourceReady. Load failures and onLoadCleared share nothing.
        Glide.with(getActivity())
                .asDrawable()
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The share view is drawn into a 358 by 285 dp bitmap, which is passed as
                        // both the image and its thumbnail.
                        Bitmap bitmap = BitmapUtils.getBitmap($(CommonVideoDynamicShareView.class).setBg(resource), (int) ResUtils.dpToPx(358), (int) ResUtils.dpToPx(285));
                        String html = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                        ShareUtils.shareDynamicV2(html, bitmap, bitmap, mListDTO.getId(), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        // The share event is sent as soon as the image load starts, without waiting for the share
        // to finish.
        DynamicEventInfo info = new DynamicEventInfo();
        info.setDynamicId(mDynamicId);
        info.setShare(true);
        EventManager.send(DynamicEvent.Dynamic_Share, info);
    }

    /**
     * Called at the end of setSupplyDemandList, the last stage of the chain. Any item at all shows
     * the content state. An empty list shows the empty state with an image and a go-home button
     * whose click comes back to this fragment's onClick.
     */
    private void updatUIStatus() {
        if ($(HomeFollowTabAdapter.class).getItems().size() > 0) {
            $(CommonHolderView.class).show(3);
        } else {
            $(CommonHolderView.class)
                    .show(2)
                    .$(2, R.id.iv_load)
                    .image(ResUtils.getDrawable(R.drawable.home_ic_empty));
            $(CommonHolderView.class)
                    .show(2)
                    .$(2, R.id.tv_operate)
                    .visible(true)
                    .text(ResUtils.getString(R.string.common_go_home))
                    .listener(this);
        }
    }

    private void setArticleList() {
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        // An empty or missing page means articles are exhausted. demandPageSize is raised from 4
        // to 10 only if no supply/demand page has been fetched yet, so later load-more passes
        // fetch larger supply/demand pages on their own.
        if (mContentInfo == null || mContentInfo.articleRespCommonPage == null || mContentInfo.articleRespCommonPage.list == null || mContentInfo.articleRespCommonPage.list.isEmpty()) {
            if (demandPage == 1) demandPageSize = 10;
            isLoadArticle = false;
            setEnableLoadMore();
            return;
        }
        // The article page number advances only after a non-empty page, so an empty reply leaves
        // it where it was.
        List<ContentListInfo> list = mContentInfo.articleRespCommonPage.list;
        articlePage = articlePage + 1;
        int publishType;
        for (ContentListInfo contentListInfo : list) {
            publishType = contentListInfo.getPublishType();
            // Publish types 7, 6 and 2 are turned into dynamic rows. All other articles stay
            // ContentListInfo, and defItemViewTypeListener picks their view by video and image
            // count.
            if (7 == publishType || 6 == publishType || 2 == publishType) {
                addDynamic(contentListInfo);
            } else {
                $(HomeFollowTabAdapter.class).addItem(contentListInfo);
            }
        }
        setEnableLoadMore();
    }

    /**
     * Converts an article into a dynamic item through a JSON round trip, so only fields with
     * matching JSON names carry over. Every dynamic is followed by a split line row.
     */
    private void addDynamic(ContentListInfo listInfo) {
        String jsonString = GsonUtils.creatJsonString(listInfo);
        Gson gson = new Gson();
        DynamicInfo.ListDTO listDTO = gson.fromJson(jsonString, DynamicInfo.ListDTO.class);
        $(HomeFollowTabAdapter.class).addItem(listDTO);
        $(HomeFollowTabAdapter.class).addItem(new SplitLineInfo());
    }

    /**
     * Appends a supply/demand page and then settles the holder state. A non-null list is appended
     * even when empty, and demandPage advances on every call.
     */
    private void setSupplyDemandList() {
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        // An empty page stops further supply/demand loading. While no article page has been
        // consumed, it also raises the article page size to 10.
        if (mSupplyDemandOfFollowTabInfo != null && mSupplyDemandOfFollowTabInfo.list != null && mSupplyDemandOfFollowTabInfo.list.size() == 0) {
            if (articlePage == 1) articlePageSize = 10 ;
            isLoadSupplyDemand = false;
            if (mSupplyDemandOfFollowTabInfo.list.size() < demandPageSize || demandPage == mSupplyDemandOfFollowTabInfo.totalRows) {
                if (articlePage == 1) articlePageSize = 10;
                isLoadSupplyDemand = false;
            }
        }
        // A missing response or list also stops supply/demand loading, and nothing is appended.
        if (mSupplyDemandOfFollowTabInfo == null || mSupplyDemandOfFollowTabInfo.list == null) {
            isLoadSupplyDemand = false;
        } else {
            $(HomeFollowTabAdapter.class).getItems().addAll(mSupplyDemandOfFollowTabInfo.list);
            $(HomeFollowTabAdapter.class).notifyDataSetChanged();
        }
        setEnableLoadMore();
        demandPage = demandPage + 1;
        updatUIStatus();
    }

    /**
     * Only switches load-more off, once both sources are exhausted; the reset paths switch it back
     * on.
     */
    private void setEnableLoadMore() {
        if (!isLoadSupplyDemand && !isLoadArticle) {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        }
    }

    /**
     * Adds the section in this order: the title string (view type 2), one row per chamber (type
     * 3), then a new divider (type 8) that is kept for later removal.
     */
    private void setJoinedChamber() {
        if (mJoinedChamberList != null && mJoinedChamberList.size() > 0) {
            $(HomeFollowTabAdapter.class).getItems().add(ResUtils.getString(R.string.home_follow_chamber_title));
            $(HomeFollowTabAdapter.class).getItems().addAll(mJoinedChamberList);
            mDividerInfo = new DividerInfo();
            $(HomeFollowTabAdapter.class).getItems().add(mDividerInfo);
        }
    }

    /**
     * Removes only the first dynamic whose id matches and stops at once, so the list is not
     * iterated further after it changes.
     */
    private void deleteDynamic(String id) {
        List<Object> items = $(HomeFollowTabAdapter.class).getItems();
        if (items == null || items.isEmpty()) return;
        for (Object item : items) {
            if (item instanceof DynamicInfo.ListDTO) {
                if (id.equals(((DynamicInfo.ListDTO) item).getId())) {
                    $(HomeFollowTabAdapter.class).removeItem(item);
                    return;
                }
            }
        }
    }

    /**
     * Does not stop at the first match, since one user can have several dynamics in the list. Each
     * one is flagged "1" before a single adapter refresh.
     */
    public void changeFollowed(String wxUserId) {
        List<Object> items = $(HomeFollowTabAdapter.class).getItems();
        if (items.isEmpty()) return;
        for (Object item : items) {
            if (item instanceof DynamicInfo.ListDTO) {
                if (wxUserId.equals(((DynamicInfo.ListDTO) item).getWxUserId())) {
                    ((DynamicInfo.ListDTO) item).setFlag("1");
                }
            }
        }
        $(HomeFollowTabAdapter.class).notifyDataSetChanged();
    }

    /**
     * Stores the new like count as given and encodes the like state as "1" or "0" on the first
     * dynamic with a matching id.
     */
    public void changeLikeStatus(String dynamicId, boolean like, String likeCount) {
        List<Object> items = $(HomeFollowTabAdapter.class).getItems();
        if (items.isEmpty()) return;
        for (Object item : items) {
            if (!(item instanceof DynamicInfo.ListDTO)) continue;
            if (dynamicId.equals(((DynamicInfo.ListDTO) item).getId())) {
                ((DynamicInfo.ListDTO) item).setCommentLikeNumsNew(likeCount);
                ((DynamicInfo.ListDTO) item).setLikeNew(like ? "1" : "0");
                break;
            }
        }
        $(HomeFollowTabAdapter.class).notifyDataSetChanged();
    }

    /**
     * Adds one to the stored share count string, so "4" becomes "5", on the first dynamic with a
     * matching id.
     */
    private void changeShareStatus(String dynamicId) {
        List<Object> items = $(HomeFollowTabAdapter.class).getItems();
        if (items.isEmpty()) return;
        for (Object item : items) {
            if (!(item instanceof DynamicInfo.ListDTO)) continue;
            if (dynamicId.equals(((DynamicInfo.ListDTO) item).getId())) {
                ((DynamicInfo.ListDTO) item).setShareNums(String.valueOf(Integer.parseInt(((DynamicInfo.ListDTO) item).getShareNums()) + 1));
                break;
            }
        }
        $(HomeFollowTabAdapter.class).notifyDataSetChanged();
    }

    /**
     * Replaces the comment count with the value from the event on the first dynamic with a
     * matching id.
     */
    private void changeCommentStatus(String dynamicId, String commentCount) {
        List<Object> items = $(HomeFollowTabAdapter.class).getItems();
        if (items.isEmpty()) return;
        for (Object item : items) {
            if (!(item instanceof DynamicInfo.ListDTO)) continue;
            if (dynamicId.equals(((DynamicInfo.ListDTO) item).getId())) {
                ((DynamicInfo.ListDTO) item).setCommentNums(commentCount);
                break;
            }
        }
        $(HomeFollowTabAdapter.class).notifyDataSetChanged();
    }

    /**
     * Full reload: resets paging, re-enables load-more, empties the list and restarts the chain at
     * the first followed chamber page. Unlike initData, it does not check login or show the
     * loading state.
     */
    private void refreshPageData() {
        resetReqeustParamsStatus();
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        $(HomeFollowTabAdapter.class).getItems().clear();
        $(HomeFollowTabAdapter.class).notifyDataSetChanged();
        $(ChamberPresenter.class).getMyFollowChamberList(1,10);
    }

    /**
     * Uses the same first-page values as resetParam but leaves the refresh layout untouched;
     * callers re-enable load-more themselves when needed.
     */
    private void resetReqeustParamsStatus() {
        demandPage = 1;
        articlePage = 1;
        articlePageSize = 6;
        demandPageSize = 4;
        isLoadArticle = true;
        isLoadSupplyDemand = true;
    }


    /**
     * Stores the listener that mOnScrollListener forwards scroll states to; passing null stops the
     * forwarding.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        mOnScrollStateChangedListener = onScrollStateChangedListener;
    }

    /**
     * Maps item classes to the view type numbers registered in initLayout. String items are
     * section titles (2), and unknown classes get -1.
     */
    private final OnGetItemViewTypeListener defItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemInfo, CommonAdapter<T> adapter) {
            if (itemInfo instanceof ContactsSubTitleInfo) {
                return 0;
            } else if (itemInfo instanceof ChamberInfo) {
                return 3;
            } else if (itemInfo instanceof String) {
                return 2;
            } else if (itemInfo instanceof MyFollowChamberInfo) {
                return 1;
            } else if (itemInfo instanceof GuideFollowChamberInfo) {
                return 4;
            } else if (itemInfo instanceof ContentListInfo) {
                // Article view choice: a video id gives 9, a null image list gives 10, more than
                // two images gives 6, and anything else gives 5. For example, 3 images give 6,
                // while 2 images or an empty list give 5.
                ContentListInfo contentListInfo = (ContentListInfo) itemInfo;
                List<String> imgLst = contentListInfo.getImgLst();
                if (!TextUtils.isEmpty(contentListInfo.getVid())) {
                    return 9;
                } else if (imgLst == null){
                    return 10;
                } else if (imgLst != null && imgLst.size() > 2) {
                    return 6;
                } else {
                    return 5;
                }
            } else if (itemInfo instanceof SupplyDemandRecommendListInfo) {
                return 7;
            } else if (itemInfo instanceof DividerInfo) {
                return 8;
            } else if (itemInfo instanceof DynamicInfo.ListDTO) {
                return 13;
            } else if (itemInfo instanceof SplitLineInfo) {
                return 11;
            }
            return -1;
        }
    };

    private final OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshPageData();
        }
    };

    /**
     * Fetches articles while they remain, and their response chains one supply/demand page. After
     * that, supply/demand pages are requested directly. When both flags are false nothing is
     * requested, which matches load-more being disabled.
     */
    private final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (isLoadArticle) {
                $(HomePresenter.class).listOfArticleToFollow(articlePage, articlePageSize);
            } else {
                if (isLoadSupplyDemand) {
                    $(SupplyDemandListPresenter.class).myDemandOfFollowTab(demandPage, demandPageSize);
                }
            }
        }
    };

    /**
     * Returning false from onHolderShowHide leaves state view display to the holder. A holder
     * click resets paging and re-runs initData.
     */
    private final OnHolderListener onHolderListener = new OnHolderListener() {
        @Override
        public boolean onHolderShowHide(int position, View view, IHolder holder, boolean show) {
            return false;
        }

        @Override
        public void onHolderClick(int position, View view, IHolder holder) {
            resetReqeustParamsStatus();
            initData();
        }
    };

    /**
     * Passes only scroll state changes on, not scroll offsets.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (mOnScrollStateChangedListener != null) {
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    /**
     * Matches the labels of the two share items built in onClickItemChildView. The first leads to
     * shareDynamicToWeChat and the second to the permission-gated poster flow; any other choice
     * does nothing here.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object object, OnShareResultListener listener, OnDialogListener dialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                shareDynamicToWeChat();
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                putDynamic();
            }
        }
    };

    /**
     * Acts only on the storage request code. It asks for a share request for mDynamicId with
     * needLog and needQrCode set to 1, and a denial does nothing.
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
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

}
