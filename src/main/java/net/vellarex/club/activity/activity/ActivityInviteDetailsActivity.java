/*
 * Shows the invitation details for one inviter on one activity: a header card and three tabbed
 * lists of invitees, grouped by audit status. initData reads the activity and inviting ids from
 * the intent and asks WorkbenchPresenter for the inviter's info. The answer arrives in onBind
 * under the key "Get_Inviting_Info" and fills the header. initTab then builds three
 * ActivityInviteListFragment pages that differ only in their audit status. initTab must run after
 * the ids are read, because each fragment's bundle captures mActivityId and mInvitingId when it is
 * built.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.fragment.ActivityInviteListFragment;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonworkbench.bean.WorkbenchInviteInfo;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;

public class ActivityInviteDetailsActivity extends BaseActivity<CommonHolder> {

    private final String Top_Image = "https://cdn.example/app/workbench/common_activity_iinvite_details_top_bg.png";
    //活动id
    private String mActivityId;
    //发起邀约id
    private String mInvitingId;
    private LockableViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * Holds the three tab pages in display order: passed, pending audit, rejected. This order must
     * match the title order in initTab, because the navigator pairs titles and pages by index.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_activity_invite_details;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_top).image(Top_Image);
        // Pushes the navigation bar down by the height that ResUtils.getNavigationBarHeight
        // returns, so that it clears the area at the top of the screen.
        $(R.id.nbv).marginTopPx(ResUtils.getNavigationBarHeight());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // When there is no intent, both ids stay null and no header request is sent, but initTab
        // still runs and builds the tabs with null ids.
        if (intent != null) {
            mActivityId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mInvitingId = intent.getStringExtra(ActivityIntents.Inviting_Id);
            //请求活动发起信息
            $(WorkbenchPresenter.class).getInvitingInfo(mActivityId, mInvitingId);
        }
        initTab();

    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Only fills the header for this key with a WorkbenchInviteInfo payload; other keys and
        // payload types fall through to the base class untouched.
        if ("Get_Inviting_Info".equals(key) && data instanceof WorkbenchInviteInfo) {
            WorkbenchInviteInfo info = (WorkbenchInviteInfo) data;
            $(R.id.iv_header_bg).image(info.getHeadUrl());
            $(R.id.tv_name).text(info.getUserName());
            $(R.id.tv_phone).text(info.getPhone());
            // Fills the count of applicants into the common_invite_count format string.
            $(R.id.tv_invite_count).text(ResUtils.getString(R.string.common_invite_count, info.getCountApply()));
        }
        return super.onBind(key, sender, netWorkBindInfo, data, extra, success);
    }

    private void initTab() {
        mViewPager = f(R.id.vp, LockableViewPager.class);
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mCommonFragmentStatePagerAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);

        // The tab index does not equal the server status code. Tab 0 sends "1" (agreed), tab 1
        // sends "0" (pending) and tab 2 sends "2" (rejected).
        List<String> statusTitles = new ArrayList<>();
        statusTitles.add(ResUtils.getString(R.string.common_activity_invite_pass));
        statusTitles.add(ResUtils.getString(R.string.common_activity_invite_audit));
        statusTitles.add(ResUtils.getString(R.string.common_activity_invite_reject));

        ActivityInviteListFragment fragmentPass = new ActivityInviteListFragment();
        Bundle bundlePass = new Bundle();
        bundlePass.putString(ActivityIntents.Activity_ID, mActivityId);
        //已同意
        bundlePass.putString(ActivityIntents.Audit_Status, "1");
        bundlePass.putString(ActivityIntents.Inviting_Id, mInvitingId);
        // Is_Inviter_Details is true for all three pages, which marks each list as belonging to
        // this inviter-details screen rather than to a general list.
        bundlePass.putBoolean(ActivityIntents.Is_Inviter_Details, true);
        fragmentPass.setBundle(bundlePass);
        ActivityInviteListFragment fragmentAudit = new ActivityInviteListFragment();
        Bundle bundleAudit = new Bundle();
        bundleAudit.putString(ActivityIntents.Activity_ID, mActivityId);
        bundleAudit.putString(ActivityIntents.Inviting_Id, mInvitingId);
        //待审核
        bundleAudit.putString(ActivityIntents.Audit_Status, "0");
        bundleAudit.putBoolean(ActivityIntents.Is_Inviter_Details, true);
        fragmentAudit.setBundle(bundleAudit);
        ActivityInviteListFragment fragmentReject = new ActivityInviteListFragment();
        Bundle bundleReject = new Bundle();
        bundleReject.putString(ActivityIntents.Activity_ID, mActivityId);
        // 已拒绝
        bundleReject.putString(ActivityIntents.Audit_Status, "2");
        bundleReject.putString(ActivityIntents.Inviting_Id, mInvitingId);
        bundleReject.putBoolean(ActivityIntents.Is_Inviter_Details, true);
        fragmentReject.setBundle(bundleReject);
        mFragments.add(fragmentPass);
        mFragments.add(fragmentAudit);
        mFragments.add(fragmentReject);

        mCommonFragmentStatePagerAdapter.setItems(false, mFragments);
        // With three pages and a limit of 3, every page stays within the ViewPager's offscreen
        // range, so all three fragments are kept alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(statusTitles.size());
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this,
                mViewPager,
                statusTitles,
                new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1));
        appCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(appCommonNavigator);
        // Links the ViewPager's scroll and selection to the indicator, so swiping pages moves the
        // tab highlight.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Opens on tab 0, the passed list.
        mViewPager.setCurrentItem(0);
    }


}
