/*
 * Drives one-tap phone-number login through the Mob SecVerify SDK, with a fallback to the regular
 * login page. init stores the caller's OnLoginCallback, registers for events and sets the SDK
 * timeout and page adapter. It then shows a loading indicator and starts verification. A completed
 * verification hands its tokens to AccountManager.oneKeyLogin. A failure, or a completion without
 * network, routes to goToOtherWayActivity. Each path passes the callback on once and then clears
 * it, and hasGoOtherWay keeps the fallback page from opening twice per init.
 */
package net.vellarex.club.commonysh.proxy;

import android.app.Activity;

import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;

import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.NetStateUtils;
import net.kd.baseview.IView;
import net.kd.constantevent.event.CommonMobEvent;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.kd.thirdmobsharelogin.utils.MobOperatorUtils;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonysh.adapter.LoginOneKeyAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 一件登陆代理
 */
public class LoginOneKeyProxy extends BaseProxy<IView<?>> {

    /**
     * Handed to whichever login path runs first and then set to null, so any later path passes
     * null.
     */
    private OnLoginCallback mLoginCallback;
    /**
     * Stops onFailure and the Other_Way event from both opening the login page; init resets it.
     */
    private boolean hasGoOtherWay = false;


    public LoginOneKeyProxy init(OnLoginCallback callback) {
        this.mLoginCallback = callback;
        hasGoOtherWay = false;

        // Registration comes before verification so that onEvent can receive the Other_Way event
        // sent from onComplete; onDetach unregisters.
        EventManager.register(this);
        initLayout();
        initData();
        return this;
    }

    /***
     * 一键登陆-页面配置
     */
    public LoginOneKeyProxy initLayout() {
        new UiSettings.Builder()
                .setFadeAnim(true);
        try {
            // The timeout is 5 * 1000 = 5000 ms.
            SecVerify.setTimeOut(5 * 1000);
            //一键登录的配置
            LogUtils.d(this,"设置一键登录页面->SecVerify.setAdapterClass(LoginOneKeyAdapter.class)");
            SecVerify.setAdapterClass(LoginOneKeyAdapter.class);
        } catch (Exception e) {
            LogUtils.e(this,e.getMessage());
        }
        return this;
    }

    /***
     * 一键登陆-数据初始化
     */
    public LoginOneKeyProxy initData() {
        // This indicator is closed by onFailure, by onUserCanceled or by the Open_One_Key_Login
        // event.
        $(LoadingProxy.class).show(false);
        try {
            SecVerify.verify(mVerifyCallback);
            SecVerify.autoFinishOAuthPage(false);
        } catch (Exception e) {
            LogUtils.e(this,e.getMessage());
        }
        return this;
    }

    /***
     * 一键登录回调
     */
    private VerifyCallback mVerifyCallback = new VerifyCallback() {
        //用户点击其他登录方式
        @Override
        public void onOtherLogin() {
        }

        @Override
        public void onFailure(VerifyException e) {
            $(LoadingProxy.class).close();
            LogUtils.d(this,"onFailure-e->" + e);
            // The fallback uses the activity from getActivityData(); if that is null,
            // goToOtherWayActivity returns without doing anything.
            goToOtherWayActivity(getActivityData());
        }

        @Override
        public void onComplete(VerifyResult data) {
            // Without network the tokens cannot be exchanged. The SDK progress dialog is closed
            // and the fallback is requested through the Other_Way event, which onEvent handles on
            // the main thread with the current activity.
            if (!NetStateUtils.hasNetWork()) {
                LogUtils.d(this,"onComplete-!NetStateUtils.hasNetWork()");
                CommonProgressDialog.dismissProgressDialog();
                EventManager.send(CommonMobEvent.Other_Way);
                return;
            }
            loginOneKey(data);
        }

        @Override
        public void onUserCanceled() {
            //取消授权
            LogUtils.d(this,"onUserCanceled");
            $(LoadingProxy.class).close();
            SecVerify.finishOAuthPage();
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        EventManager.unregister(this);
    }

    //EventBus 接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IEvent event) {
        // A successful token event closes the SDK progress dialog that stays open after
        // onComplete.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            CommonProgressDialog.dismissProgressDialog();
        } else if (event.isIt(UserEvent.Open_One_Key_Login)) {
            $(LoadingProxy.class).close();
        } else if (event.isIt(CommonMobEvent.Other_Way)) {
            goToOtherWayActivity(ActivityUtils.getCurrent());
        }
    }

    /***
     * Token校验成功-前往登陆
     */
    private void loginOneKey(VerifyResult data) {
        AccountManager.INSTANCE.oneKeyLogin(data.getOpToken(),
                data.getToken(),
                MobOperatorUtils.getCellularOperatorType(),
                getEntrust(),
                mLoginCallback
        );
        // Cleared so a later fallback cannot deliver the same callback a second time.
        mLoginCallback = null;
    }

    /***
     * 前往其他方式登陆
     */
    public void goToOtherWayActivity(Activity activity) {
        // A null activity returns before hasGoOtherWay is set, so a later call can still open the
        // page.
        if(activity == null) {
            return;
        }

        if (hasGoOtherWay) {
            return;
        }
        hasGoOtherWay = true;

        LogUtils.d(this, activity.getClass().getSimpleName());
        AccountManager.INSTANCE.goLoginPage(activity, mLoginCallback);
        mLoginCallback = null;
    }

    /***
     * 设备检测是否支持一键登录 蜂窝网络 和认证服务
     */
    public static boolean isVerifySupport() {
        try {
            // Support needs both SDK support and a network connection; any exception from the SDK
            // counts as unsupported.
            return (SecVerify.isVerifySupport() && NetStateUtils.hasNetWork());
        } catch (Exception e) {
            LogUtils.e(LoginOneKeyProxy.class,e.getMessage());
            return false;
        }
    }
}
