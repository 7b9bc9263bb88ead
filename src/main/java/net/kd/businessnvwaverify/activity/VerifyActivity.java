/*
 * Hosts the verify page view, whose class comes from NvwaVerifyManager, and fills it with the area
 * code and account from the launching intent. The page's get-code widget receives the verify
 * presenter class before the account is set. The activity finishes on token success or on
 * verify-code login success. In onDestroy it releases the page view before its own teardown.
 */
package net.kd.businessnvwaverify.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ViewUtils;
import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.businessnvwaverify.widget.NvwaVerifyPageView;
import net.kd.servicelogin.utils.LoginEventUtils;
import net.kd.servicenvwaverify.intent.VerifyIntent;
import net.kd.serviceoauth.utils.OauthEventUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 验证码输入界面：显示验证码已发往的账号，输入满位数即以验证码登录；登录完成后关闭
 */
public class VerifyActivity extends BaseActivity<CommonHolder> {

    private NvwaVerifyPageView mPageView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        mPageView = (NvwaVerifyPageView) ViewUtils.inflateAttach(this, NvwaVerifyManager.INSTANCE.getVerifyPageClass(), false);
        return mPageView;
    }

    @Override
    public void initLayout() {
        mPageView.getGetVerifyCodeView().setPresenterClass(NvwaVerifyManager.INSTANCE.getVerifyPresenterClass());
        // A missing extra arrives as null.
        mPageView.setAreaCodeAndAccount(getIntent().getStringExtra(VerifyIntent.Area_Code),
                getIntent().getStringExtra(VerifyIntent.Account));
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
        // Either event ends the flow, so no result handling is needed here.
        if (OauthEventUtils.isTokenSuccessEvent(event) || LoginEventUtils.isVerifyCodeLoginSuccessEvent(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPageView.onDestroy();
        super.onDestroy();
    }
}
