/*
 * Hosts three pages in a ViewPager: system settings, supply-demand assistant and identity
 * settings. A MagicIndicator tab strip is bound to the pager. initLayout builds the pager and the
 * tabs first, and initData then opens the tab given in the intent. While the navigator builds the
 * title views, it saves the system-settings and identity-settings badge views into fields. Card
 * receive counts from CardPresenter reach onBind and fill those badges. Events can ask for a
 * recount or hide the system-settings badge. The badge fields stay null until the title views
 * exist, which is why every use checks them first.
 */
package net.vellarex.club.appmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.badge.widget.BadgeView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.fragment.MessageIdentitySettingsFragment;
import net.vellarex.club.appmessage.fragment.MessageSupplyDemandAssistantFragment;
import net.vellarex.club.appmessage.fragment.MessageSystemSettingsFragment;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.appmessage.widget.MessageLittleAssistantMagicIndicatorView;
import net.vellarex.club.commoncard.bean.CardReceiveInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：小助手
 */
public class MessageLittleAssistantActivity extends BaseActivity<CommonHolder> {

    private MagicIndicator mMagicIndicator;
    private ViewPager mVpContent;
    /**
     * These three indices must match the order of the fragments in initFragment and of the titles
     * in initIndicator.
     */
    private final int Identifier_System_Settings = 0;
    private final int Identifier_Supply_Demand = 1;
    private final int Identifier_Identity_Settings = 2;
    /**
     * Holds the last count response. It is replaced on each "Get_Card_Receive_Count" reply.
     */
    private CardReceiveInfo mReceiveInfo;
    /**
     * The tab to open at start, read from the intent. It defaults to 0, the system settings page.
     */
    private int mTab;
    /**
     * The badge views are saved by getTitleView for index 0 and index 2. The supply-demand tab's
     * badge is not kept.
     */
    private BadgeView mSystemSettingsTextView;
    private BadgeView mIdentitySettingsTextView;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.message_activity_message_little_assistant;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = (MagicIndicator) f(R.id.mi_tab_view);
        mVpContent = (ViewPager) f(R.id.vp);

        // 添加 Fragment
        initFragment();
        // 初始化 Indicator
        initIndicator();
    }

    @Override
    public void initData() {
        // 获取卡片消息数量
        if(UserInfoManager.isLogin()){
            $(CardPresenter.class).getCardReceiveCount();
        }

        // 启动参数
        if(getIntent() != null){
            Intent intent = getIntent();
            mTab = intent.getIntExtra(MessageIntent.Message_Little_Assistant_Tab, 0);
        }

        // 设置Tab
        mVpContent.setCurrentItem(mTab);

        // 页面打点
        MessageLogUtils.sendMessageLittleAssistantActivityEnterPageLog(this);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);

        // 刷新"名片消息数量"
        if (event.isIt(MessageEvent.Refresh_Business_Card_Message_Num)) {
            // 获取卡片消息数量
            $(CardPresenter.class).getCardReceiveCount();

            // 设置系统设置消息为空
        }else if(event.isIt(MessageEvent.Refresh_Read_All_System_Settings_Message)){
            if(mSystemSettingsTextView != null){
                // INVISIBLE hides the badge but keeps its space, so the tab layout does not shift.
                mSystemSettingsTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean onBind(String uri, Object sender, NetWorkBindInfo<?> info, Object data,
                          Object extra, boolean success) {
        if("Get_Card_Receive_Count".equals(uri)){
            // The reply data is cast to CardReceiveInfo without a type check.
            mReceiveInfo = (CardReceiveInfo) data;
            // 设置身份设置小红点
            if(mIdentitySettingsTextView != null){
                String identityCount = mReceiveInfo.getIdentityCount();
                // Each badge gets its own count from the same response: identity count for one,
                // system count for the other.
                mIdentitySettingsTextView.setBadgeCount(identityCount, true);
            }

            // 设置系统设置小红点
            if(mSystemSettingsTextView != null){
                String sysCount = mReceiveInfo.getSysCount();
                mSystemSettingsTextView.setBadgeCount(sysCount, true);
            }
        }

        return super.onBind(uri, sender, info, data, extra, success);
    }

    /**
     * 初始化 Fragment
     */
    private void initFragment(){
        CommonFragmentStatePagerAdapter statePagerAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        // The order of these classes sets the page indices, 0 to 2, that the Identifier constants
        // refer to.
        statePagerAdapter.setItems(true,
                MessageSystemSettingsFragment.class, // 系统设置
                MessageSupplyDemandAssistantFragment.class, // 供需助手
                MessageIdentitySettingsFragment.class); // 身份设置

        // A limit of 3 with only three pages keeps every fragment alive, so their state survives
        // switching tabs.
        mVpContent.setOffscreenPageLimit(3);
        mVpContent.setAdapter(statePagerAdapter);
    }

    /**
     * 初始化 Indicator
     */
    private void initIndicator() {
        // The title order has to match the fragment order, and getCount reports these three
        // entries.
        final List<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(R.string.message_system_settings));
        titles.add(ResUtils.getString(R.string.message_supply_demand));
        titles.add(ResUtils.getString(R.string.message_identity_settings));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly over the strip's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A fresh title view is built for each index. Its inner view supplies both the
                // label and the badge.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(MessageLittleAssistantActivity.this);
                final MessageLittleAssistantMagicIndicatorView indicatorView = new MessageLittleAssistantMagicIndicatorView(MessageLittleAssistantActivity.this);
                final TextView tvTitle = indicatorView.getTitleTextView();
                tvTitle.setText(titles.get(index));
                // 获取小红点 View
                BadgeView messageNumTextView = indicatorView.getMessageNumTextView();
                if(messageNumTextView != null){
                    if(index == Identifier_System_Settings){
                        // 设置系统设置小红点
                        mSystemSettingsTextView = messageNumTextView;
                    }else if(Identifier_Identity_Settings == index){
                        // 设置身份设置小红点
                        mIdentitySettingsTextView = messageNumTextView;
                    }
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int position, int totalCount, float percent, boolean leftToRight) { }

                    @Override
                    public void onLeave(int position, int totalCount, float percent, boolean leftToRight) { }

                    @Override
                    public void onSelected(int selectedIndex, int totalCount) {
                        // Only selecting the identity settings tab hides its badge. The system
                        // badge is hidden by the read-all event instead.
                        if(Identifier_Identity_Settings == selectedIndex){
                            // 如果点击了"身份设置"功能 则隐藏小红点
                            if(mIdentitySettingsTextView != null){
                                mIdentitySettingsTextView.setVisibility(View.INVISIBLE);
                            }
                        }
                        // The selected tab takes the theme colour, and onDeselected puts the label
                        // back to the dark text colour.
                        tvTitle.setTextColor(ResUtils.getColor(R.color.theme_main));
                    }

                    @Override
                    public void onDeselected(int deselectedIndex, int totalCount) {
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_222222));
                    }
                });
                // A tap moves the pager to that page. The indicator follows through the binding
                // set up below.
                commonPagerTitleView.setOnClickListener(v -> mVpContent.setCurrentItem(index));
                commonPagerTitleView.setContentView(indicatorView);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 24dp wide and 2dp
                // high, rather than at the tab's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ResUtils.dpToPx(2));
                indicator.setLineWidth(ResUtils.dpToPx(24));
                indicator.setColors(ResUtils.getColor(R.color.theme_main));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // Links the pager's scroll and selection callbacks to the indicator, so swiping also moves
        // the tab line and fires onSelected.
        ViewPagerHelper.bind(mMagicIndicator, mVpContent);
    }
}
