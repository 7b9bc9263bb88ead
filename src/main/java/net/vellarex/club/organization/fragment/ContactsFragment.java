/*
 * Builds the contacts screen as one mixed-type RecyclerView list that a chain of network callbacks
 * in onBind fills: invite count, then joined chambers, then followed chambers, then friends. Each
 * step appends its items and starts the next request. Only the last step notifies the adapter and
 * picks the empty or content state. Pull-to-refresh, login, chamber-follow updates and holder
 * retry clicks all clear the list and restart the chain at getMyInviteCount.
 * defItemViewTypeListener maps each item class to one of the view types registered in initLayout.
 */
package net.vellarex.club.organization.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baseholder.listener.IHolder;
import net.kd.baseholder.listener.OnHolderListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryarouter.RouteManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonmy.bean.FriendAndFansListInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.bean.ContactsInfo;
import net.vellarex.club.commonorganization.bean.ContactsSubTitleInfo;
import net.vellarex.club.commonorganization.presenter.ContactsPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.widget.ChamberInviteView;
import net.vellarex.club.organization.widget.FriendListView;
import net.vellarex.club.organization.widget.InviteFriendView;
import net.vellarex.club.organization.widget.SubTitleView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.MyFollowChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.provider.IChamberGridMixViewProvider;

import org.greenrobot.eventbus.Subscribe;

/**
 * 通讯录
 */
public class ContactsFragment extends BaseFragment<CommonHolder> implements View.OnClickListener {

  private RecyclerView mRecyclerView;
  /**
   * Guards the login event, so a second token-success event does not start another delayed reload.
   * Logout resets it.
   */
  private boolean isLogin = false;
  /**
   * The latest joined-chamber, followed-chamber and friend responses, kept in fields and appended
   * to the list from there.
   */
  private ArrayList<ChamberInfo> mJoinedChamberList;
  private MyFollowChamberInfo mFollowChamberInfo;
  private ArrayList<FriendAndFansListInfo> mFriendList;

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
    return R.layout.organization_fragment_contacts;
  }

  @Override
  public void initData() {
    // Shows holder state 1 before the first request. The last chain step later switches the holder
    // to 2 (empty) or 3 (content).
    $(CommonHolderView.class).show(1);
    $(ContactsPresenter.class).getMyInviteCount();
  }

  @Override
  public void initEvent() {
    $(R.id.rl_container).listener(this);
    f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(refreshListener);
    $(CommonQuickAdapter.class).setOnItemListeners();
    $(CommonHolderView.class).setOnHolderListener(onHolderListener);
  }

  @Override
  public void initLayout() {
    mRecyclerView = f(R.id.rv, RecyclerView.class);
    $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false); // 禁止上拉
    f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true); // 执行下拉
    // One adapter serves all item kinds. Rows are picked by view type, not by position.
    $(R.id.rv).<CommonHolder>linearManager(true).adapter($(CommonQuickAdapter.class));
    $(CommonQuickAdapter.class)
        .layout(InviteFriendView.class, VIEW_TYPE_INVITE_FRIEND)
        .layout(ChamberInviteView.class, VIEW_TYPE_JOINED_CHAMBER)
        .layout(SubTitleView.class, VIEW_TYPE_LABEL_TITLE)
        .layout(FriendListView.class, VIEW_TYPE_MEMBER_LIST)
        .setOnGetDefItemViewTypeListener(defItemViewTypeListener);
    // A routed provider supplies the view class for the followed-chamber block. That layout is
    // registered only when the provider resolves.
    if ($(IChamberGridMixViewProvider.class, "/net_vellarex_chamber/provider/ChamberGridMixViewProvider") != null) {
      $(CommonQuickAdapter.class)
          .layout($(IChamberGridMixViewProvider.class, "/net_vellarex_chamber/provider/ChamberGridMixViewProvider").getChamberGridMixViewClass(), VIEW_TYPE_CHAMBER_MIX_VIEW);
    }
    // Inflated with attachToRoot false, so the adapter can add the footer as its own view.
    $(CommonQuickAdapter.class).addFooterView(getLayoutInflater().inflate(R.layout.common_footer_view, mRecyclerView, false));
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.rl_container) { // 邀请好友
      RouteManager.start("/net_vellarex_organization/activity/InviteFriendActivity", ActivityUtils.getCurrentActivity());
    } else if (v.getId() == R.id.rl_content) { // 关注 && 成员Item
    }
  }

  @Override
  public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
    super.onClickItemView(position, data, viewType, itemView, adapter, listView);
    switch (viewType) {
      case VIEW_TYPE_MEMBER_LIST: // 列表
        FriendAndFansListInfo item = (FriendAndFansListInfo) data;
        // A friend without wxUserVO opens the profile route with an empty user id.
        MyRouteUtils.goMy(getActivity(), item.wxUserVO == null ? "" : item.wxUserVO.userId);
        break;
    }
  }

  @Override
  public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
    // First chain step. It clears the items so the list is rebuilt from scratch, ends the refresh
    // animation, and adds a ContactsInfo head item that also carries the count shown in tv_count.
    if (tag.equals("Get_My_Invite_Count")) { // 我的邀请信息
      $(CommonQuickAdapter.class).getItems().clear();
      f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
      f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
      // data is expected to be the invite count as an Integer.
      int myInviteCount = (int) data;
      ContactsInfo contactsInfo = new ContactsInfo();
      contactsInfo.myInviteCount = myInviteCount;
      $(R.id.tv_count).text(myInviteCount + "");
      $(CommonQuickAdapter.class).getItems().add(contactsInfo);
      $(ChamberPresenter.class).myJoindChamber();
    } else if (tag.equals("Get_My_Joined_Chamber")) { // 获取我参加的商会
      mJoinedChamberList = (ArrayList<ChamberInfo>) data;
      setJoinedChamberInfo();
      // Requests the first page of followed chambers, 10 per page.
      $(ChamberPresenter.class).getMyFollowChamberList(1, 10);
    } else if (tag.equals("Get_My_Follow_Chamber")) { // 获取关注的商会列表
      mFollowChamberInfo = (MyFollowChamberInfo) data;
      setFollowChamberInfo();
      // Last request of the chain, for the current user's friends.
      $(FollowAndFansPresenter.class).getFriends(UserInfoManager.getId());
    } else if (tag.equals("Get_Friend_Info")) { // 获取好友列表
      mFriendList = (ArrayList<FriendAndFansListInfo>) data;
      // The "my friends" subtitle is added only when there is at least one friend, and never with
      // the "all" button.
      if (mFriendList != null && mFriendList.size() != 0) {
        addSubTitle(ResUtils.getString(R.string.organization_my_friend), false);
        $(CommonQuickAdapter.class).getItems().addAll(mFriendList);
      }
      // The only notify in the chain. Earlier steps change the list without redrawing, so the
      // screen updates once, after the friends step.
      $(CommonQuickAdapter.class).notifyDataSetChanged();
      setUIStatus();
    }
    return super.onBind(tag, sender, bindInfo, data, extra, success);
  }

  @Subscribe
  @Override
  public void onEvent(IEvent event) {
    super.onEvent(event);
    if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) { // 登录成功
      if (!isLogin) {
        isLogin = true;
        // Waits 500 ms, then clears the list and reruns the chain for the newly logged-in account.
        getHandler().postDelayed(new Runnable() {
          @Override
          public void run() {
            $(CommonQuickAdapter.class).getItems().clear();
            // 更新数据
            $(ContactsPresenter.class).getMyInviteCount();
          }
        }, 500);
      }
    } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) { // 登出成功
      isLogin = false;

      // After 500 ms, empties the list and redraws it, so no data from the previous account stays
      // on screen.
      getHandler().postDelayed(new Runnable() {
        @Override
        public void run() {
          $(CommonQuickAdapter.class).getItems().clear();
          $(CommonQuickAdapter.class).notifyDataSetChanged();
          // 清除数据
        }
      }, 500);
    } else if (event.isIt(ChamberEvent.Chamber_Follow_Update)) { // 更新已关注的商会
      // Restarts the chain from the invite-count step after clearing the list.
      $(CommonQuickAdapter.class).getItems().clear();
      LogUtils.d(this, "关注商会刷新");
      $(ContactsPresenter.class).getMyInviteCount();
    } else if (event.isIt(MyEvent.Invite_Friends)) {
      scrollToInviteFriends();
    }
  }

  /**
   * Scrolls to the friends part of the list. It takes the index of the first friend item plus 6
   * and clamps that to the last index. For example, with 20 items and the first friend at index 3:
   * n = 9, min(19, 9) = 9. With no friends, n stays -1 and no scroll happens.
   */
  private void scrollToInviteFriends() {
    List list = $(CommonQuickAdapter.class).getItems();
    int position = -1;
    if (!list.isEmpty()) {
      // m is the last index. n stays -1 until a friend item is found.
      int size = list.size(), m = size - 1, n = -1;
      for (int i = 0; i < size; i++) {
        if (list.get(i) instanceof FriendAndFansListInfo) {
          n = i + 6;
          break;
        }
      }
      position = Math.min(m, n);
    }
    if (position != -1) {
      mRecyclerView.smoothScrollToPosition(position);
    }
  }

  /**
   * 设置UI的状态
   */
  private void setUIStatus() {
    // More than one item means something besides the ContactsInfo head item loaded. The invite
    // container is then hidden and the holder shows content (3). Otherwise the invite container
    // shows with the empty placeholder (2), its tip text and its image.
    if ($(CommonQuickAdapter.class).getItems().size() > 1) { // 隐藏空数据的占位图
      $(R.id.rl_container).visible(false);
      $(CommonHolderView.class).show(3);
    } else { // 显示空数据的占位图
      $(R.id.rl_container).visible(true);
      $(CommonHolderView.class).show(2)
          .<CommonHolder>$(2, R.id.tv_tip).text(ResUtils.getString(R.string.organization_contacts_empty)).textSize(14)
          .<CommonHolder>$(2, R.id.iv_load).image(R.drawable.common_bg_data_empty);
    }
  }

  /**
   * 设置我参加的商会内容
   */
  private void setJoinedChamberInfo() {
    // A null or empty response adds nothing, so that section simply does not appear.
    if (mJoinedChamberList != null && mJoinedChamberList.size() != 0) {
      $(CommonQuickAdapter.class).getItems().addAll(mJoinedChamberList);
    }
  }

  /**
   * 根据商会数量设置是否显示 全部 的标签 && 添加列表数据
   */
  private void setFollowChamberInfo() {
    // No subtitle or block is added when there are no followed chambers.
    if (mFollowChamberInfo == null || mFollowChamberInfo.chamberLst == null || mFollowChamberInfo.chamberLst.size() == 0) return;
    // The "all" button shows only with more than four followed chambers: 5 gives true, 4 gives
    // false.
    boolean isShowAllBt = mFollowChamberInfo.chamberLst.size() > 4;
    LogUtils.d(this, "----" + isShowAllBt);
    addSubTitle(ResUtils.getString(R.string.common_follow_chamber), isShowAllBt);
    // The whole MyFollowChamberInfo is one list item, drawn as one block by the chamber mix view.
    $(CommonQuickAdapter.class).getItems().add(mFollowChamberInfo);
  }

  /**
   * 添加标签
   */
  public void addSubTitle(String title, boolean isShowAllBt) {
    // Subtitle items are plain ContactsSubTitleInfo entries appended at the current end of the
    // list. Calling order therefore decides where each one appears.
    ContactsSubTitleInfo contactsSubTitleInfo = new ContactsSubTitleInfo();
    contactsSubTitleInfo.title = title;
    contactsSubTitleInfo.isShowAllBt = isShowAllBt;
    $(CommonQuickAdapter.class).getItems().add(contactsSubTitleInfo);
  }

  private OnHolderListener onHolderListener = new OnHolderListener() {
    @Override
    public boolean onHolderShowHide(int flag, View itemView, IHolder holder, boolean show) {
      return false;
    }

    @Override
    public void onHolderClick(int flag, View itemView, IHolder holder) {
      // A click on the holder view reruns initData, which shows state 1 and restarts the whole
      // chain.
      initData();
    }
  };

  private OnGetDefItemViewTypeListener defItemViewTypeListener = new OnGetDefItemViewTypeListener() {
    @Override
    public <T> int getDefItemViewType(int position, Object data, CommonQuickAdapter<T> quickAapter) {
      if (data instanceof ContactsInfo) {
        return VIEW_TYPE_INVITE_FRIEND;
      } else if (data instanceof MyFollowChamberInfo) {
        return VIEW_TYPE_CHAMBER_MIX_VIEW;
      } else if (data instanceof ContactsSubTitleInfo) {
        return VIEW_TYPE_LABEL_TITLE;
      } else if (data instanceof ChamberInfo) {
        return VIEW_TYPE_JOINED_CHAMBER;
      } else if (data instanceof FriendAndFansListInfo) {
        return VIEW_TYPE_MEMBER_LIST;
      }
      // Items of any other class get -1.
      return -1;
    }
  };

  /**
   * 邀请好友
   */
  private static final int VIEW_TYPE_INVITE_FRIEND = 0x00000001;
  /**
   * 参加商会
   */
  private static final int VIEW_TYPE_JOINED_CHAMBER = 0x00000000;
  /**
   * 所有商会界面
   */
  private static final int VIEW_TYPE_CHAMBER_MIX_VIEW = 0x00000002;
  /**
   * 标签标题
   */
  private static final int VIEW_TYPE_LABEL_TITLE = 0x00000003;
  /**
   * 好友列表
   */
  private static final int VIEW_TYPE_MEMBER_LIST = 0x00000004;

  private OnRefreshListener refreshListener = new OnRefreshListener() {
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
      // Clears before requesting, so the chain rebuilds the list from empty. The refresh indicator
      // stops in the invite-count step.
      $(CommonQuickAdapter.class).getItems().clear();
      LogUtils.d(ContactsFragment.this, "refreshListener " + $(CommonQuickAdapter.class).getItemCount());
      $(ContactsPresenter.class).getMyInviteCount();
    }
  };
}
