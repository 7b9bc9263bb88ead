/*
 * Shows a paged home tab feed in a RecyclerView, with dynamic posts, an optional information or
 * investment card as the first row, an optional recommended-people card at index 3, and a plain
 * end row once a later page comes back empty. Requests go out through the presenters, and their
 * results come back to onBind by tag. The recommend-card response asks either for recommended
 * friends or for the dynamic page, and the friend-list response asks for the page only while the
 * adapter is still empty. Event-bus events change loaded rows in place or reload the feed on login
 * and logout. Child-view clicks pass through an AspectJ around advice before
 * onClickItemChildViewBody runs, and sharing leads either to an image share or to a poster dialog
 * that needs a storage grant and a Put_Share response first.
 */
package net.vellarex.club.home.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.libraryaop.aspect.AopAspect;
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
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.commonhome.bean.InvestmentInfo;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.request.HomeRecommendRequest;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeTabAdapter;
import net.vellarex.club.home.bean.RecommendPeopleCardInfo;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.club.home.widget.InformationContentView;
import net.vellarex.club.home.widget.NoLoadMoreView;
import net.vellarex.club.home.widget.RecommendPeopleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * The four int constants are view types: initLayout maps each one to a row view and
 * mOnGetItemViewTypeListener picks one per item, so No_More is the type of any item that is
 * neither a dynamic nor a card, including the plain Object appended at the end of the feed.
 */
public class HomeDynamicFragment extends BaseFragment<CommonHolder> {
    /**
     * 没有数据
     */
    public static final int No_More = 0;
    /**
     * 动态
     */
    public static final int Dynamic = 1;
    /**
     * 资讯/投资
     */
    public static final int Information_Card = 2;
    /**
     * 推荐人脉
     */
    public static final int Recommend_People_Card = 3;
    private static JoinPoint.StaticPart onClickItemChildViewJoinPoint;
    /**
     * Sent as the page size with every page request, both on a fresh load and on load more.
     */
    private final Integer mPageSize = 10;
    /**
     * Reset to 1 by loadData and raised before each load-more request; the value 1 decides whether
     * onBind inserts the cards and whether an empty or failed page shows the empty state instead
     * of ending the list.
     */
    private Integer mCurrentPage = 1;
    /**
     * Lets only the first token-success event after a logout reload the feed; the logout branch
     * clears it again.
     */
    private boolean isLogin = false;
    /**
     * The dynamic whose share button was tapped last; the image share, the poster dialog and the
     * Put_Share response all read it.
     */
    private DynamicInfo.ListDTO mListDTO;
    private String mDynamicId;
    private String mId;
    private String mSourceType;
    private String mTarId;
    private String mExtend;
    /**
     * Kept only when the card response has content, and added as the first row of page 1.
     */
    private RecommendPosContentInfo mRecommendCard;
    /**
     * Built from each friend-list response and set to null first, so a failed response drops the
     * old card; inserted at index 3 on page 1 and swapped in place by change-batch.
     */
    private RecommendPeopleCardInfo mRecommendPeopleCard;
    /**
     * Taken from each page response and sent back on load more as an empty string when absent;
     * loadData clears it for a fresh start.
     */
    private String mNextId;
    private String mCursor;
    private String mTabName;
    /**
     * Parsed from the Extend argument's JSON in initData and attached to every page request when
     * present.
     */
    private HomeRecommendRequest.ExtendDTO mExtendInfo;
    private OnScrollStateChangedListener mOnScrollStateChangedListener;
    /**
     * This flag and isClickFollow are set by click events and consumed by the next login-success
     * event, which logs a login or register record against curOfficialId and then clears both
     * flags.
     */
    private boolean isClickLike;
    private  boolean isClickFollow;
    private String curOfficialId;
    private static final String Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png";
    private boolean mHasMore = true;

    static {
        // Must run before any instance exists, because onClickItemChildView reads onClickItemChildViewJoinPoint on
        // every call.
        initJoinPoints();
    }

    // AspectJ join point for the privacy-policy check around onClickItemChildView
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeDynamicFragment.java", HomeDynamicFragment.class);
        // The parameter types and names in this signature follow onClickItemChildView in order,
        // and the join point built from it is reused on every click.
        onClickItemChildViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickItemChildView", "net.vellarex.club.home.fragment.HomeDynamicFragment",
                        "int:java.lang.Object:int:android.view.View:java.lang.Object:android.view.View",
                        "position:item:viewType:view:adapter:listView", "", "void"), 329);
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.home_fragment_home_tab;
    }

    @Override
    public void initLayout() {
        // Holder state 1 stays up until the first page response, after which onBind switches to
        // state 3 when data arrives or to state 2 when page 1 is empty or fails.
        $(CommonHolderView.class).show(1);
        // Pull-to-refresh stays off, so the feed only grows through load more and is rebuilt only
        // by the login and logout reloads.
        f(R.id.arl_root, AppRefreshLayout.class)
                .setEnableRefresh(false);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(HomeTabAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivity()
                        , 0
                        , (int) ResUtils.dpToPx(12)
                        , ContextCompat.getColor(getActivity(), R.color.gray_F6F6F6)));
        // The item-type listener decides which of these four registered views each item gets.
        $(HomeTabAdapter.class)
                .layout(InterpersonalDynamicView.class, Dynamic)
                .layout(InformationContentView.class, Information_Card)
                .layout(RecommendPeopleView.class, Recommend_People_Card)
                .layout(NoLoadMoreView.class, No_More)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class)
                .setOnLoadMoreListener(mOnLoadMoreListener);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        $(HomeTabAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Without arguments the target id, type, extend and tab name stay null, but loadData still
        // runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTarId = bundle.getString(HomeIntent.Id);
            mSourceType = bundle.getString(HomeIntent.Tar_Type);
            mExtend = bundle.getString(HomeIntent.Extend);
            mTabName = bundle.getString(HomeIntent.Tab_Name);
            // The extend JSON is parsed only when the string is not null.
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(mExtend)){
                mExtendInfo = (HomeRecommendRequest.ExtendDTO) GsonUtils.creatObject(mExtend, HomeRecommendRequest.ExtendDTO.class);
            }
        }
        loadData();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);

        // The reload is posted 500 ms later, and clearing the adapter first makes the new page 1
        // start from empty rows, so the cards are inserted again at their positions.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            if (!isLogin) {
                isLogin = true;
                getHandler().postDelayed(() -> {
                    $(HomeTabAdapter.class).clear();
                    initData();
                }, 500);
            }
        } else if (AccountManager.INSTANCE.isLoginSuccessEvent(event)){
            if (isClickLike || isClickFollow){
                // Like wins over follow when both flags are set: a like gives type 6, a follow
                // alone gives type 5.
                int type = isClickLike ? 6 : 5;
                IOfficialAccountProvider officialAccountProvider = $(IOfficialAccountProvider.class, "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider");
                officialAccountProvider.getLog().saveLoginRegisterLog(getActivity(), type, curOfficialId);
                isClickLike = false;
                isClickFollow = false;

            }
        }
        else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // A logout reloads at once, without the delay used for token success, and resets
            // isLogin so the next token success reloads again.
            isLogin = false;
            $(HomeTabAdapter.class).clear();
            initData();
        } else if (event.isIt(DynamicEvent.Delete_Dynamic)) {
            // The event and follow branches check the payload type, so an event with any other
            // payload is dropped without effect.
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo _DynamicEventInfo = (DynamicEventInfo) event.getData();
                deleteDynamic(_DynamicEventInfo.getDynamicId());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo _DynamicEventInfo = (DynamicEventInfo) event.getData();
                String wxUserId = _DynamicEventInfo.getWxUserId();
                if (!TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(MyEvent.Follow)) {
            if (event.getData() instanceof String) {
                String _wxUserId = (String) event.getData();
                if (!TextUtils.isEmpty(_wxUserId)) {
                    changeFollowed(_wxUserId);
                }
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo _DynamicEventInfo = (DynamicEventInfo) event.getData();
                changeLikeStatus(_DynamicEventInfo.getDynamicId(), _DynamicEventInfo.isLike(), _DynamicEventInfo.getLikeCount(), _DynamicEventInfo.getLikeImg());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo _DynamicEventInfo = (DynamicEventInfo) event.getData();
                changeCommentStatus(_DynamicEventInfo.getDynamicId(), _DynamicEventInfo.getCommentCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo _DynamicEventInfo = (DynamicEventInfo) event.getData();
                changeShareStatus(_DynamicEventInfo.getDynamicId());
            }
        } else if (event.isIt(HomeEvent.Scroll_To_Top)){
            if (event.getData() instanceof Integer){
                int hashCode = (int) event.getData();
                // Only the fragment whose hashCode matches the payload scrolls, so several
                // instances can listen on the same bus and only the targeted tab jumps to the top.
                if (this.hashCode() == hashCode){
                    f(R.id.rv, RecyclerView.class).scrollToPosition(0);
                }
            }
        }
        else if (event.isIt(DynamicEvent.Dynamic_Is_Click_Follow)){
            isClickFollow = true;
            // A non-string payload still sets the flag but leaves the previous curOfficialId in
            // place.
            if (event.getData() instanceof String){
                curOfficialId = (String)event.getData();
            }
        }
        else if (event.isIt(DynamicEvent.Dynamic_Is_Click_Like)) {
            isClickLike = true;
            if (event.getData() instanceof String){
                curOfficialId = (String)event.getData();
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        // Only dynamic rows react to a row click; the detail page opens only when the id is
        // present, while the click log is sent in both cases.
        if (item instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO _DynamicInfoDTO = (DynamicInfo.ListDTO) item;
            String dynamicId = _DynamicInfoDTO.getId();
            if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(dynamicId)) {
                //跳转到动态详情
                LogUtils.d(this, "dto.getLikeImg()->" + _DynamicInfoDTO.getLikeImg());
                DynamicRouteUtil.goDynamicDetails(getActivity(), dynamicId, false, _DynamicInfoDTO.getLikeImg());
            }
            HomeLogUtils.sendT132ClickLog(mTabName, GsonUtils.creatJsonString(_DynamicInfoDTO));
        }
    }

    /**
     * Runs after the around advice lets the click proceed: the share button runs its flow inside
     * the callback given to LoginUtils.goLoginPage, the comment button opens the detail page, and
     * the people card's buttons either refresh or remove that card.
     */
    static final void onClickItemChildViewBody(HomeDynamicFragment fragment, int position, Object item, int viewType, View view, Object adapter, View listView, JoinPoint joinPoint) {
        if (item instanceof DynamicInfo.ListDTO) {
            DynamicInfo.ListDTO dto = (DynamicInfo.ListDTO) item;
            int vId = view.getId();
            if (R.id.mitv == vId) {//点击分享
                LoginUtils.goLoginPage(fragment.getActivity(), isLogin -> {
                    fragment.mListDTO = dto;
                    String dynamicId = dto.getId();
                    if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(dynamicId)) {
                        fragment.mDynamicId = dynamicId;
                        List<ShareItemInfo> shareItemInfos = new ArrayList<>();
                        // The media and action strings of these two items must match the branches
                        // in mSimpleOnShareResultListener.disposeShare, or the chosen item does
                        // nothing.
                        shareItemInfos.add(ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
                        shareItemInfos.add(ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share));
                        ShareUtils.goSharePage(fragment.getContext(), shareItemInfos, fragment.mSimpleOnShareResultListener);

                        // The log flag is the publish type read as an int, for example "2" gives
                        // 2, and it falls back to 6 when the publish type is empty.
                        int flag;
                        String publishType = fragment.mListDTO.getPublishType();
                        if (!TextUtils.isEmpty(publishType)) {
                            flag = Integer.parseInt(publishType);
                        } else {
                            flag = 6;
                        }

                        INewsProvider newsProvider = fragment.$(INewsProvider.class, "/ysh_club_news/provider/NewsProvider");
                        newsProvider.sendT003ClickLog(flag, fragment.mDynamicId);
                    }
                });
            } else if (R.id.ritv_comment == vId) {//跳转到动态详情
                // Same detail page as a row click, but called with true instead of false and
                // without the like image.
                DynamicRouteUtil.goDynamicDetails(fragment.getActivity(), dto.getId(), true);
            }
        } else if (item instanceof RecommendPeopleCardInfo) {
            int viewId = view.getId();
            if (R.id.tv_change_batch == viewId) {//换一批
                // Its response comes back as Get_Recommend_Friend_List, and because the adapter is
                // not empty by then, onBind replaces the row at index 3 instead of loading a page.
                fragment.$(InterpersonalPresenter.class)
                        .getRecommendFriendList(3, 0);
            } else if (R.id.tv_close == viewId) {//关闭
                // Removes by the clicked position, which drops the card row.
                fragment.$(HomeTabAdapter.class).removeItem(position);
            }
        }
    }

    /**
     * The proxy wraps this method. The real work lives in onClickItemChildViewBody and is
     * reached through HomeDynamicFragmentClickClosure, which unpacks the state array.
     */
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        try {
            // The join point carries the boxed arguments so the advice can inspect the call before
            // deciding whether to run the body.
            JoinPoint joinPoint = Factory.makeJP(onClickItemChildViewJoinPoint, this, this,
                    new Object[]{Conversions.intObject(position), item, Conversions.intObject(viewType), view, adapter, listView});
            AopAspect aspect = AopAspect.aspectOf();
            // The order here must match the indexes HomeDynamicFragmentClickClosure.run reads:
            // fragment at 0, joinPoint at 7, and ints boxed at 1 and 3.
            Object[] state = {this, Conversions.intObject(position), item, Conversions.intObject(viewType), view, adapter, listView, joinPoint};
            // When the advice proceeds, HomeDynamicFragmentClickClosure.run unpacks the state
            // array and calls onClickItemChildViewBody.
            aspect.around1(new HomeDynamicFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice is passed on unwrapped, checked ones included.
            throw rethrow(throwable);
        }
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        mOnScrollStateChangedListener = onScrollStateChangedListener;
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Get_Home_Page_Recommend_List_V2".equals(tag)) {
            // Load more is finished before any branch, so the footer stops on data, on an empty
            // page and on failure alike.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomeRecommendPageInfo) {//首页动态结果信息
                boolean enableLoadMore = false;
                $(CommonHolderView.class).show(3);
                HomeRecommendPageInfo pageInfo = (HomeRecommendPageInfo) data;
                // hasMore and nextId are stored before the list is checked, so even an empty page
                // updates what the next request sends.
                mHasMore = pageInfo.isHasMore();
                mNextId = pageInfo.getNextId();
                List<ContentListInfo> articleLst = pageInfo.getArticleLst();
                if (articleLst != null && articleLst.size() > 0) {
                    // The recommend card goes in before the dynamics on page 1 so it becomes the
                    // first row.
                    if (mCurrentPage == 1 && mRecommendCard != null) {
                        $(HomeTabAdapter.class).addItem(mRecommendCard);
                    }
                    for (ContentListInfo homeDynamicItemInfo : articleLst) {
                        addDynamic(homeDynamicItemInfo);
                    }
                    // The people card needs at least 3 rows: with the card and two dynamics it
                    // goes in at index 3 after them, while with only 2 rows it is skipped.
                    if (mCurrentPage == 1 && mRecommendPeopleCard != null && $(HomeTabAdapter.class).getItemCount() >= 3) {
                        $(HomeTabAdapter.class).addItem(mRecommendPeopleCard, 3);
                    }
                    enableLoadMore = true;
                } else {
                    if (mCurrentPage == 1) {
                        $(CommonHolderView.class).show(2);
                    } else {
                        // An empty later page adds a plain Object, which the type listener turns
                        // into the No_More end row, and load more is switched off below.
                        $(HomeTabAdapter.class).addItem(new Object());
                    }
                }
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(enableLoadMore);
            } else {
                // Non-page data, such as a failed response, shows the empty state on page 1 and
                // only stops load more on later pages, without adding an end row.
                if (mCurrentPage == 1) {
                    $(CommonHolderView.class).show(2);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                }
            }

        } else if ("Get_Recommend_Pos_Content_Card".equals(tag)) {
            if (data instanceof RecommendPosContentInfo) {
                RecommendPosContentInfo recommendCard = (RecommendPosContentInfo) data;
                int contentType = recommendCard.contentType;
                List<ArticleInfo> articles = recommendCard.articles;
                List<InvestmentInfo> invesInfos = recommendCard.invesInfos;
                // The card is kept only for content type 4 with articles or type 5 with investment
                // entries; otherwise mRecommendCard keeps whatever it held before.
                if ((4 == contentType && articles != null && articles.size() > 0) || (5 == contentType && invesInfos != null && invesInfos.size() > 0)) {
                    mRecommendCard = recommendCard;
                }
            }
            String tagChairman = UserInfoManager.getTagChairman();
            // A tagChairman of "1" fetches 3 recommended friends first and loads the page after
            // that response; any other value loads the page directly. The last argument is true on
            // page 1 or while more pages remain.
            if ("1".equals(tagChairman)) {
                $(InterpersonalPresenter.class)
                        .getRecommendFriendList(3, 1);
            } else {
                $(HomePresenter.class).getHomePageDynamicInfo(String.valueOf(mCurrentPage), mTarId, mSourceType, mNextId, mCurrentPage == 1 || mHasMore);
            }
        } else if ("Get_Recommend_Friend_List".equals(tag)) {
            mRecommendPeopleCard = null;
            LogUtils.d(this, "data->" + (data == null) + ", " + (data instanceof List));
            if (data instanceof List) {
                List userExtendInfos = (List) data;
                mRecommendPeopleCard = new RecommendPeopleCardInfo(userExtendInfos);
            }
            // An empty adapter means this response belongs to the first-load chain, so the page is
            // fetched; otherwise it came from change-batch and only the row at index 3 is
            // replaced.
            if ($(HomeTabAdapter.class).getItemCount() == 0) {//直接显示数据
                $(HomePresenter.class).getHomePageDynamicInfo(String.valueOf(mCurrentPage), mTarId, mSourceType, mNextId, mCurrentPage == 1 || mHasMore);
            } else if (mRecommendPeopleCard != null) {
                $(HomeTabAdapter.class).updateItem(mRecommendPeopleCard, 3);
            }
        } else if (ShareApis.Put_Share.equals(tag)) {
            // Closes the loading view that putDynamic(ShareArticleRequest) opened before sending
            // the request.
            $(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo info = (ShareArticleInfo) data;
                String qrCodeUrl = info.getQrCodeUrl();
                String firstImgUrl = info.getFirstImgUrl();
                String dynamicNum = info.getDynamicNum();
                DynamicEventInfo info1 = new DynamicEventInfo();
                info1.setDynamicId(mDynamicId);
                info1.setShare(true);
                // The share event also reaches this fragment's own onEvent, which raises the shown
                // share count by one.
                EventManager.send(DynamicEvent.Dynamic_Share, info1);
                if (mListDTO != null) {
                    String shareText = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                    IDynamicShareArticleDialogV2Provider dynamicShareArticleDialogV2Provider = $(IDynamicShareArticleDialogV2Provider.class, "/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider");
                    LogUtils.d(HomeDynamicFragment.this, "dynamicShareArticleDialogV2Provider.hashcode->"+dynamicShareArticleDialogV2Provider.hashCode());
                    // Missing text and share number become empty strings, a missing first image
                    // falls back to Share_Cover_Url, the video flag is true when a vid is present,
                    // and createdTs is parsed as a long before TimeUtils formats it.
                    BaseDialog dynamicShareArtileDialog = dynamicShareArticleDialogV2Provider.getDynamicShareArticleDialog(getActivity()
                            , mListDTO.getUavatar()
                            , mListDTO.getUname()
                            , mListDTO.getIdentityVO()
                            , TextUtils.isEmpty(shareText) ? "" : shareText
                            , TextUtils.isEmpty(firstImgUrl) ? Share_Cover_Url : firstImgUrl
                            , !TextUtils.isEmpty(mListDTO.getVid())
                            , TextUtils.isEmpty(dynamicNum) ? "" : dynamicNum
                            , TimeUtils.getFormatDate(Long.parseLong(mListDTO.getCreatedTs()))
                            , qrCodeUrl);
                    // A user type of "6" selects the official-account view; the view is set on the
                    // provider after the dialog is built and before it is shown.
                    if ("6".equals(mListDTO.getUserType())){
                        dynamicShareArticleDialogV2Provider.setOfficialAccountView();
                    } else {
                        dynamicShareArticleDialogV2Provider.setNormalView();
                    }
                    dynamicShareArtileDialog.show();
                }
            }
        }
        // Every tag, handled here or not, is still passed to the base class.
        return super.onBind(tag, bind, bindInfo, data, response, success);
    }

    /**
     * Starts a fresh chain: page 1, hasMore true, no next id and no cursor. The adapter is not
     * cleared here, so the event reloads clear it first.
     */
    private void loadData() {
        mCurrentPage = 1;
        mHasMore = true;
        mNextId = null;
        HomeRecommendRequest request = new HomeRecommendRequest();
        if (mExtendInfo != null){
            request.setExtend(mExtendInfo);
        }
        request.setPage(mCurrentPage);
        request.setPageSize(mPageSize);
        request.setTarId(mTarId);
        request.setTarType(mSourceType);
        request.setHasMore(mHasMore);
        $(HomePresenter.class).getHomeRecommendInfoV2(request);
    }

    private void addDynamic(ContentListInfo contentListInfo) {
        // Turns a ContentListInfo into a ListDTO by a JSON round trip, so fields with matching
        // JSON names carry over and the rest keep their defaults.
        String json = GsonUtils.creatJsonString(contentListInfo);
        Gson gson = new Gson();
        DynamicInfo.ListDTO bean = gson.fromJson(json, DynamicInfo.ListDTO.class);
        $(HomeTabAdapter.class).addItem(bean);
    }

    /**
     * Removes only the first dynamic with a matching id and leaves the loop at once, so the loop
     * never goes on over the list it has just changed.
     */
    private void deleteDynamic(String dynamicId) {
        List<Object> items = $(HomeTabAdapter.class).getItems();
        if (items != null && !items.isEmpty()) {
            for (Object item : items) {
                if (item instanceof DynamicInfo.ListDTO) {
                    DynamicInfo.ListDTO homeDynamicItemInfo = (DynamicInfo.ListDTO) item;
                    if (dynamicId.equals(homeDynamicItemInfo.getId())) {
                        $(HomeTabAdapter.class).removeItem(homeDynamicItemInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no break, because one user can own several rows, and every matching dynamic gets flag
     * "1"; the whole adapter is then redrawn.
     */
    public void changeFollowed(String wxUserId) {
        List<Object> items = $(HomeTabAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (item instanceof DynamicInfo.ListDTO) {
                    DynamicInfo.ListDTO homeDynamicItemInfo = (DynamicInfo.ListDTO) item;
                    if (wxUserId.equals(homeDynamicItemInfo.getWxUserId())) {
                        homeDynamicItemInfo.setFlag("1");
                    }
                }
            }
            $(HomeTabAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Updates only the first dynamic with a matching id, storing the like count and "1" or "0" for
     * the like state, and then redraws the whole adapter.
     */
    public void changeLikeStatus(String dynamicId, boolean isLike, String likeCount, String likeImg) {
        List<Object> items = $(HomeTabAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (!(item instanceof DynamicInfo.ListDTO)) {
                    continue;
                }
                DynamicInfo.ListDTO homeDynamicItemInfo = (DynamicInfo.ListDTO) item;
                if (dynamicId.equals(homeDynamicItemInfo.getId())) {
                    homeDynamicItemInfo.setCommentLikeNumsNew(likeCount);
                    homeDynamicItemInfo.setLikeNew(isLike ? "1" : "0");
                    break;
                }
            }
            $(HomeTabAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Updates the comment count of the first matching dynamic only and redraws the adapter.
     */
    private void changeCommentStatus(String dynamicId, String commentCount) {
        List<Object> items = $(HomeTabAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (!(item instanceof DynamicInfo.ListDTO)) {
                    continue;
                }
                DynamicInfo.ListDTO homeDynamicItemInfo = (DynamicInfo.ListDTO) item;
                if (dynamicId.equals(homeDynamicItemInfo.getId())) {
                    homeDynamicItemInfo.setCommentNums(commentCount);
                    break;
                }
            }
            $(HomeTabAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Adds one to the share count kept as a string, for example "7" becomes "8", on the first
     * matching dynamic.
     */
    private void changeShareStatus(String dynamicId) {
        List<Object> items = $(HomeTabAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (Object item : items) {
                if (!(item instanceof DynamicInfo.ListDTO)) {
                    continue;
                }
                DynamicInfo.ListDTO homeDynamicItemInfo = (DynamicInfo.ListDTO) item;
                if (dynamicId.equals(homeDynamicItemInfo.getId())) {
                    String shareNums = homeDynamicItemInfo.getShareNums();
                    int newShareNum = Integer.parseInt(shareNums) + 1;
                    homeDynamicItemInfo.setShareNums(String.valueOf(newShareNum));
                    break;
                }
            }
            $(HomeTabAdapter.class).notifyDataSetChanged();
        }
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page number is raised before the request, so onBind already sees a page above 1
            // and skips the page-1-only cards and the empty state.
            mCurrentPage++;
            HomeRecommendRequest request = new HomeRecommendRequest();
            if (mExtendInfo != null){
                request.setExtend(mExtendInfo);
            }
            request.setPage(mCurrentPage);
            request.setPageSize(mPageSize);
            request.setTarId(mTarId);
            request.setTarType(mSourceType);
            request.setCursor(mCursor);
            request.setHasMore(mHasMore);
            request.setNextId(TextUtils.isEmpty(mNextId) ? "" : mNextId);
            $(HomePresenter.class).getHomeRecommendInfoV2(request);
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof DynamicInfo.ListDTO) {
                return Dynamic;
            } else if (item instanceof RecommendPosContentInfo) {
                return Information_Card;
            } else if (item instanceof RecommendPeopleCardInfo) {
                return Recommend_People_Card;
            }
            return No_More;
        }
    };

    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener onShareResultListener, OnDialogListener listener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            // Branches by the same media and action strings used to build the share items in
            // onClickItemChildViewBody.
            if ("微信".equals(mediaType)
                    && "分享".equals(actionType)) {//微信分享
                shareDynamicToWeChat();
            } else if ("其它".equals(mediaType)
                    && "海报|长图分享".equals(actionType)) {//海报分享
                putDynamic();
            }
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (mOnScrollStateChangedListener != null) {
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (Permissions.Storage_Request_Code == requestCode) {
                ShareArticleRequest articleRequest = new ShareArticleRequest();
                articleRequest.setArticleId(mDynamicId);
                articleRequest.setNeedLog(1);
                articleRequest.setNeedQrCode(1);
                putDynamic(articleRequest);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    private void putDynamic() {
        // The share request is not sent here; it goes out only from mOnPermissionStateListener
        // once storage access is granted.
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    private void putDynamic(ShareArticleRequest articleRequest) {
        // A null request does nothing: no loading view and no network call.
        if (articleRequest != null) {
            $(LoadingProxy.class).show(false);
            $(SharePresenter.class).putShare(articleRequest);
        }
    }

    /**
     * Uses the first image of the dynamic, or Share_Cover_Url when there is none, and loads it
     * through Glide. The share event is sent right away, before the image has loaded.
     */
    private void shareDynamicToWeChat() {
        $(LoadingProxy.class).close();
        if (mListDTO == null) {
            return;
        }
        List<String> imgLst = mListDTO.getImgLst();
        boolean isNoImg = imgLst == null || imgLst.isEmpty();
        String url = isNoImg ? Share_Cover_Url : imgLst.get(0);
        CommonVideoDynamicShareView shareView = $(CommonVideoDynamicShareView.class);
        shareView.setAvatar(UserInfoManager.getAvatar()).setName(UserInfoManager.getNickName());
        Glide.with(getActivity()).asDrawable().load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                CommonVideoDynamicShareView shareView = $(CommonVideoDynamicShareView.class);
                // The loaded image becomes the share view's background, and the view is drawn into
                // a 358 by 285 dp bitmap that is passed as both image arguments.
                Bitmap bitmap = BitmapUtils.getBitmap(shareView.setBg(resource), (int) ResUtils.dpToPx(358), (int) ResUtils.dpToPx(285));
                String shareTitle = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                ShareUtils.shareDynamicV2(shareTitle, bitmap, bitmap, mListDTO.getId(), null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        DynamicEventInfo info = new DynamicEventInfo();
        info.setDynamicId(mDynamicId);
        info.setShare(true);
        EventManager.send(DynamicEvent.Dynamic_Share, info);
    }

    /**
     * Wraps the content text in curly quotes, so "hi" becomes “hi”; a single character is used
     * without quotes, and a single whitespace character gives an empty string.
     */
    private void shareDynamic(String dynamicId) {
        $(LoadingProxy.class).close();
        if (mListDTO == null) {
            return;
        }
        String contentText = mListDTO.getContentText();
        String quotationMark = "";
        if (!TextUtils.isEmpty(contentText)) {
            if (contentText.length() == 1) {
                quotationMark = TextUtils.isEmpty(contentText.trim()) ? "" : contentText;
            } else {
                quotationMark = "“" + contentText + "”";
            }
        }
        ShareUtils.shareDynamicUrl(false, UserInfoManager.getNickName(),
                mListDTO.getName(), quotationMark, mDynamicId, dynamicId, null);
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of generic erasure this cast is never checked, so the original throwable is
        // thrown unchanged, even a checked one.
        throw (T) thrown;
    }
}
