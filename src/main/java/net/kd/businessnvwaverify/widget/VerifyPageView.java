/*
 * Builds a verification-code login page from a navigation bar, a title view showing area code and
 * account, a code input view that contains a get-code countdown view, and a number keyboard.
 * Construction reads XML attributes into mViewInfo, copies them into the child views, starts the
 * countdown and wires the keyboard to the input. When every digit is entered, the account and code
 * go to the login presenter. onBind then chains optional oauth calls (authorize then token, or
 * identityToken) and forwards each result to an outer bind listener. Presenters are found by
 * classes stored statically through setPresenterClasses and shared by every instance.
 */
package net.kd.businessnvwaverify.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baselog.LogUtils;
import net.kd.baselog.bean.LogArgumentsInfo;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.IBaseOnNetworkBindListenerData;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessaccount.bean.VerifyCodeInputViewInfo;
import net.kd.businessaccount.listener.OnVerifyCodeInputFinishListener;
import net.kd.businessaccount.widget.VerifyCodeInputView;
import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.businessnvwaverify.R;
import net.kd.businessnvwaverify.bean.VerifyPageViewInfo;
import net.kd.businessnvwaverify.bean.VerifyTitleSubtitleViewInfo;
import net.kd.functionwidget.nav.bean.NavBarViewInfo;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.number.bean.NumberResultInfo;
import net.kd.functionwidget.number.listener.OnNumberKeyboardListener;
import net.kd.functionwidget.number.widget.NumberKeyboardView;
import net.kd.functionwidget.verify.bean.GetVerifyCodeViewInfo;
import net.kd.functionwidget.verify.widget.GetVerifyCodeView;
import net.kd.servicelogin.listener.ILoginPresenter;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.serviceoauth.listener.IOauthPresenter;
import net.kd.serviceoauth.utils.OauthMMKV;

public class VerifyPageView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener
        , IBaseOnNetworkBindListenerData, OnDestroyListener {

    /**
     * Static, so one setPresenterClasses call configures every instance; a null oauth class turns
     * off the whole oauth chain in onBind.
     */
    private static Class<? extends ILoginPresenter> mLoginPresenterClass;
    private static Class<? extends IOauthPresenter> mOauthPresenterClass;

    /**
     * Field initializers run after super() returns but before the constructor body calls init, so
     * mViewInfo and both listener fields already exist when init uses them.
     */
    private WidgetHolder mHolder = getHolder();
    private VerifyPageViewInfo mViewInfo = new VerifyPageViewInfo();
    private OnNetWorkBindListener mBindListener;

    public VerifyPageView(Context context) {
        this(context, null);
    }

    public VerifyPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so init(attrs) runs once per instance.
     */
    public VerifyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_nvwaverify_widget_verify_page, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * The order is needed: attributes fill mViewInfo before initLayout copies it into the
     * children, and initEvent registers listeners on those children.
     */
    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Resource attributes fall back to -666 when absent, and the update methods apply a value
        // only when ViewInfo.hasSetAttribute accepts it; the code count falls back to
        // NvwaVerifyManager's value, the interval to 60, and both countdown texts to this module's
        // strings.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyPageView);
        int navLeft1Icon = ta.getResourceId(R.styleable.VerifyPageView_vpv_navLeft1Icon, -666);
        int navRight1Icon = ta.getResourceId(R.styleable.VerifyPageView_vpv_navRight1Icon, -666);
        int navRight1Text = ta.getResourceId(R.styleable.VerifyPageView_vpv_navRight1Text, -666);
        int navCenterText = ta.getResourceId(R.styleable.VerifyPageView_vpv_navCenterText, -666);
        int titleText = ta.getResourceId(R.styleable.VerifyPageView_vpv_titleText, -666);
        int subtitleText = ta.getResourceId(R.styleable.VerifyPageView_vpv_subtitleText, -666);

        boolean isCountDownStatus = ta.getBoolean(R.styleable.VerifyPageView_vpv_isCountDownStatus, true);
        boolean isSecurityInputType = ta.getBoolean(R.styleable.VerifyPageView_vpv_isSecurityInputType, false);
        int verifyCodeCount = ta.getInteger(R.styleable.VerifyPageView_vpv_verifyCodeCount, NvwaVerifyManager.INSTANCE.getVerifyCodeCount());
        int verifyCodeCountDownInterval = ta.getInteger(R.styleable.VerifyPageView_vpv_verifyCodeCountDownInterval, 60);
        int verifyCodeCountDownTemplateText = ta.getResourceId(R.styleable.VerifyPageView_vpv_verifyCodeCountDownTemplateText, R.string.business_nvwaverify_count_down_template);
        int verifyCodeDoNothingText = ta.getResourceId(R.styleable.VerifyPageView_vpv_verifyCodeDoNothingText, R.string.business_nvwaverify_do_nothing);

        mViewInfo.navLeft1Icon = navLeft1Icon;
        mViewInfo.navRight1Icon = navRight1Icon;
        mViewInfo.navRight1Text = navRight1Text;

        mViewInfo.navCenterText = navCenterText;
        mViewInfo.titleText = titleText;
        mViewInfo.subtitleText = subtitleText;

        mViewInfo.isCountDownStatus = isCountDownStatus;
        mViewInfo.isSecurityInputType = isSecurityInputType;
        mViewInfo.verifyCodeCount = verifyCodeCount;
        mViewInfo.verifyCodeCountDownInterval = verifyCodeCountDownInterval;
        mViewInfo.verifyCodeCountDownTemplateText = verifyCodeCountDownTemplateText;
        mViewInfo.verifyCodeDoNothingText = verifyCodeDoNothingText;
    }

    @Override
    public void initLayout() {
        // Title data goes in before updateGetVerifyCodeView, which reads area code and account
        // from the title view's info, and the countdown starts only after the interval and texts
        // are set.
        updateNavBarView();
        updateTitleSubtitleView();
        updateVerifyCodeInputView();
        updateGetVerifyCodeView();
        startVerifyCodeCoundDown();

        updateNumberKeyboardView();
        LogUtils.d("business-nvwaverify", getHolder().getChildHolders());
    }

    /**
     * 数字键盘
     */
    public void updateNumberKeyboardView() {
    }

    @Override
    public void initEvent() {
        // Keyboard events edit the code input, and a completed code fires the finish listener
        // below.
        getNumberKeyboardView().setOnNumberKeyboardListener(mNumberKeyboardListener);
        getVerifyCodeInputView().setOnVerifyCodeInputFinishListener(mVerifyCodeInputFinishListener);
    }

    private OnNumberKeyboardListener mNumberKeyboardListener = new OnNumberKeyboardListener() {
        @Override
        public void onKeyboardEvent(NumberResultInfo resultInfo) {
            // Delete is checked first; an event that is neither a delete nor a number is ignored.
            if (resultInfo.isDelete) {
                getVerifyCodeInputView().deleteVerifyCodeInput();
            } else if (resultInfo.isNumber) {
                getVerifyCodeInputView().inputVerifyCode(resultInfo.getCodeText());
            }
        }
    };

    private OnVerifyCodeInputFinishListener mVerifyCodeInputFinishListener = new OnVerifyCodeInputFinishListener() {
        @Override
        public void onInputFinish(String verifyCode) {
            // Shows loading before the login request goes out.
            getHolder().$(LoadingProxy.class).show(false);
            // The account comes from the title view's info, so it must first be set through
            // setAreaCodeAndAccount or the XML attribute; the area code is not sent.
            String account = ViewInfoUtils.toString(getVerifyTitleSubtitleView().getViewInfo().accountText);
            LogUtils.d("business-nvwaverify", LogArgumentsInfo.build().put("account", account).put("verifyCode", verifyCode));
            // The result comes back through onBind, where isVerifyCodeLoginApi matches it.
            getHolder().$(mLoginPresenterClass).verifyCodeLogin(account, verifyCode);
        }
    };

    @Override
    public void onDestroy() {
        // Passes destroy on to the get-code view that runs the countdown.
        getGetVerifyCodeView().onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {


    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Only a successful verify-code login enters this branch; a failed one falls into the
        // else-if chain and then reaches the failure toast.
        if (getHolder().$(mLoginPresenterClass).isVerifyCodeLoginApi(api) && success) {
            LogUtils.processInfo("business-nvwaverify", "女娲登录", "验证码登录成功", "");
            // The oauth step is skipped whenever no oauth presenter class is registered. The later
            // oauth else-if branches are skipped in that case as well.
            if (getHolder().$(mLoginPresenterClass).needOauthWhenLoginAfter()
                    && mOauthPresenterClass != null) {//需要认证
                // Example: needOauth true and hadAuthentication false calls
                // authorize("Verify_Code"); that bind's success calls token with
                // OauthMMKV.getCode(), and the token bind only logs. With authentication already
                // done, identityToken is requested with the stored user identity.
                if (LoginMMKV.hadAuthentication()) {
                    LogUtils.processInfo("business-nvwaverify", "女娲登录", "已认证，执行应用端的请求", "");
                    getHolder().$(LoadingProxy.class).show(false);
                    getHolder().$(mOauthPresenterClass).identityToken(LoginMMKV.getKdUserIdentity(), "Verify_Code");
                } else {
                    LogUtils.processInfo("business-nvwaverify", "女娲登录", "未认证，去认证", "");
                    getHolder().$(LoadingProxy.class).show(false);
                    getHolder().$(mOauthPresenterClass).authorize("Verify_Code");
                }
            } else {
                LogUtils.d("business-nvwaverify", "不需要认证");
            }
        } else if (mOauthPresenterClass == null) {
            // No oauth presenter class is registered, so no oauth API can match.
        } else if (getHolder().$(mOauthPresenterClass).isAuthorizeApi(api) && success) {
            LogUtils.processInfo("business-nvwaverify", "女娲登录", "认证成功, 去获取统一Token", "");
            getHolder().$(LoadingProxy.class).show(false);
            getHolder().$(mOauthPresenterClass).token(OauthMMKV.getCode(), "Verify_Code");
        } else if (getHolder().$(mOauthPresenterClass).isTokenApi(api) && success) {
            LogUtils.processInfo("business-nvwaverify", "女娲登录", "认证成功, 成功获取统一Token", "");
        } else if (getHolder().$(mOauthPresenterClass).isIdentityTokenApi(api) && success) {
            LogUtils.processInfo("business-nvwaverify", "女娲登录", "认证成功, 成功获取统一IdentityToken", "");
        }

        // Any failed call, whatever its API, shows the message carried by the bind info.
        if (!success) {
            ToastUtils.showToast(bindInfo.getMsg());
        }

        // Runs after this view's own handling, for success and failure alike.
        if (mBindListener != null) {
            mBindListener.onBind(api, sender, bindInfo, data, extra, success);
        }
        return false;
    }

    @Override
    public OnNetWorkBindListener getOnNetWorkBindListener() {
        return mBindListener;
    }

    @Override
    public VerifyPageView setOnNetWorkBindListener(OnNetWorkBindListener bindListener) {
        this.mBindListener = bindListener;
        return this;
    }

    /**
     * Must be called before a code is entered or a bind arrives, since both look presenters up by
     * these classes; a null oauth class skips every oauth step.
     */
    public static void setPresenterClasses(Class<? extends ILoginPresenter> loginPresenterClass, Class<? extends IOauthPresenter> oauthPresenterClass) {
        mLoginPresenterClass = loginPresenterClass;
        mOauthPresenterClass = oauthPresenterClass;
    }

    /**
     * 导航栏
     */
    public NavBarView getNavBarView() {
        return getHolder().f(R.id.nbv_bar);
    }

    /**
     * 主标题，副标题, 返回区号，电话号码
     */
    public VerifyTitleSubtitleView getVerifyTitleSubtitleView() {
        return getHolder().f(R.id.vtsv_title_subtitle);
    }

    public VerifyCodeInputView getVerifyCodeInputView() {
        return getHolder().f(R.id.vciv_code_input);
    }

    public GetVerifyCodeView getGetVerifyCodeView() {
        // The get-code view is not looked up on the page itself; it is taken from the code input
        // view, using the same id as getVerifyCodeInputView.
        return getHolder().f(R.id.vciv_code_input, VerifyCodeInputView.class).getGetVerifyCodeView();
    }

    public NumberKeyboardView getNumberKeyboardView() {
        return getHolder().f(R.id.nkv_number_keyboard);
    }

    public VerifyPageView setAreaCodeAndAccount(Object areaCode, Object account) {
        getVerifyTitleSubtitleView().setAreaCodeAndAccount(areaCode, account);
        // Unset values fall back to this module's area-code and account strings before they reach
        // the get-code view.
        getGetVerifyCodeView().setAccount(ViewInfoUtils.toString(areaCode, R.string.business_nvwaverify_area_code),
                ViewInfoUtils.toString(account, R.string.business_nvwaverify_account));
        return this;
    }

    public void updateNavBarView() {
        NavBarViewInfo navBarViewInfo = getNavBarView().getViewInfo();

        // Each item is applied and redrawn only when its attribute was set; the right1 icon and
        // right1 text both refresh the same right item.
        if (ViewInfo.hasSetAttribute(mViewInfo.navCenterText)) {
            navBarViewInfo.setCenterText(mViewInfo.navCenterText);
            getNavBarView().updateCenterItemView();
        }

        if (ViewInfo.hasSetAttribute(mViewInfo.navLeft1Icon)) {
            navBarViewInfo.setLeft1Icon(mViewInfo.navLeft1Icon);
            getNavBarView().updateLeft1ItemView();
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.navRight1Icon)) {
            navBarViewInfo.setRight1Icon(mViewInfo.navRight1Icon);
            getNavBarView().updateRight1ItemView();
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.navRight1Text)) {
            navBarViewInfo.setRight1Text(mViewInfo.navRight1Text);
            getNavBarView().updateRight1ItemView();
        }
    }

    public void updateTitleSubtitleView() {
        VerifyTitleSubtitleViewInfo titleSubtitleViewInfo = getVerifyTitleSubtitleView().getViewInfo();
        // Title and subtitle each change only when their attribute was set, so unset ones keep the
        // child view's own values.
        if (ViewInfo.hasSetAttribute(mViewInfo.titleText)) {
            titleSubtitleViewInfo.titleText = mViewInfo.titleText;
            getVerifyTitleSubtitleView().updateTitleView();
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.subtitleText)) {
            titleSubtitleViewInfo.subtitleText = mViewInfo.subtitleText;
            getVerifyTitleSubtitleView().updateSubtitleView();
        }
    }

    public void updateVerifyCodeInputView() {
        VerifyCodeInputViewInfo viewInfo = getVerifyCodeInputView().getViewInfo();

        // Copies code length and masking, then rebuilds the input so the new count takes effect.
        viewInfo.verifyCodeCount = mViewInfo.verifyCodeCount;
        viewInfo.isSecurityInputType = mViewInfo.isSecurityInputType;

        getVerifyCodeInputView().updateVerifyCodeInputView();
    }

    public void updateGetVerifyCodeView() {
        // Uses the one-argument toString with no fallback string, unlike setAreaCodeAndAccount.
        String areaCode = ViewInfoUtils.toString(getVerifyTitleSubtitleView().getViewInfo().areaCodeText);
        String account = ViewInfoUtils.toString(getVerifyTitleSubtitleView().getViewInfo().accountText);
        GetVerifyCodeViewInfo viewInfo = getGetVerifyCodeView().getViewInfo();

        LogUtils.d("business-nvwaverify", LogArgumentsInfo.build().put("areaCode", areaCode).put("account", account));

        viewInfo.interval = mViewInfo.verifyCodeCountDownInterval;
        viewInfo.setCountDownStyleInfo((mViewInfo.verifyCodeCountDownTemplateText));
        viewInfo.setDoNothingStyleInfo(mViewInfo.verifyCodeDoNothingText);
        getGetVerifyCodeView().setAccount(areaCode, account);
        // Asks the code input view to refresh its embedded get-code view from the info set above.
        getVerifyCodeInputView().updateGetVerifyCodeView();
    }

    /**
     * 开始验证码倒计时
     */
    private void startVerifyCodeCoundDown() {
        // Driven by vpv_isCountDownStatus, default true, so by default the countdown starts as
        // soon as the page is built.
        if (mViewInfo.isCountDownStatus) {
            getGetVerifyCodeView().reStartCountDown();
        }
    }

}
