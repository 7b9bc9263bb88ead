/*
 * A filter option row, inflated from organization_widget_member_filter, that shows the title of an
 * OrganizationMemberFilterInfo and colors it by its selected flag. The shorter constructors chain
 * to the three-argument one, which obtains the holder and runs init. Because initLayout, initData
 * and initEvent are empty, everything visible comes from bindView.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonorganization.bean.OrganizationMemberFilterInfo;
import net.vellarex.club.organization.R;

public class OrganizationMemberFilterView extends RelativeLayout implements IView<WidgetHolder>, IBindView<OrganizationMemberFilterInfo, CommonHolder> {

    /**
     * Set once in the constructor from getHolder(), which is itself given this field; bindView
     * reaches the title view through it.
     */
    private WidgetHolder mHolder;

    public OrganizationMemberFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public OrganizationMemberFilterView(Context context) {
        this(context, null);
    }

    public OrganizationMemberFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.organization_widget_member_filter, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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

    @Override
    public void bindView(CommonHolder $, int viewType, View convertView, int position, OrganizationMemberFilterInfo data) {
        // Text and color are set in one chained call: theme_main when selected, black_222222
        // otherwise. Both are written on every bind, so a recycled row reflects only the current
        // item.
        getHolder().$(R.id.tv_title).text(data.getTitle()).textColor(ResUtils.getColor(data.isSelected() ? R.color.theme_main : R.color.black_222222));
    }
}
