/*
 * Shows the user's income: a total at the top, then two pages, "to be credited" and "credited".
 * Each page is a WalletMyIncomeFragment, given status "0" or "1" respectively. Totals come from
 * the presenter reply handled in onBind or from a WalletEvent.Update_Income event, and both paths
 * go through setIncome. The two per-status amounts sit inside the tab titles, in mToBeCredited and
 * mCredited. Those stay null until the navigator builds its title views. Page changes are passed
 * by hand to the indicator, and selecting a page asks that page's fragment to reload its income.
 */
package net.vellarex.club.appwallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.fragment.WalletMyIncomeFragment;
import net.vellarex.club.appwallet.widget.CustomTriangularPagerIndicator;
import net.vellarex.club.commonwallet.bean.WalletFeeMallMyIncomeInfo;
import net.vellarex.club.commonwallet.data.WalletApis;
import net.vellarex.club.commonwallet.event.WalletEvent;
import net.vellarex.club.commonwallet.intent.WalletIntent;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;

import org.greenrobot.eventbus.Subscribe;

/***
 * 我的收益
 */
public class WalletMyIncomeActivity extends BaseActivity<CommonHolder> {

    /**
     * Remote image that initLayout loads as the header background.
     */
    private static final String Background_Url = "https://cdn.example/app/yyds/yydsmy_ic_my_income_bg.png";
    /**
     * Holds the latest income reply. Tab titles read it when built, so they show current amounts
     * instead of "0".
     */
    private WalletFeeMallMyIncomeInfo mWalletFeeMallMyIncomeInfo;
    /**
     * Created only on the first initFragment call, so the page-change listener is attached only
     * once.
     */
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * The ViewPager and indicator are not linked here, so each callback is passed on to keep the
     * tabs in step with swipes.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final MagicIndicator mi = f(R.id.mi, MagicIndicator.class);
            mi.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            final MagicIndicator mi = f(R.id.mi, MagicIndicator.class);
            mi.onPageSelected(position);
            // Each selection starts a fresh income request on the fragment held for that page.
            final Fragment fragment = mCommonFragmentStatePagerAdapter.getItem(position);
            if (fragment instanceof WalletMyIncomeFragment) {
                ((WalletMyIncomeFragment) fragment).getFeeMallMyIncome();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            final MagicIndicator mi = f(R.id.mi, MagicIndicator.class);
            mi.onPageScrollStateChanged(state);
        }
    };
    /**
     * Value views of the two tabs, captured in getTitleView: index 0 is "to be credited" and index
     * 1 is "credited".
     */
    private TextView mToBeCredited, mCredited;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_my_income;
    }

    @Override
    public void initLayout() {
        $(R.id.iv).image(Background_Url);
    }

    @Override
    public void initData() {
        initFragment();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_fee_rules).listener(this);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Data of any other type is ignored, and the views keep their values.
        if (event.isIt(WalletEvent.Update_Income)) {
            Object data = event.getData();
            if (data instanceof WalletFeeMallMyIncomeInfo) {
                setIncome((WalletFeeMallMyIncomeInfo) data);
            }
        }
    }

    /**
     * With null info, all three amounts show "0". Otherwise each getter's value is shown as
     * returned, without the empty-to-"0" mapping that setText applies.
     */
    private void setIncome(WalletFeeMallMyIncomeInfo walletFeeMallMyIncomeInfo) {
        String totalEarnMoney = "0", totalEarningMoney = "0", totalEnterEarnMoney = "0";
        if (walletFeeMallMyIncomeInfo != null) {
            totalEarnMoney = walletFeeMallMyIncomeInfo.getTotalEarnMoney();
            totalEarningMoney = walletFeeMallMyIncomeInfo.getTotalEarningMoney();
            totalEnterEarnMoney = walletFeeMallMyIncomeInfo.getTotalEnterEarnMoney();
        }
        $(R.id.tv_total_income).text(totalEarnMoney);
        // These views exist only after the navigator has built its titles, so an earlier update
        // changes only the total.
        if (mToBeCredited != null) {
            mToBeCredited.setText(totalEarningMoney);
        }
        if (mCredited != null) {
            mCredited.setText(totalEnterEarnMoney);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.ll_fee_rules == id) {
            WalletRouteUtil.goMyIncomeFeeRules(this);
        }
    }

    private void initFragment() {
        // On the first run no reply has come yet, so the total starts at "0".
        String totalEarnMoney = "0";
        if (mWalletFeeMallMyIncomeInfo != null) {
            totalEarnMoney = mWalletFeeMallMyIncomeInfo.getTotalEarnMoney();
        }
        $(R.id.tv_total_income).text(totalEarnMoney);

        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        titleList.add(ResUtils.getString(R.string.wallet_to_be_credited));
        titleList.add(ResUtils.getString(R.string.wallet_credited));
        // size is 2, one page per title. It also sets the offscreen limit, so both fragments stay
        // alive while the user swipes.
        int size = titleList.size();
        //创建Fragment
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            //0:待入账，1：已入账
            bundle.putString(WalletIntent.Status, i == 0 ? "0" : "1");
            final Fragment fragment = new WalletMyIncomeFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        ViewPager vp = f(R.id.vp, ViewPager.class);
        vp.setOffscreenPageLimit(size);
        if (mCommonFragmentStatePagerAdapter == null) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            vp.setAdapter(mCommonFragmentStatePagerAdapter);
            vp.addOnPageChangeListener(mOnPageChangeListener);
        }
        // The fragment list is handed over after the one-time adapter and listener setup. The
        // pager then starts on the "to be credited" page.
        mCommonFragmentStatePagerAdapter.setItems(true, fragments);
        vp.setCurrentItem(0);

        //处理指示器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Builds each tab title from a layout, filling in the title text and the amount taken from
        // the latest cached info.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.wallet_widget_my_income_tab, null);

                final TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(titleList.get(index));

                // Index 0 gets the pending amount and a visible split line. Index 1 gets the
                // credited amount with the line hidden. Each build replaces the stored view, so
                // setIncome updates the most recently built title.
                boolean isToBeCredited = index == 0;
                final TextView tv_value = view.findViewById(R.id.tv_value);
                String totalEarningMoney = "0", totalEnterEarnMoney = "0";
                if (mWalletFeeMallMyIncomeInfo != null) {
                    totalEarningMoney = mWalletFeeMallMyIncomeInfo.getTotalEarningMoney();
                    totalEnterEarnMoney = mWalletFeeMallMyIncomeInfo.getTotalEnterEarnMoney();
                }
                if (isToBeCredited) {
                    mToBeCredited = tv_value;
                    setText(tv_value, totalEarningMoney);
                } else {
                    mCredited = tv_value;
                    setText(tv_value, totalEnterEarnMoney);
                }

                view.findViewById(R.id.view_spilt_line).setVisibility(isToBeCredited ? View.VISIBLE : View.GONE);
                commonPagerTitleView.setContentView(view);

                // Both texts switch to the theme colour when their tab is selected and back to
                // grey and black when it is not.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_name.setTextColor(ResUtils.getColor(R.color.theme_main));
                        tv_value.setTextColor(ResUtils.getColor(R.color.theme_main));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_name.setTextColor(ResUtils.getColor(R.color.gray_666666));
                        tv_value.setTextColor(ResUtils.getColor(R.color.black_222222));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Tapping a title changes the page. The indicator follows through the page-change
                // listener.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewPager vp = f(R.id.vp, ViewPager.class);
                        vp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomTriangularPagerIndicator indicator = new CustomTriangularPagerIndicator(context);
                //颠倒上下位置
                indicator.setReverse(true);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineColor(ResUtils.getColor(R.color.theme_main));
                indicator.setLineBgColor(ResUtils.getColor(R.color.gray_F6F6F6));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        MagicIndicator mi = f(R.id.mi, MagicIndicator.class);
        mi.setNavigator(commonNavigator);
        //收益接口
        $(WalletPresenter.class).getFeeMallMyIncome("1");
    }

    /**
     * Null or empty text shows as "0", since TextUtils.isEmpty treats null as empty.
     */
    private void setText(TextView view, String txt) {
        view.setText(TextUtils.isEmpty(txt) ? "0" : txt);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // The reply is cached before display, so titles built later use it too.
        if (WalletApis.Get_Fee_Mall_My_Income.equals(type)) {
            if (data instanceof WalletFeeMallMyIncomeInfo) {
                WalletFeeMallMyIncomeInfo info = (WalletFeeMallMyIncomeInfo) data;
                mWalletFeeMallMyIncomeInfo = info;
                setIncome(info);
            }
        }
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

}
