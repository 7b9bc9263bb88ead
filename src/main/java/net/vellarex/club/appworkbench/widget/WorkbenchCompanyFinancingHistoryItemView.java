/*
 * Renders one row of a four-column financing table from a financing list entry, using the same
 * four-column form layout as the other table rows. bindView writes the disclosure timestamp,
 * transaction amount, financing round and investor into columns one to four, and each value passes
 * through the placeholder helper. The two shorter constructors chain to the three-argument one,
 * which calls init. Here init, initLayout, initData and initEvent are all empty, so the row does
 * its work only in bindView.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyFinancingInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchCompanyFinancingHistoryItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<WorkbenchCompanyFinancingInfo.FinancingListInfo, CommonHolder> {
    /**
     * Assigned after the FrameLayout constructor returns and before init runs, so it is set before
     * the first bindView.
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchCompanyFinancingHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchCompanyFinancingHistoryItemView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyFinancingHistoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_form_4_column, this);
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
     * Only item is read, and a null item throws when its first getter is called. Column order must
     * match the header titles set in WorkbenchCompanyFinancingHistoryView: date, amount, round,
     * investor.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchCompanyFinancingInfo.FinancingListInfo item) {
        getHolder().$(R.id.tv_column1)
                .text(TextUtils.getPlaceholderText(item.getPublicTs()));
        getHolder().$(R.id.tv_column2)
                .text(TextUtils.getPlaceholderText(item.getTransactionAmount()));
        getHolder().$(R.id.tv_column3)
                .text(TextUtils.getPlaceholderText(item.getFinancingRounds()));
        getHolder().$(R.id.tv_column4)
                .text(TextUtils.getPlaceholderText(item.getInvestor()));
    }
}
