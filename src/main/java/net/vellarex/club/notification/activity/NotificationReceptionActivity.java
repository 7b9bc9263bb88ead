/*
 * Shows who received one notification, in three pages (all, read, unread) under a tab indicator.
 * initData reads the notification id from the intent and builds one NotificationReceptionFragment
 * per identifier, each given that identifier and the id as arguments. Tapping the data details
 * entry asks NotificationPresenter for the sending's details, and when onBind receives them it
 * opens the details screen with that bean.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.vellarex.club.commonnotification.bean.NotificationReceptionDataDetailsInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.fragment.NotificationReceptionFragment;

/**
 * 通知接收情况：the receivers of a notification in three tabs (all, read, unread); the data
 * details of its sending open from the nav bar entry.
 */
public class NotificationReceptionActivity extends BaseActivity<CommonHolder> {
    /**
     * Identifiers the reception list filters on; their order is the order of the tabs.
     */
    private static final String[] Identifiers = {"All", "Read", "Unread"};
    /**
     * Stays null when the intent or its extra is missing, and is then passed as null both to the
     * pages and to the details request.
     */
    private String mId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_activity_reception;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_data_details).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Must be read before initPager, since each page's arguments copy this id.
            mId = intent.getStringExtra(NotificationIntent.Id);
        }
        initPager();
    }

    private void initPager() {
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this, 0);
        List<Fragment> fragments = new ArrayList<>();
        // Pages are built in Identifiers order, and the titles below are added in the same order,
        // so each title sits over the page with its matching filter.
        for (String identifier : Identifiers) {
            NotificationReceptionFragment fragment = new NotificationReceptionFragment();
            Bundle bundle = new Bundle();
            bundle.putString(NotificationIntent.Identifier, identifier);
            bundle.putString(NotificationIntent.Id, mId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        adapter.setItems(true, fragments);
        // With the limit equal to the page count, all three pages stay alive and none is rebuilt
        // when the user swaps tabs.
        viewPager.setOffscreenPageLimit(Identifiers.length);
        viewPager.setAdapter(adapter);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(R.string.notification_all));
        titles.add(ResUtils.getString(R.string.common_read));
        titles.add(ResUtils.getString(R.string.notification_unread));
        // Takes the title color and the theme color twice, with two further fixed values.
        MagicIndicatorInfo info = new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333),
                ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1);
        AppCommonNavigator navigator = new AppCommonNavigator(this, viewPager, titles, info);
        MagicIndicator magicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        magicIndicator.setNavigator(navigator);
        // Binds the indicator to the pager, so swipes move the indicator and a tapped title moves
        // the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_data_details == v.getId()) {
            // The result comes back through onBind under "Get_Reception_Data_Details".
            $(NotificationPresenter.class).getReceptionDataDetails(mId);
        }
    }

    @Override
    public boolean onBind(String type, Object values, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object message, boolean isSuccess) {
        // Navigation happens whenever the data is a details bean, whatever the success flag; any
        // other data opens nothing.
        if ("Get_Reception_Data_Details".equals(type)) {
            if (data instanceof NotificationReceptionDataDetailsInfo) {
                NotificationRouteUtil.goNotificationReceptionDataDetailsActivity(this, (NotificationReceptionDataDetailsInfo) data);
            }
        }
        return super.onBind(type, values, netWorkBindInfo, data, message, isSuccess);
    }
}
