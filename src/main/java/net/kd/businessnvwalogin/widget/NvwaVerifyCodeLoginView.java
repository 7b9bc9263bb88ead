/*
 * Verify-code login widget that plugs the Nvwa presenters into VerifyCodeLoginView. With the
 * get-code-then-enter-page submit type, submit only requests a code, and a successful reply opens
 * the verify page; with any other type the parent's submit runs. onBind claims get-code and
 * verify-code-login replies. It closes the loader, toasts failures, routes successes and relays
 * them to the bind listener, while replies for other apis go straight to the parent.
 */
package net.kd.businessnvwalogin.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessaccount.widget.VerifyCodeLoginView;
import net.kd.businessnvwalogin.NvwaLoginManager;
import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.servicenvwalogin.data.LoginTypes;
import net.kd.servicenvwaverify.data.GetVerifyCodeTypes;

/**
 * 女娲验证码登录：提交方式1 在本页输入验证码登录；提交方式2 先获取验证码，成功后进入验证码输入页面
 */
public class NvwaVerifyCodeLoginView extends VerifyCodeLoginView {

    public NvwaVerifyCodeLoginView(Context context) {
        this(context, null);
    }

    public NvwaVerifyCodeLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvwaVerifyCodeLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {
        // Presenter classes are set before super.initLayout so that the parent and the get-code
        // view both use them.
        setPresenterClasses(NvwaLoginManager.INSTANCE.getLoginPresenterClass(),
                NvwaLoginManager.INSTANCE.getVerifyPresenterClass(),
                NvwaLoginManager.INSTANCE.getOauthPresenterClass());
        getGetVerifyCodeView().setPresenterClass(verifyPresenterClass);
        super.initLayout();
    }

    @Override
    protected void submit() {
        if (getViewInfo().isSubmitTypeGetVerifyCodeAfterEnterVerifyPage()) {
            getHolder().$(LoadingProxy.class).show(true);
            // The area code comes from the area picker, and the account from the username stored
            // in the view info.
            getHolder().$(verifyPresenterClass).getVerifyCode(getPhoneAreaCodeView().getAreaCode(),
                    (String) getViewInfo().usernameInput, GetVerifyCodeTypes.Register_Or_Login);
            return;
        }
        super.submit();
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Both checks first test for a configured class; if neither matches, the reply goes to the
        // parent unchanged.
        boolean isGetVerifyCode = verifyPresenterClass != null
                && getHolder().$(verifyPresenterClass).isGetVerifyCodeApi(api);
        boolean isLogin = loginPresenterClass != null
                && getHolder().$(loginPresenterClass).isVerifyCodeLoginApi(api);
        if (!isGetVerifyCode && !isLogin) {
            return super.onBind(api, sender, bindInfo, data, extra, isSuccess);
        }
        getHolder().$(LoadingProxy.class).close();
        if (!isSuccess) {
            ToastUtils.showToast(bindInfo.getMsg());
        } else if (isGetVerifyCode && getViewInfo().isSubmitTypeGetVerifyCodeAfterEnterVerifyPage()) {
            NvwaVerifyManager.INSTANCE.goVerifyPage(getContext(), getPhoneAreaCodeView().getAreaCode(),
                    (String) getViewInfo().usernameInput);
        } else if (isLogin) {
            NvwaLoginManager.INSTANCE.disposeLoginSuccess(LoginTypes.Verify_Code, extra, getContext());
        }
        if (bindListener != null) {
            bindListener.onBind(api, sender, bindInfo, data, extra, isSuccess);
        }
        // Claimed replies are still passed to the parent after handling.
        return super.onBind(api, sender, bindInfo, data, extra, isSuccess);
    }
}
