/*
 * Shows the details of a chamber's invitation activity: a fixed header image, a nav bar with a
 * white title, an info card, and up to three task sections. initData reads the chamber key and the
 * activity id from the intent and asks the presenter for task info. onBind receives the result
 * under "Chamber_Task_Info", fills the info view, and shows each task section only when its list
 * is present.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberActiveTaskView;
import net.vellarex.club.appchamber.widget.ChamberInviteTaskInfoView;
import net.vellarex.commonchamber.bean.ChamberTaskInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * @Description: 商会活动详情页
 */
public class ChamberActiveDetailsActivity extends BaseActivity<CommonHolder> {
    private String mCkey;
    private String mInvitingActivitiesId;
    /**
     * Header image address loaded in initLayout. It is fixed here rather than taken from the
     * response.
     */
    private final String Top_Image = "https://cdn.example/app/organization/20240308-104350.png";
    private ChamberInviteTaskInfoView mChamberInfoView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_active_details;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_top_image).image(Top_Image);
        // Pushes the nav bar down by the height ResUtils.getNavigationBarHeight returns, so it
        // sits over the header image.
        $(R.id.nbv).marginTopPx(ResUtils.getNavigationBarHeight());
        NavBarItemView barItemView = f(R.id.nbv, NavBarView.class).getCenterNavBarItemView();
        // The color is changed on the item's info object, which is then set back so the view picks
        // up the change.
        NavBarItemViewInfo itemViewInfo = barItemView.getViewInfo();
        itemViewInfo.textColor = R.color.white;
        barItemView.setViewInfo(itemViewInfo);
        mChamberInfoView = f(R.id.citiv_chamber_info, ChamberInviteTaskInfoView.class);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent, no request is sent and only the static header and nav bar appear.
        if (intent != null) {
            mCkey = intent.getStringExtra(ChamberIntents.Chamber_CKey);
            mInvitingActivitiesId = intent.getStringExtra(ChamberIntents.Inviting_Activities_Id);
            $(ChamberPresenter.class).chamberTaskInfo(mCkey, mInvitingActivitiesId);
        }
    }

    @Override
    public boolean onBind(String netWorkId, Object pkgItem, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Chamber_Task_Info".equals(netWorkId)) {
            if (data instanceof ChamberTaskInfo) {
                ChamberTaskInfo info = (ChamberTaskInfo) data;
                mChamberInfoView.setData(info);
                // Only a null list hides its section. A non-null but empty list still shows the
                // section with its title. The other two sections follow the same rule
                // independently.
                if (info.getMfLoginTaskList() != null) {
                    $(R.id.caiv_task_mf).visible(true);
                    f(R.id.caiv_task_mf, ChamberActiveTaskView.class)
                            .setTaskItemData(info.getMfLoginTaskList(), ResUtils.getString(R.string.chamber_invite_task_mf));
                } else {
                    $(R.id.caiv_task_mf).visible(false);
                }
                if (info.getContentTaskList() != null) {
                    $(R.id.caiv_task_content).visible(true);
                    f(R.id.caiv_task_content, ChamberActiveTaskView.class)
                            .setTaskItemData(info.getContentTaskList(), ResUtils.getString(R.string.chamber_invite_task_content));
                } else {
                    $(R.id.caiv_task_content).visible(false);
                }
                if (info.getMemberTaskList() != null) {
                    $(R.id.caiv_task_member).visible(true);
                    f(R.id.caiv_task_member, ChamberActiveTaskView.class)
                            .setTaskItemData(info.getMemberTaskList(), ResUtils.getString(R.string.chamber_invite_task_member));
                } else {
                    $(R.id.caiv_task_member).visible(false);
                }
            }
        }
        // Passes every id on to the base class so that its own handling still runs.
        return super.onBind(netWorkId, pkgItem, bindInfo, data, extra, isSuccess);
    }
}
