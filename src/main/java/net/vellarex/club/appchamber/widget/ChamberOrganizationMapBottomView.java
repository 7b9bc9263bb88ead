/*
 * Bottom bar of the organization map, with a search entry, a join button and an invite button.
 * initEvent routes the three clicks to onClick, which opens the matching screen and logs join and
 * invite taps first. initData asks ChamberPresenter for inviting-activities info. The reply
 * arrives in onBind, which shows or hides the invite button and two related views. Until then they
 * keep their layout visibility.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 商会地图底部视图
 */
public class ChamberOrganizationMapBottomView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener
        , OnNetWorkBindListener {
    /**
     * Assigned during field initialization while still null, so the first getHolder call passes
     * null to WidgetHolder.getHolder; unlike the sibling views, this field is not final.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberOrganizationMapBottomView(Context context) {
        this(context, null);
    }

    public ChamberOrganizationMapBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberOrganizationMapBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_organization_map_bottom, this);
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
        getHolder().$(R.id.tv_bottom_search).listener(this);
        getHolder().$(R.id.cb_join_chamber).listener(this);
        getHolder().$(R.id.cb_invite).listener(this);
    }

    @Override
    public void initData() {
        // Runs from the constructor through init, so the request starts as soon as the view is
        // built.
        getHolder().$(ChamberPresenter.class).invitingActivitiesInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_bottom_search == id) {
            // 2047 is passed unchanged, and the top search view passes the same value.
            ChamberRouteUtils.goChamberMapOrganizationSearchActivity(getContext(), 2047);
        } else if (R.id.cb_join_chamber == id) {
            // Each click log is sent before navigation starts.
            ChamberLogUtils.sendT217ClickLog();
            ChamberRouteUtils.goChamberSocialOrganizationDirectoryJoinActivityV3(getContext(), false);
        } else if (R.id.cb_invite == id) {
            ChamberLogUtils.sendT218ClickLog();
            ChamberRouteUtils.goChamberInviteIntroduceActivity(getContext());
        }
    }

    @Override
    public boolean onBind(String presenterId, Object requestCode, NetWorkBindInfo<?> bindInfo, Object uiData, Object extra, boolean success) {
        // Only an Inviting_Activities_Info result carrying a ChamberInvitingActivitiesInfo is
        // handled; any other result leaves the views unchanged.
        if ("Inviting_Activities_Info".equals(presenterId)
                && uiData instanceof ChamberInvitingActivitiesInfo) {
            // A status of exactly "0" hides the invite button and both views, and any other value,
            // null included, shows them.
            if ("0".equals(((ChamberInvitingActivitiesInfo) uiData).getStatus())) {
                getHolder().$(R.id.cb_invite).visible(false);
                getHolder().$(R.id.v_join_chamber).visible(false);
                getHolder().$(R.id.v_invite).visible(false);
            } else {
                getHolder().$(R.id.cb_invite).visible(true);
                getHolder().$(R.id.v_join_chamber).visible(true);
                getHolder().$(R.id.v_invite).visible(true);
            }
        }

        // Returns false for every result, handled or not.
        return false;
    }
}
