/*
 * Shows sign-in figures for one activity: the registered and signed-in counts, plus two swipeable
 * tabs, not signed in and signed in, each a WorkbenchSignFragment for the same activity. initData
 * requests the counts only when the intent carries an activity id. The reply in onBind both fills
 * the counts and builds the tabs, so no tabs exist until it arrives. Tapping a tab moves the
 * ViewPager, and pager scroll events are forwarded to the MagicIndicator. A search button opens
 * the sign-in search for the same activity, and permission results are relayed to every tab
 * fragment.
 */
package net.vellarex.club.appworkbench.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.fragment.WorkbenchSignFragment;
import net.vellarex.club.appworkbench.widget.WorkbenchSignNavigator;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignCountInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignTabInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 功能：签到情况
 */
public class MfWorkbenchSignConditionActivity extends BaseActivity<CommonHolder> {
    /**
     * Set only in initData; when the intent has no usable id, no counts are requested and no tabs
     * are built.
     */
    private String mActivityId;
    /**
     * Background image that initLayout loads into iv_bg.
     */
    private String BG = "https://cdn.example/app/workbench/workbench_ic_sign_condition_bg.png";
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.workbench_activity_sign_condition;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_bg).image(BG);
        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        // Starts empty; initNavigator fills it with the two tab fragments once the counts arrive.
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mHeadPageAdapter.setDestoryItem(true);
        // With two pages and a limit of 1, the page beside the current one stays alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mHeadPageAdapter);
    }

    @Override
    public void initEvent() {
        // Uses mViewPager, so initLayout must already have run.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        setOnClickListener(R.id.tv_search);

    }

    @Override
    public void initData() {
        // The id is assigned inside the condition, and a blank id skips the request entirely.
        if (getIntent() != null && !TextUtils.isNull(mActivityId = getIntent().getStringExtra(WorkbenchIntent.Workbench_Activity_Id))) {
            $(WorkbenchPresenter.class).getSignCountInfo(mActivityId);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_search) {
            WorkbenchRouteUtil.goMfWorkbenchSignSearchActivity(this, mActivityId);
        }
    }

    @Override
    public boolean onBind(String requestId, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Get_Sign_Count_Info".equals(requestId)) {
            if (data instanceof WorkbenchSignCountInfo) {
                WorkbenchSignCountInfo countInfo = (WorkbenchSignCountInfo) data;
                // Both header counts go through getCountStr, while the not-signed count is passed
                // only to the first tab.
                $(R.id.tv_registered_count).text(getCountStr(countInfo.getApplyUserTotal()));
                $(R.id.tv_signed_count).text(getCountStr(countInfo.getSignTotal()));
                initNavigator(countInfo.getNoSignTotal());
            }
        }
        return super.onBind(requestId, bind, bindInfo, data, response, success);
    }

    private void initNavigator(int count) {
        List<WorkbenchSignTabInfo> data = new ArrayList<>();
        // The not-signed tab carries the live count, flag true and sign type 2. The signed tab
        // gets count 0, flag false and type 1. Sign type is the value each fragment receives.
        WorkbenchSignTabInfo info = new WorkbenchSignTabInfo(ResUtils.getString(R.string.workbench_not_sign), count, true, 2);
        data.add(info);
        WorkbenchSignTabInfo info2 = new WorkbenchSignTabInfo(ResUtils.getString(R.string.workbench_signed), 0, false, 1);
        data.add(info2);
        MagicIndicatorInfo indicatorInfo = new MagicIndicatorInfo(ResUtils.getColor(R.color.gray_666666), ResUtils.getColor(R.color.black_323233), ResUtils.getColor(R.color.red_F93809), 2, 2);
        WorkbenchSignNavigator navigator = new WorkbenchSignNavigator(this, data, indicatorInfo);
        navigator.setOnItemChangeListener(new WorkbenchSignNavigator.OnItemChangeListener() {
            @Override
            public void onChange(int currentIndex) {
                // Tab order and fragment order are the same, so the tapped index can be used
                // directly as the pager index.
                mViewPager.setCurrentItem(currentIndex);
            }
        });
        mMagicIndicator.setNavigator(navigator);
        //关联ViewPager
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        //填充资源
        mHeadPageAdapter.setItems(true, createFragmentBySettingHeadTitle(data));
        // Fragments are created in tab-list order, so tab i always matches page i; the pager is
        // then reset to the not-signed tab.
        mViewPager.setCurrentItem(0);
    }

    /**
     * Builds one fragment per tab and passes that tab's sign type and the activity id as
     * arguments, so each fragment loads its own list.
     */
    private List<Fragment> createFragmentBySettingHeadTitle(List<WorkbenchSignTabInfo> titles) {
        List<Fragment> childs = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            WorkbenchSignTabInfo title = titles.get(i);
            WorkbenchSignFragment mineFragment;
            mineFragment = new WorkbenchSignFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(WorkbenchIntent.Workbench_Sign_Type, title.getSignType());
            bundle.putString(WorkbenchIntent.Workbench_Activity_Id, mActivityId);
            mineFragment.setArguments(bundle);
            childs.add(mineFragment);
        }
        return childs;
    }


    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Forwards pager scrolling so the indicator follows swipes.
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mMagicIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };

    private SpannableString getCountStr(int count) {
        // Example: count 12 gives "12人". The span covers only the last character, the unit, and
        // sets it to 20dp, leaving the digits at the view's own size.
        String text = count + "人";
        SpannableString spanStr = new SpannableString(text);
        spanStr.setSpan(new AbsoluteSizeSpan(20, true), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relays the result to each fragment in pager order; before the counts arrive the adapter
        // is empty, so nothing is relayed.
        if (mHeadPageAdapter.getCount() > 0) {
            for (int i = 0; i < mHeadPageAdapter.getCount(); i++) {
                mHeadPageAdapter.getItem(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
