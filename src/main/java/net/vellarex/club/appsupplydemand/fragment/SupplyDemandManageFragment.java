/*
 * Shows a user's demand management screen with three filter buttons (active, matched, closed).
 * Each button maps to a SupplyDemandManageListFragment built in initData with the same manage type
 * and a status of 1, 3 or 2. mState records which filter is chosen, and every change goes through
 * switchListState, which restyles the buttons and replaces the fl_list content with the chosen
 * fragment. initData also asks the list presenter for the count of each status; onBind receives
 * the counts under the tag "Get_Supply_Demand_State" and writes them into the three button labels.
 */
package net.vellarex.club.appsupplydemand.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.DemandNumInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;

/**
 * 需求管理列表
 */
public class SupplyDemandManageFragment extends BaseFragment<CommonHolder> {

    /**
     * Stays 0 when there are no arguments or the key is missing, because Bundle.getInt defaults to
     * 0. Only type 0 shows the matched button.
     */
    private int mType;
    /**
     * 1 is active, 2 is closed, 3 is matched; these match the status values passed to the list
     * fragments below.
     */
    private int mState;
    private SupplyDemandManageListFragment mActiveFragment;
    private SupplyDemandManageListFragment mMatchFragment;
    private SupplyDemandManageListFragment mCloseFragment;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_fragment_manage;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_active).listener(this);
        $(R.id.tv_match).listener(this);
        $(R.id.tv_close).listener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            mType = bundle.getInt(SupplyDemandIntent.Supply_Demand_Manage_Type);
        }
        $(R.id.tv_match).visible(mType == 0);

        // The three list fragments are built once per initData and reused on every switch, so
        // returning to a filter shows the same fragment instance again.
        mActiveFragment = new SupplyDemandManageListFragment();
        mActiveFragment.setArguments(getParamBundle(mType, 1));

        mMatchFragment = new SupplyDemandManageListFragment();
        mMatchFragment.setArguments(getParamBundle(mType, 3));

        mCloseFragment = new SupplyDemandManageListFragment();
        mCloseFragment.setArguments(getParamBundle(mType, 2));

        // Every initData starts on the active filter.
        mState = 1;
        switchListState();
        // The reply with the counts comes back through onBind under "Get_Supply_Demand_State".
        $(SupplyDemandListPresenter.class).getMyDemandNum(mType);
    }

    private Bundle getParamBundle(int type, int status){
        Bundle bundle = new Bundle();
        bundle.putInt(SupplyDemandIntent.Supply_Demand_Manage_Type, type);
        bundle.putInt(SupplyDemandIntent.Supply_Demand_State, status);
        return bundle;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_active == id) {
            mState = 1;
            switchListState();
        } else if (R.id.tv_close == id) {
            mState = 2;
            switchListState();
        } else if (R.id.tv_match == id) {
            mState = 3;
            switchListState();
        }
    }

    private void switchListState(){
        SupplyDemandManageListFragment currentFragment = null;
        // Each case styles the chosen button as selected and the other two as unselected. An
        // mState outside 1 to 3 leaves currentFragment null and the list unchanged.
        switch (mState){
            case 1:
                currentFragment = mActiveFragment;
                setSelected(R.id.tv_active);
                setSelect(R.id.tv_match);
                setSelect(R.id.tv_close);
                break;
            case 2:
                currentFragment = mCloseFragment;
                setSelected(R.id.tv_close);
                setSelect(R.id.tv_active);
                setSelect(R.id.tv_match);
                break;
            case 3:
                currentFragment = mMatchFragment;
                setSelected(R.id.tv_match);
                setSelect(R.id.tv_active);
                setSelect(R.id.tv_close);
                break;
        }
        if(currentFragment != null) {
            $(R.id.fl_list).replace(this, currentFragment);
        }
    }

    /**
     * Unselected look: grey background with dark text.
     */
    private void setSelect(int viewId){
        $(viewId).bg(ResUtils.getDrawable(R.drawable.shape_4_solid_f6f6f6)).textColor(ResUtils.getColor(R.color.black_333333));
    }

    /**
     * Selected look: theme background with white text.
     */
    private void setSelected(int viewId){
        $(viewId).bg(ResUtils.getDrawable(R.drawable.shape_4_solid_main)).textColor(ResUtils.getColor(R.color.white_FFFFFF));
    }
    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // The result object comes in as data, so this checks its type.
        if("Get_Supply_Demand_State".equals(tag) && data instanceof DemandNumInfo){
            DemandNumInfo info = (DemandNumInfo) data;
            // An empty or null count becomes "", so the format string gets a blank instead of
            // "null".
            String temp1 = TextUtils.isEmpty(info.getOpenNum()) ? "" : info.getOpenNum();
            String temp2 = TextUtils.isEmpty(info.getSuccessNum()) ? "" : info.getSuccessNum();
            String temp3 = TextUtils.isEmpty(info.getCloseNum()) ? "" : info.getCloseNum();

            $(R.id.tv_active).text(ResUtils.getString(R.string.supply_demand_take_effect,temp1));
            $(R.id.tv_match).text(ResUtils.getString(R.string.common_successfully_matched_format,temp2));
            $(R.id.tv_close).text(ResUtils.getString(R.string.common_expired_closed_format,temp3));
        }
        // Always delegates to the base class and returns its result, whether or not the tag was
        // handled here.
        return super.onBind(tag, bind, bindInfo, data, response, success);
    }
}
