/*
 * Username-and-password login widget built on a LinearLayout with a WidgetHolder. Construction
 * runs init, which sets defaults in the LoginViewInfo, draws the alert tip and submit button, then
 * attaches text watchers and the click listener. Every edit recomputes from the trimmed inputs
 * whether submission is allowed. A submit click passes an optional agreement check and that flag
 * before calling NvwaLoginManager.passwordLogin with the holder as callback target. onBind handles
 * only the password-login api: it closes the loader, continues login on success or puts the server
 * message in the alert tip, then relays the result to any external bind listener.
 */
package net.kd.businessnvwalogin.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.IBaseOnNetworkBindListenerData;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessaccount.bean.LoginViewInfo;
import net.kd.businessaccount.listener.OnSubmitListener;
import net.kd.businessnvwalogin.NvwaLoginManager;
import net.kd.businessnvwalogin.R;
import net.kd.servicelogin.listener.ILoginPresenter;
import net.kd.servicenvwalogin.data.LoginTypes;

/**
 * 女娲密码登录：用户名 + 密码
 */
public class NvwaPasswordLoginView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener,
        OnNetWorkBindListener, IBaseOnNetworkBindListenerData, IBaseViewInfoData<LoginViewInfo> {

    /**
     * getHolder runs during field initialisation while mHolder is still null, so
     * WidgetHolder.getHolder receives null as its first argument here.
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Holds the submit type, button backgrounds, tip texts, inputs and the enable flag that the
     * update methods read.
     */
    private LoginViewInfo mViewInfo = new LoginViewInfo();

    /**
     * Receives a copy of every password-login result after this view has handled it.
     */
    protected OnNetWorkBindListener bindListener;
    /**
     * Can veto a submit through onSubmitIntercept.
     */
    protected OnSubmitListener submitListener;

    public NvwaPasswordLoginView(Context context) {
        this(context, null);
    }

    public NvwaPasswordLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvwaPasswordLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after the field initialisers, so mHolder and mViewInfo already exist.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.business_nvwalogin_widget_password_login, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // The order matters: attributes set the defaults that initLayout draws, and listeners are
        // attached last.
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Defaults are the password submit type, the normal and disabled button backgrounds, and
        // an enabled alert tip.
        getViewInfo().setSubmitTypePasswordLogin();
        getViewInfo().submitNormalBg = R.drawable.business_account_shape_btn_login_normal_bg;
        getViewInfo().submitUnableBg = R.drawable.business_account_shape_btn_login_unable_bg;
        getViewInfo().showAlertTip = true;
    }

    @Override
    public void initLayout() {
        updateAlertTipView();
        updateSubmitView();
    }

    @Override
    public void initEvent() {
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitView();
            }
        };
        getHolder().$(R.id.et_username).listener(watcher);
        getHolder().$(R.id.et_password).listener(watcher);
        getHolder().$(R.id.btn_submit).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_submit) {
            return;
        }
        // When onSubmitIntercept returns true, no request is sent and the agreement tip is toasted
        // instead.
        if (submitListener != null && submitListener.onSubmitIntercept()) {
            ToastUtils.showToast(Integer.valueOf(R.string.business_account_agreement_tip));
            return;
        }
        // When submission is not enabled, the preset error text replaces the alert tip and no
        // request is sent.
        if (!getViewInfo().isEnableSubmit) {
            getViewInfo().alertTipText = getViewInfo().alertErrorTipText;
            updateAlertTipView();
            return;
        }
        submit();
    }

    protected void submit() {
        // Without a configured login presenter, the click does nothing and no loader appears.
        Class<? extends ILoginPresenter> loginPresenterClass = NvwaLoginManager.INSTANCE.getLoginPresenterClass();
        if (loginPresenterClass == null) {
            return;
        }
        getHolder().$(LoadingProxy.class).show(true);
        // Username and password are taken from the view info's input fields, not read again from
        // the EditTexts.
        NvwaLoginManager.INSTANCE.passwordLogin((String) getViewInfo().usernameInput,
                (String) getViewInfo().passwordInput, getHolder());
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Replies for other apis are left alone and not relayed to bindListener.
        if (!NvwaLoginManager.INSTANCE.isPasswordLoginApi(api)) {
            return false;
        }
        getHolder().$(LoadingProxy.class).close();
        if (isSuccess) {
            // On success the alert tip keeps whatever text it had.
            NvwaLoginManager.INSTANCE.disposeLoginSuccess(LoginTypes.Password, extra, getContext());
        } else {
            getViewInfo().alertTipText = bindInfo.getMsg();
            updateAlertTipView();
        }
        if (bindListener != null) {
            bindListener.onBind(api, sender, bindInfo, data, extra, isSuccess);
        }
        // Returns false on every path, whether or not the reply was handled.
        return false;
    }

    @Override
    public OnNetWorkBindListener getOnNetWorkBindListener() {
        return bindListener;
    }

    @Override
    public NvwaPasswordLoginView setOnNetWorkBindListener(OnNetWorkBindListener listener) {
        bindListener = listener;
        return this;
    }

    @Override
    public LoginViewInfo getViewInfo() {
        // setViewInfo rejects null, so the fallback is reached only if mViewInfo were null, and
        // then each call gets a separate new object.
        return null == mViewInfo ? new LoginViewInfo() : mViewInfo;
    }

    @Override
    public NvwaPasswordLoginView setViewInfo(LoginViewInfo viewInfo) {
        // A null info is ignored; otherwise the whole view is redrawn from the new one.
        if (null == viewInfo) {
            return this;
        }
        mViewInfo = viewInfo;
        initLayout();
        return this;
    }

    public NvwaPasswordLoginView setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    /**
     * Resets the submit type and redraws the tip and button.
     */
    public NvwaPasswordLoginView setSubmitTypePasswordLogin() {
        getViewInfo().setSubmitTypePasswordLogin();
        initLayout();
        return this;
    }

    public void updateAlertTipView() {
        // The tip is visible only when showAlertTip is on and tip text is set; for example,
        // showAlertTip true with no text keeps it hidden.
        getHolder().$(R.id.tv_alert_tip).visible(getViewInfo().showAlertTip
                && ViewInfo.hasSetAttribute(getViewInfo().alertTipText));
        getHolder().$(R.id.tv_alert_tip).text(ViewInfo.hasSetAttribute(getViewInfo().alertTipText),
                getViewInfo().alertTipText);
    }

    public void updateSubmitView() {
        // The enable flag is recomputed from the trimmed inputs before the button background is
        // chosen through getSubmitBg.
        getViewInfo().updatePasswordEnableSubmit(getHolder().$(R.id.et_username).textTrim(),
                getHolder().$(R.id.et_password).textTrim());
        getHolder().$(R.id.btn_submit).text(ViewInfo.hasSetAttribute(getViewInfo().submitText),
                getViewInfo().submitText);
        // A background is applied only when a normal background has been set; the resource itself
        // comes from getSubmitBg.
        getHolder().$(R.id.btn_submit).bgRes(ViewInfo.hasSetAttribute(getViewInfo().submitNormalBg),
                (int) getViewInfo().getSubmitBg());
    }
}
