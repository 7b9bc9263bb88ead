/*
 * Searches one of two invite lists, chosen by the Is_Invited intent extra, and pages the results
 * into a list. Each non-blank change in the SearchView restarts at page 1 and asks
 * ChamberPresenter for inviteList or joinList, and load-more repeats the request with the stored
 * keyword and page. onBind handles both responses the same way: it stops the load-more spinner,
 * replaces or appends rows, advances mPage or switches load-more off, and then setEmpty picks the
 * holder state. The holder uses state 1 for the chamber_widget_invite_search_wait layout, 2 when
 * there are no rows and 3 when rows exist. Tapping a row opens chamber activity details, but only
 * in entered mode.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberAlreadyEnteredItemView;
import net.vellarex.club.appchamber.widget.ChamberAlreadyInvitedItemView;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberInviteListInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberInviteSearchActivity extends BaseActivity<CommonHolder> {

    /**
     * View-type keys registered with CommonAdapter in initData and returned by
     * onGetItemViewTypeListener.
     */
    private final int Layout_Entered = 1;
    private final int Layout_Invited = 2;
    private boolean mIsInvited;
    private Integer mPage = 1;
    private Integer mPageSize = 10;
    private String mKeyWork;
    /**
     * Ignores position and item: every row uses the invited or the entered item view depending on
     * mIsInvited, so one screen never mixes the two.
     */
    private OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> commonAdapter) {
            if (mIsInvited) {
                return Layout_Invited;
            } else {
                return Layout_Entered;
            }
        }
    };
    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            // Trimming makes a whitespace-only query count as blank. Clearing drops the old page
            // and keyword, empties the list and returns the holder to state 1.
            if (TextUtils.isNull(text.trim())) {
                mPage = 1;
                mKeyWork = "";
                $(CommonAdapter.class).clear();
                $(CommonHolderView.class).show(1);
                return;
            }
            // A new non-blank query starts again from page 1 with load-more switched back on.
            mPage = 1;
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
            mKeyWork = text;
            if (mIsInvited) {
                $(ChamberPresenter.class).inviteList(mKeyWork, mPage, mPageSize);
            } else {
                $(ChamberPresenter.class).joinList(mKeyWork, mPage, mPageSize);
            }
        }
    };
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses the page that onBind left behind: after page 1 returns 10 rows mPage is 2, so
            // this requests page 2 with the same keyword.
            if (mIsInvited) {
                $(ChamberPresenter.class).inviteList(mKeyWork, mPage, mPageSize);
            } else {
                $(ChamberPresenter.class).joinList(mKeyWork, mPage, mPageSize);
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_invite_search;
    }

    @Override
    public void initLayout() {
        $(R.id.sv).paddingTopPx(ResUtils.getNavigationBarHeight() * 1);
        $(CommonHolderView.class).setLayout(1, R.layout.chamber_widget_invite_search_wait);
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void initEvent() {
        SearchView searchView = f(R.id.sv, SearchView.class);
        searchView.setOnTextChangeListener(mTextChangeListener);
        $(CommonAdapter.class).setOnItemListeners();
        AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        appRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra or a null intent leaves mIsInvited false, which means entered mode.
            mIsInvited = intent.getBooleanExtra(ChamberIntents.Is_Invited, false);
        }
        $(R.id.rv_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(ChamberAlreadyInvitedItemView.class, Layout_Invited)
                .layout(ChamberAlreadyEnteredItemView.class, Layout_Entered)
                .setOnGetItemViewTypeListener(onGetItemViewTypeListener);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        // Invited rows have no navigation; only entered rows open the details screen.
        if (mIsInvited) {
            return;
        }
        if (item instanceof ChamberInviteListInfo.InviteListInfo) {
            ChamberInviteListInfo.InviteListInfo bean = (ChamberInviteListInfo.InviteListInfo) item;
            // Routing needs the chamber's ckey, so rows without chamber info are ignored; the
            // invitingActivitiesId is passed along with it.
            if (bean.getChamberInfo() != null) {
                ChamberRouteUtils.goChamberActiveDetailsActivity(this, bean.getChamberInfo().getCkey(), bean.getInvitingActivitiesId());
            }
        }
    }

    @Override
    public boolean onBind(String apiName, Object requestData, NetWorkBindInfo<?> bindInfo, Object info, Object data, boolean success) {
        if ("Join_List".equals(apiName)) {
            AppRefreshLayout arl = f(R.id.arl_root, AppRefreshLayout.class);
            // Stops the load-more indicator for every Join_List response, including ones whose
            // info is not a list.
            arl.finishLoadMore();
            // A page-1 response replaces the current rows; later pages append to them.
            if (mPage == 1) {
                $(CommonAdapter.class).clear();
            }
            if (info instanceof ChamberInviteListInfo) {
                ChamberInviteListInfo bean = (ChamberInviteListInfo) info;
                if ((bean != null) && (bean.getList() != null)) {
                    $(CommonAdapter.class).addItems(bean.getList());
                    // A full page (10 or more rows) means more may follow, so the page advances; a
                    // short page switches load-more off. A new non-blank query switches it back
                    // on.
                    if (bean.getList().size() >= mPageSize) {
                        mPage++;
                    } else {
                        arl.setEnableLoadMore(false);
                    }
                }
                setEmpty();
            } else {
                // Even without list data, setEmpty refreshes the holder state from whatever rows
                // remain.
                setEmpty();
            }
        } else if ("Invite_List".equals(apiName)) {
            AppRefreshLayout arl = f(R.id.arl_root, AppRefreshLayout.class);
            arl.finishLoadMore();
            if (mPage == 1) {
                $(CommonAdapter.class).clear();
            }
            if (info instanceof ChamberInviteListInfo) {
                ChamberInviteListInfo bean = (ChamberInviteListInfo) info;
                if ((bean != null) && (bean.getList() != null)) {
                    $(CommonAdapter.class).addItems(bean.getList());
                    // Same paging rule as the Join_List branch above.
                    if (bean.getList().size() >= mPageSize) {
                        mPage++;
                    } else {
                        arl.setEnableLoadMore(false);
                    }
                }
                setEmpty();
            } else {
                setEmpty();
            }
        }
        return super.onBind(apiName, requestData, bindInfo, info, data, success);
    }

    /**
     * When the adapter has no rows, shows holder state 2 with the common empty-list image and the
     * black_F6F6F6 background; otherwise shows state 3. Both response branches call it after
     * updating rows.
     */
    private void setEmpty() {
        if ($(CommonAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).show(2);
            $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_list_empty);
            $(CommonHolderView.class).$(2, R.id.cl_empty).bg(R.color.black_F6F6F6);
        } else {
            $(CommonHolderView.class).show(3);
        }
    }
}
