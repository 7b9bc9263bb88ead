/*
 * Renders a title row of the map directory filter, showing only the name of the bound filter info.
 */
package net.vellarex.club.appchamber.widget;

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
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryFilterInfo;

/**
 * 地图目录筛选标题
 */
public class ChamberSocialOrganizationDirectoryFilterTitleView extends RelativeLayout
        implements IView<WidgetHolder>
        , IBindView<ChamberSocialOrganizationDirectoryFilterInfo, CommonHolder> {
    /**
     * Set during field initialization while still null, so the first getHolder call passes null to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberSocialOrganizationDirectoryFilterTitleView(Context context) {
        this(context, null);
    }

    public ChamberSocialOrganizationDirectoryFilterTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both delegate here with null attrs and a zero default
     * style, so init runs after the superclass constructor in every case.
     */
    public ChamberSocialOrganizationDirectoryFilterTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Inflates chamber_widget_social_organization_directory_filter_title into this view.
        return WidgetHolder.initRootView(R.layout.chamber_widget_social_organization_directory_filter_title, this);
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

    /**
     * Ignores the holder, view type, item view and position. Only info.getName reaches the tv
     * text; the select and click flags the item view reads are not used here.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationDirectoryFilterInfo info) {
        getHolder().$(R.id.tv).text(info.getName());
    }
}
