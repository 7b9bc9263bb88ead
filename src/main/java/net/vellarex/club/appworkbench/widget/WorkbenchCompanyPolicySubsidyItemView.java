/*
 * Renders one policy-subsidy entry into the policy subsidy item layout, showing its name,
 * department, accept time and maximum declarable amount. The two shorter constructors chain to the
 * three-argument one, which only calls the RelativeLayout constructor; init and its hooks are
 * empty. bindView passes the raw getter values to text with no placeholder or fallback.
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
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchSrdPolicyInfo;

public class WorkbenchCompanyPolicySubsidyItemView extends RelativeLayout implements
        IView<WidgetHolder>
        , IBindView<WorkbenchSrdPolicyInfo.PolicyListInfo, CommonHolder> {
    /**
     * Assigned after the RelativeLayout constructor returns; the constructors do nothing further,
     * so bindView is the first later use of the holder.
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchCompanyPolicySubsidyItemView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WorkbenchCompanyPolicySubsidyItemView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyPolicySubsidyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_policy_subsidy_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {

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
     * Reads only item, which must be non-null; the four values fill the title, department, date
     * and price views in that order.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View
            itemView, int position, WorkbenchSrdPolicyInfo.PolicyListInfo item) {
        getHolder().$(R.id.tv_title).text(item.getName());
        getHolder().$(R.id.tv_department).text(item
                .getDepartmentName());
        getHolder().$(R.id.tv_date).text(item.getAcceptTime());
        getHolder().$(R.id.tv_price).text(item
                .getMaximumDeclarableAmount());
    }
}
