/*
 * Builds the login page from XML attributes and pushes those settings into its child views: nav
 * bar, title and subtitle, agreement, and the password and verify-code login views. The
 * constructor stores the attributes in a LoginPageViewInfo, then the update methods copy only the
 * values that were set into each child's own view info and refresh that child. submitType decides
 * which login view is shown and configured. Both login views check the agreement view before
 * submitting, and only the verify-code view is passed onDestroy.
 */
package net.kd.businessnvwalogin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessaccount.bean.AccountTitleSubtitleViewInfo;
import net.kd.businessaccount.bean.LoginViewInfo;
import net.kd.businessaccount.widget.AccountTitleSubtitleView;
import net.kd.businessaccount.widget.AgreementView;
import net.kd.businessnvwalogin.NvwaLoginManager;
import net.kd.businessnvwalogin.R;
import net.kd.businessnvwalogin.bean.LoginPageViewInfo;
import net.kd.functionwidget.nav.bean.NavBarViewInfo;
import net.kd.functionwidget.nav.widget.NavBarView;

/**
 * <p>
 * 登录页面
 *
 */
public class LoginPageView extends LinearLayout implements IWidget<WidgetHolder> , IBaseViewInfoData<LoginPageViewInfo>,
        View.OnClickListener, OnDestroyListener {
    /** Holder */
    private WidgetHolder mHolder = getHolder();
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_nvwalogin_widget_login_page, this);
    }

    /** ViewInfo */
    private LoginPageViewInfo mViewInfo = new LoginPageViewInfo();
    public LoginPageViewInfo getViewInfo() {
        return mViewInfo;
    }
    /**
     * Only swaps the stored info and refreshes nothing, so call initLayout or the update methods
     * afterwards for the new values to reach the children.
     */
    public LoginPageView setViewInfo(LoginPageViewInfo vi) {
        mViewInfo = vi;
        return this;
    }

    /** 导航栏 */
    public NavBarView getNavBarView() {
        return getHolder().f(R.id.nbv_bar);
    }
    /** 标题副标题 */
    public AccountTitleSubtitleView getAccountTitleSubtitleView() {
        return getHolder().f(R.id.atsv_title_subtitle);
    }
    /** 密码登录 */
    public NvwaPasswordLoginView getLoginPasswordView() {
        return getHolder().f(R.id.lpwv_password);
    }
    /** 验证码登录 */
    public NvwaVerifyCodeLoginView getLoginVerifyCodeView() {
        return getHolder().f(R.id.lvcv_verify_code);
    }
    /** 用户协议 */
    public AgreementView getAgreementView() {
        return getHolder().f(R.id.amv_agreement);
    }

    public LoginPageView(Context context) {
        this(context, null);
    }

    public LoginPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run before init, so mViewInfo already exists when initAttr writes into
     * it. The shorter constructors reach init only by delegating here.
     */
    public LoginPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object attrs) {
        // Order matters: initAttr must fill mViewInfo before initLayout reads it to set up the
        // children.
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.LoginPageView);
        // Every optional resource attribute falls back to the same -666 value, and the update
        // methods pass each value through ViewInfo.hasSetAttribute before applying it.
        Object navLeft1Icon = typedArray.getResourceId(R.styleable.LoginPageView_lpv_navLeft1Icon, -666);
        Object navRight1Icon = typedArray.getResourceId(R.styleable.LoginPageView_lpv_navRight1Icon, -666);
        Object navRight1Text = typedArray.getResourceId(R.styleable.LoginPageView_lpv_navRight1Text, -666);
        Object navCenterText = typedArray.getResourceId(R.styleable.LoginPageView_lpv_navCenterText, -666);
        Object titleText = typedArray.getResourceId(R.styleable.LoginPageView_lpv_titleText, -666);
        Object subtitleText = typedArray.getResourceId(R.styleable.LoginPageView_lpv_subtitleText, -666);
        // Read as a resource id and turned into a String by ViewInfoUtils.resToString, because the
        // view info keeps the regular expression as text.
        int usernameRegular = typedArray.getResourceId(R.styleable.LoginPageView_lpv_usernameRegular, -666);
        boolean showAgreement = typedArray.getBoolean(R.styleable.LoginPageView_lpv_showAgreement, true);
        int agreementLocation = typedArray.getInteger(R.styleable.LoginPageView_lpv_agreementLocation, 0);
        boolean showAreaCode = typedArray.getBoolean(R.styleable.LoginPageView_lpv_showAreaCode, true);
        boolean showAlertTip = typedArray.getBoolean(R.styleable.LoginPageView_lpv_showAlertTip, true);
        Object alertErrorTipText = typedArray.getResourceId(R.styleable.LoginPageView_lpv_alertErrorTipText, -666);
        // 默认提交方式 0: 密码登录
        int submitType = typedArray.getInteger(R.styleable.LoginPageView_lpv_submitType, 0);
        Object submitText = typedArray.getResourceId(R.styleable.LoginPageView_lpv_submitText, -666);

        mViewInfo.navLeft1Icon = navLeft1Icon;
        mViewInfo.navRight1Icon = navRight1Icon;
        mViewInfo.navRight1Text = navRight1Text;
        mViewInfo.navCenterText = navCenterText;
        mViewInfo.titleText = titleText;
        mViewInfo.subtitleText = subtitleText;
        mViewInfo.usernameRegular = ViewInfoUtils.resToString(usernameRegular);
        mViewInfo.showAgreement = showAgreement;
        mViewInfo.agreementLocation = agreementLocation;
        mViewInfo.showAreaCode = showAreaCode;
        mViewInfo.showAlertTip = showAlertTip;
        mViewInfo.alertErrorTipText = alertErrorTipText;
        mViewInfo.submitType = submitType;
        mViewInfo.submitText = submitText;
    }

    @Override
    public void initLayout() {
        updateNavBarView();
        updateTitleSubtitleView();
        updateAgreementView();
        updateLoginInputView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Each lambda returns true while the agreement is not accepted; how the login view acts on
        // that result is up to that view.
        getLoginPasswordView().setOnSubmitListener(() -> getAgreementView().isAgree() == false);
        getLoginVerifyCodeView().setOnSubmitListener(() -> getAgreementView().isAgree() == false);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Only the verify-code view gets the destroy call; the other children are not told.
        getLoginVerifyCodeView().onDestroy();
    }

    public void updateNavBarView() {
        NavBarViewInfo vi = getNavBarView().getViewInfo();
        // Each nav item is changed only when its page attribute was set, so unset ones keep the
        // nav bar's own values. If both right icon and right text are set, the right item is
        // refreshed twice.
        if (ViewInfo.hasSetAttribute(mViewInfo.navCenterText)) {
            vi.setCenterText(mViewInfo.navCenterText);
            getNavBarView().updateCenterItemView();
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.navLeft1Icon)) {
            vi.setLeft1Icon(mViewInfo.navLeft1Icon);
            getNavBarView().updateLeft1ItemView();
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.navRight1Icon)) {
            vi.setRight1Icon(mViewInfo.navRight1Icon);
            getNavBarView().updateRight1ItemView();
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.navRight1Text)) {
            vi.setRight1Text(mViewInfo.navRight1Text);
            getNavBarView().updateRight1ItemView();
        }
    }

    public void updateTitleSubtitleView() {
        AccountTitleSubtitleViewInfo vi = getAccountTitleSubtitleView().getViewInfo();
        if (ViewInfo.hasSetAttribute(mViewInfo.titleText)) {
            vi.titleText = mViewInfo.titleText;
            getAccountTitleSubtitleView().updateTitleView();
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.subtitleText)) {
            vi.subtitleText = mViewInfo.subtitleText;
            getAccountTitleSubtitleView().updateSubtitleView();
        }
    }

    public void updateAgreementView() {
        // Agreements from NvwaLoginManager are added only when the view has none, so a list set
        // earlier is kept.
        if (getAgreementView().getViewInfo().isEmptyAgreementInfo()) {
            getAgreementView().getViewInfo().addAgreementInfos(NvwaLoginManager.INSTANCE.getLoginAgreements());
        }
        getAgreementView().getHolder().visible(mViewInfo.showAgreement);
        // The bottom placeholder is shown only when agreementLocation is 2, whatever showAgreement
        // is.
        getHolder().$(R.id.v_holder_agreement_bottom).visible(mViewInfo.isAgreementLocationPageBottom());

        getAgreementView().updateAgreementsView();
    }

    public void updateLoginInputView() {
        // The password view is visible only for submitType 0. The verify-code view serves both 1
        // and 2. Other values hide both.
        getLoginPasswordView().getHolder().visible(mViewInfo.isSubmitTypePasswordLogin());
        getLoginVerifyCodeView().getHolder().visible(mViewInfo.isSubmitTypeVerifyCodeLogin() || mViewInfo.isSubmitTypeGetVerifyCodeAfterEnterVerifyPage());
        // Each of the three methods returns at once unless submitType matches its own case, so at
        // most one configures a child. For example, submitType 2 shows the verify-code view and
        // only updateLoginGetVerifyCodeView applies settings to it.
        updateLoginPasswordView();
        updateLoginVerifyCodeView();
        updateLoginGetVerifyCodeView();
    }

    private void updateLoginPasswordView() {
        if (!mViewInfo.isSubmitTypePasswordLogin()) {
            return;
        }
        LoginViewInfo vi = getLoginPasswordView().getViewInfo();
        // showAlertTip is always copied, while the error text and submit text are copied only when
        // set on the page.
        vi.showAlertTip = mViewInfo.showAlertTip;
        if (ViewInfo.hasSetAttribute(mViewInfo.alertErrorTipText)) {
            vi.alertErrorTipText = mViewInfo.alertErrorTipText;
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.submitText)) {
            vi.submitText = mViewInfo.submitText;
        }
        // A submit text set on the page wins. Only if neither the page nor the child has one does
        // the default login string apply.
        if (ViewInfo.notSetAttribute(vi.submitText)) {
            vi.submitText = R.string.business_nvwalogin;
        }
        getLoginPasswordView().setSubmitTypePasswordLogin();
    }

    private void updateLoginVerifyCodeView() {
        if (!mViewInfo.isSubmitTypeVerifyCodeLogin()) {
            return;
        }
        LoginViewInfo vi = getLoginVerifyCodeView().getViewInfo();
        vi.showAlertTip = mViewInfo.showAlertTip;
        if (ViewInfo.hasSetAttribute(mViewInfo.alertErrorTipText)) {
            vi.alertErrorTipText = mViewInfo.alertErrorTipText;
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.submitText)) {
            vi.submitText = mViewInfo.submitText;
        }
        if (ViewInfo.notSetAttribute(vi.submitText)) {
            vi.submitText = R.string.business_nvwalogin;
        }
        getLoginVerifyCodeView().setSubmitTypeVerifyCodeLogin();
    }

    private void updateLoginGetVerifyCodeView() {
        if (!mViewInfo.isSubmitTypeGetVerifyCodeAfterEnterVerifyPage()) {
            return;
        }
        LoginViewInfo vi = getLoginVerifyCodeView().getViewInfo();
        vi.showAlertTip = mViewInfo.showAlertTip;
        if (ViewInfo.hasSetAttribute(mViewInfo.alertErrorTipText)) {
            vi.alertErrorTipText = mViewInfo.alertErrorTipText;
        }
        if (ViewInfo.hasSetAttribute(mViewInfo.submitText)) {
            vi.submitText = mViewInfo.submitText;
        }
        if (ViewInfo.notSetAttribute(vi.submitText)) {
            // This mode falls back to the "get verify code" string instead of the login string
            // used by the other two modes.
            vi.submitText = R.string.business_nvwalogin_get_verify_code;
        }
        // Unlike submitText, the page's regular expression is copied only when the child has none,
        // so a regex already on the child is kept.
        if (ViewInfo.notSetAttribute(vi.usernameRegular)) {
            vi.usernameRegular = mViewInfo.usernameRegular;
        }
        // Runs after the view info is filled, so the child switches mode with the final texts and
        // regex in place.
        getLoginVerifyCodeView().setSubmitTypeGetVerifyCodeAfterEnterVerifyPage();
    }

}
