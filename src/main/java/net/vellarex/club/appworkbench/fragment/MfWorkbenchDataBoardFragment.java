/*
 * Hosts a chamber data board: a horizontal tab strip above a lockable ViewPager whose pages are
 * the chamber overview, business overview and business query fragments. On creation it reads the
 * chamber key and name, builds the three fragments around one shared bundle holding the key, the
 * name and a date range, and asks the presenter for secretariat permissions. The permission
 * response in onBind decides which tabs and pages exist, keeps them in matching order, and sets
 * whether the chamber overview may load industry data. Tapping a tab moves the selection flag and
 * the pager, and refreshChamberinfo pushes a new chamber into the pages.
 */
package net.vellarex.club.appworkbench.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.adapter.WorkbenchDataBaordTabAdapter;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.MfWorkbenchTabItemView;
import net.vellarex.club.commonworkbench.bean.WorkbenchAppSecretariatPermissionsInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MfWorkbenchDataBoardFragment extends BaseFragment<CommonHolder> {
    private String mCkey;//商会ckey
    /**
     * Starts at -1, so the first tap on any tab is handled, even on the tab onBind marked as
     * selected.
     */
    private int mCurrentPosition = -1; //当前选中标签
    private String mChamberName = "";
    private String mAuditedTs;
    /**
     * Its pages come from mFragments through mCommonFragmentStatePagerAdapter.
     */
    private LockableViewPager mViewPager;
    private static final String FromDate = "FromDate";
    private static final String ToDate = "ToDate";
    private String mFromDate;
    private String mToDate;
    private List<Fragment> mFragments;
    private WorkbenchBusinessOverviewFragment mBusinessOverviewFragment;
    private MfWorkbenchChamberOverviewFragment mChamber0verviewFragment;
    private WorkbenchBusinessQueryFragment mBusinessQueryFragment;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * Tabs in display order. Index i matches page i in mFragments because onBind appends to both
     * in the same step.
     */
    private List<WorkbenchAppSecretariatPermissionsInfo> mTabList = new ArrayList<>();
    /**
     * A single bundle handed to all three pages. onBind adds the member-enterprise flag to it
     * later.
     */
    private Bundle overviewBundle;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.workbench_fragment_data_board;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_tab).linearManager(false).adapter($(WorkbenchDataBaordTabAdapter.class));
        $(WorkbenchDataBaordTabAdapter.class).layout(MfWorkbenchTabItemView.class);

        mViewPager = f(R.id.vp_chamber_overview, LockableViewPager.class);
        // The pager starts empty, and pages are only filled in when the permission response
        // arrives.
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            mCkey = bundle.getString(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = bundle.getString(WorkbenchIntent.Workbench_Chamber_Name);
        }
        // The answer comes back in onBind as "App_Secretariat_Permissions".
        $(WorkbenchPresenter.class).appSecretariatPermissions(mCkey);
        mFragments = new ArrayList<>();

        mToDate = TimeUtils.getLastDay(TimeUtils.getCurrentDate());
        // The default range runs from TimeUtils.getPreviousDate(90) to the value
        // TimeUtils.getLastDay derives from the current date, and both dates go into the shared
        // bundle.
        mFromDate = TimeUtils.getPreviousDate(90);

        // The chamber overview only receives its bundle in onBind, once the member-enterprise flag
        // is known. The other two pages get it right away.
        mChamber0verviewFragment = new MfWorkbenchChamberOverviewFragment();
        overviewBundle = new Bundle();
        overviewBundle.putString(WorkbenchIntent.Workbench_Chamber_Ckey, mCkey);
        overviewBundle.putString(WorkbenchIntent.Workbench_From_Date,mFromDate);
        overviewBundle.putString(WorkbenchIntent.Workbench_To_Date, mToDate);
        overviewBundle.putString(WorkbenchIntent.Workbench_Chamber_Name, mChamberName);
        mBusinessOverviewFragment = new WorkbenchBusinessOverviewFragment();
        mBusinessOverviewFragment.setBundle(overviewBundle);
        mBusinessQueryFragment = new  WorkbenchBusinessQueryFragment();
        mBusinessQueryFragment.setBundle(overviewBundle);
        //获取查询日期
        $(WorkbenchPresenter.class).getChamberAuditTime(mCkey);

        WorkBenchLogUtils.sendMfWorkbenchDataBoardFragmentEnterPageLog(getActivity(),mCkey);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        //获取企业秘书栏目权限
        if("App_Secretariat_Permissions".equals(type) && data instanceof List){
            List<WorkbenchAppSecretariatPermissionsInfo> mListInfo = (List<WorkbenchAppSecretariatPermissionsInfo>)data;
            for (int i = 0; i < mListInfo.size(); i++) {
                //商会数据看板tab页 code值操作
                if(mListInfo.get(i).getOnlyKey().equals("data_board_key")){
                    // The tab list is emptied before it is rebuilt from this entry's children.
                    mTabList.clear();
                    List<WorkbenchAppSecretariatPermissionsInfo> mTabChildList = mListInfo.get(i).getChildList();
                    if(mTabChildList != null){
                        WorkbenchAppSecretariatPermissionsInfo memberTabItem = null;
                        for (int j = 0; j < mTabChildList.size(); j++) {
                            // The member-enterprise child never becomes a tab. It is taken out of
                            // the child list, and it only records whether the chamber overview may
                            // request industry data.
                            if(mTabChildList.get(j).getOnlyKey().equals("member_enterprise_key")){
                                memberTabItem = mTabChildList.get(j);
                                mTabChildList.remove(memberTabItem);
                            }
                        }
                        //只有两个栏目时使用新的样式
                        boolean isSimpleStyleTabs = mTabChildList.size() == 2;
                        // Example: the children meeting overview, member-enterprise and business
                        // overview leave two after the removal, so both get the _v2 icons and
                        // become tabs 0 and 1 over pages 0 and 1. With three children left, the
                        // original icons are used.
                        for (int j = 0; j < mTabChildList.size(); j++) {
                            //会议概览
                            if(mTabChildList.get(j).getOnlyKey().equals("overview_meeting_key")){
                                //会议概览 normal图标
                                mTabChildList.get(j).setNormalIcon(isSimpleStyleTabs ?
                                        R.drawable.common_ic_chamber_overview_normal_v2 : R.drawable.common_ic_chamber_overview_normal);
                                //会议概览 selected图标
                                mTabChildList.get(j).setSelectedIcon(isSimpleStyleTabs ?
                                        R.drawable.common_ic_chamber_overview_selected_v2 : R.drawable.common_ic_chamber_overview_selected);
                                // The meeting overview tab starts selected and the other tabs
                                // start unselected. A child with any other key adds neither a tab
                                // nor a page.
                                mTabChildList.get(j).setSelect(true);
                                mTabList.add(mTabChildList.get(j));

                                // Whether the removed member-enterprise child was present becomes
                                // the permission flag that the chamber overview reads in initData.
                                if(memberTabItem != null){
                                    overviewBundle.putBoolean(WorkbenchIntent.Workbench_Member_Enterprise_Permissions,true);
                                }else{
                                    overviewBundle.putBoolean(WorkbenchIntent.Workbench_Member_Enterprise_Permissions,false);
                                }
                                mChamber0verviewFragment.setBundle(overviewBundle);
                                mFragments.add(mChamber0verviewFragment);
                            }
                            //经营概览
                            if(mTabChildList.get(j).getOnlyKey().equals("business_overview_key")) {
                                //经营概览 normal图标
                                mTabChildList.get(j).setNormalIcon(isSimpleStyleTabs ?
                                        R.drawable.common_ic_management_normal_v2 : R.drawable.common_ic_management_normal);
                                //经营概览 selected图标
                                mTabChildList.get(j).setSelectedIcon(isSimpleStyleTabs ?
                                        R.drawable.common_ic_management_overview_selected_v2 : R.drawable.common_ic_management_overview_selected);
                                mTabChildList.get(j).setSelect(false);
                                mTabList.add(mTabChildList.get(j));
                                // The page is added in the same step as its tab, which keeps the
                                // indices aligned.
                                mFragments.add(mBusinessOverviewFragment);
                            }
                            //企业信息
                            if(mTabChildList.get(j).getOnlyKey().equals("enterprise_query_key")) {
                                mTabChildList.get(j).setNormalIcon(R.drawable.common_ic_enterprise_normal);
                                mTabChildList.get(j).setSelectedIcon(R.drawable.common_ic_enterprise_selected);
                                mTabChildList.get(j).setSelect(false);
                                mTabList.add(mTabChildList.get(j));
                                mFragments.add(mBusinessQueryFragment);
                            }
                        }
                        LogUtils.d("sssssss", " " + mFragments.size());
                        // Pages and tabs are published together after the loop.
                        mCommonFragmentStatePagerAdapter.setItems(true, mFragments);
                        $(WorkbenchDataBaordTabAdapter.class).setItems(mTabList);
                        break;
                    }
                }
            }
        }
        return super.onBind(type, bind, info, data, response, success);
    }

    @Override
    public void initEvent() {
        // Tab taps arrive in onClickItemView.
        $(WorkbenchDataBaordTabAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // Tapping the tab that is already current does nothing.
        if(position == mCurrentPosition){
            return;
        }
        mCurrentPosition = position;

        // Only the tapped tab keeps the selected flag. For example, tapping position 1 of three
        // tabs clears 0 and 2.
        for (int i = 0; i < mTabList.size(); i++) {
            if(position == i){
                mTabList.get(i).setSelect(true);
            }else{
                mTabList.get(i).setSelect(false);
            }
        }
        //埋点
        WorkBenchLogUtils.sendT085ClickLog(mCkey,mTabList.get(mCurrentPosition).getOnlyKey());

        // The rows redraw with the new flags, then the pager switches to the page at the same
        // index.
        $(WorkbenchDataBaordTabAdapter.class).notifyDataSetChanged();
        mViewPager.setCurrentItem(position);
    }

    private void refreshData(){
        //数据看板概况 刷新
        if (mChamber0verviewFragment.getView() != null) {
            mChamber0verviewFragment.refreshData(mCkey);
        }

        //数据看板经营概况 刷新
        if (mBusinessOverviewFragment.getView() != null) {
            // The business overview is first given the new key through refreshChamber and then
            // refreshed with it.
            mBusinessOverviewFragment.refreshChamber(mCkey).refresh(mCkey);
        }
    }

    /**
     * 更换商会后刷新
     */
    public void refreshChamberinfo(String ckey,String name){
        // The new key and name are stored before the refreshes so that every page receives them.
        this.mCkey = ckey;
        this.mChamberName = name;
        //获取查询日期
        $(WorkbenchPresenter.class).getChamberAuditTime(mCkey);

        refreshData();

        // The query page is refreshed with the key and name whether or not its view exists, unlike
        // the two pages in refreshData.
        mBusinessQueryFragment.refreshData(mCkey,mChamberName);
    }


}
