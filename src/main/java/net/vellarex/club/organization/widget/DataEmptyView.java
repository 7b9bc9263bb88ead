/*
 * Placeholder row for an organization member list when there is nothing to show. It inflates a
 * fixed empty-data layout into itself through WidgetHolder and binds no data, and every init step
 * and bindView is empty.
 */
package net.vellarex.club.organization.widget;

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
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.organization.R;

/**
 * 空数据 布局
 */
public class DataEmptyView extends RelativeLayout
        implements
        IView<WidgetHolder>,
        IBindView<OrganizationDepartmentAndMemberInfo, CommonHolder> {
    /**
     * 绑定内容
     */
    final private WidgetHolder mHolder;

    /**
     * Unlike the three-argument constructor, this one does not call init.
     */
    public DataEmptyView(Context context) {
        super(context);
        this.mHolder = getHolder();

    }

    /**
     * This constructor also skips init. Logic added to init would run only when the three-argument
     * constructor is used.
     */
    public DataEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();

    }

    public DataEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        // This is the only constructor that calls init.
        init(attrs);

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // The empty-data layout is inflated directly into this RelativeLayout.
        return WidgetHolder.initRootView(R.layout.organization_recycle_item_member_data_empty, this);
    }

    /**
     * The row is static, so the bound info is ignored.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, OrganizationDepartmentAndMemberInfo bindInfo) {
    }

    @Override
    public void init(Object bindInfo) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }
}
