/*
 * Shows the account and privacy settings page. It fills in the app version, the masked phone
 * number and the account name, and asks the server for real-name audit info when a user is logged
 * in. Taps on the rows route to phone verification, real-name authentication, account
 * cancellation, the blacklist, message settings or web pages. The real-name row is updated from
 * two sides: a RealNameInfo reply in onBind sets mAuthenticated, which blocks reopening the form,
 * and an OK result for request code 2060 from the authentication screen changes its text. Login
 * info is redrawn on every resume and on token-success events, and a logout-success event closes
 * the page.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.RealNameInfo;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.NewSubTitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 隐私设置
 */
public class UserPrivacySettingActivity extends BaseActivity<CommonHolder> {

    private          NewSubTitleView mNstvPhone;                 // 手机
    private          NewSubTitleView mNstvWechat;                // 微信
    private          NewSubTitleView mNstvRealName;              // 实名认证
    private          TextView        mTvLogout;                  // 登出
    /**
     * Set only in onBind once audit info arrives; while it is true, taps on the real-name row
     * return without opening anything.
     */
    private          boolean         mAuthenticated;             // 是否已实名认证

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_privacy_setting;
    }

    @Override
    public void initLayout() {
        // 微信
        mNstvWechat         = f(R.id.nstv_binding_wechat                           , NewSubTitleView.class);
        // 手机
        mNstvPhone          = f(R.id.nstv_binding_phone                            , NewSubTitleView.class);
        // 实名认证
        mNstvRealName       = f(R.id.nstv_real_name                                , NewSubTitleView.class);
        // 登出
        mTvLogout           = f(R.id.tv_logout                                     , TextView.class       );
    }

    @Override
    public void initData() {
        // 关于
        NewSubTitleView nstvAboutYsh = f(R.id.nstv_about_ysh,NewSubTitleView.class);
        // Appends the installed version name from getAppVersionName; if that name can't be read it
        // yields an empty string, so the row then shows just the label.
        nstvAboutYsh.setRightText(ResUtils.getString(R.string.my_verson)+getAppVersionName(this));
        // 应用备案号
        NewSubTitleView nstvAppVersion = f(R.id.nstv_app_version, NewSubTitleView.class);
        nstvAppVersion.setRightText(ResUtils.getString(R.string.common_app_version_code));

        // Both the login rows and the audit request are skipped for a logged-out user, although
        // onResume still calls setLoginInfo.
        if (UserInfoManager.isLogin()) {
            // 显示登录信息
            setLoginInfo();
            // 请求实名认证信息
            $(UserPresenter.class).getRealNameAuditInfo();
        }
    }

    @Override
    public void initEvent() {
        // 手机
        $(R.id.nstv_binding_phone)                     .listener(this);
        // 实名认证
        $(R.id.nstv_real_name)                         .listener(this);
        // 登出
        $(R.id.tv_logout)                                .listener(this);
        // 隐私黑名单
        $(R.id.nstv_blacklist)                         .listener(this);
        // 隐私政策
        $(R.id.nstv_privacy_policy)                    .listener(this);
        // 消息设置
        $(R.id.nstv_publish_setting)                   .listener(this);
        // 应用版本
        $(R.id.nstv_app_version)                       .listener(this);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // Only an audit-info reply carrying a RealNameInfo counts; a failed or empty reply leaves
        // the row and the flag as they were. The base onBind is still called for every reply.
        if ("Get_Real_Name_Audit_Info".equals(type) && data instanceof RealNameInfo) {
            // 已有审核信息表示实名认证提交成功
            mAuthenticated = true;
            mNstvRealName.setRightText(ResUtils.getString(R.string.user_authentication_tip2))
                    .setRightTextColor(ResUtils.getColor(R.color.theme_main))
                    .rightIconAndTextVisible(true,false);
        }
        return super.onBind(type, bind, netWorkBindInfo, data, response, success);
    }

    @Override
    protected void onResume() {
        // Redraws the rows each time the page comes back to the front, so a phone number changed
        // on the verification screen shows up without a reload.
        super.onResume();
        // 显示登录信息
        setLoginInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 手机
        if (R.id.nstv_binding_phone == v.getId()) {
            UserInfo userInfo = UserInfoManager.getUserInfo();
            // Only users whose type string equals "1" may open phone verification; the same test
            // decides canClick in setLoginInfo.
            if(userInfo == null || !"1".equals(userInfo.getUserType())){
                return;
            }
            UserRouteUtils.goVerifyPhoneNumberActivity(this);
        // 实名认证
        }else if(R.id.nstv_real_name == v.getId()){
            if(mAuthenticated){
                return;
            }
            // Request code 2060 is the one onActivityResult checks to update the real-name row
            // when the form reports success.
            UserRouteUtils.goUserRealNameAuthenticationActivity(this, 2060);
        // 登出
        }else if(R.id.tv_logout == v.getId()){
            //进入用户注销界面
            AccountManager.INSTANCE.goCancelAccountPage(this);
        // 隐私黑名单
        }else if(R.id.nstv_blacklist == v.getId()){
            UserRouteUtils.goUserBlacklistActivity(this);
        // 隐私政策
        }else if(R.id.nstv_privacy_policy == v.getId()){
            WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.common_privacy_policy),"https://h.appvendor.example/privacyPolicy.html", false);
        // 消息设置
        }else if (R.id.nstv_publish_setting == v.getId()) {
            // 消息后台通知
            RouteManager.start("/net_vellarex_my/activity/MessageSettingActivity",this);
        // app版本
        }else if(R.id.nstv_app_version == v.getId()){
            WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.common_app_web_version),"https://beian.miit.gov.cn", false);
        }
    }

    /**
     * 接收事件
     * @param event 事件
     */
    @Override
    @Subscribe
    public void onEvent(IEvent event){
        super.onEvent(event);
        if(AccountManager.INSTANCE.isTokenSuccessEvent(event)){
            // token成功
            // 显示登录信息
            setLoginInfo();
        }else if(AccountManager.INSTANCE.isLogoutSuccessEvent(event)){
            // 登出成功
            finish();
        }
    }

    /**
     * 显示登录信息
     */
    private void setLoginInfo(){
        // 显示登出
        $(R.id.tv_logout).visible(true);
        // 显示微信和手机信息
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if(userInfo != null){
            // Uses the same user-type test as the phone click handler and passes it as the second
            // flag, so the row's look matches whether tapping it does anything.
            boolean canClick = "1".equals(userInfo.getUserType());
            // 手机
            String phone = userInfo.getPhone().substring(0,3) + "****" + userInfo.getPhone().substring(7,11);
            mNstvPhone.setRightText(phone).rightIconAndTextVisible(true, canClick);
            // 微信
            mNstvWechat.setRightText(userInfo.getUname()).rightIconAndTextVisible(true, false);
        }
    }

    /**
     * 获取ACTIVITY 返回
     * @param requestCode  请求码
     * @param resultCode   结果码
     * @param data         数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires when the authentication screen calls setResult(RESULT_OK) before finishing; here
        // the row is disabled directly rather than through mAuthenticated.
        if(Activity.RESULT_OK == resultCode && 2060 == requestCode){
            // 实名认证返回
            mNstvRealName.setRightText(ResUtils.getString(R.string.user_authentication_tip2))
                    .setRightTextColor(ResUtils.getColor(R.color.theme_main));
            mNstvRealName.setEnabled(false);
        }
    }

    public static String getAppVersionName(Context context) {

        // Stays empty if the package lookup throws, since the exception is only logged.
        String versionName = "";

        try {

            PackageManager pm = context.getPackageManager();

            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;

            if (versionName == null || versionName.length() <= 0) {

                return "";

            }

        } catch (Exception e) {

            LogUtils.e(UserPrivacySettingActivity.class,e);

        }

        return versionName;

    }
}
