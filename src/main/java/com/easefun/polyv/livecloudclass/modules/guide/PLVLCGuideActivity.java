/*
 * Shows a waiting screen for one channel before the viewer enters it. The channel detail comes
 * from the launch params or from a request to LiveRoomDataManager, and it picks one of two
 * layouts: the normal layout under navBarLayout, or the large-picture layout under navBarView. It
 * also starts a countdown. Entry happens when the countdown finishes or the user taps enter in
 * either layout; enter() blocks repeats with isLoadingEnterLive and hands off to the watcher pages
 * through LiveManager. Leaving by back, close or the nav back item releases this channel's data in
 * LiveRoomDataManager and cancels the countdown.
 */
package com.easefun.polyv.livecloudclass.modules.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.guide.widget.PLVLCCountDownView;
import com.easefun.polyv.livecommon.module.modules.navbar.PLVNavBarLayout;
import com.easefun.polyv.livecommon.module.utils.PLVToast;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.dialog.PLVLoadingDialog;
import com.easefun.polyv.livecommon.ui.util.PLVLiveStautsUtils;
import com.easefun.polyv.livecommon.ui.util.PLVNumberUtil;
import com.easefun.polyv.livecommon.ui.util.PLVSkinUtils;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;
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

/**
 * 引导页
 * */
public class PLVLCGuideActivity extends PLVBaseActivity {
    /**
     * Launch data for the channel (channel id, viewer, optional detail). It is read from the
     * intent or saved state, and its watcher type is rewritten from each live status response.
     */
    private IWatcherParams params;

    /**
     * Title bar shown only for the large-picture layout; navBarLayout below serves the normal
     * layout.
     */
    private NavBarView navBarView;
    private PLVNavBarLayout navBarLayout;

    private PLVLCCountDownView countDownView;
    private PLVLCGuideLargerPicLayout guideLargerPicLayout;
    private PLVLCGuideNormalLayout guideNormalLayout;
    private PLVLoadingDialog loadingDialog;
    /**
     * Stays null until params carry a CLLiveDetailInfo or the detail request answers; most layout
     * and entry steps read it.
     */
    private CLLiveDetailInfo liveDetailInfo;

    /**
     * True from the start of enter() until a launch callback returns. While it is true, enter()
     * and the status and bind observers return at once, so no second launch or status redraw
     * starts mid-entry.
     */
    private boolean isLoadingEnterLive = false;
    private boolean isDeleteLive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If initParams finds no extra it calls finish(); onCreate still lays out the views, which
        // onDestroy cancels, and stops before the steps that read params.
        initParams(savedInstanceState);
        // The theme must be set before super.onCreate so the inflated layout uses it. It follows
        // the detail's skin when params already carried a detail, else the black theme.
        setTheme(null != liveDetailInfo && null != liveDetailInfo.channelStyleSetting ? PLVSkinUtils.getSkinTheme(liveDetailInfo.channelStyleSetting.skin) : R.style.ThemeBlack);
        initStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plvlc_guide_activity);
        initView();
        if (params == null) {
            return;
        }
        // Sent even when params carried a detail; in that case observerLiveDetailInfo attaches no
        // observer, so the answer is not used here.
        initLiveDetailInfo();

        observerLiveDetailInfo();
        observerGuideLargePicLayout();
        observerGuideNormalLayout();
        observerCountDownView();
        observerLiveStatus();
        observerLiveBind();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that initParams reads, so a recreated activity can recover
        // params when its intent has none.
        outState.putSerializable("", params);
    }

    private void initStatusBar() {
        // Goes full screen first, then sets the status bar look. A known skin goes through
        // ScreenUtils.exitFullScreen with its dark flag; otherwise content is laid out behind a
        // light status bar, which gives dark icons.
        Proxy.$(this, StatusBarProxy.class).setFullScreen();

        if (null != liveDetailInfo && null != liveDetailInfo.channelStyleSetting) {
            ScreenUtils.exitFullScreen(this, PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void initParams(Bundle savedInstanceState) {
        // The intent extra wins over saved state. With neither, the activity finishes and params
        // stays null.
        Serializable extra = getIntent().getSerializableExtra("");
        if (extra == null && savedInstanceState != null) {
            extra = savedInstanceState.getSerializable("");
        }

        if (extra == null) {
            finish();
            return;
        }
        params = (IWatcherParams) extra;
        // A detail of any other type is ignored, leaving liveDetailInfo null so it is taken from
        // the detail request instead.
        if (params.getLiveDetailInfo() instanceof CLLiveDetailInfo){
            liveDetailInfo = (CLLiveDetailInfo) params.getLiveDetailInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // countDownView is bound in initView, which runs before the params check in onCreate, so
        // it is set even on the early-return path.
        countDownView.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), this);
        countDownView.cancel();
        // Besides the back handling in the base class, this finishes explicitly for a banned
        // stream or when isDeleteLive is set.
        if (isDeleteLive || (null != liveDetailInfo && liveDetailInfo.isBanpush())) {
            finish();
        }
    }

    private void initView() {
        navBarView = findViewById(R.id.plvlc_nav_bar_view);
        navBarLayout = findViewById(R.id.plvlc_nav_bar_layout);
        countDownView = findViewById(R.id.plvlc_count_down_view);
        guideLargerPicLayout = findViewById(R.id.plvlc_guide_larger_pic_layout);
        guideNormalLayout = findViewById(R.id.plvlc_guide_normal_layout);
        loadingDialog = new PLVLoadingDialog(this);

        // Both bars sit under the status bar, so each gets top padding equal to its height and a
        // total height of 60dp plus that padding. For example, a 24px status bar at density 3
        // gives 180 + 24 = 204px.
        int statusBarHeight = ResUtils.getStatusBarHeight();
        navBarView.setPadding(0, statusBarHeight, 0, 0);
        navBarView.getLayoutParams().height = (int) ResUtils.dpToPx((Integer) 60) + statusBarHeight;

        navBarLayout.setShareViewVisible(false);
        navBarLayout.setPadding(0, statusBarHeight, 0, 0);
        navBarLayout.getLayoutParams().height = (int) ResUtils.dpToPx((Integer) 60) + statusBarHeight;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) countDownView.getLayoutParams();
        // Places the countdown below the bars: status bar height plus 70dp, 10dp lower than the
        // bar's bottom edge.
        marginLayoutParams.topMargin = statusBarHeight + (int) ResUtils.dpToPx(70);

        navBarView.setOnNavBarItemClickListener(navBarItemClickListener);

        // Runs only for a dark skin, so inside it the isDark checks are true: the title turns
        // black and the back icon uses the black drawable.
        if (null != liveDetailInfo && null != liveDetailInfo.channelStyleSetting && PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin)) {
            loadingDialog.setDarkStatusBar(true);
            NavBarViewInfo viewInfo = navBarView.getViewInfo();
            viewInfo.centerInfo.textColor = PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin) ? R.color.black : R.color.white;
            viewInfo.left1Info.contentRes = PLVSkinUtils.isDark(liveDetailInfo.channelStyleSetting.skin) ? R.drawable.function_nav_ic_back_black : R.drawable.plv_back_ic;
            navBarView.setViewInfo(viewInfo);
        }
    }

    private void initLiveDetailInfo() {
        // The answer arrives through the getLiveDetail() LiveData that observerLiveDetailInfo
        // watches.
        LiveRoomDataManager.INSTANCE.getCL(params.getChannelId()).requestLiveDetail(2000);
    }

    private void initLiveStatus() {
        // Sends one status request; the answer arrives through getLiveStatus(), which
        // observerLiveStatus handles and re-requests from.
        LiveRoomDataManager.INSTANCE.getPolyv(params.getChannelId()).requestLiveStatus(5000);
    }

    private void initLiveBind() {

    }

    private void observerLiveDetailInfo() {
        // A detail from params builds the layout at once, and no detail observer is attached, so
        // later detail responses are not applied.
        if (null != liveDetailInfo) {
            updateLayoutWithLiveDetailInfo();
            return;
        }
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering once it
        // is destroyed.
        LiveRoomDataManager.INSTANCE.getCL(params.getChannelId()).getLiveDetail().observe(this, new Observer<CLResponse<CLLiveDetailInfo>>() {
            @Override
            public void onChanged(CLResponse<CLLiveDetailInfo> clResponse) {
                // getData() may be null, so the layout is only updated when a detail is present.
                liveDetailInfo = clResponse.getData();
                if (null == liveDetailInfo) {
                    return;
                }
                updateLayoutWithLiveDetailInfo();
            }
        });
    }

    private void observerGuideNormalLayout() {
        // Close on the normal layout's bar does the same release, cancel and finish as the nav
        // back item.
        navBarLayout.setOnViewActionListener(new PLVNavBarLayout.OnViewActionListener() {

            @Override
            public void onClose() {
                LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVLCGuideActivity.this);
                countDownView.cancel();
                finish();
            }

            @Override
            public void onShare() {
            }
        });

        // Both layouts' enter buttons cancel the countdown before entering, so it cannot fire a
        // second entry afterwards.
        guideNormalLayout.setOnViewActionListener(new PLVLCGuideNormalLayout.OnViewActionListener() {
            @Override
            public void onEnter() {
                countDownView.cancel();
                enter();
            }
        });
    }

    private void observerGuideLargePicLayout() {
        guideLargerPicLayout.setOnViewActionListener(new PLVLCGuideLargerPicLayout.OnViewActionListener() {
            @Override
            public void onEnter() {
                countDownView.cancel();
                enter();
            }
        });
    }

    private void observerCountDownView() {
        countDownView.setOnViewActionListener(new PLVLCCountDownView.OnViewActionListener() {
            @Override
            public void onCountDownFinish() {
                // Entry without a tap when the countdown runs out; enter() drops it if a launch is
                // already pending.
                enter();
            }

            @Override
            public void onCancel() {
                // Starts the status loop, which observerLiveStatus keeps alive by re-requesting
                // after each usable answer.
                initLiveStatus();
                initLiveBind();
            }
        });
    }

    private void observerLiveStatus() {
        LiveRoomDataManager.INSTANCE.getPolyv(params.getChannelId()).getLiveStatus().observe(this, new Observer<PolyvResponse<List<LiveStatusInfo>>>() {
            @Override
            public void onChanged(PolyvResponse<List<LiveStatusInfo>> polyvResponse) {
                // Ignored once entry started. Because no new request is posted, this also ends the
                // status loop.
                if (isLoadingEnterLive) {
                    return;
                }

                List<LiveStatusInfo> responseData = polyvResponse.getData();
                // An empty list returns before the next request is scheduled, so polling stops
                // there.
                if (responseData.size() == 0) {
                    return;
                }

                // Only the first status entry is read.
                LiveStatusInfo data = responseData.get(0);
                // For a banned stream, handling goes to handlerBanpush and polling stops.
                if (data.isBanpush()) {
                    PLVLiveStautsUtils.handlerBanpush(PLVLCGuideActivity.this);
                    return;
                }

                // A playback status sets watcher type 1 and anything else 0. The status value
                // replaces watchStatus so the visible layout can redraw from it.
                params.setWatcherType(data.isPlayBack() ? 1 : 0);
                liveDetailInfo.watchStatus = data.liveStatus;
                updateLayoutWithLiveStatus();

                // Schedules the next status request 5 s later; View.postDelayed runs it on the
                // main thread.
                countDownView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initLiveStatus();
                    }
                }, 5000);
            }
        });
    }

    private void observerLiveBind() {
        LiveRoomDataManager.INSTANCE.getCL(params.getChannelId()).getLiveBind().observe(this, new Observer<CLResponse<Object>>() {
            @Override
            public void onChanged(CLResponse<Object> polyvResponse) {
                if (isLoadingEnterLive) {
                    return;
                }
                PLVCommonLog.d("LiveOnNetWaorkCallback", "" + polyvResponse);
                // Null data makes handlerChangeBind run. Either way the next initLiveBind call is
                // scheduled 60 s later on the main thread.
                if (null == polyvResponse.getData()) {
                    PLVLiveStautsUtils.handlerChangeBind(PLVLCGuideActivity.this);
                }

                countDownView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initLiveBind();
                    }
                }, 60000);
            }
        });
    }

    private void updateLayoutWithLiveDetailInfo() {
        // Without a style setting neither layout is shown and the countdown is not started.
        if (null == liveDetailInfo.channelStyleSetting) {
            return;
        }

        // The start is queued on the view's message queue instead of running inside this call.
        countDownView.post(new Runnable() {
            @Override
            public void run() {
                countDownView.start();
            }
        });

        // Normal splash: fills navBarLayout with the host's name and avatar (when publisherInfo
        // exists), likes formatted by toWString, and page views as heat. Otherwise navBarView is
        // titled with the channel name over the large-picture layout.
        if (liveDetailInfo.channelStyleSetting.isSplashNormalLayout()) {
            if (null != liveDetailInfo.publisherInfo) {
                navBarLayout.getPLVTeacherInfoView().setTeacherName(liveDetailInfo.publisherInfo.nickname);
                navBarLayout.getPLVTeacherInfoView().setTeacherAvatar(liveDetailInfo.publisherInfo.avatar);
            }
            navBarLayout.getPLVTeacherInfoView().setPraiseNumber(PLVNumberUtil.toWString(liveDetailInfo.likes));
            navBarLayout.getPLVHeatView().setHeat(liveDetailInfo.pageView);

            navBarLayout.setVisibility(View.VISIBLE);
            guideNormalLayout.setVisibility(View.VISIBLE);
            guideNormalLayout.updateViewWithData(liveDetailInfo);
        } else {
            navBarView.setCenterText(liveDetailInfo.name);
            navBarView.setVisibility(View.VISIBLE);
            guideLargerPicLayout.setVisibility(View.VISIBLE);
            guideLargerPicLayout.updateViewWithData(liveDetailInfo);
        }
    }

    private void updateLayoutWithLiveStatus() {
        // Sends the new status to whichever layout updateLayoutWithLiveDetailInfo made visible;
        // needs channelStyleSetting to be non-null.
        if (liveDetailInfo.channelStyleSetting.isSplashNormalLayout()) {
            guideNormalLayout.updateViewWithLiveStatus(liveDetailInfo);
        } else {
            guideLargerPicLayout.updateViewWithLiveStatus(liveDetailInfo);
        }
    }

    private void enter() {
        // Repeat calls while a launch is pending are dropped here.
        if (isLoadingEnterLive) {
            return;
        }
        // The dialog and flag are set before the checks below. With no detail yet, a detail
        // request is sent and this call ends without launching.
        loadingDialog.show();
        isLoadingEnterLive = true;

        if (liveDetailInfo == null) {
            initLiveDetailInfo();
            return;
        }
        if (liveDetailInfo.isBanpush()) {
            PLVLiveStautsUtils.handlerBanpush(this);
            return;
        }

        countDownView.cancel();

        // The detail decides between the playback page and the live page.
        if (liveDetailInfo.isPlayback()) {
            enterPlayback();
        } else {
            enterLive();
        }
    }


    /**
     * Sets the viewer and detail on the watcher manager from LiveManager and opens the playback
     * page for this channel. The callback clears the flag and dismisses the dialog. On failure it
     * shows a toast in the activity it is given; on success it releases this channel's data and
     * finishes that activity.
     */
    private void enterPlayback() {
        ((IWatcherManager) LiveManager.INSTANCE.watcher()
                .setViewer(params.getViewer())
                .setLiveDetailInfo(liveDetailInfo))
                .goPlayBackPage(PLVLCGuideActivity.this, params.getChannelId(), "", 10, new OnLoginWatcher<PLVPlaybackLoginResult>() {
                    @Override
                    public void launchWatcher(final Activity loginActivity, IWatcherParams params, PLVPlaybackLoginResult polyvLiveLoginResult, final PLVLaunchResult launchResult) {
                        isLoadingEnterLive = false;
                        if (loadingDialog == null) {
                            return;
                        }
                        loadingDialog.dismiss();
                        if (!launchResult.isSuccess()) {
                            PLVToast.Builder.context(loginActivity).setText(ResUtils.getString(R.string.plvlc_enter_liveroom_faile_tip)).show();
                            return;
                        }
                        // Here params is the callback's parameter, which shadows the field, so the
                        // channel id comes from the callback.
                        LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVLCGuideActivity.this);
                        loginActivity.finish();
                    }
                });
    }

    /**
     * Same flow as enterPlayback, but it opens goLivePage, takes no extra string argument, and its
     * callback gets a live login result.
     */
    private void enterLive() {
        ((IWatcherManager) LiveManager.INSTANCE.watcher()
                .setViewer(params.getViewer())
                .setLiveDetailInfo(liveDetailInfo))
                .goLivePage(PLVLCGuideActivity.this, params.getChannelId(), 10, new OnLoginWatcher<PLVLiveLoginResult>() {
                    @Override
                    public void launchWatcher(final Activity loginActivity, IWatcherParams params, PLVLiveLoginResult polyvLiveLoginResult, final PLVLaunchResult launchResult) {
                        isLoadingEnterLive = false;
                        if (loadingDialog == null) {
                            return;
                        }
                        loadingDialog.dismiss();
                        if (!launchResult.isSuccess()) {
                            PLVToast.Builder.context(loginActivity).setText(ResUtils.getString(R.string.plvlc_enter_liveroom_faile_tip)).show();
                            return;
                        }
                        LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVLCGuideActivity.this);
                        loginActivity.finish();
                    }
                });
    }

    /**
     * The nav back item releases this channel's data, cancels the countdown and finishes, the same
     * steps as close on navBarLayout.
     */
    private OnNavBarItemClickListener navBarItemClickListener = new SimpleOnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo info) {
            LiveRoomDataManager.INSTANCE.destroy(params.getChannelId(), PLVLCGuideActivity.this);
            countDownView.cancel();
            finish();
            return false;
        }
    };
}
