/*
 * Decides how to reach login: goLoginPage first drops taps that come within one second of the last
 * accepted tap. It then stops if the privacy policy check refuses, if a login screen is already
 * open, or if the account is already logged in, in which case it reports success to the callback.
 * Only past all four checks does it start one-key login when the operator supports it, or else it
 * opens the account module's basic login page.
 */
package net.vellarex.club.commonysh.utils;

import android.app.Activity;
import android.content.Context;

import com.mob.tools.MobUIShell;

import net.kd.baseproxy.utils.Proxy;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.businessnvwalogin.activity.LoginActivity;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.proxy.LoginOneKeyProxy;

public class LoginUtils {
    /**
     * Shared by every caller. It holds the time, in epoch milliseconds, of the last tap that
     * passed the one-second debounce.
     */
    private static long lastClickTime = 0;

    private LoginUtils(){}

    /**
     * 跳转到登陆页面
     * @param context 父窗口, 需要是个Activity
     * */
    public static void goLoginPage(Context context, OnLoginCallback onLoginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 1秒内重复点击直接忽略
        if (currentTimeMillis - lastClickTime < 1000) {
            return;
        }
        // The time is stamped before the privacy and login checks, so a tap those checks refuse
        // still blocks taps for the next second. For example, if a tap is accepted at 5000, a tap
        // at 5800 is dropped (800 < 1000) and one at 6000 goes on.
        lastClickTime = currentTimeMillis;

        Activity parentContext = ActivityUtils.getActivity(context);

        // 1. 如果未同意隐私条约, 不允许登陆
        boolean notAgreePrivacyPolicy = CheckPrivacyPolicyProxy.notAgreeStart(parentContext);
        if(notAgreePrivacyPolicy) {
            return;
        }

        // 2. 如果已经展示登陆页面, 则直接return
        boolean isOpenLoginActivity = isOpenAnyLoginPage();
        if(isOpenLoginActivity){
            return;
        }

        // 3. 如果登陆了, 则直接return, 并给出登陆成功的回调
        boolean isLogin = AccountManager.INSTANCE.isLogin();
        if(isLogin) {
            // 登陆了, 回调成功
            if(onLoginCallback != null) {
                onLoginCallback.onSuccess(true);
            }
            return;
        }

        // 4. 判断是否支持一键登陆, 不支持就去基础页面
        boolean isOperatorSupport = LoginOneKeyProxy.isVerifySupport();
        if(isOperatorSupport) {
            // 初始化一键登陆
            Proxy.$(parentContext, LoginOneKeyProxy.class)
                    .init(onLoginCallback);
        } else {
            // 打开ServiceAccount基础登陆页面
            AccountManager.INSTANCE.goLoginPage(context, onLoginCallback);
        }
    }

    /**
     * 检查是否打开过其他的登陆页面
     * @return true: 已经打开, false: 未打开
     * */
    public static boolean isOpenAnyLoginPage(){
        // True if either the one-key login shell or the basic LoginActivity is open; this is the
        // check that stops a second login screen from opening on top.
        return ActivityUtils.isOpened(MobUIShell.class)
                || ActivityUtils.isOpened(LoginActivity.class);
    }

    /**
     * 检查是否打开了基础登陆页面
     * @return true: 已经打开, false: 未打开
     * */
    public static boolean isOpenOtherWayLoginPage() {
        return ActivityUtils.isOpened(LoginActivity.class);
    }

}
