/*
 * Hosts two list fragments, invited and entered, in a swipeable pager with a MagicIndicator tab
 * bar, and opens on the entered tab. initLayout builds the titles and fragments in matching order,
 * attaches the adapter to the pager, sets up the navigator and binds indicator and pager together.
 * initEvent hooks up the back button, which finishes the activity.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.fragment.ChamberAlreadyEnteredFragment;
import net.vellarex.club.appchamber.fragment.ChamberAlreadyInvitedFragment;
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager;

public class ChamberInviteListActivity extends BaseActivity<CommonHolder> {

    private LockableViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_invite_list;
    }

    @Override
    public void initLayout() {
        // Pushes the top bar down by the navigation bar height plus 10 dp; the 1f factor makes the
        // sum float arithmetic.
        $(R.id.cb_top).paddingTopPx(1f * ResUtils.getNavigationBarHeight() + ResUtils.dpToPx(10));
        List<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(R.string.chamber_invited));
        titles.add(ResUtils.getString(R.string.chamber_entered));
        // Index i of this list must match index i of titles: 0 is invited, 1 is entered.
        List<Fragment> fragments = new ArrayList<>();
        ChamberAlreadyEnteredFragment alreadyEnteredFragment = new ChamberAlreadyEnteredFragment();
        fragments.add(new ChamberAlreadyInvitedFragment());
        fragments.add(alreadyEnteredFragment);
        mViewPager = f(R.id.vp_content, LockableViewPager.class);
        mMagicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mCommonFragmentStatePagerAdapter.setDestoryItem(false);
        // The adapter is attached to the pager before its items are set.
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
        mCommonFragmentStatePagerAdapter.setItems(false, (Object) fragments);
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this, mViewPager, titles, new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1));
        appCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(appCommonNavigator);
        // With the limit equal to the page count (2), the pager keeps both fragments alive when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Links pager scrolling and page selection to the tab indicator so the two stay in step.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Index 1 is the entered fragment, so the screen opens on that tab.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_back).listener(this);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first; only the back button is handled here.
        super.onClick(view);
        int id = view.getId();
        if (R.id.iv_back == id) {
            finish();
        }
    }
}
