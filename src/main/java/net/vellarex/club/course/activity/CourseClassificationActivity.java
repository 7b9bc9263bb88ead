/*
 * Builds a tabbed course-category screen: initData reads an optional kind id and requests the
 * category tab list, and onBind receives that list and hands it to initNavigator. initNavigator
 * builds the MagicIndicator titles, one list fragment per category in the same order, and the
 * initial selection. The ViewPager, the indicator, a lazily created popup and the navigator's item
 * listener all share mTabList and mSelectIndex. Each path that changes the page clears the select
 * flag on the old entry and sets it on the new one, so at most one entry is meant to be flagged.
 * initLayout must run before the tab list arrives, because onBind uses the adapter and pager it
 * creates.
 */
package net.vellarex.club.course.activity;

import android.content.Intent;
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
import net.kd.modelbossincourse.CourseKindInfo;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindInfo;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonhome.bean.HomeMagicIndicatorInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.dialog.CourseClassificationPopupWindow;
import net.vellarex.club.course.fragment.CourseClassificationListFragmentV2;
import net.vellarex.club.course.listener.OnCourseClassificationPopupWindowListener;
import net.vellarex.club.course.widget.CourseOtherListNavigator;

/**
 * 课程分类
 */
public class CourseClassificationActivity extends BaseActivity<CommonHolder> {

    /**
     * Tab strip whose navigator is built only after the tab list arrives; until then it has no
     * navigator.
     */
    private MagicIndicator mMagicIndicator;

    private ViewPager mViewPager;
    /**
     * Fragment adapter created empty in initLayout and filled with one fragment per tab in
     * initNavigator, so pager position i matches mTabList index i.
     */
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;

    /**
     * Category id passed in through the intent; when present, initNavigator opens the tab with
     * this id instead of the first tab.
     */
    private String mCourseKindId;

    // 当前选中项
    private int mSelectIndex = 0;
    /**
     * Tab data from the server, assigned in onBind; every selection path indexes into it, so it
     * must be set before any page or tab event arrives.
     */
    private List<CourseClassificationKindListInfo> mTabList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_activity_classification;
    }

    @Override
    public void initLayout() {
        this.mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        this.mViewPager = f(R.id.vp, ViewPager.class);

        this.mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        this.mHeadPageAdapter.setDestoryItem(true);

        // Keeps one page on each side of the current page alive, so neighbouring category lists
        // stay loaded while swiping.
        this.mViewPager.setOffscreenPageLimit(1);
        this.mViewPager.setAdapter(this.mHeadPageAdapter);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_search, R.id.tv_more);

        this.mViewPager.addOnPageChangeListener(this.mOnPageChangeListener);
    }

    /**
     * The intent is read before the request is made, so mCourseKindId is already set when the
     * response reaches initNavigator.
     */
    @Override
    public void initData() {
        final Intent intent = getIntent();
        if (intent != null) {
            this.mCourseKindId = intent.getStringExtra(CourseIntent.Course_Kind_Id);
        }

        // The result arrives asynchronously in onBind, which builds the tabs and fragments.
        $(CoursePresenter.class).getCourseClassificationTabList();
    }

    /**
     * Forwards pager scroll events to the indicator and keeps the select flags in mTabList in step
     * with the visible page.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        // Runs whenever the current page changes, including changes made through setCurrentItem
        // from the navigator or the popup. The flag on the entry at mSelectIndex is cleared before
        // the new position is flagged and stored. For example, swiping from page 0 to page 2
        // unflags entry 0, flags entry 2 and sets mSelectIndex to 2.
        @Override
        public void onPageSelected(int position) {
            LogUtils.d(this, "onPageSelected-position->" + position);
            if (mSelectIndex >= 0) {
                mTabList.get(mSelectIndex).setSelect(false);
            }
            mTabList.get(position).setSelect(true);
            mSelectIndex = position;

            mMagicIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };

    private CourseClassificationPopupWindow mPopupWindow;
    /**
     * Receives the position tapped in the category popup and moves the pager there; the
     * page-change listener then handles the indicator and the select flags.
     */
    private OnCourseClassificationPopupWindowListener mPopupWindowListener = new OnCourseClassificationPopupWindowListener() {
        @Override
        public void onClick(int position) {
            LogUtils.d(this, "onClick-position->" + position);
            mSelectIndex = position;
            mViewPager.setCurrentItem(position);
        }
    };

    /**
     * The search button opens course search through the login helper. The callback ignores its
     * isLogin value and opens search whenever it is invoked.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        final int id = view.getId();
        if (R.id.tv_search == id) {
            LoginUtils.goLoginPage(this, isLogin -> CourseRouteUtil.goCourseSearch(CourseClassificationActivity.this));
        } else if (R.id.tv_more == id) {
            // The popup is built once, on the first tap, and gets the tab list in use at that
            // moment. Later taps reuse it and show it against the indicator view.
            if (this.mPopupWindow == null) {
                this.mPopupWindow = new CourseClassificationPopupWindow(this);
                this.mPopupWindow.setOnCourseClassificationPopupWindowListener(this.mPopupWindowListener);
                this.mPopupWindow.setTabList(this.mTabList);
            }

            this.mPopupWindow.show(f(R.id.mcId));
        }
    }

    /**
     * Only a List result from the tab-list API is used here. The unchecked cast assumes its
     * elements are CourseClassificationKindListInfo. Every call still falls through to
     * super.onBind.
     */
    @Override
    public boolean onBind(String api, Object input, NetWorkBindInfo<?> netWorkInfo, Object output, Object extras, boolean success) {
        if (CourseApis.Get_Course_Classification_Tab_List.equals(api) && output instanceof List) {
            final List<CourseClassificationKindListInfo> list = (List<CourseClassificationKindListInfo>) output;
            this.mTabList = list;
            initNavigator(list);
        }
        return super.onBind(api, input, netWorkInfo, output, extras, success);
    }

    /***
     * 动态生成MagicIndicator
     @param list
     */
    private void initNavigator(List<CourseClassificationKindListInfo> list) {

        // Tab titles are taken in list order, so title i, fragment i and mTabList entry i all
        // describe the same category.
        ArrayList<String> tabTitlesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tabTitlesList.add(list.get(i).getName());
        }

        CourseOtherListNavigator navigatorAdapter = new CourseOtherListNavigator(this, tabTitlesList, new HomeMagicIndicatorInfo(
                ResUtils.getColor(R.color.gray_999999),//非选中字体颜色
                ResUtils.getColor(R.color.black_222222),//选中字体颜色
                ResUtils.getColor(R.color.black_00000000), //非选中滑块颜色
                2, //非选中滑块上下内容
                1, //选中滑块上下内容
                R.color.black_00000000, //非选中滑块背景
                R.color.black_00000000, //选中滑块背景
                22, //非选中字号
                16 //选中字号
        ));
        navigatorAdapter.setIsClassification(true);

        // A tapped tab clears the old flag, flags the new entry and moves the pager. mSelectIndex
        // is updated only after setCurrentItem, so the page-change listener, if it fires, still
        // sees the old index.
        navigatorAdapter.setOnItemChangeListener(new CourseOtherListNavigator.OnItemChangeListener() {
            @Override
            public void onChange(int index) {
                if (mSelectIndex >= 0) {
                    mTabList.get(mSelectIndex).setSelect(false);
                }
                mTabList.get(index).setSelect(true);
                mViewPager.setCurrentItem(index);
                mSelectIndex = index;
            }
        });

        // When the tab count is at most CourseKindInfo.Tab_Titles_Size, adjust mode is switched on
        // and the tabs share the width. Longer lists keep their own widths and can scroll.
        if (tabTitlesList.size() <= CourseKindInfo.Tab_Titles_Size) {
            navigatorAdapter.setAdjustMode(true);//设置大小是否自适应，如果想点击分类居中，则不自适应
        }

        this.mMagicIndicator.setNavigator(navigatorAdapter);
        // Links the indicator to the pager through the library helper, so pager events also reach
        // the indicator.
        ViewPagerHelper.bind(this.mMagicIndicator, this.mViewPager);

        // A fresh set of fragments replaces the adapter's items each time the tab list arrives.
        this.mHeadPageAdapter.setItems(true, createFragmentBySettingHeadTitle(this.mTabList));

        // If a kind id was passed in, that tab is selected. Otherwise the first tab, if any, is selected.
        if (!TextUtils.isNull(this.mCourseKindId)) {
            selectItem(this.mCourseKindId);
        } else if (!mTabList.isEmpty()) {
            // With no kind id, the first tab is flagged and shown. An empty list skips this, so
            // nothing is selected.
            mSelectIndex = 0;
            mTabList.get(0).setSelect(true);
            mViewPager.setCurrentItem(0);
        }
    }

    /***
     * 为每个类型创建一个CourseFragment(每次创建都是一个新实例)
     *
     * @param tabListItem:
     */
    private List<Fragment> createFragmentBySettingHeadTitle(List<CourseClassificationKindListInfo> tabListItem) {
        // Each call creates new fragment instances. Each fragment gets its category's kind id as
        // an argument under Course_Label_Id, which is the only per-tab state it receives.
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < tabListItem.size(); i++) {

            CourseClassificationKindListInfo courseListItem = tabListItem.get(i);

            final CourseClassificationListFragmentV2 courseFragment = new CourseClassificationListFragmentV2();
            final Bundle bundle = new Bundle();
            bundle.putString(CourseIntent.Course_Label_Id, courseListItem.getCourseKindId());

            courseFragment.setArguments(bundle);
            fragments.add(courseFragment);
        }
        return fragments;
    }


    /***
     *  根据传过来的分类id 切换到对应的Fragment 显示
     @param courseKindId:
     */
    private void selectItem(String courseKindId) {
        // The first entry whose kind id equals the given id is flagged, and indexOf finds its
        // position for both mSelectIndex and the pager. If no id matches, no entry is flagged and
        // the pager stays where it is.
        for (CourseClassificationKindListInfo info : mTabList) {
            if (courseKindId.equals(info.getCourseKindId())) {
                info.setSelect(true);
                mSelectIndex = mTabList.indexOf(info);
                mViewPager.setCurrentItem(mTabList.indexOf(info));
                break;
            }
        }
    }

    /**
     * @return 生成模拟数据
     */
    private List<String> getList() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add("1");
        mDataList.add("2");
        mDataList.add("3");
        mDataList.add("4");
        mDataList.add("5");
        mDataList.add("6");
        mDataList.add("7");
        mDataList.add("8");
        mDataList.add("9");
        mDataList.add("10");
        return mDataList;
    }

    private List<CourseClassificationKindInfo> getNavigatorList() {


        List<CourseClassificationKindInfo> mNavList = new ArrayList<>();

        CourseClassificationKindInfo info = new CourseClassificationKindInfo("哲学思维", "1");
        CourseClassificationKindInfo info1 = new CourseClassificationKindInfo("科学素养", "1");
        CourseClassificationKindInfo info2 = new CourseClassificationKindInfo("哲学素养", "2");
        CourseClassificationKindInfo info3 = new CourseClassificationKindInfo("王明系列", "3");
        CourseClassificationKindInfo info4 = new CourseClassificationKindInfo("东岳学习坊", "4");
        CourseClassificationKindInfo info5 = new CourseClassificationKindInfo("马克思哲学", "5");
        CourseClassificationKindInfo info6 = new CourseClassificationKindInfo("人性", "6");
        List<CourseClassificationKindInfo> items1 = new ArrayList<>();
        items1.add(info1);
        items1.add(info2);
        items1.add(info3);
        items1.add(info4);
        items1.add(info5);
        items1.add(info6);
        info.setClassificationInfos(items1);
        mNavList.add(info);

        CourseClassificationKindInfo info7 = new CourseClassificationKindInfo("创新商学", "2");
        CourseClassificationKindInfo info8 = new CourseClassificationKindInfo("产品", "7");
        CourseClassificationKindInfo info9 = new CourseClassificationKindInfo("增长", "8");
        CourseClassificationKindInfo info10 = new CourseClassificationKindInfo("组织", "9");
        CourseClassificationKindInfo info11 = new CourseClassificationKindInfo("战略", "10");
        CourseClassificationKindInfo info12 = new CourseClassificationKindInfo("领导力", "11");
        CourseClassificationKindInfo info13 = new CourseClassificationKindInfo("财务", "12");
        List<CourseClassificationKindInfo> items2 = new ArrayList<>();
        items2.add(info8);
        items2.add(info9);
        items2.add(info10);
        items2.add(info11);
        items2.add(info12);
        items2.add(info13);
        info7.setClassificationInfos(items2);
        mNavList.add(info7);

        CourseClassificationKindInfo info14 = new CourseClassificationKindInfo("创新学科", "3");
        CourseClassificationKindInfo info15 = new CourseClassificationKindInfo("一思维", "13");
        CourseClassificationKindInfo info16 = new CourseClassificationKindInfo("第二曲线", "14");
        CourseClassificationKindInfo info17 = new CourseClassificationKindInfo("第一性原则", "15");
        CourseClassificationKindInfo info18 = new CourseClassificationKindInfo("理念世界", "16");
        List<CourseClassificationKindInfo> items3 = new ArrayList<>();
        items3.add(info15);
        items3.add(info16);
        items3.add(info17);
        items3.add(info18);
        info14.setClassificationInfos(items3);
        mNavList.add(info14);

        CourseClassificationKindInfo info19 = new CourseClassificationKindInfo("个人成长", "4");
        CourseClassificationKindInfo info20 = new CourseClassificationKindInfo("创造力", "17");
        CourseClassificationKindInfo info21 = new CourseClassificationKindInfo("职场进阶", "18");
        CourseClassificationKindInfo info22 = new CourseClassificationKindInfo("思考力", "19");
        CourseClassificationKindInfo info23 = new CourseClassificationKindInfo("学习力", "20");
        List<CourseClassificationKindInfo> items4 = new ArrayList<>();
        items4.add(info20);
        items4.add(info21);
        items4.add(info22);
        items4.add(info23);
        info19.setClassificationInfos(items4);
        mNavList.add(info19);

        CourseClassificationKindInfo info24 = new CourseClassificationKindInfo("行业案例", "5");
        CourseClassificationKindInfo info25 = new CourseClassificationKindInfo("消费", "21");
        CourseClassificationKindInfo info26 = new CourseClassificationKindInfo("实体零售", "22");
        CourseClassificationKindInfo info27 = new CourseClassificationKindInfo("餐饮", "23");
        CourseClassificationKindInfo info28 = new CourseClassificationKindInfo("房地产", "24");
        CourseClassificationKindInfo info29 = new CourseClassificationKindInfo("教育", "25");
        CourseClassificationKindInfo info30 = new CourseClassificationKindInfo("文娱", "26");
        List<CourseClassificationKindInfo> items5 = new ArrayList<>();
        items5.add(info25);
        items5.add(info26);
        items5.add(info27);
        items5.add(info28);
        items5.add(info29);
        items5.add(info30);
        info24.setClassificationInfos(items5);
        mNavList.add(info24);

        return mNavList;
    }
}
