/*
 * Shows a channel's pre-entry guide screen and launches the live or playback watch page from it.
 * Parameters come from the intent or from saved state. Their detail info picks the theme and
 * status bar style, and decides which of the two guide layouts is shown. Enter taps and the
 * countdown finishing lead to enter(), while a countdown cancel starts polling through LiveData on
 * LiveRoomDataManager for this channel. The isLoadingEnterLive flag blocks a second launch and
 * mutes the status and bind observers until the launch callback clears it; on success or close the
 * channel's data is released and the activity finishes.
 */
package com.easefun.polyv.liveecommerce.modules.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.easefun.polyv.livecommon.module.modules.navbar.PLVNavBarLayout;
import com.easefun.polyv.livecommon.module.utils.PLVToast;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.dialog.PLVLoadingDialog;
import com.easefun.polyv.livecommon.ui.util.PLVLiveStautsUtils;
import com.easefun.polyv.livecommon.ui.util.PLVNumberUtil;
import com.easefun.polyv.livecommon.ui.util.PLVSkinUtils;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;
import com.easefun.polyv.liveecommerce.R;
import com.easefun.polyv.liveecommerce.modules.guide.widget.PLVECCountDownView;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;

import java.io.Serializable;
import java.util.List;

import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.bean.NavBarViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.listener.SimpleOnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.polyvlivebase.LiveManager;
import net.kd.polyvlivebase.listener.IWatcherManager;
import net.kd.polyvlivebase.listener.IWatcherParams;
import net.kd.polyvlivebase.listener.OnLoginWatcher;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;
import net.kd.polyvlivemodel.bean.LiveStatusInfo;
import net.kd.polyvliveservice.LiveRoomDataManager;
import net.kd.polyvliveservice.response.CLResponse;
import net.kd.polyvliveservice.response.PolyvResponse;

public class PLVECGuideActivity extends PLVBaseActivity {
    //<editor-fold defaultstate="collapsed" desc="变量">
    private IWatcherParams params;
    /**
     * Taken from params in initParams, or from the detail LiveData when params carry none; stays
     * null until a response has data, and enter() asks for it again when it is still null.
     */
    private CLLiveDetailInfo liveDetailInfo;//直播详情信息

    private NavBarView navBarView;
    private PLVNavBarLayout navBarLayout;

    private PLVECCountDownView countDownView;
    private PLVECGuideLargerPicLayout guideLargerPicLayout;
    private PLVECGuideNormalLayout guideNormalLayout;
    private PLVLoadingDialog loadingDialog;

    /**
     * Set true by enter() and cleared in each launch callback; while true, enter() returns at once
     * and the live status and bind observers drop their updates.
     */
    private boolean isLoadingEnterLive = false;//是在有进入直播间按钮，并请求网络
    private boolean isDeleteLive = false;//直播被删除

    /**
     * The nav bar's back item releases this channel's data in LiveRoomDataManager, stops the
     * countdown and finishes, matching the close action of the normal layout's nav bar.
     */
    private OnNavBarItemClickListener navBarItemClickListener = new SimpleOnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo itemViewInfo) {
            LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVECGuideActivity.this);
            countDownView.cancel();
            finish();
            return false;
        }
    };
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="生命周期">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initParams must run before setTheme and super.onCreate, because the theme and status bar
        // style depend on liveDetailInfo. With no params it calls finish(); onCreate still lays out
        // the views, which onDestroy cancels, and stops before the steps that read params.
        initParams(savedInstanceState);
        // With no style setting, for example when the detail has not arrived yet, ThemeBlack is
        // used; otherwise the theme follows the channel skin.
        int theme = (liveDetailInfo != null && liveDetailInfo.channelStyleSetting != null) ? PLVSkinUtils.getSkinTheme(liveDetailInfo.channelStyleSetting.skin) : R.style.ThemeBlack;
        setTheme(theme);
        // Runs after setTheme and before setContentView, and reads the same liveDetailInfo as the
        // theme choice.
        initStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plvec_guide_activity);
        initView();
        // A null params means initParams has already called finish(); the request and observer
        // steps below all read params.getChannelId(), so they are skipped.
        if (params == null) {
            return;
        }
        // The detail request is sent even when params already carry a detail;
        // observerLiveDetailInfo decides whether the response is used.
        initLiveDetailInfo();
        observerLiveDetailInfo();
        observerGuideLargePicLayout();
        observerGuideNormalLayout();
        observerCountDownView();
        observerLiveStatus();//观察直播间状态
        observerLiveBind();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that initParams reads, so a recreated activity can restore
        // params when the intent no longer carries them.
        outState.putSerializable("", params);
    }
    //</editor-fold>

    private void initStatusBar() {
        Proxy.$(this, StatusBarProxy.class)
                .setFullScreen();
        if (liveDetailInfo != null && liveDetailInfo.channelStyleSetting != null) {
            // A dark skin is passed on as the dark flag, so the status bar style matches the theme
            // chosen in onCreate.
            ScreenUtils.exitFullScreen(this, PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin));
        } else {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, and
            // LIGHT_STATUS_BAR asks for dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="参数初始化">
    private void initParams(Bundle savedInstanceState) {
        // The intent extra wins, and saved state is only a fallback.
        Serializable param = getIntent().getSerializableExtra("");
        if (param == null && savedInstanceState != null) {
            param = savedInstanceState.getSerializable("");
        }
        if (param == null) {
            finish();
            return;
        }
        // The cast throws ClassCastException if the extra is some other Serializable type.
        params = (IWatcherParams) param;
        // A detail of any other type is ignored and liveDetailInfo stays null, so the layout waits
        // for the detail LiveData instead.
        if (params.getLiveDetailInfo() instanceof CLLiveDetailInfo) {
            this.liveDetailInfo = (CLLiveDetailInfo) params.getLiveDetailInfo();
        }
    }
    //</editor-fold>

    @Override
    protected void onDestroy() {
        // Stops the countdown that updateLayoutWithLiveDetailInfo started.
        countDownView.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same release and countdown stop as the nav back item and the close action.
        LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), this);
        countDownView.cancel();
        if (isDeleteLive || (liveDetailInfo != null && liveDetailInfo.isBanpush())) {
            finish();
        }
    }

    //<editor-fold defaultstate="collapsed" desc="初始化布局">
    private void initView() {
        //1、拿到控件
        navBarView = findViewById(R.id.plvec_nav_bar_view);
        navBarLayout = findViewById(R.id.plvec_nav_bar_layout);
        countDownView = findViewById(R.id.plvec_count_down_view);
        guideLargerPicLayout = findViewById(R.id.plvec_guide_larger_pic_layout);
        guideNormalLayout = findViewById(R.id.plvec_guide_normal_layout);
        // Shown by enter() while a launch is pending and dismissed in the launch callbacks.
        loadingDialog = new PLVLoadingDialog(this);

        //2、调整布局参数
        int statusBarHeight = ResUtils.getStatusBarHeight();
        // Top padding of one status bar height keeps the bar's items below the status bar, and the
        // height grows by the same amount: at density 2, 60dp is 120px, so a 48px status bar gives
        // 168px.
        navBarView.setPadding(0, statusBarHeight, 0, 0);
        navBarView.getLayoutParams().height = (int) ResUtils.dpToPx(60) + statusBarHeight;
        navBarLayout.setShareViewVisible(false);
        navBarLayout.setPadding(0, statusBarHeight, 0, 0);
        navBarLayout.getLayoutParams().height = (int) ResUtils.dpToPx(60) + statusBarHeight;
        // This local params shadows the params field inside initView.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) countDownView.getLayoutParams();
        // Keeps the countdown 70dp below the status bar, clear of the nav bars above it.
        params.topMargin = statusBarHeight + (int) ResUtils.dpToPx(70);

        //3、绑定监听器
        navBarView.setOnNavBarItemClickListener(navBarItemClickListener);

        //4、设置皮肤
        if (liveDetailInfo != null && liveDetailInfo.channelStyleSetting != null && PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin)) {
            // Only reached for a dark skin, so both ternaries below resolve to the black title
            // color and the black back icon.
            loadingDialog.setDarkStatusBar(true);
            NavBarViewInfo navBarViewInfo = navBarView.getViewInfo();
            navBarViewInfo.centerInfo.textColor = PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin) ? R.color.black : R.color.white;
            navBarViewInfo.left1Info.contentRes = PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin) ?
                    R.drawable.function_nav_ic_back_black : R.drawable.plv_back_ic;
            navBarView.setViewInfo(navBarViewInfo);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="网络请求">
    private void initLiveDetailInfo() {
        // The response arrives through getLiveDetail(), which observerLiveDetailInfo watches.
        LiveRoomDataManager.INSTANCE.getCL(params.getChannelId()).requestLiveDetail(2000L);
    }

    private void initLiveStatus() {
        // The response arrives through getLiveStatus(), which observerLiveStatus watches; that
        // observer calls this again after 5 seconds.
        LiveRoomDataManager.INSTANCE.getPolyv(params.getChannelId()).requestLiveStatus(5000L);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="观察者">
    private void observerLiveDetailInfo() {
        // When params already carried a detail, the layout is built at once and no detail observer
        // is registered.
        if (liveDetailInfo != null) {
            updateLayoutWithLiveDetailInfo();
        } else {
            // The observer is bound to this activity's lifecycle, so it stops delivering once the
            // activity is destroyed.
            LiveRoomDataManager.INSTANCE.getCL(params.getChannelId()).getLiveDetail().observe(this, new Observer<CLResponse<CLLiveDetailInfo>>() {
                @Override
                public void onChanged(CLResponse<CLLiveDetailInfo> CLLiveDetailInfoResponse) {
                    // getData() may be null, so the layout is only updated when a detail is
                    // present.
                    liveDetailInfo = CLLiveDetailInfoResponse.getData();
                    if (liveDetailInfo == null) {
                        return;
                    }
                    updateLayoutWithLiveDetailInfo();
                }
            });
        }
    }

    private void observerGuideNormalLayout() {
        navBarLayout.setOnViewActionListener(new PLVNavBarLayout.OnViewActionListener() {
            @Override
            public void onClose() {
                // Same steps as the nav back item, for the normal layout's own nav bar; its share
                // view is hidden in initView, so onShare is empty.
                LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVECGuideActivity.this);
                countDownView.cancel();
                finish();
            }

            @Override
            public void onShare() {

            }
        });
        guideNormalLayout.setOnViewActionListener(new PLVECGuideNormalLayout.OnViewActionListener() {
            @Override
            public void onEnter() {
                // Cancelled here because enter() only cancels the countdown after its null and ban
                // checks pass.
                countDownView.cancel();
                enter();
            }
        });
    }

    private void observerGuideLargePicLayout() {
        guideLargerPicLayout.setOnViewActionListener(new PLVECGuideLargerPicLayout.OnViewActionListener() {
            @Override
            public void onEnter() {
                countDownView.cancel();
                enter();
            }
        });
    }

    private void observerCountDownView() {
        countDownView.setOnViewActionListener(new PLVECCountDownView.OnViewActionListener() {
            @Override
            public void onCountDownFinish() {
                // Reaching zero enters the room without a tap.
                enter();
            }

            @Override
            public void onCancel() {
                // A cancelled countdown starts live status polling and the bind check instead of
                // entering.
                initLiveStatus();
                initLiveBind();
            }
        });
    }

    private void observerLiveStatus() {
        LiveRoomDataManager.INSTANCE.getPolyv(params.getChannelId()).getLiveStatus().observe(this, new Observer<PolyvResponse<List<LiveStatusInfo>>>() {
            @Override
            public void onChanged(PolyvResponse<List<LiveStatusInfo>> listPolyvResponse) {
                // Updates that arrive while a launch is pending are dropped, and polling stops
                // because no follow-up request is posted.
                if (isLoadingEnterLive) {
                    return;
                }
                List<LiveStatusInfo> contents = listPolyvResponse.getData();
                // An empty list ends the poll loop, since the next request is only posted at the
                // end of this method.
                if (contents.size() == 0) {
                    return;
                }
                // Only the first status entry is read.
                LiveStatusInfo data = contents.get(0);
                // A banned stream is handed to PLVLiveStautsUtils and polling stops here.
                if (data.isBanpush()) {
                    PLVLiveStautsUtils.handlerBanpush(PLVECGuideActivity.this);
                    return;
                }
                // Watcher type 1 marks playback and 0 marks live.
                params.setWatcherType(data.isPlayBack() ? 1 : 0);
                liveDetailInfo.watchStatus = data.liveStatus;
                updateLayoutWithLiveStatus();
                // The handler of countDownView is used to re-request status 5 seconds later, so
                // polling continues while updates keep arriving non-empty, not banned and not
                // loading.
                countDownView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initLiveStatus();
                    }
                }, 5 * 1000);
            }
        });

    }

    private void observerLiveBind() {
        LiveRoomDataManager.INSTANCE.getCL(params.getChannelId()).getLiveBind().observe(this, new Observer<CLResponse<Object>>() {
            @Override
            public void onChanged(CLResponse<Object> objectResponse) {
                if (isLoadingEnterLive) {
                    return;
                }
                PLVCommonLog.d("LiveOnNetWaorkCallback", "" + objectResponse);
                // A response with no data is treated as a changed binding and handed to
                // PLVLiveStautsUtils.handlerChangeBind.
                if (objectResponse.getData() == null) {
                    PLVLiveStautsUtils.handlerChangeBind(PLVECGuideActivity.this);
                }
                // The bind check is scheduled again every 60 seconds on the countdown view's
                // handler.
                countDownView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initLiveBind();
                    }
                }, 60 * 1000);
            }
        });
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="辅助方法">
    private void updateLayoutWithLiveDetailInfo() {
        // With no style setting, neither guide layout is shown and the countdown does not start.
        if (liveDetailInfo.channelStyleSetting == null) {
            return;
        }
        // The countdown start is posted to the view's message queue instead of being called
        // directly.
        countDownView.post(new Runnable() {
            @Override
            public void run() {
                countDownView.start();
            }
        });
        // isSplashNormalLayout() chooses between the nav bar layout with the normal guide and the
        // plain nav bar with the large picture guide; only the chosen pair is made visible.
        if (liveDetailInfo.channelStyleSetting.isSplashNormalLayout()) {
            if (liveDetailInfo.publisherInfo != null) {
                navBarLayout.getPLVTeacherInfoView().setTeacherName(liveDetailInfo.publisherInfo.nickname);
                navBarLayout.getPLVTeacherInfoView().setTeacherAvatar(liveDetailInfo.publisherInfo.avatar);
            }
            // The like count is formatted by PLVNumberUtil.toWString before it is shown.
            navBarLayout.getPLVTeacherInfoView().setPraiseNumber(PLVNumberUtil.toWString(liveDetailInfo.likes));
            navBarLayout.getPLVHeatView().setHeat(liveDetailInfo.pageView);
            navBarLayout.setVisibility(View.VISIBLE);
            guideNormalLayout.setVisibility(View.VISIBLE);
            guideNormalLayout.updateViewWithData(liveDetailInfo);
        } else {
            // The large picture branch puts the channel name in the plain nav bar title.
            navBarView.setCenterText(liveDetailInfo.name);
            navBarView.setVisibility(View.VISIBLE);
            guideLargerPicLayout.setVisibility(View.VISIBLE);
            guideLargerPicLayout.updateViewWithData(liveDetailInfo);
        }
    }

    private void updateLayoutWithLiveStatus() {
        // Uses the same isSplashNormalLayout() test as updateLayoutWithLiveDetailInfo, so the
        // status goes to whichever layout that method made visible.
        if (liveDetailInfo.channelStyleSetting.isSplashNormalLayout()) {
            guideNormalLayout.updateViewWithLiveStatus(liveDetailInfo);
        } else {
            guideLargerPicLayout.updateViewWithLiveStatus(liveDetailInfo);
        }
    }

    private void enter() {
        // Stops a second tap, or a countdown finishing, from starting another launch while one is
        // pending.
        if (isLoadingEnterLive) {
            return;
        }
        // The dialog and flag are set before the checks below, so every later call returns at the
        // guard above.
        loadingDialog.show();
        isLoadingEnterLive = true;
        // With no detail yet, it is requested again instead of entering.
        if (liveDetailInfo == null) {
            initLiveDetailInfo();
            return;
        }
        // A banned stream is handed to PLVLiveStautsUtils and no page is launched.
        if (liveDetailInfo.isBanpush()) {
            PLVLiveStautsUtils.handlerBanpush(PLVECGuideActivity.this);
            return;
        }
        countDownView.cancel();
        // The playback flag in the detail picks the playback page over the live page.
        if (liveDetailInfo.isPlayback()) {
            enterPlayback();//有回放标志，尝试进入回放房
        } else {
            enterLive();//进入直播房
        }
    }

    /**
     * The watcher is given the viewer and the detail before goPlayBackPage runs, and the callback
     * reports the launch result.
     */
    private void enterPlayback() {
        ((IWatcherManager) LiveManager.INSTANCE
                .watcher()
                .setViewer(params.getViewer())
                .setLiveDetailInfo(liveDetailInfo))
                .goPlayBackPage(PLVECGuideActivity.this, params.getChannelId(), "", 11, new OnLoginWatcher<PLVPlaybackLoginResult>() {
                    @Override
                    public void launchWatcher(Activity activity, @NonNull IWatcherParams params, @Nullable PLVPlaybackLoginResult playbackLoginResult, @NonNull PLVLaunchResult launchResult) {
                        // Cleared before anything else, so enter() works again after either
                        // outcome.
                        isLoadingEnterLive = false;
                        if (loadingDialog == null) {
                            return;
                        }
                        loadingDialog.dismiss();
                        // On failure the activity stays open and shows the enter-failed toast; on
                        // success the channel data is released and the activity passed to the
                        // callback is finished.
                        if (!launchResult.isSuccess()) {
                            PLVToast.Builder.context(activity)
                                    .setText(ResUtils.getString(R.string.plvec_enter_liveroom_faile_tip))
                                    .show();
                        } else {
                            // Here params is the callback argument, not the activity field.
                            LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVECGuideActivity.this);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Same flow as enterPlayback, but through goLivePage with no extra string argument.
     */
    private void enterLive() {
        ((IWatcherManager) LiveManager.INSTANCE
                .watcher()
                .setViewer(params.getViewer())
                .setLiveDetailInfo(liveDetailInfo))
                .goLivePage(PLVECGuideActivity.this, params.getChannelId(), 11, new OnLoginWatcher<PLVLiveLoginResult>() {
                    @Override
                    public void launchWatcher(Activity activity, @NonNull IWatcherParams params, @Nullable PLVLiveLoginResult liveLoginResult, @NonNull PLVLaunchResult launchResult) {
                        // Cleared first so a failed launch can be retried with the enter button.
                        isLoadingEnterLive = false;
                        if (loadingDialog == null) {
                            return;
                        }
                        loadingDialog.dismiss();
                        if (!launchResult.isSuccess()) {
                            PLVToast.Builder.context(activity)
                                    .setText(ResUtils.getString(R.string.plvec_enter_liveroom_faile_tip))
                                    .show();
                        } else {
                            // Here params is the callback argument, not the activity field.
                            LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVECGuideActivity.this);
                            activity.finish();
                        }
                    }
                });
    }

    private void initLiveBind() {
    }
    //</editor-fold>
}
