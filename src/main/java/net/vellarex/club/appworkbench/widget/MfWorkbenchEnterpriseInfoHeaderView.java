/*
 * Business part of the enterprise information header. It waits until the page calls
 * setCompanyBusinessInfo, then writes seven business fields into their text views. The
 * constructors call init, whose three hooks are empty, so nothing is loaded by the view itself.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyBusinessInfo;

/**
 * 企业信息概况的头部-经营信息：企业名、行业、注册资本、实缴资本、人员规模、经营状态、经营范围
 */
public class MfWorkbenchEnterpriseInfoHeaderView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Assigned during field initialization, before init, so setCompanyBusinessInfo can use it.
     */
    private final WidgetHolder mHolder = getHolder();

    public MfWorkbenchEnterpriseInfoHeaderView(Context context) {
        this(context, null);
    }

    public MfWorkbenchEnterpriseInfoHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MfWorkbenchEnterpriseInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_enterprise_info_header, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    public void setCompanyBusinessInfo(WorkbenchCompanyBusinessInfo info) {
        // Null info leaves every field showing its previous value.
        if (info == null) return;
        getHolder().$(R.id.tv_company_name).text(info.getCompanyName());
        getHolder().$(R.id.tv_trade_name).text(info.getTradeName());
        // Capitals and scale are shown as the bean gives them, with no units or formatting added
        // here.
        getHolder().$(R.id.tv_registered_capital).text(info.getRegisteredCapital());
        getHolder().$(R.id.tv_real_capital).text(info.getRealCapital());
        getHolder().$(R.id.tv_person_scale).text(info.getPersonScale());
        getHolder().$(R.id.tv_business_status).text(info.getBusinessStatus());
        getHolder().$(R.id.tv_business_scope).text(info.getBusinessScope());
    }
}
