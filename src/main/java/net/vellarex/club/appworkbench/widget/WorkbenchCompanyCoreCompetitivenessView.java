/*
 * Shows a company's certificate table: a list with a four-column header whose rows are
 * WorkbenchCompanyCoreCompetivtivenessItemView items. The constructor runs initLayout, which
 * attaches the adapter and header, and then initEvent, which registers the second-column click;
 * every step finds that adapter by the tag Company_Core. setCompanyCoreyInfo feeds rows in. A
 * click on a row's second column opens that certificate's image and logs the click.
 */
package net.vellarex.club.appworkbench.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyCoreyInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

@SuppressLint("ViewConstructor")
public class WorkbenchCompanyCoreCompetitivenessView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder;
    /**
     * The tag under which the holder returns the list adapter; every adapter lookup in this class
     * passes it.
     */
    private final String Company_Core = "Company_Core";

    public WorkbenchCompanyCoreCompetitivenessView(Context context) {
        this(context,null);
    }

    public WorkbenchCompanyCoreCompetitivenessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchCompanyCoreCompetitivenessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_company_form,this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The list gets a linear manager and the tagged adapter, and the next line has that
        // adapter build its rows from the core competitiveness item view.
        getHolder().$(R.id.rv_core_competitiveness).linearManager(true)
                .adapter(getHolder().$(CommonQuickAdapter.class, Company_Core));
        getHolder().$(CommonQuickAdapter.class, Company_Core).layout(WorkbenchCompanyCoreCompetivtivenessItemView.class);
        // The header is inflated with no parent, its four column titles are set from string
        // resources, and it is then added to the adapter above the rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.workbench_widget_form_4_column_header, null);
        TextView tv_column_1_title = headerView.findViewById(R.id.tv_column_1_title);
        tv_column_1_title.setText(ResUtils.getString(R.string.common_certificate_date_posted));
        TextView tv_column_2_title = headerView.findViewById(R.id.tv_column_2_title);
        tv_column_2_title.setText(ResUtils.getString(R.string.common_certificate_name));
        TextView tv_column_3_title = headerView.findViewById(R.id.tv_column_3_title);
        tv_column_3_title.setText(ResUtils.getString(R.string.common_certificate_number));
        TextView tv_column_4_title = headerView.findViewById(R.id.tv_column_4_title);
        tv_column_4_title.setText(ResUtils.getString(R.string.common_certificate_expiration_date));
        getHolder().$(CommonQuickAdapter.class, Company_Core).addHeaderView(headerView);
    }

    @Override
    public void initEvent() {
        // tv_column2 is the only child view registered for clicks, and it is the id that
        // onClickItemChildView checks.
        getHolder().$(CommonQuickAdapter.class, Company_Core).addChildClickViewIds(R.id.tv_column2);
        getHolder().$(CommonQuickAdapter.class, Company_Core).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        int id = view.getId();
        if (R.id.tv_column2 == id){
            WorkbenchCompanyCoreyInfo.CompanyCoreyInfo info = (WorkbenchCompanyCoreyInfo.CompanyCoreyInfo) data;
            // Opens nothing and logs nothing when the certificate object is null or its URL is
            // empty.
            if (info.getCertificateVO() != null && !TextUtils.isNull(info.getCertificateVO().getUrl())) {
                List<String> imaC = new ArrayList<>();
                // The single URL is wrapped in a one-element list and passed with 0, the index of
                // its only element.
                imaC.add(info.getCertificateVO().getUrl());
                MediaRouteUtil.goMediaImageViewActivity(getContext(), 0, imaC, false);
                // The click log is sent with the certificate entry's id after the viewer call.
                WorkBenchLogUtils.sendT109ClickLog(info.getId());
            }
        }

    }


    /**
     * Passes the entry list to addItems. Nothing here clears earlier rows, and a null coreyInfo
     * throws before the adapter is reached.
     */
    public void setCompanyCoreyInfo(WorkbenchCompanyCoreyInfo coreyInfo) {
        getHolder().$(CommonQuickAdapter.class, Company_Core).addItems(coreyInfo.getList());
    }

}
