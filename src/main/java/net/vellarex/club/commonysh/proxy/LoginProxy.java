/*
 * Tracks login state for its host and reports changes to it. A snapshot of the login flag and user
 * id is taken at construction and refreshed at the end of each checkLogin call. checkLogin
 * compares the current state with that snapshot and calls the matching OnLoginStateListener method
 * when the host implements that interface. The navigation methods open the login page through
 * AccountManager, and several interface methods have empty bodies.
 */
package net.vellarex.club.commonysh.proxy;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.listener.OnLoginStateListener;
import net.kd.appcommon.proxy.impl.ILoginProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.basesource.listener.IBaseSourceAndTag;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;

public class LoginProxy extends BaseProxy<BaseActivity> implements ILoginProxy, IBaseSourceAndTag {
    private boolean mIsLogin;//是否登录
    private boolean mLastLoginState;//上次登录状态
    private static final int STATE_LOGIN = 1;//登录
    private static final int STATE_USER_CHANGE = 0;//换了用户
    private static final int STATE_UN_LOGIN = 2;//未登录
    /**
     * Last user id; checkLogin compares it to detect a switch between logged-in accounts.
     */
    private String mLastUserId;
    private final String TAG = "LoginProxy";

    public LoginProxy() {
        mIsLogin = UserInfoManager.isLogin();
        mLastLoginState = UserInfoManager.isLogin();//初始化上次登录状态
        mLastUserId = UserInfoManager.getId();
    }

    @Override
    public LoginProxy setSourceInfo(String key, Object value, Serializable... tags) {
        return this;
    }

    @Override
    public void queryUserInfo(Object gameObj) {
    }

    @Override
    public void goToLoginActivity() {
        LogUtils.d(this, AppGradles.channelName);
        if (AccountManager.INSTANCE.goLoginPageIfNot(getEntrust())) {
            return;
        }
    }

    /**
     * If goLoginPageIfNot returns true the method stops; otherwise it opens the current user's
     * personal home page.
     */
    public void goToLoginActivityFromMy() {
        LogUtils.d(this, AppGradles.channelName);
        if (AccountManager.INSTANCE.goLoginPageIfNot(getEntrust())) {
            return;
        }
        UserRouteUtil.goPersonalHomePageActivity(getEntrust(), UserInfoManager.getId());
    }


    @Override
    public void goToLoginGameActivity() {

    }

    public void startAssociatedAccountActivity(String isEmail, String token, String pushType) {

    }

    @Override
    public void startBindPhone() {

    }

    /**
     * Logged in before and now under another id calls onUserChange; logged in before and now
     * logged out calls onUnLogin; logged out before and now logged in calls onLogin; logged out
     * both times does nothing.
     */
    @Override
    public void checkLogin() {
        boolean isLogin = UserInfoManager.isLogin();
        String userId = UserInfoManager.getId();
        if (mLastLoginState) {//上次是登录状态
            if (isLogin) {//现在还是登录状态
                if (!userId.equals(mLastUserId)//更换用户
                        && getEntrust() instanceof OnLoginStateListener) {
                    //更换用户
                    ((OnLoginStateListener) getEntrust()).onUserChange();
                }
            } else {//现在未登录
                if (getEntrust() instanceof OnLoginStateListener) {
                    ((OnLoginStateListener) getEntrust()).onUnLogin();
                }
                notifyFragment(STATE_UN_LOGIN, null);
            }
        } else {//上次是非登录状态
            if (isLogin) {//现在是登录状态
                if (getEntrust() instanceof OnLoginStateListener) {
                    ((OnLoginStateListener) getEntrust()).onLogin();
                }
                notifyFragment(STATE_LOGIN, null);

            }
        }
        // Re-reads the state instead of reusing isLogin, so a change made inside a listener above
        // is kept for the next comparison.
        mLastLoginState = UserInfoManager.isLogin();//更新登录状态
        mLastUserId = UserInfoManager.getId();
    }

    @Override
    public void aidouLogin(String command, String source) {

    }

    private void notifyFragment(int state, Fragment fragment) {

    }

    private String getThirdLoginCommand(String sourceId) {
        String command = "";
        return command;
    }


}
