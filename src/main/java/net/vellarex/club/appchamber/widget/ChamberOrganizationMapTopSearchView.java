/*
 * Top bar of the organization map, with a back button and a search entry. initEvent wires both to
 * onClick: back finishes the hosting activity through the holder, and search opens the
 * organization search screen. Two chained setters let a caller hide the search entry or change its
 * text.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 商会地图顶部搜索视图
 */
public class ChamberOrganizationMapTopSearchView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned during field initialization while still null, so the first getHolder call passes
     * null to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberOrganizationMapTopSearchView(Context context) {
        this(context, null);
    }

    public ChamberOrganizationMapTopSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberOrganizationMapTopSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_organization_map_top_search, this);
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
        // Attached from the constructor through init, so both listeners exist once the view is
        // built.
        getHolder().$(R.id.iv_back).listener(this);
        getHolder().$(R.id.tv_top_search).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {
            getHolder().finishActivity();
        } else if (R.id.tv_top_search == id) {
            // Opens the same search screen with the same 2047 argument as the bottom map view.
            ChamberRouteUtils.goChamberMapOrganizationSearchActivity(getContext(), 2047);
        }
    }

    /**
     * Returns this so calls chain, for example setSearchVisible(true).setSearchText(text).
     */
    public ChamberOrganizationMapTopSearchView setSearchVisible(boolean visiblie) {
        getHolder().$(R.id.tv_top_search).visible(visiblie);
        return this;
    }

    public ChamberOrganizationMapTopSearchView setSearchText(String text) {
        getHolder().$(R.id.tv_top_search).text(text);
        return this;
    }
}
