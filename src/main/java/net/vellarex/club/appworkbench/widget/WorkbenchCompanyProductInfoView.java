/*
 * Renders one company product card. bindView puts the product name in a text view and fills three
 * ImageTwoTextView rows, each with a label from resources and a value. The rows are industry,
 * business scope and main business. Every value passes through getValue, so an empty field shows
 * the shared deficiency string instead of a blank. Setup runs once, from the three-argument
 * constructor, which the other constructors chain to.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyProductInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchCompanyProductInfoView extends RelativeLayout implements
        IView<WidgetHolder>
        , IBindView<WorkbenchCompanyProductInfo.CompanyProductInfo, CommonHolder>{
    /**
     * Assigned after the RelativeLayout constructor returns and before init runs, so it is set
     * before the first bindView.
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchCompanyProductInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchCompanyProductInfoView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyProductInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_company_product_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Only item is read, and it must be non-null. Each ImageTwoTextView is fetched through f()
     * with its class, and setKey and setValue are chained on the returned widget.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchCompanyProductInfo.CompanyProductInfo item) {
        //产品名
        getHolder().$(R.id.tv_product_name)
                .text(getValue(item.getProductName()));
        //所属行业
        getHolder().f(R.id.wtsa_industry, ImageTwoTextView.class)
                .setKey(ResUtils.getString(R.string.common_workbench_industry))
                .setValue(getValue(item.getTradeName()));
        //经营范围
        getHolder().f(R.id.wtsa_business_scope, ImageTwoTextView.class)
                .setKey(ResUtils.getString(R.string.common_workbench_business_scopee))
                .setValue(getValue(item.getBusinessScope()));
        //主营业务
        getHolder().f(R.id.wtsa_main_business, ImageTwoTextView.class)
                .setKey(ResUtils.getString(R.string.common_workbench_main_business))
                .setValue(getValue(item.getBusinessMain()));
    }
    /**
     * Returns the deficiency string when TextUtils.isNull reports the value as null, and the value
     * unchanged otherwise. For example, a null trade name shows the deficiency text under the
     * industry label.
     */
    private String getValue(String value){
        return TextUtils.isNull(value) ? ResUtils.getString(R.string.common_workbench_deficiency) : value;
    }
}
