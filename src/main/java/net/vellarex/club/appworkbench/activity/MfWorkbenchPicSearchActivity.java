/*
 * Shows a searchable list of picture-live albums for one chamber key and opens an album's details
 * when an item is tapped. Each change of search text resets paging and asks WorkbenchPresenter for
 * page 1, and scrolling to the end asks for the page held in mPage. Results come back through
 * onBind, which empties the list while a first-page request is outstanding, then appends the page.
 * It then either moves mPage on or turns load-more off, and switches the holder between its empty
 * and list states.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenSearchPicItemView;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchPicInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;

/**
 * 图片直播搜索页面
 */
public class MfWorkbenchPicSearchActivity extends BaseActivity<CommonHolder> {

    private AppRefreshLayout mArl;
    private SearchView mSearchView;
    /**
     * Next page to request, starting at 1; onBind advances it only after a full page of mPageSize
     * items.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 20;
    //已发出但尚未返回的第一页请求数
    private int mPendingFirstPage = 0;
    //商会唯一标识
    private String mCkey = "";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_pic_search;
    }

    @Override
    public void initLayout() {
        $(R.id.sv).marginTopPx(ResUtils.getNavigationBarHeight());
        mSearchView = f(R.id.sv, SearchView.class);
        mArl = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so new searches come only from text changes and further pages
        // only from load-more.
        mArl.setEnableRefresh(false);

        this.$(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(WorkbenSearchPicItemView.class);
    }

    @Override
    public void initData() {
        /**
         * 读取传入的商会Ckey，并上报进入页面日志
         * */
        Intent intent = getIntent();
        // Without an intent mCkey stays empty; an intent lacking the extra sets it to null, and
        // that value goes to the log and to every list request.
        if (null != intent) {
            mCkey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            WorkBenchLogUtils.sendMfWorkbenchPicSearchActivityEnterPageLog(this, mCkey);

        }

    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        mArl.setOnLoadMoreListener(mOnLoadMoreListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);

    }

    private TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            //搜索内容变化后从第一页重新请求
            mPage = 1;
            // A count rather than a flag lets several quick text changes each mark their response
            // as a first page, so each of those responses clears the list instead of appending to
            // it. Load-more is switched back on because a short page of the previous search may
            // have turned it off.
            mPendingFirstPage++;
            mArl.setEnableLoadMore(true);
            $(WorkbenchPresenter.class).workbenchPicList(mCkey, text, mPage, mPageSize);
        }
    };

    /**
     * Loads the page in mPage for the text in the search box. onBind has already moved mPage on
     * after the last full page.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Reads the text from the search box at call time rather than keeping the last text
            // passed to onTextChange.
            $(WorkbenchPresenter.class).workbenchPicList(mCkey, mSearchView.getContent(), mPage, mPageSize);
        }
    };

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, itemView, adapter, listView);
        // Only WorkbenchPicnListInfo items navigate, and the album is opened by the item's id.
        if (itemData instanceof WorkbenchPicInfo.WorkbenchPicnListInfo) {
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, ((WorkbenchPicInfo.WorkbenchPicnListInfo) itemData).getId());
        }

    }

    /**
     * 处理列表接口回调，按页追加数据
     */
    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {

        if ("Get_Pic_Live_List".equals(url)){
            // Any response that arrives while first-page requests are outstanding counts as one of
            // them. It uses up one count, resets mPage and empties the list even when the call
            // failed, so a failed search leaves the list empty without showing the empty state.
            if(mPendingFirstPage > 0){
                mPendingFirstPage--;
                mPage = 1;
                $(CommonAdapter.class).clear();
            }

            mArl.finishLoadMore();

            if(data instanceof WorkbenchPicInfo){
                WorkbenchPicInfo workbenchPicInfo= (WorkbenchPicInfo) data;
                if ( null!=workbenchPicInfo.getList()) {
                    // Example with mPageSize 20: a page of 20 items moves mPage from 1 to 2 and
                    // keeps load-more on, while a page of 7 turns load-more off. A null list also
                    // turns it off and skips the empty-state update.
                    if (workbenchPicInfo.getList().size() == mPageSize) {
                        mPage = mPage + 1;
                    } else {
                        mArl.setEnableLoadMore(false);
                    }
                    $(CommonAdapter.class).addItems(workbenchPicInfo.getList());
                    setEmptyUI();
                } else {
                    mArl.setEnableLoadMore(false);
                }

            }
        }


        return super.onBind(url, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * 空页面UI
     */
    private void setEmptyUI() {
        // The item count is checked after the page is appended. Zero installs the empty layout in
        // holder state 2 with its slogan visible; otherwise state 3 is shown.
        if ($(CommonAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf).show(2);
            $(CommonHolderView.class).show(2).$(2, R.id.slogan_view).visible(true);

        } else {
            $(CommonHolderView.class).show(3);
        }
    }

}
