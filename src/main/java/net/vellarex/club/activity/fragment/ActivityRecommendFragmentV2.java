/*
 * Builds a tabbed page of recommended activity categories. initData asks ActivityPresenter for the
 * categories, and the result in onBind creates one child fragment and one tab title per category,
 * then links the tab strip and the ViewPager. A successful token event reruns the request so the
 * tabs are rebuilt, and tapping an activity cover opens its details screen. Titles and fragments
 * are built in the same loop, so tab i, page i and title i always belong to the same category.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.kd.functionwidget.viewpager.listener.OnTabPageChangeListener;
import net.kd.serviceaccount.AccountManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendClassifyInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;

import org.greenrobot.eventbus.Subscribe;

public class ActivityRecommendFragmentV2 extends BaseFragment<CommonHolder> {

    /**
     * tab导航器
     */
    private List<String> mTitleList = new ArrayList<>();

    /**
     * ViewPager对应的fragment
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // The skin pattern is applied before the layout is returned, so it is set when the view is
        // built.
        ActivitySkinUtils.setSKinPattern(this, 0);
        return R.layout.activity_fragment_recommend_v2;
    }

    @Override
    public void initLayout() {
        // Replaces the holder's layout for state 2 with this module's empty-holder layout.
        $(CommonHolderView.class).setLayout(2, R.layout.activity_layout_holder_empty);

    }

    @Override
    public void initEvent() {
        // Page changes are passed to the navigator so that the highlighted tab follows swipes.
        $(R.id.vp_tab_page).listener(new OnTabPageChangeListener($(MagicNavigator.class)));
        ActivitySkinUtils.coverActivityRecommendFragmentV2(this);
    }

    @Override
    public void initData() {
        $(ActivityPresenter.class).activityRecommendClassify();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A successful token event requests the categories again, which rebuilds every tab and
        // page.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            initData();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof ActivityApplyCoverListInfo) {
            ActivityApplyCoverListInfo info = (ActivityApplyCoverListInfo) item;
            // Opens the details screen by id, with the new-activity flag derived from the activity
            // type.
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(), info.getId(), ChamberActivityUtils.isNewActivity(info.getActivityType()));
        }
    }

    @Override
    public boolean onBind(String what, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isOk) {
        if ("Activity_Recommend_Classify_Info".equals(what)) {
            if (data instanceof List) {
                // Order matters: titles and fragments must exist before the tab strip reads the
                // titles and the pager adapter reads the fragments.
                initFragment((List<ActivityRecommendClassifyInfo>) data);
                initTabLayout();
                initTabPage();
            }
        }

        return super.onBind(what, bind, bindInfo, data, response, isOk);
    }




    /**
     * 加载fragment
     */
    private void initFragment(List<ActivityRecommendClassifyInfo> classifyInfos) {
        // Both lists are reset on each result. The titles get a new list, so the navigator keeps
        // the old one until initTabLayout passes it the new one.
        mFragmentList.clear();
        mTitleList = new ArrayList<>();

        // A null list leaves both lists empty, which gives no tabs and no pages.
        if (classifyInfos == null) return;

        for (int i = 0; i < classifyInfos.size(); i++) {
                    ActivityRecommendClassifyInfo info = classifyInfos.get(i);
                    //动态添加标题导航器
                    mTitleList.add(info.getName());

                // Style type 1 gets a live fragment with no arguments, and every other type gets a
                // classify fragment that holds the category id. For example, categories A (type 1)
                // and B (type 2, id x) give titles A, B and pages live, classify(x).
                if (info.getStyleType() == 1){

                    ActivityLiveFragment fragment = new ActivityLiveFragment();

                    mFragmentList.add(fragment);
                }else {
                    ActivityLiveClassifyFragment fragment = new ActivityLiveClassifyFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString(ActivityIntents.Classify_ID, info.getId());
                    fragment.setArguments(bundle);

                    mFragmentList.add(fragment);
                }

    }
}

    /**
     * 初始化tab
     */
    private void initTabLayout() {
        // Tab titles are black when normal and orange when selected, both 12f in size, with 16f
        // horizontal padding and a 16f left margin. Selection is shown by background shapes, so
        // the indicator is hidden.
        $(MagicIndicatorInfo.class).setTitle(R.color.black_222222, R.color.orange_F93809,
                12f, 12f);
        $(MagicIndicatorInfo.class).setTitlePadding(16f, 0f, 16f, 0f);
        $(MagicIndicatorInfo.class).setTitleMargin(16f, 0f, 0f, 0f);
        $(MagicIndicatorInfo.class).setTitleBgRes(R.drawable.activity_shape_normal_my_activity_tab_bg, R.drawable.activity_shape_selected_my_activity_tab_bg);
        $(MagicIndicatorInfo.class).setIndicatorVisibility(View.GONE);
        // The navigator is bound to the pager and given the current titles before its default
        // adapter is created, and only then is it attached to the MagicIndicator view.
        $(MagicNavigator.class).setViewPager(f(R.id.vp_tab_page, ViewPager.class));
        $(MagicNavigator.class).setTitles(mTitleList);
        $(MagicNavigator.class).setMagicIndicatorInfo($(MagicIndicatorInfo.class));
        $(MagicNavigator.class).setDefAdapter();

        f(R.id.mi_tab, MagicIndicator.class).setNavigator($(MagicNavigator.class));

    }

    /**
     * 初始化tabPage
     */
    private void initTabPage() {
        // The fragment list goes to the state pager adapter, which is set to destroy pages, and an
        // offscreen page limit of 4 is set before the adapter is attached.
        $(CommonFragmentStatePagerAdapter.class).setItems(true, mFragmentList);
        $(CommonFragmentStatePagerAdapter.class).setDestoryItem(true);
        $(R.id.vp_tab_page).offscreenPageLimit(4);
        $(R.id.vp_tab_page).adapter($(CommonFragmentStatePagerAdapter.class));
    }

    /**
     * 暴露出当前Fragment显示的界面的名字
     *
     */

    public String getCurrentPageName(){
        // Returns the empty string while there are no titles. Otherwise it returns the title at
        // the pager's current index, which matches because titles and pages share indexes.
        String currentName = "";
        if (mTitleList!=null&&!mTitleList.isEmpty()){
            ViewPager pager = f(R.id.vp_tab_page, ViewPager.class);
            int index = pager.getCurrentItem();
            currentName = mTitleList.get(index);
        }
        return currentName;
    }


}
