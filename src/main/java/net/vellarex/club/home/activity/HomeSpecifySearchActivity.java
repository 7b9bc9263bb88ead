/*
 * Drives a search screen limited to one category: chamber, business card, friend, activity or
 * supply/demand. The category comes from the launching intent's type extra and picks the search
 * hint, the presenter call and the result handler. Typed or submitted text goes into a
 * PublishSubject debounced by 800 ms, and the value that survives resets paging to page 1 and
 * calls loadMoreData. Results come back through onBind keyed by action name, where each branch
 * stops the load-more spinner and either hands the data to a setter or steps the page back. The
 * setters fill the shared HomeSearchAdapter and decide whether load-more stays on, while taps on
 * rows and on avatar, tag or name views open screens chosen by the item's class.
 */
package net.vellarex.club.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonhome.bean.HomeMemberInfo;
import net.vellarex.club.commonhome.bean.HomePopularActivityInfo;
import net.vellarex.club.commonhome.bean.HomePopularRecommendationDataInfo;
import net.vellarex.club.commonhome.bean.HomeSupplyDemandInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsearch.provider.ISearchProvider;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.card.CommonBusinessCardView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeSearchAdapter;
import net.vellarex.club.home.widget.HomeChamberItemView;
import net.vellarex.club.home.widget.HomeMemberItemView;
import net.vellarex.club.home.widget.HomePopularActivitiesView;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class HomeSpecifySearchActivity extends BaseActivity<CommonHolder> {
    /**
     * Sent as the page size with every request, and also used as the full-page threshold that
     * keeps business-card load-more enabled.
     */
    private final int mPageSize = 10;
    /**
     * One-based page number. A value of 1 means a fresh search, so the setters clear the list
     * first, and any larger value means the page is appended.
     */
    private int mPage = 1;
    /**
     * Last non-blank query that passed the debounce. Load-more pages reuse it, so they match the
     * first page even if the text box has changed since.
     */
    private String mSearchStr;
    /**
     * Created in initSubscribe. Both search listeners call onNext on it, so they assume
     * initSubscribe has already run.
     */
    private PublishSubject<String> mPublishSubject;
    /**
     * Looked up in initLayout and then used by initHintContent and initEvent, so both need
     * initLayout to have run first.
     */
    private SearchView mSearchView;

    /**
     * 搜索类型（1商协会、 2商务名片 、 3 好友 、 4 活动 5供需 ）
     */
    private String mType;

    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only position 0 gets no gap. Chamber rows below it get a 2 px top gap, which is not
            // converted from dp. Supply/demand rows get 12 dp converted to pixels, and all other
            // item types get no offset.
            int position = parent.getChildAdapterPosition(view);
            List<?> items = $(HomeSearchAdapter.class).getItems();
            if (position > 0 && items.get(position) instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
                outRect.top = 2;
            } else if (position > 0 && items.get(position) instanceof SupplyDemandRecommendListInfo) {
                outRect.top = (int) ResUtils.dpToPx(12);
            }
        }
    };

    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String text) {
            // Blank input resets the screen by hiding the empty view (holder index 2) and the
            // footer and clearing the adapter. It then pushes "" so that any pending debounced
            // query is replaced. For example, if "ab" is typed and cleared within 800 ms, ""
            // becomes the latest value and no search for "ab" is made.
            if (TextUtils.isNull(text.trim())) {
                $(CommonHolderView.class).hide(2);
                $(R.id.foot).visible(false);
                $(HomeSearchAdapter.class).clear();
                mPublishSubject.onNext("");
                return;
            }
            // Submitting does not search at once. The text goes through the same debounce as
            // typing, so a submit right after typing the same text gives one request.
            mPublishSubject.onNext(text);
        }
    };

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String s) {
            // Same reset as on submit, run on every text change. Keystrokes "a", "ab", "abc" made
            // less than 800 ms apart lead to a single search for "abc".
            if (TextUtils.isNull(s.trim())) {
                $(CommonHolderView.class).hide(2);
                $(R.id.foot).visible(false);
                $(HomeSearchAdapter.class).clear();
                mPublishSubject.onNext("");
                return;
            }
            mPublishSubject.onNext(s);
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number is advanced before the request is made, and the result handlers
            // compare against this new value. If a load-more request fails, onBind steps mPage
            // back, so the next load-more asks for the same page again.
            mPage++;
            // loadMoreData reads mSearchStr, which holds the last debounced query rather than what
            // the box currently shows.
            loadMoreData();
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // The returned numbers must match the view types given to HomeSearchAdapter.layout in
            // initLayout (99, 555, 4, 98, 1). Any other item class gets 0, which has no layout
            // registered here.
            if (item instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
                return 99;
            } else if (item instanceof SupplyDemandRecommendListInfo) {
                return 555;
            } else if (item instanceof HomeMemberInfo.ListDTO) {
                return 4;
            } else if (item instanceof HomePopularActivityInfo.ActivityInfo) {
                return 98;
            } else if (item instanceof CardDetailsInfo) {
                return 1;
            }
            return 0;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The root is given as a layout resource id instead of an inflated view.
        return R.layout.home_activity_specify_search;
    }

    @Override
    public void initLayout() {
        // Sets a top margin on the status-bar placeholder view with a white colour.
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));

        // The list uses the shared HomeSearchAdapter, and the item decoration reads that adapter's
        // items to size the gaps.
        $(R.id.rv)
                .linearManager(true)
                .adapter($(HomeSearchAdapter.class))
                .addItemDecoration(mItemDecoration);

        $(HomeSearchAdapter.class)
                .layout(HomeChamberItemView.class, 99)
                .layout($(ISupplyDemandItemViewProvider.class, new Object[]{"/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider"}).getViewClass(), 555)
                .layout(HomeMemberItemView.class, 4)
                .layout(HomePopularActivitiesView.class, 98)
                .layout(CommonBusinessCardView.class, 1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        mSearchView = f(R.id.sv, SearchView.class);

        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is turned off, so only load-more is used. The result setters switch it
        // on or off after each page.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The type must be read before initHintContent picks a hint and before any search,
            // because loadMoreData branches on it.
            mType = intent.getStringExtra(HomeIntent.Type);
        }

        initHintContent();
        initSubscribe();
    }

    @Override
    public void initEvent() {
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        refreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        // Item clicks are handled below in onClickItemView and onClickItemChildView.
        $(HomeSearchAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewId, View targetView, Object params, View listView) {
        if (item instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
            ChamberSocialOrganizationDirectoryInfo.ListDTO listDTO = (ChamberSocialOrganizationDirectoryInfo.ListDTO) item;
            // The chamber home route runs inside the callback passed to LoginUtils.goLoginPage,
            // carrying the row's chamber id, key, name and logo.
            LoginUtils.goLoginPage(this, isLogin -> ChamberRouteUtils.goChamberHome(this, listDTO.getChamberId(), listDTO.getCkey(), listDTO.getChamberName(), listDTO.getSystemLogo()));
        } else if (item instanceof SupplyDemandRecommendListInfo) {
            SupplyDemandRecommendListInfo recommendListInfo = (SupplyDemandRecommendListInfo) item;
            String id = recommendListInfo.getId();
            if (!TextUtils.isNull(id)) {
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(id, this);
            }
        } else if (item instanceof HomeMemberInfo.ListDTO) {
            HomeMemberInfo.ListDTO listDTO = (HomeMemberInfo.ListDTO) item;
            String friendWxUserId = listDTO.getWxUserId();
            String uname = listDTO.getUname();
            // The private-letter screen needs both the friend's user id and name, so a row missing
            // either does nothing.
            if (TextUtils.isNull(friendWxUserId) || TextUtils.isNull(uname)) {
                return;
            }
            MessageRouteUtil.goPrivateLetterActivity(this, uname, friendWxUserId);
        } else if (item instanceof HomePopularActivityInfo.ActivityInfo) {
            HomePopularActivityInfo.ActivityInfo activityInfo = (HomePopularActivityInfo.ActivityInfo) item;
            String id = activityInfo.getTarId();
            if (!TextUtils.isNull(id)) {
                // The detail route is told whether this is a new-style activity, decided by
                // ChamberActivityUtils from the activity type.
                ActivityRouteUtil.goActivityDetailsActivity(this, id, ChamberActivityUtils.isNewActivity(activityInfo.getActivityType()));
            }
        } else if (item instanceof CardDetailsInfo) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) item;
            String cardId = cardDetailsInfo.getCardId();
            String wxUserId = cardDetailsInfo.getUserId();
            // Card details need both the owner's user id and the card id. If either is empty the
            // tap is ignored.
            if (TextUtils.isNull(wxUserId) || TextUtils.isNull(cardId)) {
                return;
            }
            CardRouteUtil.goCardDetailsActivity(this, wxUserId, cardId);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewId, View targetView, Object params, View listView) {
        // The base handling runs first, and the routing below is picked by the id of the tapped
        // child view.
        super.onClickItemChildView(position, item, viewId, targetView, params, listView);
        int clickedId = targetView.getId();
        if (R.id.iv_avatar == clickedId) {

            // Tapping an avatar opens a profile. Member rows use their own user id, while
            // supply/demand rows use the uid of the attached author info, if it is present.
            if (item instanceof HomeMemberInfo.ListDTO) {
                HomeMemberInfo.ListDTO listDTO2 = (HomeMemberInfo.ListDTO) item;
                String wxUserId = listDTO2.getWxUserId();
                if (TextUtils.isNull(wxUserId)) {
                    return;
                }
                MyRouteUtils.goMy(this, wxUserId);
            } else if (item instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRecommendListInfo recommendListInfo = (SupplyDemandRecommendListInfo) item;
                SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = recommendListInfo.getUserInfoVO();
                if (userInfoVO != null) {
                    String uid = userInfoVO.getUid();
                    if (!TextUtils.isNull(uid)) {
                        MyRouteUtils.goMy(this, uid);
                    }
                }
            }

        } else if (R.id.tv_tag == clickedId) {
            // Only article items react to a tag tap. Other item types fall through without action.
            if (item instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {
                HomePopularRecommendationDataInfo.ArticlesDTO articlesDTO = (HomePopularRecommendationDataInfo.ArticlesDTO) item;
                String labelId = articlesDTO.getContentColumnId();
                // An empty column id or "0" counts as no column, so the tap opens the article's
                // chamber home through the login callback, passing a null logo.
                if (TextUtils.isNull(labelId) || "0".equals(labelId)) {
                    String chamberId = articlesDTO.getChamberId();
                    if (TextUtils.isNull(chamberId)) {
                        return;
                    }
                    LoginUtils.goLoginPage(this, isLogin -> ChamberRouteUtils.goChamberHome(this, chamberId, articlesDTO.getCkey(), articlesDTO.getChamberName(), null));
                } else {
                    // The value taken here is the article's key. If it is empty, the label page
                    // opens for labelId. Otherwise a Select_Label_Tab event is sent with labelId.
                    String chamberId = articlesDTO.getCkey();
                    if (TextUtils.isNull(chamberId)) {
                        HomeRouteUtils.goHomeLabelActivity(this, labelId);
                    } else {
                        EventManager.send(HomeEvent.Select_Label_Tab, labelId);
                    }
                }
            }
        } else if (R.id.tv_name == clickedId) {
            // The name view is handled as a supply/demand row, opening the author's profile when
            // an author uid exists.
            SupplyDemandRecommendListInfo recommendListInfo = (SupplyDemandRecommendListInfo) item;
            SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = recommendListInfo.getUserInfoVO();
            if (userInfoVO == null) {
                return;
            }
            String uid = userInfoVO.getUid();
            if (!TextUtils.isNull(uid)) {
                MyRouteUtils.goMy(this, uid);
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // The chamber result is matched by a ChamberApis constant, and the other four by literal
        // action names. All five branches follow the same shape.
        if (ChamberApis.Get_Social_Organization_Directory_List.equals(action)) {
            AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
            // The spinner is stopped for every result of this action, success or not, before the
            // data is checked.
            refreshLayout.finishLoadMore();
            if (data instanceof ChamberSocialOrganizationDirectoryInfo) {
                setChamberData((ChamberSocialOrganizationDirectoryInfo) data);
            } else if (mPage > 1) {
                mPage--;
            }
        } else if ("Get_Search_Activity_List".equals(action)) {
            AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
            refreshLayout.finishLoadMore();
            if (data instanceof HomePopularActivityInfo) {
                setActivityData((HomePopularActivityInfo) data);
            } else if (mPage > 1) {
                mPage--;
            }
        } else if ("Get_Search_Supply_Demand_List".equals(action)) {
            AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
            refreshLayout.finishLoadMore();
            if (data instanceof HomeSupplyDemandInfo) {
                setSupplyDemandData((HomeSupplyDemandInfo) data);
            } else if (mPage > 1) {
                mPage--;
            }
        } else if ("Get_Search_Friend_List".equals(action)) {
            AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
            refreshLayout.finishLoadMore();
            if (data instanceof HomeMemberInfo) {
                setMemberData((HomeMemberInfo) data);
            } else if (mPage > 1) {
                mPage--;
            }
        } else if ("Get_InterPersonal_Business_Card_List".equals(action)) {
            AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
            refreshLayout.finishLoadMore();
            if (data instanceof CardInfo) {
                setBusinessCardData(((CardInfo) data).getList());
            } else if (mPage > 1) {
                mPage--;
            }
        }
        // Every action, matched or not, is also passed to the base class, and its return value
        // becomes this method's result.
        return super.onBind(action, sender, info, data, extra, success);
    }

    private void setChamberData(ChamberSocialOrganizationDirectoryInfo data) {
        List<ChamberSocialOrganizationDirectoryInfo.ListDTO> list = data.getList();
        // Clearing only on page 1 means a new query replaces the old rows, while later pages are
        // appended.
        if (mPage == 1) {
            $(HomeSearchAdapter.class).clear();
        }
        if (list == null || list.isEmpty()) {
            // An empty or null list shows the empty view on any page. Rows already in the adapter
            // from earlier pages stay in place.
            showEmptyView();
        } else {
            $(HomeSearchAdapter.class).addItems(list);
        }
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Load-more stays on while pages remain. For example, totalPages 3 with mPage 2 enables
        // it, and mPage 3 disables it.
        refreshLayout.setEnableLoadMore(data.getTotalPages() > mPage);
    }

    private void showEmptyView() {
        // Holder index 2 is the empty state. It is hidden again by the two listeners and by each
        // new debounced search.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);//设置图片
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);//提示
    }

    /**
     * Same clear, append and empty-view rules as setChamberData, applied to activity results.
     */
    private void setActivityData(HomePopularActivityInfo data) {
        List<HomePopularActivityInfo.ActivityInfo> list = data.getList();
        if (mPage == 1) {
            $(HomeSearchAdapter.class).clear();
        }
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            $(HomeSearchAdapter.class).addItems(list);
        }
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        refreshLayout.setEnableLoadMore(data.getTotalPages() > mPage);
    }

    /**
     * Same pattern again, for supply/demand results.
     */
    private void setSupplyDemandData(HomeSupplyDemandInfo data) {
        List<SupplyDemandRecommendListInfo> list = data.getList();
        if (mPage == 1) {
            $(HomeSearchAdapter.class).clear();
        }
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            $(HomeSearchAdapter.class).addItems(list);
        }
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        refreshLayout.setEnableLoadMore(data.getTotalPages() > mPage);
    }

    /**
     * Same pattern again, for friend search results.
     */
    private void setMemberData(HomeMemberInfo data) {
        List<HomeMemberInfo.ListDTO> list = data.getList();
        if (mPage == 1) {
            $(HomeSearchAdapter.class).clear();
        }
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            $(HomeSearchAdapter.class).addItems(list);
        }
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        refreshLayout.setEnableLoadMore(data.getTotalPages() > mPage);
    }

    /**
     * Unlike the other setters, this gets a bare list with no total page count, and it shows the
     * empty view only when page 1 is empty.
     */
    private void setBusinessCardData(List<CardDetailsInfo> list) {
        if (mPage == 1) {
            $(HomeSearchAdapter.class).clear();
        }
        if (list == null || list.isEmpty()) {
            if (mPage == 1) {
                showEmptyView();
            }
        } else {
            $(HomeSearchAdapter.class).addItems(list);
        }
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Business-card results carry no total page count, so a full page of 10 is taken to
        // mean more may follow. An empty list switches load-more off.
        refreshLayout.setEnableLoadMore(list != null && list.size() >= mPageSize);
    }

    private void initSubscribe() {
        mPublishSubject = PublishSubject.create();
        // debounce emits a value only after 800 ms pass with no newer one, and results are handled
        // on the main thread because the handler touches views.
        mPublishSubject.debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String string) {
                        // The "" values pushed by the listeners end up here and are dropped, so
                        // clearing the box never starts a request.
                        if (TextUtils.isNull(string.trim())) {
                            return;
                        }
                        // Paging is reset before the query is stored, so the setters treat the
                        // response as a fresh first page.
                        mPage = 1;
                        mSearchStr = string;
                        $(CommonHolderView.class).hide(2);
                        loadMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Serves both a new search (page 1, from the subject) and load-more (a later page). It reads
     * only mType, mSearchStr and mPage.
     */
    private void loadMoreData() {
        if ("1".equals(mType)) {
            $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrganizationDirectoryList(mSearchStr, null, null, null, null, mPage, mPageSize);
        } else if ("4".equals(mType)) {
            $(HomePresenter.class).getSearchActivityList(mSearchStr, mPage, mPageSize);
        } else if ("5".equals(mType)) {
            $(HomePresenter.class).getSearchSupplyDemandList(mSearchStr, mPage, mPageSize);
        } else if ("3".equals(mType)) {
            $(HomePresenter.class).getSearchFriendList(mSearchStr, mPage, mPageSize);
        } else if ("2".equals(mType)) {
            $(CardPresenter.class).getSearchBusinessCardList(mSearchStr, mPage, mPageSize);
        }

        // A click log is sent on every call, load-more included, after the request is dispatched.
        // The code sent is the type plus one, so "3" sends 4, and a null type sends 0.
        $(ISearchProvider.class, new Object[]{"/net_vellarex_search/provider/SearchProvider"}).sendT015ClickLog(mType != null ? Integer.parseInt(mType) + 1 : 0, mSearchStr);
    }

    /**
     * Picks the search-box hint for the category. Any type other than "1" to "5" leaves the
     * layout's default hint.
     */
    private void initHintContent() {
        if ("1".equals(mType)) {
            mSearchView.setHint(ResUtils.getString(R.string.common_chamber_search_hint));
        } else if ("4".equals(mType)) {
            mSearchView.setHint(ResUtils.getString(R.string.common_activity_search_hint));
        } else if ("5".equals(mType)) {
            mSearchView.setHint(ResUtils.getString(R.string.common_supply_search_hint));
        } else if ("3".equals(mType)) {
            mSearchView.setHint(ResUtils.getString(R.string.common_friend_search_hint));
        } else if ("2".equals(mType)) {
            mSearchView.setHint(ResUtils.getString(R.string.common_business_card_search_hint));
        }
    }

}
