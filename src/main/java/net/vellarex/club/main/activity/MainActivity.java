/*
 * Shows the app's main screen, where a row of bottom tabs switches between the home fragments of
 * several modules. Each tab gets its fragment in initLayout, either one the FragmentManager
 * already holds under the tab's tag or a new one created by class name or by a module provider; a
 * tab with no fragment keeps its button hidden and can never be selected. Taps, the start intent
 * and bus events all go through selectTab, which hides the current fragment, shows or adds the new
 * one and updates mCurrentIndex. initData also requests the client config, whose switches onBind
 * caches and broadcasts.
 */
package net.vellarex.club.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.R;
import net.vellarex.club.commonactivity.provider.IActivityProvider;
import net.vellarex.club.commonactivity.route.ActivityRoutes;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commoninterpersonal.route.InterpersonalRoutes;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonstart.intent.StartIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.event.AppMainEvent;
import net.vellarex.club.commonysh.utils.FragmentUtils;
import net.vellarex.commonmain.bean.NvwaClientConfigInfo;
import net.vellarex.commonmain.data.MainApis;
import net.vellarex.commonmain.data.Mains;
import net.vellarex.commonmain.event.MainEvent;
import net.vellarex.commonmain.presenter.MainPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主页：底部Tab切换各模块的首页Fragment
 */
public class MainActivity extends BaseActivity<CommonHolder> {
    /**
     * Bottom tabs in index order; the index is what AppMainEvent.Select_Tab_Event carries.
     */
    private static final String[] Tabs = {Mains.IndexType.Home, Mains.IndexType.Interpersonal, Mains.IndexType.Supply_Demand,
            Mains.IndexType.Message, Mains.IndexType.My, Mains.IndexType.Activity};
    /**
     * Parallel to Tabs: the button at index i selects the tab at Tabs[i], so both arrays must keep
     * the same order and length.
     */
    private static final int[] Tab_Ids = {R.id.tv_tab_home, R.id.tv_tab_interpersonal, R.id.tv_tab_supply_demand,
            R.id.tv_tab_message, R.id.tv_tab_my, R.id.tv_tab_activity};
    /**
     * Tabs whose fragment lives in a module without a provider for it, looked up by name so this
     * module compiles without a direct dependency on those modules.
     */
    private static final String Home_Fragment = "net.vellarex.club.home.fragment.HomePageFragmentV5";
    private static final String Supply_Demand_Fragment = "net.vellarex.club.appsupplydemand.fragment.SupplyDemandTabFragment";
    private static final String Message_Fragment = "net.vellarex.club.appmessage.fragment.MessageFragment";
    private static final String My_Fragment = "net.vellarex.club.my.fragment.MyFragmentV3";

    /**
     * Parallel to Tabs as well; an entry stays null when its tab's module is absent, and selectTab
     * refuses such an index.
     */
    private final Fragment[] mFragments = new Fragment[Tabs.length];
    /**
     * -1 means no tab has been shown yet, so getCurrentFragment returns null and selectTab has
     * nothing to hide.
     */
    private int mCurrentIndex = -1;
    //首页底部图标为回到顶部
    private boolean mIsHomeTopIcon;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.main_activity_main;
    }

    @Override
    public void initLayout() {
        // A tab whose module is not in the app has no fragment, and its button stays hidden.
        for (int i = 0; i < Tabs.length; i++) {
            // selectTab adds each fragment under its tab key as tag, so after the activity is
            // recreated the restored fragment is reused here instead of a second copy being
            // created.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(Tabs[i]);
            mFragments[i] = fragment != null ? fragment : createFragment(Tabs[i]);
            $(Tab_Ids[i]).visible(mFragments[i] != null);
        }
    }

    @Override
    public void initEvent() {
        for (int id : Tab_Ids) {
            setOnClickListener(id);
        }
    }

    @Override
    public void initData() {
        // The Position extra may name a tab or a sub key, for example "Interpersonal_Directory"
        // gives index 1; a missing or unknown value gives -1, which falls back to the home tab at
        // 0.
        int index = getTabIndex(getIntent().getStringExtra(StartIntent.Position));
        selectTab(index < 0 ? 0 : index);
        // The response arrives in onBind under MainApis.Get_Nvwa_Client_Config.
        $(MainPresenter.class).GetNvwaClientConfig();
        if (UserInfoManager.isLogin()) {
            $(MainPresenter.class).putUserIsOnline();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        for (int i = 0; i < Tab_Ids.length; i++) {
            if (v.getId() != Tab_Ids[i]) {
                continue;
            }
            // A second tap on the home tab while it shows the back-to-top icon scrolls home up.
            if (i == mCurrentIndex && Mains.IndexType.Home.equals(Tabs[i]) && mIsHomeTopIcon) {
                EventManager.send(HomeEvent.Home_To_Top);
            }
            selectTab(i);
            return;
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Two ways to pick a tab: MainEvent carries a tab key that is resolved like the intent
        // extra, and AppMainEvent carries an index.
        if (event.isIt(MainEvent.Select_Tab_Event)) {
            if (event.getData() instanceof String) {
                int index = getTabIndex((String) event.getData());
                if (index >= 0) {
                    selectTab(index);
                }
            }
        } else if (event.isIt(AppMainEvent.Select_Tab_Event)) {
            if (event.getData() instanceof Integer) {
                // An index out of range or on a tab without a fragment is dropped by the guard in
                // selectTab.
                selectTab((Integer) event.getData());
            }
        } else if (event.isIt(MainEvent.Switch_Home_Bottom_Icon)) {
            if (event.getData() instanceof Boolean) {
                mIsHomeTopIcon = (Boolean) event.getData();
                // The home label swaps with the flag, and the same flag decides whether a repeat
                // tap sends Home_To_Top.
                $(R.id.tv_tab_home).text(mIsHomeTopIcon ? R.string.main_tab_home_top : R.string.main_tab_home);
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object bean, Object response, boolean success) {
        // Only a successful response with the expected bean updates the switches; every response
        // still reaches super.onBind.
        if (MainApis.Get_Nvwa_Client_Config.equals(tag) && success && bean instanceof NvwaClientConfigInfo) {
            // The switches are cached for the screens that read them later and sent to those
            // already open.
            NvwaClientConfigInfo info = (NvwaClientConfigInfo) bean;
            MMKVManager.put(DynamicKey.Dynamic_Aigc_Switch, info.aigcSwitch);
            MMKVManager.put(MessageKey.Assistant_Aigc_Switch, info.assistantAigcSwitch);
            EventManager.send(MainEvent.Aigc_Switch, info.aigcSwitch);
            EventManager.send(MainEvent.Aigc_Assistant_Switch, info.assistantAigcSwitch);
        }
        return super.onBind(tag, sender, bindInfo, bean, response, success);
    }

    /**
     * 当前显示的Fragment
     */
    public Fragment getCurrentFragment() {
        // Returns null until the first tab has been selected.
        return mCurrentIndex < 0 ? null : mFragments[mCurrentIndex];
    }

    /**
     * 切换底部Tab；没有Fragment的Tab不切换
     */
    private void selectTab(int index) {
        // Rejects an index outside Tabs, a tab without a fragment, and the tab already shown, so
        // repeated taps or events do not start a new transaction.
        if (index < 0 || index >= Tabs.length || mFragments[index] == null || index == mCurrentIndex) {
            return;
        }
        // Read before mCurrentIndex changes, so it is the fragment being left.
        Fragment last = getCurrentFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (last != null) {
            transaction.hide(last);
        }
        // Fragments are hidden and shown instead of replaced, so each tab keeps its view and
        // state; the first visit adds the fragment with its tab key as tag for the lookup in
        // initLayout.
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.fl_content, mFragments[index], Tabs[index]);
        }
        // Commits even after the activity's state is saved, accepting that the switch can be lost
        // on restore rather than throwing.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < Tab_Ids.length; i++) {
            f(Tab_Ids[i]).setSelected(i == index);
        }
        mCurrentIndex = index;
        // Reports the simple class names of the fragment left and the fragment shown, with an
        // empty name for the first selection.
        FragmentUtils.saveFragment(last == null ? "" : last.getClass().getSimpleName(), mFragments[index].getClass().getSimpleName());
        // Tells listeners whether the home tab is now the one shown.
        EventManager.send(HomeEvent.Is_In_Home_Fragment_Event, Mains.IndexType.Home.equals(Tabs[index]));
    }

    /**
     * Index of the tab that a key of Mains.IndexType names; a sub key such as
     * Interpersonal_Directory or Activity_My selects its tab, which picks its own sub tab.
     */
    private int getTabIndex(String key) {
        // A null or empty key selects nothing.
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        for (int i = 0; i < Tabs.length; i++) {
            // The "_" separator keeps prefix matches to sub keys: "Activity_My" matches
            // "Activity_" and gives index 5, but a key that merely starts with a tab name, without
            // the separator, matches nothing.
            if (key.equals(Tabs[i]) || key.startsWith(Tabs[i] + "_")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when the module or its provider is missing, or when any creation step throws;
     * the exception is logged, and a null result hides the tab's button.
     */
    private Fragment createFragment(String tab) {
        try {
            switch (tab) {
                case Mains.IndexType.Home:
                    return newFragment(Home_Fragment);
                case Mains.IndexType.Interpersonal:
                    // The provider is looked up by route; without it the tab has no fragment.
                    IInterpersonalProvider interpersonalProvider = $(IInterpersonalProvider.class, InterpersonalRoutes.InterpersonalProvider);
                    return interpersonalProvider == null ? null : interpersonalProvider.getInterpersonalTabFragmentV3(0);
                case Mains.IndexType.Supply_Demand:
                    return newFragment(Supply_Demand_Fragment);
                case Mains.IndexType.Message:
                    return newFragment(Message_Fragment);
                case Mains.IndexType.My:
                    return newFragment(My_Fragment);
                case Mains.IndexType.Activity:
                    IActivityProvider activityProvider = $(IActivityProvider.class, ActivityRoutes.ActivityProvider);
                    if (activityProvider == null) {
                        return null;
                    }
                    // The provider supplies the fragment class rather than an instance; it is
                    // instantiated here and gets the provider's skin pattern as an argument under
                    // "Skin_Pattern".
                    Fragment fragment = activityProvider.getActivityTabFragmentClass().newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putInt("Skin_Pattern", activityProvider.getActivityTabFragmentSkinPattern());
                    fragment.setArguments(bundle);
                    return fragment;
                default:
                    return null;
            }
        } catch (Exception e) {
            LogUtils.e(this, e);
        }
        return null;
    }

    /**
     * A missing class means the module is not in the app and yields null; any other reflection
     * failure propagates to createFragment, which logs it.
     */
    private Fragment newFragment(String className) throws Exception {
        try {
            return (Fragment) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
