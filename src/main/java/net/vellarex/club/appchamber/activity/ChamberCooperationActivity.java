/*
 * Screen listing two groups of chambers, recommended and newly entered, each in its own grid, with
 * a header row above each grid and a button to enter a chamber. On start, initData asks
 * ChamberPresenter for both lists, and onBind routes each successful ChamberListInfo result by its
 * key to the matching grid. Tapping the enter button goes through a login check before opening the
 * enter guide, while both header rows open the social-organisation application screen.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberGridMixView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.bean.ChamberListInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 合作的商会
 */
public class ChamberCooperationActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.chamber_activity_cooperation;
    }

    @Override
    public void initLayout() {
        // The header rows share one widget type, so only their left text tells them apart.
        MixedHorizontalView mhv1 = f(R.id.mhv1, MixedHorizontalView.class);
        mhv1.updateLeftTextView(R.string.chamber_bar_recommend);

        MixedHorizontalView mhv2 = f(R.id.mhv2, MixedHorizontalView.class);
        mhv2.updateLeftTextView(R.string.chamber_bar_new_enter);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_enter_chamber).listener(this);
        $(R.id.mhv1).listener(this);
        $(R.id.mhv2).listener(this);
    }

    @Override
    public void initData() {
        // Requests are only issued here; the grids stay empty until results come back through
        // onBind.
        getDatas();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_enter_chamber){
            // The route to the enter guide is passed as a callback rather than called directly, so
            // it runs only when LoginUtils invokes it.
            LoginUtils.goLoginPage(this, b -> {
                ChamberRouteUtils.goChamberEnterGuideActivity(ChamberCooperationActivity.this);
            });
        }
        else if(v.getId() == R.id.mhv1){
            // Both headers lead to the same screen with a null second argument, so they differ
            // only in their label.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(this, null);
        }
        else if(v.getId() == R.id.mhv2){
            ChamberRouteUtils.goToApplySocialOrganizationActivity(this, null);
        }
    }

    @Override
    public boolean onBind(String key, Object netTag, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSuccess) {

        // A bind must match the key, be successful and carry a ChamberListInfo before any grid
        // changes; any other bind leaves both grids as they are.
        if(key.equals("Get_Recommend_Chamber_List") && isSuccess && data instanceof ChamberListInfo){
            // The cast runs only for a successful bind whose payload is a ChamberListInfo.
            ChamberListInfo recommendChamberListInfo = (ChamberListInfo) data;
            ChamberGridMixView gmv1 = f(R.id.gmv1, ChamberGridMixView.class);
            gmv1.updateData(recommendChamberListInfo.getChamberLst());
        }
        else if(key.equals("Get_New_Enter_Chamber_List") && isSuccess && data instanceof ChamberListInfo){
            ChamberListInfo recommendChamberListInfo = (ChamberListInfo) data;
            ChamberGridMixView gmv2 = f(R.id.gmv2, ChamberGridMixView.class);
            gmv2.updateData(recommendChamberListInfo.getChamberLst());
        }

        // The base class result is returned for every bind, including the ones handled above, so
        // its own handling still runs.
        return super.onBind(key, netTag, info, data, extra, isSuccess);
    }

    private void getDatas() {
        // The two requests differ only in the type string and share the other arguments, so both
        // grids are filled the same way.
        $(ChamberPresenter.class).getChamberListInfo("Type_Recommend", 1, 4, "");
        $(ChamberPresenter.class).getChamberListInfo("Type_New_Enter", 1, 4, "");
    }
}
