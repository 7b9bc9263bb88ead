/*
 * Builds the outbound-investment table inside the shared company form layout. It sets a fixed
 * title, attaches a keyed adapter to the form's list, registers WorkbenchCompanyInvestmentItemView
 * as the row class, and adds a three-title header. setCompanyInvestmentInfo later hands the bean's
 * list to the same keyed lookup. All of this setup runs from the three-argument constructor, which
 * the other two constructors reach.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyInvestmentInfo;

public class WorkbenchCompanyInvestmentView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();
    /**
     * Key for the adapter lookup; initLayout and setCompanyInvestmentInfo both pass this same
     * string with CommonQuickAdapter.class.
     */
    private final String Company_Investment = "Company_Investment";

    public WorkbenchCompanyInvestmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchCompanyInvestmentView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyInvestmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_company_form, this);
    }

    /**
     * initEvent runs before initData here; both are empty, so the order has no effect now.
     */
    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The title is a literal string written straight into tv_title of the company form layout.
        getHolder().$(R.id.tv_title)
                .text("对外投资信息");
        // rv_core_competitiveness is the list id inside workbench_widget_company_form; the
        // investment adapter is attached to it under the Company_Investment key.
        getHolder().$(R.id.rv_core_competitiveness)
                .linearManager(true)
                .adapter(getHolder().$(CommonQuickAdapter.class, Company_Investment));
        getHolder()
                .$(CommonQuickAdapter.class, Company_Investment)
                .layout(WorkbenchCompanyInvestmentItemView.class);
        // Inflated with a null parent and attached only through addHeaderView; its three titles
        // line up with the three columns bound in WorkbenchCompanyInvestmentItemView.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.workbench_widget_form_3_column_header, null);
        ((TextView) headerView.findViewById(R.id.tv_column_1_title)).setText(ResUtils.getString(R.string.common_investment_company));
        ((TextView) headerView.findViewById(R.id.tv_column_2_title)).setText(ResUtils.getString(R.string.common_investment_capital));
        ((TextView) headerView.findViewById(R.id.tv_column_3_title)).setText(ResUtils.getString(R.string.common_investment_date));
        getHolder().$(CommonQuickAdapter.class, Company_Investment).addHeaderView(headerView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * bean must be non-null because getList is called on it; its list goes to the keyed adapter's
     * setItems.
     */
    public void setCompanyInvestmentInfo(WorkbenchCompanyInvestmentInfo bean) {
        getHolder().$(CommonQuickAdapter.class, Company_Investment)
                .setItems(bean.getList());
    }
}
