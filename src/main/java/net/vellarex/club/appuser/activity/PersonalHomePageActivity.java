/*
 * Shows a user's personal home page: a header with the profile, a main button that shares the page
 * or follows and chats, and a list built from three chained network results. initData requests the
 * profile and the user's chambers. Each later onBind branch appends its section to the shared
 * datas list and starts the next request, in the order chamber, identity, supply-demand. Only the
 * last branch hands datas to the adapter. The profile result fills the header, sets the button
 * states and is cached in homePageInfo for the click handlers, while follow, unfollow and
 * identity-adding results come back through onBind and onActivityResult.
 */
package net.vellarex.club.appuser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import net.kd.servicefollow.data.FollowApis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserAddJoinView;
import net.vellarex.club.appuser.widget.UserHeadView;
import net.vellarex.club.appuser.widget.UserIdentityView;
import net.vellarex.club.appuser.widget.UserOwnChamberView;
import net.vellarex.club.appuser.widget.UserSettingTitleView;
import net.vellarex.club.appuser.widget.UserSharePersonalHomepageView;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandMyListCardViewProvider;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandByUserRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.IdentityListInfo;
import net.vellarex.club.commonuser.bean.PersonalHomePageInfo;
import net.vellarex.club.commonuser.bean.UserAddJoinViewInfo;
import net.vellarex.club.commonuser.bean.UserSettingTitleViewInfo;
import net.vellarex.club.commonuser.intent.UserIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.proxy.LoginProxy;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberOwnInfo;
import net.vellarex.commonchamber.bean.ChamberOwnListInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 个人主页
 */
public class PersonalHomePageActivity extends BaseActivity<CommonHolder> {

    /**
     * Id of the user whose page is shown, read from the intent in initData; every request and most
     * routes here pass it.
     */
    private String userId;

    private UserHeadView userHeadView;

    /**
     * True when userId equals the logged-in user's id; it switches the main button between sharing
     * and follow/chat and decides whether empty sections are shown at all.
     */
    private boolean isSelf;

    /**
     * Null until the profile request succeeds; until then the follow click returns early and the
     * other-user supply-demand route sends only the user id.
     */
    private PersonalHomePageInfo homePageInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.user_activity_personal_homepage;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
            .adapter($(CommonQuickAdapter.class));
        // Each row bean is mapped to a view type by defItemViewTypeListener, and each type gets
        // its row view here; the supply-demand card class comes from a provider looked up by route
        // path rather than referenced directly.
        $(CommonQuickAdapter.class)
            .layout(UserOwnChamberView.class, PersonalHomePageInfo.Chamber_Type)
            .layout(UserIdentityView.class, PersonalHomePageInfo.Identity_Type)
            .layout($(ISupplyDemandMyListCardViewProvider.class, "/net_vellarex_supplydemand/provider/SupplyDemandMyListCardViewProvider").getSupplyDemandMyListCardViewClass(), PersonalHomePageInfo.Supply_demand_Type)
            .layout(UserSettingTitleView.class, PersonalHomePageInfo.Title_type)
            .layout(UserAddJoinView.class, PersonalHomePageInfo.Join_type)
            .setOnGetDefItemViewTypeListener(defItemViewTypeListener);
        // The header sits outside datas, so setItems in onBind replaces the rows without touching
        // it; updateData fills it once the profile arrives.
        userHeadView = new UserHeadView(this);
        $(CommonQuickAdapter.class).addHeaderView(userHeadView);
    }

    @Override
    public void initEvent() {
        $(R.id.btn_state).listener(this);
        $(R.id.btn_follow_state).listener(this);
        $(CommonQuickAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        LogUtils.d(this, viewType + "---->" + position);
        // Dispatch by item class: supply-demand rows open the detail page, title rows act on their
        // type, and other rows get only the base handling.
        if (item instanceof SupplyDemandRecommendListInfo) { //推荐的发布内容
            // Guests are sent to login instead of the detail page.
            if (UserInfoManager.isLogin()) {
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) item).getId(), this);
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }
        } else if (item instanceof UserSettingTitleViewInfo) { //标题栏
            UserSettingTitleViewInfo info = (UserSettingTitleViewInfo) item;
            // An empty settingTitle means the title shows no action text, so the tap is ignored;
            // for example a supply-demand title built from two or fewer posts has "" and does
            // nothing.
            if (TextUtils.isNull(info.settingTitle)) {
                return;
            }
            int type = info.type;
            switch (type) {
                case 1:
                    break;
                case 2: //从个人主页的身份添加跳转过来的
                    //个人主页 加入新身份页面
                    if (!TextUtils.isNull(info.settingTitle)) {
                        // Passes the add-identity request code so onActivityResult can rebuild the
                        // rows after an identity is added.
                        UserRouteUtil.goUserIdentityActivity(this, "", false, SUPPLY_DEMAND_REQUEST_CODE_ADD_IDENTITY);
                    }
                    break;
                case 3:
                    // The title's isSelf is copied from the activity when the supply-demand
                    // section is built in onBind.
                    if (info.isSelf) {
                        SupplyDemandRouteUtil.goToSupplyDemandListActivity(1, "发布供需", this);
                    } else {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put(SupplyDemandIntent.User_Id, userId);
                        // Avatar, auth status and name are copied from the profile onto the
                        // identity object so the list page receives them in one extra; if the
                        // profile has not loaded, only the user id is sent.
                        if (homePageInfo != null && homePageInfo.getIdentityVO() != null) {
                            homePageInfo.getIdentityVO().setUavatar(homePageInfo.getUserBaseInfoVO().getUavatar());
                            homePageInfo.getIdentityVO().setAuthStatus(homePageInfo.getAuthStatus());
                            homePageInfo.getIdentityVO().setUname(homePageInfo.getUserBaseInfoVO().getUname());
                            datas.put(SupplyDemandIntent.User_Identity, homePageInfo.getIdentityVO());
                        }
                        RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandUserListActivity", datas, this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Chooses each row's view type from its bean class so it matches the layouts registered in
     * initLayout; any other object gets 0.
     */
    private OnGetDefItemViewTypeListener defItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object o, CommonQuickAdapter<T> adapter) {
            LogUtils.d(this, "position=" + position + "_item=" + o);
            if (o instanceof IdentityListInfo) {
                return PersonalHomePageInfo.Identity_Type;
            } else if (o instanceof SupplyDemandRecommendListInfo) {
                return PersonalHomePageInfo.Supply_demand_Type;
            } else if (o instanceof ChamberOwnListInfo) {
                return PersonalHomePageInfo.Chamber_Type;
            } else if (o instanceof UserSettingTitleViewInfo) {
                return PersonalHomePageInfo.Title_type;
            } else if (o instanceof UserAddJoinViewInfo) {
                return PersonalHomePageInfo.Join_type;
            }
            return 0;
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.btn_state == id) { // 自己：分享主页；他人：关注或私信
            if (isSelf) {
                // Taps that FastClickUtil reports as too fast are dropped, so only one share card
                // is built at a time.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                $(LoadingProxy.class).show(false);
                // The tag is the profile stored in onBind for the self case; before it arrives,
                // the card is shared without company and post.
                Object tag = view.getTag();
                String company = null;
                String post = null;
                if (tag instanceof PersonalHomePageInfo) {
                    PersonalHomePageInfo homePageInfo = (PersonalHomePageInfo) tag;
                    PersonalHomePageInfo.IdentityVODTO identity = homePageInfo.getIdentityVO();
                    if (identity != null) {
                        company = identity.getUnit();
                        post = identity.getPost();
                    }
                }
                // The card shows the logged-in user's nickname, which is also passed on as the
                // share's first argument.
                String finalUid = UserInfoManager.getNickName();
                UserSharePersonalHomepageView sharePersonalHomepageView = $(UserSharePersonalHomepageView.class).setName(finalUid)
                    .setCompany(company).setPost(post);

                String uavatar = UserInfoManager.getAvatar();
                // Without an avatar URL the card is shared at once; otherwise Glide loads the
                // avatar as a bitmap first, and both the success and the failure callback share,
                // the failure one without an avatar.
                if (android.text.TextUtils.isEmpty(uavatar)) {
                    sharePersonalHomepage(sharePersonalHomepageView, finalUid);
                } else {
                    //加载头像后再生成分享图片
                    Glide.with(this).asBitmap().load(uavatar)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                $(LoadingProxy.class).close();

                                // The avatar is set before rendering because sharePersonalHomepage
                                // draws the view into a bitmap.
                                sharePersonalHomepageView.setAvatar(resource);
                                sharePersonalHomepage(sharePersonalHomepageView, finalUid);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                sharePersonalHomepage(sharePersonalHomepageView, finalUid);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                }
            } else {
                boolean isLogin = UserInfoManager.isLogin();
                if (isLogin) {
                    // Follow status is only known once the profile has loaded, so taps before then
                    // do nothing.
                    if (homePageInfo == null) {
                        return;
                    }
                    int followStatus = homePageInfo.getFollowStatus();
                    // Statuses 1 and 3 leave the button labelled follow, so a tap follows; 2 and 4
                    // leave it labelled chat and open a private letter with the user's name. Other
                    // values do nothing. The follow result returns through onBind.
                    switch (followStatus) {
                        case 1:
                        case 3:
                            $(FollowAndFansPresenter.class).follow(userId);
                            break;
                        case 2:
                        case 4:
                            //我已关注对方，进入私信
                            MessageRouteUtil.goPrivateLetterActivity(this, homePageInfo.getUserBaseInfoVO().getUname(), userId, 0);
                            break;
                    }
                } else {
                    $(LoginProxy.class).goToLoginActivity();
                }
            }
        } else if (R.id.btn_follow_state == id) {
            //这里是取关
            $(TwoButtonsDialog.class).setContent(true).setContent("是否取消关注").setTitleColor(ResUtils.getColor(R.color.black_000000))
                .setLeft(R.string.cancel).setLeftColor(ResUtils.getColor(R.color.black_999999))
                .setRightBgColor(R.color.red_D01A33).setRight(ResUtils.getString(R.string.common_confirm))
                .setRightColor(ResUtils.getColor(R.color.white_FFFFFF)).show();
        }
    }

    @Override
    public void onDialog(IEvent event, View v, Dialog dialog) {
        super.onDialog(event, v, dialog);
        // Only the confirm button of the unfollow dialog opened from btn_follow_state unfollows;
        // the result returns through onBind as Cancel_Follow_User.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            //正常取关对方
            $(FollowAndFansPresenter.class).unFollow(userId);
        }
    }

    private void sharePersonalHomepage(UserSharePersonalHomepageView sharePersonalHomepageView, String finalUid) {
        // Renders the card view into a 226 x 180 dp bitmap, passes it as both image arguments of
        // the share, then closes the loading indicator opened in onClick.
        Bitmap cardShareBitmap = BitmapUtils.getBitmap(sharePersonalHomepageView, (int) ResUtils.dpToPx(226),
            (int) ResUtils.dpToPx(180));

        ShareUtils.sharePersonalHomepage(finalUid, cardShareBitmap, cardShareBitmap, userId, null);
        $(LoadingProxy.class).close();
    }

    /**
     * Rows shared by the chained onBind branches, appended chamber first, then identity, then
     * supply-demand, and given to the adapter only after the last. It must be cleared before a
     * rebuild, or sections would repeat.
     */
    private List<Object> datas = new ArrayList<>();

    @Override
    public void initData() {
        userId = getIntent().getStringExtra(UserIntent.User_Id);
        LogUtils.d(this, "------------" + userId + " " + UserInfoManager.getId());
        // Calls equals on the intent's id, so the page expects the caller to supply User_Id.
        isSelf = userId.equals(UserInfoManager.getId());
        //获取数据
        $(CommonHolderView.class).show(1);
        // The profile and chamber requests run side by side; only the chamber result starts the
        // row chain.
        $(UserPresenter.class).getPersonalHomePageInfo(userId);
        //查询商会列表
        $(ChamberPresenter.class).getChamberOwnList(userId);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Only a successful profile result is used; a failure leaves homePageInfo null and the
        // header empty.
        if (type.equals("Get_Personal_HomePage_Info") && success) {
            homePageInfo = (PersonalHomePageInfo) data;
            homePageInfo.setSelf(isSelf);
            if (isSelf) {
                $(R.id.btn_state).text(ResUtils.getString(R.string.common_share_home_page));
                // The tag lets the share click read company and post from the profile.
                f(R.id.btn_state).setTag(homePageInfo);
                $(R.id.btn_follow_state).visible(false);
            } else {
                updateFollowStatus(homePageInfo.getFollowStatus());
            }
            updateData(homePageInfo);
        } else if (type.equals("Get_Identity_List")) {
            if (success) {
                List<IdentityListInfo> infos = (List<IdentityListInfo>) data;
                UserSettingTitleViewInfo titleInfo = new UserSettingTitleViewInfo();
                titleInfo.title = ResUtils.getString(R.string.common_identity);
                titleInfo.settingTitle = "";
                titleInfo.type = 2;
                // With no identities only the owner sees a title and an add-identity row; other
                // users see no identity section. With identities, the owner's title gets add-new
                // text, which makes it clickable as type 2.
                if (infos.size() == 0) {
                    if (isSelf) {
                        titleInfo.settingTitle = "";
                        datas.add(titleInfo);

                        UserAddJoinViewInfo addJoinViewInfo = new UserAddJoinViewInfo(3, "+ 添加身份", "可以更快的认识您");
                        datas.add(addJoinViewInfo);
                    }
                } else {
                    if (isSelf) {
                        titleInfo.settingTitle = ResUtils.getString(R.string.common_add_new);
                    }
                    datas.add(titleInfo);
                    for (IdentityListInfo info : infos) {
                        info.setSelf(isSelf);
                    }
                    datas.addAll(infos);
                }
            }
            // The supply-demand request whose result ends the chain.
            $(SupplyDemandListPresenter.class).getSupplyDemandByUserList(new SupplyDemandByUserRequest(1, 3, userId));
        } else if (type.equals("Get_SupplyDemand_ByUser_List")) {
            // Runs whether or not the request succeeded, so the list is always set, possibly with
            // only the earlier sections.
            $(CommonHolderView.class).show(3);
            if (success) {
                SupplyDemandRecommendInfo info = (SupplyDemandRecommendInfo) data;
                if (info.getList().size() > 0) {
                    UserSettingTitleViewInfo titleInfo = new UserSettingTitleViewInfo();
                    titleInfo.title = ResUtils.getString(R.string.common_supply_demand);
                    // Example: 5 posts give a title with more text and the first 2 rows; 2 posts
                    // give a title without action text and both rows; 0 posts add no section.
                    if (info.getList().size() > 2) {
                        titleInfo.settingTitle = ResUtils.getString(R.string.common_more);
                    } else {
                        titleInfo.settingTitle = "";
                    }
                    // userId, type 3 and isSelf are what onClickItemView reads to choose between
                    // the owner's list and the other user's list.
                    titleInfo.userId = userId;
                    titleInfo.type = 3;
                    titleInfo.isSelf = isSelf;
                    datas.add(titleInfo);
                    if (info.getList().size() > 2) {
                        datas.addAll(info.getList().subList(0, 2)); //只取2条
                    } else {
                        datas.addAll(info.getList());
                    }
                }
            }
            $(CommonQuickAdapter.class).setItems(datas);
        } else if (type.equals("Get_Own_Chamber_List")) {
            if (success) {
                ChamberOwnInfo info = (ChamberOwnInfo) data;
                if (info.getList().size() == 0) { //没有商会时，仅自己可见标题和申请加入的布局
                    if (isSelf) {
                        UserSettingTitleViewInfo titleInfo = new UserSettingTitleViewInfo();
                        titleInfo.title = ResUtils.getString(R.string.common_in_chamber);
                        titleInfo.settingTitle = "";
                        titleInfo.type = 1;
                        datas.add(titleInfo);
                        //我加入的商会  列表为空 最后添加的数据
                        UserAddJoinViewInfo addJoinViewInfo = new UserAddJoinViewInfo(2, "+ 申请加入商会", "加入商会快速拓展人脉");
                        datas.add(addJoinViewInfo);
                    }
                } else {
                    // With chambers, everyone sees a type 1 title followed by the chambers; its
                    // empty settingTitle makes the title ignore taps.
                    UserSettingTitleViewInfo titleInfo = new UserSettingTitleViewInfo();
                    titleInfo.title = ResUtils.getString(R.string.common_in_chamber);
                    titleInfo.settingTitle = "";
                    titleInfo.type = 1;
                    datas.add(titleInfo);
                    datas.addAll(info.getList());
                }
            }
            // Next link of the chain, called even when the chamber request failed.
            $(UserPresenter.class).getIdentityList(userId);
        } else if (type.equals(FollowApis.Follow_User) || type.equals(FollowApis.Cancel_Follow_User)) {
            if (success) {
                FollowInfo info = (FollowInfo) data;
                // The status arrives as a string; when present it updates both the cached profile
                // and the buttons, so the next tap of the main button acts on the new state.
                if (!TextUtils.isNull(info.followStatus)) {
                    homePageInfo.setFollowStatus(Integer.parseInt(info.followStatus));
                    updateFollowStatus(Integer.parseInt(info.followStatus));
                }
            }
        }

        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    private final static int SUPPLY_DEMAND_EDIT_NICK_NAME = 2041;
    private final static int SUPPLY_DEMAND_REQUEST_CODE_AUTH = 2042;
    private final static int SUPPLY_DEMAND_REQUEST_CODE_ADD_IDENTITY = 2043;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SUPPLY_DEMAND_EDIT_NICK_NAME) {
            //重新打开个人主页
            UserRouteUtil.goPersonalHomePageActivity(this, UserInfoManager.getId());
            finish();
        } else if (requestCode == SUPPLY_DEMAND_REQUEST_CODE_AUTH) {
            // Reloads only the profile, which refreshes the header and buttons; the rows stay as
            // they are.
            $(UserPresenter.class).getPersonalHomePageInfo(userId);
        } else if (requestCode == SUPPLY_DEMAND_REQUEST_CODE_ADD_IDENTITY) {
            // Clearing first lets the restarted chain rebuild every row instead of appending a
            // second copy of each section.
            datas.clear();
            //查询商会列表
            $(ChamberPresenter.class).getChamberOwnList(userId);
        }
    }

    private void updateData(PersonalHomePageInfo info) {
        userHeadView.setData(info);
    }

    /**
     * Statuses 1 and 3 hide the unfollow button and label the main button follow; 2 and 4 show the
     * unfollow button with mutual-follow text and label the main button chat. Other values leave
     * both buttons unchanged.
     */
    private void updateFollowStatus(int followStatus) {
        switch (followStatus) {
            case 1: //我没关注对方，对方也没关注我
                $(R.id.btn_follow_state).visible(false);
                $(R.id.btn_state).text(ResUtils.getString(R.string.common_follow));
                break;
            case 2: //我关注了对方，但是对方没关注我
                $(R.id.btn_follow_state).visible(true); //也显示互相关注的状态
                $(R.id.btn_follow_state).text(ResUtils.getString(R.string.common_mutual_follow));
                $(R.id.btn_state).text(ResUtils.getString(R.string.common_chat));
                break;
            case 3: //我没关注对方，但是对方关注了我
                $(R.id.btn_follow_state).visible(false);
                $(R.id.btn_state).text(ResUtils.getString(R.string.common_follow));
                break;
            case 4: //我关注了对方，对方也关注了我
                $(R.id.btn_follow_state).visible(true);
                $(R.id.btn_follow_state).text(ResUtils.getString(R.string.common_mutual_follow));
                $(R.id.btn_state).text(ResUtils.getString(R.string.common_chat));
                break;
            default:
                break;
        }
    }
}
