/*
 * Shows connection services in two tabs, supply-demand and interpersonal, each a
 * MyConnectionServicePageFragment that differs only in its Is_Supply_Demand argument. initData
 * reads the service count, the starting tab and the Is_Old_YSCard flag from the intent, builds the
 * pager adapter and then the title indicator, and switches to the second tab when asked. The
 * indicator is bound to the ViewPager so swipes and title taps stay in step. Opening the page and
 * each title tap send a click log.
 */
package net.vellarex.club.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.fragment.MyConnectionServicePageFragment;
import net.vellarex.club.my.utils.MyLogUtils;

/**
 * description 连接服务信息分页
 **/
public class MyConnectionServicePageActivity extends BaseActivity<CommonHolder> {

    /**
     * Remote background image loaded into iv in initLayout.
     */
    private final static String Background_Url = "https://cdn.example/app/my/my_ic_my_bg2.png";

    /**
     * Pager positions; they match the order in which fragments and titles are added in
     * initFragment and initIndicator.
     */
    private static final int Supply_Demand_Index = 0;
    private static final int Interpersonal_Index = 1;
    /**
     * Read from the intent with a default of true, so the supply-demand tab is shown first unless
     * the caller passes false.
     */
    private boolean isSupplyDemand;
    /**
     * Passed unchanged to both fragments.
     */
    private boolean isOldYSCard;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_connection_service_page;
    }

    @Override
    public void initLayout() {
        // Logs the same codes (25, 1) as tapping the supply-demand title.
        $(R.id.iv).image(Background_Url).visible(true);
        //埋点
        MyLogUtils.sendT173ClickLog(25, 1);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(null != intent){
            String serviceNum = intent.getStringExtra(MyIntent.Service_Num);
            isSupplyDemand = intent.getBooleanExtra(MyIntent.Is_Supply_Demand, true);
            isOldYSCard = intent.getBooleanExtra(MyIntent.Is_Old_YSCard, false);
            // The nav title is replaced only when a service count is supplied, for example "3"
            // formatted into my_connection_services; otherwise the layout's own title remains.
            if(!TextUtils.isNull(serviceNum)){
                f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.my_connection_services, serviceNum));
            }
        }
        // Runs even without an intent, so both tabs always exist, built with the fields' default
        // values.
        initFragment();
        // With no intent, isSupplyDemand keeps its field default of false, so the intent check is
        // what keeps the pager on the first tab.
        if(null != intent && !isSupplyDemand){
            // This runs after initFragment sets the adapter, when the pager has its pages.
            f(R.id.vp, ViewPager.class).setCurrentItem(Interpersonal_Index);
        }
    }

    @Override
    public void initEvent() {

    }

    private void initFragment(){
        CommonFragmentPagerAdapter mCommonFragmentPagerAdapter = new CommonFragmentPagerAdapter(this, 0);
        // List order sets pager positions: supply-demand at 0, interpersonal at 1.
        List<MyConnectionServicePageFragment> list = new ArrayList<>(2);

        MyConnectionServicePageFragment mSDFragment = new MyConnectionServicePageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(MyIntent.Is_Supply_Demand, true);
        bundle.putBoolean(MyIntent.Is_Old_YSCard, isOldYSCard);
        mSDFragment.setArguments(bundle);
        list.add(mSDFragment);

        MyConnectionServicePageFragment mIPFragment = new MyConnectionServicePageFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean(MyIntent.Is_Supply_Demand, false);
        bundle2.putBoolean(MyIntent.Is_Old_YSCard, isOldYSCard);
        mIPFragment.setArguments(bundle2);
        list.add(mIPFragment);

        mCommonFragmentPagerAdapter.setItems(false, list);
        f(R.id.vp, ViewPager.class).setAdapter(mCommonFragmentPagerAdapter);

        // The indicator is built after the adapter is set, so ViewPagerHelper binds to a pager
        // that already holds both pages.
        initIndicator();
    }

    private void initIndicator(){
        // Titles follow the same order as the fragments, and getCount comes from this list.
        final List<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(R.string.common_supply_demand));
        titles.add(ResUtils.getString(R.string.common_interpersonal));


        CommonNavigator mCommonNavigator = new CommonNavigator(this);

        // 初始化magic_indicator标题栏
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView mCommonPagerTitleView = new CommonPagerTitleView(context);
                // 加载自定义布局
                View mView = LayoutInflater.from(context).inflate(R.layout.my_widget_magic_indicator, null);
                final TextView tvName = mView.findViewById(R.id.tv);
                tvName.setText(titles.get(index));
                // 标题的切换的监听事件
                mCommonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvName.setTypeface(Typeface.DEFAULT_BOLD);
                        tvName.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
                        tvName.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_main));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvName.setTypeface(Typeface.DEFAULT);
                        tvName.setTextColor(ResUtils.getColor(R.color.text_1));
                        tvName.setBackground(ResUtils.getDrawable(R.drawable.shape_4_stroke_30979797));
                    }

                    // The swipe-progress callbacks are empty, so the style switches only when
                    // selection changes.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tap moves the pager and logs by index: index 0 sends (25, 1), index 1 sends
                // (28, 2).
                mCommonPagerTitleView.setOnClickListener(view -> {
                    f(R.id.vp, ViewPager.class).setCurrentItem(index);
                    MyLogUtils.sendT173ClickLog((index == Supply_Demand_Index) ? 25 : 28, (index == Supply_Demand_Index) ? 1 : 2);
                });

                mCommonPagerTitleView.setContentView(mView);
                return mCommonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the title backgrounds alone mark the selection.
                return null;
            }
        });
        f(R.id.mi_indicator, MagicIndicator.class).setNavigator(mCommonNavigator);
        // Binding forwards page scroll and selection to the indicator, so swiping updates the
        // title styles.
        ViewPagerHelper.bind(f(R.id.mi_indicator, MagicIndicator.class), f(R.id.vp, ViewPager.class));
    }
}
