/*
 * Shows a paged list of follows or fans for the user whose id arrives in the fragment arguments,
 * with a follow/unfollow button on each row. initData and pull-to-refresh request page 1, and
 * load-more requests the next page until mTotalPages is reached, after which a footer row is
 * appended instead. List results come back through onBind, which either replaces the adapter
 * contents (page 1) or appends to them and then finishes the refresh or load-more animation. A
 * follow button click remembers the clicked row, and the follow or unfollow response later
 * rewrites that row's status in place.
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
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.bean.FriendAndFansInfo;
import net.vellarex.club.commonmy.bean.FriendAndFansListInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.adapter.FollowAndFansAdapter;
import net.vellarex.club.my.widget.FollowAndFansView;
import net.vellarex.club.my.widget.FriendListView;

/**
 * 关注和粉丝页面
 */
public class FollowAndFansVisitorFragment extends BaseFragment<CommonHolder> {

    private static final String TAG = "FollowAndFansFragment";

    /**
     * Tab value read from the arguments and passed unchanged to the presenter together with the
     * user id and page number.
     */
    private int mIndex;
    private String mUserId;
    private FriendAndFansInfo mFriendInfo;
    private ArrayList<FriendAndFansListInfo> mFriendList;
    /**
     * Page counter that starts at 1. A load-more request increments it first, and a failed request
     * decrements it again, so the next attempt asks for the same page.
     */
    private int mCurrentPage = 1;
    /**
     * Total page count from the latest list response, compared with mCurrentPage in loadMoreList.
     */
    private int mTotalPages;
    private StateView mStateView;
    /**
     * Set together with mCurrentItem when a follow button is clicked, and read by
     * updataFollowStatus when the follow or unfollow response arrives.
     */
    private int mCurrentPostion = -1;
    private FriendAndFansListInfo mCurrentItem;

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean fromUser) {
            refeshList();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            loadMoreList();
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_follow_and_fans;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        mIndex = bundle.getInt(MyIntent.FriendAndFansTab);
        mUserId = bundle.getString(MyIntent.UserId);
        // The loading view stays until onBind replaces it with content or the empty layout.
        mStateView.showLoading();
        refeshList();
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        $(FollowAndFansAdapter.class).setOnItemListeners();
    }

    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            LogUtils.d(this, "isTokenSuccessEvent");
            // A token-success event reloads the list from page 1 after 500 ms.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refeshList();
                }
            }, 500);
        }
    }

    @Override
    public void initLayout() {
        ($(R.id.rv).linearManager(true).adapter($(FollowAndFansAdapter.class))).addItemDecoration(
                new RecyclerViewDivider(getActivity(), 0,
                        1, ResUtils.getColor(R.color.gray_F0EDED)));
        // View type 0 renders the follow/fans rows, 1 the footer that loadMoreList appends, and 2
        // the friend rows.
        $(FollowAndFansAdapter.class).layout(FollowAndFansView.class, 0).layout(FriendListView.class, 2).layout(
                NoLoadMoreView.class, 1);
        // initData and onBind both use mStateView, so this injection must have run before either
        // of them.
        mStateView = StateView.inject($(R.id.rl_content).getView());
        mStateView.setEmptyResource(R.layout.my_friend_and_fans_empty);
    }

    @Override
    public boolean onBind(String action, Object request, NetWorkBindInfo<?> info, Object data, Object response,
                          boolean isSucceed) {
        LogUtils.d(this, "onBind" + action);
        if (isSucceed) {
            if (action.equals("Get_Follow_Info") ||
                    action.equals("Get_Fans_Info")) {
                // Decides empty versus content before the list is updated, and stores the total
                // page count so the next load-more can check it.
                mFriendInfo = (FriendAndFansInfo) data;
                updataFansAndFollowsUIStatus();
                mTotalPages = mFriendInfo.totalPages;
                updataList();
            } else if (action.equals(FollowApis.Follow_User)) {
                updataFollowStatus((FollowInfo) data);
            } else if (action.equals(FollowApis.Cancel_Follow_User)) {
                updataFollowStatus((FollowInfo) data);
            }
        } else if (action.equals("Get_Follow_Info") ||
                action.equals("Get_Fans_Info")) {
            // On failure, page 1 only stops the refresh animation. A later page also undoes the
            // increment: if page 3 fails, mCurrentPage returns to 2, so the next load-more asks
            // for page 3 again.
            if (mCurrentPage == 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            } else {
                mCurrentPage = mCurrentPage - 1;
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
            // Replaces the loading view even on failure, so a failed first load does not leave the
            // spinner showing.
            mStateView.showContent();
        }
        return super.onBind(action, request, info, data, response, isSucceed);
    }

    @Override
    public void onClickItemChildView(int position, Object itemBean, int subPosition, View parentView, Object subItemBean,
                                     View childView) {
        super.onClickItemChildView(position, itemBean, subPosition, parentView, subItemBean, childView);
        // The follow action runs inside the callback handed to LoginUtils.goLoginPage.
        LoginUtils.goLoginPage(getActivity(), isLogin -> {
            if (parentView.getId() == R.id.fl_follow) {
                LogUtils.d(TAG, "onClickItemChildView" + position);
                mCurrentPostion = position;
                mCurrentItem = (FriendAndFansListInfo) itemBean;
                // Status "1" or "3" sends a follow request and "2" or "4" sends an unfollow
                // request; any other value does nothing.
                if (mCurrentItem.followStatus.equals("1") ||
                        mCurrentItem.followStatus.equals("3")) {
                    $(FollowAndFansPresenter.class).follow(mCurrentItem.id);
                } else if (mCurrentItem.followStatus.equals("2") ||
                        ((FriendAndFansListInfo) itemBean).followStatus.equals("4")) {
                    $(FollowAndFansPresenter.class).unFollow(mCurrentItem.id);
                }
            }
        });
    }

    private void updataFriendUIStatus() {
        if (mFriendList == null || mFriendList.size() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    /**
     * The empty layout is shown only for an empty first page; an empty later page keeps the rows
     * already loaded visible.
     */
    private void updataFansAndFollowsUIStatus() {
        if (mCurrentPage == 1 &&
                (mFriendInfo == null || mFriendInfo.list == null || mFriendInfo.list.size() == 0)) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    private void updataFriendList() {
        LogUtils.d(this, "updataFriendList" + mFriendList.size());
        for (int i = 0; i < mFriendList.size(); i++) {
            mFriendList.get(i).layout_type = 2;
        }
        $(FollowAndFansAdapter.class).addItems(mFriendList);
        LogUtils.d(this, "updataFriendList" + $(FollowAndFansAdapter.class).getItemCount());
    }

    /**
     * A null response leaves the row unchanged; otherwise the remembered item gets the new status
     * and replaces the row at the remembered position.
     */
    private void updataFollowStatus(FollowInfo bean) {
        LogUtils.d(this, "updataFollowStatus" + mCurrentPostion);
        if (bean == null) return;
        mCurrentItem.followStatus = bean.followStatus;
        $(FollowAndFansAdapter.class).replaceItem(mCurrentItem, mCurrentPostion);
    }

    /**
     * Page 1 clears the adapter and shows the refresh-success text; later pages are appended and
     * close the load-more footer.
     */
    private void updataList() {
        if (mFriendInfo == null || mFriendInfo.list == null) return;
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

    private void refeshList() {
        mCurrentPage = 1;
        $(FollowAndFansPresenter.class).getVisitorListData(mIndex, mUserId, mCurrentPage);
    }

    /**
     * Only an exact match counts as the last page. With totalPages 3 and current page 3, no
     * request is sent and a type-1 footer item is added; with current page 2, page 3 is requested.
     */
    private void loadMoreList() {
        if (mTotalPages == mCurrentPage) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            FriendAndFansListInfo loadView = new FriendAndFansListInfo();
            loadView.layout_type = 1;
            $(FollowAndFansAdapter.class).addItem(loadView);
        } else {
            mCurrentPage = mCurrentPage + 1;
            $(FollowAndFansPresenter.class).getVisitorListData(mIndex, mUserId, mCurrentPage);
        }
    }
}
