/*
 * Shows a chamber's address book as one list: the sub-departments of the current level followed by
 * a paged list of its members, with a row of breadcrumb labels above it. Opening the screen,
 * tapping a department row or tapping a breadcrumb asks OrganizationPresenter for departments.
 * Each department response replaces the department rows and then reloads member page 1, so the
 * members shown belong to the department fetched last. Member pages come back through onBind and
 * are swapped in or appended, while pull-to-refresh and load-more move the page counter. Follow
 * toggles go out through FollowAndFansPresenter, and their results update the matching row in
 * place.
 */
package net.vellarex.club.organization.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonhome.provider.INoLoadMoreViewProvider;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.bean.OrganizationChamberDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.adapter.LabelAdapter;
import net.vellarex.club.organization.widget.DataEmptyView;
import net.vellarex.club.organization.widget.OrganizationMemberView;
import net.vellarex.club.organization.widget.OrganizationNameView;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.greenrobot.eventbus.Subscribe;

public class MailListActivity extends BaseActivity<CommonHolder> {
    private static final String TAG = "MailListActivity";
    /**
     * Chamber key from the launching intent, sent with the department, member and search requests.
     */
    private String mCKey;
    private String mName;
    /**
     * Department currently shown; null until a department row or breadcrumb sets it, and passed as
     * is to member requests and to the search screen.
     */
    private String mDepartmentId;
    private StateView mStateView;
    /**
     * Last department response; only its first entry is read.
     */
    private OrganizationDataInfo mChamberDataInfo;
    /**
     * Member whose follow toggle was last sent; onBind reads its wxUserId to find the row to
     * update when the follow result arrives, so it must be set before that result comes back.
     */
    private OrganizationDepartmentAndMemberInfo mOrganizationDepartmentAndMemberInfo;

    /**
     * Department rows currently in the adapter, kept so the next department response can remove
     * exactly these before adding its own.
     */
    private ArrayList<OrganizationDepartmentAndMemberInfo> mDepartmentRespList = new ArrayList<>();
    /**
     * Rows added through the member path (members, the empty placeholder and the end-of-list
     * slogan), kept so a page-1 load can take them out of the adapter.
     */
    private ArrayList<OrganizationDepartmentAndMemberInfo> mMemberList = new ArrayList<>();

    /**
     * 1-based page of the last member request; reset to 1 by reloadMemberList, raised by load-more
     * and lowered again when a later page fails.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Total page count from the latest member response; load-more stops when the current page
     * reaches it, e.g. with 3 pages the third load-more shows the slogan instead of asking for
     * page 4.
     */
    private int mTotalPages;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.organization_activity_mail_list;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_organization)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(this, 0, 3, ResUtils.getColor(R.color.gray_F6F6F6)));
        // View types follow the items' layout_type values: 0 department name, 1 member, 2 empty
        // placeholder, 3 end-of-list view whose class comes from a provider looked up by route
        // path.
        $(CommonAdapter.class)
                .layout(OrganizationNameView.class, 0)
                .layout(OrganizationMemberView.class, 1)
                .layout(DataEmptyView.class, 2)
                .layout($(INoLoadMoreViewProvider.class, "/net_vellarex_home/provider/NoLoadMoreViewProvider").getNoLoadMoreViewClass(), 3);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
        $(R.id.rv_department)
                .linearManager(false)
                .adapter($(LabelAdapter.class));
        // StateView covers the content area and switches between loading, empty and content; its
        // empty layout reuses the member-empty item layout.
        mStateView = StateView.inject($(R.id.rl_content).getView());
        mStateView.setEmptyResource(R.layout.organization_recycle_item_member_data_empty);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners();
        $(LabelAdapter.class).setOnItemListeners();
        $(LabelAdapter.class).setOnAdapterListener(mOnAdapterListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(R.id.sev).listener(this);
    }

    @Override
    public void initData() {
        mCKey = getIntent().getStringExtra(ChamberIntents.Chamber_CKey);
        mName = getIntent().getStringExtra(ChamberIntents.Chamber_Name);
        f(R.id.nbv_bar, NavBarView.class).setCenterText(mName);
        setBreadcrumbsTitle(mName);
        // Loading stays visible until a department response with no data or a member response
        // calls updateStateViewStatus.
        mStateView.showLoading();
        // Empty department id requests the top level of the chamber.
        $(OrganizationPresenter.class).getDepartment(mCKey, "");
    }

    /**
     * Adds the chamber name as the root breadcrumb only when the label list is empty, so repeated
     * calls don't stack roots; this root label carries no id.
     */
    private void setBreadcrumbsTitle(String name) {
        if ($(LabelAdapter.class).getItemCount() == 0) {
            OrganizationDepartmentAndMemberInfo departmentInfo = new OrganizationDepartmentAndMemberInfo();
            departmentInfo.departmentName = name;
            $(LabelAdapter.class).addItem(departmentInfo);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Follow taps from member rows arrive as events carrying the row's item; status 1 or 3
        // sends follow, 2 or 4 sends unfollow, and any other value sends nothing.
        if (event.isIt(UserEvent.User_Follow)) {
            Object data = event.getData();
            if (data instanceof OrganizationDepartmentAndMemberInfo) {
                mOrganizationDepartmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) data;
                String followStatus = mOrganizationDepartmentAndMemberInfo.followStatus;
                String followWxUserId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                if ("1".equals(followStatus) || "3".equals(followStatus)) {
                    $(FollowAndFansPresenter.class).follow(followWxUserId);
                } else if ("2".equals(followStatus) || "4".equals(followStatus)) {
                    $(FollowAndFansPresenter.class).unFollow(followWxUserId);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sev) {
            HashMap data = new HashMap(2);
            data.put(ChamberIntents.Chamber_CKey, mCKey);
            // Department id is null while the screen is still at the top level.
            data.put(ChamberIntents.Chamber_Department_Id, mDepartmentId);
            RouteManager.start("/net_vellarex_organization/activity/SearchMemberActivity", data, this);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        OrganizationDepartmentAndMemberInfo info = (OrganizationDepartmentAndMemberInfo) item;
        // Department rows drill down: the id becomes current, the row is pushed as a breadcrumb
        // and its sub-departments are requested; members reload once that response arrives.
        if (info.layout_type == 0) {
            mDepartmentId = info.id;
            $(LabelAdapter.class).addItem(info);
            $(LabelAdapter.class).notifyDataSetChanged();
            $(OrganizationPresenter.class).getDepartment(mCKey, mDepartmentId);
        } else if (info.layout_type == 1) {
            // A member without a wxUserId has no profile to open, so only an info dialog is shown;
            // rows of type 2 or 3 take neither branch and do nothing.
            if (TextUtils.isNull(info.wxUserId)) {
                DialogUtils.show(this,
                        R.string.common_tips,
                        R.string.common_not_wx_user,
                        null,
                        null,
                        null,
                        R.string.common_i_see);
            } else {
                MyRouteUtils.goMy(this, info.wxUserId);
            }
        }
    }

    @Override
    public boolean onBind(String action, Object requester, NetWorkBindInfo<?> netWorkBindInfo, Object body, Object extra, boolean success) {
        if (success) {
            if ("Get_Organization_List".equals(action)) {//部门列表
                mChamberDataInfo = (OrganizationDataInfo) body;
                // A department response with no entries leaves the existing rows in place, skips
                // the member reload and only updates the empty/content state.
                if (mChamberDataInfo.data.size() > 0) {
                    OrganizationChamberDataInfo firstData = mChamberDataInfo.data.get(0);
                    // Type 0 makes the adapter draw these as department rows and routes their taps
                    // to the drill-down branch.
                    for (int i = 0; i < firstData.departmentRespList.size(); i++) {
                        firstData.departmentRespList.get(i).layout_type = 0;
                    }
                    $(CommonAdapter.class).removeItems(mDepartmentRespList);
                    mDepartmentRespList.clear();
                    mDepartmentRespList.addAll(firstData.departmentRespList);
                    $(CommonAdapter.class).setItems(mDepartmentRespList);
                    // Members are reloaded from page 1 for the department just fetched, after the
                    // department rows are in place.
                    reloadMemberList();
                } else {
                    updateStateViewStatus();
                }
            } else if ("Get_Member_List".equals(action)) {//成员列表
                // A null body adds the placeholder row, closes the indicators and stops here.
                if (body == null) {
                    addMemberEmptyData();
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                    updateStateViewStatus();
                    return super.onBind(action, requester, netWorkBindInfo, body, extra, success);
                }
                // The refresh indicator is closed here only for page 1; later pages close
                // load-more in refreshMemberData.
                if (mCurrentPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                }
                OrganizationDataInfo dataInfo = (OrganizationDataInfo) body;
                OrganizationChamberDataInfo memberDataInfo = dataInfo.page;
                mTotalPages = dataInfo.page.totalPages;
                for (int i = 0; i < memberDataInfo.list.size(); i++) {
                    // isInterval is set only on the first member of page 1.
                    if (mCurrentPage == 1 && i == 0) {
                        memberDataInfo.list.get(0).isInterval = true;
                    }
                    memberDataInfo.list.get(i).layout_type = 1;
                }
                mMemberList.addAll(memberDataInfo.list);
                refreshMemberData(memberDataInfo.list);
                updateStateViewStatus();
            } else if (FollowApis.Follow_User.equals(action) || FollowApis.Cancel_Follow_User.equals(action)) {
                if (body instanceof FollowInfo) {
                    FollowInfo info = (FollowInfo) body;
                    String wxUserId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                    // Adapter items are read back as member infos; only the first row with the
                    // same wxUserId takes the new status, then the whole list is redrawn.
                    List<OrganizationDepartmentAndMemberInfo> items = (List<OrganizationDepartmentAndMemberInfo>) (List) $(CommonAdapter.class).getItems();
                    for (OrganizationDepartmentAndMemberInfo cacheInfo : items) {
                        if (wxUserId.equals(cacheInfo.wxUserId)) {
                            cacheInfo.followStatus = info.followStatus;
                            break;
                        }
                    }
                    $(CommonAdapter.class).notifyDataSetChanged();
                }
            }
        } else if ("Get_Member_List".equals(action)) {
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            updateStateViewStatus();
        }
        return super.onBind(action, requester, netWorkBindInfo, body, extra, success);
    }

    private void updateStateViewStatus() {
        // Empty view only when the adapter has no rows at all, department rows included.
        if ($(CommonAdapter.class).getItemCount() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    private void refreshMemberData(ArrayList<OrganizationDepartmentAndMemberInfo> list) {
        // Page 1 removes the tracked member rows before adding the new page; later pages only
        // append and close load-more.
        if (mCurrentPage == 1) {
            $(CommonAdapter.class).removeItems(mMemberList);
            $(CommonAdapter.class).addItems(list);
        } else {
            $(CommonAdapter.class).addItems(list);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        }
    }

    /**
     * Placeholder row of type 2 takes the place of the current member rows when a member response
     * has no body.
     */
    private void addMemberEmptyData() {
        OrganizationDepartmentAndMemberInfo item = new OrganizationDepartmentAndMemberInfo();
        item.layout_type = 2;
        $(CommonAdapter.class).removeItems(mMemberList);
        mMemberList.add(item);
        $(CommonAdapter.class).addItem(item);
    }

    private void reloadMemberList() {
        // Resetting to 1 makes the next member response replace rows instead of appending them.
        mCurrentPage = 1;
        $(OrganizationPresenter.class).getMember(mCKey, mDepartmentId, "", mCurrentPage, mPageSize);
    }

    private void loadMoreMemberList() {
        // Equality test only: once the current page equals the total, load-more ends with no more
        // data and a slogan row is appended instead of another request.
        if (mTotalPages == mCurrentPage) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            addSlogan();
        } else {
            mCurrentPage++;
            $(OrganizationPresenter.class).getMember(mCKey, mDepartmentId, "", mCurrentPage, mPageSize);
        }
    }


    private void addSlogan() {
        OrganizationDepartmentAndMemberInfo item = new OrganizationDepartmentAndMemberInfo();
        item.layout_type = 3;
        mMemberList.add(item);
        $(CommonAdapter.class).addItem(item);
    }


    private final OnAdapterListener mOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
            OrganizationDepartmentAndMemberInfo itemAddresBean = (OrganizationDepartmentAndMemberInfo) item;
            // Ignores taps while no department has been entered, and taps on the department that
            // is already current.
            if (mDepartmentId == null || mDepartmentId.equals(itemAddresBean.id)) {
                return;
            }
            mDepartmentId = itemAddresBean.id;
            int itemCount = $(LabelAdapter.class).getItemCount();
            // Drops the breadcrumb labels after the tapped one, walking back from the end, then
            // requests that level's departments.
            for (int i = itemCount; i > position; i--) {
                $(LabelAdapter.class).removeItem($(LabelAdapter.class).getItem(i));
            }
            $(OrganizationPresenter.class).getDepartment(mCKey, mDepartmentId);
            $(LabelAdapter.class).notifyDataSetChanged();
        }

        @Override
        public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        }
    };

    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh reloads only the members, from page 1, for the current department.
            reloadMemberList();
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreMemberList();
        }
    };
}
