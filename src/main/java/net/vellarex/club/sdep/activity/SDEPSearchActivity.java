/*
 * Searches guests by name. The server-kept search history shows until a non-blank term is entered,
 * and then the matching guests show a page at a time. A search resets the page to 1, requests the
 * first page and records the term. The presenter answers through onBind, keyed by type: it refills
 * the history view, replaces or appends the result list, and keeps load-more on only while a full
 * page came back. Choosing a history entry runs the same search, and load-more advances mPage
 * before requesting again, so mPage and mSearchStr are the state shared between requests and
 * replies.
 */
package net.vellarex.club.sdep.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonsdep.request.SDEPGuestRequestV2;
import net.vellarex.club.commonsearch.bean.SearchHistoryInfo;
import net.vellarex.club.commonsearch.data.SearchConstants;
import net.vellarex.club.commonsearch.presenter.SearchPresenter;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.widget.SDEPSearchHistoryView;
import net.vellarex.club.sdep.widget.SDEPSearchItemView;

/**
 * 搜索智库嘉宾：the search history (kept on the server for SDEP guests) until a name is searched,
 * then the guests found, page by page; a guest opens that person's page.
 */
public class SDEPSearchActivity extends BaseActivity<CommonHolder> {
    /**
     * Number of history entries requested every time the history is loaded or reloaded.
     */
    private static final int History_Count = 20;
    /**
     * Page size of each guest request. onBind also uses it as the threshold: a reply with fewer
     * than 10 guests turns load-more off.
     */
    private final int mPageSize = 10;
    /**
     * 1-based page of the latest guest request. search resets it and load-more increments it, and
     * onBind replaces the list only when it is 1.
     */
    private int mPage = 1;
    /**
     * Trimmed term of the current search, reused by every page request; it is empty while the
     * history is showing.
     */
    private String mSearchStr = "";
    private SearchView mSearchView;
    private SDEPSearchHistoryView mSearchHistoryView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_activity_search;
    }

    @Override
    public void initLayout() {
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_search));
        mSearchHistoryView = f(R.id.shv, SDEPSearchHistoryView.class);
        // The result list is bound to the shared CommonAdapter, whose items are drawn by
        // SDEPSearchItemView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SDEPSearchItemView.class);
        // Pull-to-refresh is off; this layout is used only to load further pages.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void initEvent() {
        mSearchView.setOnSearchActionListener(content -> search(content));
        mSearchView.setOnSearchBackListener(this::finish);
        mSearchHistoryView.setOnSearchHistoryListener(mOnSearchHistoryListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Only the history loads on open; guest results follow a search.
        $(SearchPresenter.class).getSearchHistory(History_Count, SearchConstants.SearchType.SDEP_GUEST);
    }

    private void search(String content) {
        // A null or blank term, such as "   " (which trims to empty), does not search. It clears
        // the results, shows the history again and leaves mPage unchanged.
        if (content == null || TextUtils.isEmpty(content.trim())) {
            mSearchStr = "";
            $(CommonAdapter.class).clear();
            mSearchHistoryView.setVisibility(View.VISIBLE);
            return;
        }
        mSearchStr = content.trim();
        // The page is reset before the request so onBind treats the reply as the first page and
        // replaces the list instead of appending to it.
        mPage = 1;
        searchGuests();
        // Recording the term produces an Add_Search_Record reply, and onBind reloads the history
        // for it, so the new term appears there.
        $(SearchPresenter.class).addSearchRecord(mSearchStr, SearchConstants.SearchType.SDEP_GUEST);
    }

    private void searchGuests() {
        // No first label and no second labels: the search runs over all guests.
        $(SDEPPresenter.class).getGuestListSearch(new SDEPGuestRequestV2(null, mPage, mPageSize, mSearchStr, null));
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // Only guest items open a page; clicks on any other item are ignored.
        if (!(item instanceof SDEPGuestInfo)) return;
        SDEPGuestInfo info = (SDEPGuestInfo) item;
        // Guests without a wx user id cannot be opened.
        if (TextUtils.isEmpty(info.getWxUserId())) {
            ToastUtils.showToast(R.string.sdep_guest_go_tips);
        } else if (info.isFreeLimitStatus()) {
            MyRouteUtils.goMyWithIntercept(this, info.getWxUserId());
        } else {
            MyRouteUtils.goMy2(this, info.getWxUserId());
        }
    }

    @Override
    public boolean onBind(String type, Object values, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object message, boolean isSuccess) {
        if ("Get_Search_History".equals(type)) {
            // A reply that is not a list clears the history view by passing null.
            mSearchHistoryView.setHistoryData(data instanceof List<?> ? (List<SearchHistoryInfo>) data : null);
        } else if ("Delete_Search_History".equals(type)) {
            // After a successful delete, the history view is emptied locally without reloading it
            // from the server.
            if (isSuccess) mSearchHistoryView.setHistoryData(null);
        } else if ("Add_Search_Record".equals(type)) {
            $(SearchPresenter.class).getSearchHistory(History_Count, SearchConstants.SearchType.SDEP_GUEST);
        } else if ("Get_Guest_List_Search".equals(type)) {
            // Every guest reply ends the load-more animation and hides the history, even when the
            // search found nothing.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            mSearchHistoryView.setVisibility(View.GONE);
            // The guests arrive inside an SDEPGuestInfo wrapper; any other reply data is treated
            // as no list.
            List<SDEPGuestInfo> list = data instanceof SDEPGuestInfo ? ((SDEPGuestInfo) data).getList() : null;
            // Page 1 replaces the items, so a null list there clears old results. Later pages
            // append only a non-null list; for example, page 2 with 10 guests follows the first
            // 10.
            if (mPage == 1) {
                $(CommonAdapter.class).setItems(list);
            } else if (list != null) {
                $(CommonAdapter.class).addItems(list);
            }
            // Load-more stays on only after a full page. With mPageSize 10, a reply of 10 guests
            // keeps it on, while a reply of 7 or a null list turns it off.
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list != null && list.size() >= mPageSize);
            // The empty text follows the adapter's total count, so it shows only when no page has
            // produced any guest.
            $(R.id.tv_empty).visible($(CommonAdapter.class).getItemCount() == 0);
        }
        return super.onBind(type, values, netWorkBindInfo, data, message, isSuccess);
    }

    private final OnSearchHistoryListener mOnSearchHistoryListener = new OnSearchHistoryListener() {
        @Override
        public void onChooseHistoryDataListener(String content) {
            // The chosen entry is put into the search box before searching, so the box matches the
            // results shown.
            mSearchView.setContent(content);
            search(content);
        }

        @Override
        public void onClearHistoryDataListener() {
            // Deletes the whole SDEP guest history; the Delete_Search_History reply then empties
            // the view.
            $(SearchPresenter.class).deleteSearchHistory(SearchConstants.SearchType.SDEP_GUEST);
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before the request, which reuses the stored term, so onBind
            // sees mPage above 1 and appends the results.
            mPage++;
            searchGuests();
        }
    };
}
