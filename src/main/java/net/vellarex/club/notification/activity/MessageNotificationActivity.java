/*
 * Shows message notifications as two swipeable tabs, each backed by a MessageNotificationFragment
 * in a ViewPager. Only the second fragment gets a CKey argument of "ysh", and that is the only
 * thing that makes it differ from the first. initLayout fills the pager adapter and then calls
 * initIndicator, which builds tab titles in the same order and binds the MagicIndicator to the
 * same ViewPager. Page entry is logged in initData.
 */
package net.vellarex.club.notification.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.fragment.MessageNotificationFragment;
import net.vellarex.club.notification.utils.NotificationLogUtils;

//消息通知-滑动列表页面
public class MessageNotificationActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout must contain the vp ViewPager and the mi_indicator MagicIndicator, which
        // initLayout and initIndicator look up.
        return R.layout.notification_activity_message_notification_activity;
    }

    @Override
    public void initLayout() {
        //创建适配器
        CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(this, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        //将fragment添加到集合
        ArrayList<Object> items = new ArrayList<>();
        // This tab gets no arguments, so it has no CKey value.
        MessageNotificationFragment messageNotificationFragment = new MessageNotificationFragment();//协会消息
        MessageNotificationFragment messageNotificationFragment1 = new MessageNotificationFragment();//平台消息
        //传值
        //创建Bundle包
        Bundle bundle = new Bundle();
        //将数据存入Bundle包
        bundle.putString(NotificationIntent.CKey,"ysh");
        //传递Bundle包
        messageNotificationFragment1.setArguments(bundle);

        // Insertion order sets the tab positions, 0 here and 1 below, and must match the title
        // order in initIndicator.
        items.add(messageNotificationFragment);//协会通知
        items.add(messageNotificationFragment1);//平台通知
        //设置到适配器
        pagerAdapter.setItems(false, items);
        // The adapter is attached before initIndicator runs, and initIndicator passes this same
        // ViewPager to the navigator and to ViewPagerHelper.
        f(R.id.vp, ViewPager.class).setAdapter(pagerAdapter);
        //初始化viewpager匹配indicator
        initIndicator();
    }

    //初始化viewpager匹配indicator
    private void initIndicator() {
        //创建indicator标题集合
        ArrayList<String> objects = new ArrayList<>();
        // Title index 0 pairs with the first fragment added in initLayout.
        objects.add(ResUtils.getString(R.string.notification_chamber));//协会通知
        objects.add(ResUtils.getString(R.string.notification_platform));//平台通知
        //创建indicatorNavigator
        AppCommonNavigator commonNavigator = new AppCommonNavigator(this, f(R.id.vp, ViewPager.class), objects, new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1));
        //自动缩放
        commonNavigator.setAdjustMode(true);
        //将标题显示在indicator
        f(R.id.mi_indicator, MagicIndicator.class).setNavigator(commonNavigator);
        //ViewPagerHelper绑定indicator和Viewpager
        ViewPagerHelper.bind(f(R.id.mi_indicator, MagicIndicator.class), f(R.id.vp, ViewPager.class));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Sends the page-entry log once each time the activity's initData runs.
        NotificationLogUtils.sendMessageNotificationActivityEnterPageLog(this);
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        // Only delegates to the base class.
        super.onClickItemView(position, any, viewType, itemView, adapter, listView);
    }
}
