/*
 * Shows one chamber's organization as a single list of department rows followed by paged member
 * rows, with a breadcrumb bar above it that records the path of opened departments. Opening a
 * department, by a row tap or a crumb tap, sets mDepartmentId and requests that department's
 * sub-departments. When that response has data and the id is non-empty, it chains into a page-1
 * member request, so departments load before members. onBind routes network results by tag, and
 * mCurrentPage, mTotalPages and mMemberList tie the refresh and load-more callbacks to those
 * results. Follow toggles store the tapped member so the follow response can update its row.
 */
package net.vellarex.club.organization.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonhome.provider.INoLoadMoreViewProvider;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.bean.OrganizationChamberDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonorganization.bean.OrganizationNameAndPhoneInfo;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.adapter.LabelAdapter;
import net.vellarex.club.organization.widget.DataEmptyView;
import net.vellarex.club.organization.widget.OrganizationMemberFollowView;
import net.vellarex.club.organization.widget.OrganizationMemberNoFollowView;
import net.vellarex.club.organization.widget.OrganizationMemberView;
import net.vellarex.club.organization.widget.OrganizationNameView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Reads a chamber key and name from its arguments; the two boolean flags pick the member row view
 * and what tapping a member does.
 */
public class OrganizationalStructureFragment extends BaseFragment<CommonHolder> {

    /**
     * Chamber key passed to every department and member request.
     */
    private String mCKey;
    private String mName;

    /**
     * Department rows currently in the list adapter, kept so the next department response can
     * remove exactly these before adding the new level.
     */
    private ArrayList<OrganizationDepartmentAndMemberInfo> mDepartmentRespList = new ArrayList<>();
    /**
     * Member, empty-placeholder and footer rows appended to the adapter; page-1 loads and the
     * empty placeholder remove these rows from the adapter before adding new ones.
     */
    private ArrayList<OrganizationDepartmentAndMemberInfo> mMemberList = new ArrayList<>();

    /**
     * Member whose follow state was last toggled; the follow response reads its wxUserId to find
     * the row to update.
     */
    private OrganizationDepartmentAndMemberInfo mOrganizationDepartmentAndMemberInfo;
    private OrganizationDataInfo mChamberDataInfo;

    private StateView mStateView;
    /**
     * Paging state: mCurrentPage is 1-based and reset by reloadMemberList, and mTotalPages comes
     * from the last member response and is compared with mCurrentPage to decide when the list
     * ends.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private int mTotalPages;
    private boolean mIsFromOrganizational;
    private boolean mIsFromInterpersonal;
    /**
     * Id of the open department; the empty string means the chamber root, where only departments
     * are loaded and no members are requested.
     */
    private String mDepartmentId;
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.organization_fragment_organization_structure;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCKey = bundle.getString(OrganizationIntent.Chamber_Ckey);
            mName = bundle.getString(OrganizationIntent.Chamber_Name);
            mIsFromOrganizational = bundle.getBoolean(InterpersonalIntents.Is_From_Organizational, false);
            mIsFromInterpersonal = bundle.getBoolean(InterpersonalIntents.Is_From_Interpersonal, false);
        }
        // View type 1, the member row, differs by entry point: interpersonal, organizational
        // picker, or the default with a follow control. Types 0, 2 and 3 are the same in every
        // branch and match the layout_type values set in onBind, addMemberEmptyData and addSlogan.
        if (mIsFromInterpersonal){
            $(CommonAdapter.class).layout(OrganizationNameView.class, 0)
                    .layout(OrganizationMemberView.class, 1)
                    .layout(DataEmptyView.class, 2)
                    .layout($(INoLoadMoreViewProvider.class, "/net_vellarex_home/provider/NoLoadMoreViewProvider").getNoLoadMoreViewClass(), 3)
                    ;
        }else if (mIsFromOrganizational){
            $(CommonAdapter.class).layout(OrganizationNameView.class, 0)
                    .layout(OrganizationMemberNoFollowView.class, 1)
                    .layout(DataEmptyView.class, 2)
                    .layout($(INoLoadMoreViewProvider.class, "/net_vellarex_home/provider/NoLoadMoreViewProvider").getNoLoadMoreViewClass(), 3)
                    ;
        }else {
            $(CommonAdapter.class).layout(OrganizationNameView.class, 0)
                    .layout(OrganizationMemberFollowView.class, 1)
                    .layout(DataEmptyView.class, 2)
                    .layout($(INoLoadMoreViewProvider.class, "/net_vellarex_home/provider/NoLoadMoreViewProvider").getNoLoadMoreViewClass(), 3)
            ;
        }
        // Start at the root: an empty department id asks getDepartment for the top-level
        // departments, and onBind then skips the member request.
        mDepartmentId = "";
        mCurrentPage = 1;
        setBreadcrumbsTitle(mName);
        // mStateView is created in initLayout, so this relies on initLayout having run first.
        mStateView.showLoading();
        $(OrganizationPresenter.class).getDepartment(mCKey, "");
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(LabelAdapter.class).setOnItemListeners();
        // Registers the follow control so taps on it are reported to onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.cfv);
        // Breadcrumb clicks go to mOnAdapterListener, which trims the path back to the tapped
        // crumb.
        $(LabelAdapter.class).setOnAdapterListener(mOnAdapterListener);
        $(LabelAdapter.class).setOnItemLongClickListener(null);
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initLayout() {
        $(R.id.rv_organization).linearManager(true).adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 3, ResUtils.getColor(R.color.gray_F6F6F6)));
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
        $(R.id.rv_department).linearManager(false).adapter($(LabelAdapter.class));
        // Wraps rl_content so loading, empty and content states can be swapped; the empty layout
        // is shown when the adapter has no rows.
        mStateView = StateView.inject($(R.id.rl_content).getView());
        mStateView.setEmptyResource(R.layout.organization_recycle_item_member_data_empty);
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType
            , View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, childView, adapter, listView);
        int id = childView.getId();
        // Status 1 or 3 means not followed, so the tap follows; 2 or 4 means followed, so it
        // unfollows; any other value does nothing. The member is stored first so the follow
        // response can locate its row.
        if (id == R.id.cfv) {
            if (data instanceof OrganizationDepartmentAndMemberInfo) {
                mOrganizationDepartmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) data;
                String status = mOrganizationDepartmentAndMemberInfo.followStatus;
                String userId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                if ("1".equals(status)
                        || "3".equals(status)) {
                    // 未关注+
                    $(FollowAndFansPresenter.class).follow(userId);
                } else if ("2".equals(status)
                        || "4".equals(status)) {
                    // 已关注-
                    $(FollowAndFansPresenter.class).unFollow(userId);
                }
            }
        }
    }

    /**
     * Adds the root crumb only when the bar is empty, so it is created once and stays at index 0
     * while deeper crumbs are appended and trimmed.
     */
    private void setBreadcrumbsTitle(String name) {
        if ($(LabelAdapter.class).getItemCount() == 0) {
            OrganizationDepartmentAndMemberInfo organizationDepartmentAndMemberInfo = new OrganizationDepartmentAndMemberInfo();
            organizationDepartmentAndMemberInfo.departmentName = name;
            $(LabelAdapter.class).addItem(organizationDepartmentAndMemberInfo);
        }
    }

    private final OnAdapterListener mOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object data, int viewType
                , View view, Object adapter, View listView) {
                OrganizationDepartmentAndMemberInfo organizationDepartmentInfo =
                        (OrganizationDepartmentAndMemberInfo) data;
                // Clicking the crumb that is already selected does nothing. The loop drops every
                // crumb from the end down to just after the clicked position, so the clicked crumb
                // becomes the last one. It starts at the last index, getItemCount() - 1.
                if (mDepartmentId != null && !mDepartmentId.equals(organizationDepartmentInfo.id)) {
                    // Example: with crumbs root, A, B and a tap on A at position 1, count is 3,
                    // the loop runs only for i = 2 and removes B. A's departments are then
                    // fetched, and that response loads A's members.
                    mDepartmentId = organizationDepartmentInfo.id;
                    int count = $(LabelAdapter.class).getItemCount();
                    for (int i = count - 1; i > position; i--) {
                        $(LabelAdapter.class).removeItem($(LabelAdapter.class).getItem(i));
                    }
                    $(OrganizationPresenter.class).getDepartment(mCKey, mDepartmentId);
                    $(LabelAdapter.class).notifyDataSetChanged();
                }
        }

        @Override
        public void onClickItemChildView(int position, Object data, int viewType
                , View view, Object adapter, View listView) {

        }
    };

    @Override
    public void onClickItemView(int position, Object data, int viewType
            , View view, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, view, adapter, listView);
        // Every row added to the adapter is an OrganizationDepartmentAndMemberInfo, so the cast
        // holds; rows of type 2 and 3 fall through both branches and do nothing.
        OrganizationDepartmentAndMemberInfo info = (OrganizationDepartmentAndMemberInfo) data;
        if (info.layout_type == 0) {
            // Opening a department pushes a crumb and fetches its sub-departments; the department
            // response sees a non-empty id and then loads page 1 of its members.
            mDepartmentId = info.id;
            $(LabelAdapter.class).addItem(info);
            $(LabelAdapter.class).notifyDataSetChanged();
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
            $(OrganizationPresenter.class).getDepartment(mCKey, mDepartmentId);
        } else if (info.layout_type == 1) {
            // In picker mode the tap returns the member's name and phone to the calling activity
            // and closes it. Name and phone fall back to the contact fields when the primary ones
            // are reported missing.
            if (mIsFromOrganizational) {
                String name = TextUtils.isNull(info.name) ? info.contactName : info.name;
                String phone = TextUtils.isNull(info.phone) ? info.contactPhone : info.phone;
                OrganizationNameAndPhoneInfo organizationNameAndPhoneInfo =
                        new OrganizationNameAndPhoneInfo(name, phone);
                Intent intent = new Intent();
                intent.putExtra(InterpersonalIntents.Select_Name_Phone_Info
                        , organizationNameAndPhoneInfo);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                String userId = info.wxUserId;
                // Members without a wxUserId have no profile to open, so a one-button notice is
                // shown and navigation stops.
                if (TextUtils.isNull(userId)) {
                    $(TwoButtonsDialog.class)
                            .setTitleText(false)
                            .setTitleText(R.string.common_tips)
                            .setContent(true)
                            .setContent(ResUtils.getString(R.string.common_not_wx_user))
                            .setLeft(false)
                            .setRight(R.string.common_i_see)
                            .setRightColor(ResUtils.getColor(R.color.theme_main))
                            .show();
                    return;
                }
                MyRouteUtils.goMy(getActivity(), userId);
            }
        }
    }

    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            reloadMemberList();
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreMemberList();
        }
    };

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles follow requests raised through the event bus with the same status rules as the
     * follow-control tap, including storing the member for the response.
     */
    @Override
    @Subscribe
    public void onEvent(IEvent data) {
        super.onEvent(data);
        if (data.isIt(UserEvent.User_Follow)) {
            Object object = data.getData();
            if (object instanceof OrganizationDepartmentAndMemberInfo) {
                mOrganizationDepartmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) object;
                String status = mOrganizationDepartmentAndMemberInfo.followStatus;
                String userId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                if ("1".equals(status)
                        || "3".equals(status)) {
                    // 未关注+
                    $(FollowAndFansPresenter.class).follow(userId);
                } else if ("2".equals(status)
                        || "4".equals(status)) {
                    // 已关注-
                    $(FollowAndFansPresenter.class).unFollow(userId);
                }
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo
            , Object resultData, Object extra, boolean success) {
        if (success) {
            if ("Get_Organization_List".equals(tag)) {
                // Only the first entry of data is used, and its departments become type-0 rows.
                mChamberDataInfo = (OrganizationDataInfo) resultData;
                if (mChamberDataInfo.data.size() > 0) {
                    OrganizationChamberDataInfo fatherOrganizationInfo =
                            mChamberDataInfo.data.get(0);
                    for (int i = 0; i < fatherOrganizationInfo.departmentRespList.size(); i++) {
                        OrganizationDepartmentAndMemberInfo organizationInfo =
                                fatherOrganizationInfo.departmentRespList.get(i);
                        organizationInfo.layout_type = 0;
                    }
                    // Old department rows are removed before the new list is set, so the previous
                    // level's departments do not remain.
                    $(CommonAdapter.class).removeItems(mDepartmentRespList);
                    mDepartmentRespList.clear();
                    mDepartmentRespList.addAll(fatherOrganizationInfo.departmentRespList);
                    $(CommonAdapter.class).setItems(mDepartmentRespList);
                    // At the root no member request follows, so the refresh finishes here and the
                    // state view updates; otherwise reloadMemberList starts member loading and its
                    // response finishes the refresh.
                    if (TextUtils.isNull(mDepartmentId)) {
                        if (mCurrentPage == 1) {
                            f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
                            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                        }
                        updateStateViewStatus();
                    } else {
                        reloadMemberList();
                    }

                } else {
                    // No chamber data: the state view shows empty if the adapter has no rows.
                    updateStateViewStatus();
                }
            } else if ("Get_Member_List".equals(tag)) {
                // A null result adds a single empty-placeholder row; page 1 still ends the
                // refresh, and load-more is closed on every member response.
                if (resultData == null) {
                    addMemberEmptyData();
                }
                if (mCurrentPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                }
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                if (resultData != null) {
                    OrganizationDataInfo organizationDataInfo = (OrganizationDataInfo) resultData;
                    OrganizationChamberDataInfo pageInfo = organizationDataInfo.page;
                    // Example: totalPages 3 means load-more keeps requesting until mCurrentPage
                    // reaches 3, and the next load-more then shows the footer.
                    mTotalPages = organizationDataInfo.page.totalPages;
                    for (int i = 0; i < pageInfo.list.size(); i++) {
                        // Only the first member of page 1 gets isInterval; later pages append
                        // without it. Every member becomes a type-1 row.
                        if (mCurrentPage == 1) {
                            if (i == 0) {
                                pageInfo.list.get(i).isInterval = true;
                            }
                        }
                        pageInfo.list.get(i).layout_type = 1;
                    }
                    mMemberList.addAll(pageInfo.list);
                    refreshMemberData(pageInfo.list);
                }
                updateStateViewStatus();
            } else if (FollowApis.Follow_User.equals(tag)
                    || FollowApis.Cancel_Follow_User.equals(tag)) {
                // Follow and unfollow results update followStatus on the first row whose wxUserId
                // matches the member stored when the toggle was sent, then redraw the list.
                if (resultData instanceof FollowInfo) {
                    FollowInfo followInfo = (FollowInfo) resultData;
                    String userId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                    List<OrganizationDepartmentAndMemberInfo> list =
                            (List<OrganizationDepartmentAndMemberInfo>) (List) $(CommonAdapter.class).getItems();
                    for (OrganizationDepartmentAndMemberInfo info : list) {
                        if (userId.equals(info.wxUserId)) {
                            info.followStatus = followInfo.followStatus;
                            break;
                        }
                    }
                    $(CommonAdapter.class).notifyDataSetChanged();
                }
            }
        } else if ("Get_Member_List".equals(tag)) {
            // A failed member page rolls the counter back so the next load-more asks for the same
            // page; for example, if page 2 fails, mCurrentPage returns to 1 and the next load-more
            // asks for 2 again. Page 1 is never rolled below 1.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
        }
        // Every tag, handled or not, is still passed to the base class, whose result is returned.
        return super.onBind(tag, sender, netWorkBindInfo, resultData, extra, success);
    }

    /**
     * Returns the open department id, which is the empty string at the root.
     */
    public String getDepartmentId() {
        return mDepartmentId;
    }

    private void updateStateViewStatus() {
        // The empty placeholder and footer count as rows, so when either is present the content is
        // shown instead of the empty view.
        if ($(CommonAdapter.class).getItemCount() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    private void refreshMemberData(ArrayList<OrganizationDepartmentAndMemberInfo> dataList) {
        // Page 1 replaces: rows tracked in mMemberList are removed from the adapter before the new
        // page is added. Later pages only append.
        if (mCurrentPage == 1) {
            $(CommonAdapter.class).removeItems(mMemberList);
            $(CommonAdapter.class).addItems(dataList);
        } else {
            $(CommonAdapter.class).addItems(dataList);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        }
    }

    /**
     * Removes tracked member rows and adds one type-2 row, so the empty-data view appears below
     * any department rows.
     */
    private void addMemberEmptyData() {
        OrganizationDepartmentAndMemberInfo organizationDepartmentAndMemberInfo = new OrganizationDepartmentAndMemberInfo();
        organizationDepartmentAndMemberInfo.layout_type = 2;
        $(CommonAdapter.class).removeItems(mMemberList);
        mMemberList.add(organizationDepartmentAndMemberInfo);
        $(CommonAdapter.class).addItem(organizationDepartmentAndMemberInfo);
    }

    private void reloadMemberList() {
        // Resets paging and re-enables load-more, which loadMoreMemberList turns off at the last
        // page.
        mCurrentPage = 1;
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        if (!TextUtils.isNull(mDepartmentId)) {
            // The arguments after the department id are the same on every member request; only the
            // page number varies.
            $(OrganizationPresenter.class).getMemberV3(mCKey, mDepartmentId, 1
                    , "", mCurrentPage, mPageSize);
        } else {
            $(OrganizationPresenter.class).getDepartment(mCKey, "");
        }
    }

    private void loadMoreMemberList() {
        // The load-more spinner is closed at once; if another page is requested, onBind closes it
        // again when the page arrives.
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        // At the last page, load-more is turned off and a type-3 footer row is appended; for
        // example, with mTotalPages 2 and mCurrentPage 2, no request is sent.
        if (mTotalPages == mCurrentPage) {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            addSlogan();
        } else {
            mCurrentPage++;
            $(OrganizationPresenter.class).getMemberV3(mCKey, mDepartmentId, 1
                    , "", mCurrentPage, mPageSize);
        }
    }

    private void addSlogan() {
        OrganizationDepartmentAndMemberInfo organizationDepartmentAndMemberInfo = new OrganizationDepartmentAndMemberInfo();
        organizationDepartmentAndMemberInfo.layout_type = 3;
        mMemberList.add(organizationDepartmentAndMemberInfo);
        $(CommonAdapter.class).addItem(organizationDepartmentAndMemberInfo);
    }
}
