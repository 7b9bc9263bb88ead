/*
 * Shows the user's membership join records as a paged list, with a row of status tabs above it
 * that filters the records. initData builds the tabs and loads the first page. After that,
 * pull-to-refresh, load-more and tab taps all call loadData through reset or loadMoreList, and
 * these share mCurStatus, mPage and mHasMore. Responses come back through onBind under the key
 * "Get_Member_Join_List": page 1 replaces the list and sets the empty or content state, and later
 * pages append. Tapping a child view of a record opens either the re-application screen or the
 * chamber's home page.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.adapter.ChamberMemberAuditAdapter;
import net.vellarex.club.appchamber.widget.ChamberAuditStatusView;
import net.vellarex.club.appchamber.widget.ChamberMemberAuditItemView;
import net.vellarex.commonchamber.bean.AuditRecordItemInfo;
import net.vellarex.commonchamber.bean.AuditStatusInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.UserMemberAuditInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.request.UserMemberAuditRequest;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 功能：社会组织会员入会记录
 */
public class ChamberMemberJoinRecordActivity extends BaseActivity<CommonHolder> {
    private StateView mStateView;
    /**
     * Status sent as the list filter. Tab values are -1 for all, 0 for under review, 2 for
     * rejected and 1 for passed. initData sets this to -1 before the first request, so the initial
     * 1 is never sent.
     */
    private int mCurStatus = 1;
    /**
     * One-based page number of the most recent request. loadMoreList increments it and reset sets
     * it back to 1.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Whether a further page may exist. A response counts as full when it holds exactly mPageSize
     * records: 10 records means true, 7 means false.
     */
    private boolean mHasMore;
    /**
     * 刷新事件
     */
    private final OnRefreshListener mOnRefreshListener = refreshLayout -> {
        // reset must run first so the request goes out for page 1 and the no-more-data footer is
        // cleared.
        reset();
        loadData();
    };
    /**
     * 加载更多事件
     */
    private final OnLoadMoreListener mOnLoadMoreListener = refreshLayout -> loadMoreList();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_member_join_record;
    }

    @Override
    public void initData() {
        // The "all" tab is the only one pre-selected, and its -1 status matches the mCurStatus
        // value used for the first load.
        List<AuditStatusInfo> list = new ArrayList<>();
        AuditStatusInfo info;
        info = new AuditStatusInfo();
        info.setSelect(true);
        info.setName(ResUtils.getString(R.string.chamber_audit_status_all));
        info.setStatus(-1);
        list.add(info);
        info = new AuditStatusInfo();
        info.setName(ResUtils.getString(R.string.chamber_audit_status_verify_ing));
        info.setStatus(0);
        list.add(info);
        info = new AuditStatusInfo();
        info.setName(ResUtils.getString(R.string.chamber_audit_status_reject));
        info.setStatus(2);
        list.add(info);
        info = new AuditStatusInfo();
        info.setName(ResUtils.getString(R.string.chamber_audit_status_pass));
        info.setStatus(1);
        list.add(info);
        $(CommonAdapter.class).addItems(list);
        mCurStatus = -1;
        loadData();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(ChamberMemberAuditAdapter.class).setOnItemListeners();
        f(R.id.arl_content, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener);
        f(R.id.arl_content, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initLayout() {
        $(R.id.rv_content).linearManager(true)
                .adapter($(ChamberMemberAuditAdapter.class));
        $(R.id.rv_status).linearManager(false)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberAuditStatusView.class);
        $(ChamberMemberAuditAdapter.class).layout(ChamberMemberAuditItemView.class);
        // Empty and content states are swapped inside the rl_content container, using the empty
        // layout set on the next line.
        mStateView = StateView.inject($(R.id.rl_content).getView());
        mStateView.setEmptyResource(R.layout.chamber_widget_holder_empty);
    }

    @Override
    public boolean onBind(String bindInfoKey, Object actionType, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if (bindInfoKey.equals("Get_Member_Join_List")) {
            // Only a page-1 request comes from a refresh or a reset, so only then is the refresh
            // header given its result text and closed.
            if (mPage == 1) {
                f(R.id.arl_content, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(success ? R.string.common_has_refresh : R.string.common_refresh_fail));
                f(R.id.arl_content, AppRefreshLayout.class).finishRefresh();
            }
            if (success) {
                UserMemberAuditInfo info_ = (UserMemberAuditInfo) data;
                List<AuditRecordItemInfo> list = info_.getList();
                // A null list counts as no further pages.
                mHasMore = list != null && list.size() == mPageSize;
                // Page 1 replaces whatever was shown, so switching tabs does not mix records from
                // different statuses.
                if (mPage == 1) {
                    $(ChamberMemberAuditAdapter.class).clear();
                    $(ChamberMemberAuditAdapter.class).addItems(list);
                    $(ChamberMemberAuditAdapter.class).notifyItemChanged(0);
                    updateStateViewStatus();
                } else {
                    $(ChamberMemberAuditAdapter.class).addItems(list);
                    f(R.id.arl_content, AppRefreshLayout.class).finishLoadMore();
                }

            } else {
                // A failed later page keeps the loaded records and steps the page counter back so
                // the same page is requested next; a failed page 1 clears the list.
                f(R.id.arl_content, AppRefreshLayout.class).finishLoadMore();
                if (mPage > 1) {
                    mPage -= 1;
                } else {
                    $(ChamberMemberAuditAdapter.class).clear();
                    updateStateViewStatus();
                }
            }
        }
        return super.onBind(bindInfoKey, actionType, info, data, extra, success);
    }

    @Override
    public void onClickItemView(int pos, Object item, int type, View view, Object adapter, View listView) {
        if (item instanceof AuditStatusInfo) {
            // A tab is selected when its name equals the tapped tab's name. Each tab therefore has
            // its flag rewritten, with exactly one left true as long as the names are distinct.
            List<AuditStatusInfo> list = (List<AuditStatusInfo>) $(CommonAdapter.class).getItems();
            AuditStatusInfo currItem = (AuditStatusInfo) item;
            for (AuditStatusInfo info : list) {
                info.setSelect(info.getName().equals(currItem.getName()));
            }
            $(CommonAdapter.class).notifyDataSetChanged();
            mCurStatus = currItem.getStatus();
            // A new filter restarts paging at page 1, and onBind then clears the list before
            // adding the new results.
            reset();
            loadData();
        }
        super.onClickItemView(pos, item, type, view, adapter, listView);
    }


    @Override
    public void onClickItemChildView(int pos, Object item, int type, View view, Object adapter, View listView) {
        if (item instanceof AuditRecordItemInfo) {
            AuditRecordItemInfo info = (AuditRecordItemInfo) item;
            // Re-applying passes the chamber name, ckey and id on to the application screen inside
            // a directory ListDTO.
            if (R.id.tv_re_apply_btn == view.getId()) {
                ChamberSocialOrganizationDirectoryInfo.ListDTO dto = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                dto.setChamberName(info.getChamberName());
                dto.setCkey(info.getCkey());
                dto.setChamberId(info.getChamberId());
                ChamberRouteUtils.goToApplySocialOrganizationActivity(this, dto);
            } else if (R.id.ifv_chamber_logo == view.getId()) {
                ChamberRouteUtils.goChamberHome(this, info.getChamberId(), info.getCkey(), info.getChamberName(), info.getChamberLogo());
            }
        }
    }

    private void updateStateViewStatus() {
        // The empty layout shows when the adapter has no records; otherwise the list content is
        // shown.
        if ($(ChamberMemberAuditAdapter.class).getItemCount() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    private void reset() {
        mPage = 1;
        mHasMore = true;
        // Clears any no-more-data state left on the footer, so that load-more fires again after a
        // refresh or a tab change.
        f(R.id.arl_content, AppRefreshLayout.class).resetNoMoreData();
    }

    private void loadMoreList() {
        // When the last response was short, no request is sent and the footer is switched to its
        // no-more-data state.
        if (!mHasMore) {
            f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            return;
        }
        mPage += 1;
        loadData();
    }

    private void loadData() {
        // Every request carries the current filter, page and the fixed page size of 10.
        $(ChamberPresenter.class).getMemberJoinList(new UserMemberAuditRequest(mCurStatus, mPage, mPageSize));
    }


}
