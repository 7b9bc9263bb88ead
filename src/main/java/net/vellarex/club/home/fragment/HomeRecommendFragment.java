/*
 * Builds the home recommendation feed in one RecyclerView through a chain of presenter requests,
 * where each onBind result appends its section and then fires the next request. A refresh starts
 * with the top content list and clears the adapter there. It then continues through hot
 * supply-demand, activity cards and a fixed card before the paged recommendation feed. Load-more
 * only repeats the last step with the next page. mOnGetItemViewTypeListener maps each item's class
 * and fields to the view types registered in initLayout, and clicks route to detail screens by
 * item class.
 */
package net.vellarex.club.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.businessbossinfirefly.widget.FireFlyRecommendCardView;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.serviceaccount.AccountManager;
import net.kd.systembossin.FFManager;
import net.vellarex.club.commonhome.bean.ActivityCardInfo;
import net.vellarex.club.commonhome.bean.ArticleInfo;
import net.vellarex.club.commonhome.bean.ContentHomeBannerInfo;
import net.vellarex.club.commonhome.bean.ContentInfo;
import net.vellarex.club.commonhome.bean.DemandInfo;
import net.vellarex.club.commonhome.bean.HotMixedHorizontalViewInfo;
import net.vellarex.club.commonhome.bean.MessageChatInfo;
import net.vellarex.club.commonhome.bean.PgcCardInfo;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandListRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.bean.SplitLineInfo;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.widget.SplitLineView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.BannerView;
import net.vellarex.club.home.widget.HomeHotActivityView;
import net.vellarex.club.home.widget.HomeTopNewsView;
import net.vellarex.club.home.widget.HotMixedHorizontalView;
import net.vellarex.club.home.widget.NoLoadMoreView;
import net.vellarex.club.home.widget.NormalMultiGraphNewsView;
import net.vellarex.club.home.widget.NormalNewsView;
import net.vellarex.club.home.widget.NormalTextNewsView;
import net.vellarex.club.home.widget.NormalVideoNewsView;
import net.vellarex.club.home.widget.TalkBubbleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页推荐页面
 */
public class HomeRecommendFragment extends BaseFragment<CommonHolder> {
    /** Banner所在的轮播 */
    private static final int Banner_Position = 5;
    /** 内容列表请求页数 */
    private int mAPage = 1;
    /** 内容列表请求页大小 */
    private int mAPageSize = 6;
    /** 供求市场请求页数 */
    private int mSPage = 1;
    /** 供求市场请求页大小 */
    private int mSPageSize = 4;
    /** 供求列表请求参数 */
    private SupplyDemandListRequest supplyDemandListRequest;
    /** 是否加载内容完成 */
    private boolean mIsEndContent = false;
    /** 是否加载供求完成 */
    private boolean mIsEndSupply = false;
    /** 是否加载过Banner */
    private boolean mIsLoad = false;
    /** Banner相关数据 */
    private ContentHomeBannerInfo mContentHomeBannerInfo;
    /** 活动卡片列表数据 */
    private ActivityCardInfo mActivityCardInfo;
    /** 滚动状态监听 */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;

    /**
     * Hands back a layout resource id as the root instead of a View; inflater and container are
     * not used here.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_home_recommend_page;
    }

    @Override
    public void initLayout() {
        // Puts the holder into state 1; onBind switches it to state 3 once the first
        // recommendation page arrives.
        $(CommonHolderView.class).show(1);
        $(R.id.rv_content)
                .linearManagerNotRefreshAtOnce(true)
                .adapter($(CommonAdapter.class));
        f(R.id.rv_content, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        // Each layout call binds a view class to an integer that getItemViewType must return, so
        // changing a number on one side only pairs items with the wrong view. Type -1 goes to
        // NoLoadMoreView, which also receives any item class the listener does not list.
        $(CommonAdapter.class)
            .layout(BannerView.class, 3)
            .layout(HomeTopNewsView.class, 0)
            .layout(NormalNewsView.class, 1)
            .layout(NormalMultiGraphNewsView.class, 2)
            .layout(TalkBubbleView.class, 6)
            .layout(HotMixedHorizontalView.class, 7)
            .layout(NoLoadMoreView.class, -1)
            .layout(NormalVideoNewsView.class, 8)
            .layout(FireFlyRecommendCardView.class, 11)
            .layout(SplitLineView.class, 10)
            .layout(NormalTextNewsView.class, 12)
            .layout(HomeHotActivityView.class, 15)
            .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        // The supply-demand item view comes from a provider looked up by route path, and view type
        // 4 gets a layout only when that lookup returns non-null.
        if ($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider") != null){
            $(CommonAdapter.class).layout(
                    $(ISupplyDemandItemViewProvider.class,
                            "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 4);
        }
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
    }

    @Override
    public void initData() {
        // Built from mSPage and mSPageSize (page 1, size 4), with empty area, demand and trade
        // filters, an empty type and the current user id.
        supplyDemandListRequest = new SupplyDemandListRequest();
        supplyDemandListRequest.page = mSPage;
        supplyDemandListRequest.pageSize = mSPageSize;
        supplyDemandListRequest.areaIds = new ArrayList<>();
        supplyDemandListRequest.demandIds = new ArrayList<>();
        supplyDemandListRequest.tradeIds = new ArrayList<>();
        supplyDemandListRequest.type = "";
        supplyDemandListRequest.uid = UserInfoManager.getId();
        refresh();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Pull-to-refresh and load-more gestures reach refresh() and loadMore() through the
        // listener fields declared below.
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
    }

    /**
     * A chat row is only ever inserted at index 0, so on a logout-success event just that slot is
     * checked and removed; any other first item stays.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        LogUtils.d(this, "event.action=" + event.getAction());
        if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            Object item = $(CommonAdapter.class).getItem(0);
            if (item instanceof MessageChatInfo){
                $(CommonAdapter.class).removeItem(item);
            }
        }
    }

    /**
     * Article rows open article details by id. Supply-demand rows and the chat row pass their
     * navigation to LoginUtils.goLoginPage as a callback. The hot supply-demand header opens the
     * popular-match screen.
     */
    @Override
    public void onClickItemView(int position, Object adapterData, int childPosition, View view, Object childAdapterData, View childView) {
        super.onClickItemView(position, adapterData, childPosition, view, childAdapterData, childView);
        if (adapterData instanceof ContentListInfo){
            ContentListInfo contentListInfo = (ContentListInfo)adapterData;
            NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), contentListInfo.getId());
        }else if (adapterData instanceof SupplyDemandRecommendListInfo){
            LoginUtils.goLoginPage(getActivity(), result -> SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) adapterData).getId(), getActivity()));
        }else if (adapterData instanceof HotMixedHorizontalViewInfo){
            // The header acts only when onBind set show-more, which happens when the hot list had
            // more than one entry; with one entry a tap does nothing.
            if (!((HotMixedHorizontalViewInfo) adapterData).isShowMore()) return;
            SupplyDemandRouteUtil.goSupplyDemandPopularMatchActivity(getActivity(), true, null);
        }else if (adapterData instanceof MessageChatInfo){
            LoginUtils.goLoginPage(getActivity(), result -> MessageRouteUtil.goMessageCenterActivity(getActivity()));
        }
    }

    /**
     * Each case appends its section and then requests the next one, so the feed is built in a
     * fixed order: top content, hot supply-demand, activity cards, a fixed card, then
     * recommendations. Removing one trailing request stops every later section from loading.
     */
    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean success) {
        if (type.equals("Get_Home_Top_Content_List")){
            if (result instanceof List){
                // Rows are cleared only here, on the first response of a refresh, and only when
                // the result is a List; earlier rows stay until then.
                $(CommonAdapter.class).getItems().clear();
                List<ContentInfo> list = (List<ContentInfo>)result;
                if (!list.isEmpty()){
                    $(CommonAdapter.class).getItems().addAll(list);
                    // A split line follows the top content only when that list is non-empty.
                    $(CommonAdapter.class).getItems().add(new SplitLineInfo());
                }
            }
            // Requests the hot supply-demand list with page 1 and size 2 whatever the top-content
            // result was, so the chain goes on after a non-list result.
            $(SupplyDemandListPresenter.class).getHomeHotSupplyDemandList(null,1,2);
        }else if (type.equals("Get_Home_Hot_SupplyDemand_List")){
            if (result instanceof SupplyDemandRecommendInfo){
                List<SupplyDemandRecommendListInfo> list = ((SupplyDemandRecommendInfo) result).getList();
                if (list != null && !list.isEmpty()){
                    HotMixedHorizontalViewInfo hotMixedHorizontalViewInfo = new HotMixedHorizontalViewInfo();
                    // Only list.get(0) becomes a row, and the header shows more when more than one
                    // came back. For example, two entries give a header with show-more plus one
                    // row, and one entry gives the header without it.
                    hotMixedHorizontalViewInfo.setShowMore(list.size()>1);
                    $(CommonAdapter.class).getItems().add(hotMixedHorizontalViewInfo);
                    $(CommonAdapter.class).getItems().add(list.get(0));
                }
            }
            $(HomePresenter.class).getActivityCard();
            // The chat list is requested alongside the activity cards only for a logged-in user.
            // Its row is inserted at index 0 whenever the response arrives, so it lands on top
            // whatever has been added by then.
            if (UserInfoManager.isLogin()) $(HomePresenter.class).getHomeChatList();
        }else if(type.equals("Get_Activity_Card")){
            if (result instanceof List){
                // All activity cards are wrapped into one ActivityCardInfo row, kept in
                // mActivityCardInfo and followed by a split line; an empty list adds nothing.
                List activityLst = (List) result;
                if (activityLst.size() > 0){
                    mActivityCardInfo = new ActivityCardInfo(activityLst);
                    $(CommonAdapter.class).addItem(mActivityCardInfo);
                    $(CommonAdapter.class).addItem(new SplitLineInfo());
                }
            }
            // The PgcCardInfo row and its split line are added even when no activity cards came
            // back. After that, the recommendation page numbered mAPage is requested, which
            // refresh has reset to 1.
            $(CommonAdapter.class).getItems().add(new PgcCardInfo());
            $(CommonAdapter.class).getItems().add(new SplitLineInfo());
            $(HomePresenter.class).getHotRecommendPage("1", mAPage);
        }else if("Get_Hot_Recommend_Page".equals(type)){
            // finishLoadMore runs before the type check, so the load-more indicator stops even
            // when the result is not a RecommendPosContentInfo.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (result instanceof RecommendPosContentInfo){
                RecommendPosContentInfo recommendPosContentInfo = (RecommendPosContentInfo) result;
                // A null or empty list counts as absent, for articles and demands alike.
                boolean isHasArticle = (recommendPosContentInfo.articles == null || recommendPosContentInfo.articles.size() <= 0) ? false : true;
                boolean isHasDemands = (recommendPosContentInfo.demands == null || recommendPosContentInfo.demands.size() <= 0) ? false : true;
                // Within a page, all articles are appended before any demands.
                if (isHasArticle) {
                    for (ArticleInfo mArticleInfo : recommendPosContentInfo.articles) {
                        addContentListInfo(mArticleInfo);
                    }
                }
                if (isHasDemands) {
                    for (DemandInfo mDemandInfo : recommendPosContentInfo.demands) {
                        addSupplyDemandRecommendListInfo(mDemandInfo);
                    }
                }
                // Only the first page switches the holder to state 3.
                if (mAPage == 1){
                    $(CommonHolderView.class).show(3);
                }
                // A page with neither articles nor demands tells the refresh layout there is no
                // more data.
                if (!isHasArticle && !isHasDemands){
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        }else if (type.equals("Get_Home_Chat_List")) {
            // A chat row is added only when the result has at least one user.
            MessageChatInfo messageChatInfo = (MessageChatInfo) result;
            if (messageChatInfo != null && messageChatInfo.getUsers() != null && messageChatInfo.getUsers().size() > 0)
                $(CommonAdapter.class).addItem(messageChatInfo, 0);
        }
        return super.onBind(type, bind, netWorkBindInfo, result, response, success);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int pos, Object data, CommonAdapter<T> adapter) {
            // Checked in priority order: a top item is type 0 whatever its video or images, then a
            // non-empty vid gives video type 8, then the image list decides. For example, an item
            // that is not top, has no vid and has three images gives 2. Two images or an empty
            // list gives 1, and a null list gives text type 12.
            if (data instanceof ContentListInfo){
                ContentListInfo contentListInfo = (ContentListInfo)data;
                if (contentListInfo.isIstop()){
                    return 0;
                }else if (!TextUtils.isEmpty(contentListInfo.getVid())) {
                    return 8;
                } else {
                    List<String> imgLst = contentListInfo.getImgLst();
                    if (imgLst == null)
                        return 12;
                    if (imgLst != null && imgLst.size() > 2)
                        return 2;
                    return 1;
                }
            }else if (data instanceof SupplyDemandRecommendListInfo){
                return 4;
            }else if (data instanceof ContentInfo){
                // A ContentInfo becomes a banner row only when isBanner is set, as
                // getBannerContentInfo does; otherwise it falls to -1.
                if(((ContentInfo) data).isBanner){
                    return 3;
                }else {
                    return -1;
                }
            }else if (data instanceof MessageChatInfo){
                return 6;
            }else if (data instanceof HotMixedHorizontalViewInfo){
                return 7;
            }else if (data instanceof PgcCardInfo){
                return 11;
            }else if (data instanceof SplitLineInfo){
                return 10;
            }else if (data instanceof ActivityCardInfo){
                return 15;
            }
            // Any class not listed above falls through to -1, the NoLoadMoreView type.
            return -1;
        }
    };

    /**
     * 添加内容列表数据
     */
    private void addContentListInfo(ArticleInfo info){
        // Converts by serialising to JSON and parsing into ContentListInfo, so only fields whose
        // JSON names match carry over and the rest keep their defaults.
        String jsonString = GsonUtils.creatJsonString(info);
        ContentListInfo contentListInfo = new Gson().fromJson(jsonString, ContentListInfo.class);
        $(CommonAdapter.class).addItem(contentListInfo);
    }

    /**
     * 添加供求数据
     */
    private void addSupplyDemandRecommendListInfo(DemandInfo info){
        // Uses the same JSON round trip as addContentListInfo, producing the row class that
        // getItemViewType maps to type 4.
        String jsonString = GsonUtils.creatJsonString(info);
        SupplyDemandRecommendListInfo demandListInfo = new Gson().fromJson(jsonString, SupplyDemandRecommendListInfo.class);
        $(CommonAdapter.class).addItem(demandListInfo);
    }

    /**
     * 获取Banner数据对象
     */
    private ContentInfo getBannerContentInfo(){
        // Returns null while no banner data is stored. Otherwise it returns a ContentInfo flagged
        // isBanner, which getItemViewType gives type 3 so BannerView renders its bannerInfos.
        ContentInfo contentInfo = null;
        if (mContentHomeBannerInfo != null){
            contentInfo = new ContentInfo();
            contentInfo.bannerInfos = mContentHomeBannerInfo.getBannerLst();
            contentInfo.isBanner = true;
        }
        return contentInfo;
    }

    /**
     * 添加Banner数据
     */
    private void addBannerData(){
        // mIsLoad limits the banner to one row per refresh, and refresh clears the flag.
        if (!mIsLoad){
            mIsLoad = true;
            $(CommonAdapter.class).getItems().add(getBannerContentInfo());
        }
    }



    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refresh();
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Passes each scroll-state change to the listener set through
            // setOnScrollStateChangedListener; with none set, the change is ignored.
            if (mOnScrollStateChangedListener != null) mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
        }
    };

    /**
     * 刷新
     */
    private void refresh(){
        // Resets both page counters, the end flags and the banner flag before restarting the chain
        // from the top content request.
        mSPage = 1;
        mAPage = 1;
        mIsEndSupply = false;
        mIsEndContent = false;
        mIsLoad = false;
        $(HomePresenter.class).getHomeTopContentListInfo();
        // Also reports the refresh to FFManager for the current activity.
        FFManager.setRecommendRefresh(getActivity(), true);
    }

    /**
     * 加载更多
     */
    private void loadMore(){
        // The page grows before the request, so after a refresh at page 1 the first load-more asks
        // for page 2. Its response goes through the Get_Hot_Recommend_Page case, which appends
        // rather than clears.
        mAPage++;
        $(HomePresenter.class).getHotRecommendPage("1", mAPage);
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null stops forwarding.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener mOnScrollStateChangedListener) {
        this.mOnScrollStateChangedListener = mOnScrollStateChangedListener;
    }


}
