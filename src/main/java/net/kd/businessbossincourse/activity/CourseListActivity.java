/*
 * Shows course kinds as tabs, each page a course list for one kind. initData requests the kinds,
 * and a successful onBind builds one tab title per kind, binds the indicator to the ViewPager and
 * gives the adapter one CourseListFragment per kind, with that kind's id in its arguments. A kind
 * id passed in the intent chooses the starting tab; otherwise the first tab is shown. Any other
 * bind result shows the load-failed view, and tapping it calls initData again to retry.
 */
package net.kd.businessbossincourse.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.fragment.CourseListFragment;
import net.kd.businessbossincourse.widget.CourseCommonNavigator;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.modelbossincourse.CourseKindInfo;
import net.kd.servicebossincourse.data.CourseApis;
import net.kd.servicebossincourse.intent.CourseIntent;
import net.kd.servicebossincourse.presenter.CoursePresenter;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CourseListActivity extends BaseActivity<CommonHolder> {
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;
    private boolean isOnRefresh = false;
    private List<CourseKindInfo> mTabList;
    private int mInitKindId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossincourse_activity_home;
    }

    @Override
    public void initLayout() {
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.course_list_title));
        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        //头部Tab按钮 Adapter 初始化
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mHeadPageAdapter.setDestoryItem(true);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mHeadPageAdapter);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.rl_load_failed, R.id.iv_back);
    }

    @Override
    public void initData() {
        //不为-1时需要定位到这个课程分类
        mInitKindId = getIntent().getIntExtra(CourseIntent.Course_Location_Kind_Id, -1);
        // An intent extra of -1, which is also the default, means no kind was asked for.
        $(CoursePresenter.class).getCourseKind();
    }

    @Override
    public boolean onBind(String tag, Object requestData, NetWorkBindInfo<?> info, Object data, Object response, boolean ok) {

        if (tag.equals(CourseApis.Get_Course_Kind) && ok) {
            $(R.id.rl_load_failed).visible(false);
            $(R.id.ll_content).visible(true);
            mTabList = (List<CourseKindInfo>) data;
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < mTabList.size(); i++) {
                strings.add(mTabList.get(i).name);
            }

            CourseCommonNavigator courseCommonNavigator = new CourseCommonNavigator(this, mViewPager, strings, new MagicIndicatorInfo(
                    ResUtils.getColor(R.color.black_222222), ResUtils.getColor(R.color.red_D01A33), ResUtils.getColor(R.color.red_D01A33),
                    2, 2));
            // Adjust mode is turned on only when the number of titles is no more than
            // Tab_Titles_Size.
            if (strings.size() <= CourseKindInfo.Tab_Titles_Size) {
                courseCommonNavigator.setAdjustMode(true);
            }
            mMagicIndicator.setNavigator(courseCommonNavigator);
            // Binding passes pager scroll and page changes to the indicator, so the tab highlight
            // follows swipes.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);

            // Fragments are built in the same order as mTabList, so a page index equals a list
            // index, which selectItem relies on.
            mHeadPageAdapter.setItems(true, createFragmentBySettingHeadTitle(mTabList));
            // If no kind matches the requested id, selectItem changes nothing and the pager stays
            // on the page it was already showing.
            if (mInitKindId != -1) {
                selectItem(mInitKindId);
            } else {
                mViewPager.setCurrentItem(0);
            }

        } else {
            $(R.id.rl_load_failed).visible(true);
            $(R.id.ll_content).visible(false);
        }

        return super.onBind(tag, requestData, info, data, response, ok);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.rl_load_failed) {
            // A retry re-reads the intent extra and requests the kinds again, and the next
            // successful bind rebuilds the tabs and pages.
            initData();

        } else if (v.getId() == R.id.iv_back){
            finish();
        }
    }

    /**
     *  创建Fragment
     * @param headBeans 获取的头部分类
     */
    private List<Fragment> createFragmentBySettingHeadTitle(List<CourseKindInfo> headBeans) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < headBeans.size(); i++) {
            CourseKindInfo bean = headBeans.get(i);
            CourseListFragment fragment = new CourseListFragment();
            //设置参数
            Bundle bundle = new Bundle();
            // Each fragment receives only its kind id and loads its own list from that.
            bundle.putInt(CourseIntent.Course_Kind_Id, bean.courseKindId);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    /**
     *   定位到具体的Tab页
     * @param kindId 课程分类的Id
     */
    private void selectItem(int kindId){
        // Stops at the first kind whose id matches. Its indexOf position is used as the page
        // index, which is valid because pages follow the list order.
        for (CourseKindInfo info : mTabList) {

            if (kindId == info.courseKindId) {
                LogUtils.d("CourseListActivity", "mTabList.indexOf(info)->" + mTabList.indexOf(info));
                mViewPager.setCurrentItem(mTabList.indexOf(info));
                break;
            }
        }
    }
}
