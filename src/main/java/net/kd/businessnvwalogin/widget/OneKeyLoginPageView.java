/*
 * Builds the one-key login page by inflating a layout that holds a nav bar, a title/subtitle
 * block, an agreement checklist, the one-key login control and an "other way" link. Construction
 * reads styled attributes into the page view info. initLayout then fetches the operator info from
 * ThirdPlatformManager and pushes the view info into each child view, letting operator data
 * override the subtitle and operator tip. initEvent wires the child listeners so that submitting
 * is blocked until the agreement is ticked. Choosing another login way, or a Token_Success event,
 * closes the hosting Activity.
 */
package net.kd.businessnvwalogin.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessaccount.bean.AccountTitleSubtitleViewInfo;
import net.kd.businessaccount.bean.AgreementInfo;
import net.kd.businessaccount.bean.AgreementViewInfo;
import net.kd.businessaccount.bean.OtherWayLoginViewInfo;
import net.kd.businessaccount.listener.OnOtherWayLoginListener;
import net.kd.businessaccount.listener.OnSubmitListener;
import net.kd.businessaccount.widget.AccountTitleSubtitleView;
import net.kd.businessaccount.widget.AgreementView;
import net.kd.businessaccount.widget.OtherWayLoginView;
import net.kd.businessnvwalogin.NvwaLoginManager;
import net.kd.businessnvwalogin.R;
import net.kd.businessnvwalogin.bean.OneKeyLoginPageViewInfo;
import net.kd.businessnvwalogin.bean.OneKeyLoginViewInfo;
import net.kd.constantevent.event.CommonOauthEvent;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.bean.NavBarViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.listener.SimpleOnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.modelthirdplatform.listener.IOperatorInfo;
import net.kd.servicethirdplatform.ThirdPlatformManager;
import net.kd.servicethirdplatform.listener.IBaseOnOneKeyLoginPageListenerData;
import net.kd.servicethirdplatform.listener.OnOneKeyLoginPageListener;

import org.greenrobot.eventbus.Subscribe;

public class OneKeyLoginPageView extends LinearLayout
        implements IWidget<WidgetHolder>, IBaseViewInfoData<OneKeyLoginPageViewInfo>,
        View.OnClickListener, OnEventListener, IBaseOnOneKeyLoginPageListenerData {
    /**
     * Resolved through getHolder while mHolder is still null; WidgetHolder.getHolder receives that
     * null together with this view.
     */
    private WidgetHolder mHolder = getHolder();

    /**
     * getViewInfo creates a fresh OneKeyLoginPageViewInfo here because mViewInfo is still null, so
     * the page always starts with a non-null info.
     */
    private OneKeyLoginPageViewInfo mViewInfo = getViewInfo();

    // Listener
    protected OnOneKeyLoginPageListener pageListener;

    // 运营商信息
    protected IOperatorInfo operatorInfo;

    // Whether the operator agreement has already been appended to the agreement list
    private boolean operatorAgreementAdded;

    public OneKeyLoginPageView(Context context) {
        this(context, null);
    }

    public OneKeyLoginPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneKeyLoginPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initializers, so mHolder, mViewInfo and the listener fields already
        // exist when init wires them up.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.business_nvwaonekeylogin_widget_onekeylogin_page, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // The Object parameter carries the AttributeSet from the constructor; a null attrs is
        // passed through to obtainStyledAttributes.
        AttributeSet attrs = (AttributeSet) data;
        // Attributes must be read first because initLayout copies them into the child views and
        // initEvent needs the inflated children.
        initAttr(attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.OneKeyLoginPageView);

        // -666 is the fallback when a resource attribute is absent; the update methods forward
        // only values that ViewInfo.hasSetAttribute accepts.
        int navLeft1Icon = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_navLeft1Icon, -666);
        int navRight1Icon = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_navRight1Icon, -666);
        int navRight1Text = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_navRight1Text, -666);
        int navCenterText = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_navCenterText, -666);

        int titleText = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_titleText, -666);
        boolean showSubTitle = t.getBoolean(R.styleable.OneKeyLoginPageView_oklpv_showSubTitle, true);
        // Unlike most attributes, the subtitle and other-way text fall back to real string
        // resources rather than -666, so they are shown even without XML.
        int subtitleText = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_subtitleText, R.string.business_nvwalogin_onekey_desc);

        // This reads the page's own operator-tip attribute from the OneKeyLoginPageView styleable.
        boolean showOperatorTip = t.getBoolean(R.styleable.OneKeyLoginPageView_oklpv_showOperatorTip, true);
        int operatorTipText = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_operatorTipText, -666);

        boolean showAgreement = t.getBoolean(R.styleable.OneKeyLoginPageView_oklpv_showAgreement, true);
        // An integer mode; isAgreementLocationPageBottom on the view info reads it to decide
        // whether the bottom spacer is shown.
        int agreementLocation = t.getInteger(R.styleable.OneKeyLoginPageView_oklpv_agreementLocation, 0);

        boolean showAreaCode = t.getBoolean(R.styleable.OneKeyLoginPageView_oklpv_showAreaCode, true);

        // When the attribute is absent the submit type defaults to 3.
        int submitType = t.getInteger(R.styleable.OneKeyLoginPageView_oklpv_submitType, 3);
        int submitText = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_submitText, -666);

        int otherWayLoginText = t.getResourceId(R.styleable.OneKeyLoginPageView_oklpv_otherWayLoginText, R.string.business_account_other_way_login);

        getViewInfo().navLeft1Icon = navLeft1Icon;
        getViewInfo().navRight1Icon = navRight1Icon;
        getViewInfo().navRight1Text = navRight1Text;
        getViewInfo().navCenterText = navCenterText;

        getViewInfo().titleText = titleText;
        getViewInfo().showSubTitle = showSubTitle;
        getViewInfo().subtitleText = subtitleText;

        getViewInfo().showOperatorTip = showOperatorTip;
        getViewInfo().operatorTipText = operatorTipText;

        getViewInfo().showAgreement = showAgreement;
        getViewInfo().agreementLocation = agreementLocation;

        getViewInfo().showAreaCode = showAreaCode;

        getViewInfo().submitType = submitType;
        getViewInfo().submitText = submitText;

        getViewInfo().otherWayLoginText = otherWayLoginText;
    }

    @Override
    public void initLayout() {
        // Re-read on every layout pass, so a later setViewInfo picks up current operator data.
        operatorInfo = ThirdPlatformManager.INSTANCE.getOperatorInfo();
        LogUtils.d(this, operatorInfo);
        updateNavBarView();
        updateTitleSubtitleView();
        updateAgreementView();
        updateOneKeyLoginView();
        updateOtherWayLoginView();
    }

    @Override
    public void initEvent() {
        getNavBarView().setOnNavBarItemClickListener(navBarItemClickListener);
        getOneKeyLoginView().setOnSubmitListener(submitListener);
        getOtherWayLoginView().setOtherWayLoginListener(otherWayLoginListener);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public OneKeyLoginPageViewInfo getViewInfo() {
        // Returns a new, unstored instance while mViewInfo is null; once assigned, the same object
        // is returned and mutated.
        return mViewInfo == null ? new OneKeyLoginPageViewInfo() : mViewInfo;
    }

    @Override
    public OneKeyLoginPageView setViewInfo(OneKeyLoginPageViewInfo viewInfo) {
        // A null info is ignored and the current one stays in place without a relayout.
        if (viewInfo == null) {
            return this;
        } else {
            mViewInfo = viewInfo;
            // A new view info re-runs initLayout, which re-reads the operator info and pushes
            // every field into the child views again. The operator agreement is appended only once.
            initLayout();
        }
        return this;
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // A successful OAuth token ends the login flow, so the hosting Activity is closed.
        if (event.isIt(CommonOauthEvent.Token_Success)) {
            finishActivity();
        }
    }

    // -------------------------------------------------------------------------------------------
    // Listener
    // -------------------------------------------------------------------------------------------
    @Override
    public OnOneKeyLoginPageListener getOnOneKeyLoginPageListener() {
        // Reads from the one-key login child rather than pageListener, so it reflects whatever
        // that child currently holds.
        return getOneKeyLoginView().getOnOneKeyLoginPageListener();
    }

    @Override
    public OneKeyLoginPageView setOnOneKeyLoginPageListener(OnOneKeyLoginPageListener onOneKeyLoginPageListener) {
        // Stored locally as well as forwarded because the nav-bar and other-way handlers in this
        // class call onFinish on it.
        pageListener = onOneKeyLoginPageListener;
        getOneKeyLoginView().setOnOneKeyLoginPageListener(onOneKeyLoginPageListener);
        return this;
    }

    /**
     * Returning true from onSubmitIntercept stops the submit. For example, an unticked agreement
     * gives isAgree false, so the method returns true and the submit is stopped.
     */
    private OnSubmitListener submitListener = new OnSubmitListener() {
        @Override
        public boolean onSubmitIntercept() {
            // Block submission until the agreement is accepted
            boolean isAgree = getAgreementView().isAgree();
            return !isAgree;
        }
    };

    private OnOtherWayLoginListener otherWayLoginListener = new OnOtherWayLoginListener() {
        @Override
        public boolean onOtherWayLoginClick(View v) {
            // The page listener is told first, then the regular login page is opened and this page
            // is closed, in that order.
            if (pageListener != null) {
                pageListener.onFinish();
            }
            NvwaLoginManager.INSTANCE.goLoginPageIfNot(getContext());
            finishActivity();
            return false;
        }
    };

    private OnNavBarItemClickListener navBarItemClickListener = new SimpleOnNavBarItemClickListener() {

        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo itemViewInfo) {
            // Only notifies the page listener; it does not finish the Activity itself, and false
            // is returned to the nav bar.
            if (pageListener != null) {
                pageListener.onFinish();
            }
            return false;
        }
    };

    public NavBarView getNavBarView() {
        // Child lookups go through the holder by id, so they depend on the layout inflated in
        // initRootView.
        return getHolder().f(R.id.nbv_bar);
    }

    public AccountTitleSubtitleView getAccountTitleSubtitleView() {
        return getHolder().f(R.id.atsv_title_subtitle);
    }

    public OneKeyLoginView getOneKeyLoginView() {
        return getHolder().f(R.id.oklv_login);
    }

    public OtherWayLoginView getOtherWayLoginView() {
        return getHolder().f(R.id.owvl_otherway);
    }

    public AgreementView getAgreementView() {
        return getHolder().f(R.id.amv_agreement);
    }

    public void updateNavBarView() {
        // Pushes the bar below the status bar by adding a top margin of the status bar height.
        getHolder().$(R.id.nbv_bar).marginTopPx(true, ResUtils.getStatusBarHeight());
        NavBarViewInfo navBarViewInfo = getNavBarView().getViewInfo();
        // Each nav item is changed only when its attribute was set, otherwise the NavBarView keeps
        // its own defaults; right icon and right text both refresh the same right item.
        if (ViewInfo.hasSetAttribute(getViewInfo().navCenterText)) {
            navBarViewInfo.setCenterText(getViewInfo().navCenterText);
            getNavBarView().updateCenterItemView();
        }

        if (ViewInfo.hasSetAttribute(getViewInfo().navLeft1Icon)) {
            navBarViewInfo.setLeft1Icon(getViewInfo().navLeft1Icon);
            getNavBarView().updateLeft1ItemView();
        }
        if (ViewInfo.hasSetAttribute(getViewInfo().navRight1Icon)) {
            navBarViewInfo.setRight1Icon(getViewInfo().navRight1Icon);
            getNavBarView().updateRight1ItemView();
        }
        if (ViewInfo.hasSetAttribute(getViewInfo().navRight1Text)) {
            navBarViewInfo.setRight1Text(getViewInfo().navRight1Text);
            getNavBarView().updateRight1ItemView();
        }
    }

    // title+subtitle
    public void updateTitleSubtitleView() {
        AccountTitleSubtitleViewInfo titleSubtitleViewInfo = getAccountTitleSubtitleView().getViewInfo();
        if (ViewInfo.hasSetAttribute(getViewInfo().titleText)) {
            titleSubtitleViewInfo.titleText = getViewInfo().titleText;
            getAccountTitleSubtitleView().updateTitleView();
        }

        // showSubtitle is copied unconditionally, while texts are copied only when set.
        titleSubtitleViewInfo.showSubtitle = getViewInfo().showSubTitle;
        if (operatorInfo != null) {
            // With operator info present, the attribute subtitle is replaced by the operator's
            // security phone value, and the page info itself is overwritten.
            getViewInfo().subtitleText = operatorInfo.getSecurityPhone();
        }
        if (ViewInfo.hasSetAttribute(getViewInfo().subtitleText)) {
            titleSubtitleViewInfo.subtitleText = getViewInfo().subtitleText;
            getAccountTitleSubtitleView().updateSubtitleView();
        }
    }

    // 协议:勾选同意一键登录协议
    public void updateAgreementView() {
        // The default one-key agreements are added only when the list is empty, so repeated layout
        // passes do not duplicate them. The operator agreement below is likewise added only once.
        if (getAgreementView().getViewInfo().isEmptyAgreementInfo()) {
            getAgreementView().getViewInfo().addAgreementInfos(NvwaLoginManager.INSTANCE.getOneKeyLoginAgreements());
        }
        addOperatorAgreementInfo();
        // Visibility is driven by showAgreement, and the bottom spacer view shows only when the
        // location mode is page bottom.
        getAgreementView().getHolder().visible(getViewInfo().showAgreement);
        getHolder().$(R.id.v_holder_agreement_bottom).visible(getViewInfo().isAgreementLocationPageBottom());
        // Refreshed last, after both the default and operator agreements have been put into the
        // list.
        getAgreementView().updateAgreementsView();
    }

    public void updateOneKeyLoginView() {
        OneKeyLoginViewInfo oneKeyLoginViewInfo = getOneKeyLoginView().getViewInfo();

        // The operator tip follows the same pattern as the subtitle: with operator info present,
        // the tip becomes the template string filled with the operator name.
        oneKeyLoginViewInfo.showOperatorTip = getViewInfo().showOperatorTip;
        if (operatorInfo != null) {
            getViewInfo().operatorTipText = getContext().getString(R.string.business_nvwalogin_onekey_operator_tip_template, operatorInfo.getOperatorName());
        }
        if (ViewInfo.hasSetAttribute(getViewInfo().operatorTipText)) {
            oneKeyLoginViewInfo.operatorTipText = getViewInfo().operatorTipText;
        }

        if (ViewInfo.hasSetAttribute(getViewInfo().submitText)) {
            oneKeyLoginViewInfo.submitText = getViewInfo().submitText;
        }
        // Checks the child's value, not the page's, so a submit text the child already had is kept
        // and the default login string is used only when neither side set one.
        if (ViewInfo.notSetAttribute(oneKeyLoginViewInfo.submitText)) {
            oneKeyLoginViewInfo.submitText = R.string.business_nvwalogin_onekey_login;
        }
        // Both child refreshes run after all fields are written so they render the final values.
        getOneKeyLoginView().updateOperatorTipView();
        getOneKeyLoginView().updateSubmitView();
    }

    public void updateOtherWayLoginView() {
        OtherWayLoginViewInfo otherWayLoginViewInfo = getOtherWayLoginView().getViewInfo();
        if (ViewInfo.hasSetAttribute(getViewInfo().otherWayLoginText)) {
            otherWayLoginViewInfo.otherWayLoginText = getViewInfo().otherWayLoginText;
        }
        getOtherWayLoginView().updateOtherWayLoginView();
    }

    private void finishActivity() {
        // When the context is not an Activity, for example a wrapped context, nothing is finished.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    private void addOperatorAgreementInfo() {
        // The operator agreement is appended to whatever list is already there, once only.
        if (operatorInfo != null && !operatorAgreementAdded) {
            // The flag is set before building the entry; it only flips once operator info exists,
            // so a pass without operator info can still add it later.
            operatorAgreementAdded = true;
            AgreementViewInfo agreementViewInfo = getAgreementView().getViewInfo();
            AgreementInfo agreementInfo = new AgreementInfo();
            // The operator agreement name is used as both title and name, and the entry is
            // appended after any agreements already listed.
            agreementInfo.title = operatorInfo.getOperatorAgreementName();
            agreementInfo.name = operatorInfo.getOperatorAgreementName();
            agreementInfo.url = operatorInfo.getOperatorAgreementUrl();
            LogUtils.d("business-nvwalogin", agreementInfo);
            agreementViewInfo.addAgreementInfo(agreementInfo);
            LogUtils.d("business-nvwalogin", agreementViewInfo.getAgreementInfos());
        }
    }
}
