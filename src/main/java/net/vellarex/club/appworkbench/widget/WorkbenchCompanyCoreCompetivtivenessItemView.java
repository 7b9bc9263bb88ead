/*
 * Renders one row of a four-column company certificate table by inflating the shared four-column
 * form layout into itself. An adapter hands each certificate record to bindView, which writes the
 * certificate timestamp, certificate name, certificate code and end time into columns one to four
 * through this view's own widget holder. Setup runs once, from the three-argument constructor; the
 * two shorter constructors reach it by passing null attrs and a zero style.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyCoreyInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchCompanyCoreCompetivtivenessItemView extends FrameLayout implements
        IView<WidgetHolder>
        , IBindView<WorkbenchCompanyCoreyInfo.CompanyCoreyInfo, CommonHolder> {
    /**
     * Java runs this initializer after the FrameLayout constructor returns and before the
     * constructor body calls init, so the field is already assigned by the time init or bindView
     * asks for the holder.
     */
    private WidgetHolder mHolder = getHolder();
    public WorkbenchCompanyCoreCompetivtivenessItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchCompanyCoreCompetivtivenessItemView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyCoreCompetivtivenessItemView(Context context, AttributeSet attrs) {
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
     * Only info is read; the holder, view type, row view and position arguments are ignored, and
     * info must be non-null because every column dereferences it. Column two shows the deficiency
     * string when the certificate object is null and otherwise its name through the placeholder
     * helper. The blue text colour is applied in both cases, so a missing certificate still shows
     * in blue.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchCompanyCoreyInfo.CompanyCoreyInfo info) {
        getHolder().$(R.id.tv_column1)
                .text(TextUtils.getPlaceholderText(info.getCertificateTs()));
        getHolder().$(R.id.tv_column2)
                .text(info.getCertificateVO() == null ? ResUtils.getString(R.string.common_workbench_deficiency) :
                        TextUtils.getPlaceholderText(info.getCertificateVO().getName()))
                .textColor(ResUtils.getColor(R.color.blue_266BCB));
        getHolder().$(R.id.tv_column3)
                .text(TextUtils.getPlaceholderText(info.getCertificateCode()));
        getHolder().$(R.id.tv_column4)
                .text(TextUtils.getPlaceholderText(info.getEndTs()));
    }
}
