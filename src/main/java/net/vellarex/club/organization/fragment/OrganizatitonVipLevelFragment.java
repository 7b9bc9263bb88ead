/*
 * Builds a tabbed view of a chamber's member posts: it requests the post list for the chamber key,
 * then creates one member-list page per post and one tab per post name. The request goes out in
 * initData, and the pages and tabs are built only when onBind receives the list, so the pager
 * adapter set up in initLayout must exist before that result arrives. Swiping is disabled, so
 * pages change through the tab navigator, which is given the same pager.
 */
package net.vellarex.club.organization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonorganization.bean.OrganizationPostListInfo;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.navigator.VipLevelNavigator;

@Deprecated
public class OrganizatitonVipLevelFragment extends BaseFragment<CommonHolder> {

    private String mCkey;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.organization_fragment_vip_level;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mCommonFragmentStatePagerAdapter.setDestoryItem(true);
        // Swiping between pages is turned off, so the page is changed through the tabs.
        f(R.id.vp, LockableViewPager.class).setScrollEnabled(false);
        // ViewPager raises an offscreen limit below 1 to 1, so the pages next to the current one
        // are still kept alive.
        f(R.id.vp, LockableViewPager.class).setOffscreenPageLimit(0);
        f(R.id.vp, LockableViewPager.class).setAdapter(mCommonFragmentStatePagerAdapter);
    }

    @Override
    public void initData() {
        // Without a bundle mCkey stays null, and the request is still sent with it.
        Bundle bundle = getBundle();
        if (bundle != null) {
            mCkey = bundle.getString(OrganizationIntent.Chamber_Ckey);
        }
        $(OrganizationPresenter.class).memberPostList(mCkey);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo
            , Object data, Object extra, boolean success) {

        // This only reacts to a list result for this tag. The cast assumes its elements are
        // OrganizationPostListInfo.
        if ("Member_Post_List".equals(tag) && data instanceof List) {
            initTab((List<OrganizationPostListInfo>) data);
        }
        return super.onBind(tag, sender, netWorkBindInfo, data, extra, success);
    }

    private void initTab(List<OrganizationPostListInfo> infoList) {
        if (infoList == null) {
            return;
        }
        // Pages are created before the tabs, and both follow infoList order, so tab i opens page
        // i; an empty list yields no pages and no tabs.
        initFragment(infoList);
        List<String> posttitleList = getPostList(infoList);
        VipLevelNavigator commonFragmentNavigator = new VipLevelNavigator(getActivity()
                , posttitleList, f(R.id.vp, LockableViewPager.class));
        f(R.id.mi_indicator, MagicIndicator.class).setNavigator(commonFragmentNavigator);
        // Binding keeps the indicator's selected tab in step with the pager's current page.
        ViewPagerHelper.bind(f(R.id.mi_indicator, MagicIndicator.class), f(R.id.vp, LockableViewPager.class));
    }

    private List<String> getPostList(List<OrganizationPostListInfo> infoList) {
        List<String> posttitleList = new ArrayList<>();
        for (OrganizationPostListInfo info : infoList) {
            posttitleList.add(info.getPostName());
        }
        return posttitleList;
    }

    /**
     * Each page gets the chamber key and its own post id in its bundle, in the same order as the
     * titles from getPostList.
     */
    private void initFragment(List<OrganizationPostListInfo> infoList) {
        List<OrganizationMemberListFragment> fragment = new ArrayList<>();
        for (OrganizationPostListInfo info : infoList) {
            OrganizationMemberListFragment organizationMemberListFragment = new OrganizationMemberListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(OrganizationIntent.Chamber_Ckey, mCkey);
            bundle.putString(OrganizationIntent.Post_Id, info.getId());
            organizationMemberListFragment.setBundle(bundle);
            fragment.add(organizationMemberListFragment);
        }
        mCommonFragmentStatePagerAdapter.setItems(true, fragment);
    }
}
