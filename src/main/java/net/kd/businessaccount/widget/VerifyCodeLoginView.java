/*
 * A phone-number and verification-code login form built on a vertical LinearLayout, with a
 * LoginViewInfo as the single store of its settings. The constructor chain ends in init, which
 * reads the XML attributes into that view info and then pushes it onto the child views: area code,
 * username input, code input, code-sender button and submit button. Text watchers re-run the
 * clear-icon, submit-state and code-sender updates on every edit. Clicks either clear a field or
 * go through an intercept check and an enable check before submit shows loading and calls the
 * login presenter. setViewInfo and the submit-type setters change the view info and then re-run
 * initLayout, and setPresenterClasses has to be called before a verify-code submit.
 */
package net.kd.businessaccount.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.IBaseOnNetworkBindListenerData;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessaccount.R;
import net.kd.businessaccount.bean.LoginViewInfo;
import net.kd.businessaccount.bean.PhoneAreaCodeViewInfo;
import net.kd.businessaccount.listener.OnSubmitListener;
import net.kd.functionwidget.verify.widget.GetVerifyCodeView;
import net.kd.servicelogin.listener.ILoginPresenter;
import net.kd.serviceoauth.listener.IOauthPresenter;
import net.kd.serviceverify.listener.IVerifyPresenter;

/**
 * Acts as its own click listener for the two clear icons and the submit button, and as its own
 * network-bind listener. As a bind listener it only stores and returns an outer listener, and its
 * onBind always reports false.
 */
public class VerifyCodeLoginView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener, IBaseOnNetworkBindListenerData, IBaseViewInfoData<LoginViewInfo>, OnDestroyListener {
    /**
     * Java runs field initializers after super() returns and before the rest of the constructor
     * body. So this holder and mViewInfo below already exist when init(attrs) runs.
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Every update method reads through getViewInfo(). This object is replaced only by
     * setViewInfo, which ignores null, so in this class it is never set back to null.
     */
    private LoginViewInfo mViewInfo = new LoginViewInfo();

    /**
     * Stored and returned by the bind-listener accessors. Nothing else in this class reads it.
     */
    protected OnNetWorkBindListener bindListener;
    /**
     * Asked by onClick before every submit. A true answer from onSubmitIntercept shows the
     * agreement toast and stops the submit.
     */
    protected OnSubmitListener submitListener;

    /**
     * Passed to the holder in submit() to reach the login presenter. It stays null until
     * setPresenterClasses is called.
     */
    protected Class<? extends ILoginPresenter> loginPresenterClass;
    protected Class<? extends IVerifyPresenter> verifyPresenterClass;
    protected Class<? extends IOauthPresenter> oauthPresenterClass;

    /**
     * Passes a null AttributeSet down the chain. obtainStyledAttributes then yields no XML values,
     * so every attribute takes its fallback from initAttr.
     */
    public VerifyCodeLoginView(Context context) {
        this(context, null);
    }

    public VerifyCodeLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so every instance runs init exactly once during
     * construction.
     */
    public VerifyCodeLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.business_account_widget_verify_code_login, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // The order matters: attributes fill the view info, the layout reads it, then the watchers
        // are attached. Because the watchers come after initLayout, setting the initial text does
        // not fire them.
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Stacks the inflated children top to bottom no matter what the XML says.
        setOrientation(VERTICAL);

        // Each optional attribute below falls back to -666 when absent, and any with a real
        // default falls back to a string or drawable resource instead. The update methods then
        // pass each stored value through hasSetAttribute before applying it.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyCodeLoginView);

        boolean showTitle = ta.getBoolean(R.styleable.VerifyCodeLoginView_vclv_showTitle, false);

        int usernameTitle = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_usernameTitleText, R.string.business_account_phone);

        int verifyCodeTitle = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_verifyCodeTitleText, R.string.business_account_verify_code);

        float titleTextSize = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_titleTextSize, -666);

        int titleTextColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_titleTextColor, -666);

        // Unlike most flags here, the area code, code input, bottom lines and alert tip are shown
        // unless the XML turns them off. The titles are hidden unless the XML turns them on.
        boolean showPhoneAreaCode = ta.getBoolean(R.styleable.VerifyCodeLoginView_vclv_showPhoneAreaCode, true);

        int phoneAreaCode = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_phoneAreaCodeText, R.string.business_account_area_code_example);

        boolean showVerifyCodeInput = ta.getBoolean(R.styleable.VerifyCodeLoginView_vclv_showVerifyCodeInput, true);

        int usernameInput = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_usernameInput, -666);

        int verifyCodeInput = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_verifyCodeInput, -666);

        int usernameRegular = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_usernameRegular, -666);

        int verifyCodeRegular = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_verifyCodeRegular, -666);

        int inputTextCursorDrawable = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_inputTextCursorDrawable, -666);

        float inputTextSize = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_inputTextSize, -666);

        int inputTextColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_inputTextColor, -666);

        int usernameInputType = ta.getInteger(R.styleable.VerifyCodeLoginView_vclv_usernameInputType, -666);

        int usernameMaxLength = ta.getInteger(R.styleable.VerifyCodeLoginView_vclv_usernameMaxLength, -666);

        int usernameInputHint = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_usernameInputHint, R.string.business_account_phone_hint);

        int verifyCodeInputHint = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_verifyCodeInputHint, R.string.business_account_verify_code_hint);

        int inputHintColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_hintColor, -666);

        int inputHeight = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_inputHeight, -666);

        int inputBg = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_inputBgDrawable, -666);

        int inputBgColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_inputBgColor, -666);

        int verifyCodeCountDownInterval = ta.getInteger(R.styleable.VerifyCodeLoginView_vclv_verifyCodeCountDownInterval, -666);

        int inputClearIcon = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_inputClearIcon, -666);

        int inputSecretYesIcon = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_inputSecretYesIcon, -666);

        int inputSecretNotIcon = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_inputSecretNotIcon, -666);

        boolean showBottomLine = ta.getBoolean(R.styleable.VerifyCodeLoginView_vclv_showBottomLine, true);

        int bottomLineHeight = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_bottomLineHeight, -666);

        int bottomLineBg = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_bottomLineBgDrawable, -666);

        int bottomLineBgColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_bottomLineBgColor, -666);

        boolean showAlertTip = ta.getBoolean(R.styleable.VerifyCodeLoginView_vclv_showAlertTip, true);

        int alertTipText = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_alertErrorTipText, -666);

        // Boxed as an Integer, but it is filled the same way as the int colour ids around it.
        Integer alertTipTextColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_alertTipTextColor, -666);

        float alertTipTextSize = ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_alertTipTextSize, -666);

        int submitText = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_submitText, -666);

        float submitTextSize = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_submitTextSize, -666);

        int submitTextColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_submitNormalTextColor, -666);

        int submitUnableTextColor = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_submitUnableTextColor, -666);

        int submitBg = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_submitNormalBgDrawable, R.drawable.business_account_shape_btn_login_normal_bg);

        int submitUnableBg = ta.getResourceId(R.styleable.VerifyCodeLoginView_vclv_submitUnableBgDrawable, R.drawable.business_account_shape_btn_login_unable_bg);

        int submitWidth = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_submitWidth, -666);

        int submitHeight = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_submitHeight, -666);

        int submitMarginTop = (int) ta.getDimension(R.styleable.VerifyCodeLoginView_vclv_submitMarginTop, -666);



        // Sets the submit type directly before copying the attributes. The two public
        // setSubmitType methods can change it later and re-run the layout.
        getViewInfo().submitType = 1;
        getViewInfo().showTitle = showTitle;
        getViewInfo().usernameTitle = usernameTitle;
        getViewInfo().verifyCodeTitle = verifyCodeTitle;
        // The sizes read above in pixels go through pxTodp before storage. Heights, widths and
        // margins stay in pixels and are later applied with the heightPx, widthPx and marginTopPx
        // setters.
        getViewInfo().titleTextSize = ViewInfoUtils.pxTodp(titleTextSize);
        getViewInfo().titleTextColor = titleTextColor;
        // A fresh area-code info is made on every initAttr call. updateAreaCodeView hands it to
        // the PhoneAreaCodeView child.
        getViewInfo().areaCodeViewInfo = new PhoneAreaCodeViewInfo();
        getViewInfo().areaCodeViewInfo.showAreaCode = showPhoneAreaCode;
        getViewInfo().areaCodeViewInfo.phoneAreaCode = phoneAreaCode;
        getViewInfo().showVerifyCodeInput = showVerifyCodeInput;
        getViewInfo().usernameInput = usernameInput;
        getViewInfo().verifyCodeInput = verifyCodeInput;
        // The regex attributes arrive as resource ids and are kept as strings made by resToString.
        getViewInfo().usernameRegular = ViewInfoUtils.resToString(usernameRegular);
        getViewInfo().verifyCodeRegular = ViewInfoUtils.resToString(verifyCodeRegular);
        getViewInfo().inputTextCursorDrawable = inputTextCursorDrawable;
        getViewInfo().inputTextSize = ViewInfoUtils.pxTodp(inputTextSize);
        getViewInfo().inputTextColor = inputTextColor;
        getViewInfo().usernameInputType = usernameInputType;
        getViewInfo().usernameMaxLength = usernameMaxLength;
        getViewInfo().usernameInputHint = usernameInputHint;
        getViewInfo().verifyCodeInputHint = verifyCodeInputHint;
        getViewInfo().inputHintColor = inputHintColor;
        getViewInfo().inputHeight = inputHeight;
        // Joins the drawable and colour attributes into one inputBg value. Both input rows later
        // apply it via bgRes.
        getViewInfo().inputBg = ViewInfoUtils.drawableOrColorRes(inputBg, inputBgColor);
        getViewInfo().verifyCodeCountDownInterval = verifyCodeCountDownInterval;
        getViewInfo().inputClearIcon = inputClearIcon;
        getViewInfo().inputSecretYesIcon = inputSecretYesIcon;
        getViewInfo().inputSecretNotIcon = inputSecretNotIcon;
        getViewInfo().showBottomLine = showBottomLine;
        getViewInfo().bottomLineHeight = bottomLineHeight;
        getViewInfo().bottomLineBg = ViewInfoUtils.drawableOrColorRes(bottomLineBg, bottomLineBgColor);
        getViewInfo().showAlertTip = showAlertTip;
        getViewInfo().alertErrorTipText = alertTipText;
        getViewInfo().alertTipTextColor = alertTipTextColor;
        getViewInfo().alertTipTextSize = ViewInfoUtils.pxTodp(alertTipTextSize);
        getViewInfo().submitText = submitText;
        getViewInfo().submitTextSize = ViewInfoUtils.pxTodp(submitTextSize);
        getViewInfo().submitNormalTextColor = submitTextColor;
        getViewInfo().submitUnableTextColor = submitUnableTextColor;
        getViewInfo().submitNormalBg = submitBg;
        getViewInfo().submitUnableBg = submitUnableBg;
        getViewInfo().submitWidth = submitWidth;
        getViewInfo().submitHeight = submitHeight;
        getViewInfo().submitMarginTop = submitMarginTop;
    }

    /**
     * Re-applies every setting from the current view info. It is safe to call again, and
     * setViewInfo and both submit-type setters do so after changing the view info.
     */
    @Override
    public void initLayout() {
        // The area code is applied first because updateGetVerifyCodeView, two calls later, reads
        // it back from the area-code child.
        updateAreaCodeView();
        updateUsernameView();
        updateVerifyCodeView();
        updateGetVerifyCodeView();
        updateSubmitView();
    }

    @Override
    public void initEvent() {
        // Each edit of the phone number updates the clear icon, the submit state and the code
        // sender's account.
        getHolder().$(R.id.et_username).listener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateUsernameViewClearIcon();
                updateSubmitViewBgAndTextColor();
                updateGetVerifyCodeView();
            }
        });
        // The clear icons and the submit button share this class's onClick, which tells them apart
        // by view id.
        getHolder().$(R.id.iv_clear_username).listener(this);

        // Same refresh as for the username. The code-sender account is refreshed here too,
        // although it only depends on the area code and the username.
        getHolder().$(R.id.et_verify_code).listener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updatePasswordViewClearIcon();
                updateSubmitViewBgAndTextColor();
                updateGetVerifyCodeView();
            }
        });
        getHolder().$(R.id.iv_clear_verify_code).listener(this);

        getHolder().$(R.id.btn_submit).listener(this);
    }

    /**
     * Left empty because no data is loaded at construction.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        // Passes the destroy call to the code-sender child, the only child this class forwards it
        // to.
        getGetVerifyCodeView().onDestroy();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Setting an empty string fires the matching text watcher. That hides the clear icon again
        // and re-checks whether submit is enabled.
        if (v.getId() == R.id.iv_clear_username) {
            getHolder().$(R.id.et_username).text("");
        } else if (v.getId() == R.id.iv_clear_verify_code) {
            getHolder().$(R.id.et_verify_code).text("");
        } else if (v.getId() == R.id.btn_submit) {
            // The intercept runs before the enable check, so the agreement toast appears even when
            // the fields are empty.
            if (submitListener != null && submitListener.onSubmitIntercept()) {
                ToastUtils.showToast(Integer.valueOf(R.string.business_account_agreement_tip));
                return;
            }

            // isEnableSubmit is refreshed by updateSubmitViewBgAndTextColor on every edit. A click
            // on a disabled-looking button returns here quietly.
            if (!getViewInfo().isEnableSubmit) {
                return;
            }

            submit();
        }
    }

    @Override
    public OnNetWorkBindListener getOnNetWorkBindListener() {
        return bindListener;
    }

    @Override
    public VerifyCodeLoginView setOnNetWorkBindListener(OnNetWorkBindListener listener) {
        bindListener = listener;

        return this;
    }

    /**
     * Replaces the whole view info, so any attribute values read from XML are dropped. A null
     * argument is ignored and the current info is kept.
     */
    @Override
    public VerifyCodeLoginView setViewInfo(LoginViewInfo viewInfo) {
        if (null == viewInfo) {
            return this;
        }

        mViewInfo = viewInfo;

        // Without this re-layout the new settings would stay in memory and never reach the child
        // views.
        initLayout();

        return this;
    }

    @Override
    public LoginViewInfo getViewInfo() {
        // The null branch cannot happen through the setters shown, but a caller of getViewInfo
        // still never receives null.
        return null == mViewInfo ? new LoginViewInfo() : mViewInfo;
    }

    /**
     * This must be called before a verify-code-login submit, because submit() hands
     * loginPresenterClass to the holder.
     */
    public void setPresenterClasses(Class<? extends ILoginPresenter> loginPresenterClass
            , Class<? extends IVerifyPresenter> verifyPresenterClass
            , Class<? extends IOauthPresenter> oauthPresenterClass) {
        this.loginPresenterClass = loginPresenterClass;
        this.verifyPresenterClass = verifyPresenterClass;
        this.oauthPresenterClass = oauthPresenterClass;
    }

    public VerifyCodeLoginView setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    /**
     * Finds the child by id through the holder each time instead of caching it.
     */
    public PhoneAreaCodeView getPhoneAreaCodeView() {
        return getHolder().f(R.id.pacv_area_code);
    }

    public GetVerifyCodeView getGetVerifyCodeView() {
        return getHolder().f(R.id.gvcv_get_verify_code);
    }

    // 校验码登录
    public VerifyCodeLoginView setSubmitTypeVerifyCodeLogin() {
        // Changes only the submit type on the current view info, then re-runs the full layout.
        getViewInfo().setSubmitTypeVerifyCodeLogin();
        initLayout();
        return this;
    }

    // 进入校验码页面后获取校验码
    public VerifyCodeLoginView setSubmitTypeGetVerifyCodeAfterEnterVerifyPage() {
        getViewInfo().setSubmitTypeGetVerifyCodeAfterEnterVerifyPage();
        initLayout();
        return this;
    }

    public void updateAreaCodeView() {
        // Looks up the child with an explicit class, then gives it the area-code info built in
        // initAttr or supplied through setViewInfo.
        getHolder().f(R.id.pacv_area_code, PhoneAreaCodeView.class).setViewInfo(getViewInfo().areaCodeViewInfo);
    }

    public void updateUsernameView() {
        // The title row's visibility follows showTitle alone. Text, size and colour are each
        // passed together with hasSetAttribute of their own value.
        getHolder().$(R.id.fl_input_title_username).visible(getViewInfo().showTitle);
        getHolder().$(R.id.tv_input_title_username).text(hasSetAttribute(getViewInfo().usernameTitle), getViewInfo().usernameTitle);
        getHolder().$(R.id.tv_input_title_username).textSize(hasSetAttribute(getViewInfo().titleTextSize), getViewInfo().titleTextSize);
        getHolder().$(R.id.tv_input_title_username).textColorRes(hasSetAttribute(getViewInfo().titleTextColor), getViewInfo().titleTextColor);

        // Fills the field from usernameInput, so the layout step also sets the initial phone text.
        getHolder().$(R.id.et_username).text(hasSetAttribute(getViewInfo().usernameInput), getViewInfo().usernameInput);
        getHolder().$(R.id.et_username).textCursor(hasSetAttribute(getViewInfo().inputTextCursorDrawable), getViewInfo().inputTextCursorDrawable);
        getHolder().$(R.id.et_username).textSize(hasSetAttribute(getViewInfo().inputTextSize), getViewInfo().inputTextSize);
        getHolder().$(R.id.et_username).textColorRes(hasSetAttribute(getViewInfo().inputTextColor), getViewInfo().inputTextColor);
        getHolder().$(R.id.et_username).hint(hasSetAttribute(getViewInfo().usernameInputHint), getViewInfo().usernameInputHint);
        getHolder().$(R.id.et_username).hintColorRes(hasSetAttribute(getViewInfo().inputHintColor), getViewInfo().inputHintColor);
        getHolder().$(R.id.et_username).inputType(hasSetAttribute(getViewInfo().usernameInputType), getViewInfo().usernameInputType);
        getHolder().$(R.id.et_username).maxLength(hasSetAttribute(getViewInfo().usernameMaxLength), getViewInfo().usernameMaxLength);

        // The height and background go on the row container, not the EditText, so the clear icon
        // and the field share them.
        getHolder().$(R.id.rl_input_root_username).heightPx(hasSetAttribute(getViewInfo().inputHeight), getViewInfo().inputHeight);
        getHolder().$(R.id.rl_input_root_username).bgRes(hasSetAttribute(getViewInfo().inputBg), (int) getViewInfo().inputBg);

        getHolder().$(R.id.iv_clear_username).image(hasSetAttribute(getViewInfo().inputClearIcon), getViewInfo().inputClearIcon);

        // Shown or hidden whatever the height and background are, which only apply when their own
        // values pass hasSetAttribute.
        getHolder().$(R.id.v_bottom_line_username).visible(getViewInfo().showBottomLine);
        getHolder().$(R.id.v_bottom_line_username).heightPx(hasSetAttribute(getViewInfo().bottomLineHeight), getViewInfo().bottomLineHeight);
        getHolder().$(R.id.v_bottom_line_username).bgRes(hasSetAttribute(getViewInfo().bottomLineBg), (int) getViewInfo().bottomLineBg);
    }

    public void updateVerifyCodeView() {
        // Hiding this root hides the code field. The title row and the bottom line are switched
        // separately.
        getHolder().$(R.id.rl_input_root_verify_code).visible(getViewInfo().showVerifyCodeInput);
        getHolder().$(R.id.fl_input_title_verify_code).visible(getViewInfo().showTitle);
        getHolder().$(R.id.tv_input_title_verifycode).text(hasSetAttribute(getViewInfo().verifyCodeTitle), getViewInfo().verifyCodeTitle);
        getHolder().$(R.id.tv_input_title_verifycode).textSize(hasSetAttribute(getViewInfo().titleTextSize), getViewInfo().titleTextSize);
        getHolder().$(R.id.tv_input_title_verifycode).textColorRes(hasSetAttribute(getViewInfo().titleTextColor), getViewInfo().titleTextColor);

        // The code field takes the same cursor, size, colour and hint colour as the username. No
        // inputType or maxLength is applied here.
        getHolder().$(R.id.et_verify_code).text(hasSetAttribute(getViewInfo().verifyCodeInput), getViewInfo().verifyCodeInput);
        getHolder().$(R.id.et_verify_code).textCursor(hasSetAttribute(getViewInfo().inputTextCursorDrawable), getViewInfo().inputTextCursorDrawable);
        getHolder().$(R.id.et_verify_code).textSize(hasSetAttribute(getViewInfo().inputTextSize), getViewInfo().inputTextSize);
        getHolder().$(R.id.et_verify_code).textColorRes(hasSetAttribute(getViewInfo().inputTextColor), getViewInfo().inputTextColor);
        getHolder().$(R.id.et_verify_code).hint(hasSetAttribute(getViewInfo().verifyCodeInputHint), getViewInfo().verifyCodeInputHint);
        getHolder().$(R.id.et_verify_code).hintColorRes(hasSetAttribute(getViewInfo().inputHintColor), getViewInfo().inputHintColor);

        getHolder().$(R.id.rl_input_root_verify_code).heightPx(hasSetAttribute(getViewInfo().inputHeight), getViewInfo().inputHeight);
        getHolder().$(R.id.rl_input_root_verify_code).bgRes(hasSetAttribute(getViewInfo().inputBg), (int) getViewInfo().inputBg);

        getHolder().$(R.id.iv_clear_verify_code).image(hasSetAttribute(getViewInfo().inputClearIcon), getViewInfo().inputClearIcon);

        getHolder().$(R.id.v_bottom_line_verify_code).visible(getViewInfo().showBottomLine);
        getHolder().$(R.id.v_bottom_line_verify_code).heightPx(hasSetAttribute(getViewInfo().bottomLineHeight), getViewInfo().bottomLineHeight);
        getHolder().$(R.id.v_bottom_line_verify_code).bgRes(hasSetAttribute(getViewInfo().bottomLineBg), (int) getViewInfo().bottomLineBg);
    }

    /**
     * Called from initLayout and from both watchers, so the code sender always holds the current
     * area code and the trimmed phone text.
     */
    private void updateGetVerifyCodeView() {
        getGetVerifyCodeView().setAccount(getPhoneAreaCodeView().getAreaCode(), getHolder().$(R.id.et_username).textTrim());

        // When no countdown interval was configured it returns early and leaves the code sender's
        // own interval alone. The account has already been set by then.
        if (ViewInfo.notSetAttribute(getViewInfo().verifyCodeCountDownInterval)) {
            return;
        }

        getGetVerifyCodeView().setCountDownInterval(getViewInfo().verifyCodeCountDownInterval);
    }

    /**
     * Shows or hides the alert tip from showAlertTip. The colour and size apply only when
     * hasSetAttribute accepts them.
     */
    public void updateAlertTipView() {
        getHolder().$(R.id.tv_alert_tip).visible(getViewInfo().showAlertTip);
        getHolder().$(R.id.tv_alert_tip).text(getViewInfo().alertTipText);
        getHolder().$(R.id.tv_alert_tip).textColorRes(hasSetAttribute(getViewInfo().alertTipTextColor), getViewInfo().alertTipTextColor);
        getHolder().$(R.id.tv_alert_tip).textSize(hasSetAttribute(getViewInfo().alertTipTextSize), getViewInfo().alertTipTextSize);
    }

    /**
     * The colour and background come from updateSubmitViewBgAndTextColor, so they track the enable
     * state. Size, width, height and top margin are fixed settings.
     */
    public void updateSubmitView() {
        getHolder().$(R.id.btn_submit).text(hasSetAttribute(getViewInfo().submitText), getViewInfo().submitText);
        getHolder().$(R.id.btn_submit).textSize(hasSetAttribute(getViewInfo().submitTextSize), getViewInfo().submitTextSize);
        updateSubmitViewBgAndTextColor();
        getHolder().$(R.id.btn_submit).widthPx(hasSetAttribute(getViewInfo().submitWidth), getViewInfo().submitWidth);
        getHolder().$(R.id.btn_submit).heightPx(hasSetAttribute(getViewInfo().submitHeight), getViewInfo().submitHeight);
        getHolder().$(R.id.btn_submit).marginTopPx(hasSetAttribute(getViewInfo().submitMarginTop), getViewInfo().submitMarginTop);
    }

    private void updateUsernameViewClearIcon() {
        getHolder().$(R.id.iv_clear_username).image(hasSetAttribute(getViewInfo().inputClearIcon), getViewInfo().inputClearIcon);
        // The field is trimmed before the check. A username of only spaces, such as "   ", leaves
        // the clear icon hidden.
        getHolder().$(R.id.iv_clear_username).visible(getHolder().$(R.id.et_username).isNotEmptyTrim());
    }

    /**
     * Works on the verification-code field and its clear icon, following the same
     * trimmed-emptiness rule as the username.
     */
    private void updatePasswordViewClearIcon() {
        getHolder().$(R.id.iv_clear_verify_code).image(hasSetAttribute(getViewInfo().inputClearIcon), getViewInfo().inputClearIcon);
        getHolder().$(R.id.iv_clear_verify_code).visible(getHolder().$(R.id.et_verify_code).isNotEmptyTrim());
    }

    public void updateSubmitViewBgAndTextColor() {
        // Runs before the getters below so that the submit colour, the background and
        // isEnableSubmit all reflect the trimmed text now in both fields.
        getViewInfo().updateVerifyCodeEnableSubmit(getHolder().$(R.id.et_username).textTrim(), getHolder().$(R.id.et_verify_code).textTrim());

        LogUtils.d(VerifyCodeLoginView.this, "getViewInfo().getSubmitTextColor()=" + getViewInfo().getSubmitTextColor());
        // Whether a colour is applied depends on submitNormalTextColor being set. The colour
        // itself comes from getSubmitTextColor, which can choose between the normal and unable
        // colours.
        getHolder().$(R.id.btn_submit).textColorRes(hasSetAttribute(getViewInfo().submitNormalTextColor), getViewInfo().getSubmitTextColor());
        getHolder().$(R.id.btn_submit).bgRes(hasSetAttribute(getViewInfo().submitNormalBg), (int) getViewInfo().getSubmitBg());
    }

    protected void submit() {
        // Shows loading before the presenter is called. Any later hiding of it happens outside
        // this method.
        getHolder().$(LoadingProxy.class).show(true);

        // The two branches test the submit type chosen by the setSubmitType methods, or the one
        // set in initAttr.
        if (getViewInfo().isSubmitTypeVerifyCodeLogin()) {
            // The account and code are read from the view info's stored input fields rather than
            // from the EditTexts.
            String account = (String) getViewInfo().usernameInput;
            String verifyCode = (String) getViewInfo().verifyCodeInput;

            // Asks the holder for the presenter of the class given to setPresenterClasses, then
            // starts the verify-code login with the account and code read above.
            getHolder().$(loginPresenterClass).verifyCodeLogin(account, verifyCode);
        } else if (getViewInfo().isSubmitTypeGetVerifyCodeAfterEnterVerifyPage()) {
            String account = (String) getViewInfo().usernameInput;

        }
    }

    /**
     * A shortcut to ViewInfo.hasSetAttribute that every update method uses to decide which stored
     * values to apply.
     */
    private boolean hasSetAttribute(Object attribute) {
        return ViewInfo.hasSetAttribute(attribute);
    }

}
