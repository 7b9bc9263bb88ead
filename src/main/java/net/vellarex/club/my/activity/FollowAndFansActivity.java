/*
 * Pager screen listing follow-related user lists, either for the signed-in user's own profile or
 * for a visited one. initLayout reads the user id and visitor flag from the intent, sets the
 * title, fills the ViewPager with one fragment per tab and attaches the tab indicator. initData
 * then selects the starting tab from the intent. Each fragment learns its tab index and the user
 * id through its argument bundle. The indicator titles are built in the same order as the
 * fragments.
 */
package net.vellarex.club.my.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.my.R;
import net.vellarex.club.my.fragment.FollowAndFansFragment;
import net.vellarex.club.my.fragment.FollowAndFansVisitorFragment;

public class FollowAndFansActivity extends BaseActivity<CommonHolder> {

    private static final String TAG = "FollowAndFansActivity";

    private String mUserId;
    private boolean mIsVisitor;
    /**
     * Starting tab index from the intent, 0 by default.
     */
    private int mCurrentTabIndex = 0;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_fans_and_friend;
    }

    @Override
    public void initData() {
        mCurrentTabIndex = getIntent().getIntExtra(MyIntent.FriendAndFansTab, 0);
        // ViewPager ignores the selection while it has no adapter, so this needs initLayout to
        // have set one already. An index past the last tab is clamped, so 2 on the two-tab visitor
        // pager opens tab 1.
        f(R.id.vp, ViewPager.class).setCurrentItem(mCurrentTabIndex);
    }

    @Override
    public void initLayout() {
        mUserId = getIntent().getStringExtra(MyIntent.UserId);
        mIsVisitor = getIntent().getBooleanExtra(MyIntent.Is_Visitor, false);

        if (mIsVisitor) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.my_visitor_follow_and_fans_title);
        }else {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.my_follow_and_fans_title);
        }

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(this, 0);

        // Visitors get two tabs and the owner gets three. The index in each bundle is the
        // fragment's pager position, so index 0 means friends for the owner but follows for a
        // visitor.
        if (mIsVisitor) {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                FollowAndFansVisitorFragment visitorFragment = new FollowAndFansVisitorFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(MyIntent.FriendAndFansTab, i);
                bundle.putString(MyIntent.UserId, mUserId);
                visitorFragment.setArguments(bundle);
                fragments.add(visitorFragment);
            }

            adapter.setItems(false, fragments);

        }else {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(MyIntent.FriendAndFansTab, i);
                bundle.putString(MyIntent.UserId, mUserId);
                followAndFansFragment.setArguments(bundle);
                fragments.add(followAndFansFragment);
            }

            adapter.setItems(false, fragments);
        }

        f(R.id.vp, ViewPager.class).setAdapter(adapter);

        initIndicator();
    }

    private void initIndicator() {
        List<String> titles = new ArrayList<>();
        // The friend title is added only for the owner. This keeps the title count, 3 or 2, equal
        // to the number of fragments built in initLayout.
        if (!mIsVisitor)
            titles.add(ResUtils.getString(R.string.my_friend));
        titles.add(ResUtils.getString(R.string.my_follow));
        titles.add(ResUtils.getString(R.string.my_fans));
        AppCommonNavigator commonNavigator = new AppCommonNavigator(this, f(R.id.vp, ViewPager.class), titles, new MagicIndicatorInfo(
                ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main),
                2,
                1));

        commonNavigator.setAdjustMode(true);
        f(R.id.mi_tab_view, MagicIndicator.class).setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the highlight follows swipes.
        ViewPagerHelper.bind(f(R.id.mi_tab_view, MagicIndicator.class), f(R.id.vp, ViewPager.class));
    }

    @Override
    public void initEvent() {}

}
