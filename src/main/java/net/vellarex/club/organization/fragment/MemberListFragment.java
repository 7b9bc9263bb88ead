/*
 * Shows an organization's members split by post: a left list of posts and a right, paged list of
 * members for the selected post. initData reads the chamber key and origin flags, picks the member
 * row layout and requests only the post list. onBind then selects the first post and loads page 1
 * of its members, and appends later pages as load-more fires. Tapping a post selects it and
 * reloads from page 1, tapping a member either returns a name and phone to the calling activity or
 * opens that user's profile, and the follow button toggles follow status and patches the matching
 * row when the server answers. mCKey, mPostId and mCurrentPage are the shared state that every
 * member request reads.
 */
package net.vellarex.club.organization.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.bean.MemberParentInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonorganization.bean.OrganizationNameAndPhoneInfo;
import net.vellarex.club.commonorganization.bean.OrganizationPostListInfo;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.adapter.MemberParentAdapter;
import net.vellarex.club.organization.widget.DataEmptyView;
import net.vellarex.club.organization.widget.MemberParentView;
import net.vellarex.club.organization.widget.OrganizationMemberFollowView;
import net.vellarex.club.organization.widget.OrganizationMemberNoFollowView;
import net.vellarex.club.organization.widget.OrganizationMemberView;

/**
 * 成员列表
 */
public class MemberListFragment extends BaseFragment<CommonHolder> {
    /**
     * Chamber key from the fragment arguments, sent with both the post request and every member
     * request.
     */
    private String mCKey;
    /**
     * Id of the selected post: set to the first post when the post list arrives, and changed by
     * taps on the left list.
     */
    private String mPostId;
    /**
     * 1-based page last requested; a response that arrives while this is 1 clears the list before
     * adding rows.
     */
    private int mCurrentPage = 1;
    /**
     * Compared with the row count of each page: a page with fewer rows switches load-more off.
     */
    private int mPageSize = 10;
    private ArrayList<OrganizationDepartmentAndMemberInfo> mMemberList = new ArrayList<>();
    private boolean mIsFromInterpersonal;
    private boolean mIsFromOrganizational;
    private int mTotalPages;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.organization_fragment_member_list_v2;
    }

    @Override
    public void initData() {
        // Without arguments both flags stay false and the follow-button row layout is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCKey = bundle.getString(OrganizationIntent.Chamber_Ckey);
            mIsFromOrganizational = bundle.getBoolean(InterpersonalIntents.Is_From_Organizational, false);
            mIsFromInterpersonal = bundle.getBoolean(InterpersonalIntents.Is_From_Interpersonal, false);
        }
        // The interpersonal flag is checked first, so it wins when both flags are set.
        if (mIsFromInterpersonal) {
            $(CommonAdapter.class).layout(OrganizationMemberView.class);
        } else if (mIsFromOrganizational) {
            $(CommonAdapter.class).layout(OrganizationMemberNoFollowView.class);
        } else {
            $(CommonAdapter.class).layout(OrganizationMemberFollowView.class);
        }
        // Members are not requested here; the post-list response sets mPostId and then starts page
        // 1.
        $(OrganizationPresenter.class).memberPostList(mCKey);
        // Holder state 1 stays up until the first member page switches to state 2 (empty) or 3
        // (content).
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Registers the follow button (cfv) as a child-click target so its taps reach
        // onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.cfv);

        $(MemberParentAdapter.class).setOnItemListeners();
        // Post taps go to mOnAdapterListener rather than to this fragment's item callbacks.
        $(MemberParentAdapter.class).setOnAdapterListener(mOnAdapterListener);
        $(MemberParentAdapter.class).setOnItemLongClickListener(null);

        // Load-more is the only gesture here; initLayout disables pull-to-refresh.
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initLayout() {
        int headerDivider = ResUtils.getColor(R.color.gray_F6F6F6);
        //设置左侧岗位列表
        $(R.id.rv_left_directory).linearManager(true).adapter($(MemberParentAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 0, headerDivider));
        // Posts use MemberParentView, and layout type 2 maps to DataEmptyView.
        $(MemberParentAdapter.class).layout(MemberParentView.class).layout(DataEmptyView.class, 2);
        $(R.id.rv_member_list).linearManager(true).adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 0, headerDivider));
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        // Only follow-button taps on a member row act; the row is kept so the follow response can
        // find it by wxUserId.
        if (itemView.getId() == R.id.cfv && data instanceof OrganizationDepartmentAndMemberInfo) {
            mOrganizationDepartmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) data;
            String status = mOrganizationDepartmentAndMemberInfo.followStatus;
            String wxUserId = mOrganizationDepartmentAndMemberInfo.wxUserId;
            // Statuses 1 and 3 send a follow and 2 and 4 an unfollow; any other value, including
            // null, sends nothing.
            if ("1".equals(status) || "3".equals(status)) {
                $(FollowAndFansPresenter.class).follow(wxUserId);
            } else if ("2".equals(status) || "4".equals(status)) {
                $(FollowAndFansPresenter.class).unFollow(wxUserId);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        // The cast assumes every item in this adapter is a member row.
        OrganizationDepartmentAndMemberInfo info = (OrganizationDepartmentAndMemberInfo) data;
        if (info != null) {
            // In contact-picking mode, name and phone each fall back to the contact field when
            // empty; for example, a blank name with contactName set returns contactName. The pair
            // goes back as RESULT_OK and the activity closes.
            if (mIsFromOrganizational) {
                OrganizationNameAndPhoneInfo phoneInfo = new OrganizationNameAndPhoneInfo(
                        TextUtils.isNull(info.name) ? info.contactName : info.name,
                        TextUtils.isNull(info.phone) ? info.contactPhone : info.phone);
                Intent intent = new Intent();
                intent.putExtra(InterpersonalIntents.Select_Name_Phone_Info, phoneInfo);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // A member with no wxUserId has no profile to open, so a one-button notice is
                // shown.
                if (TextUtils.isNull(info.wxUserId)) {
                    $(TwoButtonsDialog.class).setTitleText(false).setTitleText(Integer.valueOf(R.string.common_tips))
                            .setContent(true).setContent(ResUtils.getString(R.string.common_not_wx_user)).setLeft(false)
                            .setRight(Integer.valueOf(R.string.common_i_see)).setRightColor(ResUtils.getColor(R.color.theme_main)).show();
                } else {
                    MyRouteUtils.goMy(getActivity(), info.wxUserId);
                }
            }
        }
    }

    //关注的数据模型
    private OrganizationDepartmentAndMemberInfo mOrganizationDepartmentAndMemberInfo;

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Failed responses skip all local handling and go straight to the base class.
        if (!success) {
            return super.onBind(tag, sender, bindInfo, data, extra, success);
        }
        // Posts become left-list entries in server order, and the first one is selected and stored
        // as mPostId. An empty list leaves mPostId as it was and still triggers a member request.
        if ("Member_Post_List".equals(tag)) {
            if (data instanceof List) {
                List<OrganizationPostListInfo> list = (List<OrganizationPostListInfo>) data;
                List<MemberParentInfo> list1 = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    int i = 0;
                    for (OrganizationPostListInfo info : list) {
                        MemberParentInfo parentInfo = new MemberParentInfo();
                        parentInfo.setTitle(info.getPostName());
                        parentInfo.setParenId(info.getId());
                        if (i == 0) {
                            parentInfo.setSelect(true);
                            mPostId = parentInfo.getParenId();
                        }
                        list1.add(parentInfo);
                        i++;
                    }
                }
                $(MemberParentAdapter.class).setItems(list1);
                reloadMemberList();
            }
        } else if ("Member_List".equals(tag)) {
            if (data instanceof OrganizationDataInfo) {
                OrganizationDataInfo info = (OrganizationDataInfo) data;
                // Only page 1 clears the rows and chooses the empty (2) or content (3) holder
                // state; later pages only append.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                    if (info.page == null || info.page.list == null || info.page.list.size() == 0) {
                        $(CommonHolderView.class).show(2);
                        $(CommonHolderView.class).$(2, R.id.tv_tip).
                                text(Integer.valueOf(R.string.organization_member_empty_tip));
                    } else {
                        $(CommonHolderView.class).show(3);
                    }
                }
                if (info.page != null && info.page.list != null) {
                    // For example, 7 rows against a page size of 10 mean there is no next page, so
                    // load-more turns off, while a full 10 keeps it on.
                    if (info.page.list.size() < mPageSize) {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
                    }
                    // Ends the load-more spinner for every page that carries a list.
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                    if (info.page.list.size() > 0) {
                        $(CommonAdapter.class).addItems(info.page.list);
                    }
                }
            }
        } else if (FollowApis.Follow_User.equals(tag) || FollowApis.Cancel_Follow_User.equals(tag)) {
            // Relies on the row saved by the last follow-button tap. Only the first adapter item
            // with the same wxUserId takes the server's followStatus, and then the whole list
            // redraws.
            if (data instanceof FollowInfo) {
                FollowInfo inter = (FollowInfo) data;
                String wxUserId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                for (OrganizationDepartmentAndMemberInfo item : (List<OrganizationDepartmentAndMemberInfo>) (List) $(CommonAdapter.class).getItems()) {
                    if (wxUserId.equals(item.wxUserId)) {
                        //更新数据列表里面的关注状态
                        item.followStatus = inter.followStatus;
                        break;
                    }
                }
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        }
        // Successful responses also reach the base class after local handling.
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    private final OnAdapterListener mOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
            MemberParentInfo parentInfo = (MemberParentInfo) data;
            // Taps on the already selected post return early, so they cause no duplicate reload.
            if (parentInfo == null || parentInfo.getParenId().equals(mPostId)) {
                return;
            }
            List<MemberParentInfo> items = (List<MemberParentInfo>) (List) $(MemberParentAdapter.class).getItems();
            // Selection is by id: matching entries are marked selected and all others cleared, so
            // the list redraws with one highlight.
            for (MemberParentInfo info : items) {
                if (parentInfo.getParenId().equals(info.getParenId())) {
                    info.setSelect(true);
                } else {
                    info.setSelect(false);
                }
            }
            $(MemberParentAdapter.class).notifyDataSetChanged();
            mPostId = parentInfo.getParenId();
            // Drops the old post's rows at once, so they don't show while the new page 1 loads.
            $(CommonAdapter.class).clear();
            reloadMemberList();
        }

        @Override
        public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreMemberList();
        }
    };

    /**
     * Advances the page before requesting, so the response is appended instead of clearing the
     * list.
     */
    private void loadMoreMemberList() {
        int totalPages = mTotalPages;
        int currentPage = mCurrentPage;
        // When the current page equals mTotalPages, the no-more-data footer is shown and no
        // request is sent.
        if (totalPages == currentPage) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            return;
        }
        mCurrentPage = currentPage + 1;
        $(OrganizationPresenter.class).memberList(mCKey, mPostId, mCurrentPage);
    }

    //添加占位空数据
    private void addMemberEmptyData() {
        // Builds a placeholder row of layout type 2. Placeholders recorded in mMemberList are
        // removed from the adapter before this one is added.
        OrganizationDepartmentAndMemberInfo info = new OrganizationDepartmentAndMemberInfo();
        info.layout_type = 2;
        $(CommonAdapter.class).removeItems(mMemberList);
        mMemberList.add(info);
        $(CommonAdapter.class).addItem(info);
    }

    /**
     * Restarts at page 1 for the current mPostId, so the response replaces the rows and resets the
     * holder state.
     */
    private void reloadMemberList() {
        mCurrentPage = 1;
        $(OrganizationPresenter.class).memberList(mCKey, mPostId, mCurrentPage);
    }
}
