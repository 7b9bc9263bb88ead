/*
 * Screen where the user, after signing in through a third-party platform, binds a phone number by
 * entering it with a verification code. Every edit to either field refreshes the submit button
 * background and passes the current number to the get-code widget. Submit shows a loader and calls
 * the account manager's bind request with this activity as the callback target. onBind reacts only
 * to that bind api: it closes the loader, then either hands off to disposeLoginSuccess when an
 * oauth step follows login, finishes on plain success, or toasts the server message. On the oauth
 * path the activity waits for a token-success event before finishing.
 */
package net.kd.businessnvwalogin.activity;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessnvwaaccount.NvwaAccountManager;
import net.kd.businessnvwalogin.NvwaLoginManager;
import net.kd.businessnvwalogin.R;
import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.functionwidget.verify.widget.GetVerifyCodeView;
import net.kd.servicenvwalogin.data.LoginTypes;
import net.kd.servicenvwaverify.data.GetVerifyCodeTypes;
import net.kd.serviceoauth.utils.OauthEventUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 第三方平台登录后绑定手机号：绑定成功后继续完成登录（需要时获取统一凭证），登录完成后关闭
 */
public class BindPhoneNumberLoginActivity extends BaseActivity<CommonHolder> {

    /**
     * Area code given to the get-code widget; the phone field itself holds only the number.
     */
    private static final String Area_Code = "+86";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_nvwalogin_activity_bind_phone_number;
    }

    @Override
    public void initLayout() {
        // The presenter class is set before updateSubmitView, which configures the same widget
        // with the account.
        getGetVerifyCodeView().setPresenterClass(NvwaVerifyManager.INSTANCE.getVerifyPresenterClass());
        updateSubmitView();
    }

    @Override
    public void initEvent() {
        // One watcher serves both fields, so editing either one re-checks isEnableSubmit and also
        // pushes the current phone number to the get-code view.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitView();
            }
        };
        $(R.id.et_username).listener(watcher);
        $(R.id.et_verify_code).listener(watcher);
        setOnClickListener(R.id.btn_submit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks while either field is blank are ignored without feedback; the disabled state is
        // only a background change.
        if (v.getId() == R.id.btn_submit && isEnableSubmit()) {
            $(LoadingProxy.class).show(true);
            NvwaAccountManager.INSTANCE.bindPhoneNumberWhenThirdPlatformLogin($(R.id.et_username).textTrim(),
                    $(R.id.et_verify_code).textTrim(), this);
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if (NvwaAccountManager.INSTANCE.isBindPhoneNumberWhenThirdPlatformLoginApi(tag)) {
            $(LoadingProxy.class).close();
            // With an oauth step after login, the activity stays open here and is closed later by
            // onEvent when the token arrives.
            if (success && NvwaLoginManager.INSTANCE.isNeedOauthWhenLoginAfter()) {
                NvwaLoginManager.INSTANCE.disposeLoginSuccess(LoginTypes.Third_Party, extra, this);
            } else if (success) {
                finish();
            } else {
                ToastUtils.showToast(bindInfo.getMsg());
            }
        }
        // Super runs for every reply, including ones handled above.
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Ends the oauth path started by disposeLoginSuccess in onBind.
        if (OauthEventUtils.isTokenSuccessEvent(event)) {
            finish();
        }
    }

    private GetVerifyCodeView getGetVerifyCodeView() {
        return f(R.id.gvcv_get_verify_code, GetVerifyCodeView.class);
    }

    private boolean isEnableSubmit() {
        // Both trimmed values must be non-empty, so a field holding only spaces counts as blank.
        return $(R.id.et_username).isNotEmptyTrim() && $(R.id.et_verify_code).isNotEmptyTrim();
    }

    /**
     * 获取验证码的账号随手机号输入更新
     */
    private void updateSubmitView() {
        getGetVerifyCodeView().setAccountAndVerifyCodeType(Area_Code, $(R.id.et_username).textTrim(),
                GetVerifyCodeTypes.Register_Or_Login);
        $(R.id.btn_submit).bgRes(isEnableSubmit() ? R.drawable.business_account_shape_btn_login_normal_bg
                : R.drawable.business_account_shape_btn_login_unable_bg);
    }
}
