/*
 * Single-line item widget that reuses the chamber module's social organization directory search
 * item layout. Binding a ChamberSocialOrganizationDirectorySearchInfo writes its title into the tv
 * view. Construction runs init, which calls the empty layout, event and data hooks.
 */
package net.vellarex.club.appuser.widget;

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
import net.vellarex.club.appuser.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;

public class UserCorporateIdentityHistoryItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationDirectorySearchInfo, CommonHolder> {
    /**
     * Built before init runs, through a getHolder() call that at that moment passes a null field
     * to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public UserCorporateIdentityHistoryItemView(Context context) {
        this(context, null);
    }

    public UserCorporateIdentityHistoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCorporateIdentityHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_social_organization_directory_search_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object pack) {
        // The order here is layout, event, data, unlike the layout, data, event order of the
        // sibling widgets; all three hooks are empty.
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationDirectorySearchInfo chamberSocialOrganizationDirectorySearchInfo) {
        // Writes through the CommonHolder passed in by the adapter, not through this view's own
        // mHolder.
        holder.$(R.id.tv).text(chamberSocialOrganizationDirectorySearchInfo.getTitle());
    }
}
