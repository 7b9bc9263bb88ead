/*
 * Hosts the chamber workbench screen: a pager whose tabs are a workbench fragment and, with
 * data-board permission, a data-board fragment, under a title bar showing the chamber name.
 * initData reads the chamber key, name and business source from the intent and fires two requests.
 * Their replies arrive in onBind: the chamber list controls the switch button, and the permission
 * list decides the tabs and calls initTab. Picking another chamber in the popup updates the title
 * and pushes the new key and name into the existing fragments instead of rebuilding them. Time
 * between onStart and onStop is logged as exposure.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.dialog.WorkbenchSelectedChamberPopupWindow;
import net.vellarex.club.appworkbench.fragment.MfWorkbenchDataBoardFragment;
import net.vellarex.club.appworkbench.fragment.MfWorkbenchFragment;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonworkbench.bean.WorkbenchAppSecretariatPermissionsInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;

public class MfWorkbenchActivity extends BaseActivity<CommonHolder> {
    private MagicIndicator mMagicIndicator;
    private MfWorkbenchDataBoardFragment mDataBoardFragment;
    private MfWorkbenchFragment mWorkbenchFragment;
    private LockableViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mPageAdapter;

    /**
     * These defaults survive only when there is no intent; otherwise getStringExtra replaces them,
     * with null if an extra is missing.
     */
    private String mCkey = "0qsqAC";
    private String mChamberName = "测试入会途径";
    /**
     * Set true by the permission reply. It decides whether a second tab exists and whether chamber
     * changes reach the data-board fragment.
     */
    private boolean mHaveDataBoardPermissions = false;
    private String mBusinessSource = "";
    /**
     * Reset on every onStart, so each exposure log covers one visible stretch only.
     */
    private long startTime;
    /**
     * Stays null until a successful chamber list reply; onClick uses null to re-request rather
     * than show the popup.
     */
    private List<WorkbenchChamberInfo> mChamberInfos;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_data_board;
    }

    @Override
    public void initLayout() {
        // Shifts the title bar down by the status bar height.
        $(R.id.cl_title).marginTopPx(ResUtils.getStatusBarHeight());
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mPageAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCkey = getIntent().getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = getIntent().getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);
            mBusinessSource = intent.getStringExtra(WorkbenchIntent.Workbench_Business_Source);
        }
        // No tabs exist until the permission reply reaches onBind and calls initTab.
        $(WorkbenchPresenter.class).appSecretariatPermissions(mCkey);
        $(WorkbenchPresenter.class).getChamberWorkbenchList();
        $(R.id.tv_chamber_title).text(mChamberName);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.iv_change).listener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Elapsed time since the last onStart. For example, onStart at 1000 ms and onStop at 6000
        // ms logs 5000.
        long time = System.currentTimeMillis() - startTime;
        WorkBenchLogUtils.sendMfWorkbenchActivityExposureLog(this, time);
    }

    @Override
    public void onClick(View parentView) {
        super.onClick(parentView);
        int id = parentView.getId();
        if (R.id.iv_change == id) {
            // A tap before the chamber list has arrived only re-requests it; the popup waits for a
            // later tap.
            if (mChamberInfos == null) {
                $(WorkbenchPresenter.class).getChamberWorkbenchList();
            } else {
                $(WorkbenchSelectedChamberPopupWindow.class).setDataList(mChamberInfos)
                        .setSelectedChamberListener(selectedChamberListener)
                        .show(f(R.id.tv_chamber_title));
            }
            // Logged on every tap, whether the popup opened or the list was re-requested.
            WorkBenchLogUtils.sendT083ClickLog(mCkey);
        } else if (R.id.iv_close == id) {
            finish();
        }
    }

    private WorkBenchSelectedChamberListener selectedChamberListener = new WorkBenchSelectedChamberListener() {
        @Override
        public void onSelectedChamber(WorkbenchChamberInfo info) {
            // The new key also drives later click logs made from this activity.
            mCkey = info.getCkey();
            mChamberName = info.getChamberName();
            $(R.id.tv_chamber_title).text(mChamberName);
            // The fragment is null until initTab has run, so a change made before that is not
            // forwarded.
            if (mWorkbenchFragment != null) {
                mWorkbenchFragment.updateChamberInfo(mCkey, mChamberName);
            }
            if (mHaveDataBoardPermissions) {
                // Guarded only by the permission flag, which initTab pairs with creating this
                // fragment.
                mDataBoardFragment.refreshChamberinfo(mCkey, mChamberName);
            }
        }
    };

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Get_Chamber_Workbench_List".equals(type)) {
            if (success) {
                mChamberInfos = (List<WorkbenchChamberInfo>) data;
                // One chamber hides the switch button. A successful reply with null data, or two
                // or more chambers, shows it.
                if (mChamberInfos != null && mChamberInfos.size() < 2) {
                    $(R.id.iv_change).visible(false);
                } else {
                    $(R.id.iv_change).visible(true);
                }
            }
        } else if ("App_Secretariat_Permissions".equals(type)) {
            // Each entry is cast to the permission type. The flag is only ever set true, never
            // cleared, and initTab runs even for an empty list, which leaves the workbench as the
            // only tab.
            if (data instanceof List) {
                List list = (List) data;
                for (int i = 0; i < list.size(); i++) {
                    WorkbenchAppSecretariatPermissionsInfo info = (WorkbenchAppSecretariatPermissionsInfo) list.get(i);
                    if ("data_board_key".equals(info.getOnlyKey())) {
                        mHaveDataBoardPermissions = true;
                    }
                }
                initTab();
            }
        }
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    private void initTab() {
        final List<String> titles = new ArrayList<>();
        final List<Drawable> drawables = new ArrayList<>();
        final List<Object> fragments = new ArrayList<>();
        // The workbench is always tab 0 and the data board, when allowed, is tab 1. Tab index 0
        // decides the left-rounded backgrounds below.
        mWorkbenchFragment = new MfWorkbenchFragment();
        drawables.add(ResUtils.getDrawable(R.drawable.common_ic_mf_workbench));
        titles.add(ResUtils.getString(R.string.common_workbench));
        // One bundle carrying the current key, name and source is handed to both fragments.
        Bundle bundle = new Bundle();
        bundle.putString(WorkbenchIntent.Workbench_Chamber_Ckey, mCkey);
        bundle.putString(WorkbenchIntent.Workbench_Chamber_Name, mChamberName);
        bundle.putString(WorkbenchIntent.Workbench_Business_Source, mBusinessSource);
        mWorkbenchFragment.setBundle(bundle);
        fragments.add(mWorkbenchFragment);
        LogUtils.d("sssssssss", mHaveDataBoardPermissions + "");
        if (mHaveDataBoardPermissions) {
            mDataBoardFragment = new MfWorkbenchDataBoardFragment();
            mDataBoardFragment.setBundle(bundle);
            drawables.add(ResUtils.getDrawable(R.drawable.common_ic_data_borad));
            titles.add(ResUtils.getString(R.string.common_data_board));
            fragments.add(mDataBoardFragment);
        }
        // With only the workbench tab, the indicator is hidden.
        if (fragments.size() == 1) {
            mMagicIndicator.setVisibility(View.GONE);
        } else {
            mMagicIndicator.setVisibility(View.VISIBLE);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.workbench_widget_chamber_studio_navigator_item, null);
                ImageView ivTag = (ImageView) view.findViewById(R.id.iv_tag);
                ivTag.setImageDrawable(drawables.get(index));
                ConstraintLayout clContent = (ConstraintLayout) view.findViewById(R.id.cl_content);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                title.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab 0 gets the left-rounded white shape and any other index
                        // the right-rounded one. onDeselected mirrors this with the grey shapes.
                        clContent.setBackground(index == 0 ? ResUtils.getDrawable(R.drawable.shape_8_top_left_bottom_left_bottom_top_solid_ffffff) :
                                ResUtils.getDrawable(R.drawable.shape_8_top_right_bottom_right_top_left_solid_ffffff));
                        title.setTextColor(ResUtils.getColor(R.color.theme_main));
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        clContent.setBackground(index == 0 ? ResUtils.getDrawable(R.drawable.shape_8_top_left_bottom_left_bottom_top_solid_f0f0f0)
                                : ResUtils.getDrawable(R.drawable.shape_8_top_right_bottom_right_top_left_solid_f0f0f0));
                        title.setTextColor(ResUtils.getColor(R.color.black_555555));
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(clickedView -> {
                    mViewPager.setCurrentItem(index);
                    // Logs "2" when the tapped title equals the workbench string and "1"
                    // otherwise, so the log follows the title text, not the index.
                    WorkBenchLogUtils.sendT084ClickLog(mCkey, titles.get(index).equals(ResUtils.getString(R.string.common_workbench)) ? "2" : "1");
                });
                commonPagerTitleView.setContentView(view);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives the navigator no sliding indicator; only the title
                // backgrounds mark the selection.
                return null;
            }
        });
        // Adjust mode spreads the one or two titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        mPageAdapter.setItems(false, fragments);
        mMagicIndicator.setNavigator(commonNavigator);
        // Links pager page changes to the indicator, so swiping the pager also triggers the
        // onSelected and onDeselected styling.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
    }
}
