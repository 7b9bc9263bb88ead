/*
 * Shows one swipeable tab per home label. The label id comes from the launching intent, and the
 * presenter is then asked for the label tab list. When the result arrives under the
 * "Get_Label_Tab_List" tag, one HomeLabelFragment is built per tab and put into the ViewPager. A
 * MagicIndicator tab bar is wired to the same pager. The tab whose id matches the launching label
 * is selected first. From then on, the page listener keeps the indicator and the nav bar title in
 * step with the current page, reading titles from mTitleList.
 */
package net.vellarex.club.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commonhome.bean.HomeLabelTabInfo;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.home.R;
import net.vellarex.club.home.fragment.HomeLabelFragment;

@NoneSmartSwipe
public class HomeLabelActivity extends BaseActivity<CommonHolder> {

    /**
     * Stays null if there is no intent or no extra; then no tab matches and index 0 is selected.
     */
    private String mLabelId;
    private NavBarView mNavBarView;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    /**
     * Holds one title per fragment, in the same order as the pages, so a page position indexes it
     * directly; it stays null until a non-empty tab list arrives.
     */
    private List<String> mTitleList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.home_activity_label;
    }

    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before the tab request is made, so it is already set when initViewPager
            // compares ids.
            mLabelId = intent.getStringExtra(HomeIntent.Label_Id);
        }
        HomePresenter presenter = $(HomePresenter.class);
        presenter.getLabelTabList();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Results under other tags, and data that is not a List, fall through untouched;
        // super.onBind still runs in every case.
        if ("Get_Label_Tab_List".equals(tag)) {
            if (data instanceof List) {
                // Unchecked cast: every element is assumed to be a HomeLabelTabInfo.
                List<HomeLabelTabInfo> list = (List<HomeLabelTabInfo>) data;
                initViewPager(list);
            }
        }
        return super.onBind(tag, sender, info, data, extra, success);
    }

    private void initViewPager(List<HomeLabelTabInfo> list) {
        // An empty list leaves the pager without an adapter, mTitleList null and the nav title
        // unchanged.
        if (list.isEmpty()) {
            return;
        }

        // 创建ViewPager
        List<String> titleList = new ArrayList<>();
        List<Object> fragment = new ArrayList<>();
        int selectIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            HomeLabelTabInfo info = list.get(i);
            String itemId = info.getId();
            // For tab ids [a, b, c] and mLabelId "b", selectIndex becomes 1; if ids repeat, the
            // last match wins.
            if (!TextUtils.isEmpty(mLabelId) && mLabelId.equals(itemId)) {
                selectIndex = i;
            }
            Bundle bundle = new Bundle();
            // Each fragment receives its own tab id under HomeIntent.Id.
            bundle.putString(HomeIntent.Id, itemId);

            HomeLabelFragment f = new HomeLabelFragment();
            f.setArguments(bundle);
            fragment.add(f);
            titleList.add(info.getColumnName());
        }
        // Assigned before the page listener is registered below, so onPageSelected never indexes a
        // null list.
        mTitleList = titleList;

        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this);
        adapter.setItems(true, new Object[]{fragment});
        // Keeps up to two pages on each side of the current one alive instead of rebuilding them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        // Scroll callbacks are forwarded by hand so the MagicIndicator follows the pager.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        // 创建Tab
        MagicIndicatorInfo indicatorInfo = new MagicIndicatorInfo(ResUtils.getColor(R.color.black_222222)
                , ResUtils.getColor(R.color.theme_main)
                , ResUtils.getColor(R.color.theme_main)
                , 2, 1);
        AppCommonNavigator navigator = new AppCommonNavigator(this, mViewPager, titleList, indicatorInfo);
        mMagicIndicator.setNavigator(navigator);

        // 设置默认选中的Item
        mViewPager.setCurrentItem(selectIndex);
        // Set directly because ViewPager fires no selection callback when the chosen index equals
        // its current item, which happens for index 0.
        mNavBarView.setCenterText(mTitleList.get(selectIndex));
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mMagicIndicator.onPageSelected(position);
            mNavBarView.setCenterText(mTitleList.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };
}
