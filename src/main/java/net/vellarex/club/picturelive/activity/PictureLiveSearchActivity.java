/*
 * Searches picture-live albums and can keep a search history. Each text change in the search view
 * resets paging and, for a non-empty key, requests the first page. A submitted search does the
 * same and also records the key in the shared TextSetManager history. Requests go to the chamber
 * album list when a chamber key came with the intent, otherwise to the general album search, and
 * load-more asks for the next page with the same key. Replies come back through onBind, where a
 * pending first-page counter decides whether a page replaces or extends the result adapter, while
 * history entries are rebuilt from TextSetManager into a second adapter.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.manager.TextSetManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveHistoryItemView;
import net.vellarex.club.picturelive.widget.PictureLiveListView;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;

public class PictureLiveSearchActivity extends BaseActivity<CommonHolder> {
    /**
     * Tags that pick out the two CommonAdapter instances, one for history entries and one for
     * search results; every adapter lookup in this class passes one of them.
     */
    private static final String Adapter_History = "Adapter_History";
    private static final String Adapter_Search = "Adapter_Search";
    private SearchView mSearchView;
    private AppRefreshLayout mAppRefreshLayout;

    private int mCurTab;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.picturelive_activity_search;
    }

    @Override
    public void initLayout() {
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_search_picture_live));
        mSearchView.setOnSearchActionListener(onSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);

        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        //取消下拉刷新
        mAppRefreshLayout.setEnableRefresh(false);
        //设置上拉加载
        mAppRefreshLayout.setEnableLoadMore(true);

        // History entries wrap into rows with Flexbox; vertical scrolling is switched off on this
        // manager so the history list does not scroll on its own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        $(R.id.rv_history)
                .layoutManager(layoutManager)
                .adapter($(CommonAdapter.class, Adapter_History));
        $(CommonAdapter.class, Adapter_History).layout(PictureLiveHistoryItemView.class);

        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class, Adapter_Search));
        $(CommonAdapter.class, Adapter_Search).layout(PictureLiveListView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class, Adapter_History).setOnItemListeners();
        $(CommonAdapter.class, Adapter_History).setOnAdapterListener(mHistoryOnAdapterListener);
        // Load-more is the only path that requests later pages; typing and submitting always ask
        // for page 1.
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class, Adapter_Search).setOnItemListeners();
        $(R.id.iv_delete).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave history off, the tab at 0 and no chamber key, so searches then
            // go to the general album search.
            mIsShowHistory = intent.getBooleanExtra(PictureLiveIntent.Picture_Live_Is_Show_History, false);
            mCurTab = intent.getIntExtra(PictureLiveIntent.Picture_Live_Select_Tab, 0);
            mCKey = intent.getStringExtra(PictureLiveIntent.Chamber_CKey);
        }
        // Without history, both the history container and the result frame stay hidden until a
        // non-blank key is typed.
        if (!mIsShowHistory) {
            $(R.id.nsl_container).visible(false);
            $(R.id.fl).visible(false);
        }
        // The history store is initialised before addHistoryData reads its list.
        TextSetManager.getInstance().initList();
        if (mIsShowHistory) {
            addHistoryData();
        }
    }

    /**
     * 1-based page the next request asks for. updateSearchList advances it after each non-null
     * page, so after a first page of 10 items it is 2 and load-more fetches page 2.
     */
    private int mCurrentPage = 1;
    /**
     * A reply with fewer items than this turns load-more off.
     */
    private final int mPageSize = 10;
    /**
     * Number of first-page requests sent by typing or searching whose reply has not come back yet.
     * While it is positive, onBind resets mCurrentPage to 1 so the reply replaces the results
     * instead of being appended.
     */
    private int mPendingFirstPages;
    private PictureLiveListInfo mInfo;
    /**
     * Key of the current search; load-more reuses it so later pages match the first one.
     */
    private String mKey = "";
    /**
     * When not empty, every search is scoped to this chamber key through the chamber album list.
     */
    private String mCKey;
    /**
     * Decides whether history is shown and recorded, and which id field an item click opens.
     */
    private boolean mIsShowHistory;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The delete icon only asks for confirmation; the history is cleared in
        // mCustomBaseDialogListener.onRight.
        if (R.id.iv_delete == id) {
            DialogUtils.show(this, R.string.common_tips, R.string.chamber_tip_delete_history, mCustomBaseDialogListener,
                    null, R.string.cancel, null);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof PictureLiveListInfo) {
            PictureLiveListInfo info = (PictureLiveListInfo) data;
            // With history shown the album id is read from getAlbumId, otherwise from getId.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this,
                    mIsShowHistory ? info.getAlbumId() : info.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof PictureLiveListInfo) {

        }
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // A reply to either search request uses up one pending first-page slot. Example: typing
        // "a" then "ab" raises the counter to 2; each reply lowers it and sets the page back to 1,
        // so each one clears the list and the last to arrive is what stays shown.
        if ((tag.equals("Get_Album_Search_List") || tag.equals("Get_Chamber_Album_List"))
                && mPendingFirstPages > 0) {
            mPendingFirstPages--;
            mCurrentPage = 1;
        }
        // Both search tags are handled the same way and fill the same result adapter.
        if (tag.equals("Get_Album_Search_List")) {
            if (data instanceof PageDataListInfo) {
                PageDataListInfo pageInfo = (PageDataListInfo) data;
                // On page 1 the old results are dropped and the refresh state is ended before the
                // new page is added.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class, Adapter_Search).getItems().clear();
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                }
                updateSearchList(pageInfo.getRecords());
            }
        } else if (tag.equals("Get_Chamber_Album_List")) {
            if (data instanceof PageDataListInfo) {
                PageDataListInfo pageInfo = (PageDataListInfo) data;
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class, Adapter_Search).getItems().clear();
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                }
                updateSearchList(pageInfo.getRecords());
            }
        }
        // The base class still receives every reply, and its result is returned.
        return super.onBind(tag, sender, bindInfo, data, response, success);
    }

    /**
     * 创建历史搜索数据
     */
    private List<ChamberSocialOrganizationDirectorySearchInfo> setHistoryAndRecommendData(List<String> historyList) {
        // Wraps each history string, in order, as an entry that carries only a title; an empty
        // list gives an empty result.
        List<ChamberSocialOrganizationDirectorySearchInfo> infoList = new ArrayList<>();
        for (int i = 0; i < historyList.size(); i++) {
            ChamberSocialOrganizationDirectorySearchInfo info = new ChamberSocialOrganizationDirectorySearchInfo();
            info.setTitle(historyList.get(i));
            infoList.add(info);
        }
        return infoList;
    }

    /**
     * Adds one page of results. Page 1 replaces the list, and any later page also ends the
     * load-more animation.
     */
    private void updateSearchList(List<PictureLiveListInfo> list) {
        if (mCurrentPage != 1) {
            mAppRefreshLayout.finishLoadMore();
        } else {
            $(CommonAdapter.class, Adapter_Search).getItems().clear();
        }
        // A null page leaves the page number and load-more state unchanged, but the empty view is
        // still updated.
        if (list != null) {
            mCurrentPage++;
            // Load-more stays on only after a full page: 10 items keep it on, while 7 items mean
            // there is no later page and turn it off.
            mAppRefreshLayout.setEnableLoadMore(list.size() >= mPageSize);
            $(CommonAdapter.class, Adapter_Search).addItems(list);
            $(CommonAdapter.class, Adapter_Search).notifyDataSetChanged();
        }
        setEmptyDisplay();
    }

    /**
     * Shows holder state 3 when there are results; otherwise shows state 2 with its image and tip
     * set to the search-empty resources.
     */
    private void setEmptyDisplay() {
        if ($(CommonAdapter.class, Adapter_Search).getItems().size() > 0) {
            $(CommonHolderView.class).show(3);
        } else {
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.iv_load)
                    .image(ResUtils.getDrawable(R.drawable.common_ic_search_empty));
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_tip)
                    .text(ResUtils.getString(R.string.common_search_empty));
        }
    }

    /**
     * Handles clicks on history entries; child views of history items have no action.
     */
    private final OnAdapterListener mHistoryOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
            // The cast relies on addHistoryData filling the history adapter only with
            // ChamberSocialOrganizationDirectorySearchInfo entries; the clicked title goes into
            // the search box.
            setSearchKey((ChamberSocialOrganizationDirectorySearchInfo) any);
        }

        @Override
        public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {

        }
    };

    /**
     * Requests page mCurrentPage with the current key and leaves mPendingFirstPages alone, so
     * onBind appends the reply.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (!TextUtils.isNull(mCKey)) {
                $(PictureLivePresenter.class).getChamberAlbumList(mCKey, mKey, mCurrentPage, mPageSize);
            } else {
                $(PictureLivePresenter.class).getAlbumSearchList(mKey, mCurrentPage, mPageSize);
            }
        }
    };

    /**
     * Submitted keys made only of whitespace are ignored; any other key goes through refresh,
     * which also records history.
     */
    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String key) {
            if (TextUtils.isNull(key.trim())) {
                return;
            }
            refresh(key);
        }
    };

    /**
     * Runs on every text change: paging restarts and load-more is re-enabled before the display is
     * switched for the key.
     */
    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String key) {
            PictureLiveSearchActivity.this.mKey = key;
            mCurrentPage = 1;
            mAppRefreshLayout.setEnableLoadMore(true);
            setDataDisplay(key);
            // An empty key only switches the display back to history, without a request.
            if (TextUtils.isNull(key)) {
                return;
            }
            // Counted before the request is sent so that onBind treats its reply as page 1.
            mPendingFirstPages++;
            if (!TextUtils.isNull(mCKey)) {
                $(PictureLivePresenter.class).getChamberAlbumList(mCKey, mKey, mCurrentPage, mPageSize);
            } else {
                $(PictureLivePresenter.class).getAlbumSearchList(mKey, mCurrentPage, mPageSize);
            }
        }
    };

    /**
     * Works like the text-change path but also stores the key in history when history is shown.
     * The parameter shadows the field, so the field is assigned explicitly.
     */
    private void refresh(String mKey) {
        mCurrentPage = 1;
        mAppRefreshLayout.setEnableLoadMore(true);
        this.mKey = mKey;
        setDataDisplay(mKey);
        if (mIsShowHistory) {
            updateHistoryData(mKey);
        }
        mPendingFirstPages++;
        if (!TextUtils.isNull(mCKey)) {
            $(PictureLivePresenter.class).getChamberAlbumList(mCKey, mKey, mCurrentPage, mPageSize);
        } else {
            $(PictureLivePresenter.class).getAlbumSearchList(mKey, mCurrentPage, mPageSize);
        }
    }

    @Deprecated
    private void setSearchApi() {
        if (!mIsShowHistory) {
            $(PictureLivePresenter.class).getChamberAlbumList(mCKey, mKey, mCurrentPage, mPageSize);
        } else {
            if (mCurTab == 1) {
                $(PictureLivePresenter.class).getFollowAlbum(mKey, mCurrentPage, mPageSize);
            } else {
                $(PictureLivePresenter.class).getChoiceAlbum(mKey, mCurrentPage, mPageSize);
            }
        }
    }

    /**
     * A blank key shows the history area (if enabled) and hides the results; any other key shows
     * results and hides history. Example: "  " trims to blank, so results are hidden.
     */
    private void setDataDisplay(String key) {
        boolean isBlankKey = TextUtils.isNull(key.trim());
        $(R.id.fl).visible(!isBlankKey);
        $(R.id.nsl_container).visible(isBlankKey && mIsShowHistory);
    }

    /**
     * 更新历史搜索列表展示
     */
    private void updateHistoryData(String key) {
        // Empty keys are not recorded.
        if (TextUtils.isNull(key)) {
            return;
        }
        // After the key is stored, the history adapter is rebuilt from the full stored list.
        TextSetManager.getInstance().addParameter(key);
        addHistoryData();
        updateHistoryDisplay();
    }

    /**
     * Copies the stored history into the history adapter. A null list leaves the adapter as it is;
     * an empty one clears it so the history header hides.
     */
    private void addHistoryData() {
        ArrayList<String> list = TextSetManager.getInstance().getList();
        if (list != null && list.size() > 0) {
            List<ChamberSocialOrganizationDirectorySearchInfo> data =
                    setHistoryAndRecommendData(list);
            $(CommonAdapter.class, Adapter_History).getItems().clear();
            $(CommonAdapter.class, Adapter_History).getItems().addAll(data);
            $(CommonAdapter.class, Adapter_History).notifyDataSetChanged();
            updateHistoryDisplay();
        } else if (list != null && list.size() == 0) {
            $(CommonAdapter.class, Adapter_History).getItems().clear();
            $(CommonAdapter.class, Adapter_History).notifyDataSetChanged();
            updateHistoryDisplay();
        }
    }

    /**
     * 更新历史搜索列表显示
     */
    private void updateHistoryDisplay() {
        // Header and list are shown only while there is at least one history entry.
        int size = $(CommonAdapter.class, Adapter_History).getItems().size();
        $(R.id.rl_history).visible(size > 0);
        $(R.id.rv_history).visible(size > 0);
    }

    private void setSearchKey(ChamberSocialOrganizationDirectorySearchInfo info) {
        mSearchView.setContent(info.getTitle());
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            // After the store is cleared, addHistoryData sees an empty list, empties the adapter
            // and hides the history header.
            TextSetManager.getInstance().clearList();
            addHistoryData();
        }

        @Override
        public void onLeft(Object data) {

        }
    };
}
