/*
 * Hosts a two-tab pager for a chamber's members: an organizational-structure fragment and a member
 * list fragment, both built from the chamber key taken from the intent, with the name also passed
 * to the structure tab. The page listener keeps mCurSearchType in step with the visible tab, 1 for
 * the first and 2 for the second. The search button sends that type to the search screen, and adds
 * the structure fragment's current department id only while the first tab is shown.
 */
package net.vellarex.club.organization.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.libraryarouter.RouteManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.fragment.MemberListFragment;
import net.vellarex.club.organization.fragment.OrganizationalStructureFragment;
import net.vellarex.commonchamber.intent.ChamberIntents;

public class MemberListActivity extends BaseActivity<CommonHolder> {
    private String mChamberName;
    private String mCkey;
    private OrganizationalStructureFragment mOrganizationalStructureFragment;
    /**
     * Search type sent to the search screen; starts at 1 because the pager opens on the first
     * page.
     */
    private int mCurSearchType;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.organization_activity_member_list;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        mCurSearchType = 1;
        mCkey = getIntent().getStringExtra(OrganizationIntent.Chamber_Ckey);
        mChamberName = getIntent().getStringExtra(OrganizationIntent.Chamber_Name);
        // Title is left unchanged when no chamber name was passed.
        if (!TextUtils.isNull(mChamberName)) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(mChamberName);
        }
        initViewPager();
    }

    @Override
    public void initEvent() {
        $(R.id.sev).listener(this);
        f(R.id.vp, ViewPager.class).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mCurSearchType = 1;
                } else if (position == 1) {
                    mCurSearchType = 2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sev) {
            HashMap data = new HashMap(2);
            data.put(ChamberIntents.Chamber_CKey, mCkey);
            data.put(ChamberIntents.Chamber_Search_Type, mCurSearchType);
            String departmentId = null;
            // Department id is read only on the structure tab; on the member tab the entry is put
            // with a null value.
            if (mOrganizationalStructureFragment != null && 1 == mCurSearchType) {
                departmentId = mOrganizationalStructureFragment.getDepartmentId();
            }
            data.put(ChamberIntents.Chamber_Department_Id, departmentId);
            RouteManager.start("/net_vellarex_organization/activity/SearchMemberActivity", data, this);
        }
    }


    private void initViewPager() {
        List<Object> fragments = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // The structure fragment gets both key and name; the member list fragment gets only the
        // key.
        Bundle bundle = new Bundle();
        mOrganizationalStructureFragment = new OrganizationalStructureFragment();
        bundle.putString(OrganizationIntent.Chamber_Ckey, mCkey);
        bundle.putString(OrganizationIntent.Chamber_Name, mChamberName);
        mOrganizationalStructureFragment.setArguments(bundle);
        fragments.add(mOrganizationalStructureFragment);
        labels.add(ResUtils.getString(R.string.tab_structure));


        Bundle vipNumberBundle = new Bundle();
        MemberListFragment memberListFragment = new MemberListFragment();
        vipNumberBundle.putString(OrganizationIntent.Chamber_Ckey, mCkey);
        memberListFragment.setArguments(vipNumberBundle);
        fragments.add(memberListFragment);
        labels.add(ResUtils.getString(R.string.tab_vip_level));

        MagicIndicator miIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        // The order of the fragment list sets the tab order, which the page listener's 0→1, 1→2
        // mapping depends on.
        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this);
        adapter.setItems(true, fragments);
        // A limit of 2 keeps both pages alive, so switching tabs doesn't recreate the structure
        // fragment whose department id the search reads.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Binding forwards pager scrolls and selections to the indicator so its highlight follows
        // swipes.
        ViewPagerHelper.bind(miIndicator, viewPager);
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this,
                viewPager,
                labels,
                new MagicIndicatorInfo(
                        ResUtils.getColor(R.color.black_222222),
                        ResUtils.getColor(R.color.theme_main),
                        ResUtils.getColor(R.color.theme_main),
                        2,
                        1
                ));
        appCommonNavigator.setAdjustMode(false);
        miIndicator.setNavigator(appCommonNavigator);
    }
}
