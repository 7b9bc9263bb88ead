/*
 * Custom LinearLayout for the one-key login page, showing an operator tip and a submit button
 * styled from XML attributes. Every constructor ends in the three-argument one, which, once the
 * fields are set up, calls init. init reads the attributes into a shared OneKeyLoginViewInfo,
 * applies them to the two views, wires the button click and runs an empty data step, in that
 * order. A submit click can first be blocked by an optional OnSubmitListener. Otherwise it shows
 * loading and, for the one-key submit type, hands off to the OnOneKeyLoginPageListener. Callers
 * may swap the view info with setViewInfo and then call the public update methods to redraw.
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
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.IBaseOnNetworkBindListenerData;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessaccount.listener.OnSubmitListener;
import net.kd.businessnvwalogin.R;
import net.kd.businessnvwalogin.bean.OneKeyLoginViewInfo;
import net.kd.servicelogin.listener.ILoginPresenter;
import net.kd.serviceoauth.listener.IOauthPresenter;
import net.kd.servicethirdplatform.listener.IBaseOnOneKeyLoginPageListenerData;
import net.kd.servicethirdplatform.listener.OnOneKeyLoginPageListener;

/**
 * 一键登录页布局
 */
public class OneKeyLoginView extends LinearLayout
        implements IWidget<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener, IBaseOnNetworkBindListenerData, IBaseViewInfoData<OneKeyLoginViewInfo>,
        IBaseOnOneKeyLoginPageListenerData {
    private WidgetHolder mHolder = getHolder();
    /**
     * Field initializers run after the LinearLayout constructor returns and before init. mViewInfo
     * is still null here, so getViewInfo returns a fresh OneKeyLoginViewInfo, and every attribute
     * write in initAttr goes into that object.
     */
    private OneKeyLoginViewInfo mViewInfo = getViewInfo();
    protected OnNetWorkBindListener bindListener;
    /**
     * Optional; when it is set, its onSubmitIntercept can veto a submit click before anything else
     * happens.
     */
    protected OnSubmitListener submitListener;


    public OneKeyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Placed here because the one- and two-argument constructors both delegate to this one.
        // When attrs is null, as for views built in code, each attribute in initAttr falls back to
        // its default.
        init(attrs);
    }

    public OneKeyLoginView(Context context) {
        this(context, null);
    }

    public OneKeyLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 登录关键Presenter
     */
    private static Class<? extends ILoginPresenter> mLoginPresenterClass;
    /**
     * 三方登录关键Presenter
     */
    private static Class<? extends IOauthPresenter> mOauthPresenterClass;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Gives WidgetHolder the widget layout resource together with this view as the root.
        return WidgetHolder.initRootView(R.layout.business_nvwaonekeylogin_widget_onekeylogin, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // data is the AttributeSet passed by the constructor. initAttr must run before initLayout,
        // because the update methods read the values it has just stored.
        initAttr((AttributeSet) data);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Missing attributes take defaults: the tip is shown with a placeholder string, submitType
        // is 3, and most submit styling gets -666. The update methods pass that -666 value to
        // ViewInfo.hasSetAttribute together with the value itself.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OneKeyLoginView);
        boolean showOperatorTip = typedArray.getBoolean(R.styleable.OneKeyLoginView_oklv_showOperatorTip, true);
        int operatorTipText = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_operatorTipText, R.string.business_account_area_code_example);
        int submitType = typedArray.getInt(R.styleable.OneKeyLoginView_oklv_submitType, 3);
        int submitText = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitText, -666);
        // getDimension returns pixels, and the int cast drops the fraction, so 14.7px becomes 14
        // before it is widened back to float. The text size alone is converted to dp when stored.
        // Width, height and top margin stay in px to match the widthPx, heightPx and marginTopPx
        // setters.
        float submitTextSize = (int) typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitTextSize, -666);
        int submitNormalTextColor = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitNormalTextColor, -666);
        int submitUnableTextColor = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitUnableTextColor, -666);
        int submitNormalBg = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitNormalBgDrawable, R.drawable.business_account_shape_btn_login_normal_bg);
        int submitUnableBg = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitUnableBgDrawable, R.drawable.business_account_shape_btn_login_unable_bg);
        int submitWidthPx = (int) typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitWidth, -666);
        int submitHeightPx = (int) typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitHeight, -666);
        int submitMarginTop = (int) typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitMarginTop, -666);

        getViewInfo().showOperatorTip = showOperatorTip;
        getViewInfo().operatorTipText = operatorTipText;
        getViewInfo().submitType = submitType;
        getViewInfo().submitText = submitText;
        getViewInfo().submitTextSize = ViewInfoUtils.pxTodp(submitTextSize);
        getViewInfo().submitNormalTextColor = submitNormalTextColor;
        getViewInfo().submitUnableTextColor = submitUnableTextColor;
        getViewInfo().submitNormalBg = submitNormalBg;
        getViewInfo().submitUnableBg = submitUnableBg;
        getViewInfo().submitWidth = submitWidthPx;
        getViewInfo().submitHeight = submitHeightPx;
        getViewInfo().submitMarginTop = submitMarginTop;

        // Submit always starts enabled, whatever the XML says.
        getViewInfo().isEnableSubmit = true;
    }

    @Override
    public void initLayout() {
        // Applies the values stored by initAttr. Both update methods are public, so they can be
        // rerun after setViewInfo.
        updateOperatorTipView();
        updateSubmitView();
    }

    @Override
    public void initEvent() {
        // This view is its own click listener for the submit button; onClick filters by id.
        getHolder().$(R.id.btn_submit).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == net.kd.businessaccount.R.id.btn_submit) {
            // When onSubmitIntercept returns true, the agreement tip toast is shown and submit is
            // skipped. With no listener set, the click goes straight to submit.
            if (submitListener != null && submitListener.onSubmitIntercept()) {
                ToastUtils.showToast(Integer.valueOf(R.string.business_account_agreement_tip));
                return;
            }
            submit();
        }
    }

    @Override
    public boolean onBind(String requestUrl, Object sender, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean success) {
        // Returns false for every bind result, whatever the URL or success flag.
        return false;
    }

    @Override
    public OnNetWorkBindListener getOnNetWorkBindListener() {
        // Null until setOnNetWorkBindListener stores a listener.
        return bindListener;
    }

    @Override
    public OnOneKeyLoginPageListener getOnOneKeyLoginPageListener() {
        return onOneKeyLoginPageListener;
    }

    private OnOneKeyLoginPageListener onOneKeyLoginPageListener;

    @Override
    public OneKeyLoginView setOnNetWorkBindListener(OnNetWorkBindListener bindListener) {
        this.bindListener = bindListener;
        return this;
    }

    @Override
    public OneKeyLoginViewInfo getViewInfo() {
        // A null mViewInfo yields a new instance that is not stored. In practice mViewInfo is
        // non-null after field initialization, and setViewInfo refuses null.
        return mViewInfo == null ? new OneKeyLoginViewInfo() : mViewInfo;
    }

    /**
     * 绑定视图信息实体类
     *
     * @param viewInfo 视图信息实体类
     * @return View视图
     */
    @Override
    public OneKeyLoginView setViewInfo(OneKeyLoginViewInfo viewInfo) {
        // A null argument is ignored and the current view info is kept.
        if (viewInfo == null) {
            return this;
        }
        mViewInfo = viewInfo;
        return this;
    }

    /**
     * 设置提交监听（提交前拦截）
     *
     * @param submitListener 提交监听
     * @return 当前OneKeyLoginView类
     */
    public OneKeyLoginView setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    /**
     * 更新 运营商提示
     */
    public void updateOperatorTipView() {
        // Visibility follows showOperatorTip. The text resource is passed along with its
        // hasSetAttribute result.
        getHolder().$(R.id.tv_operator_tip).visible(Boolean.valueOf(getViewInfo().showOperatorTip));
        getHolder().$(R.id.tv_operator_tip).text(
                ViewInfo.hasSetAttribute(getViewInfo().operatorTipText),
                getViewInfo().operatorTipText
        );
    }

    /**
     * 更新 提交按钮
     */
    public void updateSubmitView() {
        // Each setter gets the hasSetAttribute result for the stored value together with the value
        // itself. Size, width, height and margin are boxed to Integer for that check.
        getHolder().$(R.id.btn_submit).text(
                ViewInfo.hasSetAttribute(getViewInfo().submitText),
                getViewInfo().submitText
        );
        getHolder().$(R.id.btn_submit).textSize(
                ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitTextSize)),
                Integer.valueOf(getViewInfo().submitTextSize)
        );
        // Colour and background sit in their own method so callers can refresh them without
        // re-applying size and layout.
        updateSubmitViewBgAndTextColor();
        getHolder().$(R.id.btn_submit).widthPx(
                ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitWidth)),
                Integer.valueOf(getViewInfo().submitWidth)
        );
        getHolder().$(R.id.btn_submit).heightPx(
                ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitHeight)),
                Integer.valueOf(getViewInfo().submitHeight)
        );
        getHolder().$(R.id.btn_submit).marginTopPx(
                ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitMarginTop)),
                Integer.valueOf(getViewInfo().submitMarginTop)
        );
    }

    /**
     * 更新提交按钮文字颜色、背景
     */
    public void updateSubmitViewBgAndTextColor() {
        // The gate checks the normal text colour and the normal background attributes. The applied
        // values come from the view info's getSubmitTextColor and getSubmitBg.
        getHolder().$(R.id.btn_submit).textColorRes(
                ViewInfo.hasSetAttribute(getViewInfo().submitNormalTextColor),
                getViewInfo().getSubmitTextColor()
        );
        getHolder().$(R.id.btn_submit).bgRes(
                ViewInfo.hasSetAttribute(getViewInfo().submitNormalBg),
                ((Integer) getViewInfo().getSubmitBg()).intValue()
        );
    }


    protected void submit() {
        // Loading is shown on every submit. The login callback runs only when the view info
        // reports the one-key submit type and a page listener has been set.
        getHolder().$(LoadingProxy.class).show(true);
        if (getViewInfo().isSubmitTypeOneKeyLogin()
                && onOneKeyLoginPageListener != null) {
            onOneKeyLoginPageListener.onLogin();
        }
    }

    @Override
    public OneKeyLoginView setOnOneKeyLoginPageListener(OnOneKeyLoginPageListener onOneKeyLoginPageListener) {
        // Read by submit when a click passes interception.
        this.onOneKeyLoginPageListener = onOneKeyLoginPageListener;
        return this;
    }
}
