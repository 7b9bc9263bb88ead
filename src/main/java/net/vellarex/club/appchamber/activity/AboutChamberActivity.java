/*
 * Shows a chamber's about page as a row of tabs over swipeable pages, with one fragment for each
 * column the server returns. initData reads the chamber key from the intent and passes it to the
 * presenter's tab request, and the response comes back through onBind under the "Get_Chamber_Tabs"
 * id. A non-empty tab list switches the state view to content, and setTab builds the titles and
 * fragments, links the indicator to the pager and hands the fragments to the adapter. Any other
 * response shows the empty layout. initLayout must run first, because onBind and setTab use the
 * pager, adapter and state view it creates.
 */
package net.vellarex.club.appchamber.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.fragment.AboutChamberFragment;
import net.vellarex.commonchamber.bean.ChamberListTabInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.AboutChamberPresenter;

public class AboutChamberActivity extends BaseActivity<CommonHolder> {
    public static final String TAG = "AboutChamberActivity";
    private ViewPager mViewPager;
    /**
     * initData overwrites this with the intent extra, which is null if the extra is absent. Every
     * tab fragment receives this value in its arguments.
     */
    private String mCkey = "Jtn1w3";;
    private CommonFragmentStatePagerAdapter mContentAdapter;
    private MagicIndicator mMagicIndicator;
    /**
     * Latest tab response. setTab reads a single list from it for both titles and pages, so title
     * i and page i always refer to the same column.
     */
    private ChamberListTabInfo mTabInfo;
    private StateView mStateView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_about_chamber;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        // With this behavior flag, pages are told through setUserVisibleHint when they become
        // visible or hidden.
        mContentAdapter = new CommonFragmentStatePagerAdapter(this, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mContentAdapter.setDestoryItem(true);
        // Keeps one page on each side of the current one alive. Pages further away are dropped.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mContentAdapter);
        mStateView = StateView.inject($(R.id.ll_about).getView());//传入状态页面要附加的view
        // This layout is what showEmpty displays in place of the attached view.
        mStateView.setEmptyResource(R.layout.widget_holder_empty_v2);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        mCkey = getIntent().getStringExtra(ChamberIntents.Chamber_CKey);
        $(AboutChamberPresenter.class).getAboutChamberTabs(mCkey);
    }

    @Override
    public boolean onBind(String netWorkId, Object pkgItem, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Chamber_Tabs".equals(netWorkId)){
            if (data instanceof ChamberListTabInfo){
                mTabInfo = (ChamberListTabInfo) data;
                // A null list and an empty list both count as empty, so setTab only runs when
                // there is at least one tab.
                if(null == mTabInfo.getTabLst() || mTabInfo.getTabLst().size() <=0){
                    mStateView.showEmpty();
                }else {
                    mStateView.showContent();
                    setTab();
                }
            }else {
                // Any other payload, including null data from a failed call, also shows the empty
                // view.
                mStateView.showEmpty();
            }
        }
        // Passes every id on to the base class so that its own handling still runs.
        return super.onBind(netWorkId, pkgItem, bindInfo, data, extra, isSuccess);
    }

    private void setTab() {
        ArrayList<String> titles = new ArrayList<>();
        if(null != mTabInfo && null != mTabInfo.getTabLst()){
            List<Object> params = new ArrayList<>();
            // Builds one title and one fragment per column at the same index. The fragment gets
            // the chamber key and the column id as a string; for example, id 7 is stored as "7".
            for (int i =0 ; i < mTabInfo.getTabLst().size() ; i ++){
                titles.add(mTabInfo.getTabLst().get(i).getColumnName());
                AboutChamberFragment fragment = new AboutChamberFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ChamberIntents.Chamber_CKey,mCkey);
                bundle.putString(ChamberIntents.Content_Column_Id, String.valueOf(mTabInfo.getTabLst().get(i).getId()));
                fragment.setArguments(bundle);
                params.add(fragment);
            }
            AppCommonNavigator navigator = new AppCommonNavigator(this, mViewPager, titles, new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main),ResUtils.getColor(R.color.theme_main),2,1));
            // Adjust mode is turned on only when there are four tabs or fewer, so three tabs share
            // the bar width. Five or more tabs keep the navigator's default layout.
            if (titles.size() <=4){
                navigator.setAdjustMode(true);
            }
            mMagicIndicator.setNavigator(navigator);
            // Keeps the indicator's selection and scroll in step with the pager, in both
            // directions.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            // The pages are set only after the navigator is bound, using the same order as the
            // titles.
            mContentAdapter.setItems(true,params);
        }
    }
}
