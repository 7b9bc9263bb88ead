/*
 * Shows a paged list of invited users for one activity, filtered by audit status and inviting id
 * read from the fragment bundle. initData asks WorkbenchPresenter for page 1, and load more
 * repeats the request with mCurrentPage. onBind stops the spinner, moves to the next page after a
 * full page of 10, turns load more off otherwise and toggles the empty view. When the list is
 * opened for one inviter's details, the background and empty tip differ.
 */
package net.vellarex.club.activity.fragment;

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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityInviteView;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalInviteInfo;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;

public class ActivityInviteListFragment extends BaseFragment<CommonHolder> {

    private String mActivityId,mInvitingId;
    /**
     * mPageSize is sent with each request, while onBind checks for a full page against the literal
     * 10.
     */
    private int mAuditStatus,mCurrentPage = 1,mPageSize = 10;
    /**
     * Found once in initLayout and reused by initEvent and onBind.
     */
    private AppRefreshLayout mRefreshLayout;
    private boolean mIsInviterDetails = false;//判断是不是从审核授权中的具体邀请人数进去的 默认不是

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.activity_fragment_invite_list;
    }

    @Override
    public void initLayout() {
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so new pages come only from load more.
        mRefreshLayout.setEnableRefresh(false);
        $(R.id.rv_invite_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ActivityInviteView.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null){
            mActivityId = bundle.getString(ActivityIntents.Activity_ID);
            // The audit status arrives as a string; Integer.parseInt throws NumberFormatException
            // if it is missing or not numeric.
            mAuditStatus = Integer.parseInt(bundle.getString(ActivityIntents.Audit_Status));
            mIsInviterDetails = bundle.getBoolean(ActivityIntents.Is_Inviter_Details,false);
            mInvitingId = bundle.getString(ActivityIntents.Inviting_Id);
            // The first request is sent only when a bundle exists; without one the list stays
            // empty and no page is fetched.
            $(WorkbenchPresenter.class).getInviteUserDetailsList(mActivityId,mAuditStatus,mInvitingId,mCurrentPage,mPageSize);
            if (mIsInviterDetails){
                // This starting background is replaced by the colors in isShowEmpty once the first
                // reply arrives.
                $(R.id.cl_content).bgColor(ResUtils.getColor(R.color.black_F6F6F6));
            }
        }
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Reuses mCurrentPage, which onBind has already moved forward after a full page.
            $(WorkbenchPresenter.class).getInviteUserDetailsList(mActivityId,mAuditStatus,mInvitingId,mCurrentPage,mPageSize);
        }
    };

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean isSuccess) {
        if (action.equals("Invite_User_List")){
            // Finishing load more first stops the spinner whatever the reply holds.
            mRefreshLayout.finishLoadMore();
            if (result instanceof ActivityPrincipalInviteInfo){
                List<ActivityPrincipalInviteInfo.ListDTO> data = ((ActivityPrincipalInviteInfo) result).getList();
                if (mCurrentPage == 1){
                    if (data.size() > 0){
                        isShowEmpty(false);
                    }else {
                        isShowEmpty(true);
                    }
                }
                // Worked example: 10 rows move the page from 1 to 2; 7 rows turn load more off and
                // leave the page at 1.
                if (data.size() == 10){
                    mCurrentPage++;
                }else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                $(CommonAdapter.class).addItems(data);
            }else {
                // Unlike the details branch below, a reply of another type here shows the empty
                // view on the first page.
                if (mCurrentPage ==1){
                    isShowEmpty(true);
                }
            }
        } else if (action.equals("Invite_User_Details_List")){
            mRefreshLayout.finishLoadMore();
            // A reply of another type here only finishes load more and leaves the view as it was.
            if (result instanceof ActivityPrincipalInviteInfo){
                List<ActivityPrincipalInviteInfo.ListDTO> data = ((ActivityPrincipalInviteInfo) result).getList();
                if (mCurrentPage == 1){
                    if (data.size() > 0){
                        isShowEmpty(false);
                    }else {
                        isShowEmpty(true);
                    }
                }
                if (data.size() == 10){
                    mCurrentPage++;
                }else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                $(CommonAdapter.class).addItems(data);
            }
        }
        return super.onBind(action, bind, netWorkBindInfo, result, response, isSuccess);
    }

    /**
     * In inviter-details mode the background is gray and the tip reads the no-data text whatever
     * isShow is; otherwise the background is gray when empty and white with content. The empty
     * block and the list are made visible as opposites.
     */
    private void isShowEmpty(boolean isShow) {
        if (mIsInviterDetails){
            $(R.id.cl_content).bgColor(ResUtils.getColor(R.color.gray_F8F8F8));
            $(R.id.tv_tip).text(ResUtils.getString(R.string.common_no_data));
        }else {
            $(R.id.cl_content).bgColor(ResUtils.getColor(isShow? R.color.gray_F8F8F8 : R.color.white));
        }
        $(R.id.ll_empty).visible(isShow);
        $(R.id.arl_root).visible(!isShow);
    }
}
