/*
 * Shows two tabs, information and activities, as fragments in a ViewPager, with a MagicIndicator
 * tab bar linked to the pager through AppCommonNavigator and a page listener.
 */
package net.vellarex.club.investment.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.fragment.InvestmentPromotionActivitiesFragment;
import net.vellarex.club.investment.fragment.InvestmentPromotionInformationFragment;

/**
 * 投资促进
 */
@NoneSmartSwipe
public class InvestmentPromotionActivity extends BaseActivity<CommonHolder> {
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;

    @NonNull
    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return R.layout.investment_activity_investment_promotion;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
    }

    @Override
    public void initData() {
        // Fragment order must match title order: index 0 is information and index 1 is activities.
        List<Object> fragmentList = new ArrayList<>();
        // Kept in a local variable so the page listener below can close its popup window.
        InvestmentPromotionInformationFragment informationFragment = new InvestmentPromotionInformationFragment();
        fragmentList.add(informationFragment);
        fragmentList.add(new InvestmentPromotionActivitiesFragment());
        List<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(R.string.common_investment_information));
        titles.add(ResUtils.getString(R.string.common_investment_activities));

        CommonFragmentStatePagerAdapter commonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        commonFragmentStatePagerAdapter.setItems(true, fragmentList);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(commonFragmentStatePagerAdapter);

        MagicIndicatorInfo magicIndicatorInfo = new MagicIndicatorInfo(ResUtils.getColor(R.color.text_1),
                ResUtils.getColor(R.color.theme_main),
                ResUtils.getColor(R.color.theme_main), 2, 1);
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this,
                mViewPager, titles, magicIndicatorInfo);
        // Adjust mode is turned on before the navigator is attached to the indicator.
        appCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(appCommonNavigator);

        // Scroll and selection events are passed to the indicator so the tab bar follows swipes.
        // Selecting any page also closes the information fragment's popup window, so it does not
        // stay open over the other tab.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                informationFragment.dismissPopupWindow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
