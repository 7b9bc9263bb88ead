/*
 * List row for one hall policy item. Each bindView call fills a title, an address line and a unit
 * line from a PolicySubsidiesHallItemInfo. The view inflates its layout through WidgetHolder
 * during construction and has no click handling or stored state of its own; its init steps other
 * than inflation are empty.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesHallListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;

public class PolicySubsidiesItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo, CommonHolder> {

    private WidgetHolder mHolder;

    public PolicySubsidiesItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init, so later getHolder calls reuse this holder.
        mHolder = getHolder();
        init(attrs);
    }

    public PolicySubsidiesItemView(@NonNull Context context) {
        this(context, null);
    }

    public PolicySubsidiesItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_item, this);
    }

    @Override
    public void init(@Nullable Object params) {
        initLayout();
        initData();
        initEvent();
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo data) {
        getHolder().$(R.id.tv_title).text(data.getName());
        // Carriage returns and line feeds are removed, so a multi-line district becomes one line;
        // for example "A\nB" becomes "AB". The address row is then hidden when TextUtils.isNull
        // reports the result as empty, so a district made only of line breaks also hides it.
        String address = data.getDistrict().replace("\n", "").replace("\r", "");
        getHolder().$(R.id.tv_address).text(address).visible(!TextUtils.isNull(address));
        // Same handling as the district: breaks removed, and the row is hidden when empty;
        // A null getDepartmentName is treated as an empty unit.
        String unit = data.getDepartmentName() == null ? "" : data.getDepartmentName().replace("\n", "").replace("\r", "");
        getHolder().$(R.id.tv_unit).text(unit).visible(!TextUtils.isNull(unit));
    }
}
