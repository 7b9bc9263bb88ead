/*
 * Shows one activity's principals as a paged list of 30 rows. From it the user can add a
 * principal, edit or delete one, or open a principal's invite details. initData requests page 1;
 * pull-to-refresh and a Refresh_Add_Principal event delivered to onEvent also reset mCurrentPage
 * to 1, clear the no-more-data flag and request again, and load-more raises the page. Responses
 * tagged "Principal_User_List" reach onBind, which picks the loading, empty or content state, ends
 * the refresh or load-more animation, and replaces or appends rows. Row taps and the delete and
 * edit buttons are handled in onClickItemView and onClickItemChildView.
 */
package net.vellarex.club.appworkbench.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.widget.WorkbenchPrincipalView;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalUserInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.WorkbenchAddPrincipalRequest;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 负责人列表界面
 */
public class MfWorkbenchPrincipalFragment extends BaseFragment<CommonHolder> {
    private String mActivityId;
    private String mCkey;
    private String mChamberName;
    /**
     * 1-based page counter read by onBind to decide between replacing rows (1) and appending
     * (above 1); refresh, the add event and load-more all change it before requesting.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 30;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.workbench_fragment_principal_list;
    }

    @Override
    public void initLayout() {
        // 1: loading state
        $(CommonHolderView.class).show(1);

        // Unlike the invite list, both pull-to-refresh and load-more are enabled here.
        f(R.id.arl_root, AppRefreshLayout.class)
                .setEnableRefresh(true)
                .setEnableLoadMore(true);

        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(WorkbenchPrincipalView.class);
    }

    /**
     * Increments first so onBind treats the response as page mCurrentPage: after page 1, a swipe
     * requests page 2.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mCurrentPage++;
            getPrincipalUserList();
        }
    };

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class)
                .setOnLoadMoreListener(mOnLoadMoreListener)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        mCurrentPage = 1;
                        MfWorkbenchPrincipalFragment.this.f(R.id.arl_root, AppRefreshLayout.class).resetNoMoreData();
                        getPrincipalUserList();
                    }
                });
        // Enables row and child clicks, which reach onClickItemView and onClickItemChildView; only
        // tv_delete and tv_edit count as child clicks.
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_delete, R.id.tv_edit);
        $(R.id.tv_add_principal).listener(this);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Reloads from page 1 when this event arrives, the same way a pull-to-refresh does.
        if (event.isIt(WorkbenchEvent.Refresh_Add_Principal)) {
            mCurrentPage = 1;
            f(R.id.arl_root, AppRefreshLayout.class).resetNoMoreData();
            getPrincipalUserList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both buttons open the add screen with blank id, name and phone and false, where the edit
        // path below passes a row's values and true.
        if (id == R.id.tv_add_principal || R.id.tv_operate == id) {
            WorkbenchRouteUtil.goMfWorkbenchAddPrincipalActivity(getActivity(), mActivityId, mCkey, mChamberName, "", "", "", false);
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActivityId = bundle.getString(WorkbenchIntent.Workbench_Activity_Id);
            mCkey = bundle.getString(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = bundle.getString(WorkbenchIntent.Workbench_Chamber_Name);
        }
        // First load uses the initial page of 1 with no reset, since nothing has been loaded yet.
        getPrincipalUserList();
    }

    private void getPrincipalUserList() {
        $(WorkbenchPresenter.class).getPrincipalUserList(mActivityId, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // Row tap opens the invite details for this activity and the tapped principal's id.
        if (item instanceof ActivityPrincipalUserInfo.ListDTO) {
            ActivityPrincipalUserInfo.ListDTO listDTO = (ActivityPrincipalUserInfo.ListDTO) item;
            ActivityRouteUtil.goActivityInviteDetailsActivity(getActivity(), mActivityId, listDTO.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        int id = view.getId();
        // The cast assumes child clicks come only from principal rows, which are the only rows
        // this adapter lays out.
        ActivityPrincipalUserInfo.ListDTO listDTO = (ActivityPrincipalUserInfo.ListDTO) item;
        if (id == R.id.tv_delete) {
            // The delete request is sent and the row is removed from the adapter straight away,
            // without waiting for the presenter's response.
            $(WorkbenchPresenter.class).deletePrincipalUser(new WorkbenchAddPrincipalRequest(mActivityId, listDTO.getId()));
            $(CommonAdapter.class).removeItem(position);
        } else if (id == R.id.tv_edit) {
            // Edit passes the row's id, user name and phone and true, so the shared add screen
            // opens with that principal's values.
            WorkbenchRouteUtil.goMfWorkbenchAddPrincipalActivity(getActivity(), mActivityId, mCkey, mChamberName, listDTO.getId(), listDTO.getUserName(), listDTO.getPhone(), true);

        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {

        if (tag.equals("Principal_User_List") && data instanceof ActivityPrincipalUserInfo) {
            List<ActivityPrincipalUserInfo.ListDTO> list = ((ActivityPrincipalUserInfo) data).getList();

            // On page 1, a non-empty list shows the content state and an empty one shows the empty
            // state; setItems below still runs with the empty list, clearing old rows.
            if (mCurrentPage == 1) {
                if (list.size() > 0) {
                    // 3: content state
                    $(CommonHolderView.class).show(3);
                } else
                    setEmpty();
            }

            // Example: page 4 returns nothing, so load-more ends with no more data and
            // mCurrentPage stays at 4 until a refresh or the add event resets it.
            if (list.size() == 0 && mCurrentPage > 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            } else {

                if (mCurrentPage == 1) {
                    // Page 1 can come from pull-to-refresh, so the refresh animation is ended
                    // here; on later pages the load-more animation is ended instead.
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                    $(CommonAdapter.class).setItems(list);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                    $(CommonAdapter.class).addItems(list);
                }

            }
        }
        return super.onBind(tag, bind, info, data, response, success);
    }

    private void setEmpty() {
        // 2: empty state
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view_scan);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_principal);
        // Same empty-state image and tip as the invite list, but the operate button is hidden
        // here.
        $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_click_add).listener(this).visible(false);
    }
}
