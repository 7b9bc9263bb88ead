/*
 * Hosts the login page view whose class comes from NvwaLoginManager, inflated as the activity's
 * root. The submit type from the launching intent, or the page's own default when absent, selects
 * which input form the page shows. The activity closes on a token-success event or on any of the
 * four login-success events. In onDestroy it releases the page view before its own teardown.
 */
package net.kd.businessnvwalogin.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ViewUtils;
import net.kd.businessnvwalogin.NvwaLoginManager;
import net.kd.businessnvwalogin.widget.NvwaLoginPageView;
import net.kd.servicenvwalogin.intent.LoginIntent;
import net.kd.serviceoauth.utils.OauthEventUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录界面：显示 NvwaLoginManager 设置的登录页面，按跳转时的提交方式显示密码或验证码登录；
 * 登录完成（获得统一凭证，或不需认证时登录成功）后关闭
 */
public class LoginActivity extends BaseActivity<CommonHolder> {

    private NvwaLoginPageView mPageView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The cast holds only while the configured page class is NvwaLoginPageView or a subclass.
        mPageView = (NvwaLoginPageView) ViewUtils.inflateAttach(this, NvwaLoginManager.INSTANCE.getLoginPageClass(), false);
        return mPageView;
    }

    @Override
    public void initLayout() {
        // Without a Submit_Type extra, the page's current submitType is read and written back, so
        // the page keeps its default form.
        int submitType = getIntent().getIntExtra(LoginIntent.Submit_Type, mPageView.getViewInfo().submitType);
        mPageView.setSubmitType(submitType);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (OauthEventUtils.isTokenSuccessEvent(event)
                || NvwaLoginManager.INSTANCE.isPassWordLoginSuccessEvent(event)
                || NvwaLoginManager.INSTANCE.isVerifyCodeLoginSuccessEvent(event)
                || NvwaLoginManager.INSTANCE.isThirdPlatformLoginSuccessEvent(event)
                || NvwaLoginManager.INSTANCE.isOneKeyLoginSuccessEvent(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The page view is released before the activity's own teardown.
        mPageView.onDestroy();
        super.onDestroy();
    }
}
