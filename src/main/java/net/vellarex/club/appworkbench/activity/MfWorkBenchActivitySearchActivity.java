/*
 * Runs a search over workbench activities for one organization and pages the results into a list.
 * Each non-empty text change in the SearchView, and each non-blank submit, resets to page one and
 * asks WorkbenchPresenter for a page. The matching "Get_App_Work_Activity_List" replies come back
 * through onBind. The counter mFirstPageRequests marks which replies are page one, so those
 * replace the list, while later replies append and advance mCurrentPage. Load-more requests the
 * next page with the same key. A history panel built from TextSetManager's stored strings sits
 * beside the results; it is gated by mIsShowHistory, which the shown code only ever sets to false.
 */
package net.vellarex.club.appworkbench.activity;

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
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenchActivityItemView;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.manager.TextSetManager;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonHistoryItemView;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;

public class MfWorkBenchActivitySearchActivity extends BaseActivity<CommonHolder> {

    /**
     * Pull-to-refresh stays off; load-more is switched on or off by updateSearchList according to
     * how many records the last page held.
     */
    private AppRefreshLayout mAppRefreshLayout;
    //通用搜索控件
    private SearchView mSearchView;
    //是否显示默认的搜索历史
    private boolean mIsShowHistory;
    //组织ckey
    private String mCKey;

    //历史搜索的type
    private static final String Adapter_History = "Adapter_History";
    //搜索结果
    private static final String Adapter_Search = "Adapter_Search";

    //搜索页码
    private int mCurrentPage = 1;
    //搜索单页数量
    private final int mPageSize = 10;
    //当前搜索关键字
    private String mKey = "";
    //尚未返回的第一页请求数
    private int mFirstPageRequests = 0;


    private WorkbenchActivityListInfo mInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // 本页面的布局文件
        return R.layout.workbench_activity_search_activity;
    }

    @Override
    public void initLayout() {
        //设置状态栏
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));

        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_activity_search_hint));
        //设置搜索事件
        mSearchView.setOnSearchActionListener(onSearchActionListener);
        //设置搜索的输入文字的监听动作
        mSearchView.setOnTextChangeListener(mTextChangeListener);

        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        //禁用下拉刷新
        mAppRefreshLayout.setEnableRefresh(false);
        mAppRefreshLayout.setEnableLoadMore(true);


        // canScrollVertically returns false so the history chips wrap into rows and the
        // RecyclerView never scrolls on its own; vertical scrolling is left to its parent.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };

        // The string key is how later calls reach this history adapter to read, replace and
        // refresh its items.
        $(R.id.rv_history).layoutManager(layoutManager).adapter($(CommonAdapter.class, Adapter_History));
        $(CommonAdapter.class, Adapter_History).layout(CommonHistoryItemView.class);

        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class, Adapter_Search));
        //设置条目
        $(CommonAdapter.class, Adapter_Search).layout(WorkbenchActivityItemView.class);

    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class, Adapter_History).setOnItemListeners();
        // History chip taps go to mHistoryOnAdapterListener, which copies the chip's title into
        // the search box.
        $(CommonAdapter.class, Adapter_History).setOnAdapterListener(mHistoryOnAdapterListener);
        //添加默认的上拉加载多的监听
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class, Adapter_Search).setOnItemListeners();
        //清空
        $(R.id.iv_delete).listener(this);
    }

    @Override
    public void initData() {
        //开启日志
        Intent intent = getIntent();
        if (intent != null) {
            // Both the history panel's visibility and the recording of submitted terms check this
            // flag. Since it is only ever set to false here, the history branches below and in
            // refresh do not run.
            mIsShowHistory = false;
            // The organization key is sent with every list request, page one and load-more alike.
            mCKey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            WorkBenchLogUtils.sendMfWorkBenchActivitySearchActivityEnterPageLog(this,mCKey);
        }
        //默认不显示 搜索历史
        if (!mIsShowHistory) {
            // Both the results frame and the history container start hidden; setDataDisplay shows
            // the results frame once the text is non-blank.
            $(R.id.nsl_container).visible(false);
            $(R.id.fl).visible(false);
        }


        //初始化记录数据
        TextSetManager.getInstance().initList();

        //添加历史的数据
        if (mIsShowHistory) {
            addHistoryData();
        }


    }

    /**
     * 点击
     *
     * @param v
     */
    @Override
    public void onClick(final View v) {
        super.onClick(v);
        final int id = v.getId();
        if (R.id.iv_delete == id) {
            // Confirming the dialog runs mCustomBaseDialogListener.onRight, which clears the
            // stored history; cancelling does nothing.
            DialogUtils.show(
                    this,
                    R.string.common_tips,
                    R.string.chamber_tip_delete_history,
                    mCustomBaseDialogListener,
                    null,
                    R.string.cancel,
                    null);
        }
    }

    /**
     * 搜索结果条目点击事件
     *
     * @param position 下标
     * @param itemData 条目数据
     * @param itemType 条目类型
     * @param itemView 条目View
     */
    @Override
    public void onClickItemView(final int position, final Object itemData, final int itemType, final View itemView,
                                final Object adapter, final View listView) {
        // Only result rows open a detail page, keyed by the activity id; taps on other item types
        // are ignored.
        if (itemData instanceof WorkbenchActivityListInfo) {
            ActivityRouteUtil.goActivityDetailsActivityV2(this,
                    ((WorkbenchActivityListInfo) itemData).getId());
        }

    }

    @Override
    public void onClickItemChildView(final int position, final Object itemData, final int itemType, final View itemView, final Object adapter, final View listView) {
        if (itemData instanceof WorkbenchActivityListInfo) {
        }
        super.onClickItemChildView(position, itemData, itemType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(final String type, final Object bind, final NetWorkBindInfo<?> bindInfo,
                          final Object data, final Object extra, final boolean success) {

        // Replies to page-one requests still outstanding are each handled as page one.
        if (type.equals("Get_App_Work_Activity_List") && mFirstPageRequests > 0) {
            // Replies are not matched to particular requests, and the counter drops before the
            // data check, so a failed reply also uses up one count. Example: typing "a" then "ab"
            // makes the count 2. The first reply sets page 1, replaces the list, and mCurrentPage
            // becomes 2. The second reply resets page 1 again, so it replaces rather than appends.
            mFirstPageRequests--;
            mCurrentPage = 1;
        }
        if (type.equals("Get_App_Work_Activity_List") && data instanceof PageDataListInfo) {
            if (mCurrentPage == 1) {
                // Page one starts from an empty list so results from an older key don't mix with
                // the new ones.
                $(CommonAdapter.class, Adapter_Search).getItems().clear();
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            }
            updateSearchList(((PageDataListInfo) data).getRecords());
        }
        // Every reply, handled here or not, is still passed to the base class.
        return super.onBind(type, bind, bindInfo, data, extra, success);
    }

    /**
     * 设置热门搜索和推荐搜索的数据
     *
     * @param data data
     * @return list
     */
    private List<ChamberSocialOrganizationDirectorySearchInfo> setHistoryAndRecommendData(final List<String> data) {
        // Wraps each stored string as an entity whose title is that string, in the same order. An
        // empty input gives an empty list; the only caller passes a non-null list.
        final List<ChamberSocialOrganizationDirectorySearchInfo> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            final ChamberSocialOrganizationDirectorySearchInfo entity =
                    new ChamberSocialOrganizationDirectorySearchInfo();
            entity.setTitle(data.get(i));
            result.add(entity);
        }
        return result;
    }

    /**
     * 刷新 搜索结果列表
     *
     * @param data data
     */
    private void updateSearchList(final List<WorkbenchActivityListInfo> data) {
        // A later page ends the load-more spinner and keeps the existing rows. Page one clears the
        // list first.
        if (mCurrentPage != 1) {
            mAppRefreshLayout.finishLoadMore();
        } else {
            $(CommonAdapter.class, Adapter_Search).getItems().clear();
        }
        // A null record list leaves the page number and the load-more state unchanged; only the
        // empty-state display is recomputed.
        if (data != null) {
            // After the page-one reply the value becomes 2, so the next load-more asks for the
            // following page.
            mCurrentPage++;
            // With page size 10, a reply of 7 records turns load-more off. A full page of 10 keeps
            // it on, so an exact final page costs one more request that comes back short.
            mAppRefreshLayout.setEnableLoadMore(data.size() >= mPageSize);
            $(CommonAdapter.class, Adapter_Search).addItems(data);
            $(CommonAdapter.class, Adapter_Search).notifyDataSetChanged();
        }
        setEmptyDisplay();
    }

    /**
     * 更新空状态的显示逻辑
     */
    private void setEmptyDisplay() {
        // Holder state 3 is shown when there are rows. Otherwise state 2 is shown, with its icon
        // and tip replaced by the search-empty image and text.
        if ($(CommonAdapter.class, Adapter_Search).getItems().size() > 0) {
            $(CommonHolderView.class).show(3);
        } else {
            //使用默认
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load)
                    .image(ResUtils.getDrawable(R.drawable.common_ic_search_empty));

            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip)
                    .text(ResUtils.getString(R.string.common_search_empty));

        }
    }


    /**
     * 加载更多监听
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(final RefreshLayout refreshLayout) {
            // Uses the current key and page without touching the page-one counter, so its reply
            // appends, unless a page-one request is still outstanding.
            $(WorkbenchPresenter.class).getAppWorkActivityList(mCKey, mKey, mCurrentPage, mPageSize);
        }
    };


    /**
     * 信息删除监听
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(final Object mark) {

        }

        @Override
        public void onRight(final Object mark) {
            //清空数据库
            TextSetManager.getInstance().clearList();
            // The stored list is now empty, so the history adapter is cleared and the history
            // header and list are hidden.
            addHistoryData();
        }
    };

    /**
     * 历史搜索点击
     */
    private final OnAdapterListener mHistoryOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(final int position, final Object itemData, final int itemType, final View itemView, final Object adapter, final View listView) {
            setSearchKey((ChamberSocialOrganizationDirectorySearchInfo) itemData);
        }

        @Override
        public void onClickItemChildView(final int position, final Object itemData, final int itemType, final View itemView, final Object adapter, final View listView) {

        }
    };


    /**
     * 搜索的监听事件
     */
    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(final String searchContent) {
            // Blank or whitespace-only submits are dropped before any state changes.
            if (TextUtils.isNull(searchContent.trim())) {
                return;
            }
            refresh(searchContent);
        }
    };

    /**
     * 输入文字变化的监听事件
     */
    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(final String searchContent) {
            // Every change resets the key and the page and re-enables load-more, so a following
            // load-more starts from the new key.
            mKey = searchContent;
            mCurrentPage = 1;
            mAppRefreshLayout.setEnableLoadMore(true);
            //显示隐藏
            setDataDisplay(searchContent);
            // Empty text stops here, leaving the old rows in the adapter but hidden. This check
            // doesn't trim, so text made only of spaces still sends a request while setDataDisplay
            // keeps the results frame hidden.
            if (TextUtils.isNull(searchContent)) {
                return;
            }

            // Counted before the request so onBind treats its reply as page one.
            mFirstPageRequests++;
            $(WorkbenchPresenter.class).getAppWorkActivityList(mCKey, mKey, mCurrentPage, mPageSize);

        }
    };

    /**
     * 搜索刷新  请求搜索数据
     *
     * @param searchContent 搜索内容
     */
    private void refresh(final String searchContent) {
        // Submitting after typing the same text sends a second page-one request for the same key;
        // the counter makes its reply replace the list, not append to it.
        mCurrentPage = 1;
        mAppRefreshLayout.setEnableLoadMore(true);
        mKey = searchContent;
        //显示隐藏
        setDataDisplay(searchContent);
        if (mIsShowHistory) {
            //历史搜索记录本地数据库
            updateHistoryData(searchContent);
        }

        mFirstPageRequests++;
        $(WorkbenchPresenter.class).getAppWorkActivityList(mCKey, mKey, mCurrentPage, mPageSize);
    }

    /**
     * 文字变化 隐藏历史搜索
     */
    private void setDataDisplay(final String searchContent) {

        // Trimmed text decides visibility, so spaces alone count as empty.
        final boolean isEmpty = TextUtils.isNull(searchContent.trim());
        //搜索结果
        $(R.id.fl).visible(!isEmpty);
        //历史搜索 和 热门搜索
        $(R.id.nsl_container).visible(isEmpty && mIsShowHistory);
    }


    /**
     * 更新搜索历史数据库 有搜索就添加显示
     *
     * @param searchContent 搜索内容
     */
    private void updateHistoryData(final String searchContent) {
        // Stores the term, rebuilds the history adapter from the stored list, then recomputes the
        // history visibility.
        if (TextUtils.isNull(searchContent)) {
            return;
        }
        //存在搜索
        TextSetManager.getInstance().addParameter(searchContent);
        addHistoryData();
        updateHistoryDisplay();
    }

    /**
     * 添加历史搜索记录
     */
    private void addHistoryData() {
        //加载数据库
        final ArrayList<String> data = TextSetManager.getInstance().getList();
        // A non-empty list replaces the chips, an empty one clears them, and a null one leaves the
        // adapter untouched.
        if (data != null && data.size() > 0) {
            final List<ChamberSocialOrganizationDirectorySearchInfo> datas = setHistoryAndRecommendData(data);

            $(CommonAdapter.class, Adapter_History).getItems().clear();
            $(CommonAdapter.class, Adapter_History).getItems().addAll(datas);
            $(CommonAdapter.class, Adapter_History).notifyDataSetChanged();
            updateHistoryDisplay();
        } else if (data != null && data.size() == 0) {
            $(CommonAdapter.class, Adapter_History).getItems().clear();
            $(CommonAdapter.class, Adapter_History).notifyDataSetChanged();
            updateHistoryDisplay();
        }
    }

    /**
     * 更新历史记录的显示
     */
    private void updateHistoryDisplay() {
        // The history header and the chip list appear together, and only while the adapter holds
        // at least one item.
        int size = $(CommonAdapter.class, Adapter_History).getItems().size();

        $(R.id.rl_history).visible(size > 0);

        $(R.id.rv_history).visible(size > 0);
    }


    /**
     * 填充item的数据到 搜索框
     *
     * @param searchInfo 搜素实体
     */
    private void setSearchKey(final ChamberSocialOrganizationDirectorySearchInfo searchInfo) {
        mSearchView.setContent(searchInfo.getTitle());
    }
}
