/*
 * Shows two swipeable tabs of business cards, received and favorited, each one a fragment in a
 * state pager. initLayout builds a tab navigator over the same pager and titles. The
 * received-cards fragment gets Card_Type "0" in its bundle, while the favorites fragment gets no
 * bundle. initEvent relays the pager's scroll and selection callbacks to the MagicIndicator so the
 * tab highlight follows the pages.
 */
package net.vellarex.club.card.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.card.R;
import net.vellarex.club.card.fragment.CardCollectBusinessCardFragment;
import net.vellarex.club.card.fragment.CardReceiveBusinessCardFragment;
import net.vellarex.club.commoncard.intent.CardIntent;

/**
 * 名片夹
 *
 * 收到的名片
 * 收藏的名片
 */
public class CardCaseActivity extends BaseActivity<CommonHolder> {
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;

    @Override
    public Object initRootView(LayoutInflater lf, ViewGroup parent) {
        return R.layout.card_activity_card_case;
    }

    @Override
    public void initLayout() {
        // Both views are looked up first because the navigator and the page listener below use
        // them.
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);

        CommonFragmentStatePagerAdapter fragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        fragmentStatePagerAdapter.setDestoryItem(true);
        // An offscreen limit of 2 covers both pages, so the pager keeps the other tab's fragment
        // alive while one tab is shown.
        mViewPager.setOffscreenPageLimit(2);

        //设置tab
        ArrayList<String> titles = new ArrayList<>();
        // Title order must match the order of the fragments added below, since tab i and pager
        // page i refer to the same item.
        titles.add(ResUtils.getString(R.string.card_business_card_received));
        titles.add(ResUtils.getString(R.string.card_business_card_favorite));
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this, mViewPager, titles, new MagicIndicatorInfo(
                ResUtils.getColor(R.color.text_2), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main)
                , 2, 1));
        appCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(appCommonNavigator);

        //设置ViewPager
        mViewPager.setScrollEnabled(true);//允许滑动
        List<Object> fragments = new ArrayList<>();
        CardReceiveBusinessCardFragment cardReceiveBusinessCardFragment = new CardReceiveBusinessCardFragment();
        Bundle bundle = new Bundle();
        // Card_Type "0" is the only argument passed to either fragment.
        bundle.putString(CardIntent.Card_Type, "0");
        cardReceiveBusinessCardFragment.setBundle(bundle);
        CardCollectBusinessCardFragment cardCollectBusinessCardFragment = new CardCollectBusinessCardFragment();
        //将ViewPaper与Fragment绑定上
        fragments.add(cardReceiveBusinessCardFragment);
        fragments.add(cardCollectBusinessCardFragment);
        // Fragments are handed to the adapter as plain Objects in page order, after the adapter is
        // attached to the pager.
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        fragmentStatePagerAdapter.setItems(true, fragments);
    }

    @Override
    public void initEvent() {
        // The listener reads mMagicIndicator, which initLayout assigns.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Passes each of the three pager callbacks to the indicator with the same arguments, keeping
     * the tab highlight in step with the page.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mMagicIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };
}
