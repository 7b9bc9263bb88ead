/*
 * Drives the personal screen: a two-column grid of four module entries, a profile header, count
 * tiles for follow, fans, friends and views, and supply-demand tiles for publish, browse,
 * collection and chat. Counts and profile data are requested through MyPresenter, ChamberPresenter
 * and UserPresenter on onStart, in initData and after events, and results come back through
 * onBind, dispatched by tag string. EventBus events refresh everything after login, zero the
 * screen on logout and re-fetch message or profile data on update events. Clicks and header
 * callbacks mostly check login first, then either route to a target screen or open login.
 */
package net.vellarex.club.my.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmy.bean.CornerMarkCountInfo;
import net.vellarex.club.commonmy.bean.SupplyDemandCountInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtil;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.PersonInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonysh.event.AppMainEvent;
import net.vellarex.club.commonysh.proxy.LoginProxy;
import net.vellarex.club.my.R;
import net.vellarex.club.my.bean.ModuleInfo;
import net.vellarex.club.my.listener.OnPersonInfoListener;
import net.vellarex.club.my.widget.MyModulwView;
import net.vellarex.club.my.widget.PersonInfoView;
import net.vellarex.club.my.widget.TextAlignView;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * <pre>
 *  我的页面
 * </pre>
 */
public class MyFragment extends BaseFragment<CommonHolder> implements View.OnClickListener {


    //朋友 关注 粉丝 浏览
    private CornerMarkCountInfo mFriendFansFollowCountInfo;
    //消息
    private CornerMarkCountInfo mMessageCount;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_my;
    }

    /**
     * The module grid has two columns, and each item gets 10dp on its right and top edges,
     * converted to pixels and truncated to int. Left and bottom keep what the superclass sets,
     * which for the default decoration is zero.
     */
    @Override
    public void initLayout() {
        //首页模块
        $(R.id.rv_module).gridManager(true, 2).adapter($(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = (int) ResUtils.dpToPx(10);
                outRect.top = (int) ResUtils.dpToPx(10);
            }
        });
        // Every module entry is rendered by MyModulwView.
        $(CommonAdapter.class).layout(MyModulwView.class);

        //判断是否登录，没有登录显示默认数据
        if (UserInfoManager.isLogin()) {
            // Only when logged in, the header shows the cached avatar and nickname from
            // UserInfoManager at once, before any profile response arrives; logged-out users keep
            // the view's default contents.
            f(R.id.pif, PersonInfoView.class).setHeadImage(UserInfoManager.getAvatar());
            f(R.id.pif, PersonInfoView.class).setName(UserInfoManager.getNickName());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Counts are requested again on each onStart, so coming back to this screen refreshes
        // them; loadData does nothing when logged out.
        loadData();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // The settings button and the four supply-demand tiles are all handled by onClick below.
        $(R.id.tv_setting).listener(this);
        $(R.id.tav_publish).listener(this);
        $(R.id.tav_browse).listener(this);
        $(R.id.tav_collection).listener(this);
        $(R.id.tav_dicussion).listener(this);
        // Header taps go to onPersonInfoListener, declared at the end of the class.
        f(R.id.pif, PersonInfoView.class).setOnPersonInfoListener(onPersonInfoListener);
    }

    @Override
    public void initData() {
        // The module list is set before the login check, so logged-out users still see all four
        // entries; only the network requests are skipped.
        $(CommonAdapter.class).setItems(getModuleList());
        if (!UserInfoManager.isLogin()) {
            //登录失败需要清除数据，需要音讯onEvent
            return;
        }
        getUserInfo();
        // These three requests repeat part of loadData; the joined chamber count is not requested
        // from here.
        $(MyPresenter.class).myHomeFollow();
        $(MyPresenter.class).getMyHomeMessageCount();
        $(MyPresenter.class).getGetSupplyDemandCount();
    }
    /**-----------------------------------------网络数据处理----------------------------------------*/

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isRequestSuccess) {
        // The log line reads info unconditionally, so info must be non-null. Each branch acts only
        // on its own tag, and every path still ends in the superclass call so its handling runs
        // too.
        LogUtils.d(this, "type=" + tag + " code=" + info.getCode() + " msg=" + info.getMsg() + " data=" + info.getData());
        if (tag.equals("Get_Friend_Fans_Follow_Count")) {
            if (isRequestSuccess) {
                // The count is kept in a field so updatariendFansFollowCount can apply it; a
                // failed request leaves the previous values on screen.
                mFriendFansFollowCountInfo = (CornerMarkCountInfo) data;
                updatariendFansFollowCount();
            }
        } else if (tag.equals("Get_Message_Count")) {
            if (isRequestSuccess) {
                mMessageCount = (CornerMarkCountInfo) data;
                updataMessageCount();
                //更新用户信息
                getUserInfo();
            } else {
                // Only a 401 or 403 on the message count request logs the account out and shows
                // the failure toast; any other failure code is ignored.
                if (info.getCode() == 403 || info.getCode() == 401) {
                    //权限问题，当前退出登录
                    AccountManager.INSTANCE.logoutBecauseTokenDisabled(getActivity());
                    ToastUtils.showToast(ResUtils.getString(R.string.my_logon_failure));
                }
            }
        } else if (tag.equals("Get_Supply_Demand_Count")) {
            if (isRequestSuccess) {
                // The supply-demand counts go straight from the response to the tiles; unlike the
                // other counts, nothing is kept in a field.
                updataSupplyDemandCount((SupplyDemandCountInfo) data);
            }
        } else if (tag.equals("Get_User_Info")) {
            // This branch runs whether or not the request succeeded. With null data, auth status,
            // avatar and name stay as they were, but the else branch below still clears the
            // identity to empty strings.
            PersonInfo personInfo = (PersonInfo) data;
            if (personInfo != null) {
                f(R.id.pif, PersonInfoView.class).setAuthStatus(personInfo.authStatus);
            }
            if (personInfo != null && personInfo.userBaseInfoVO != null) {
                //更新头像、昵称
                f(R.id.pif, PersonInfoView.class).setHeadImage(personInfo.userBaseInfoVO.getUavatar());
                f(R.id.pif, PersonInfoView.class).setName(personInfo.userBaseInfoVO.getUname());
            }
            if (personInfo != null && personInfo.identityVO != null) {
                // The identity is saved to UserInfoManager; addIdentityInfo below opens the
                // identity screen only when UserInfoManager.getIdentityInfo() returns null.
                UserInfoManager.saveIdentityInfo(personInfo.identityVO);
                //更新用户身份相关信息
                f(R.id.pif, PersonInfoView.class).setIdentityInfo(personInfo.identityVO.getPost(), personInfo.identityVO.getUnit());
            } else {
                // Without identity data, post and unit are set to empty strings, which clears any
                // earlier values.
                f(R.id.pif, PersonInfoView.class).setIdentityInfo("", "");
            }
        } else if (tag.equals("Get_Join_Chamber_Num") && isRequestSuccess) {
            // The joined chamber count is only stored in UserInfoManager; no view here displays
            // it. The cast expects the response data to be an Integer.
            UserInfoManager.setJoinNum((Integer) data);
        }
        return super.onBind(tag, bind, info, data, response, isRequestSuccess);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            //登录成功、更新用户信息
            LogUtils.d(this, "isTokenSuccessEvent");
            // The refresh runs after a 500 ms delay instead of inline. It then reads avatar and
            // nickname from UserInfoManager and re-issues the three count requests and the profile
            // request; the joined chamber count is not requested here.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    f(R.id.pif, PersonInfoView.class).setHeadImage(UserInfoManager.getAvatar());
                    f(R.id.pif, PersonInfoView.class).setName(UserInfoManager.getNickName());
                    $(MyPresenter.class).myHomeFollow();
                    $(MyPresenter.class).getMyHomeMessageCount();
                    $(MyPresenter.class).getGetSupplyDemandCount();
                    getUserInfo();
                }
            }, 500);
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            //退出登录，清除数据
            LogUtils.d(this, "isLogoutEvent");
            // Logout order: reset the header, zero the tiles and the message badge, then clear
            // UserInfoManager. The fields mFriendFansFollowCountInfo and mMessageCount keep their
            // last values.
            f(R.id.pif, PersonInfoView.class).logout();
            cleanStatus();
            UserInfoManager.logout();
        } else if (event.isIt(AppMainEvent.Update_Event)) {
            // AppMainEvent.Update_Event and MyEvent.Update_Person_Info both just request the
            // profile again, which getUserInfo skips when logged out.
            getUserInfo();
        } else if (event.isIt(MessageEvent.Refresh_Message_Num)) {
            //更新消息通知
            LogUtils.d(this, "Refresh_Message_Num");
            // Only the message count is re-fetched; its success updates the grid badge and sends
            // HomeEvent.refresh_message_status.
            $(MyPresenter.class).getMyHomeMessageCount();
        } else if (event.isIt(MyEvent.Update_Person_Info)) {
            //更新用户信息
            LogUtils.d(this, "Update_Person_Info");
            getUserInfo();
        }
    }

    /**
     * 进入页面获取数据
     */
    private void loadData() {
        // This is the only place that requests the joined chamber count, keyed by the stored user
        // id.
        if (UserInfoManager.isLogin()) {
            //请求关注关数量
            $(MyPresenter.class).myHomeFollow();
            //请求消息数量
            $(MyPresenter.class).getMyHomeMessageCount();
            //获取在线供需数量
            $(MyPresenter.class).getGetSupplyDemandCount();
            //获取加入商会数量
            $(ChamberPresenter.class).getJoinChamberNum(UserInfoManager.getId());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Settings and messages need login and otherwise open the login screen. The three list
        // tiles pass type codes to goToSupplyDemandListActivity, which does its own login check:
        // publish 1, collection 2, browse 3, so browse uses 3 even though it is handled second.
        if (v.getId() == R.id.tv_setting/*个人设置*/) {
            if (UserInfoManager.isLogin()) {
                MyRouteUtil.goSettingActivity(getActivity());
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        } else if (v.getId() == R.id.tav_publish) {
            //我的发布
            goToSupplyDemandListActivity(1);
        } else if (v.getId() == R.id.tav_browse) {
            //我的浏览
            goToSupplyDemandListActivity(3);
        } else if (v.getId() == R.id.tav_collection) {
            // 我的收藏
            goToSupplyDemandListActivity(2);
        } else if (v.getId() == R.id.tav_dicussion) {
            //我的消息
            if (UserInfoManager.isLogin()) {
                // Same route as the message center module in onClickItemView.
                RouteManager.start("/net_vellarex_message/activity/MessageCenterActivity", getActivity());
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        }
    }

    /**
     * 进入我的供需列表页面
     *
     * @param type 请求数据的类型
     */
    private void goToSupplyDemandListActivity(int type) {
        // The title starts empty. A type other than 1, 2 or 3 keeps it empty but, when logged in,
        // still routes with that type. For example, type 3 picks the browse title string.
        String title = "";
        switch (type) {
            case 1:
                //我的发布
                title = ResUtils.getString(R.string.my_publish_title);
                break;
            case 2:
                //我的收藏
                title = ResUtils.getString(R.string.my_collection_title);
                break;
            case 3:
                //我的浏览
                title = ResUtils.getString(R.string.my_browse_title);
                break;
        }
        // The title is computed before this check, so it is also built for logged-out users, who
        // only get the login screen.
        if (UserInfoManager.isLogin()) {
            //登录成功进入列表页面
            SupplyDemandRouteUtil.goToSupplyDemandListActivity(type, title, getActivity());
        } else {
            //登录后进入列表页面
            $(LoginProxy.class).goToLoginActivity();
        }
    }

    /**------------------------------------------首页模块数据处理----------------------------------------------*/

    /**
     * 首页模块列表
     *
     * @return 集合
     */
    private Collection<ModuleInfo> getModuleList() {
        // The order fixes the grid: message center, chamber, business cooperation, invite friend,
        // which fill two rows of two. Elsewhere entries are matched by title string rather than
        // position, in cleanStatus, updataMessageCount and onClickItemView.
        ArrayList<ModuleInfo> moduleInfos = new ArrayList<>();
        moduleInfos.add(new ModuleInfo(ResUtils.getString(R.string.my_message_center), R.drawable.my_ic_messge));
        moduleInfos.add(new ModuleInfo(ResUtils.getString(R.string.person_module_chamber), R.drawable.my_ic_chamber));
        moduleInfos.add(new ModuleInfo(ResUtils.getString(R.string.person_module_business_cooperation), R.drawable.my_ic_business));
        moduleInfos.add(new ModuleInfo(ResUtils.getString(R.string.my_invite_friend), R.drawable.my_ic_invite_friend));
        return moduleInfos;
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Callers can invoke this freely: it returns without a request when no user id is stored
        // or the user is not logged in.
        if (TextUtils.isEmpty(UserInfoManager.getId()) || !UserInfoManager.isLogin()) {
            return;
        }
        $(UserPresenter.class).getUserInfo(UserInfoManager.getId());
    }

    /**
     * 退出登录，清除所有数据
     */
    private void cleanStatus() {
        //ui
        f(R.id.tav_follow, TextAlignView.class).updateLeftText(0 + "");
        f(R.id.tav_fans, TextAlignView.class).updateLeftText(0 + "");
        f(R.id.tav_friend, TextAlignView.class).updateLeftText(0 + "");
        f(R.id.tav_vieww, TextAlignView.class).updateLeftText(0 + "");

        // The supply-demand tiles are zeroed as well as the social counts; each gets the string
        // "0" built by 0 + "".
        f(R.id.tav_publish, TextAlignView.class).updateLeftText(0 + "");
        f(R.id.tav_browse, TextAlignView.class).updateLeftText(0 + "");
        f(R.id.tav_collection, TextAlignView.class).updateLeftText(0 + "");
        f(R.id.tav_dicussion, TextAlignView.class).updateLeftText(0 + "");

        //data
        ArrayList<ModuleInfo> list = (ArrayList<ModuleInfo>) $(CommonAdapter.class).getItems();
        // Only the message center entry gets count 0 and is replaced at its index so the grid
        // redraws it. The broadcast after the loop sends the same event that updataMessageCount
        // sends with the real count.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).moduleTitle.equals(ResUtils.getString(R.string.my_message_center))) {
                list.get(i).count = 0;
                $(CommonAdapter.class).replaceItem(list.get(i), i);
            }
        }
        //发送通知
        EventManager.send(HomeEvent.refresh_message_status, 0);
    }

    /**
     * 更新数量
     */
    private void updatariendFansFollowCount() {
        // The field is null until the first successful follow response; before that the tiles keep
        // what they show.
        if (mFriendFansFollowCountInfo == null) {
            return;
        }
        f(R.id.tav_follow, TextAlignView.class).updateLeftText(mFriendFansFollowCountInfo.follow);
        f(R.id.tav_fans, TextAlignView.class).updateLeftText(mFriendFansFollowCountInfo.fans);
        f(R.id.tav_friend, TextAlignView.class).updateLeftText(mFriendFansFollowCountInfo.friends);
        f(R.id.tav_vieww, TextAlignView.class).updateLeftText(mFriendFansFollowCountInfo.views);
    }

    /**
     * 更新我的供需数量
     *
     * @param info 数据
     */
    private void updataSupplyDemandCount(SupplyDemandCountInfo info) {
        // Each response field maps to the tile clicked in onClick, with chatNum shown on the
        // messages tile.
        f(R.id.tav_publish, TextAlignView.class).updateLeftText(info.publishNum);
        f(R.id.tav_browse, TextAlignView.class).updateLeftText(info.browseNum);
        f(R.id.tav_collection, TextAlignView.class).updateLeftText(info.collectNum);
        f(R.id.tav_dicussion, TextAlignView.class).updateLeftText(info.chatNum);
    }

    /**
     * 未读消息数量
     */
    private void updataMessageCount() {
        // The field is null until the first successful message count response.
        if (mMessageCount == null) {
            return;
        }
        // The unread count is broadcast before the grid is updated; cleanStatus sends this event
        // with 0 instead.
        EventManager.send(HomeEvent.refresh_message_status, mMessageCount.count);
        ArrayList<ModuleInfo> list = (ArrayList<ModuleInfo>) $(CommonAdapter.class).getItems();
        for (int i = 0; i < list.size(); i++) {
            // The entry is found by its localized title, the same string resource used in
            // getModuleList; its count is set and the item is replaced at index i so the badge
            // redraws.
            if (list.get(i).moduleTitle.equals(ResUtils.getString(R.string.my_message_center))) {
                list.get(i).count = mMessageCount.count;
                $(CommonAdapter.class).replaceItem(list.get(i), i);
            }
        }

    }

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object data, View view) {
        super.onClickItemView(position, item, type, itemView, data, view);
        // Login is checked before the item is cast, so a logged-out tap on any module, including
        // invite friend, only opens login.
        if (!UserInfoManager.isLogin()) {
            //未登录，跳转到登录页面
            $(LoginProxy.class).goToLoginActivity();
            return;
        }
        // Both sides read the same string resources, so titles stay matched when the text changes;
        // an item whose title matches none of the four does nothing.
        final ModuleInfo info = (ModuleInfo) item;
        if (info.moduleTitle.equals(ResUtils.getString(R.string.my_message_center))) {
            //消息中心
            RouteManager.start("/net_vellarex_message/activity/MessageCenterActivity", getActivity());
        } else if (info.moduleTitle.equals(ResUtils.getString(R.string.person_module_chamber))) {
            //商会
            ChamberRouteUtil.goToChamberAllActivity("Type_My_Join", getActivity());
        } else if (info.moduleTitle.equals(ResUtils.getString(R.string.person_module_business_cooperation))) {
            //商务合作
            RouteManager.start("/net_vellarex_my/activity/BusinessCooperationActivity", getActivity());
        } else if (info.moduleTitle.equals(ResUtils.getString(R.string.my_invite_friend))) {
            //邀请好友
            EventManager.send(MyEvent.Invite_Friends, 1);
        }
    }

    /**
     * Head and homepage taps always go to goToLoginActivityFromMy without a login check. Follow,
     * fans, friend, visit and identity check login first. FollowAndFansActivity gets the tab code
     * friend 0, follow 1, fans 2, plus the current user id.
     */
    private OnPersonInfoListener onPersonInfoListener = new OnPersonInfoListener() {
        //对应登录、进入指定模块

        @Override
        public void goPersonalHomePage() {
            $(LoginProxy.class).goToLoginActivityFromMy();
        }

        @Override
        public void onHeadClick() {
            $(LoginProxy.class).goToLoginActivityFromMy();
        }

        @Override
        public void onFollowClick() {
            if (UserInfoManager.isLogin()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(MyIntent.FriendAndFansTab, 1);
                map.put(MyIntent.UserId, UserInfoManager.getId());
                RouteManager.start("/net_vellarex_my/activity/FollowAndFansActivity", map, getActivity());
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        }

        @Override
        public void onFansClick() {
            if (UserInfoManager.isLogin()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(MyIntent.FriendAndFansTab, 2);
                map.put(MyIntent.UserId, UserInfoManager.getId());
                RouteManager.start("/net_vellarex_my/activity/FollowAndFansActivity", map, getActivity());
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        }

        @Override
        public void onFriendClick() {
            if (UserInfoManager.isLogin()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(MyIntent.FriendAndFansTab, 0);
                map.put(MyIntent.UserId, UserInfoManager.getId());
                RouteManager.start("/net_vellarex_my/activity/FollowAndFansActivity", map, getActivity());
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        }

        @Override
        public void onVisitClick() {
            if (UserInfoManager.isLogin()) {
                UserRouteUtil.goUserGuestActivity(getActivity(), 0);
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        }

        @Override
        public void addIdentityInfo() {
            if (UserInfoManager.isLogin()) {
                // A logged-in user whose identity is already saved gets no action. Only a missing
                // identity opens the identity screen, with 2043 passed through unchanged.
                if (UserInfoManager.getIdentityInfo() == null) {
                    UserRouteUtil.goUserIdentityActivity(getContext(), 2043);
                }
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        }
    };
}
