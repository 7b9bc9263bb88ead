/*
 * Renders one row of the map directory search list, showing the title of the bound search info.
 */
package net.vellarex.club.appchamber.widget;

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
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;

/**
 * 地图目录搜索列表子标签
 */
public class ChamberSocialOrganizationDirectoryMapSearchItemView extends FrameLayout
        implements IView<WidgetHolder>
        , IBindView<ChamberSocialOrganizationDirectorySearchInfo, CommonHolder> {
    /**
     * Set during field initialization while still null, so the first getHolder call passes null to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberSocialOrganizationDirectoryMapSearchItemView(Context context) {
        this(context, null);
    }

    public ChamberSocialOrganizationDirectoryMapSearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attrs and a zero style. init then runs
     * initLayout, initEvent and initData, and all three have empty bodies.
     */
    public ChamberSocialOrganizationDirectoryMapSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Inflates chamber_widget_social_organization_directory_map_search_item into this view.
        return WidgetHolder.initRootView(R.layout.chamber_widget_social_organization_directory_map_search_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationDirectorySearchInfo info) {
        // Writes through the holder the adapter passes in rather than through getHolder, unlike
        // the other widgets here, so the title goes to whatever tv that adapter holder resolves.
        holder.$(R.id.tv).text(info.getTitle());
    }
}
