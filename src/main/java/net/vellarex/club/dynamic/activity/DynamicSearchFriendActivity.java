/*
 * Lets the user search friends by text, pick up to 30 of them, and hand the chosen list back to
 * the calling screen. Typing and the search action both push text into a PublishSubject debounced
 * by 800 ms. Each query that is not blank resets paging, asks DynamicPresenter for page 1 and
 * records the query in a history list kept in MMKV. Results return through onBind, which fills or
 * extends the adapter and marks friends already chosen. Taps toggle membership in
 * mChooseFriendList, and either back path returns that list with RESULT_OK.
 */
package net.vellarex.club.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.JsonUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchBackListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.search.SearchHistoryView;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicFriendView;

public class DynamicSearchFriendActivity
        extends BaseActivity<CommonHolder> {
    private SearchHistoryView mSearchHistoryView;
    private SearchView mSearchView;
    /**
     * Search history, newest first; each add rewrites it to MMKV as a JSON string list.
     */
    private List<String> historyList;
    /**
     * Last query actually sent; load-more reuses it and the empty-result tip shows it.
     */
    private String mSearchStr;
    private PublishSubject<String> mPublishSubject;
    private final int mMaxFriendCount = 30;
    /**
     * Shared by the result marking in onBind and the click toggle, so both see the same selection;
     * entries are matched with equals.
     */
    private List<CommonFriendInfo> mChooseFriendList = new ArrayList<>();
    /**
     * One-based page of the current query: reset to 1 by each new search, raised by load-more.
     */
    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dynamic_activity_search_friend;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_search));
        mSearchHistoryView = f(R.id.shv, SearchHistoryView.class);
        $(R.id.rv_friend)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(DynamicFriendView.class);
        // Pull-to-refresh is off; the layout is used only for paging via load-more.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The caller's current selection replaces the default empty list, so friends chosen
            // earlier show as selected and count toward the cap.
            mChooseFriendList = (List<CommonFriendInfo>) intent.getSerializableExtra(DynamicIntent.Dynamic_Choose_Friend_Data);
        }
        initHistoryData();
        // Creates mPublishSubject, which the text-change and search-action listeners push into.
        initSubscribe();
    }

    @Override
    public void initEvent() {
        mSearchHistoryView.setOnSearchHistoryListener(mOnSearchHistoryListener);
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        mSearchView.setOnSearchBackListener(mOnSearchBackListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public boolean onBind(String apiUrl, Object paramObject, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean success) {
        // Only the friend-search response is handled here; every call still falls through to
        // super.
        if ("Get_Dynamic_Search_Friend_List".equals(apiUrl)) {
            $(CommonHolderView.class).show(3);
            // Only load-more requests raise mPage above 1, so only then is there a loading footer
            // to close.
            if (mPage > 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
            // A result that is not a List leaves the adapter and history view as they are.
            if (result instanceof List) {
                mSearchHistoryView.setVisibility(View.GONE);
                List<CommonFriendInfo> list = (List<CommonFriendInfo>) result;
                if (list.isEmpty()) {
                    // An empty first page means no match: the list is cleared and the empty tip
                    // names the query. An empty later page means the end was reached, so load-more
                    // is turned off; a later non-empty page turns it back on.
                    if (mPage == 1) {
                        $(CommonAdapter.class).clear();
                        $(CommonHolderView.class).show(2);
                        $(CommonHolderView.class).$(2, R.id.iv_load).image(Integer.valueOf(R.drawable.common_ic_empty_view));
                        $(CommonHolderView.class).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.common_friend_empty, mSearchStr));
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                } else {
                    for (CommonFriendInfo commonFriendInfo : list) {
                        // Restores the checked state for friends chosen before or in an earlier
                        // search, so a row is not shown unchecked while it is still in the result
                        // list.
                        commonFriendInfo.setSelect(isSelected(commonFriendInfo));
                    }
                    // Page 1 replaces the rows and later pages append, e.g. page 1 gives 20 rows
                    // and page 2 adds 20 more for 40.
                    if (mPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
                }
            }
        }
        return super.onBind(apiUrl, paramObject, bindInfo, result, extra, success);
    }

    @Override
    public void onBackPressed() {
        // onBack sets the result and calls finish before the default back handling runs.
        onBack();
        super.onBackPressed();
    }

    @Override
    public void onClickItemView(int position, Object itemData, int adapterType, View view, Object adapter, View listView) {
        super.onClickItemView(position, itemData, adapterType, view, adapter, listView);
        if (itemData instanceof CommonFriendInfo) {
            CommonFriendInfo commonFriendInfo = (CommonFriendInfo) itemData;
            boolean isSelect = commonFriendInfo.isSelect();
            // Only adding is capped. With 30 friends chosen, tapping an unchosen one shows a toast
            // and changes nothing, while tapping a chosen one still removes it.
            if (!isSelect) {
                if (mChooseFriendList.size() >= mMaxFriendCount) {
                    ToastUtils.showToast(ResUtils.getString(R.string.dynamic_choose_friend_tips));
                    return;
                }
                mChooseFriendList.add(commonFriendInfo);
            } else {
                mChooseFriendList.remove(commonFriendInfo);
            }
            commonFriendInfo.setSelect(!isSelect);
            // Redraws just the tapped row to show the new checked state.
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }

    private void onBack() {
        Intent intent = new Intent();
        // The caller reads the selection back under the same key it used to send it.
        intent.putExtra(DynamicIntent.Dynamic_Choose_Friend_Data, (Serializable) mChooseFriendList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private boolean isSelected(CommonFriendInfo commonFriendInfo) {
        if (mChooseFriendList != null && !mChooseFriendList.isEmpty()) {
            for (CommonFriendInfo friendInfo : mChooseFriendList) {
                // Linear scan by equals, so a friend matches even when the server returns a fresh
                // object for it.
                if (friendInfo.equals(commonFriendInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initSubscribe() {
        mPublishSubject = PublishSubject.create();
        // Debounce typed input before searching
        mPublishSubject
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String content) {
                        // A blank value, such as the one sent when the box is cleared, ends here
                        // without a request.
                        if (TextUtils.isNull(content.trim())) return;
                        // Stores the untrimmed text; it is what load-more and the empty tip later
                        // use.
                        mSearchStr = content;
                        mPage = 1;
                        // Hides any empty-result state left from the previous query before the new
                        // request.
                        $(CommonHolderView.class).hide(2);
                        $(DynamicPresenter.class).getDynamicSearchFriend(content, mPage);
                        // History is recorded when the request is sent, not when results arrive.
                        addSearchHistory(content);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private final OnSearchHistoryListener mOnSearchHistoryListener = new OnSearchHistoryListener() {
        @Override
        public void onChooseHistoryDataListener(String content) {
            mSearchView.setContent(content);
        }

        @Override
        public void onClearHistoryDataListener() {
            clearSearchHistory();
        }
    };
    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String content) {
            // A blank submit resets the screen instead of searching; a real one still goes through
            // the debounce, so it waits 800 ms too.
            if (TextUtils.isNull(content.trim())) {
                hideSearchData();
                return;
            }
            mPublishSubject.onNext(content);
        }
    };

    private void hideSearchData() {
        mSearchStr = "";
        mSearchHistoryView.setVisibility(View.VISIBLE);
        $(CommonAdapter.class).clear();
        $(CommonHolderView.class).hide(2);
    }

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String content) {
            if (TextUtils.isNull(content.trim())) {
                hideSearchData();
                // Pushing a blank value replaces any pending debounced query, so text typed just
                // before clearing never triggers a search.
                mPublishSubject.onNext("");
                return;
            }
            mPublishSubject.onNext(content);
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is raised before the request and matched in onBind to pick append over
            // replace.
            mPage++;
            $(DynamicPresenter.class).getDynamicSearchFriend(mSearchStr, mPage);
        }
    };

    private final OnSearchBackListener mOnSearchBackListener = new OnSearchBackListener() {
        @Override
        public void OnBackListener() {
            onBack();
        }
    };

    private void initHistoryData() {
        String dynamicSearchHistoryJson = MMKVManager.get(CommonSearchHistoryKey.Dynamic_Search_History, "");
        historyList = new Gson().fromJson(dynamicSearchHistoryJson, new TypeToken<List<String>>() {
        }.getType());
        // Whatever the stored value parses to, historyList is a non-null list after this, which
        // addSearchHistory and clearSearchHistory depend on.
        if (historyList == null || historyList.isEmpty()) {
            historyList = new ArrayList<>();
        }
        mSearchHistoryView.setHistoryData(historyList);
    }

    private void addSearchHistory(String content) {
        if (TextUtils.isNull(content)) {
            return;
        }
        // Moves a repeated query to the front instead of duplicating it, e.g. ["b","a"] plus "a"
        // becomes ["a","b"].
        if (historyList.contains(content)) {
            historyList.remove(content);
        }
        historyList.add(0, content);
        MMKVManager.put(CommonSearchHistoryKey.Dynamic_Search_History, JsonUtils.list2json(historyList));
        mSearchHistoryView.setHistoryData(historyList);
    }

    /**
     * 清空搜索历史
     */
    private void clearSearchHistory() {
        // Stored as an empty string, which initHistoryData reads back as an empty list. The
        // in-memory list is emptied too.
        historyList.clear();
        MMKVManager.put(CommonSearchHistoryKey.Dynamic_Search_History, "");
        // historyList stays the same emptied object, so later searches add to it and are saved
        // again.
        mSearchHistoryView.setHistoryData(null);
    }
}
