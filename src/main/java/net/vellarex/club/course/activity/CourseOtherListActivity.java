/*
 * Shows one course module. The intent supplies the title, the module id and an optional logo used
 * as a cover image, and the module id is sent to CoursePresenter to fetch the module's tabs.
 * onBind turns the returned kinds into one CourseOtherListFragment per kind and a
 * CourseOtherListNavigator, then selects the kind flagged as selected. mHasCover, set in initData,
 * decides the nav bar style together with the app bar state: without a cover the bar always uses
 * the top style, and with a cover it uses the top style only while the app bar is collapsed.
 */
package net.vellarex.club.course.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commonhome.bean.HomeMagicIndicatorInfo;
import net.vellarex.club.commonwidget.listener.AppBarStateChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.fragment.CourseOtherListFragment;
import net.vellarex.club.course.widget.CourseOtherListNavigator;

public class CourseOtherListActivity extends BaseActivity<CommonHolder> {

    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * True when the intent carries a logo; read by the app bar listener on every state change.
     */
    private boolean mHasCover = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_activity_other_list;
    }

    @Override
    public void initLayout() {
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mCommonFragmentStatePagerAdapter.setDestoryItem(true);
        f(R.id.vp, LockableViewPager.class).setAdapter(mCommonFragmentStatePagerAdapter);
        // Only the neighbouring page on each side is kept alive.
        f(R.id.vp, LockableViewPager.class).setOffscreenPageLimit(1);
    }

    @Override
    public void initEvent() {
        f(R.id.abl, AppBarLayout.class).addOnOffsetChangedListener(mAddOnOffsetChangedListener);
    }

    private AppBarStateChangeListener mAddOnOffsetChangedListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Worked cases: with a cover and a collapsed app bar this gives true (white bar, dark
            // title); with a cover and an app bar that is not collapsed it gives false; with no
            // cover it gives true in every state.
            setNavBarStyle(state == State.COLLAPSED || !mHasCover);
        }
    };

    @Override
    public void initData() {
        // With no intent nothing is fetched, so the pager stays empty and the title stays unset.
        if(getIntent() != null){
            String title = getIntent().getStringExtra(CourseIntent.Course_Other_List_Name);
            String moduleId = getIntent().getStringExtra(CourseIntent.Course_Module_Id);
            String logo = getIntent().getStringExtra(CourseIntent.Course_Module_Logo);

            f(R.id.nbv_bar, NavBarView.class).setCenterText(title);

            mHasCover = !TextUtils.isNull(logo);
            // Without a cover, the top block is hidden and the top style is applied at once, so
            // the bar has its final look before any offset change is reported.
            if(!mHasCover) {
                $(R.id.cl_top).visible(false);
                setNavBarStyle(true);
            }else{
                $(R.id.iv_bg).image(logo);
            }

            $(CoursePresenter.class).getModulePageTabList(moduleId);
        }
    }

    @Override
    public boolean onBind(String action, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if(CourseApis.Get_Module_Page_Tab_List.equals(action)){
            if(data instanceof List){
                List<CourseClassificationKindListInfo> listData = (List) data;
                // Fragments and titles are both built from listData in the same order, so tab i
                // opens page i.
                mCommonFragmentStatePagerAdapter.setItems(true, createFragment(listData));
                initIndicator(listData);
            }
        }
        return super.onBind(action, request, bindInfo, data, extra, success);
    }

    private void initIndicator(List<CourseClassificationKindListInfo> listData){
        List<String> titles = new ArrayList<>();
        int selectIndex = 0;
        for(CourseClassificationKindListInfo info:listData){
            titles.add(info.getName());
            // If several kinds are flagged, the last one wins; if none is flagged, the first tab
            // is selected. Flags false, true, true give index 2.
            if(info.isSelect()){
                selectIndex = listData.indexOf(info);
            }
        }
        CourseOtherListNavigator navigator = new CourseOtherListNavigator(this, titles, new HomeMagicIndicatorInfo(ResUtils.getColor(R.color.gray_88979B)
                , ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.black_00000000)
                , 2, 1, R.drawable.shape_16_solid_fcecdf_bg, R.drawable.shape_16_solid_f6f8f8_bg));
        navigator.setOnItemChangeListener(new CourseOtherListNavigator.OnItemChangeListener() {
            @Override
            public void onChange(int viewPagerCurrentItem) {
                // Taps on the navigator move the pager through this callback.
                f(R.id.vp, LockableViewPager.class).setCurrentItem(viewPagerCurrentItem);
            }
        });
        navigator.setAdjustMode(false);
        f(R.id.mcId_tab, MagicIndicator.class).setNavigator(navigator);
        ViewPagerHelper.bind(f(R.id.mcId_tab, MagicIndicator.class), (LockableViewPager)f(R.id.vp, LockableViewPager.class));

        // The indicator is told the index directly as well as through the pager, because moving
        // the pager to the position it already shows may not report a selection.
        f(R.id.mcId_tab, MagicIndicator.class).onPageSelected(selectIndex);
        f(R.id.vp, LockableViewPager.class).setCurrentItem(selectIndex);
    }

    private List<Fragment> createFragment(List<CourseClassificationKindListInfo> kindListInfos) {
        List<Fragment> list = new ArrayList<>();
        CourseOtherListFragment fragment = null;
        for (CourseClassificationKindListInfo kindListInfo:kindListInfos) {
            fragment = new CourseOtherListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(CourseIntent.Course_Label_Id, kindListInfo.getCourseKindId());
            fragment.setArguments(bundle);

            list.add(fragment);
        }

        return list;
    }

    private void setNavBarStyle(boolean isTop){
        LogUtils.d(this, "setNavBarStyle-isTop->" + isTop);

        // isTop picks every part of the style: a white_FFFFFF or black_00000000 background, a
        // black_222222 or white title, and a common_ic_back or common_ic_arrow_left_white back
        // icon.
        $(R.id.nbv_bar).bgColor(ResUtils.getColor(isTop?R.color.white_FFFFFF:R.color.black_00000000));

        NavBarItemView centerNavBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
        NavBarItemViewInfo centerNavBarItemViewViewInfo = centerNavBarItemView.getViewInfo();
        centerNavBarItemViewViewInfo.textColor = isTop?R.color.black_222222:R.color.white;
        // The title colour is changed on the item's view info and applied by passing that info
        // back through setViewInfo.
        centerNavBarItemView.setViewInfo(centerNavBarItemViewViewInfo);

        NavBarItemView left1NavBarItemView = f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView();
        View left1NavBarItemViewFirstChild = left1NavBarItemView.getHolder().getFirstChild();
        // The back icon is swapped only when the left item's first child is an ImageView; any
        // other child keeps its current look.
        if(left1NavBarItemViewFirstChild instanceof ImageView){
            ((ImageView)left1NavBarItemViewFirstChild).setImageDrawable(ResUtils.getDrawable(isTop?R.drawable.common_ic_back:R.drawable.common_ic_arrow_left_white));
        }
    }
}
