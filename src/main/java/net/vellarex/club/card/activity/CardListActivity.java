/*
 * Shows a two-tab screen that pages between two card fragments, with a tab indicator kept in step
 * with the pager. initLayout hands off to initViewPager, which finds the indicator and pager and
 * builds the adapter and the fragment list. It then calls initIndicator to create the tab titles
 * and navigator and to attach the page-change relay. Only after that are the adapter and its items
 * set. Tab titles and fragments are matched by position, so the two lists must stay in the same
 * order.
 */
package net.vellarex.club.card.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.card.R;
import net.vellarex.club.card.fragment.CardBusinessHolderFragment;
import net.vellarex.club.card.fragment.CardMyBusinessFragment;

/**
 * 名片
 */
@NoneSmartSwipe
public class CardListActivity extends BaseActivity<CommonHolder> {

    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;

    /**
     * Passes each pager callback to the indicator unchanged, so the highlighted tab follows swipes
     * as they move and where they settle.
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

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_card_list;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        //init view page
        initViewPager();

    }

    private void initViewPager() {


        // Both views must be found here, before initIndicator runs, because the navigator is built
        // around mViewPager and the listener is added to it.
        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);

        CommonFragmentStatePagerAdapter fragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(CardListActivity.this);
        fragmentStatePagerAdapter.setDestoryItem(true);
        // With exactly two pages, a limit of 2 keeps both fragments created at all times, so the
        // second tab is already laid out before the user reaches it.
        mViewPager.setOffscreenPageLimit(2);//不滑动也添加布局

        // Position matters: index 0 pairs with the first title in initIndicator and index 1 with
        // the second, so reordering one list means reordering the other.
        List<Object> items = new ArrayList<>();
        items.add(new CardMyBusinessFragment());
        items.add(new CardBusinessHolderFragment());

        // The indicator is set up before the adapter is attached, so the page-change relay is
        // already registered when the pager first gets pages.
        initIndicator();
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        fragmentStatePagerAdapter.setItems(true,items);

    }


    private void initIndicator() {
        ArrayList<String> strings = new ArrayList<>();
        // Tab titles are loaded from string resources in page order: the user's own card first,
        // then favourites.
        strings.add(ResUtils.getString(R.string.card_my_business_card));
        strings.add(ResUtils.getString(R.string.card_favorites));

        MagicIndicatorInfo magicIndicatorInfo = new MagicIndicatorInfo(ResUtils.getColor(R.color.text_2),
                ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1);

        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(CardListActivity.this, mViewPager,
                strings,
                magicIndicatorInfo);
        appCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(appCommonNavigator);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // LockableViewPager can have swiping turned off; it is turned on here so users can swipe
        // between the two tabs as well as tap them.
        mViewPager.setScrollEnabled(true);

    }

}
