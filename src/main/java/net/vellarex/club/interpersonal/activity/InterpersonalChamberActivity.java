/*
 * Lists the chambers of commerce held in the InterpersonalInfo that the base list screen received,
 * reusing its nav bar, list and holder view. Each row opens that chamber's member list, and the
 * search bar opens the member search route. An empty list shows a prompt whose button leads to the
 * social-organization application screen.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.View;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalSearchClickListener;
import net.vellarex.club.interpersonal.widget.InterpersonalChamberListView;
import net.vellarex.club.interpersonal.widget.InterpersonalSearchView;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 入驻商会联系人
 */
public class InterpersonalChamberActivity extends InterpersonalBaseListActivity {

    @Override
    public void initLayout() {
        // super must run first because it assigns mNavBarView, which the next line uses.
        super.initLayout();
        mNavBarView.setCenterText(R.string.common_in_chamber);
        f(R.id.isv, InterpersonalSearchView.class).setSearchText(R.string.common_please_input_chamber_contact);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(InterpersonalChamberListView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        f(R.id.isv, InterpersonalSearchView.class).setListener(mOnInterpersonalSearchClickListener);
    }

    @Override
    public void initData() {
        // super fills mItem from the intent; without an item, the holder stays in the state the
        // base set and no rows are loaded.
        super.initData();
        if(mItem != null) {
            $(CommonHolderView.class).show(3);
            List<InterpersonalInfo.JoinedChamberLstDTO> chamberList = mItem.getJoinedChamberList();
            // A null or empty chamber list switches the holder to state 2 and fills its image, tip
            // and action button; the button reports taps to this activity's onClick.
            if (chamberList == null || chamberList.isEmpty()) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
                $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_member_join_tips);
                $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_member_join).listener(this).visible(true);
            }
            // Also reached for an empty list, so the adapter receives the list, possibly null, in
            // every case.
            $(CommonAdapter.class).setItems(chamberList);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only the empty-state button is handled here.
        if (R.id.tv_operate == id) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(this, null);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int clickType, View itemView, Object object, View view) {
        if (item instanceof InterpersonalInfo.JoinedChamberLstDTO) {
            InterpersonalInfo.JoinedChamberLstDTO joinedChamberLst = (InterpersonalInfo.JoinedChamberLstDTO) item;
            // Opens the member list for the tapped chamber, using its ckey and name.
            OrganizationRouteUtil.goMemberListActivity(this, joinedChamberLst.getCkey(), joinedChamberLst.getName());
        }
    }

    private final OnInterpersonalSearchClickListener mOnInterpersonalSearchClickListener = new OnInterpersonalSearchClickListener() {

        @Override
        public void onSearchClick() {
            RouteManager.start("/net_vellarex_organization/activity/SearchMemberActivity", InterpersonalChamberActivity.this);
        }

        // Add-friend taps from the search view do nothing on this screen.
        @Override
        public void onAddFriendClick() {

        }
    };
}
