/*
 * Shows one tab of a user's friends, follow or fans list, chosen by the tab index in the
 * arguments. initLayout sets up the adapter and a StateView for loading and empty states, initData
 * reads the arguments and requests page 1, and the refresh listener drives refresh and load-more.
 * Replies come back through onBind: friend data is one unpaged list, follow and fans data is paged
 * with a total page count, and follow or unfollow replies update or remove the row tapped last.
 * mCurrentPage holds the page in flight and is stepped back when a list request fails.
 */
package net.vellarex.club.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.bean.FriendAndFansInfo;
import net.vellarex.club.commonmy.bean.FriendAndFansListInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.adapter.FollowAndFansAdapter;
import net.vellarex.club.my.widget.FollowAndFansView;
import net.vellarex.club.my.widget.FriendListView;

public class FollowAndFansFragment extends BaseFragment<CommonHolder> {
    /**
     * Tab index from the arguments; sent with every list request, 0 turns off refresh and
     * load-more, and 2 keeps unfollowed rows in place instead of removing them.
     */
    private int mIndex;
    private ArrayList<FriendAndFansListInfo> mFriendList;
    private static final String TAG = "FollowAndFansFragment";
    private StateView mStateView;
    /**
     * Page in flight: reset to 1 on refresh, raised before each load-more and lowered again if
     * that request fails.
     */
    private int mCurrentPage = 1;
    /**
     * Total pages from the last follow or fans reply; stays 0 until such a reply arrives.
     */
    private int mTotalPages;
    private FriendAndFansInfo mFriendInfo;
    private String mUserId;
    /**
     * Position and row of the last follow-button tap, so the follow or unfollow reply knows which
     * row to change; the position is -1 before any tap.
     */
    private int mCurrentPostion = -1;
    private FriendAndFansListInfo mCurrentItem;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_follow_and_fans;
    }

    @Override
    public void initData() {
        // The arguments bundle must be set; a null bundle would throw here.
        Bundle bundle = getArguments();
        mIndex = bundle.getInt(MyIntent.FriendAndFansTab);
        mUserId = bundle.getString(MyIntent.UserId);
        if (mIndex == 0) {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        }
        // Uses the StateView created in initLayout, so initLayout has to run before initData.
        mStateView.showLoading();
        refeshList();
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        $(FollowAndFansAdapter.class).setOnItemListeners();
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true).adapter($(FollowAndFansAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 1, ResUtils.getColor(R.color.gray_F0EDED)));
        // The numbers are layout types: 0 for follow and fans rows, 2 for friend rows, 1 for the
        // no-more footer row.
        $(FollowAndFansAdapter.class)
                .layout(FollowAndFansView.class, 0)
                .layout(FriendListView.class, 2)
                .layout(NoLoadMoreView.class, 1);

        //图层切换（空布局）
        mStateView = StateView.inject($(R.id.rl_content).getView());
        mStateView.setEmptyResource(R.layout.my_friend_and_fans_empty);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean enable) {
            refeshList();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            loadMoreList();
        }
    };

    @Override
    public boolean onBind(String action, Object what, NetWorkBindInfo<?> bind, Object data, Object response, boolean success) {
        LogUtils.d(this, "onBind" + action);
        if (success) {
            // Friend data replaces the field and is appended to the adapter; no paging applies.
            if (action.equals("Get_Friend_Info")) {
                mFriendList = (ArrayList<FriendAndFansListInfo>) data;
                updataFriendUIStatus();
                updataFriendList();
            } else if (action.equals("Get_Follow_Info") || action.equals("Get_Fans_Info")) {
                mFriendInfo = (FriendAndFansInfo) data;
                updataFansAndFollowsUIStatus();
                if (mFriendInfo != null) {
                    // The page count is read only from a non-null reply and is later compared with
                    // mCurrentPage in loadMoreList.
                    mTotalPages = mFriendInfo.totalPages;
                }
                updataList();
            } else if (action.equals(FollowApis.Follow_User)) {
                updataFollowStatus((FollowInfo) data);
            } else if (action.equals(FollowApis.Cancel_Follow_User)) {
                //重置"关注"按钮
                FollowInfo info = (FollowInfo) data;
                //移除一项
                if (mIndex == 2) {
                    // With index 2 the row stays and only its follow status changes; on other tabs
                    // the unfollowed user is taken out of the list.
                    mCurrentItem.followStatus = info.followStatus;
                    $(FollowAndFansAdapter.class).replaceItem(mCurrentItem, mCurrentPostion);
                } else {
                    $(FollowAndFansAdapter.class).removeItem(mCurrentItem);
                }
            }
        } else if (action.equals("Get_Friend_Info") || action.equals("Get_Follow_Info") || action.equals("Get_Fans_Info")) {
            // A failed first page just ends the refresh; a failed later page undoes the increment
            // from loadMoreList, so the next load-more asks for the same page again. Example: page
            // 3 fails, mCurrentPage drops back to 2.
            if (mCurrentPage == 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            } else {
                mCurrentPage--;
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
            mStateView.showContent();
        }
        return super.onBind(action, what, bind, data, response, success);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int toPosition, View view, Object toItem, View toView) {
        super.onClickItemChildView(position, item, toPosition, view, toItem, toView);
        if (view.getId() == R.id.fl_follow) {//关注
            LogUtils.d(this, "onClickItemChildView" + position);
            mCurrentPostion = position;
            mCurrentItem = (FriendAndFansListInfo) item;
            // Status "1" or "3" sends a follow request and "2" or "4" an unfollow; any other value
            // sends nothing.
            if (mCurrentItem.followStatus.equals("1") || mCurrentItem.followStatus.equals("3")) {
                $(FollowAndFansPresenter.class).follow(mCurrentItem.id);
            } else if (mCurrentItem.followStatus.equals("2") || ((FriendAndFansListInfo) item).followStatus.equals("4")) {
                $(FollowAndFansPresenter.class).unFollow(mCurrentItem.id);
            }
        }
    }

    /**
     * 更新UI状态
     */
    private void updataFriendUIStatus() {
        // A null or empty friend list shows the empty layout.
        if (mFriendList == null || mFriendList.size() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    /**
     * 更新UI状态
     */
    private void updataFansAndFollowsUIStatus() {
        // The empty layout is used only for page 1; an empty later page leaves the rows already
        // shown.
        if (mCurrentPage == 1 && (mFriendInfo == null || mFriendInfo.list == null || mFriendInfo.list.size() == 0)) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    /**
     * 更新好友列表
     */
    private void updataFriendList() {
        if (mFriendList == null) {
            return;
        }
        LogUtils.d(this, "updataFriendList" + mFriendList.size());
        for (int i = 0; i < mFriendList.size(); i++) {
            // Tags each friend row with layout type 2 so the adapter draws it with FriendListView;
            // rows are appended to what the adapter already holds.
            mFriendList.get(i).layout_type = 2;
        }
        $(FollowAndFansAdapter.class).addItems(mFriendList);
        LogUtils.d(this, "updataFriendList" + $(FollowAndFansAdapter.class).getItemCount());
    }

    /**
     * 更新关注按钮状态
     */
    private void updataFollowStatus(FollowInfo followInfo) {
        LogUtils.d(this, "updataFollowStatus" + mCurrentPostion);
        if (followInfo == null) {
            return;
        }
        mCurrentItem.followStatus = followInfo.followStatus;
        $(FollowAndFansAdapter.class).replaceItem(mCurrentItem, mCurrentPostion);
    }

    /**
     * 更新关注/粉丝列表
     */
    private void updataList() {
        // Page 1 replaces the adapter contents and ends the refresh, later pages append and end
        // the load-more; a null reply or list leaves both the rows and the refresh state
        // untouched.
        if (mFriendInfo != null && mFriendInfo.list != null) {
            if (mCurrentPage == 1) {
                $(FollowAndFansAdapter.class).clear();
                $(FollowAndFansAdapter.class).addItems(mFriendInfo.list);
                f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            } else {
                $(FollowAndFansAdapter.class).addItems(mFriendInfo.list);
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
        }
    }


    /**
     * 刷新列表
     */
    private void refeshList() {
        // Going back to page 1 makes the reply replace the list rather than append to it.
        mCurrentPage = 1;
        $(FollowAndFansPresenter.class).getListData(mIndex, mUserId, mCurrentPage);
    }

    /**
     * 下一页
     */
    private void loadMoreList() {

        // At the last page no request is sent: load-more is closed and a footer row of layout type
        // 1 is appended. Example: with 3 total pages, the call made while mCurrentPage is 3 adds
        // the footer.
        if (mTotalPages == mCurrentPage) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            FriendAndFansListInfo noMoreInfo = new FriendAndFansListInfo();
            noMoreInfo.layout_type = 1;
            $(FollowAndFansAdapter.class).addItem(noMoreInfo);
            return;
        }
        // The page number goes up before the request is made; a failed request steps it back in onBind.
        mCurrentPage++;
        $(FollowAndFansPresenter.class).getListData(mIndex, mUserId, mCurrentPage);
    }

}
