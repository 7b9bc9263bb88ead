/*
 * Shows the user's own courses in three fixed tabs, each a CourseMyFragment that differs only by
 * the CourseIntent.Type string in its arguments: "1" for recent learning, "0" for all courses and
 * "2" for purchased. initData builds the pages and the navigator, and goAll switches to the
 * all-courses tab.
 */
package net.vellarex.club.course.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.course.R;
import net.vellarex.club.course.fragment.CourseMyFragment;

public class CourseMyActivity extends BaseActivity<CommonHolder> {

    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_activity_my;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        initViewPager();
    }

    /**
     * Page positions of the three tabs; both the loop in initViewPager and goAll rely on these
     * values matching the order in which the pages are added.
     */
    private static final int Recent_Index = 0;
    private static final int All_Index = 1;
    private static final int Purchased_Index = 2;
    /**
     * 页卡内容
     */
    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // The bound of 3 must equal the number of index constants: an index that matches no branch
        // would leave newsContentFragment null, and setArguments would throw.
        for(int i=0; i<3; i++){
            Bundle bundle = new Bundle();
            Fragment newsContentFragment = null;
            if (i == Recent_Index){
                titles.add(ResUtils.getString(R.string.course_recent_learning));
                newsContentFragment = new CourseMyFragment();
                bundle.putString(CourseIntent.Type, "1");
            }else if(All_Index == i){
                titles.add(ResUtils.getString(R.string.course_all_courses));
                newsContentFragment = new CourseMyFragment();
                bundle.putString(CourseIntent.Type, "0");
            }else if(Purchased_Index == i){
                titles.add(ResUtils.getString(R.string.course_purchased_courses));
                newsContentFragment = new CourseMyFragment();
                bundle.putString(CourseIntent.Type, "2");
            }
            newsContentFragment.setArguments(bundle);

            fragments.add(newsContentFragment);
        }

        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        MagicIndicator magicIndicator = f(R.id.mi, MagicIndicator.class);

        // A limit of 3 is more than the two neighbours needed, so all three pages stay alive while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        // The adapter is attached and bound to the indicator only once; a repeated call only
        // replaces the fragments, selects page 0 and installs a fresh navigator.
        if(mCommonFragmentStatePagerAdapter == null) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            viewPager.setAdapter(mCommonFragmentStatePagerAdapter);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
        mCommonFragmentStatePagerAdapter.setItems(true, fragments);
        viewPager.setCurrentItem(0);

        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this, viewPager, titles
                , new MagicIndicatorInfo(ResUtils.getColor(R.color.gray_999999), ResUtils.getColor(R.color.black_333333)
                , ResUtils.getColor(R.color.theme_main), 2, 1));
        // Adjust mode is set unconditionally for the three titles.
        appCommonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(appCommonNavigator);
    }

    /**
     * 跳转全部
     */
    public void goAll(){
        // Expects initViewPager to have attached the adapter already; it selects position 1, the
        // all-courses page.
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        viewPager.setCurrentItem(All_Index);
    }
}
