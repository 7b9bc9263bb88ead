/*
 * Shows a two-tab studio screen for one chamber, with a workbench fragment and a data board
 * fragment in a view pager under an icon tab strip, and lets the user switch chamber. initData
 * reads the chamber key and name from the intent, records the key for logging, asks
 * WorkbenchPresenter for the chamber list and builds the tabs. onBind stores that list and shows
 * or hides the switch button. A tap on the switch button opens a popup, and
 * selectedChamberListener pushes the chosen chamber into the log key, the title and both
 * fragments. mCkey and mChamberName are the state these steps share.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Context;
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
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;

public class MfChamberStudioActivity extends BaseActivity<CommonHolder> {
    /**
     * These defaults survive only when there is no intent. An intent that lacks the extras
     * replaces them with null.
     */
    private String mCkey = "0qsqAC";
    private String mChamberName = "测试入会途径";

    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mPageAdapter;

    /**
     * Both fragments are kept so that a chamber switch can update them in place without rebuilding
     * the pager.
     */
    private MfWorkbenchFragment mWorkbenchFragment;
    private MfWorkbenchDataBoardFragment mDataBoardFragment;
    /**
     * Stays null until the first successful list response; onClick treats null as not loaded yet.
     */
    private List<WorkbenchChamberInfo> mChamberInfos;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_activity_data_board;
    }

    @Override
    public void initLayout() {
        CommonHolder holder = $(R.id.cl_title);
        // Moves the title block down by the height ResUtils reports, in pixels.
        holder.marginTopPx(ResUtils.getNavigationBarHeight());
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mPageAdapter);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mCkey = getIntent().getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = getIntent().getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);
            // LogManager keeps the current chamber key in a static field, so later logs use the
            // last chamber entered or picked here.
            LogManager.mCKey = mCkey;
            WorkBenchLogUtils.sendMfChamberStudioActivityEnterPageLog(this, mCkey);
        }

        // The result comes back through onBind under the type Get_Chamber_Workbench_List.
        WorkbenchPresenter presenter = $(WorkbenchPresenter.class);
        presenter.getChamberWorkbenchList();

        $(R.id.tv_chamber_title).text(mChamberName);

        // initTab copies mCkey and mChamberName into the fragments' bundle, so it must run after
        // the intent has been read.
        initTab();
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.iv_change).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_change) {
            // If the list has not arrived, or the earlier request failed, this tap only requests
            // it again. The user must tap once more after it loads to see the popup.
            if (mChamberInfos == null) {
                WorkbenchPresenter presenter = $(WorkbenchPresenter.class);
                presenter.getChamberWorkbenchList();
            } else {
                // The popup is anchored to the title text, and the pick is handled by
                // selectedChamberListener.
                $(WorkbenchSelectedChamberPopupWindow.class)
                        .setDataList(mChamberInfos)
                        .setSelectedChamberListener(selectedChamberListener)
                        .show(f(R.id.tv_chamber_title));
            }
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuccess) {
        if ("Get_Chamber_Workbench_List".equals(type)) {
            if (isSuccess) {
                List<WorkbenchChamberInfo> datas = (List<WorkbenchChamberInfo>) data;
                mChamberInfos = datas;
                // With fewer than two chambers there is nothing to switch to, so the button hides.
                // For example, 0 or 1 chamber hides it and 3 chambers show it. A null list leaves
                // the button visible, and the next tap requests the list again.
                if (datas != null && datas.size() < 2) {
                    $(R.id.iv_change).visible(false);
                } else {
                    $(R.id.iv_change).visible(true);
                }
            }
        }
        // Other bind types and failed responses pass to the base class unchanged.
        return super.onBind(type, bind, info, data, response, isSuccess);
    }

    private void initTab() {
        // titles, drawables and fragments are parallel lists indexed by tab position: 0 is the
        // workbench and 1 is the data board. getTitleView reads titles and drawables by that
        // index.
        List<String> titles = new ArrayList<String>();
        titles.add(ResUtils.getString(R.string.common_workbench));
        titles.add(ResUtils.getString(R.string.common_data_board));

        List<Drawable> drawables = new ArrayList<>();
        drawables.add(ResUtils.getDrawable(R.drawable.common_ic_mf_workbench));
        drawables.add(ResUtils.getDrawable(R.drawable.common_ic_data_borad));

        List<Object> fragments = new ArrayList<>();
        mDataBoardFragment = new MfWorkbenchDataBoardFragment();
        mWorkbenchFragment = new MfWorkbenchFragment();
        // Both fragments share one bundle that holds the chamber current at build time. Later
        // switches reach the fragments through updateChamberInfo and refreshChamberinfo, not
        // through this bundle.
        Bundle bundle = new Bundle();
        bundle.putString(WorkbenchIntent.Workbench_Chamber_Ckey, mCkey);
        bundle.putString(WorkbenchIntent.Workbench_Chamber_Name, mChamberName);
        mWorkbenchFragment.setBundle(bundle);
        mDataBoardFragment.setBundle(bundle);
        fragments.add(mWorkbenchFragment);
        fragments.add(mDataBoardFragment);
        CommonNavigator titleNavigator = new CommonNavigator(this);
        titleNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is built just above, so the count is 2.
                return titles == null ? 0 : titles.size();

            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own item view, and clContent and tvTitle are captured per
                // tab for the listener below.
                View inflate = LayoutInflater.from(context).inflate(R.layout.workbench_widget_chamber_studio_navigator_item, null);
                ImageView ivTag = inflate.findViewById(R.id.iv_tag);
                Drawable drawable = drawables.get(index);
                ivTag.setImageDrawable(drawable);

                ConstraintLayout clContent = inflate.findViewById(R.id.cl_content);
                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                tvTitle.setText(titles.get(index));
                // The selected tab gets a white background and the theme colour, and the others
                // get grey. onLeave and onEnter are empty, so nothing animates while swiping.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        clContent.setBackground(ResUtils.getDrawable(R.drawable.shape_8_solid_ffffff));
                        tvTitle.setTextColor(ResUtils.getColor(R.color.theme_main));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        clContent.setBackground(ResUtils.getDrawable(R.drawable.shape_8_solid_f0f0f0));
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_555555));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                // Tapping a tab jumps the pager to that tab. Swipes reach the strip through
                // ViewPagerHelper.bind below.
                commonPagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });


                commonPagerTitleView.setContentView(inflate);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the selected tab shows only through the title view's
                // colours.
                return null;
            }
        });

        // Adjust mode spreads the two tabs across the indicator's full width.
        titleNavigator.setAdjustMode(true);
        // Fragments are handed to the adapter before the strip is bound to the pager.
        mPageAdapter.setItems(false, fragments);
        mMagicIndicator.setNavigator(titleNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
    }

    /**
     * Keeps mChamberInfos as it is; only the current key, name, log key, title and both fragments
     * change. The static LogManager.mCKey means later logs anywhere use the last chamber picked
     * here.
     */
    private WorkBenchSelectedChamberListener selectedChamberListener = new WorkBenchSelectedChamberListener() {
        @Override
        public void onSelectedChamber(WorkbenchChamberInfo chamberInfo) {
            mCkey = chamberInfo.getCkey();
            mChamberName = chamberInfo.getChamberName();
            LogManager.mCKey = mCkey;
            $(R.id.tv_chamber_title).text(mChamberName);
            mWorkbenchFragment.updateChamberInfo(mCkey, mChamberName);
            mDataBoardFragment.refreshChamberinfo(mCkey, mChamberName);
        }
    };
}
