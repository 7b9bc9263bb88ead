/*
 * Hosts two CardReceiveBusinessCardFragment pages in a swipeable pager; the first gets card type
 * "1" and the second type "2" through its bundle. initLayout creates the pager adapter and sets it
 * on the pager. initTab then builds the fragment list and a MagicIndicator navigator whose tab
 * views change text color and background on selection. Finally it binds the indicator to the
 * pager, so swipes and tab taps stay in step. The data and event hooks are left empty.
 */
package net.vellarex.club.card.fragment;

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
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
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
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.intent.CardIntent;

public class CardCollectBusinessCardFragment extends BaseFragment<CommonHolder> {

    private LockableViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private CommonFragmentStatePagerAdapter mPageAdapter;
    /**
     * initTab appends to this list without clearing it; the pager adapter is given this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_fragment_collect_business_card;
    }

    @Override
    public void initLayout() {
        mViewPager = f(R.id.vp_content, LockableViewPager.class);
        // The adapter is built with this fragment as its host, so the child pages belong to this
        // fragment.
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mMagicIndicator = f(R.id.mi_selected, MagicIndicator.class);
        mViewPager.setAdapter(mPageAdapter);

        // Runs after the adapter is attached, because initTab fills that adapter and binds the
        // indicator to the pager.
        initTab();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    private void initTab(){
        List<String> titles = new ArrayList<>();
        // Title order must match mFragments order: the first title pairs with the type "1"
        // fragment and the second with the type "2" fragment.
        titles.add(ResUtils.getString(R.string.card_social_card));
        titles.add(ResUtils.getString(R.string.card_visiting_card));

        CardReceiveBusinessCardFragment mCardReceiveBusinessCardFragment = new CardReceiveBusinessCardFragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString(CardIntent.Card_Type,"1");
        mCardReceiveBusinessCardFragment.setBundle(mBundle1);

        CardReceiveBusinessCardFragment mCardReceiveBusinessCardFragment2 = new CardReceiveBusinessCardFragment();
        Bundle mBundle2 = new Bundle();
        mBundle2.putString(CardIntent.Card_Type,"2");
        mCardReceiveBusinessCardFragment2.setBundle(mBundle2);

        mFragments.add(mCardReceiveBusinessCardFragment);
        mFragments.add(mCardReceiveBusinessCardFragment2);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, two here, which equals the number of fragments
                // added.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab wraps an inflated layout. Its listener recolors the TextView on select
                // and deselect, and a tap moves the pager to that tab's index.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.card_widget_collect_list_tab, null);
                TextView tvTitle = view.findViewById(R.id.tv_name);
                tvTitle.setText(titles.get(index));

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(ResUtils.getColor(R.color.theme_main));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_ffe9e3));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_222222));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_f6f6f6));
                    }

                    // The drag callbacks are empty, so colors switch at selection rather than
                    // fading during a swipe.
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(clickedView -> {
                    mViewPager.setCurrentItem(index);
                });
                commonPagerTitleView.setContentView(view);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator returned, selection is shown only through the title colors and
                // backgrounds.
                return null;
            }
        });
        // The limit equals the page count, so both lists stay alive and switching tabs does not
        // rebuild the other one.
        mViewPager.setOffscreenPageLimit(titles.size());
        mPageAdapter.setItems(false, mFragments);
        mMagicIndicator.setNavigator(commonNavigator);
        // The binding forwards pager scroll and selection to the navigator, which fires onSelected
        // and onDeselected on the tab views.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
        mViewPager.setCurrentItem(0);

    }

}
