/*
 * Runs the combined search page: it shows saved search history when the query is empty and
 * otherwise fills one mixed list with titled result sections. Each section is loaded by a chained
 * request. Every network answer arrives in onBind, which adds that section and then asks for the
 * next one, from associations through cards, friends or activities, to recommendations, dynamics,
 * platform articles and followed content. Load-more paging, the page counter and mDataType decide
 * which feed section a pull continues. Bus events keep dynamic items in step with like, comment,
 * share, follow and delete changes made on other pages. Item clicks route to detail, chat or share
 * flows, most of them behind a login check.
 */
package net.vellarex.club.home.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.JsonUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarynetwork.utils.GsonUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSubmitBusinessCardsRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogV2Provider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.ContentInfo;
import net.vellarex.club.commonhome.bean.HomeDynamicInfo;
import net.vellarex.club.commonhome.bean.HomeFollowContentInfo;
import net.vellarex.club.commonhome.bean.HomeMemberInfo;
import net.vellarex.club.commonhome.bean.HomePlatformConsultingInfo;
import net.vellarex.club.commonhome.bean.HomePopularActivityInfo;
import net.vellarex.club.commonhome.bean.HomePopularRecommendationDataInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberInfo;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.event.SupplyDemandEvent;
import net.vellarex.club.commonsupplydemand.provider.IAuthenticationDialogProvider;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.dialog.CommonChooseBusinessCardDialog;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView;
import net.vellarex.club.commonysh.widget.search.SearchHistoryView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeSearchAdapter;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.club.home.widget.HomeBusinessCardView;
import net.vellarex.club.home.widget.HomeChamberItemView;
import net.vellarex.club.home.widget.HomeMemberItemView;
import net.vellarex.club.home.widget.HomeMultiImageInformationView;
import net.vellarex.club.home.widget.HomePopularActivitiesView;
import net.vellarex.club.home.widget.HomePopularActivityView;
import net.vellarex.club.home.widget.HomeSearchResultTitleView;
import net.vellarex.club.home.widget.HomeSingleImageInformationView;
import net.vellarex.club.home.widget.HomeTextInformationView;
import net.vellarex.club.home.widget.HomeVideoInformationView;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Every section lives in the single HomeSearchAdapter list. String items act as section titles and
 * also reset the spacing counter used by the item decoration. A new query clears the list and
 * starts the request chain again.
 */
public class HomeSearchWholeFragment extends BaseFragment<CommonHolder> {

    /**
     * 搜索历史view
     */
    private SearchHistoryView mSearchHistoryView;
    /**
     * 历史记录数据
     */
    private List<String> mHistoryList;

    /**
     * Page size for the short preview sections (associations, cards, friends, activities), so each
     * shows at most three items.
     */
    private final int mPageSize = 3;
    /**
     * Page size for the paged feed sections. Their handlers compare the number of returned items
     * with this value to decide whether load-more stays enabled.
     */
    private final int mPageSizeList = 10;

    /**
     * Counts the items laid out since the last section title. The decoration uses it to give the
     * first item of a section different top spacing from the rest.
     */
    private int mCount;

    /**
     * The query now shown. An empty string means the history view is up. It is reset to empty when
     * the query is cleared, so typing the same text again still reloads.
     */
    private String mSearchStr = "";

    /**
     * Page number for the preview sections. It is set back to 1 on every new query.
     */
    private int mPage = 1;
    /**
     * Page number for the feed section now loading. The section handlers set it to 1 when they
     * chain into the next section. They set it to 0 when a section's last page arrives, so the
     * next load-more increment lands on page 1 of the following section.
     */
    private int mPageList = 1;
    /**
     * Owner of the card being answered with an exchange. submitBusinessCard reads it after the
     * user's own card list comes back.
     */
    private String mToUserId;
    /**
     * Adapter position of the card item whose exchange is pending. The Post_Submit_Business_Card
     * handler marks that item as answered.
     */
    private int mPosition;

    /**
     * Feed section that load-more continues: "1" recommendations, "2" dynamics, "3" platform
     * consulting, "4" followed content. loadMoreData dispatches on this value.
     */
    private String mDataType = "1";

    /**
     * Called when the user picks one of several own cards in the choose dialog. It submits that
     * card to mToUserId.
     */
    private final OnChooseBusinessCardListener mOnChooseBusinessCardListener = info -> submitBusinessCard(info.getCardId());

    /**
     * Links the history view to the search box. Picking an entry sends Choose_Search_history with
     * the text, and clearing wipes both the stored list and the shown list.
     */
    private final OnSearchHistoryListener mOnSearchHistoryListener = new OnSearchHistoryListener() {
        @Override
        public void onChooseHistoryDataListener(String data) {
            EventManager.send(HomeEvent.Choose_Search_history, data);
        }

        @Override
        public void onClearHistoryDataListener() {
            clearSearchHistory();
        }
    };
    /**
     * Adds top spacing by section. For associations, the first item after a title gets 6dp and
     * later ones 8dp. For cards the steps are 0dp then 8dp, and for supply-demand 0dp then 12dp.
     * Example: title, association, association gives mCount 0, then 6dp and mCount 1, then 8dp.
     * Other item types get no top offset here and leave mCount unchanged.
     */
    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // The child's adapter position indexes straight into the adapter's item list. The
            // spacing therefore depends on the order in which children are measured after each
            // title.
            List<?> data = $(HomeSearchAdapter.class).getItems();
            //协会：首个距离上边6dp，其余8dp
            if (data.get(itemPosition) instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
                outRect.top = (int) ResUtils.dpToPx(mCount == 0 ? 6 : 8);
                mCount++;
            } else if (data.get(itemPosition) instanceof CardDetailsInfo) {//名片：首个0dp，其余8dp
                outRect.top = (int) ResUtils.dpToPx(mCount == 0 ? 0 : 8);
                mCount++;
            } else if (data.get(itemPosition) instanceof SupplyDemandRecommendListInfo) {//供求：首个0dp，其余12dp
                outRect.top = (int) ResUtils.dpToPx(mCount == 0 ? 0 : 12);
                mCount++;
            } else if (data.get(itemPosition) instanceof String) {
                mCount = 0;
            }
        }
    };
    /**
     * Maps each item class to the view type registered in initLayout. The numbers must match those
     * layout registrations exactly. Any class not listed here gets -9.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            int viewType;
            if (item instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
                viewType = 99;
            } else if (item instanceof SupplyDemandRecommendListInfo) {
                viewType = 555;
            } else if (item instanceof HomeMemberInfo.ListDTO) {
                viewType = 4;
            } else if (item instanceof ContentInfo) {
                // ContentInfo is the end marker added by setFollowContentData. Type -1 shows it as
                // NoLoadMoreView.
                viewType = -1;
            } else if (item instanceof HomePopularActivityInfo.ActivityInfo) {
                viewType = 98;
            } else if (item instanceof CardDetailsInfo) {
                viewType = 1;
            } else if (item instanceof String) {
                // Section titles are plain Strings shown by HomeSearchResultTitleView.
                viewType = 550;
            } else if (item instanceof DynamicInfo.ListDTO) {
                viewType = 13;
            } else if (item instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {
                // Articles pick their layout by content. A video id gives 554. A null image list
                // gives 551. More than two images gives 553. Any other list, including an empty
                // but non-null one, gives 552. Example: two images, so 2 > 2 is false and the type
                // is 552.
                HomePopularRecommendationDataInfo.ArticlesDTO article = (HomePopularRecommendationDataInfo.ArticlesDTO) item;
                //1.有视频的视频资讯
                if (!TextUtils.isNull(article.getVid())) {
                    viewType = 554;
                } else {
                    List<String> imgLst = article.getImgLst();
                    if (imgLst == null) {
                        //2.没有配图的纯文本资讯
                        viewType = 551;
                    } else {
                        //3.有3张及以上图片资讯
                        if (imgLst.size() > 2) {
                            viewType = 553;
                        } else {
                            //4.只有1张或2张图片资讯
                            viewType = 552;
                        }
                    }
                }
            } else {
                viewType = -9;
            }
            return viewType;
        }
    };
    /**
     * Header strip of popular activities. It is filled from the Get_Popular_Activity_List answer
     * requested in initData.
     */
    private HomePopularActivityView mHomePopularActivityView;

    /**
     * Moves to the next page of the current feed section before asking for it. Because a finished
     * section leaves mPageList at 0, the first pull into the next section requests page 1.
     */
    private final OnLoadMoreListener loadMoreListener = layout -> {
        mPageList++;
        loadMoreData();
    };

    /**
     * Id of the dynamic whose "more" menu was opened. Both share paths and the share-event payload
     * read it.
     */
    private String mDynamicId;
    /**
     * The dynamic item behind the open share menu. It supplies content, author and images for the
     * WeChat card and the poster dialog.
     */
    private DynamicInfo.ListDTO mListDTO;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_whole_search;
    }

    @Override
    public void initLayout() {
        mSearchHistoryView = f(R.id.shv, SearchHistoryView.class);
        mHomePopularActivityView = f(R.id.hpav, HomePopularActivityView.class);
        // The search list uses a vertical linear layout manager, the shared adapter and the
        // section-spacing decoration.
        $(R.id.rv_search).linearManager(true).adapter($(HomeSearchAdapter.class)).addItemDecoration(mItemDecoration);

        // Registers one item view per type code returned by mOnGetItemViewTypeListener. The
        // supply-demand view class comes from a provider looked up by route path.
        $(HomeSearchAdapter.class)
                .layout(HomeChamberItemView.class, 99)
                //供求部分
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 555)
                .layout(HomeMemberItemView.class, 4)
                .layout(HomePopularActivitiesView.class, 98)
                .layout(HomeBusinessCardView.class, 1)
                .layout(HomeSearchResultTitleView.class, 550)
                .layout(InterpersonalDynamicView.class, 13)
                .layout(HomeTextInformationView.class, 551)
                .layout(HomeSingleImageInformationView.class, 552)
                .layout(HomeMultiImageInformationView.class, 553)
                .layout(HomeVideoInformationView.class, 554)
                .layout(NoLoadMoreView.class, -1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        // Pull-to-refresh is never used here. Load-more stays off until a feed section returns a
        // full page.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        // Runs before the history-only check, so history-only mode hides the AI icon even when the
        // assistant switch showed it.
        setAiAssistant();
        // History-only mode hides the popular activities, the AI icon and the footer. The search
        // history then stands alone.
        boolean isOnlySearch = getArguments().getBoolean(HomeIntent.Only_Show_Search_History);
        if (isOnlySearch) {
            $(R.id.hpav).visible(false);
            $(R.id.iv_ai).visible(false);
            $(R.id.foot).visible(false);
        }
    }

    @Override
    public void initData() {
        // History loads first so the empty-query state has entries to show. Popular activities are
        // requested separately, and their answer only fills the header view.
        initHistoryData();
        $(HomePresenter.class).getPopularActivityList("0", 1, 5);
    }

    @Override
    public void initEvent() {
        // The adapter passes item and child clicks on to onClickItemView and onClickItemChildView.
        $(HomeSearchAdapter.class).setOnItemListeners();
        mSearchHistoryView.setOnSearchHistoryListener(mOnSearchHistoryListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(loadMoreListener);
        $(R.id.iv_ai).listener(this);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base class handles its own events first. The branches below react only to the
        // search, dynamic, follow and supply-demand events named here.
        super.onEvent(event);
        if (event.isIt(HomeEvent.Search_Content)) {
            Object data = event.getData();
            if (data instanceof String) {
                String searchStr = (String) data;
                // A null or empty query resets mSearchStr and brings the history view back.
                // Clearing mSearchStr makes the equality check below let the next query through.
                if (TextUtils.isNull(searchStr)) {
                    //显示历史记录
                    mSearchStr = "";
                    showSearchHistoryData();
                } else {
                    //如果字段相同，就不重复请求了
                    if (mSearchStr.equals(searchStr)) {
                        // Returning here also skips the background update below, which already
                        // matches this query.
                        return;
                    }
                    mSearchStr = searchStr;
                    // The query goes to the front of the saved history before any results load.
                    addSearchHistory(mSearchStr);
                    //隐藏历史记录
                    hideSearchHistoryData();
                    // Both page counters restart so the chain begins at page 1 of the association
                    // section.
                    mPage = 1;
                    mPageList = 1;
                    // Answers still on their way for the last query are dropped, so they neither
                    // add sections to the new list nor chain requests with the new query.
                    $(ChamberPresenter.class).clearSubscribe();
                    $(CardPresenter.class).clearSubscribe();
                    $(HomePresenter.class).clearSubscribe();
                    // Removes the previous query's sections before the chain starts appending new
                    // ones.
                    $(HomeSearchAdapter.class).clear();
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    loadData();
                }
                //根据是否输入内容调整ll背景
                $(R.id.ll).bgColor(ResUtils.getColor(TextUtils.isNull(mSearchStr) ? R.color.white_FFFFFF : R.color.gray_F6F6F6));
            }
        } else if (event.isIt(DynamicEvent.Delete_Dynamic)) {
            if (event.getData() instanceof DynamicEventInfo) {
                // Only the first dynamic item with this id is removed from the list.
                deleteDynamic(((DynamicEventInfo) event.getData()).getDynamicId());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            Object data = event.getData();
            if (data instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) data;
                String wxUserId = info.getWxUserId();
                if (!android.text.TextUtils.isEmpty(wxUserId)) {
                    // Marks every dynamic item by this user as followed.
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(MyEvent.Follow)) {//好友
            Object data = event.getData();
            if (data instanceof String) {
                String wxUserId = (String) data;
                if (!android.text.TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) event.getData();
                // The like count is stored exactly as received, and the like flag is written as
                // "1" or "0".
                changeLikeStatus(info.getDynamicId(), info.isLike(), info.getLikeCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            if (event.getData() instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) event.getData();
                changeCommentStatus(info.getDynamicId(), info.getCommentCount());
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            if (event.getData() instanceof DynamicEventInfo) {
                // This fragment sends Dynamic_Share itself after both share paths, besides
                // receiving it from other pages.
                changeShareStatus(((DynamicEventInfo) event.getData()).getDynamicId());
            }
        } else if (event.isIt(SupplyDemandEvent.Send_Log)) {
            // Records a supply-demand click log through the interpersonal provider.
            $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider").sendT187ClickLog(27, "");
        }
    }

    /**
     * Removes one dynamic item by id. An empty or null item list returns at once. A non-null id is
     * needed because the comparison calls id.equals.
     */
    private void deleteDynamic(String id) {
        List<?> data = $(HomeSearchAdapter.class).getItems();
        if (data == null || data.isEmpty()) return;
        for (Object obj : data) {
            if (obj instanceof DynamicInfo.ListDTO) {
                DynamicInfo.ListDTO item = (DynamicInfo.ListDTO) obj;
                if (id.equals(item.getId())) {
                    $(HomeSearchAdapter.class).removeItem(item);
                    break;
                }
            }
        }
    }

    /**
     * Sets the follow flag to "1" on every dynamic item whose author matches. Unlike the like,
     * comment and share updates, it does not stop at the first match. The whole list is redrawn
     * only when it has items.
     */
    public void changeFollowed(String currentId) {
        List<?> dynamicList = $(HomeSearchAdapter.class).getItems();
        if (!dynamicList.isEmpty()) {
            for (Object obj : dynamicList) {
                if (obj instanceof DynamicInfo.ListDTO) {
                    DynamicInfo.ListDTO item = (DynamicInfo.ListDTO) obj;
                    if (currentId.equals(item.getWxUserId())) {
                        item.setFlag("1");
                    }
                }
            }
            $(HomeSearchAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Updates the first dynamic item with a matching id and then redraws the whole list.
     */
    public void changeLikeStatus(String dynamicId, boolean isLike, String likeCount) {
        List<?> dynamicList = $(HomeSearchAdapter.class).getItems();
        if (!dynamicList.isEmpty()) {
            for (Object obj : dynamicList) {
                if (!(obj instanceof DynamicInfo.ListDTO)) continue;
                DynamicInfo.ListDTO item = (DynamicInfo.ListDTO) obj;
                if (dynamicId.equals(item.getId())) {
                    item.setCommentLikeNumsNew(likeCount);
                    item.setLikeNew(isLike ? "1" : "0");
                    break;
                }
            }
            $(HomeSearchAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Increments the share count of the first matching dynamic item. The stored count is parsed as
     * an integer, so "4" becomes "5".
     */
    private void changeShareStatus(String dynamicId) {
        List<?> dynamicList = $(HomeSearchAdapter.class).getItems();
        if (!dynamicList.isEmpty()) {
            for (Object obj : dynamicList) {
                if (!(obj instanceof DynamicInfo.ListDTO)) continue;
                DynamicInfo.ListDTO item = (DynamicInfo.ListDTO) obj;
                if (dynamicId.equals(item.getId())) {
                    item.setShareNums(String.valueOf(Integer.parseInt(item.getShareNums()) + 1));
                    break;
                }
            }
            $(HomeSearchAdapter.class).notifyDataSetChanged();
        }
    }


    /**
     * Replaces the comment count of the first matching dynamic item with the value carried by the
     * event.
     */
    private void changeCommentStatus(String dynamicId, String commentNum) {
        List<?> dynamicList = $(HomeSearchAdapter.class).getItems();
        if (!dynamicList.isEmpty()) {
            for (Object obj : dynamicList) {
                if (!(obj instanceof DynamicInfo.ListDTO)) continue;
                DynamicInfo.ListDTO item = (DynamicInfo.ListDTO) obj;
                if (dynamicId.equals(item.getId())) {
                    item.setCommentNums(commentNum);
                    break;
                }
            }
            $(HomeSearchAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (R.id.iv_ai == viewId) {
            // The AI chat opens only through the login gate.
            LoginUtils.goLoginPage(getActivity(), isLogin -> MessageRouteUtil.goMessageAiAssistantChatActivity(getActivity()));
        }
    }

    /**
     * Every item click runs inside the login gate. The item's class picks the destination screen
     * and a click-log type code from 1 to 7. The log is sent once a known type matched, even when
     * an empty id skipped the navigation. ckey is set only for associations.
     */
    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, final Object adapter, View listView) {
        LoginUtils.goLoginPage(getActivity(), isLogin -> {
            String id = null;
            Integer typeInfo = null;
            String ckey = null;
            //协会
            if (item instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
                typeInfo = 1;
                ChamberSocialOrganizationDirectoryInfo.ListDTO dto = (ChamberSocialOrganizationDirectoryInfo.ListDTO) item;
                Integer status = dto.getSettledStatus();
                id = dto.getChamberId();
                ckey = dto.getCkey();
                // A settled status of 0 opens the directory home. A null or any other status opens
                // the association home with its name and logo.
                if (status != null && status == 0) {
                    ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(getActivity(), dto);
                } else {
                    ChamberRouteUtils.goChamberHome(getActivity(), dto.getChamberId(), dto.getCkey(), dto.getChamberName(), dto.getSystemLogo());
                }
            } else if (item instanceof SupplyDemandRecommendListInfo) {//供求
                typeInfo = 5;
                id = ((SupplyDemandRecommendListInfo) item).getId();
                if (!TextUtils.isNull(id)) {
                    SupplyDemandRouteUtil.goSupplyDemandDetailActivity(id, getActivity());
                }
            } else if (item instanceof HomeMemberInfo.ListDTO) {//好友
                typeInfo = 3;
                HomeMemberInfo.ListDTO dto = (HomeMemberInfo.ListDTO) item;
                id = dto.getWxUserId();
                String uName = dto.getUname();
                if (!TextUtils.isNull(id) && !TextUtils.isNull(uName)) {
                    MessageRouteUtil.goPrivateLetterActivity(getActivity(), uName, id);
                }
            } else if (item instanceof HomePopularActivityInfo.ActivityInfo) {//活动
                typeInfo = 4;
                HomePopularActivityInfo.ActivityInfo info = (HomePopularActivityInfo.ActivityInfo) item;
                id = info.getTarId();
                if (!TextUtils.isNull(id)) {
                    ActivityRouteUtil.goActivityDetailsActivity(getActivity(), id, ChamberActivityUtils.isNewActivity(info.getActivityType()));
                }
            } else if (item instanceof CardDetailsInfo) {//名片
                typeInfo = 2;
                CardDetailsInfo info = (CardDetailsInfo) item;
                id = info.getCardId();
                String userId = info.getUserId();
                if (!TextUtils.isNull(userId) && !TextUtils.isNull(id)) {
                    CardRouteUtil.goCardDetailsActivity(getActivity(), userId, id);
                }
            } else if (item instanceof DynamicInfo.ListDTO) {//好友动态
                typeInfo = 6;
                id = ((DynamicInfo.ListDTO) item).getId();
                if (!TextUtils.isNull(id)) {
                    DynamicRouteUtil.goDynamicDetails(getActivity(), id);
                }
            } else if (item instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {//推荐
                typeInfo = 7;
                id = ((HomePopularRecommendationDataInfo.ArticlesDTO) item).getId();
                if (!TextUtils.isNull(id)) {
                    NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), id);
                }
            }
            if (typeInfo != null) {
                HomeLogUtils.sendT222ClickLog(typeInfo, id, ckey);
            }
        });
    }

    /**
     * Handles clicks on child views inside list items, branching on the clicked view's id and then
     * on the item's class.
     */
    @Override
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    public void onClickItemChildView(int position, Object item, int viewType, View view, final Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
        int viewId = view.getId();
        // The avatar opens the user's profile. Supply-demand avatars also send click log 28 before
        // opening it.
        if (R.id.iv_avatar == viewId) {
            if (item instanceof HomeMemberInfo.ListDTO) {
                String wxUserId = ((HomeMemberInfo.ListDTO) item).getWxUserId();
                if (!TextUtils.isNull(wxUserId)) {
                    MyRouteUtils.goMy(getActivity(), wxUserId);
                }
            } else if (item instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRecommendListInfo.UserInfoVODTO dto = ((SupplyDemandRecommendListInfo) item).getUserInfoVO();
                if (dto != null) {
                    String userId = dto.getUid();
                    if (!TextUtils.isNull(userId)) {
                        $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider").sendT187ClickLog(28, "");
                        MyRouteUtils.goMy(getActivity(), userId);
                    }
                }
            }
        } else if (R.id.tv_name == viewId) {
            if (item instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRecommendListInfo.UserInfoVODTO dto = ((SupplyDemandRecommendListInfo) item).getUserInfoVO();
                if (dto != null) {
                    String userId = dto.getUid();
                    if (!TextUtils.isNull(userId)) {
                        MyRouteUtils.goMy(getActivity(), userId);
                    }
                }
            }
        } else if (R.id.iv_chamber_certification == viewId) {//供求认证弹窗
            // The certification badge shows the authentication dialog from the supply-demand
            // provider.
            $(IAuthenticationDialogProvider.class, "/net_vellarex_supplydemand/provider/AuthenticationDialogProvider").getAuthenticationDialog(getActivity()).show();
        } else if (R.id.cl_share == viewId) {//分享
            if (item instanceof CardDetailsInfo) {
                //登录
                LoginUtils.goLoginPage(getActivity(), l -> {
                    // Card exchange: the user's own card is refused with a toast. An unanswered
                    // card stores the owner and position, then fetches the user's own cards, and
                    // the flow continues in getSubmitCardInfo. An answered card leads to a friend
                    // request or a private chat.
                    CardDetailsInfo info = (CardDetailsInfo) item;
                    String toUserId = info.getUserId();
                    if (UserInfoManager.getId().equals(toUserId)) {
                        ToastUtils.showToast(ResUtils.getString(R.string.common_return_submit_business_card_tips));
                        return;
                    }
                    if (!info.isBackPass()) {
                        mToUserId = toUserId;
                        mPosition = position;
                        getCardList();
                    } else {
                        //名片交换 如果已添加好友 进入聊天页面 如果未添加好友，申请添加好友。
                        if (info.isHideInfo()) {
                            ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2((BaseActivity) getActivity(), toUserId);
                        } else {
                            String title = info.getIdentityName();
                            if (!android.text.TextUtils.isEmpty(toUserId) && !android.text.TextUtils.isEmpty(title)) {
                                MessageRouteUtil.goPrivateLetterActivity(getContext(), title, toUserId);
                            }
                        }
                    }
                });
            }
        } else if (R.id.iv_more == viewId || R.id.tv_more == viewId) {
            // "More" on a section title sends the matching tab key so the host switches tabs.
            // Titles without a matching key, such as the feed section titles, send nothing.
            if (item instanceof String) {
                LoginUtils.goLoginPage(getActivity(), isLogin -> {
                    String name = (String) item;
                    if (ResUtils.getString(R.string.common_chamber).equals(name)) {
                        EventManager.send(HomeEvent.Select_Home_Search_Tab_Event, "Chambe");
                    } else if (ResUtils.getString(R.string.tab_business_card).equals(name)) {
                        EventManager.send(HomeEvent.Select_Home_Search_Tab_Event, "Business_Card");
                    } else if (ResUtils.getString(R.string.common_chamber_friend).equals(name)) {
                        EventManager.send(HomeEvent.Select_Home_Search_Tab_Event, "Chamber_Friend");
                    } else if (ResUtils.getString(R.string.common_activity).equals(name)) {
                        EventManager.send(HomeEvent.Select_Home_Search_Tab_Event, "Activity");
                    } else if (ResUtils.getString(R.string.tab_supply).equals(name)) {
                        EventManager.send(HomeEvent.Select_Home_Search_Tab_Event, "Supply");
                    }
                });
            }
        } else if (R.id.tv_status == viewId) {
            if (item instanceof HomePopularActivityInfo.ActivityInfo) {
                HomePopularActivityInfo.ActivityInfo info = (HomePopularActivityInfo.ActivityInfo) item;
                String id = info.getTarId();
                if (!TextUtils.isNull(id)) {
                    ActivityRouteUtil.goActivityDetailsActivity(getActivity(), id, ChamberActivityUtils.isNewActivity(info.getActivityType()));
                }
            }
        } else if (R.id.iv_chat == viewId) {
            // Chat needs both a user id and a name. Item types other than the two handled here
            // keep both empty, so nothing opens.
            String uid = "";
            String name = "";
            if (item instanceof HomeMemberInfo.ListDTO) {
                HomeMemberInfo.ListDTO dto = (HomeMemberInfo.ListDTO) item;
                name = dto.getUname();
                uid = dto.getWxUserId();
            } else if (item instanceof InterpersonalMemberInfo.ListDTO) {
                InterpersonalMemberInfo.ListDTO dto = (InterpersonalMemberInfo.ListDTO) item;
                name = dto.getName();
                uid = dto.getWxUserId();
            }
            if (!android.text.TextUtils.isEmpty(uid) && !android.text.TextUtils.isEmpty(name)) {
                MessageRouteUtil.goPrivateLetterActivity(getContext(), name, uid);
            }
        } else if (R.id.mitv == viewId) {//列表-更多
            if (item instanceof DynamicInfo.ListDTO) {
                LoginUtils.goLoginPage(getActivity(), l -> {
                    DynamicInfo.ListDTO info = (DynamicInfo.ListDTO) item;
                    String id = info.getId();
                    if (!TextUtils.isNull(id)) {
                        mDynamicId = id;
                        mListDTO = info;
                        // The two share items carry media and action labels that
                        // mSimpleOnShareResultListener compares against. These strings must stay
                        // identical in both places.
                        List<ShareItemInfo> shareData = new ArrayList<>();
                        //分享给微信好友
                        shareData.add(ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
                        //海报分享
                        shareData.add(ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab", R.drawable.common_ic_poster_share, R.string.common_poster_share));
                        ShareUtils.goSharePage(getActivity(), shareData, mSimpleOnShareResultListener);
                        // The click log uses the dynamic's publish type as a number, or 6 when it
                        // is empty.
                        String type = mListDTO.getPublishType();
                        int dynamicType;
                        if (android.text.TextUtils.isEmpty(type)) {
                            dynamicType = 6;
                        } else {
                            dynamicType = Integer.parseInt(type);
                        }
                        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(dynamicType, mDynamicId);
                    }
                });
            }
        } else if (R.id.ritv_comment == viewId) {//评论
            if (item instanceof DynamicInfo.ListDTO) {
                String id = ((DynamicInfo.ListDTO) item).getId();
                //打开动态详情并滑动至最近的评论视图。
                DynamicRouteUtil.goDynamicDetails(getActivity(), id, true);
                HomeLogUtils.sendT222ClickLog(6, id, null);
            }
        } else if (R.id.tv_content == viewId) {
            if (item instanceof DynamicInfo.ListDTO) {
                String id = ((DynamicInfo.ListDTO) item).getId();
                DynamicRouteUtil.goDynamicDetails(getActivity(), id);
                HomeLogUtils.sendT222ClickLog(6, id, null);
            }
        } else if (R.id.tv_chamber == viewId) {//进入搜索类目搜索界面
            // Category codes for the specific-search screen: 1 association, 4 activity, 5 supply,
            // 3 friend. These match the click-log type codes used above.
            HomeRouteUtils.goHomeSpecifySearchActivity(getActivity(),"1");
        } else if (R.id.tv_activity == viewId) {
            HomeRouteUtils.goHomeSpecifySearchActivity(getActivity(),"4");
        } else if (R.id.tv_supply == viewId) {//进入搜索类目搜索界面
            HomeRouteUtils.goHomeSpecifySearchActivity(getActivity(),"5");
        } else if (R.id.tv_friend == viewId) {
            HomeRouteUtils.goHomeSpecifySearchActivity(getActivity(),"3");
        }else if (R.id.tv_tag == viewId) {//标签
            if (item instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {
                HomePopularRecommendationDataInfo.ArticlesDTO dto = (HomePopularRecommendationDataInfo.ArticlesDTO) item;
                String columnName = dto.getContentColumnId();
                // A real column id (not empty and not "0") switches to a label tab when the
                // article has a ckey, or opens the label page when it does not. Otherwise the tag
                // opens the article's association, but only when it has an association id, and
                // only after login.
                if (!TextUtils.isNull(columnName) && !"0".equals(columnName)) {
                    if (!TextUtils.isNull(dto.getCkey())) {
                        EventManager.send(HomeEvent.Select_Label_Tab, columnName);
                    } else {
                        HomeRouteUtils.goHomeLabelActivity(getActivity(), columnName);
                    }
                } else {
                    String id = dto.getChamberId();
                    if (TextUtils.isNull(id)) return;
                    LoginUtils.goLoginPage(getActivity(), l ->
                            ChamberRouteUtils.goChamberHome(getActivity(), id, dto.getCkey(), dto.getChamberName(), null));
                }
            }
        } else if (R.id.iv_ai == viewId) {
            //ai助手
            MessageRouteUtil.goMessageAiAssistantChatActivity(getActivity());
        }
    }

    /**
     * Cover image used for the WeChat card and the poster when a dynamic has no image of its own.
     */
    private static final String Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png";
    /**
     * Image shown on the AI assistant icon when the assistant switch is on.
     */
    private static final String Ai_Picture = "https://cdn.example/app/common_image_ai_tip.png";
    private Bitmap mDefaultImageBitmap;
    private boolean isPosterShare;


    /**
     * Sends the share sheet choice to one of two paths: a WeChat card drawn locally, or a
     * server-made poster that first needs storage permission.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo data, Object shareInfo, OnShareResultListener listener, OnDialogListener dialogListener) {
            String media = data.getMediaType();
            String action = data.getActionType();
            if ("\u5fae\u4fe1".equals(media) && "\u5206\u4eab".equals(action)) {
                shareDynamicToWeChat();
            } else if ("\u5176\u5b83".equals(media) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(action)) {
                putDynamic();
            }
        }
    };
    /**
     * Poster flow, step two. Once storage permission is granted, a share request for mDynamicId
     * asks for log and QR code data. A denial does nothing.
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


    /**
     * Every network answer lands here, keyed by its request name. Each search handler adds its
     * section and most of them request the next one. The chain runs associations, then cards, then
     * friends (skipped for service accounts), then activities, then recommendations, dynamics,
     * platform consulting and followed content.
     */
    @Override
    public boolean onBind(String url, Object requestInfo, NetWorkBindInfo<?> bindInfo, Object data, Object object, boolean success) {
        if ("Get_Popular_Activity_List".equals(url)) {
            if (data instanceof HomePopularActivityInfo) {
                //热门活动
                setActivityHotData((HomePopularActivityInfo) data);
            }
        } else if ("Get_Search_Chamber_List".equals(url)) {
            //获取协会
            $(CommonHolderView.class).show(3);
            // Holder state 3 is shown as each answer arrives.
            if (data instanceof ChamberSocialOrganizationDirectoryInfo) {
                setChamberData((ChamberSocialOrganizationDirectoryInfo) data);
            }
        } else if ("Get_InterPersonal_Business_Card_List".equals(url)) {
            $(CommonHolderView.class).show(3);
            //获取名片数据
            if (data instanceof CardInfo) {
                setBusinessCardData(((CardInfo) data).getList());
            }
            // Service accounts, and users who are not logged in, skip the friend section and go
            // straight to activities.
            if (isServiceAccount()) {
                $(HomePresenter.class).getSearchActivityList(!TextUtils.isNull(mSearchStr) ? mSearchStr : "", mPage, mPageSize);
            }else {
                $(HomePresenter.class).getSearchFriendList(!TextUtils.isNull(mSearchStr) ? mSearchStr : "", mPage, mPageSize);
            }
        } else if ("Get_Search_Friend_List".equals(url)) {
            $(CommonHolderView.class).show(3);
            //获取好友数据
            if (data instanceof HomeMemberInfo) {
                setMemberData((HomeMemberInfo) data);
            }
            //获取活动数据
            $(HomePresenter.class).getSearchActivityList(!TextUtils.isNull(mSearchStr) ? mSearchStr : "", mPage, mPageSize);
        } else if ("Get_Search_Activity_List".equals(url)) {
            $(CommonHolderView.class).show(3);
            //获取活动数据
            if (data instanceof HomePopularActivityInfo) {
                setActivityData((HomePopularActivityInfo) data);
            }
            //热门推荐
            $(HomePresenter.class).getSearchPopularRecommendationList(mSearchStr, mPageList, 10);
        } else if ("Get_Search_Supply_Demand_List".equals(url)) {//获取热门供求数据
            $(CommonHolderView.class).show(3);
            // Adds the supply-demand section when there is one, then continues the chain with
            // recommendations.
            setSupplyDemandData(data instanceof SupplyDemandRecommendInfo ? (SupplyDemandRecommendInfo) data : null);
        } else if ("Get_Card_List".equals(url)) {
            if (data instanceof List<?>) {
                // The user's own cards arrive here after a card exchange starts, and
                // getSubmitCardInfo decides how to proceed.
                getSubmitCardInfo((List<CardDetailsInfo>) data);
            }
        } else if ("Post_Submit_Business_Card".equals(url)) {
            if (success) {
                // On success, the item at the stored position is marked answered and redrawn. The
                // bounds check skips this if the list has since shrunk.
                if ($(HomeSearchAdapter.class).getItemCount() > mPosition) {
                    CardDetailsInfo info = (CardDetailsInfo) $(HomeSearchAdapter.class).getItem(mPosition);
                    info.setBackPass(true);
                    $(HomeSearchAdapter.class).notifyItemChanged(mPosition);
                    ToastUtils.showToast(ResUtils.getString(R.string.common_operation_success));
                }
            }
        } else if ("Get_Search_Popular_Recommendation_List".equals(url)) {
            // Each feed answer first ends the load-more spinner, whether or not it carries data.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomePopularRecommendationDataInfo) {
                setPopularRecommendationData((HomePopularRecommendationDataInfo) data);
            }
        } else if ("Get_Search_Popular_Dynamic_List".equals(url)) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomeDynamicInfo) {
                setFeaturedNewsData((HomeDynamicInfo) data);
            }
        } else if ("Get_Search_Platform_Consulting_List".equals(url)) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomePlatformConsultingInfo) {
                setPlatformConsultingData((HomePlatformConsultingInfo) data);
            }
        } else if ("Get_Search_Focus_Content_List".equals(url)) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomeFollowContentInfo) {
                setFollowContentData((HomeFollowContentInfo) data);
            }
        } else if (ShareApis.Put_Share.equals(url)) {
            // Poster flow, last step. The loading view opened in putDynamic closes, other screens
            // learn of the share, and the poster dialog is built from the stored dynamic, the
            // returned QR code, the first image and the dynamic number.
            $(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo response = (ShareArticleInfo) data;
                String qrCodeUrl = response.getQrCodeUrl();
                String firstImgUrl = response.getFirstImgUrl();
                String dynamicNum = response.getDynamicNum();
                DynamicEventInfo eventInfo = new DynamicEventInfo();
                eventInfo.setDynamicId(mDynamicId);
                eventInfo.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, eventInfo);
                if (mListDTO != null) {
                    // The dynamic's HTML content is reduced to plain text for the poster.
                    String content = RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml());
                    $(IDynamicShareArticleDialogV2Provider.class, "/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider")
                            .getDynamicShareArticleDialog(getActivity(), mListDTO.getUavatar(), mListDTO.getUname(),
                            mListDTO.getIdentityVO(), android.text.TextUtils.isEmpty(content) ? "" : content,
                            android.text.TextUtils.isEmpty(firstImgUrl) ? Share_Cover_Url : firstImgUrl,
                            !android.text.TextUtils.isEmpty(mListDTO.getVid()),
                            TextUtils.isNull(dynamicNum) ? "" : dynamicNum,
                            TimeUtils.getFormatDate(Long.parseLong(mListDTO.getCreatedTs())), qrCodeUrl).show();
                }
            }
        }
        // The base class still receives every answer after the handling above.
        return super.onBind(url, requestInfo, bindInfo, data, object, success);
    }


    /**
     * 微信分享
     */
    private void shareDynamicToWeChat() {
        // Builds the WeChat share card from the stored dynamic's first image, or the default cover
        // if it has none. The current user's avatar and name go on the card. Only onResourceReady
        // shares, so a load that never delivers a drawable shares nothing. The share event is sent
        // right after the load starts, without waiting for the image.
        $(LoadingProxy.class).close();

        if (mListDTO == null) return;
        List<String> imgList = mListDTO.getImgLst();
        boolean isNull = imgList == null || imgList.isEmpty();
        String imgUrl = isNull ? Share_Cover_Url : imgList.get(0);

        $(CommonVideoDynamicShareView.class)
                .setAvatar(UserInfoManager.getAvatar())
                .setName(UserInfoManager.getNickName());
        Glide.with(getActivity())
                .asDrawable()
                .load(imgUrl)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        CommonVideoDynamicShareView shareView = $(CommonVideoDynamicShareView.class).setBg(resource);
                        // The share view with its background is rendered to a 358x285 dp bitmap, and
                        // the same bitmap is passed as both share images.
                        Bitmap bitmap = BitmapUtils.getBitmap(shareView, (int) ResUtils.dpToPx(358), (int) ResUtils.dpToPx(285));
                        ShareUtils.shareDynamicV2(RichTextUtils.returnAllContentFromHtml(mListDTO.getContentHtml()), bitmap, bitmap, mListDTO.getId(), null);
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
     * 获取名片列表
     */
    private void getCardList() {
        // The answer arrives in onBind as Get_Card_List.
        $(CardPresenter.class).getCardList();
    }

    /**
     * With no cards, the user is sent to create one. With several, a dialog lets the user choose,
     * and the listener submits the choice. With exactly one, that card is submitted right away.
     */
    private void getSubmitCardInfo(List<CardDetailsInfo> data) {
        //自己无名片，去“做名片”
        if (data == null || data.isEmpty()) {
            CardRouteUtil.goCardNewActivity(getContext(), false, null);
        } else {
            if (data.size() > 1) {
                $(CommonChooseBusinessCardDialog.class).setCardDetailList(data)
                        .setConfirmText(ResUtils.getString(R.string.common_confirm_submit))
                        .setOnChooseBusinessCardListener(mOnChooseBusinessCardListener)
                        .show();
            } else {
                submitBusinessCard(data.get(0).getCardId());
            }
        }
    }

    /**
     * Starts the result chain with page 1 of associations. Each later section is requested by the
     * handler of the one before it.
     */
    private void loadData() {
        $(ChamberPresenter.class).getSearchChamberList(mSearchStr, mPage, mPageSize);
    }


    /**
     * The AI icon appears only when the stored assistant switch is true. Otherwise it keeps the
     * layout's default visibility.
     */
    private void setAiAssistant() {
        if (MMKVManager.get(MessageKey.Assistant_Aigc_Switch, false)) {
            $(R.id.iv_ai).image(Ai_Picture).visible(true);
        }
    }

    /**
     * Users who are not logged in count as service accounts, so their search skips the friend
     * section.
     */
    private boolean isServiceAccount() {
        return UserInfoManager.isLogin()
                ? MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())
                : true;
    }

    /**
     * An empty answer leaves the header strip as it was.
     */
    private void setActivityHotData(HomePopularActivityInfo data) {
        List<HomePopularActivityInfo.ActivityInfo> activityData = data.getList();
        if (activityData == null || activityData.isEmpty()) return;
        mHomePopularActivityView.setPopularActivityData(activityData);
    }

    /**
     * 添加搜索协会数据
     *
     * @param data
     */
    private void setChamberData(ChamberSocialOrganizationDirectoryInfo data) {
        // Adds the title and the associations only when the list has items. Either way, it goes on
        // to request the card section.
        if (data != null) {
            List<ChamberSocialOrganizationDirectoryInfo.ListDTO> chamberData = data.getList();
            if (chamberData != null && !chamberData.isEmpty()) {
                $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.common_chamber));
                $(HomeSearchAdapter.class).addItems(chamberData);
            }
        }
        //获取名片数据
        $(CardPresenter.class).getSearchBusinessCardList(TextUtils.isNull(mSearchStr) ? "" : mSearchStr, mPage, mPageSize);
    }

    /**
     * Puts the holder into state 2 with the empty-search image and tip.
     */
    private void showEmptyView() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);
    }


    /**
     * 添加搜索活动数据
     *
     * @param data
     */
    private void setActivityData(HomePopularActivityInfo data) {
        // An empty answer adds nothing. The caller still goes on to request recommendations.
        List<HomePopularActivityInfo.ActivityInfo> activityData = data.getList();
        if (activityData == null || activityData.isEmpty()) return;
        $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.common_activity));
        // The first activity is flagged so its view can tell that it opens the section.
        activityData.get(0).setFirst(true);
        $(HomeSearchAdapter.class).addItems(activityData);
    }

    /**
     * Recommendations are the first feed section. A full page of 10 enables load-more and stops. A
     * shorter or empty page moves straight on to dynamics at page 1. Items are either articles or
     * supply-demand entries, and an entry with neither is skipped.
     */
    private void setPopularRecommendationData(HomePopularRecommendationDataInfo data) {
        List<HomePopularRecommendationDataInfo.HomePopularRecommendationList> list = data.getList();
        if (list == null || list.isEmpty()) {
            mPageList = 1;
            $(HomePresenter.class).getSearchPopularDynamicList(mSearchStr, mPageList, mPageSizeList);
        } else {
            // The section title is added only with the first page.
            if (mPageList == 1) {
                $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.home_hot_recommend));
            }
            for (HomePopularRecommendationDataInfo.HomePopularRecommendationList dto : list) {
                HomePopularRecommendationDataInfo.ArticlesDTO article = dto.getArticleVO();
                SupplyDemandRecommendListInfo demand = dto.getDemands();
                if (article != null) {
                    $(HomeSearchAdapter.class).addItem(article);
                } else if (demand != null) {
                    $(HomeSearchAdapter.class).addItem(demand);
                }
            }
            // On the last page, mPageList becomes 0 and the type becomes "2", so a pull on a full
            // last page requests dynamics page 1. Example: totalPages 2 and page 2 returns 10
            // items, so load-more stays on and the next pull asks for dynamics page 1.
            if (mPageList >= data.getTotalPages()) {
                mPageList = 0;
                mDataType = "2";
            } else {
                mDataType = "1";
            }
            // Fewer than 10 items means no load-more for this section. The chain continues at once
            // with dynamics page 1.
            boolean hasMore = list.size() >= 10;
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(hasMore);
            if (hasMore) return;
            mPageList = 1;
            $(HomePresenter.class).getSearchPopularDynamicList(mSearchStr, mPageList, mPageSizeList);
        }
    }

    /**
     * Dynamics are the second feed section. Paging follows the same rules as recommendations and
     * hands over to platform consulting.
     */
    private void setFeaturedNewsData(HomeDynamicInfo data) {
        List<HomeDynamicInfo.ListDTO> list = data.getList();
        if (list == null || list.isEmpty()) {
            mPageList = 1;
            $(HomePresenter.class).getSearchPlatformConsultingList(mSearchStr, mPageList, mPageSizeList);
        } else {
            // The home dynamic items are converted to the list's dynamic item class by writing
            // them to JSON and reading them back as DynamicInfo.ListDTO.
            Gson gson = new Gson();
            String json = GsonUtils.creatJsonString(list);
            List<DynamicInfo.ListDTO> dynamicList = gson.fromJson(json, new TypeToken<List<DynamicInfo.ListDTO>>() {
            }.getType());
            if (dynamicList == null || dynamicList.isEmpty()) {
                mPageList = 1;
                $(HomePresenter.class).getSearchPlatformConsultingList(mSearchStr, mPageList, mPageSizeList);
            } else {
                if (mPageList == 1) {
                    $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.home_recommend_dynamic));
                }
                // A last page leaves mPageList at 0 and type "3", so the next pull starts platform
                // consulting at page 1.
                if (mPageList >= data.getTotalPages()) {
                    mPageList = 0;
                    mDataType = "3";
                } else {
                    mDataType = "2";
                }
                $(HomeSearchAdapter.class).addItems(dynamicList);
                boolean hasMore = dynamicList.size() >= 10;
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(hasMore);
                if (hasMore) return;
                //没有更多重新加载下一个
                mPageList = 1;
                $(HomePresenter.class).getSearchPlatformConsultingList(mSearchStr, mPageList, mPageSizeList);
            }
        }
    }

    /**
     * Platform consulting is the third feed section. It uses the same paging rules and hands over
     * to followed content.
     */
    private void setPlatformConsultingData(HomePlatformConsultingInfo data) {
        List<HomePopularRecommendationDataInfo.ArticlesDTO> list = data.getList();
        if (list == null || list.isEmpty()) {
            mPageList = 1;
            $(HomePresenter.class).getSearchFollowContentList(mSearchStr, mPageList, mPageSizeList);
        } else {
            // The title is added once, with the first page.
            if (mPageList == 1) {
                $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.home_follow_content));
            }
            $(HomeSearchAdapter.class).addItems(list);
            // A last page leaves mPageList at 0 and type "4", so the next pull starts followed
            // content at page 1.
            if (mPageList >= data.getTotalPages()) {
                mPageList = 0;
                mDataType = "4";
            } else {
                mDataType = "3";
            }
            boolean hasMore = list.size() >= 10;
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(hasMore);
            if (hasMore) return;
            mPageList = 1;
            $(HomePresenter.class).getSearchFollowContentList(mSearchStr, mPageList, mPageSizeList);
        }
    }

    /**
     * Followed content ends the chain. It adds articles or, when there are none, supply-demand
     * entries. If nothing came back on page 1 and the list is still empty, the holder shows the
     * empty state. Otherwise a ContentInfo end marker is appended.
     */
    private void setFollowContentData(HomeFollowContentInfo data) {
        // Counts the items added in this answer. It stays 0 when nothing was added.
        int size = 0;
        List<HomePopularRecommendationDataInfo.ArticlesDTO> contentList = data.getArticles();
        List<SupplyDemandRecommendListInfo> supplyDemandList = data.getDemands();
        if (contentList != null && !contentList.isEmpty()) {
            if (mPageList == 1) {
                $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.home_platform_information));
            }
            size = contentList.size();
            $(HomeSearchAdapter.class).addItems(contentList);
        } else if (supplyDemandList != null && !supplyDemandList.isEmpty()) {
            if (mPageList == 1) {
                $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.home_platform_information));
            }
            size = supplyDemandList.size();
            $(HomeSearchAdapter.class).addItems(supplyDemandList);
        } else if (mPageList == 1 && $(HomeSearchAdapter.class).getItemCount() == 0) {
            //已无更多数据,空页面
            $(CommonHolderView.class).show(2);
            $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);
            $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);
        } else {
            // The marker's view type -1 shows the no-more-data footer.
            $(HomeSearchAdapter.class).addItem(new ContentInfo());
        }
        // Fewer than 10 items ends paging. A full page keeps load-more on for this section.
        if (mPageSizeList > size) {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        } else {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
            mDataType = "4";
        }
    }

    /**
     * Adds the supply-demand section when there are items, then requests recommendations at the
     * current feed page.
     */
    private void setSupplyDemandData(SupplyDemandRecommendInfo data) {
        if (data != null) {
            List<SupplyDemandRecommendListInfo> list = data.getList();
            if (list != null && !list.isEmpty()) {
                $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.tab_supply));
                $(HomeSearchAdapter.class).addItems(list);
            }
        }
        $(HomePresenter.class).getSearchPopularRecommendationList(mSearchStr, mPageList, mPageSizeList);

    }


    /**
     * 快速回名片
     *
     * @param cardId
     */
    private void submitBusinessCard(String cardId) {
        // Sends the chosen card from the current user to the single stored recipient, then records
        // a click log for the request. The answer arrives as Post_Submit_Business_Card.
        CardSubmitBusinessCardsRequest request = new CardSubmitBusinessCardsRequest();
        request.setCardId(cardId);
        request.setFromUserId(UserInfoManager.getId());
        request.setToUserIds(Arrays.asList(mToUserId));
        request.setSource("1");
        request.setType("2");
        $(CardPresenter.class).postSubmitBusinessCard(request);
        HomeLogUtils.sendT010ClickLog(request);
    }

    private boolean isLastVisible() {

        // Index of the last fully visible row. RecyclerView.NO_POSITION is -1 when none is
        // visible.
        int lastItemPosition = ((LinearLayoutManager) f(R.id.rv_search, RecyclerView.class).getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // With 0 items this is -1, so an empty list counts as scrolled to the end.
        int itemCount = $(HomeSearchAdapter.class).getItemCount() - 1;
        return lastItemPosition >= itemCount;
    }

    /**
     * 添加好友数据
     *
     * @param data
     */
    private void setMemberData(HomeMemberInfo data) {
        // An empty answer adds no title. A non-empty one flags its first member so the view can
        // mark where the section starts.
        List<HomeMemberInfo.ListDTO> memberData = data.getList();
        if (memberData == null || memberData.isEmpty()) return;
        memberData.get(0).setFirst(true);
        $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.common_chamber_friend));
        $(HomeSearchAdapter.class).addItems(memberData);
    }

    /**
     * 添加名片数据
     *
     * @param data
     */
    private void setBusinessCardData(List<CardDetailsInfo> data) {
        // Skips the title when there are no cards, so no section title ever appears without items
        // under it.
        if (data == null || data.isEmpty()) return;
        $(HomeSearchAdapter.class).addItem(ResUtils.getString(R.string.tab_business_card));
        $(HomeSearchAdapter.class).addItems(data);
    }

    private void initHistoryData() {
        // History is stored as a JSON array under one MMKV key.
        String historyJson = MMKVManager.get(CommonSearchHistoryKey.Home_Search_History, "");
        mHistoryList = new Gson().fromJson(historyJson, new TypeToken<List<String>>() {
        }.getType());
        // When parsing yields null or an empty list, a new mutable list is used so later add and
        // remove calls work.
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            mHistoryList = new ArrayList<>();
        }
        mSearchHistoryView.setHistoryData(mHistoryList);
    }

    private void addSearchHistory(String searchStr) {
        if (TextUtils.isNull(searchStr)) return;
        // A repeated query moves to the front instead of appearing twice. Example: ["a","b"] plus
        // "b" gives ["b","a"].
        if (mHistoryList.contains(searchStr)) {
            mHistoryList.remove(searchStr);
        }
        mHistoryList.add(0, searchStr);
        // Each change saves the whole list again and refreshes the view.
        MMKVManager.put(CommonSearchHistoryKey.Home_Search_History, JsonUtils.list2json(mHistoryList));
        mSearchHistoryView.setHistoryData(mHistoryList);
    }

    private void clearSearchHistory() {
        // Clears the same list in place, so later calls to addSearchHistory keep working with it.
        mHistoryList.clear();
        MMKVManager.put(CommonSearchHistoryKey.Home_Search_History, "");
        mSearchHistoryView.setHistoryData(null);
    }

    /**
     * Returns to the history state. The content block and footer show again, the empty holder
     * hides, and the results are cleared.
     */
    private void showSearchHistoryData() {
        $(R.id.ll_content).visible(true);
        $(R.id.foot).visible(true);
        $(CommonHolderView.class).hide(2);
        $(HomeSearchAdapter.class).clear();
    }

    /**
     * Switches to the results state by hiding history and the footer. The list is cleared before
     * new sections arrive.
     */
    private void hideSearchHistoryData() {
        $(R.id.ll_content).visible(false);
        $(R.id.foot).visible(false);
        $(HomeSearchAdapter.class).clear();
    }

    private void loadMoreData() {
        // Requests the current feed section at mPageList, which the load-more listener has just
        // incremented. Any other mDataType value sends no request.
        if ("1".equals(mDataType)) {
            $(HomePresenter.class).getSearchPopularRecommendationList(mSearchStr, mPageList, 10);
        } else if ("2".equals(mDataType)) {
            $(HomePresenter.class).getSearchPopularDynamicList(mSearchStr, mPageList, 10);
        } else if ("3".equals(mDataType)) {
            $(HomePresenter.class).getSearchPlatformConsultingList(mSearchStr, mPageList, 10);
        } else if ("4".equals(mDataType)) {
            $(HomePresenter.class).getSearchFollowContentList(mSearchStr, mPageList, 10);
        }
    }

    /**
     * Poster flow, step one. The storage permission check comes first, and the request is sent
     * from mOnPermissionStateListener once permission is granted.
     */
    private void putDynamic() {
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * A null request is ignored. Otherwise a loading view is shown and the share is sent; the
     * Put_Share handler closes the loading view.
     */
    private void putDynamic(ShareArticleRequest param) {
        if (param == null) return;
        $(LoadingProxy.class).show(false);
        $(SharePresenter.class).putShare(param);
    }


}
