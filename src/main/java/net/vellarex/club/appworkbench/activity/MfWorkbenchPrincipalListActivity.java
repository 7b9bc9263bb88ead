/*
 * Hosts two tabbed lists for one activity of a chamber, with invitations first and principals
 * second. initData reads the activity id, chamber key and chamber name from the intent. It then
 * builds both fragments with those values as arguments, fills a ViewPager with them and binds a
 * MagicIndicator tab bar whose titles follow the same order. The screen itself holds no list and
 * adds nothing to click handling beyond calling the base class.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.fragment.MfWorkbenchInviteFragment;
import net.vellarex.club.appworkbench.fragment.MfWorkbenchPrincipalFragment;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;

/**
 *    商务-负责人列表 + 邀请列表
 * */
public class MfWorkbenchPrincipalListActivity extends BaseActivity<CommonHolder> {

    /**
     * These are filled from the intent in initData and left null when the intent or an extra is
     * missing; they only travel on to the fragments.
     */
    private String mActivityId;
    private String mCkey;
    private String mChamberName;
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_principal_list;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

        /*接受传递的参数*/
        Intent intent = getIntent();
        if (intent != null){
            mActivityId = intent.getStringExtra(WorkbenchIntent.Workbench_Activity_Id);
            mCkey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);
        }

        // This must run after the extras are read, since the shared Bundle is built from these
        // fields; calling it earlier would hand both fragments null values.
        initViewPager();

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    /**
     *   处理 MagicIndicator + ViewPager
     * */
    private void initViewPager(){


        /**
         * 构建fragment 传递参数
         * */
        List<Object> fragmentList = new ArrayList<>();
        /**
         * 构建 Tab文案
         * */
        List<String> tabTitles = new ArrayList<>();

        // The same Bundle object is set as arguments on both fragments, so both receive the
        // identical activity id, chamber key and name.
        Bundle bundle = new Bundle();
        bundle.putString(WorkbenchIntent.Workbench_Activity_Id,mActivityId);
        bundle.putString(WorkbenchIntent.Workbench_Chamber_Ckey,mCkey);
        bundle.putString(WorkbenchIntent.Workbench_Chamber_Name,mChamberName);

//        邀请列表
        MfWorkbenchInviteFragment mfWorkbenchInviteFragment = new MfWorkbenchInviteFragment();
        mfWorkbenchInviteFragment.setArguments(bundle);
        fragmentList.add(mfWorkbenchInviteFragment);
        // Fragments and titles are added in pairs, keeping index 0 for invitations and index 1 for
        // principals in both lists.
        tabTitles.add(ResUtils.getString(R.string.common_workbench_invite_list));


//        负责人列表
        MfWorkbenchPrincipalFragment mfWorkbenchPrincipalFragment = new MfWorkbenchPrincipalFragment();
        mfWorkbenchPrincipalFragment.setArguments(bundle);
        fragmentList.add(mfWorkbenchPrincipalFragment);
        tabTitles.add(ResUtils.getString(R.string.common_workbench_principal_list));


        MagicIndicator magicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        ViewPager viewPager = f(R.id.vp, ViewPager.class);

        /**
         * 给viewpager填充fragment
         * */
        CommonFragmentStatePagerAdapter fragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        fragmentStatePagerAdapter.setItems(true, new Object[]{fragmentList});

        // With only two pages a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentStatePagerAdapter);



        // Binding makes the indicator's selection and scroll position follow the ViewPager's page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        /**
         * 实例化导航栏对象  并且给导航栏赋值
         * */
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this,viewPager,tabTitles,new MagicIndicatorInfo(ResUtils.getColor(R.color.black_222222),ResUtils.getColor(R.color.theme_main),ResUtils.getColor(R.color.theme_main),2,1));
        appCommonNavigator.setAdjustMode(true);
        /**
         * 给 MagicIndicator 设置导航栏
         * */
        magicIndicator.setNavigator(appCommonNavigator);

    }
}
