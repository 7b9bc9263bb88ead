/*
 * Single clickable text for logging in another way. Its label comes from an OtherWayLoginViewInfo
 * and its clicks go to an OnOtherWayLoginListener. Construction runs init: initAttr sets the
 * default string resource, initLayout writes it to the TextView, and initEvent routes that
 * TextView's clicks to onClick. setViewInfo swaps the bean and rewrites the label.
 */
package net.kd.businessaccount.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessaccount.R;
import net.kd.businessaccount.bean.OtherWayLoginViewInfo;
import net.kd.businessaccount.listener.OnOtherWayLoginListener;

/**
 * @描述:其他方式登录入口
 */
public class OtherWayLoginView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener,
        IBaseViewInfoData<OtherWayLoginViewInfo> {
    /** 代理 */
    private WidgetHolder mHolder = getHolder();
    /**
     * Assigned through getViewInfo() during field initialisation, before init runs, so initAttr
     * writes into this bean.
     */
    private OtherWayLoginViewInfo mViewInfo = getViewInfo();
    /**
     * Stays null until setOtherWayLoginListener is called; until then clicks are ignored.
     */
    protected OnOtherWayLoginListener otherWayLoginListener;

    public OtherWayLoginView(Context context) {
        this(context, null);
    }

    public OtherWayLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherWayLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initialisers, so the holder and the bean already exist.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_account_widget_other_way_login, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // XML attributes are not read; the label always starts as the default string resource.
        getViewInfo().otherWayLoginText = R.string.business_account_other_way_login;
    }

    @Override
    public void initLayout() {
        updateOtherWayLoginView();
    }

    @Override
    public void initEvent() {
        // Only this TextView is wired to onClick.
        getHolder().$(R.id.tv_other_way_login).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The id check makes sure only the label's clicks reach the listener.
        if (v.getId() == R.id.tv_other_way_login && otherWayLoginListener != null) {
            // The listener's boolean result is not used here.
            otherWayLoginListener.onOtherWayLoginClick(v);
        }
    }

    @Override
    public OtherWayLoginViewInfo getViewInfo() {
        // Returns a new bean that is not kept while mViewInfo is still unassigned during field
        // initialisation.
        return mViewInfo == null ? new OtherWayLoginViewInfo() : mViewInfo;
    }

    @Override
    public OtherWayLoginView setViewInfo(OtherWayLoginViewInfo viewInfo) {
        // A null bean is ignored and the current label stays.
        if (viewInfo == null) {
            return this;
        }
        mViewInfo = viewInfo;
        // Rewrites the label from the new bean at once.
        initLayout();
        return this;
    }

    public OtherWayLoginView setOtherWayLoginListener(OnOtherWayLoginListener listener) {
        // Can be replaced at any time, and passing null stops click delivery.
        this.otherWayLoginListener = listener;
        return this;
    }

    public void updateOtherWayLoginView() {
        // The flag from hasSetAttribute tells the holder whether the text was set.
        getHolder().$(R.id.tv_other_way_login).text(ViewInfo.hasSetAttribute(getViewInfo().otherWayLoginText),
                getViewInfo().otherWayLoginText);
    }
}
