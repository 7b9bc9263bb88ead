/*
 * Shows the signed-in user's own exhibitions as a list that supports pull-to-refresh and
 * load-more, and offers a button to create one when the list is empty. initData ties the
 * presenter's "My_Album" results to the adapter, refresh layout and state holder, then starts a
 * clean load. Later loads come from the refresh listener or from setSearchAction, which stores the
 * key that each following request carries. onBind reads the mReload flag set by the last request
 * to tell a new list from a further page. It also handles the chamber-list reply that the
 * empty-state button requests.
 */
package net.vellarex.club.picturelive.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveManagerListView;

/**
 * 展览管理 个人展厅 fragment
 */
public class PictureLiveManagerPersonalFragment extends BaseFragment<CommonHolder> {

    /**
     * True when the latest request was a clean reload; onBind uses it to choose between showing an
     * empty state and ending load-more.
     */
    private boolean mReload;
    /**
     * Search key sent with every album request; it is changed only by setSearchAction and also
     * decides which empty state appears.
     */
    private String mKey = "";
    private PictureLiveListInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_fragment_choice;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {

        $(R.id.arl_root).enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv).listener(this).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PictureLiveManagerListView.class);

        // The holder starts in state 1 before any data arrives; onBind later switches it to state
        // 3 or to the state-2 empty views.
        updateLoading(1);

        $(R.id.iv_top).visible(false);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        // Ties results tagged "My_Album" to the adapter, the arl_root refresh layout and the
        // holder view, with retry enabled.
        $(PictureLivePresenter.class).get("My_Album")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);

        mRefreshListener.refresh(true);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isClean) {
            // Recorded before the request goes out, so onBind can tell whether the reply starts a
            // new list or adds a page.
            mReload = isClean;
            // Each request sends the current mKey, so a search stays applied across both refresh
            // and load-more.
            $(PictureLivePresenter.class).myAlbums(isClean, mKey, "0");
        }
    };

    @Override
    public void onClickItemView(int position, Object model, int viewType, View itemView, Object adapter, View listView) {
        if (model instanceof PictureLiveListInfo) {
            mItemInfo = (PictureLiveListInfo) model;
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getActivity(), mItemInfo.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object model, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, model, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String type, Object requestData, NetWorkBindInfo<?> resolver, Object data, Object attach, boolean success) {
        LogUtils.d("onBind type", "  " + type);
        if (type.equals("My_Album")) {
            if (data instanceof PageDataListInfo) {
                PageDataListInfo pageData = (PageDataListInfo) data;
                List data2 = pageData.getRecords();

                // Empty states are shown only on a clean reload; an empty load-more page instead
                // goes to the check below. For example, a search that returns 0 records on reload
                // shows the search-empty view, while 0 records on a later page only stops further
                // load-more.
                if (mReload) {
                    if (data2.size() > 0) {
                        updateLoading(3);
                    } else {
                        if (!TextUtils.isNull(mKey)) {
                            setEmptySearch();   // 搜索无结果
                        } else {
                            setEmpty();
                        }
                    }
                }

                if (data2.size() == 0 && !mReload) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        } else if (type.equals("Get_Chamber_List")) {
            if (data instanceof PageDataListInfo) {
                PageDataListInfo pageData = (PageDataListInfo) data;
                List data2 = pageData.getRecords();
                if (data2.size() > 0) {
                    PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(getActivity());
                } else {
                    PictureLiveRouteUtil.goPictureLiveCreateActivity(getActivity(), true, "", null);
                }
            } else {
                PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(getActivity());
            }

        }

        return super.onBind(type, requestData, resolver, data, attach, success);
    }

    @Override
    public void onClick(View v) {
        // tv_operate gets this fragment as its listener only in setEmpty. The callback given to
        // the login helper requests the chamber list for the current user id, and that reply is
        // handled in onBind under "Get_Chamber_List".
        if (R.id.tv_operate == v.getId()) {
            LoginUtils.goLoginPage(getActivity(), (model) -> {
                $(PictureLivePresenter.class).getChamberList(true, UserInfoManager.getId(), "");
            });
        }
    }

    /**
     * 搜索
     *
     * @param key 搜索关键字
     */
    public void setSearchAction(String key) {
        // Replaces the key and forces a clean reload, so onBind treats the reply as a new list.
        mKey = key;
        mRefreshListener.refresh(true);
    }

    /**
     * 切换状态
     *
     * @param status 状态
     */
    public void updateLoading(int status) {
        $(CommonHolderView.class).show(status);
    }

    /**
     * Empty state for a user with no exhibitions: holder state 2 gets its own image and text, and
     * its tv_operate button is shown and wired to onClick.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_picture_live_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet_2);
        $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_picture_live_create).listener(this).visible(true);
    }

    /**
     * Uses the same holder state 2 as setEmpty, but for a search with no results, and it hides the
     * create button.
     */
    private void setEmptySearch() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);
        $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_picture_live_create).visible(false);
    }


}
