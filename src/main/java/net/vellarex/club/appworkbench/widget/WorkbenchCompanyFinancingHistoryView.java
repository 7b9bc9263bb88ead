/*
 * Builds the financing-history table: a list whose adapter shows a header row of four column
 * titles, followed by one WorkbenchCompanyFinancingHistoryItemView per financing entry. The
 * adapter is fetched from the widget holder by its class and the Financing_History key, both in
 * initLayout and in setCompanyFinancingInfo. setCompanyFinancingInfo hands the bean's list to that
 * adapter. initLayout runs from the constructor, so the list and header are set up before any
 * caller supplies data.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyFinancingInfo;

public class WorkbenchCompanyFinancingHistoryView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Key for the adapter lookup; every access to the financing adapter in this class passes this
     * same string.
     */
    private final String Financing_History = "Financing_History";
    private WidgetHolder mHolder = getHolder();

    public WorkbenchCompanyFinancingHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchCompanyFinancingHistoryView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyFinancingHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_company_financing_history, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    /**
     * Steps, in order: the list gets linearManager(true) and the keyed adapter; the adapter is
     * given the row class; then a header is inflated, its four titles are filled from string
     * resources to match the row's four columns, and it is added to the adapter.
     */
    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_financing)
                .linearManager(true)
                .adapter(getHolder().$(CommonQuickAdapter.class, Financing_History));
        getHolder()
                .$(CommonQuickAdapter.class, Financing_History)
                .layout(WorkbenchCompanyFinancingHistoryItemView.class);
        // Inflated with a null parent, so the header is not attached anywhere until addHeaderView
        // hands it to the adapter.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.workbench_widget_form_4_column_header, null);
        ((TextView) headerView.findViewById(R.id.tv_column_1_title)).setText(ResUtils.getString(R.string.common_disclosure_date));
        ((TextView) headerView.findViewById(R.id.tv_column_2_title)).setText(ResUtils.getString(R.string.common_transaction_amount));
        ((TextView) headerView.findViewById(R.id.tv_column_3_title)).setText(ResUtils.getString(R.string.common_financing_round));
        ((TextView) headerView.findViewById(R.id.tv_column_4_title)).setText(ResUtils.getString(R.string.common_investor));
        getHolder().$(CommonQuickAdapter.class, Financing_History).addHeaderView(headerView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * bean must be non-null, since getList is called on it directly; the list is passed to the
     * keyed adapter's setItems.
     */
    public void setCompanyFinancingInfo(WorkbenchCompanyFinancingInfo bean) {
        getHolder().$(CommonQuickAdapter.class, Financing_History)
                .setItems(bean.getList());
    }
}
