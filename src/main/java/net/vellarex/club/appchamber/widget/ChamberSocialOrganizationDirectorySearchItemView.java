/*
 * A list-item widget for directory search results that inflates its own layout and shows one
 * result's title. The three constructors chain to the last one, which calls init after the
 * superclass is built. init then calls initLayout, initEvent and initData in that order, and all
 * three are empty here. bindView writes through the adapter's CommonHolder rather than this view's
 * own WidgetHolder.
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

public class ChamberSocialOrganizationDirectorySearchItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationDirectorySearchInfo, CommonHolder> {
    /**
     * Field initializers run after super() returns and before the constructor body, so mHolder is
     * assigned before init(attrs) executes.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberSocialOrganizationDirectorySearchItemView(Context context) {
        this(context, null);
    }

    public ChamberSocialOrganizationDirectorySearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberSocialOrganizationDirectorySearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_social_organization_directory_search_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationDirectorySearchInfo bean) {
        // Each bind overwrites the previous title, so a recycled row does not keep stale text from
        // an earlier item.
        holder.$(R.id.tv).text(bean.getTitle());
    }
}
