/*
 * Shows one of two fragments for a chamber in a single container, either the organizational
 * structure or the VIP level view, chosen from a filter popup opened by the tab label. initData
 * builds both fragments once from the intent's chamber key and name and shows the structure
 * fragment first. Later choices only swap which fragment is attached and update the tab text. The
 * arrow next to the tab points up while the popup is open and turns back down when it is
 * dismissed.
 */
package net.vellarex.club.organization.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.HashMap;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.dialog.OrganizationMemberFilterPopupWindow;
import net.vellarex.club.organization.fragment.OrganizationalStructureFragment;
import net.vellarex.club.organization.fragment.OrganizatitonVipLevelFragment;
import net.vellarex.club.organization.linstener.OrganizationMemberFilterClickListener;
import net.vellarex.commonchamber.intent.ChamberIntents;

@Deprecated
public class OrganizationAddressBookActivity extends BaseActivity<CommonHolder> {
    private String mChamberName;
    private String mCkey;
    private String mDepartmentId;
    private OrganizationalStructureFragment mStructureFragment;
    private OrganizatitonVipLevelFragment mVipLevelFragment;

    /**
     * False selects the structure fragment, true the VIP level fragment; changeFragment reads it
     * for both the container and the label.
     */
    private boolean mIsMemberLevel = false;
    private OrganizationMemberFilterPopupWindow mFilterPopupWindow;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.organization_activity_address_book;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        mCkey = getIntent().getStringExtra(OrganizationIntent.Chamber_Ckey);
        mChamberName = getIntent().getStringExtra(OrganizationIntent.Chamber_Name);
        f(R.id.nbv_bar, NavBarView.class).setCenterText(mChamberName);
        mStructureFragment = new OrganizationalStructureFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OrganizationIntent.Chamber_Ckey, mCkey);
        bundle.putString(OrganizationIntent.Chamber_Name, mChamberName);

        mStructureFragment.setArguments(bundle);
        mVipLevelFragment = new OrganizatitonVipLevelFragment();
        Bundle vipNumberBundle = new Bundle();
        vipNumberBundle.putString(OrganizationIntent.Chamber_Ckey, mCkey);
        mVipLevelFragment.setBundle(bundle);
        changeFragment();
    }

    /**
     * Container content and tab label come from the same flag, so they change together on each
     * call.
     */
    private void changeFragment() {
        $(R.id.fl)
                .replace(this, mIsMemberLevel ? mVipLevelFragment : mStructureFragment);
        $(R.id.tv_tab)
                .text(ResUtils.getString(mIsMemberLevel ? R.string.organization_vip_level : R.string.organizational_structure));
    }

    @Override
    public void initEvent() {
        $(R.id.sev).listener(this);
        $(R.id.tv_tab).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sev) {
            HashMap data = new HashMap(2);
            data.put(ChamberIntents.Chamber_CKey, mCkey);
            data.put(ChamberIntents.Chamber_Department_Id, mDepartmentId);
            RouteManager.start("/net_vellarex_organization/activity/SearchMemberActivity", data, this);
        } else if (v.getId() == R.id.tv_tab) {
            showFilterWindow(v);
        }
    }

    private void showFilterWindow(View v) {
        // Popup is created on first use and reused; its listeners are attached only at creation.
        if (null == mFilterPopupWindow) {
            mFilterPopupWindow = new OrganizationMemberFilterPopupWindow(this);
            mFilterPopupWindow.setOrganizationMemberFilterClickListener(organizationMemberFilterClickListener);
            mFilterPopupWindow.setOnDismissListener(mOnDismissListener);
        }
        // Arrow turns up before the popup shows; mOnDismissListener turns it back down.
        $(R.id.iv_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
        mFilterPopupWindow.show(v);
    }

    private OrganizationMemberFilterClickListener organizationMemberFilterClickListener = new OrganizationMemberFilterClickListener() {
        @Override
        public void changeSortord(boolean isMarjorLevel) {
            // Each choice re-runs changeFragment, even when the option already shown is picked
            // again.
            mIsMemberLevel = isMarjorLevel;
            changeFragment();
        }
    };

    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            $(R.id.iv_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_down_gray));
        }
    };
}
