/*
 * Runs a full-screen live search: the search bar is prefilled from the intent's keyword and
 * focused, the history list is loaded from LiveCacheUtils, and a LiveSliceSearchFragment is
 * attached to show results. A submitted keyword, typed or picked from history, passes through
 * mOnSearchActionListener. A blank keyword shows the history and hides the results; otherwise the
 * results are shown, the keyword is saved to history and the fragment reloads with it. Clearing
 * the text returns to the history view. The listeners and data loading use the views found in
 * initLayout, so initLayout must run before initEvent and initData.
 */
package net.vellarex.club.live.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonlive.intent.LiveIntents;
import net.vellarex.club.commonlive.utils.LiveCacheUtils;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.fragment.LiveSliceSearchFragment;
import net.vellarex.club.live.utils.LiveLogUtils;
import net.vellarex.club.live.utils.LivePlaybackViewManager;
import net.vellarex.club.live.widget.LiveSearchHistoryView;

/**
 * 描述：全屏搜索
 */
public class LiveSearchActivity extends BaseActivity<CommonHolder> {
    /**
     * Lets initSearchResultView find a fragment that is already attached, such as one restored
     * after recreation, and reuse it instead of adding a second one.
     */
    private static final String Fragment_Tag = "live_slice_search";
    private static final int History_Size = 10;

    private SearchView mSearchView;//搜索栏
    private LiveSearchHistoryView mSearchHistoryView;//搜索历史
    private LiveSliceSearchFragment mLivePlaybackSearchFragment;//搜索结果

    /**
     * Holds the trimmed text from the text-change listener or a chosen history entry; goSearch
     * searches with this value rather than the keyword handed to the action listener.
     */
    private String mCurrentSearchStr;//搜索内容
    private int mEnterType;//进入时的Tab类型


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.live_activity_search;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        initSearchBarView();
        initSearchHistoryView();
    }

    @Override
    public void initEvent() {
        mSearchHistoryView.setOnSearchHistoryListener(mOnSearchHistoryListener);
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
    }

    @Override
    public void initData() {
        mEnterType = getIntent().getIntExtra(LiveIntents.Enter_Tab_Type, 0);
        initSearchResultView();
        updateSearchHistoryData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LivePlaybackViewManager.getInstance().release(this);
    }

    private void initSearchBarView() {
        mCurrentSearchStr = getIntent().getStringExtra(LiveIntents.Search_Keyword);
        // A missing extra becomes "", so setContent and the later trim calls never receive null.
        mCurrentSearchStr = mCurrentSearchStr == null ? "" : mCurrentSearchStr;
        mSearchView = f(R.id.sv_search, SearchView.class);
        mSearchView.setContent(mCurrentSearchStr);
        //设置提示
        mSearchView.setHint(ResUtils.getString(R.string.live_search_hint));
        // Focus and the keyboard toggle run 500 ms after the search bar is set up.
        mSearchView.postDelayed(() -> {
            //请求焦点并且键盘弹出
            mSearchView.setEditTextRequestFocus();
            InputMethodUtils.toggle();
        }, 500);
    }

    private void initSearchHistoryView() {
        mSearchHistoryView = f(R.id.lshv_search, LiveSearchHistoryView.class);
        mSearchHistoryView.setHistoryData(null);//默认不展示View
    }

    private void initSearchResultView() {
        // The fragment found here keeps the arguments it was first created with, so the intent's
        // current Search_Type and enter tab are not applied to it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(Fragment_Tag);
        if (fragment instanceof LiveSliceSearchFragment) {
            mLivePlaybackSearchFragment = (LiveSliceSearchFragment) fragment;
            return;
        }
        mLivePlaybackSearchFragment = new LiveSliceSearchFragment();
        //设置参数
        int searchType = getIntent().getIntExtra("Search_Type", 1);
        Bundle bundle = new Bundle();
        bundle.putInt("Search_Type", searchType);
        bundle.putInt(LiveIntents.Enter_Tab_Type, mEnterType);
        mLivePlaybackSearchFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even after the activity's state was
        // saved, at the cost of that transaction possibly not being restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_search_result, mLivePlaybackSearchFragment, Fragment_Tag)
                .commitAllowingStateLoss();
    }

    private void updateSearchHistoryData() {
        List<String> list = LiveCacheUtils.getLiveSliceSearchHistory();
        // Both a null list and an empty list end in setHistoryData(null), the call that hides the
        // history view.
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            mSearchHistoryView.setHistoryData(list);
        } else {
            mSearchHistoryView.setHistoryData(null);
        }
    }

    private void addSearchHistoryData() {
        LiveCacheUtils.addLiveSliceSearchHistory(mCurrentSearchStr);
        updateSearchHistoryData();
    }

    private void clearSearchHistoryData() {
        LiveCacheUtils.clearLiveSliceSearchHistory();
        updateSearchHistoryData();
    }

    private void updateSearchHistoryView(boolean isVisible) {
        mSearchHistoryView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void updateSearchResultLayout(boolean isVisible) {
        $(R.id.fl_search_result).visible(isVisible);
        // Hides both the container and the fragment's own root view; this needs the fragment's
        // view to exist already.
        mLivePlaybackSearchFragment.getRootView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * History is written and redisplayed before the fragment is refreshed and the click log is
     * sent.
     */
    private void goSearch() {
        addSearchHistoryData();
        mLivePlaybackSearchFragment.refreshActivityLiveData(mCurrentSearchStr);
        LiveLogUtils.sendT144ClickLog(mCurrentSearchStr);//发送日志
    }


    private final OnSearchActionListener mOnSearchActionListener = keyword -> {
        // For example, a keyword of "   " trims to empty, so history is shown, results are hidden
        // and no search or log happens.
        boolean isNull = TextUtils.isNull(keyword.trim());
        updateSearchHistoryView(isNull);
        updateSearchResultLayout(!isNull);
        if (isNull) {
            return;
        }
        goSearch();
    };

    private final OnSearchHistoryListener mOnSearchHistoryListener = new OnSearchHistoryListener() {
        @Override
        public void onChooseHistoryDataListener(String content) {
            // Routes through the action listener, so a chosen entry gets the same blank check and
            // is added to history again.
            mCurrentSearchStr = content;
            mSearchView.setContent(content);
            mOnSearchActionListener.onSearch(mCurrentSearchStr);
        }

        @Override
        public void onClearHistoryDataListener() {
            clearSearchHistoryData();
        }
    };

    private final TextChangeListener mTextChangeListener = keyword -> {
        // Only clearing the text changes visibility; typing non-blank text leaves the current view
        // until a search is submitted.
        mCurrentSearchStr = keyword.trim();
        boolean isNull = TextUtils.isNull(keyword.trim());
        if (isNull) {
            updateSearchHistoryView(true);
            updateSearchResultLayout(false);
        }
    };

}
