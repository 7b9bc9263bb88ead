/*
 * Shows a three-tab pager for policy subsidies under a header whose background image is loaded
 * from a remote URL. initLayout offsets the tab strip below the status bar, creates the pager
 * adapter and finds the indicator and pager, then calls initTab, which needs all three to be set.
 * initTab fills the tab titles and fragments, creates the navigator and binds it to the pager.
 * initEvent attaches the tab change listener to that navigator, so it needs initLayout to have run
 * first. When the user leaves the first tab, the hall fragment's popups are closed, and each tab
 * change sends a click log.
 */
package net.vellarex.club.policysubsidies.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonysh.listener.CommonNavigatorOnItemChangeListener;
import net.vellarex.club.commonysh.navigator.CommonYshNavigtor;
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.fragment.PolicySubsidiesBusinessFragment;
import net.vellarex.club.policysubsidies.fragment.PolicySubsidiesHallFragment;
import net.vellarex.club.policysubsidies.fragment.PolicySubsidiesMyCollectionFragment;
import net.vellarex.club.policysubsidies.utils.PolicySubsidiesLogUtils;

/**
 * 政策补贴页面
 */
public class PolicySubsidiesActivity extends BaseActivity<CommonHolder> {

    //头布局背景图片
    private String mTopBg = "https://cdn.example/app/policy/policysubsidies_top_bg.png";
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    /**
     * Parallel to mFragments: the title at index i labels the fragment at index i, so both lists
     * must be kept in the same order.
     */
    private ArrayList<String> mTabs = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    private CommonYshNavigtor mAppCommonNavigator;
    private PolicySubsidiesHallFragment mPolicyHallFragment;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.policysubsidies_activity;
    }

    @Override
    public void initLayout() {
        //根据标题栏的高度改变距离顶部的高度
        $(R.id.mi_tab).marginTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(8));
        // Created before initTab, which fills it with the fragments and attaches it to the pager.
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mMagicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        //多初始化4个item
        mViewPager.setOffscreenPageLimit(4);
        initTab();
        // A CustomTarget built without a size loads the image at its original size; onLoadCleared
        // is empty, so the background is left as it is when the request is cleared.
        Glide.with(this)
                .asDrawable()
                .load(mTopBg)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        f(R.id.iv_service_bottom_second_bg).setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_back).listener(this);
        // mAppCommonNavigator is only created in initTab, so this line needs initLayout to have
        // run first, or it fails on null.
        mAppCommonNavigator.setOnItemChangeListener(mNavigatorOnItemChangeListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only the back button is handled here; every other click goes only through super.onClick.
        if (R.id.iv_back == id) { //返回
            finish();
        }
    }

    /**
     * tab切换监听
     */
    private CommonNavigatorOnItemChangeListener mNavigatorOnItemChangeListener = new CommonNavigatorOnItemChangeListener() {
        @Override
        public void onChange(int position) {
            // Position 0 is the hall tab, because initTab adds it first, so its popups are closed
            // only when another tab is selected.
            if (mPolicyHallFragment != null && position != 0) {
                mPolicyHallFragment.onClosePopupWindows();
            }
            // Java evaluates this from left to right, so the number is added before the string is
            // made: position 2 sends "3", which gives a 1-based tab number.
            PolicySubsidiesLogUtils.sendT024ClickLog(position + 1 + "");
        }
    };

    private void initTab() {
        // New lists replace the ones from the field initialisers, so titles and fragments are
        // never appended to earlier contents.
        mFragments = new ArrayList<>();
        mTabs = new ArrayList<>();
        mTabs.add(ResUtils.getString(R.string.common_policy_subsidies_hall));
        mTabs.add(ResUtils.getString(R.string.common_policy_business_policy));
        mTabs.add(ResUtils.getString(R.string.common_policy_my_collection));

        mPolicyHallFragment = new PolicySubsidiesHallFragment();
        PolicySubsidiesBusinessFragment businessFragment = new PolicySubsidiesBusinessFragment();
        PolicySubsidiesMyCollectionFragment myCollectionFragment = new PolicySubsidiesMyCollectionFragment();
        // The fragments are added in the same order as the titles above: hall, business, then my
        // collection.
        mFragments.add(mPolicyHallFragment);
        mFragments.add(businessFragment);
        mFragments.add(myCollectionFragment);
        mCommonFragmentStatePagerAdapter.setItems(true, mFragments);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
        int normalColor = ResUtils.getColor(R.color.white_FFFFFF_85);
        int selectedColor = ResUtils.getColor(R.color.white);
        MagicIndicatorInfo indicatorInfo2 = new MagicIndicatorInfo(normalColor, selectedColor, selectedColor
                , 2, 1);
        mAppCommonNavigator = new CommonYshNavigtor(this, mViewPager, mTabs, indicatorInfo2);
        mMagicIndicator.setNavigator(mAppCommonNavigator);
        // Binding lets pager scrolling and page selection drive the indicator's state.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // The screen opens on index 1, the business tab, not on the hall tab at index 0.
        mViewPager.setCurrentItem(1);

    }

}
