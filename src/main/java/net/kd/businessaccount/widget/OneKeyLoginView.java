/*
 * Shows an optional operator tip and a submit button whose text, text size, colors, background and
 * dimensions come from XML attributes held in a OneKeyLoginViewInfo. A tap on the button first
 * asks the OnSubmitListener whether to intercept; when it does, an agreement reminder toast
 * appears and nothing else happens. Otherwise submit shows the loading indicator and, when the
 * submit type is one-key login, calls onLogin on the OnOneKeyLoginPageListener. The network bind
 * callback does nothing and returns false.
 */
package net.kd.businessaccount.widget;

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
import net.kd.businessaccount.R;
import net.kd.businessaccount.bean.OneKeyLoginViewInfo;
import net.kd.businessaccount.listener.OnSubmitListener;
import net.kd.servicelogin.listener.ILoginPresenter;
import net.kd.serviceoauth.listener.IOauthPresenter;
import net.kd.servicethirdplatform.listener.IBaseOnOneKeyLoginPageListenerData;
import net.kd.servicethirdplatform.listener.OnOneKeyLoginPageListener;

/**
 * @描述:该类主要用于设置点击一键登录
 */
public class OneKeyLoginView extends LinearLayout implements IWidget<WidgetHolder>
        , View.OnClickListener, OnNetWorkBindListener
        , IBaseOnNetworkBindListenerData
        , IBaseViewInfoData<OneKeyLoginViewInfo>
        , IBaseOnOneKeyLoginPageListenerData {
    //region [变量属性-数据]
    /** 代理 */
    private WidgetHolder mHolder = getHolder();
    private OneKeyLoginViewInfo mViewInfo = getViewInfo();
    /** 绑定监听器 */
    protected OnNetWorkBindListener bindListener;
    /** 提交监听器 */
    protected OnSubmitListener submitListener;
    /** 登录提交接口所对应的class信息 */
    protected Class<? extends IOauthPresenter> oauthPresenterClass;
    /** 登录接口所对应的class信息 */
    protected Class<? extends ILoginPresenter> loginPresenterClass;
    /** 一键登录监听器 */
    private OnOneKeyLoginPageListener pageListener;
    //endregion
    
    //region [规范处理]
    public OneKeyLoginView(Context context) {
        this(context, null);
    }

    public OneKeyLoginView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Field initializers run before init, so mViewInfo holds a new OneKeyLoginViewInfo by the time
     * the attributes are read into it.
     */
    public OneKeyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_account_widget_nvwa_onekeylogin, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // Attributes must fill the view info before initLayout renders the tip and the button, and
        // before initEvent binds the button click.
        initAttr((AttributeSet)attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(final AttributeSet attrs) {
        //设置方向
        setOrientation(LinearLayout.VERTICAL);
        //获取属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.OneKeyLoginView);
        // By default the tip is shown with the area-code example string, submitType is 3 and the
        // backgrounds are the module's normal and unable shapes; the other attributes fall back to
        // -666 when missing.
        boolean showOperatorTip = typedArray.getBoolean(R.styleable.OneKeyLoginView_oklv_showOperatorTip,
                true);
        int operatorTipText = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_operatorTipText,
                R.string.business_account_area_code_example);
        int submitType = typedArray.getInt(R.styleable.OneKeyLoginView_oklv_submitType,
                3);
        int submitText = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitText,
                -666);
        // The dimension is cut to an int, stored in a float, then converted with pxTodp.
        float submitTextSize = (int)typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitTextSize,
                -666);
        int submitNormalTextColor = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitNormalTextColor,
                -666);
        int submitUnableTextColor = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitUnableTextColor,
                -666);
        int submitNormalBgDrawable = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitNormalBgDrawable,
                R.drawable.business_account_shape_btn_login_normal_bg);
        int submitUnableBgDrawable = typedArray.getResourceId(R.styleable.OneKeyLoginView_oklv_submitUnableBgDrawable,
                R.drawable.business_account_shape_btn_login_unable_bg);
        int submitWidth = (int)typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitWidth,
                -666);
        int submitHeight = (int)typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitHeight,
                -666);
        int submitMarginTop = (int)typedArray.getDimension(R.styleable.OneKeyLoginView_oklv_submitMarginTop,
                -666);

        //设置属性
        getViewInfo().showOperatorTip = showOperatorTip;
        getViewInfo().operatorTipText = operatorTipText;
        getViewInfo().submitType = submitType;
        getViewInfo().submitText = submitText;
        getViewInfo().submitTextSize = ViewInfoUtils.pxTodp(submitTextSize);
        getViewInfo().submitNormalTextColor = submitNormalTextColor;
        getViewInfo().submitUnableTextColor = submitUnableTextColor;
        getViewInfo().submitNormalBg = submitNormalBgDrawable;
        getViewInfo().submitUnableBg = submitUnableBgDrawable;
        getViewInfo().submitWidth = submitWidth;
        getViewInfo().submitHeight = submitHeight;
        getViewInfo().submitMarginTop = submitMarginTop;
        // Submit starts out enabled whatever the XML says.
        getViewInfo().isEnableSubmit = true;
    }

    @Override
    public void initLayout() {
        updateOperatorTipView();
        updateSubmitView();
    }

    @Override
    public void initEvent() {
        //提交按钮点击事件
        getHolder().$(R.id.btn_submit)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_submit) {
            return;
        }

        // An intercepting listener blocks the submission and a toast with the agreement tip is
        // shown; with no listener, submission always goes ahead.
        if (submitListener != null && submitListener.onSubmitIntercept()) {
            ToastUtils.showToast(Integer.valueOf(R.string.business_account_agreement_tip));
            return;
        }

        //提交
        submit();

    }
    //endregion

    //region [逻辑处理]
    @Override
    public OnNetWorkBindListener getOnNetWorkBindListener() {
        return bindListener;
    }

    @Override
    public OneKeyLoginView setOnNetWorkBindListener(OnNetWorkBindListener listener) {
        bindListener = listener;
        return OneKeyLoginView.this;
    }

    @Override
    public OneKeyLoginViewInfo getViewInfo() {
        return mViewInfo == null ? new OneKeyLoginViewInfo() : mViewInfo;
    }

    @Override
    public OneKeyLoginView setViewInfo(OneKeyLoginViewInfo viewInfo) {
        if (viewInfo == null) {
            return OneKeyLoginView.this;
        }
        // Unlike AgreementView, nothing is redrawn here; the new values show only after
        // updateOperatorTipView or updateSubmitView run.
        mViewInfo = viewInfo;
        return OneKeyLoginView.this;
    }

    public OneKeyLoginView setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return OneKeyLoginView.this;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBind(String tag, final Object sender
            , final NetWorkBindInfo<?> bindInfo
            , final Object data, final Object extra
            , boolean success) {
        // Bind results are ignored, and every call returns false.
        return false;
    }
//endregion

    //region [UI更新]
    /**
     * 更新运营商提示View
     */
    public void updateOperatorTipView() {
        //更新是否显示运营商提示信息
        getHolder().$(R.id.tv_operator_tip).visible(Boolean.valueOf(getViewInfo().showOperatorTip));
        //设置运营商提示文本
        getHolder().$(R.id.tv_operator_tip).text(ViewInfo.hasSetAttribute(getViewInfo().operatorTipText)
                , getViewInfo().operatorTipText);
    }

    /**
     * 更新提交按钮
     */
    public void updateSubmitView() {
        //设置内容
        getHolder().$(R.id.btn_submit).text(ViewInfo.hasSetAttribute(getViewInfo().submitText)
                , getViewInfo().submitText);
        //设置文本大小
        getHolder().$(R.id.btn_submit).textSize(ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitTextSize)),
                Integer.valueOf(getViewInfo().submitTextSize));
        //设置背景颜色
        updateSubmitViewBgAndTextColor();
        //设置宽度
        getHolder().$(R.id.btn_submit).widthPx(ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitWidth)),
                Integer.valueOf(getViewInfo().submitWidth));
        //设置高度
        getHolder().$(R.id.btn_submit).heightPx(ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitHeight)),
                Integer.valueOf(getViewInfo().submitHeight));
        //设置按钮marginTop
        getHolder().$(R.id.btn_submit).marginTopPx(ViewInfo.hasSetAttribute(Integer.valueOf(getViewInfo().submitMarginTop)),
                Integer.valueOf(getViewInfo().submitMarginTop));
    }
    /**
     * 更新提交按钮的背景
     */
    public void updateSubmitViewBgAndTextColor() {
        //设置颜色
        getHolder().$(R.id.btn_submit).textColorRes(ViewInfo.hasSetAttribute(getViewInfo().submitNormalTextColor),
                getViewInfo().getSubmitTextColor());
        //设置背景资源
        getHolder().$(R.id.btn_submit).bgRes(ViewInfo.hasSetAttribute(getViewInfo().submitNormalBg),
                (int) getViewInfo().getSubmitBg());
    }

    /**
     * 提交按钮
     */
    protected void submit() {
        // The loading indicator is shown before the type check, so it appears whatever the submit
        // type is and whether or not a page listener is set.
        getHolder().$(LoadingProxy.class).show(true);

        // Only the one-key-login submit type goes further, and only when a page listener is set.
        if (getViewInfo().isSubmitTypeOneKeyLogin()) {
            //一键登录
            if (pageListener != null) {
                pageListener.onLogin();
            }
        }
    }
    //endregion

    //region [一键登录监听器]
    @Override
    public OnOneKeyLoginPageListener getOnOneKeyLoginPageListener() {
        return this.pageListener;
    }

    @Override
    public OneKeyLoginView setOnOneKeyLoginPageListener(OnOneKeyLoginPageListener pageListener) {
        // The listener stays until it is replaced; passing null removes it, and submit then stops
        // after showing the loading indicator.
        this.pageListener = pageListener;
        return this;
    }
    //endregion
}
