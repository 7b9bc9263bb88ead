/*
 * Base search screen with a SearchView that switches between a history list and a paged result
 * list. Subclasses supply the item layout, the page loading in getList and the history cache key.
 * Clearing the text shows history and hides results. Submitting a non-empty keyword saves it to
 * history, clears the adapter, sets the page back to 1 and calls getList. Choosing a history entry
 * fills the box and runs the same submit path, while load more steps mCurrentPage toward
 * mTotalPages, both of which subclasses can read and set.
 */
package net.vellarex.club.commonysh.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2;
import net.vellarex.club.commonscommon.utils.CommonCacheUtils;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.widget.search.SearchHistoryView;

public abstract class CommonSearchActivity extends BaseActivity<CommonHolder> {
    /**
     * 1-based page index that getList reads; reset sets it to 1 and load more increments it.
     */
    protected Integer mCurrentPage = 1;
    protected final Integer mPageSize = 10;
    /**
     * Paging stops once mCurrentPage equals this value, or when it is 0.
     */
    protected Integer mTotalPages = 1;
    /**
     * Holds the trimmed text from the last text change, or a history entry as stored. goSearch
     * saves this field, not the submitted string.
     */
    protected String mKeyword;

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String keyword) {
            // Trimming makes text of only spaces count as empty, so history is shown again.
            keyword = keyword.trim();
            mKeyword = keyword;

            // Non-empty text changes leave both areas as they are until a search action.
            if (TextUtils.isEmpty(keyword)) {
                updateSearchHistoryView(true);
                updateSearchResultLayout(false);
            }
        }
    };

    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String keyword) {
            // Both areas are updated before the early return, so an empty submit shows history and
            // hides results without loading.
            boolean visible = TextUtils.isEmpty(keyword.trim());
            updateSearchHistoryView(visible);
            updateSearchResultLayout(!visible);
            if (visible) return;

            goSearch();
        }
    };

    private final OnSearchHistoryListener mOnSearchHistoryListener = new OnSearchHistoryListener() {
        @Override
        public void onChooseHistoryDataListener(String keyword) {
            // mKeyword is set before onSearch so that goSearch saves and searches the chosen entry
            // rather than the previous text.
            mKeyword = keyword;
            SearchView sv = f(R.id.sv, SearchView.class);
            sv.setContent(mKeyword);

            mOnSearchActionListener.onSearch(mKeyword);
        }

        @Override
        public void onClearHistoryDataListener() {
            clearSearchHistoryData();
        }
    };

    private final OnRefreshLoadMoreListener2 mOnLoadMoreListener = new OnRefreshLoadMoreListener2() {
        @Override
        public void onRefreshLoadMore(boolean refresh) {
            // Refresh is turned off in initRecyclerView, so only load-more calls do anything here.
            if (refresh) return;

            // equals compares the boxed values. Example: page 2 of 5 loads page 3, while page 5 of
            // 5, or any page when the total is 0, makes no request and calls finish instead.
            if (!mCurrentPage.equals(mTotalPages) && mTotalPages != 0) {
                mCurrentPage++;
                getList();
            } else {
                RefreshLayout2 arl = f(R.id.arl, RefreshLayout2.class);
                arl.finish(false, true, true);
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.common_activity_search;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));

        initSearchView();
        initSearchHistoryView();
        initRecyclerView();
    }

    private void initSearchView() {
        mKeyword = "";
        SearchView sv = f(R.id.sv, SearchView.class);
        sv.setContent(mKeyword)
                .setHint(getSearchHint());

        // Focus and the keyboard toggle run 500 ms after setup has returned, through the view's
        // message queue.
        sv.postDelayed(new Runnable() {
            @Override
            public void run() {
                sv.setEditTextRequestFocus();
                InputMethodUtils.toggle();
            }
        }, 500);
    }

    /**
     * Returns a string resource id as Object; subclasses override it to change the hint.
     */
    protected Object getSearchHint() {
        return R.string.common_search;
    }

    private void initSearchHistoryView() {
        SearchHistoryView shv = f(R.id.shv, SearchHistoryView.class);
        // History starts empty until initData loads it from the cache.
        shv.setHistoryData(null);
    }

    private void initRecyclerView() {
        RefreshLayout2 refreshLayout2 = f(R.id.arl, RefreshLayout2.class);
        refreshLayout2.setEnableRefresh(false)
                .setEnableLoadMore(true);

        // The adapter is attached before initAdapterLayout, so the subclass hook can configure it.
        CommonHolder rv = (CommonHolder) $(R.id.rv_search);
        ((CommonHolder) rv.linearManager(true))
                .adapter($(CommonAdapter.class));
        initAdapterLayout();
    }

    @Override
    public void initEvent() {
        SearchView sv = f(R.id.sv, SearchView.class);
        sv.setOnTextChangeListener(mTextChangeListener)
                .setOnSearchActionListener(mOnSearchActionListener);

        SearchHistoryView shv = f(R.id.shv, SearchHistoryView.class);
        shv.setOnSearchHistoryListener(mOnSearchHistoryListener);

        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.setOnItemListeners();

        RefreshLayout2 refreshLayout2 = f(R.id.arl, RefreshLayout2.class);
        refreshLayout2.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initData() {
        // Loads saved history once the views and listeners are in place.
        updateSearchHistoryData();
    }

    protected void updateSearchHistoryData() {
        List<String> historyDataList = getSearchHistoryList();

        SearchHistoryView shv = f(R.id.shv, SearchHistoryView.class);
        // A null and an empty list are both passed on as null.
        if (historyDataList == null || historyDataList.isEmpty()) {
            shv.setHistoryData(null);
        } else {
            shv.setHistoryData(historyDataList);
        }
    }

    /**
     * Subclasses may override this to read history from a source other than the shared cache.
     */
    protected List<String> getSearchHistoryList() {
        return CommonCacheUtils.getSearchHistory(getSearchHistoryKey());
    }

    private void updateSearchHistoryView(boolean visible) {
        CommonHolder shv = (CommonHolder) $(R.id.shv);
        shv.visible(visible);
    }

    private void updateSearchResultLayout(boolean visible) {
        CommonHolder flParent = (CommonHolder) $(R.id.fl);
        flParent.visible(visible);
    }

    private void goSearch() {
        // History is saved first so the list already contains the new keyword when results load.
        addSearchHistoryData();
        reset();
    }

    private void addSearchHistoryData() {
        CommonCacheUtils.addSearchHistory(getSearchHistoryKey(), mKeyword);
        updateSearchHistoryData();
    }

    private void reset() {
        CommonHolderView holderView = (CommonHolderView) $(CommonHolderView.class);
        holderView.show(1);

        CommonAdapter adapter = $(CommonAdapter.class);
        // Old results are cleared before page 1 is requested, so a new search never appends to the
        // previous keyword's list.
        adapter.clear();

        mCurrentPage = 1;
        getList();

        RefreshLayout2 refreshLayout2 = f(R.id.arl, RefreshLayout2.class);
        // Clears any earlier no-more-data state so load more works again for the new keyword.
        refreshLayout2.resetNoMoreData();
    }

    private void clearSearchHistoryData() {
        CommonCacheUtils.clearSearchHistory(getSearchHistoryKey());
        updateSearchHistoryData();
    }

    public abstract void initAdapterLayout();

    /**
     * Runs with mCurrentPage already set: 1 after a new search, or the next page on load more.
     */
    public abstract void getList();

    /**
     * This key is used for reading, adding and clearing history, so each subclass keeps its own
     * list.
     */
    public abstract String getSearchHistoryKey();
}
