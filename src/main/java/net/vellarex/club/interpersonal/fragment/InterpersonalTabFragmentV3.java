/*
 * Hosts a screen with a friend summary view on top and, below it, a pager of
 * InterpersonalBaseFragment pages under a MagicIndicator tab strip. When a user is logged in,
 * loadData() asks InterpersonalPresenter for the friend summary and for the tab list. The results
 * come back through onBind, sorted by tag, and either fill the friend view or build the pages.
 * Pull-to-refresh and token-success events both run loadData() again. Selecting the city tab
 * (mCityIndex) drives location handling: it shows a location row while permission is missing, asks
 * for permission once (tracked by an MMKV flag), and with permission starts a single location fix
 * whose coordinates go to the presenter.
 */
package net.vellarex.club.interpersonal.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mob.tools.utils.DH;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.dialog.PermissionDialog;
import net.kd.businesspermission.dialog.PurposeDialog;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.tab.widget.MagicLinePageIndicator;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.belretia.commonmap.provider.IMapProvider;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalTabInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.key.AppSettingKey;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalFriendClickListener;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.utils.InterpersonalSkinUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalFriendViewV2;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class InterpersonalTabFragmentV3 extends BaseFragment<CommonHolder> implements EasyPermissions.PermissionCallbacks {
    private CommonNavigator mCommonNavigator;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * Last selected pager position, kept across tab list reloads so that initFragment can reopen
     * the same page.
     */
    private int mCurrentIndex = 0;
    /**
     * Created lazily by showPurposeTips and reused afterwards; it is dismissed when location
     * permission is granted or denied.
     */
    private PurposeDialog purposeDialog;
    /**
     * Text matched against tab names to find the city tab; a tab counts when this string contains
     * its name.
     */
    private String mCityName = "同城";
    /**
     * Position of the city tab, -1 until initFragment finds one; compared with the selected page
     * to decide all location handling.
     */
    private int mCityIndex = -1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The skin pattern is applied before any view is built; the same fragment is later passed
        // to the skin helpers for titles, the indicator and page arguments.
        InterpersonalSkinUtils.setSKinPattern(this);
        return R.layout.interpersonal_fragment_tab_v3;
    }

    @Override
    public void initLayout() {
        // Only pull-to-refresh is used on this screen; load-more is turned off.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        initView();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A fresh token reloads both the friend summary and the tab list.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            loadData();
        }
    }

    /**
     * Starts with the friend view given null info, and hides the strip and pager until a tab list
     * arrives in onBind.
     */
    private void initView() {
        initView(null);
        showViewPager(false);
    }

    private void initView(InterpersonalFriendInfo info) {
        f(R.id.itv_friend, InterpersonalFriendViewV2.class).initView(info);
    }

    @Override
    public void initEvent() {
        f(R.id.itv_friend, InterpersonalFriendViewV2.class).setListener(mOnInterpersonalFriendClickListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener);
        // The search view and the location row send their clicks to onClick below.
        $(R.id.isv).listener(this);
        $(R.id.ll_location).listener(this);
    }

    @Override
    public void initData() {
        loadData();
        InterpersonalLogUtils.sendInterpersonalTabFragmentV3EnterPageLog();
    }

    private void showViewPager(boolean isShow) {
        $(R.id.mi_indicator).visible(isShow);
        $(R.id.vp).visible(isShow);
    }

    private void loadData() {
        // Both requests are skipped while logged out, so the pager stays hidden until a token
        // event or a pull reloads.
        if (UserInfoManager.isLogin()) {
            $(InterpersonalPresenter.class).getInterpersonalFriend();
            $(InterpersonalPresenter.class).getInterpersonalTabList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.isv == v.getId()) {
            // Opens friend search, passing false and the current skin pattern.
            InterpersonalRouteUtil.goInterpersonalSearchFriendActivityV2(getActivity(), false, InterpersonalSkinUtils.getSkinPattern(this));
        } else if (R.id.ll_location == v.getId()) {
            checkLocation();
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Get_Interpersonal_Friend".equals(tag)) {
            if (data instanceof InterpersonalFriendInfo) {
                initView((InterpersonalFriendInfo) data);
            }
        } else if ("Get_Interpersonal_Tab_List".equals(tag)) {
            if (data instanceof List) {
                showViewPager(true);
                initFragment((List<InterpersonalTabInfo>) data);
            }
        }
        return super.onBind(tag, bind, bindInfo, data, response, success);
    }

    /**
     * Builds one InterpersonalBaseFragment per non-null entry, each given the tab code, name and
     * skin pattern as arguments, and records which position is the city tab. Null entries are
     * skipped, and a null or empty list returns before anything changes.
     */
    private void initFragment(List<InterpersonalTabInfo> taglist) {
        if (taglist == null || taglist.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        int count = taglist.size();
        for (int i = 0; i < count; i++) {
            InterpersonalTabInfo interpersonalTabInfo = taglist.get(i);
            if (interpersonalTabInfo != null) {
                String tabId = interpersonalTabInfo.getCode();
                String name = interpersonalTabInfo.getName();
                // A tab is the city tab when its code is "1" or mCityName contains its name; with
                // the default "同城", a tab named "同城" matches. If several tabs match, the last one
                // wins.
                if ("1".equals(tabId) || mCityName.contains(name)) {
                    mCityIndex = i;
                }
                titleList.add(name);
                Bundle bundle = new Bundle();
                bundle.putString(InterpersonalIntents.Id, tabId);
                bundle.putString(InterpersonalIntents.Name, name);
                bundle.putInt("Skin_Pattern", InterpersonalSkinUtils.getSkinPattern(this));
                InterpersonalBaseFragment fragment = new InterpersonalBaseFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        ViewPager vp = f(R.id.vp, ViewPager.class);
        // The offscreen limit equals the list size, so no page is destroyed while the user
        // switches tabs.
        vp.setOffscreenPageLimit(count);
        // The adapter and the page listener are created only once; later lists just replace the
        // adapter's items, so the listener is never added twice.
        if (mCommonFragmentStatePagerAdapter == null) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            vp.setAdapter(mCommonFragmentStatePagerAdapter);
            vp.addOnPageChangeListener(mOnPageChangeListener);
        }
        mCommonFragmentStatePagerAdapter.setItems(true, new Object[]{fragments});
        // Clamps the restored position against the new page count; for example, index 5 with 3
        // pages becomes 2.
        mCurrentIndex = mCurrentIndex > fragments.size() ? fragments.size() - 1 : mCurrentIndex;
        vp.setCurrentItem(mCurrentIndex, false);
        updateMagicIndicator(titleList);
    }

    /**
     * Builds the tab strip only on the first call; later calls return at once, and the navigator
     * adapter keeps reading the titleList it was given that first time.
     */
    private void updateMagicIndicator(List<String> titleList) {
        if (mCommonNavigator != null) {
            return;
        }
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is a colour-transition text view wrapped in a badge container;
                // tapping it moves the pager to that index and logs the title.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titleList.get(index));
                InterpersonalSkinUtils.setPageTitleSkinPattern(simplePagerTitleView, InterpersonalTabFragmentV3.this);
                simplePagerTitleView.setOnClickListener(v -> {
                    f(R.id.vp, ViewPager.class).setCurrentItem(index);
                    InterpersonalLogUtils.sendT045ClickLog(titleList.get(index));
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new MagicLinePageIndicator(context);
                // Fixed-size line, 24dp wide and 3dp high with 2dp rounded corners, all converted
                // to pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ResUtils.dpToPx(3));
                indicator.setLineWidth(ResUtils.dpToPx(24));
                indicator.setRoundRadius(ResUtils.dpToPx(2));
                InterpersonalSkinUtils.setPagerIndicatorSkinPattern(indicator, InterpersonalTabFragmentV3.this);
                return indicator;
            }
        });
        f(R.id.mi_indicator, MagicIndicator.class).setNavigator(mCommonNavigator);
    }

    /**
     * Stops the refresh layout's spinner; loadData itself never calls this.
     */
    public void finishRefresh() {
        f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
    }

    /**
     * Each friend view callback opens its own screen: recent visitors, all friends, or recent
     * requests.
     */
    private final OnInterpersonalFriendClickListener mOnInterpersonalFriendClickListener = new OnInterpersonalFriendClickListener() {
        @Override
        public void onRecentVisits() {
            InterpersonalRouteUtil.goInterpersonalMyGuestActivity(getActivity());
        }

        @Override
        public void onAllFriends() {
            InterpersonalRouteUtil.goInterpersonalAllFriendActivity(getActivity());
        }

        @Override
        public void onRecentRequests() {
            InterpersonalRouteUtil.goInterpersonalRecentlyAppliedActivity(getActivity());
        }
    };

    /**
     * Reports through PermissionProxy whether the location permission is granted; it starts no
     * location request.
     */
    private boolean getLocation() {
        return $(PermissionProxy.class).hasPermission(getActivity(), Permissions.Location);
    }

    /**
     * The permission request is always sent first. If permission is still missing afterwards and
     * the system would not show a rationale, the purpose dialog explains the use of location, with
     * no title.
     */
    private void checkLocation() {
        EasyPermissions.requestPermissions(this, getString(R.string.permission_request_location_right_tip), Permissions.Location_Request_Code, Permissions.Location);

        if (!getLocation() && !shouldShowRationale(Permissions.Location)) {
            String title = null;
            String purpose = ResUtils.getString(R.string.purpose_tips_location);
            showPurposeTips(title, purpose);
        }
    }

    /**
     * Returns true as soon as any given permission would get a rationale from the system; returns
     * false when none would, or when no permission is passed.
     */
    public boolean shouldShowRationale(String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings page with this request code re-checks the permission
        // and hides the prompt if it is now granted.
        if (Permissions.Location_Request_Code == requestCode && getLocation()) {
            hideLocationTips();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granting only hides the location row and the purpose dialog; locating starts on the next
        // selection of the city tab.
        hideLocationTips();
    }

    /**
     * Does nothing when the purpose text is empty; otherwise it creates the dialog once and, after
     * that, only updates the content before showing it.
     */
    private void showPurposeTips(String name, String purpose) {
        if (TextUtils.isEmpty(purpose)) {
            return;
        }
        if (purposeDialog == null) {
            purposeDialog = new PurposeDialog(getActivity(), name, purpose);
        } else {
            purposeDialog.setContent(name, purpose);
        }
        purposeDialog.show();
    }

    private void hideLocationTips() {
        $(R.id.ll_location).visible(false);
        if (purposeDialog != null && purposeDialog.isShowing()) {
            purposeDialog.dismiss();
        }
    }
    /**
     * Looks up the map provider by its route path and asks for one location fix; on success the
     * latitude and longitude go to the presenter as decimal strings.
     */
    private void startLocation() {
        IMapProvider mapProvider = $(IMapProvider.class, "/net_vellarex_map/provider/MapProvider");
        mapProvider.startSingleLocation((error, reason, location) -> {
            // A failed request (error code or no location) sends nothing.
            if (error != TencentLocation.ERROR_OK || location == null) {
                return;
            }
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            $(InterpersonalPresenter.class).getUserLatitudeLongitude(latitude, longitude);
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any open purpose dialog is closed first, whatever kind of denial this is.
        if (purposeDialog != null && purposeDialog.isShowing()) {
            purposeDialog.dismiss();
        }

        // Only a permanent denial shows the dialog that points to settings. Confirming opens this
        // app's details page, built from the package name returned by DH.SyncMtd, and the result
        // comes back to onActivityResult with the same request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            $(PermissionDialog.class).setOnDialogListener(new OnDialogListener() {
                @Override
                public void onDialog(IEvent dialogEvent, View view, Dialog dialog) {
                    if (dialogEvent.isIt(CommonTipEvent.Confirm)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", DH.SyncMtd.getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, requestCode);
                    }
                }
            });
            $(PermissionDialog.class)
                    .setLayout(R.layout.dialog_permission_common_tip)
                    .setClicks(CommonTipEvent.Confirm, R.id.tv_confirm)
                    .setClicks(CommonTipEvent.Cancel, R.id.tv_cancel)
                    .visible(R.id.tv_dialog_title, false)
                    .text(R.id.tv_dialog_des, R.string.permission_to_setting_location_tip)
                    .text(R.id.tv_confirm, R.string.permission_to_setting)
                    .text(R.id.tv_cancel, R.string.permission_to_cancel)
                    .show(true);
        }
    }

    /**
     * Scroll callbacks are passed on to the indicator so the tab line follows the pager.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            f(R.id.mi_indicator, MagicIndicator.class).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // The position is saved so that a later tab list reload reopens this page.
            mCurrentIndex = position;
            f(R.id.mi_indicator, MagicIndicator.class).onPageSelected(position);
            // 判断是否获取到地理位置
            $(R.id.ll_location).visible((mCityIndex == position) && !getLocation());
            //获取定位信息
            if ($(PermissionProxy.class).hasPermission(getActivity(), Permissions.Location) && (mCityIndex == position) && UserInfoManager.isLogin()) {
                // Locating starts on every visit to the city tab while permission is granted and a
                // user is logged in.
                startLocation();
            }
            // 定位权限提示只弹出一次，记录在本地
            if (MMKVManager.get(AppSettingKey.Show_Location_Window, false)) {
                return;
            }
            // 已经获取到地理位置不弹出权限提示框
            if (getLocation()) {
                return;
            }
            // The first time the city tab is selected without permission, the request runs and the
            // flag is saved; on later visits only the location row shows.
            if (mCityIndex == position) {
                checkLocation();
                MMKVManager.put(AppSettingKey.Show_Location_Window, true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            f(R.id.mi_indicator, MagicIndicator.class).onPageScrollStateChanged(state);
        }
    };

    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A pull reloads the friend summary and the tab list, and the new tab list rebuilds
            // the pages through initFragment.
            loadData();
        }
    };
}
