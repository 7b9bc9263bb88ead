/*
 * Shows the list of new friends and lets the user follow or unfollow each one from its row.
 * initData shows holder state 1 and asks NewFriendPresenter for the list. Replies arrive in
 * onBind, keyed by tag, and either fill the adapter or show an empty page. Tapping a row's follow
 * button stores that row in mCurrentItem and sends a follow or unfollow request. The status in the
 * reply is then written back into that same row, and the row is redrawn.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonhome.provider.INoLoadMoreViewProvider;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.bean.NewFriendInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.presenter.NewFriendPresenter;
import net.vellarex.club.my.R;
import net.vellarex.club.my.adapter.NewFriendAdapter;
import net.vellarex.club.my.widget.NewFriendView;

/**
 * 新朋友
 */
public class NewFriendActivity extends BaseActivity<CommonHolder> {

    /**
     * Last list received from the presenter; it stays null until the "Get_New_Friends" reply
     * arrives.
     */
    private ArrayList<NewFriendInfo> mNewFriendList;
    /**
     * Row whose follow button was tapped last. The follow or unfollow reply is applied to this
     * row, so it must be set before the request goes out.
     */
    private NewFriendInfo            mCurrentItem;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_new_friend;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(NewFriendAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(
                        this,
                        0,
                        1,
                        ResUtils.getColor(R.color.gray_F0EDED)));
        // 1: 好友条目, 2: 无更多数据条目
        $(NewFriendAdapter.class)
                .layout(NewFriendView.class,
                        1)
                .layout($(INoLoadMoreViewProvider.class, "/net_vellarex_home/provider/NoLoadMoreViewProvider").getNoLoadMoreViewClass(),
                        2);
    }

    @Override
    public void initEvent() {
        $(NewFriendAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // State 1 is shown while the request runs. updateList later replaces it with state 2
        // (empty page) or state 3 (list).
        $(CommonHolderView.class).show(1);
        $(NewFriendPresenter.class).getNewFriend();
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object viewData, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, viewData, listView);
        if (itemView.getId() == R.id.fl_follow) {
            mCurrentItem = (NewFriendInfo) item;
            // Status "1" or "3" sends a follow and "2" sends an unfollow; any other value does
            // nothing. If wxUserVO is missing, an empty user id is sent instead of throwing.
            if (mCurrentItem.followStatus.equals("1") || mCurrentItem.followStatus.equals("3")) {
                $(FollowAndFansPresenter.class)
                        .follow(mCurrentItem.wxUserVO != null ? mCurrentItem.wxUserVO.userId : "");
            } else if (mCurrentItem.followStatus.equals("2")) {
                $(FollowAndFansPresenter.class)
                        .unFollow(mCurrentItem.wxUserVO != null ? mCurrentItem.wxUserVO.userId : "");
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Failed replies skip all handling here and go straight to the base class.
        if (success) {
            if (tag.equals("Get_New_Friends")) {
                mNewFriendList = (ArrayList<NewFriendInfo>) data;
                updateList();
            } else if (tag.equals(FollowApis.Follow_User)) {
                updateFollowStatus((FollowInfo) data);
            } else if (tag.equals(FollowApis.Cancel_Follow_User)) {
                updateFollowStatus((FollowInfo) data);
            }
        }
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    private void updateList() {
        // A null list and an empty list both lead to the empty page, with its tip text and image.
        if (mNewFriendList == null || mNewFriendList.size() == 0) {
            // 空页面
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_tip)
                    .text(ResUtils.getString(R.string.my_new_friend_title_empty_tip))
                    .textSize(14)
                    .$(2, R.id.iv_load)
                    .image(R.drawable.my_ic_fans_empty);
        } else {
            $(CommonHolderView.class).show(3);
            // Items are appended to whatever the adapter already holds.
            $(NewFriendAdapter.class).addItems(mNewFriendList);

            // 列表末尾追加无更多数据条目
            NewFriendInfo temp = new NewFriendInfo();
            temp.layoutType = 2;
            $(NewFriendAdapter.class).addItem(temp);
        }
    }

    private void updateFollowStatus(FollowInfo followInfo) {
        // A null FollowInfo leaves the row unchanged. Otherwise the server's status replaces the
        // local one and replaceItem redraws that row, so the next tap picks follow or unfollow
        // from the new value.
        if (followInfo != null) {
            mCurrentItem.followStatus = followInfo.followStatus;
            $(NewFriendAdapter.class).replaceItem(mCurrentItem);
        }
    }
}
