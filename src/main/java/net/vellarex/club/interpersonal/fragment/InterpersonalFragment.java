/*
 * Hosts the interpersonal tabs in a ViewPager with a MagicIndicator title bar: the interpersonal
 * tab, the directory tab, and a contacts tab only when the user has joined at least one chamber.
 * mIsVisible and mIsResume gate the friend-request count request and the notification-permission
 * prompt. mIsFirstLoad lets the interpersonal-dialog check run once until a login or user-info
 * update sets it again. After a login, the chamber join count is fetched again, and its response
 * calls reset, which repeats the push check and rebuilds the tabs from the new count.
 */
package net.vellarex.club.interpersonal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.NotificationUtil;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.dialog.PushDialog;
import net.vellarex.club.commonysh.key.AppSettingKey;
import net.vellarex.club.commonysh.listener.OnPushDialogListener;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

public class InterpersonalFragment extends BaseFragment<CommonHolder> {
    /**
     * These indices follow the order in which initViewPager adds the pages. Contacts_Index only
     * exists as a page when getJoinNum() > 0.
     */
    private static final int Interpersonal_Index = 0;
    private static final int Directory_Index = 1;
    private static final int Contacts_Index = 2;
    private static final String Dialog_Background_Url = "https://cdn.example/app/common_ic_user_improve_personal_information_bg.png";

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;

    /**
     * Set by onVisibleChanged. Together with mIsResume it must be true before the friend-request
     * count is requested or the push prompt is considered.
     */
    private boolean mIsVisible;
    /**
     * Set in onResume. showPushDialog clears it once it runs the notification check, so that check
     * runs at most once per resume.
     */
    private boolean mIsResume;
    private BadgePagerTitleView mInterpersonalTitleView;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    private InterpersonalTabFragmentV3 mInterpersonalFragment;
    private InterpersonalDirectoryFragment mDirectoryFragment;
    private InterpersonalContactsFragment mContactsFragment;
    /**
     * True while the interpersonal-dialog check is still pending. It is set by initData, a token
     * success or a user-info update, and cleared when the Get_Interpersonal_Dialog response
     * arrives.
     */
    private boolean mIsFirstLoad;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_fragment_v2;
    }

    @Override
    public void initLayout() {
        // 设置状态栏高度边距为内容视图上边距
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
    }

    @Override
    public void initEvent() {
        $(R.id.fl_dialog).listener(this);
        $(R.id.tv_dialog_complete).listener(this);
    }

    @Override
    public void initData() {
        // This must be set before initViewPager so that the first showPushDialog call can request
        // the interpersonal dialog.
        mIsFirstLoad = true;
        initViewPager();
    }

    private void initViewPager() {
        // 创建Fragment列表
        List<Object> fragmentList = new ArrayList<>();
        // 创建标题列表
        List<String> titleList = new ArrayList<>();

        // 添加Fragment到列表
        fragmentList.add(mInterpersonalFragment = new InterpersonalTabFragmentV3());
        // 添加标题
        titleList.add(ResUtils.getString(R.string.common_interpersonal));

        // 添加Fragment到列表
        fragmentList.add(mDirectoryFragment = new InterpersonalDirectoryFragment());
        // 添加标题
        titleList.add(ResUtils.getString(R.string.common_interpersonal_directory));

        // 如果有加入的商会
        if (UserInfoManager.getJoinNum() > 0) {
            // 创建人脉联系人Fragment
            mContactsFragment = new InterpersonalContactsFragment();
            // Tells the contacts page that it is hosted inside the interpersonal screen.
            Bundle bundle = new Bundle();
            // 添加Bundle：来自人脉模块的参数
            bundle.putBoolean(InterpersonalIntents.Is_From_Interpersonal, true);
            mContactsFragment.setBundle(bundle);
            fragmentList.add(mContactsFragment);
            // 添加标题
            titleList.add(ResUtils.getString(R.string.common_interpersonal_contacts));
        }
        // 预设缓存下所有，避免频繁进行生命周期
        mViewPager.setOffscreenPageLimit(fragmentList.size());

        // 如果适配器为空
        if (mCommonFragmentStatePagerAdapter == null) {
            // 创建Fragment状态适配器
            mCommonFragmentStatePagerAdapter =
                    new CommonFragmentStatePagerAdapter(this);
            // 设置销毁Item，不保持状态
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            // 设置VP的适配器
            mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
            // The adapter and the indicator binding are created only once. Later calls from reset
            // reuse the adapter and only replace its items.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        }
        // 更新适配器的集合
        mCommonFragmentStatePagerAdapter.setItems(true, fragmentList);
        // Every rebuild returns to the first tab, including rebuilds triggered by reset.
        mViewPager.setCurrentItem(Interpersonal_Index);

        // 配置指示器
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The navigator is rebuilt on every call with the current titleList, so the number of
        // titles always matches fragmentList.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                // 如果是第一项，保存下角标View再后续使用
                if (index == Interpersonal_Index) {
                    // Keeps the first tab's badge wrapper in a field.
                    mInterpersonalTitleView = badgeView;
                }
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.black_999999));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.black_222222));
                // The lambda captures this tab's index and badge view, so a tap selects the tab
                // and clears only that tab's badge.
                simplePagerTitleView.setOnClickListener(view -> {
                    // 改变当前选择项
                    mViewPager.setCurrentItem(index);
                    // 去除标签
                    badgeView.setBadgeView(null);
                    // 发送tab点击埋点
                    InterpersonalLogUtils.sendT038ClickLog(titleList.get(index));
                    // 如果联系人Fragment不为空
                    if (mContactsFragment != null) {
                        // 消除popupWindow
                        mContactsFragment.dismissPopupWindow();
                    }
                });

                // 设置内部标题视图
                badgeView.setInnerPagerTitleView(simplePagerTitleView);

                // 返回标题视图
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the indicator line uses the fixed 24 dp width set below instead
                // of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ResUtils.dpToPx(3));
                indicator.setLineWidth(ResUtils.dpToPx(24));
                indicator.setRoundRadius(ResUtils.dpToPx(2));
                indicator.setColors(ResUtils.getColor(R.color.theme_main));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag and mIsVisible must both be true, so whichever of onResume and
        // onVisibleChanged comes second is the call that can show the prompt.
        mIsResume = true;
        showPushDialog();
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        mIsVisible = isVisible;
        showPushDialog();
    }

    /**
     * 弹出推送弹窗
     */
    private void showPushDialog() {
        // A logged-out user gets no count request, no push prompt and no interpersonal-dialog
        // check.
        if (!UserInfoManager.isLogin()) {
            return;
        }
        // 请求小红点
        getFriendRequestCount();
        // By default the interpersonal dialog is checked only when the page is visible. Showing
        // the push prompt suppresses the check and defers it to the prompt's dismiss listener.
        boolean isShowInterpersonalDialog = mIsVisible;
        // The check only runs when notifications are off. mIsResume is cleared only on this path,
        // so later visibility changes in the same resume skip both the check and the count
        // request.
        if (mIsVisible && mIsResume && !NotificationUtil.isNotifyEnabled(getActivity())) {
            mIsResume = false;
            boolean isShowDialog = false;
            // 获取当前再次提示天数
            Integer days = MMKVManager.get(AppSettingKey.Notification_Interpersonal_Days, 0);
            // 如果是第一次提示的天数
            if (days == 0) {
                // A stored value of 0 means no prompt has been dismissed yet, so the first prompt
                // is shown right away.
                isShowDialog = true;
                // 如果已经切换到非首次提示的天数
            } else {
                // 获取之前设置的时间
                Long lastTime = MMKVManager.get(AppSettingKey.Notification_Interpersonal_Time, System.currentTimeMillis());
                // 如果天数已经超过设置的时间
                if (TimeUtils.daysIsOver(lastTime, days)) {
                    // Example: after a dismissal, 7 days and the dismissal time are stored. The
                    // prompt returns once TimeUtils.daysIsOver reports that those days have passed
                    // since lastTime. When no time is stored, the fallback is the current time.
                    isShowDialog = true;
                }
            }
            if (isShowDialog) {
                // 不需要检测人脉弹窗
                isShowInterpersonalDialog = false;
                // The dismiss listener saves the next interval and then runs the deferred
                // interpersonal-dialog check.
                $(PushDialog.class).setOnDismissListener(mOnDismissListener);
                $(PushDialog.class).setListener(mOnPushDialogListener).show();
            }
        }
        // This runs even when the page is not visible, but it passes false in that case, so
        // nothing is requested.
        getInterpersonalDialog(isShowInterpersonalDialog);
    }

    private void getInterpersonalDialog(boolean isShowInterpersonalDialog) {
        // 未显示推送弹窗
        if (isShowInterpersonalDialog) {
            // 检测是否需要弹出人脉弹窗，每次进入页面检测一次即可
            if (mIsFirstLoad) {
                // The response clears mIsFirstLoad in onBind, so repeated resumes do not request
                // the dialog again.
                $(InterpersonalPresenter.class).getInterpersonalDialog();
            }
        }
    }

    private void getFriendRequestCount() {
        // 如果是显示状态
        if (mIsResume && mIsVisible) {
            // Because mIsResume is cleared on the push-check path, the count is requested before
            // that check runs.
            $(InterpersonalPresenter.class).getFriendRequestCount();
        }
    }

    private final DialogInterface.OnDismissListener mOnDismissListener =
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 存入7天弹出开启消息推送弹框
                    MMKVManager.put(AppSettingKey.Notification_Interpersonal_Days, 7);
                    // 存入时间
                    MMKVManager.put(AppSettingKey.Notification_Interpersonal_Time, System.currentTimeMillis());
                    // Passes true whatever the current visibility. The request still depends on
                    // mIsFirstLoad.
                    getInterpersonalDialog(true);
                }
            };

    private final OnPushDialogListener mOnPushDialogListener = new OnPushDialogListener() {
        @Override
        public void onRight() {
            // 启动通知
            NotificationUtil.startNotify(getActivity());
        }
    };

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            // Waits 500 ms on the UI thread, then fetches the join count again. Its onBind branch
            // calls reset, which adds or removes the contacts tab.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIsFirstLoad = true;
                    // 检测是否加入商会
                    $(ChamberPresenter.class).getJoinChamberNum(UserInfoManager.getId());
                }
            }, 500);
            // 退出成功
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // 隐藏新朋友角标
            hideNewFriendBadge();
        } else if (event.isIt(InterpersonalEvent.Hide_New_Friend_Badge)) {
            // 隐藏新朋友角标
            hideNewFriendBadge();
        } else if (event.isIt(MainEvent.Select_Tab_Event)) {
            Object data = event.getData();
            if (data instanceof String) {
                String tag = (String) data;
                // Only the interpersonal and directory tags switch pages. Any other tag, including
                // one for contacts, is ignored.
                switch (tag) {
                    case "Interpersonal":
                    case "Interpersonal_Recommend_Member":
                        mViewPager.setCurrentItem(Interpersonal_Index);
                        break;
                    case "Interpersonal_Directory":
                        mViewPager.setCurrentItem(Directory_Index);
                        break;
                }
            }
        } else if (event.isIt(UserEvent.Update_User_Info)) {
            mIsFirstLoad = true;
            // Rebuilds the tabs and repeats the push check, with the dialog check allowed again.
            reset();
        }
    }

    private void hideNewFriendBadge() {
        // The badge belongs to whoever listens for this event. This fragment only sends it.
        EventManager.send(HomeEvent.Is_Show_Interpersonal_Badge, false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.fl_dialog) {
            // 仅拦截点击
        } else if (id == R.id.tv_dialog_complete) {
            // 跳转编辑资料页面
            UserRouteUtils.goUserSettingActivityV2(getActivity(), false);
            // 处理点击按钮事件
            InterpersonalLogUtils.sendT039ClickLog();
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // The badge is hidden first and shown again only when the count is above 0. A non-Integer
        // or zero result leaves it hidden.
        if ("Get_Friend_Request_Count".equals(type)) {
            // 隐藏新朋友角标
            hideNewFriendBadge();
            // 如果数据存在
            if (data instanceof Integer) {
                // 好友申请数量
                int friendRequestCount = (int) data;
                // 如果有新的申请
                if (friendRequestCount > 0) {
                    // 显示新朋友角标
                    EventManager.send(HomeEvent.Is_Show_Interpersonal_Badge, true);
                }
            }
        } else if ("Get_Join_Chamber_Num".equals(type)) {
            if (data instanceof Integer) {
                // 保存加入商会数量
                UserInfoManager.setJoinNum((Integer) data);
            }
            // reset runs even when data is not an Integer, in which case the tabs are rebuilt from
            // the join count that was stored before.
            reset();
        } else if ("Get_Interpersonal_Dialog".equals(type)) {
            // Cleared whatever the result, so the dialog is not requested again until a login or
            // user-info update sets the flag.
            mIsFirstLoad = false;
            if (data instanceof Boolean) {
                Boolean display = (Boolean) data;
                if (display) {
                    showDialog();
                } else {
                    dismissDialog();
                }
            }
        }
        // 父类处理
        return super.onBind(type, bind, info, data, response, success);
    }

    /**
     * The tab list follows UserInfoManager.getJoinNum() at the time of the call, so the join count
     * must be stored before this runs.
     */
    private void reset() {
        // 显示推送弹窗
        showPushDialog();
        // 初始化视图页容器
        initViewPager();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // 加载图片
        $(R.id.iv_dialog).image(Dialog_Background_Url);
        // The overlay registered in initEvent takes every tap while visible. Only the complete
        // button inside it navigates anywhere.
        $(R.id.fl_dialog).visible(true);
    }

    /**
     * 隐藏对话框
     */
    public void dismissDialog() {
        $(R.id.fl_dialog).visible(false);
    }
}
