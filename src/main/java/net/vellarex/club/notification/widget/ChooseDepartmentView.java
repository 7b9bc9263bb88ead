/*
 * Shows one department row of the recipient chooser, with a check icon, the department name and
 * the member count. It inflates its layout through WidgetHolder in initRootView and runs the three
 * init hooks in order from the constructor. bindView draws each item's state and is the only place
 * the row gets data.
 */
package net.vellarex.club.notification.widget;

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
import net.vellarex.club.notification.R;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;

/**
 * 选择接收人-部门：勾选框、部门名和人数；“下级”进入下一级部门（由弹窗处理）
 */
public class ChooseDepartmentView extends FrameLayout implements IView<WidgetHolder>, IBindView<OrganizationDepartmentAndMemberInfo, CommonHolder> {
    /**
     * Assigned by calling getHolder while this field is still null, before the constructor body
     * runs; later calls pass the stored holder back to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChooseDepartmentView(Context context) {
        this(context, null);
    }

    public ChooseDepartmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseDepartmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs initLayout, initEvent and initData, in that order, inside the constructor, so each
        // hook runs before any bindView.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.notification_widget_choose_department, this);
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, OrganizationDepartmentAndMemberInfo item) {
        // The icon is set on every bind, not only when isSelect is true, so a recycled row never
        // keeps the previous item's check state.
        getHolder().$(R.id.iv_check).image(item.isSelect ? R.drawable.common_ic_cb_checked : R.drawable.common_ic_cb);
        getHolder().$(R.id.tv_name).text(item.departmentName);
        // The count text is always set, and the view is shown only when showPeopleCount is true.
        getHolder().$(R.id.tv_count).text(String.valueOf(item.peopleCount)).visible(item.showPeopleCount);
    }
}
