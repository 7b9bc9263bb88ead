/*
 * Lists official picture albums in a vertical list with pull-to-refresh and load-more, filtered by
 * a search key; setSearchAction replaces the key and reloads from the first page. onBind handles
 * two presenter replies: Official_Album pages, where mReload and the key choose between the list,
 * a no-results state and a create-album empty state; and Get_Chamber_List, which decides which
 * create screen opens. The create path starts at the tv_operate button shown in the empty state,
 * passes the login check, and only then requests the chamber list.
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
 * 管理-图片库
 */
public class PictureLiveManagerChamberFragment extends BaseFragment<CommonHolder> {
    /**
     * True while the latest album request asked for the first page; set before each request and
     * read by onBind.
     */
    private boolean mReload;
    /**
     * Search key sent with every officialAlbums request; starts as an empty string and is replaced
     * only by setSearchAction.
     */
    private String mKey = "";
    private PictureLiveListInfo mItemInfo;
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // Every page, first or later, is requested with the current mKey and the fixed "0"
            // argument.
            mReload = isRefresh;
            ($(PictureLivePresenter.class)).officialAlbums(isRefresh,mKey,"0");
        }
    };


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_fragment_choice;
    }

    @Override
    public void initLayout() {
        ($(R.id.arl_root))
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class)
                .layout(PictureLiveManagerListView.class);
        //初始化
        updateLoading(1);
        $(R.id.iv_top).visible(false);
    }

    /**
     * Only item clicks and refresh are wired here; iv_top, hidden in initLayout, gets no listener.
     */
    @Override
    public void initEvent() {
        ($(CommonAdapter.class)).setOnItemListeners();
        ($(R.id.arl_root)).listener(mRefreshListener);
    }

    @Override
    public void initData() {

        ($(PictureLivePresenter.class))
                .get("Official_Album")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof PictureLiveListInfo) {
            mItemInfo = (PictureLiveListInfo) data;
            // Opens album details with the record's getId() value.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getActivity(), mItemInfo.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object dataInfo, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + key);
        if (key.equals("Official_Album")) {
            if (dataInfo instanceof PageDataListInfo) {
                PageDataListInfo dataListInfo = (PageDataListInfo) dataInfo;
                List<PictureLiveListInfo> list = dataListInfo.getRecords();
                // For a first page with 0 records, a key that TextUtils.isNull rejects gives the
                // search-empty state, and otherwise the create-album empty state appears; e.g.
                // setSearchAction("x") with no matches shows common_search_empty.
                if (mReload) {
                    if (list.size() > 0) {
                        updateLoading(3);
                    } else {
                        if (!TextUtils.isNull(mKey)) {
                            setEmptySearch();
                        } else {
                            setEmpty();
                        }
                    }
                }
                if (list.size() == 0 && !mReload) {
                    (f(R.id.arl_root, AppRefreshLayout.class)).finishLoadMoreWithNoMoreData();
                }
            }
        } else if (key.equals("Get_Chamber_List")) {
            // Reply to the chamber list request sent from the create button: records present open
            // the create-select screen, 0 records open the create screen directly with true, ""
            // and null, and data that is not a PageDataListInfo also opens create-select.
            if (dataInfo instanceof PageDataListInfo) {
                PageDataListInfo dataListInfo = (PageDataListInfo) dataInfo;
                List<PictureLiveListInfo> list = dataListInfo.getRecords();
                if (list.size() > 0) {
                    PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(getActivity());
                } else {
                    PictureLiveRouteUtil.goPictureLiveCreateActivity(getActivity(), true,"", null);
                }
            } else {
                PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(getActivity());
            }
        }
        return super.onBind(key, sender, info, dataInfo, extra, success);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_operate == id) {
            // The chamber list request for the user id from UserInfoManager is sent only from this
            // callback, after the login check.
            LoginUtils.goLoginPage(getActivity(), (canGo) -> {
                ($(PictureLivePresenter.class)).getChamberList(true, UserInfoManager.getId(), "");
            });
        }
    }


    /**
     * 设置搜索
     */
    public void setSearchAction(String kdy) {
        // Once the key changes and page one reloads, the next Official_Album reply is treated as a
        // reload under the new filter.
        mKey = kdy;
        mRefreshListener.refresh(true);
    }

    /**
     * 加载中和 加载为空状态
     */
    public void updateLoading(int type) {
        ($(CommonHolderView.class)).show(type);
    }

    //空状态
    private void setEmpty() {
        ($(CommonHolderView.class)).show(2);
        // The image and tip are set after show(2), on the views of state 2.
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_picture_live_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet_2);
        // tv_operate is made visible here and sends its clicks to onClick, which starts the create
        // flow.
        $(CommonHolderView.class).$(2, R.id.tv_operate)
                .text(R.string.common_picture_live_create)
                .listener(this)
                .visible(true);
    }

    //搜索无结果状态
    private void setEmptySearch() {
        ($(CommonHolderView.class)).show(2);
        // The no-results state reuses state 2 with a different image and tip.
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_search_empty);
    }

}
