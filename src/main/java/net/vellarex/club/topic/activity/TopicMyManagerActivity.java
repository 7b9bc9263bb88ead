/*
 * Hosts two topic lists in a ViewPager with a tab indicator above it: participated topics on the
 * first page and followed topics on the second. initLayout looks up the indicator and pager views.
 * initData then builds both fragments, hands them to a state pager adapter and attaches a
 * navigator that draws one title per page. The fragment list and titleList are filled in the same
 * order, so the title at index i labels page i.
 */
package net.vellarex.club.topic.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.vellarex.club.topic.R;
import net.vellarex.club.topic.fragment.TopicMyFollowFragment;
import net.vellarex.club.topic.fragment.TopicMyParticipatedFragment;
import net.vellarex.club.topic.widget.TopicCommonNavigator;

public class TopicMyManagerActivity extends BaseActivity<CommonHolder> {
    private MagicIndicator mMagicIndicator;
    private BadgePagerTitleView mInterpersonalTitleView;
    private ViewPager mViewPager;
    private List<String> titleList = new ArrayList<>();
    private ArrayList<ShareItemInfo> mShareItemInfoList;
    private TopicMyParticipatedFragment mTopicMyParticipatedFragment;
    private TopicMyFollowFragment mTopicMyFollowFragment;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.topic_activity_my_manager;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        List<Object> list = new ArrayList<>();
        // Clearing first keeps titleList the same length as the fragment list if initData runs
        // again, because the field outlives a single call and would otherwise collect duplicate
        // titles.
        titleList.clear();
        // Each fragment is added to the list right before its title, so the order here fixes both
        // the page order and the tab order.
        mTopicMyParticipatedFragment = new TopicMyParticipatedFragment();
        list.add(mTopicMyParticipatedFragment);
        titleList.add(ResUtils.getString(R.string.topic_my_manager_participated));
        mTopicMyFollowFragment = new TopicMyFollowFragment();
        list.add(mTopicMyFollowFragment);
        titleList.add(ResUtils.getString(R.string.common_my_follow));

        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this);
        adapter.setItems(true, list);
        // With only two pages, a limit of 2 keeps the page that is off screen from being destroyed
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        // Links the indicator to the pager's scroll and page-selection events, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // The navigator receives titleList in page order together with the pager. The colours and
        // numbers passed to MagicIndicatorInfo are used as they stand.
        TopicCommonNavigator fleetCommonNavigator = new TopicCommonNavigator(this, mViewPager,
                titleList,
                new MagicIndicatorInfo(ResUtils.getColor(R.color.black_222222),
                        ResUtils.getColor(R.color.theme_main),
                        ResUtils.getColor(R.color.theme_main), 2, 1));
        fleetCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(fleetCommonNavigator);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

}
