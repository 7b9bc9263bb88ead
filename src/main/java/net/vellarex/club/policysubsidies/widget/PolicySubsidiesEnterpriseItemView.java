/*
 * Binds one policy item in the policy hall and search lists: title, issuing department,
 * declaration time and maximum declarable amount. bindView does the text cleanup and supplies a
 * placeholder when the amount is missing. isUndetermined decides both the amount text and whether
 * the amount unit label shows.
 */
package net.vellarex.club.policysubsidies.widget;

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
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesHallListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;

/**
 * @describe 政策补贴-政策大厅与搜索主体item
 */
public class PolicySubsidiesEnterpriseItemView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo, CommonHolder> {

    public PolicySubsidiesEnterpriseItemView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesEnterpriseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private WidgetHolder mHolder;
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_policy_enterprise_item, this);
    }

    public PolicySubsidiesEnterpriseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * Runs initEvent before initData, unlike the other views here; all three hooks are empty, so
     * the order has no effect now.
     */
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo bean) {

        getHolder().$(R.id.tv_company).text(bean.getName());
        // A null getDepartmentName is treated as an empty unit.
        String unit = bean.getDepartmentName();
        // Line feeds and carriage returns are stripped so the department fits on one line, and the
        // row is hidden when nothing remains.
        unit = unit == null ? "" : unit.replace("\n", "");
        unit = unit.replace("\r", "");
        getHolder().$(R.id.tv_unit).text(unit).visible(!TextUtils.isNull(unit));
        // When acceptTime is empty the "undetermined" string is passed as the format argument.
        getHolder().$(R.id.tv_time).text(ResUtils.getString(R.string.common_policy_subsidies_declare_time,
                TextUtils.isNull(bean.getAcceptTime()) ? ResUtils.getString(R.string.common_policy_subsidies_undetermined) : bean.getAcceptTime()));

        // An undetermined amount shows the undetermined string resource; otherwise the raw amount
        // goes through TextUtils.amountConversion.
        getHolder().$(R.id.tv_price).text(isUndetermined(bean.getMaximumDeclarableAmount()) ? R.string.common_policy_subsidies_undetermined : TextUtils.amountConversion(bean.getMaximumDeclarableAmount()));
        // The unit label is hidden along with the placeholder, so the row never reads as
        // "undetermined" followed by a unit.
        getHolder().$(R.id.tv_price_unit).visible(!isUndetermined(bean.getMaximumDeclarableAmount()));
    }

    /**
     * 当补贴金额是0或者没有时，显示 “待定” 时需要隐藏“万元”，显示为“待定 万元”文字不美观
     * @param string 补贴金额
     * @return 为空、为"0"或长度小于4时返回true
     */
    private boolean isUndetermined(String string) {
        // isNull is checked first, so a null string never reaches equals or length. Examples: "0"
        // and "500" (length 3) return true, and "12000" returns false.
        return TextUtils.isNull(string) || string.equals("0") || string.length() < 4;
    }
}
