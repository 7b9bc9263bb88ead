/*
 * Hosts a user's homepage: it reads the target user id from the launching intent, decides whether
 * that id is the signed-in user, and embeds a MyFragmentV2 built with that id. The bottom action
 * bar starts empty. When one of the public initBottomView overloads is called, it either sets up
 * sharing for the user's own page or asks MyPresenter for friendship, service-account permission
 * or friend status. Those answers arrive in onBind, which sets the button text, the bar
 * visibility, mIsChat and mFriendStatus. bottomClick reads those two fields to choose chat,
 * add-friend, recently-applied or share, and onStart/onStop bracket a visible period whose length
 * is logged.
 */
package net.vellarex.club.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonmy.bean.MyServiceAccountChatPermissionInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.fragment.MyFragmentV2;
import net.vellarex.club.my.utils.MyLogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

@NoneSmartSwipe
public class MyActivity extends BaseActivity<CommonHolder> {

    /**
     * Defaults to true, so an intent with no user id, or an empty one, is treated as the signed-in
     * user's own page.
     */
    private boolean mIsMe = true;
    private String mUserId;
    /**
     * Friend status string taken from the Get_User_Friend_Status result; while it is still null or
     * empty, bottomClick falls back to share or add-friend depending on mIsMe.
     */
    private String mFriendStatus;
    /**
     * Set only by onBind results; while true, a bottom click opens a private letter whatever
     * mFriendStatus holds.
     */
    private Boolean mIsChat = false;
    private MyFragmentV2 mFragment;

    /**
     * Milliseconds at the last onStart, subtracted in onStop to get the exposure duration.
     */
    private long startTime;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity;
    }

    @Override
    public void initLayout() { }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // May stay null when the extra is absent; it is still forwarded to the fragment and to
            // every presenter call below.
            mUserId = intent.getStringExtra(MyIntent.UserId);
        }

        if(!TextUtils.isEmpty(mUserId)) {
            // For example, an extra of "42" while UserInfoManager.getId() returns "42" makes mIsMe
            // true; any other non-empty id makes it false.
            mIsMe = mUserId.equals(UserInfoManager.getId());
        }

        mFragment = new MyFragmentV2();
        Bundle mFragmentBundle = new Bundle();
        // The fragment receives Is_Tab false and the same user id, possibly null, as its
        // arguments.
        mFragmentBundle .putBoolean(MyIntent.Is_Tab, false);
        mFragmentBundle.putString(MyIntent.UserId, mUserId);
        mFragment.setArguments(mFragmentBundle);
        // bottomClick and share later read this fragment's item and bitmap, so mFragment must stay
        // the instance added here.
        FragmentUtils.add(this, R.id.fl_root, mFragment);
        //埋点
        MyLogUtils.sendMyActivityEnterPageLog(this, "", mUserId);
    }

    @Override
    public void initEvent() { }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // For example, a start at 1,000 ms and a stop at 4,500 ms log a duration of 3,500 ms; each
        // start/stop pair is logged separately.
        long duration = endTime - startTime;
        MyLogUtils.sendMyActivityExposureLog(this, duration, mUserId);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        final int action = view.getId();
        // Only the bottom button is handled here; the listener is attached to it only on other
        // users' pages or by the own-page initBottomView branch.
        if (R.id.tv_bottom == action) {
            bottomClick();
        }
    }

    /**
     * Checks run in a fixed order: mIsChat first, then any received friend status, then mIsMe.
     * Every path that needs the fragment's loaded item returns silently until that item exists.
     */
    private void bottomClick(){
        if(mIsChat){
            if(null == mFragment){
                return;
            }
            // The display name for the private letter comes from the fragment's loaded homepage
            // item, so nothing happens before that data has arrived.
            MyPersonalHomepageInfo mMyPersonalHomepageInfo = mFragment.getItem();
            if(null == mMyPersonalHomepageInfo){
                return;
            }
            MyPersonalHomepageInfo.UserBaseInfoVODTO mUserBaseInfoVO = mMyPersonalHomepageInfo.getUserBaseInfoVO();
            if(null == mUserBaseInfoVO){
                return;
            }
            MessageRouteUtil.goPrivateLetterActivity(this, mUserBaseInfoVO.getUname(), mUserId, 0);
        }else{
            if(!TextUtils.isEmpty(mFriendStatus)){
                // Statuses "0", "2" and "3" share the add-friend path, matching the add-friend
                // label that onBind gives them.
                if ("0".equals(mFriendStatus) || "2".equals(mFriendStatus) || "3".equals(mFriendStatus)) {
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, mUserId);
                    //发埋点
                    IInterpersonalProvider iInterpersonalProvider = $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider");
                    iInterpersonalProvider.sendT046ClickLog(11, 12);
                } else if ("1".equals(mFriendStatus)) {
                    // Same private-letter route as the mIsChat branch, reached when the friend
                    // status alone says chat.
                    MyPersonalHomepageInfo mMyPersonalHomepageInfo = mFragment.getItem();
                    if(null == mMyPersonalHomepageInfo){
                        return;
                    }
                    MyPersonalHomepageInfo.UserBaseInfoVODTO mUserBaseInfoVO = mMyPersonalHomepageInfo.getUserBaseInfoVO();
                    if(null == mUserBaseInfoVO){
                        return;
                    }
                    MessageRouteUtil.goPrivateLetterActivity(this, mUserBaseInfoVO.getUname(), mUserId, 0);
                } else if("4".equals(mFriendStatus)){
                    // Status "4" opens the recently-applied list; "5" and any other value fall
                    // through with no action.
                    InterpersonalRouteUtil.goInterpersonalRecentlyAppliedActivity(this);
                }
            }else{
                // No friend status received: the own page shares, and other pages go straight to
                // add friend.
                if (mIsMe) {
                    share();
                } else {
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, mUserId);
                }
            }
        }
    }

    private void share(){
        // Repeated taps are dropped here, before the loading dialog is shown.
        if(FastClickUtil.isFastClick()){
            return;
        }
        $(LoadingProxy.class).show(false);
        // The loading dialog closes whether or not a bitmap is available, and the click log is
        // always sent.
        Bitmap mBitmap = mFragment.getDataBitmap();
        // Nothing is shared without a rendered bitmap.
        if(null != mBitmap){
            MyPersonalHomepageInfo mMyPersonalHomepageInfo = mFragment.getItem();
            // Stays empty if the item or its base info is missing, so the title is then formatted
            // with an empty name.
            String um = "";
            if(null != mMyPersonalHomepageInfo){
                MyPersonalHomepageInfo.UserBaseInfoVODTO mUserBaseInfoVO = mMyPersonalHomepageInfo.getUserBaseInfoVO();
                if(null != mUserBaseInfoVO){
                    um = mUserBaseInfoVO.getUname();
                }
            }
            //分享的标题
            String news_name = ResUtils.getString(R.string.common_share_personal_homepage2, um);
            ShareUtils.sharePersonalHomepage(news_name, mBitmap, mBitmap, mUserId, null);
        }
        $(LoadingProxy.class).close();
        // 埋点
        MyLogUtils.sendT203ClickLog(1, "");
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Handles three presenter tags; every call, whether matched or not, is then passed to the
        // base implementation.
        if("Get_Friendship".equals(tag)){
            if(data instanceof Boolean){
                mIsChat = (Boolean)data;
                if(mIsChat){
                    $(R.id.tv_bottom).text(R.string.common_chat);
                }else{
                    $(R.id.tv_bottom).text(R.string.common_add_friend);
                }
                // The bar is shown only on other users' pages; on the own page it stays hidden
                // even after a result.
                $(R.id.v_horizontal_split_line).visible(!mIsMe);
                $(R.id.fl_bottom).visible(!mIsMe);
                if(!mIsMe){
                    $(R.id.tv_bottom).listener(this);
                }
            }
        }else if("Service_Account_Chat_Permission".equals(tag)){
            //服务号
            if(data instanceof MyServiceAccountChatPermissionInfo){
                MyServiceAccountChatPermissionInfo mMyServiceAccountChatPermissionInfo = (MyServiceAccountChatPermissionInfo)data;
                // Each flag counts as on only when it equals "1".
                boolean addFriend = "1".equals(mMyServiceAccountChatPermissionInfo.getAddFriendOn());
                boolean messageOn = "1".equals(mMyServiceAccountChatPermissionInfo.getMessageOn());
                $(R.id.v_horizontal_split_line).visible(true);
                $(R.id.fl_bottom).visible(true);
                // Messaging on always means chat. With only add-friend on, getBeFriend decides:
                // for example, addFriend "1", messageOn "0" and beFriend false give mIsChat false
                // and the add-friend label. With both off, the bar is hidden again.
                if(addFriend && messageOn){
                    mIsChat = true;
                    $(R.id.tv_bottom).text(R.string.common_chat);
                }else if(messageOn){
                    mIsChat = true;
                    $(R.id.tv_bottom).text(R.string.common_chat);
                }else if(addFriend){
                    mIsChat = mMyServiceAccountChatPermissionInfo.getBeFriend();
                    $(R.id.tv_bottom).text(mMyServiceAccountChatPermissionInfo.getBeFriend()? R.string.common_chat: R.string.common_add_friend);
                }else{
                    $(R.id.v_horizontal_split_line).visible(false);
                    $(R.id.fl_bottom).visible(false);
                }
                if(!mIsMe){
                    $(R.id.tv_bottom).listener(this);
                }
            }
        }else if("Get_User_Friend_Status".equals(tag)){
            if(data instanceof String){
                mFriendStatus = (String)data;
                // Only the label and background change here; mIsChat is left as it was, so
                // bottomClick decides by this status unless an earlier result set mIsChat true.
                if("0".equals(mFriendStatus)
                        ||"2".equals(mFriendStatus)
                        ||"3".equals(mFriendStatus)){
                    $(R.id.tv_bottom).text(ResUtils.getString(R.string.common_add_friend)).bg(ResUtils.getDrawable(R.drawable.selector_common_button_normal_long_bg));
                }else if("1".equals(mFriendStatus)){
                    $(R.id.tv_bottom).text(ResUtils.getString(R.string.common_chat)).bg(ResUtils.getDrawable(R.drawable.selector_common_button_normal_long_bg));
                }else if("4".equals(mFriendStatus)){
                    //4.申请过 点击通过
                    $(R.id.tv_bottom).text(ResUtils.getString(R.string.common_go_through)).bg(ResUtils.getDrawable(R.drawable.shape_20_gradient_daab67_e1c18b));
                }else if("5".equals(mFriendStatus)){
                    //5.等待验证
                    $(R.id.tv_bottom).text(ResUtils.getString(R.string.common_waiting_verification)).bg(ResUtils.getDrawable(R.drawable.selector_common_button_normal_long_bg));
                }
                $(R.id.v_horizontal_split_line).visible(!mIsMe);
                $(R.id.fl_bottom).visible(!mIsMe);
                if(!mIsMe){
                    $(R.id.tv_bottom).listener(this);
                }
            }
        }

        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    /**
     * onRight opens the social-organization application page with no extra data; onLeft does
     * nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onRight(Object mO) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(MyActivity.this, null);
        }

        @Override
        public void onLeft(Object mO) {

        }
    };

    /**
     * When isMy is true, the friendship query is sent only if mPublishArchitecture is "1";
     * otherwise the bar is hidden. When isMy is false, the query is always sent. The answer
     * returns through onBind under Get_Friendship.
     */
    public void initBottomView(boolean isMy, String mPublishArchitecture){
        if(isMy){
            if("1".equals(mPublishArchitecture)){
                $(MyPresenter.class).getFriendship(mUserId);
            }else{
                $(R.id.v_horizontal_split_line).visible(false);
                $(R.id.fl_bottom).visible(false);
            }
        }else{
            $(MyPresenter.class).getFriendship(mUserId);
        }
    }

    /**
     * The own page gets a share button at once with no network call; other pages pick one of three
     * queries by account type.
     */
    public void initBottomView(String mPersonalAccountType, String isGroupApproved){
        if(mIsMe){
            $(R.id.tv_bottom).text(R.string.common_share_home_page);
            $(R.id.v_horizontal_split_line).visible(true);
            $(R.id.fl_bottom).visible(true);
            $(R.id.tv_bottom).listener(this);
        }else{
            if("2".equals(mPersonalAccountType)){
                // Account type "2" queries friendship only when isGroupApproved is "1"; otherwise
                // the bar is left untouched.
                if("1".equals(isGroupApproved)){
                    $(MyPresenter.class).getFriendship(mUserId);
                }
            }else{
                //服务号
                if(MyAccountTypeProvider.isServiceAccount(mPersonalAccountType)){
                    // A service account's chat permission is queried for the pair of page owner
                    // and signed-in user, answered under Service_Account_Chat_Permission.
                    $(MyPresenter.class).serviceAccountChatPermission(mUserId, UserInfoManager.getId());
                }else{
                    // Any other account type asks for a friend status, answered under
                    // Get_User_Friend_Status.
                    $(MyPresenter.class).getUserFriendStatus(mUserId);
                }
            }
        }
    }
}
