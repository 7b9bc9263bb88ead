/*
 * Hosts a three-page tab view of notification lists for either a personal sender (type "1") or a
 * chamber (type "2"). initData reads the sender type, chamber key, logo and name from the intent
 * and sets the bar title. It then builds one NotificationManagerFragment per send status ("", "1",
 * "2") with those values in its arguments. The pages are bound to a MagicIndicator through
 * AppCommonNavigator, and a status-count request is sent. When onBind receives the
 * NotificationStatusCount, the three tab titles are rewritten with their counts, so tab order,
 * title order and the indices used in onBind must stay aligned.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.vellarex.club.commonnotification.bean.NotificationStatusCount;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.fragment.NotificationManagerFragment;

/**
 * 通知消息管理页
 */
public class NotificationManagerActivity extends BaseActivity<CommonHolder> {
    private ArrayList<String> mTitles;
    private AppCommonNavigator mAppCommonNavigator;

    //全部、待发送、已发送对应的fragment
    private NotificationManagerFragment mAllNotificationFragment;
    private NotificationManagerFragment mReadyToSendNotificationFragment;
    private NotificationManagerFragment mSentNotificationFragment;

    //tab页相关
    private CommonFragmentPagerAdapter mTabAdapter;
    /**
     * Tab titles are resolved through ResUtils when the activity instance is created. They are
     * reused as the base text each time a count is appended.
     */
    private String ALL = ResUtils.getString(R.string.notification_all);
    private String Ready_To_Send = ResUtils.getString(R.string.notification_ready_to_send);
    private String Send = ResUtils.getString(R.string.notification_send);
    /**
     * These defaults are replaced in initData by the intent extras, which are null when an extra
     * is absent.
     */
    private String mSenderType = "1";

    private String mCkey = "";
    private String mLogo = "";
    private String mChamberName;
    /**
     * Stays empty unless the sender type is "1", so chamber count requests send an empty user id
     * together with the chamber key.
     */
    private String mUserId = "";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.notification_activity_notification_manager;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        //根据不同 Type 来做
        Intent intent = getIntent();
        mSenderType = intent.getStringExtra(NotificationIntent.Notification_Sender);
        mCkey = intent.getStringExtra(NotificationIntent.CKey);
        mLogo = intent.getStringExtra(NotificationIntent.Logo);
        mChamberName = intent.getStringExtra(NotificationIntent.Name);

        // Type "1" titles the bar as the user's own notices and picks up the current user id,
        // while type "2" titles it for the chamber. Any other value leaves both the bar title and
        // mUserId unchanged.
        if (mSenderType.equals("1")) {
            //个人
            NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
            navBarView.setCenterText(ResUtils.getString(R.string.notification_i_send_notice));

            mUserId = UserInfoManager.getId();
        }

        if (mSenderType.equals("2")) {
            //商会
            NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
            navBarView.setCenterText(ResUtils.getString(R.string.notification_chamber_notice));
        }

        // Must come after the intent reads, because each fragment's bundle copies the field values
        // at this point.
        initTab();

        // The reply is handled in onBind under the Get_Notification_Status_Tab_Count action.
        $(NotificationPresenter.class).getNotificationStatusCount(mUserId, mCkey);
    }

    @Override
    public void initEvent() {
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTab() {
        mTabAdapter = new CommonFragmentPagerAdapter(this, 0);

        ArrayList<Object> items = new ArrayList<>();

        mAllNotificationFragment = new NotificationManagerFragment();
        Bundle allBundle = new Bundle();
        // The three pages differ only in this send status: "" for the first tab, "1" for the
        // second and "2" for the third. All other arguments are shared.
        allBundle.putString(NotificationIntent.Notification_Send_Status, "");
        allBundle.putString(NotificationIntent.Notification_Sender, mSenderType);
        allBundle.putString(NotificationIntent.CKey, mCkey);
        allBundle.putString(NotificationIntent.Logo, mLogo);
        allBundle.putString(NotificationIntent.Name, mChamberName);
        mAllNotificationFragment.setArguments(allBundle);
        items.add(mAllNotificationFragment);

        mReadyToSendNotificationFragment = new NotificationManagerFragment();
        Bundle readyToSendBundle = new Bundle();
        readyToSendBundle.putString(NotificationIntent.Notification_Send_Status, "1");
        readyToSendBundle.putString(NotificationIntent.Notification_Sender, mSenderType);
        readyToSendBundle.putString(NotificationIntent.CKey, mCkey);
        readyToSendBundle.putString(NotificationIntent.Logo, mLogo);
        readyToSendBundle.putString(NotificationIntent.Name, mChamberName);
        mReadyToSendNotificationFragment.setArguments(readyToSendBundle);
        items.add(mReadyToSendNotificationFragment);

        mSentNotificationFragment = new NotificationManagerFragment();
        Bundle sentBundle = new Bundle();
        sentBundle.putString(NotificationIntent.Notification_Send_Status, "2");
        sentBundle.putString(NotificationIntent.Notification_Sender, mSenderType);
        sentBundle.putString(NotificationIntent.CKey, mCkey);
        sentBundle.putString(NotificationIntent.Logo, mLogo);
        sentBundle.putString(NotificationIntent.Name, mChamberName);
        mSentNotificationFragment.setArguments(sentBundle);
        items.add(mSentNotificationFragment);

        // Fragment order here fixes the page indices 0, 1 and 2 that initIndicator titles and
        // updataTitle addresses.
        mTabAdapter.setItems(false, items);
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        viewPager.setAdapter(mTabAdapter);
        initIndicator();
    }

    private void initIndicator() {
        mTitles = new ArrayList<>();

        mTitles.add(ALL);
        mTitles.add(Ready_To_Send);
        mTitles.add(Send);

        MagicIndicatorInfo indicatorInfo = new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1);
        // The navigator gets the titles in list order, and updataTitle later reads the title views
        // back by index from its title container.
        mAppCommonNavigator = new AppCommonNavigator(this, f(R.id.vp, ViewPager.class), mTitles, indicatorInfo);
        mAppCommonNavigator.setAdjustMode(true);

        MagicIndicator magicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        magicIndicator.setNavigator(mAppCommonNavigator);
        // Links page scrolls and selections on the ViewPager to the indicator's position.
        ViewPagerHelper.bind(f(R.id.mi_indicator, MagicIndicator.class), f(R.id.vp, ViewPager.class));
    }


    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if (action.equals("Get_Notification_Status_Tab_Count")) {
            // Counts map by position: allNum to tab 0, awaitNum to tab 1 and endNum to tab 2.
            if (data instanceof NotificationStatusCount) {
                NotificationStatusCount statusCount = (NotificationStatusCount) data;
                //更新title数字
                updataTitle(0, ALL, statusCount.allNum);
                updataTitle(1, Ready_To_Send, statusCount.awaitNum);
                updataTitle(2, Send, statusCount.endNum);
            }
        }
        return super.onBind(action, sender, info, data, extra, success);
    }

    private void updataTitle(int index, String title, int count) {
        try {
            // getChildAt returns null for an index outside the container, and a title view of
            // another class fails the cast. Either exception is caught and only logged, which
            // leaves the title as it was.
            ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) mAppCommonNavigator.getTitleContainer().getChildAt(index);
            // For example, a count of 150 appends (99+), a count of 0 appends nothing, and a count
            // of 7 appends the notification_msg_count string formatted with 7. Each call rebuilds
            // the text from the bare title, so suffixes never stack.
            titleView.setText(title + (count > 99 ? "(99+)" : count == 0 ? "" : ResUtils.getString(R.string.notification_msg_count, count)));
        } catch (Exception e) {
            LogUtils.d(this, e.getLocalizedMessage());
        }
    }

}
