/*
 * Shows an activity's invitations split into three tabs, each backed by its own
 * ActivityInviteListFragment. initLayout attaches an empty pager adapter. initData reads the
 * activity id, course URL and inviting id from the fragment's bundle. It then calls initTab, which
 * builds one child fragment per tab with its own audit status and a MagicIndicator navigator bound
 * to the pager. A tab's index picks both its title and its page, so the titles list and mFragments
 * must stay in the same order. Tapping the course text opens the course URL in a web page.
 */
package net.vellarex.club.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityInviteTabFragment extends BaseFragment<CommonHolder> {
    /**
     * Filled only by initTab, in the order pass, audit, reject; the adapter shows pages in this
     * order, so it must match the titles list index for index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * mActivityId starts empty, but initData overwrites it with Bundle.getString, which yields
     * null when the key is absent; mCourseUrl and mInvitingId stay null until initData runs with a
     * bundle.
     */
    private String mActivityId = "", mCourseUrl, mInvitingId;
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    private CommonFragmentPagerAdapter mPageAdapter;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_invite_tab;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mi_invite, MagicIndicator.class);
        mViewPager = f(R.id.vp_invite, LockableViewPager.class);
        // The adapter starts with no items; initTab fills it later through setItems once the child
        // fragments exist.
        mPageAdapter = new CommonFragmentPagerAdapter(this);
        mPageAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mPageAdapter);
    }

    @Override
    public void initEvent() {
        // Clicks on the course text reach onClick below, which checks the view id.
        $(R.id.tv_invite_course).listener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        // Without a bundle, initTab is never called, so the pager and indicator stay empty.
        if (bundle != null) {
            mActivityId = bundle.getString(ActivityIntents.Activity_ID);
            mCourseUrl = bundle.getString(ActivityIntents.Invite_Course_Url);
            mInvitingId = bundle.getString(ActivityIntents.Inviting_Id);
            // initTab runs after the ids are read because it copies them into every child bundle.
            initTab();
        }
    }

    /**
     * mFragments is not cleared here, so each call appends three more fragments and hands the
     * grown list to the adapter; it is meant to run once per initData.
     */
    private void initTab() {
        List<String> titles = new ArrayList<>();
        // Title order is pass, audit, reject, the same order the fragments are added below.
        titles.add(ResUtils.getString(R.string.common_activity_invite_pass));
        titles.add(ResUtils.getString(R.string.common_activity_invite_audit));
        titles.add(ResUtils.getString(R.string.common_activity_invite_reject));

        ActivityInviteListFragment passFragment = new ActivityInviteListFragment();
        Bundle passBundle = new Bundle();
        passBundle.putString(ActivityIntents.Activity_ID, mActivityId);
        passBundle.putString(ActivityIntents.Inviting_Id, mInvitingId);
        // The pass tab asks its list for Audit_Status "1", the audit tab for "0" and the reject
        // tab for "2", so the status codes do not follow tab order.
        passBundle.putString(ActivityIntents.Audit_Status, "1");
        // All three tabs pass Is_Inviter_Details as false and share the same activity and inviting
        // ids; only the status differs.
        passBundle.putBoolean(ActivityIntents.Is_Inviter_Details, false);
        passFragment.setBundle(passBundle);

        ActivityInviteListFragment auditFragment = new ActivityInviteListFragment();
        Bundle auditBundle = new Bundle();
        auditBundle.putString(ActivityIntents.Activity_ID, mActivityId);
        auditBundle.putString(ActivityIntents.Inviting_Id, mInvitingId);
        auditBundle.putString(ActivityIntents.Audit_Status, "0");
        auditBundle.putBoolean(ActivityIntents.Is_Inviter_Details, false);
        auditFragment.setBundle(auditBundle);

        ActivityInviteListFragment rejectFragment = new ActivityInviteListFragment();
        Bundle rejectBundle = new Bundle();
        rejectBundle.putString(ActivityIntents.Activity_ID, mActivityId);
        rejectBundle.putString(ActivityIntents.Inviting_Id, mInvitingId);
        rejectBundle.putString(ActivityIntents.Audit_Status, "2");
        rejectBundle.putBoolean(ActivityIntents.Is_Inviter_Details, false);
        rejectFragment.setBundle(rejectBundle);
        // Added after all three bundles are set, in title order: index 0 pass, 1 audit, 2 reject.
        mFragments.add(passFragment);
        mFragments.add(auditFragment);
        mFragments.add(rejectFragment);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is a local list that is never null here, so the count is always 3.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates a fresh layout with no parent; its TextView is captured by the
                // listener below to restyle that tab alone.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.activity_widget_invite_tab, null);
                final TextView tvTitle = customLayout.findViewById(R.id.tv_tab_title);
                tvTitle.setText(titles.get(index));
                // 切换标题逻辑
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中
                        tvTitle.setTextColor(ResUtils.getColor(R.color.white));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_f93809));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未选中
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_333333));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_f6f6f6));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                // Tapping a title moves the pager to the same index; because the indicator is
                // bound to the pager, this also fires onSelected and onDeselected.
                commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                commonPagerTitleView.setContentView(customLayout);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn; the selected tab is marked only
                // by the styling in onSelected.
                return null;
            }
        });
        // Items go into the adapter before the navigator is attached and bound, so the pager
        // already has three pages when the indicator starts following it.
        mPageAdapter.setItems(false, mFragments);
        mMagicIndicator.setNavigator(commonNavigator);
        // After binding, swiping the pager updates which title is selected.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
        // The screen always opens on the pass tab, index 0.
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_invite_course == id) {
            // If TextUtils.isNull reports no course URL, the tap does nothing.
            if (!TextUtils.isNull(mCourseUrl)) {
                WebRouteUtil.goCommonH5Activity(getActivity(), mCourseUrl, ResUtils.getString(R.string.common_invite_course));
            }
        }
    }
}
