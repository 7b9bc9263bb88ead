/*
 * Shows course classifications as swipeable tabs. initData reads an optional label id from the
 * intent and asks CoursePresenter for the classification list. onBind then turns the returned list
 * into tab titles, one CourseClassificationListFragment per kind, and a navigator on the
 * MagicIndicator. mTabList holds that list, and its order is the page order, so pager position i,
 * tab i and mTabList.get(i) all describe the same kind. After loading, the page whose kind id
 * equals the label id is selected, otherwise page 0; a result that is not a list shows the retry
 * view, and tapping it runs initData again.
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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossincourse.widget.CourseCommonNavigator;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.modelbossincourse.CourseKindInfo;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.course.R;
import net.vellarex.club.course.fragment.CourseClassificationListFragment;
import net.vellarex.club.course.utils.CourseLogUtils;

public class CourseListActivity extends BaseActivity<CommonHolder> {

    private CommonFragmentStatePagerAdapter mHeadPageAdapter;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Set in onBind from the loaded list; selectItem and the page listener both index into it by
     * pager position.
     */
    private List<CourseClassificationKindListInfo> mTabList;
    /**
     * Kind id the caller asked for through CourseIntent.Course_Label_Id; null when the intent
     * carries none.
     */
    private String mLabelId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_activity_list;
    }

    @Override
    public void initLayout() {
        NavBarView nbv_bar = f(R.id.nbv_bar, NavBarView.class);
        nbv_bar.setCenterText(ResUtils.getString(R.string.course_list_title));

        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mHeadPageAdapter.setDestoryItem(true);
        // Keeps one page on each side of the current one alive, and further pages are released.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mHeadPageAdapter);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.rl_load_failed);
        // This listener forwards scroll events to the indicator and also sends the click log each
        // time a page is selected.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            mLabelId = intent.getStringExtra(CourseIntent.Course_Label_Id);
        }
        $(CoursePresenter.class).getCourseClassificationList();
    }

    private boolean isOnRefresh = false;

    @Override
    public boolean onBind(String action, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if (CourseApis.Get_Course_Classification_List.equals(action)) {
            // Any result that is not a List, including null, goes to the else branch and shows the
            // failure view instead of the content.
            if(data instanceof List){
                //隐藏图片显示列表
                $(R.id.rl_load_failed).visible(false);
                $(R.id.ll_content).visible(true);
                mTabList = (List) data;
                List<String> mTabNameList = new ArrayList<>();
                for(int i = 0; i< mTabList.size(); i++){
                    mTabNameList.add(mTabList.get(i).getName());
                }

                CourseCommonNavigator commonNavigator = new CourseCommonNavigator(this, mViewPager, mTabNameList
                        , new MagicIndicatorInfo(ResUtils.getColor(R.color.black_222222), ResUtils.getColor(R.color.red_F93809)
                        , ResUtils.getColor(R.color.red_F93809), 2, 2));
                // Adjust mode is switched on only when the tab count is at most
                // CourseKindInfo.Tab_Titles_Size; longer lists keep the navigator's default
                // layout.
                if(mTabNameList.size() <= CourseKindInfo.Tab_Titles_Size) {
                    commonNavigator.setAdjustMode(true);
                }
                mMagicIndicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(mMagicIndicator, mViewPager);
                // The adapter gets its pages before a current item is chosen below, so the
                // selected index refers to the new pages.
                mHeadPageAdapter.setItems(true, createFragmentBySettingHeadTitle(mTabList));

                // A label id of "-1", or no label id at all, means no tab was requested, so the
                // first tab is shown.
                if(mLabelId != null && !"-1".equals(mLabelId)) {
                    selectItem(mLabelId);
                }else{
                    mViewPager.setCurrentItem(0);
                }
            }else{
                $(R.id.rl_load_failed).visible(true);
                $(R.id.ll_content).visible(false);
            }
        }
        return super.onBind(action, request, bindInfo, data, extra, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(R.id.rl_load_failed == id){
            // Retry repeats the whole load: the label id is read again and the list is requested
            // again, and the content appears only when onBind receives a List.
            initData();
        }
    }

    /**
     * 用于给ViewPager添加的Fragment
     */
    private List<Fragment> createFragmentBySettingHeadTitle(List<CourseClassificationKindListInfo> titleList) {
        List<Fragment> list = new ArrayList<>();
        CourseClassificationListFragment newsContentFragment = null;
        CourseClassificationKindListInfo kindListInfo = null;

        // Builds one fragment per kind, in list order, and gives each only its kind id under
        // Course_Label_Id; the tab titles come from the navigator, not from these fragments.
        for(int i=0; i<titleList.size(); i++){
            kindListInfo = titleList.get(i);
            newsContentFragment = new CourseClassificationListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(CourseIntent.Course_Label_Id, kindListInfo.getCourseKindId());
            newsContentFragment.setArguments(bundle);

            list.add(newsContentFragment);
        }

        return list;
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // The position indexes mTabList directly, which relies on the pages having been built
            // in the same order as that list.
            mMagicIndicator.onPageSelected(position);
            //发送统计页卡点击数据
            CourseLogUtils.sendT198ClickLog(mTabList.get(position).getName());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };

    /**
     * Walks the tabs in order and stops at the first kind whose id equals courseId. For ids "a",
     * "b", "c" and a courseId of "b", the pager moves to index 1; an id that matches none leaves
     * the current page unchanged.
     */
    private void selectItem(String courseId){
        for(CourseClassificationKindListInfo info:mTabList){
            if(courseId.equals(info.getCourseKindId())){
                mViewPager.setCurrentItem(mTabList.indexOf(info));
                break;
            }
        }
    }
}
