/*
 * Shows one post's members as a single paged list, with the chamber key and post id taken from the
 * fragment arguments. initData requests page 1. onBind fills the list and, after each full page of
 * 10 rows, advances mPage so that the next load-more asks for the following page. Tapping a row
 * opens the member's profile, or shows a notice when there is no wxUserId, and the follow button
 * toggles following and patches the matching row when the server replies.
 */
package net.vellarex.club.organization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.widget.OrganizationMemberView;

/**
 * 成员列表，已废弃
 */
@Deprecated
public class OrganizationMemberListFragment extends BaseFragment<CommonHolder> {
    private String mCkey;
    private String mPostId;
    /**
     * Next page to request: it moves forward only after a full page arrives and is read directly
     * by load-more.
     */
    private Integer mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.organization_fragment_member_list;
    }

    @Override
    public void initLayout() {
        int headerDivider = ResUtils.getColor(R.color.gray_F6F6F6);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 3, headerDivider));

        $(CommonAdapter.class).layout(OrganizationMemberView.class);

        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            mCkey = bundle.getString(OrganizationIntent.Chamber_Ckey);
            mPostId = bundle.getString(OrganizationIntent.Post_Id);
        }
        // Reset to 1 so the first response clears the rows and sets the holder state.
        mPage = 1;
        $(CommonHolderView.class).show(1);
        $(OrganizationPresenter.class).memberList(mCkey, mPostId, mPage);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Marks the follow button (cfv) as a child-click target so its taps reach
        // onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.cfv);

        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        OrganizationDepartmentAndMemberInfo info = (OrganizationDepartmentAndMemberInfo) data;
        // A member with no wxUserId gets a one-button notice instead of a profile.
        if (TextUtils.isNull(info.wxUserId)) {
            $(TwoButtonsDialog.class).setTitleText(false).setTitleText(Integer.valueOf(R.string.common_tips))
                    .setContent(true).setContent(ResUtils.getString(R.string.common_not_wx_user)).setLeft(false)
                    .setRight(Integer.valueOf(R.string.common_i_see)).setRightColor(ResUtils.getColor(R.color.theme_main)).show();
        } else {
            MyRouteUtils.goMy(getActivity(), info.wxUserId);
        }
    }

    //关注的数据模型
    private OrganizationDepartmentAndMemberInfo mOrganizationDepartmentAndMemberInfo;

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        if (itemView.getId() == R.id.cfv && data instanceof OrganizationDepartmentAndMemberInfo) {
            mOrganizationDepartmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) data;
            String status = mOrganizationDepartmentAndMemberInfo.followStatus;
            String wxUserId = mOrganizationDepartmentAndMemberInfo.wxUserId;
            // Statuses 1 and 3 send a follow and 2 and 4 an unfollow; other values, including
            // null, send nothing.
            if ("1".equals(status) || "3".equals(status)) {
                $(FollowAndFansPresenter.class).follow(wxUserId);
            } else if ("2".equals(status) || "4".equals(status)) {
                $(FollowAndFansPresenter.class).unFollow(wxUserId);
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // The success flag is not checked; handling depends only on the tag and the type of the
        // payload.
        if ("Member_List".equals(tag)) {
            if (data instanceof OrganizationDataInfo) {
                OrganizationDataInfo info = (OrganizationDataInfo) data;
                // The Integer mPage is unboxed here. Page 1 clears the rows and chooses the empty
                // (2) or content (3) holder state.
                if (mPage == 1) {
                    $(CommonAdapter.class).clear();
                    if (info.page == null || info.page.list == null || info.page.list.size() == 0) {
                        $(CommonHolderView.class).show(2);
                    } else {
                        $(CommonHolderView.class).show(3);
                    }
                }
                if (info.page != null && info.page.list != null) {
                    // The page size is fixed at 10. For example, 10 rows move mPage from 1 to 2
                    // and keep load-more on, while 6 rows turn it off and leave mPage as it is.
                    if (info.page.list.size() < 10) {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    } else {
                        mPage = mPage + 1;
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
                    }
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                    $(CommonAdapter.class).addItems(info.page.list);
                }
            }
        } else if (FollowApis.Follow_User.equals(tag) || FollowApis.Cancel_Follow_User.equals(tag)) {
            if (data instanceof FollowInfo) {
                FollowInfo inter = (FollowInfo) data;
                // Uses the row saved by the last follow-button tap. The first item with the same
                // wxUserId takes the server's followStatus, and then the list redraws.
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
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // No increment here: mPage was already advanced by onBind after the last full page.
            $(OrganizationPresenter.class).memberList(mCkey, mPostId, mPage);
        }
    };
}
