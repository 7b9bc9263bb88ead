/*
 * Builds one tab per guest label, each backed by its own SDEPExpertThinkTankFragment that receives
 * the label id as its SDEPIntent.Id argument. initLayout sets up the pager and its adapter,
 * initData requests the labels, and onBind stores them under the Expert_Think_Tank_Tab tag before
 * calling initTab. initTab fills the pager and attaches the tab indicator. The scroll listener is
 * copied into the children only when tabs are built, so it has to be set before the labels arrive.
 */
package net.vellarex.club.sdep.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonsdep.bean.SDEPGuestTabInfo;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.sdep.R;

/***
 * @Description: 专家智库tab
 */
public class SDEPExpertThinkTankTabFragment extends BaseFragment<CommonHolder> {

    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mPageAdapter;
    private OnScrollStateChangedListener mStateChangedListener;
    private List<SDEPGuestTabInfo> mTabInfos;
    private static final String mHeaderUrl = "https://cdn.sample-host.example/app/sdep/common_ic_sdep_header_bg.webp";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_expert_think_tank_tab;
    }

    @Override
    public void initLayout() {
        // 头部背景图片
        $(R.id.iv_bg).image(mHeaderUrl);
        mMagicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        mViewPager = f(R.id.vp_list, LockableViewPager.class);
        // The pager adapter is created with this fragment; its items are supplied later by
        // initTab.
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(true);
        mViewPager.setAdapter(mPageAdapter);
        // Top 适配
        $(R.id.nbv_bar).heightPx(ResUtils.dpToPx(44) + ResUtils.getStatusBarHeight())
                .paddingTopPx(ResUtils.getStatusBarHeight());
    }

    @Override
    public void initData() {
        // The response comes back to onBind under the Expert_Think_Tank_Tab tag.
        $(SDEPPresenter.class).guestNewLabelList();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Expert_Think_Tank_Tab".equals(tag)){
            if (data instanceof List){
                // Elements are read as SDEPGuestTabInfo in initTab.
                mTabInfos = (List<SDEPGuestTabInfo>) data;
                initTab();
            }
        }
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    private void initTab() {
        // A null or empty label list leaves the pager empty and the indicator without a navigator.
        if (null == mTabInfos || mTabInfos.size() <= 0) {
            return;
        }
        List fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mTabInfos.size(); i++) {
            SDEPExpertThinkTankFragment fragment = new SDEPExpertThinkTankFragment();
            // Each child gets the listener that is set at this moment. A later
            // setOnScrollStateChangedListener call does not reach children that already exist.
            if (mStateChangedListener!=null){
                fragment.setOnScrollStateChangedListener(mStateChangedListener);
            }
            Bundle bundle = new Bundle();
            // The child reads this id in initData; a value of "1" makes it load every guest.
            bundle.putString(SDEPIntent.Id, mTabInfos.get(i).getLabelId());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            titles.add(mTabInfos.get(i).getLabelName());
        }
        // Fragment i and title i come from the same label, so tab titles line up with pages.
        mPageAdapter.setItems(false, new Object[]{fragmentList});
        //配置指示器
        AppCommonNavigator navigator = new AppCommonNavigator(getContext(), mViewPager, titles,
                new MagicIndicatorInfo(
                        ResUtils.getColor(R.color.black_666666),
                        ResUtils.getColor(R.color.purple_872FF9),
                        ResUtils.getColor(R.color.transparent), 2, 1));
        navigator.setAdjustMode(false);
        mMagicIndicator.setNavigator(navigator);
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator,
        // keeping the highlighted tab in step with the page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Only children built after this call receive the listener.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.mStateChangedListener = listener;
    }

}
