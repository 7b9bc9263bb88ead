/*
 * Shows the user's blacklist and lets each entry be removed. initData puts the holder view in
 * state 1 and requests the list. onBind fills the adapter from the Get_Black_List reply and
 * switches to state 3 when there are rows, or to state 2 when the list is empty or is not a list.
 * A tap on an item's remove button stores that entry and asks PrivateLetterPresenter to delete it;
 * on success, the stored entry is removed from the adapter.
 */
package net.vellarex.club.appuser.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.adapter.UserBlacklistAdapter;
import net.vellarex.club.appuser.widget.UserBlackListView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmessage.presenter.PrivateLetterPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * Description; 黑名单
 */
public class UserBlacklistActivity extends BaseActivity<CommonHolder> {
    /**
     * Entry whose removal is pending. It is set before the delete request and read when the reply
     * arrives, so overlapping taps remove only the last tapped entry.
     */
    private InterpersonalMyFriendInfo mCurrentFriendInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_activity_blacklist;
    }
    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(UserBlacklistAdapter.class));
        // The adapter's rows are built with UserBlackListView.
        $(UserBlacklistAdapter.class).layout(UserBlackListView.class);
    }
    @Override
    public void initData() {
        //刷新视图
        $(CommonHolderView.class).show(1);
        $(InterpersonalPresenter.class).blackList();
    }
    @Override
    public void initEvent() {
        $(UserBlacklistAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter,
                                     View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        int id = itemView.getId();
        if (R.id.tv_remove == id) {//从黑名单中移除
            mCurrentFriendInfo = (InterpersonalMyFriendInfo) data;
            String userId = "";
            // Entries without a user object keep userId "", so no delete request is sent.
            if (mCurrentFriendInfo.getWxUserVO() != null) {
                userId = mCurrentFriendInfo.getWxUserVO().getUserId();
            }

            if (!TextUtils.isNull(userId)) {
                // The user id is sent to the presenter as an int.
                $(PrivateLetterPresenter.class).deleteBlacklist(Integer.parseInt(userId));
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Get_Black_List".equals(type)) {
            if (data instanceof List) {
                List<InterpersonalMyFriendInfo> friendInfos = (List<InterpersonalMyFriendInfo>) data;
                $(UserBlacklistAdapter.class).setItems(friendInfos);
                if ($(UserBlacklistAdapter.class).getItemCount() > 0) {
                    $(CommonHolderView.class).show(3);
                } else {
                    $(CommonHolderView.class).show(2);
                }
            } else {
                $(CommonHolderView.class).show(2);
            }
        } else if ("Delete_BlackList".equals(type)) {
            if (success) {
                $(UserBlacklistAdapter.class).removeItem(mCurrentFriendInfo);
                // Removing the last row switches the holder to the empty state 2.
                if ($(UserBlacklistAdapter.class).getItemCount() == 0) {
                    $(CommonHolderView.class).show(2);
                }
            }
        }
        return super.onBind(type, bind, bindInfo, data, response, success);
    }
}
