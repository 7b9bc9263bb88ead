/*
 * Runs the student-side control bar for a mic link with the teacher, as a four-state machine:
 * teacher closed, teacher open, requesting, and joined. The host moves it between states through
 * setIsTeacherOpenLinkMic, setJoinLinkMicSuccess and setLeaveLinkMic, and the user moves it by
 * tapping a status icon that the host supplies through OnLinkStatusViewListener.
 * setLinkStatusViewUI redraws that icon from the state and a network flag, while show() places a
 * small button panel just above the icon and a Handler hides the panel again after 10 seconds. A
 * connectivity broadcast receiver ends the link when the network drops. initLink wires in three
 * display layouts (floating window, portrait list, flex page menu), whose fold and expand
 * callbacks toggle the expand button and record the current LinkShowType.
 */
package com.easefun.polyv.livecloudclass.modules.linkmic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.linkmic.widget.PLVLCLinkMicFloatingLayout;
import com.easefun.polyv.livecloudclass.modules.media.floating.PLVLCFloatingWindow;
import com.easefun.polyv.livecommon.module.modules.pagemenu.PLVFlexPageMenuLayout;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.PLVToast;
import com.easefun.polyv.livecommon.ui.dialog.CustomBaseDialog;
import com.easefun.polyv.livecommon.ui.listener.CustomBaseDialogListener;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.foundationsdk.utils.PLVNetworkUtils;
import com.plv.foundationsdk.utils.PLVScreenUtils;
import com.plv.linkmic.log.IPLVLinkMicTraceLogSender;
import com.plv.linkmic.log.PLVLinkMicTraceLogSender;
import com.plv.livescenes.log.linkmic.PLVLinkMicELog;
import com.plv.thirdpart.blankj.utilcode.util.ScreenUtils;

import io.reactivex.disposables.Disposable;

import net.kd.baseutils.utils.ResUtils;

/**
 * 连麦控制条
 */
public class PLVLCLinkMicControlBar2 extends FrameLayout implements IPLVLCLinkMicControlBar, View.OnClickListener {
    /**
     * Log tag shared by every debug, warning and error line in this class, including the ones
     * inside the broadcast receiver and the lifecycle observer.
     */
    private static final String TAG = PLVLCLinkMicControlBar2.class.getSimpleName();
    /**
     * 当前是否是竖屏
     */
    private boolean isPortrait;
    // 连麦开关动画时长(毫秒)
    private static final int DURATION_MS_LINK_MIC_OPEN_OFF = 300;
    // 自动隐藏控制条延时(毫秒)
    private static final int DELAY_AUTO_HIDE_WHEN_JOINED = 3000;
    private static final int DELAY_AUTO_HIDE_WHEN_NOT_JOINED = 5000;
    // 是否允许自动隐藏（已上麦/未上麦）
    private static final boolean AUTO_HIDE_WHEN_JOINED = true;
    private static final boolean AUTO_HIDE_WHEN_NOT_JOINED = false;
    // 竖屏 - 初始topMargin 466dp
    private static final int DP_ORIGIN_MARGIN_TOP_PORTRAIT = 466;

    // 连麦显示样式
    private LinkShowType mLinkShowType;

    /**
     * The usual order is CLOSE to OPEN when the teacher opens linking, OPEN to REQUESTING when the
     * status icon is tapped, and REQUESTING to JOIN_LINK_MIC_SUCCESS through
     * setJoinLinkMicSuccess. setLeaveLinkMic returns REQUESTING or JOINED to OPEN, and a teacher
     * close sends any state back to CLOSE.
     */
    private enum PLVLCLinkMicControllerState {
        // 讲师未开启连麦
        STATE_TEACHER_LINK_MIC_CLOSE,
        // 讲师已开启连麦，未申请
        STATE_TEACHER_LINK_MIC_OPEN,
        // 申请连麦中，等待讲师同意
        STATE_REQUESTING_JOIN_LINK_MIC,
        // 上麦成功
        STATE_JOIN_LINK_MIC_SUCCESS
    }

    // UI控件
    private CustomBaseDialog mDialog;
    // 连麦的主布局
    private RelativeLayout mLinkController;
    // 显示等待按钮文字
    private TextView mWaitLinkView;
    // 结束等待按钮
    private TextView mCancelLinkView;
    // 连麦时摄像头和麦克风按钮的外层布局
    private LinearLayout mLinkingControlView;
    // 挂断连麦按钮
    private ImageView mHungUpView;
    // 摄像头按钮
    private ImageView mCameraView;
    // 切换前后摄像头按钮
    private ImageView mSwitchCameraView;
    // 麦克风按钮
    private ImageView mMicrophoneView;
    // 收起按钮
    private ImageView mFold;
    // 展开连麦按钮
    private ImageView mLinkExpandView;
    // 是否为音频连麦
    private boolean isAudioState;
    // 是否处于前台
    private boolean isForeground = true;

    // 布局
    private PLVLCLinkMicFloatingLayout mLinkFloatingLayout;
    /**
     * Set only by initLink, so it is null until then; setLinkShowType and the expand-button click
     * dereference it.
     */
    private IPLVLCLinkMicLayout mLinkPortList;
    /**
     * Also set only by initLink; it hosts the link-mic page under the page id 11 used by
     * setLinkShowType, onClick and the menu listener.
     */
    private PLVFlexPageMenuLayout mFlexPageMenuLayout;

    // 控制回调监听器
    private OnPLCLinkMicControlBarListener onPLCLinkMicControlBarListener;
    /**
     * Starts as closed, which makes setOrientation a no-op until the teacher opens linking.
     */
    private PLVLCLinkMicControllerState state = PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE;

    /**
     * Supplies the status icon and an extra click listener. onClick, setLinkStatusViewUI and the
     * icon click handler read it without a null check, so the host must set it before the buttons
     * or the network receiver can fire.
     */
    private OnLinkStatusViewListener mLinkStatusViewListener;
    /**
     * Only used when the expand button is tapped while the show type is Land_List.
     */
    private OnViewActionListener onViewActionListener;

    // 按钮状态
    private boolean isCameraOpen = false;
    /**
     * Defaults to the front camera; both setJoinLinkMicSuccess and setLeaveLinkMic reset it to
     * true.
     */
    private boolean isCameraFront = true;
    /**
     * Microphone flag; it starts open, is reset to open on join and leave, and the microphone
     * button flips it.
     */
    private boolean isMicrophoneOpen = true;

    // 处理倒计时延时隐藏控制条事件
    private Handler mHandle;

    public PLVLCLinkMicControlBar2(@NonNull Context context) {
        this(context, null);
    }

    public PLVLCLinkMicControlBar2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor path ends here. It inflates and binds the views, then registers the
     * connectivity receiver against the given context, so each instance holds its own
     * registration.
     */
    public PLVLCLinkMicControlBar2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initBroadcastReceiver(context);
    }

    // 初始化控件
    private void initView() {
        // attachToRoot is true, so the inflated children are added to this FrameLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.plvlc_new_linkmic_controller_layout, this, true);
        // 多人连麦控件
        mHungUpView = findViewById(R.id.iv_hung_up);
        mCameraView = findViewById(R.id.iv_camera);
        mSwitchCameraView = findViewById(R.id.iv_switch_camera);
        mMicrophoneView = findViewById(R.id.iv_microphone);
        mLinkingControlView = findViewById(R.id.ll_link_control);
        mWaitLinkView = findViewById(R.id.tv_wait_link);
        mCancelLinkView = findViewById(R.id.tv_link_cancel);
        mFold = findViewById(R.id.iv_link_fold);
        mLinkController = findViewById(R.id.rl_link_controller);
        mLinkExpandView = findViewById(R.id.iv_expand_link);
        // Must run after the views are bound. All seven buttons share this class as their
        // listener, and onClick tells them apart by reference.
        setPortraitClickListener();
        // 按当前屏幕方向初始化UI
        isPortrait = PLVScreenUtils.isPortrait(getContext());
        // At construction the state is still closed, so this only records the orientation; the
        // expand-button margin is applied once the teacher opens linking.
        setOrientation(isPortrait);
    }

    /**
     * 初始化广播接收器
     *
     * @param context context
     */
    private void initBroadcastReceiver(final Context context) {
        IntentFilter filter = new IntentFilter();
        // This action string is the value of ConnectivityManager.CONNECTIVITY_ACTION, which is the
        // constant the receiver's switch matches.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(receiver, filter);

        // Unregistration is tied to the activity lifecycle. With any other kind of context the
        // receiver stays registered and only an error is logged.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                        // Unregisters with the same captured context that registered the receiver,
                        // and does so on ON_DESTROY only.
                        context.unregisterReceiver(receiver);
                    }
                }
            });
        } else {
            PLVCommonLog.e(TAG, "context not instance of AppCompatActivity, in danger of leak broadcast receiver");
        }
    }

    @Override
    public void setOnPLCLinkMicControlBarListener(OnPLCLinkMicControlBarListener onPLCLinkMicControlBarListener) {
        this.onPLCLinkMicControlBarListener = onPLCLinkMicControlBarListener;
    }

    @Override
    public void updateLinkMicQueueOrder(int queueIndex) {
    }

    @Override
    public void setIsTeacherOpenLinkMic(final boolean isTeacherOpenLinkMic) {
        PLVCommonLog.d(TAG, "setIsTeacherOpenLinkMic-isTeacherOpenLinkMic->" + isTeacherOpenLinkMic + ", state->" + this.state);
        // A repeated "open" is ignored unless the bar is currently closed. For example, an open
        // notice that arrives while REQUESTING does not reset the state to OPEN.
        if (isTeacherOpenLinkMic) {
            if (state != PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE) {
                return;
            }
            state = PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_OPEN;
            // The state is no longer closed, so setOrientation now really applies the
            // expand-button margin for the current orientation.
            setOrientation(isPortrait);
            startAutoHideCountDown();
            // The label depends on isAudioState, so setAudioState has to be called before this for
            // the toast to name voice or video correctly.
            showToast(ResUtils.getString(R.string.plv_teacher_opened_link_tip, isAudioState ?
                    ResUtils.getString(R.string.plv_voice_link) : ResUtils.getString(R.string.plv_video_link)));
            // Besides drawing the icon, setLinkStatusViewUI installs the icon click handler, so
            // this is the point where the icon becomes tappable.
            if (null != mLinkStatusViewListener) {
                setLinkStatusViewUI();
            }
        } else {
            // Closing when already closed is ignored. From any other state, joined included, the
            // state drops to CLOSE and the panel hides, but the leave callback on the control-bar
            // listener is not fired.
            if (this.state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE) {
                return;
            }
            PLVCommonLog.d(TAG, "讲师关闭连麦");
            this.state = PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE;
            if (null != mLinkStatusViewListener && null != mLinkStatusViewListener.getLinkStatusView()) {
                mLinkStatusViewListener.getLinkStatusView().setImageResource(R.drawable.ic_un_link);
            }
            hide();
        }
    }

    @Override
    public void setCameraOpenOrClose(boolean isOpen) {
        // Changes only the button image and the flag; the control-bar listener is not notified.
        setBtnCameraOpenState(isOpen);
    }

    @Override
    public void setMicrophoneOpenOrClose(boolean isOpen) {
        // Same as for the camera: this updates the UI and the flag only.
        setBtnMicrophoneOpenState(isOpen);
    }

    @Override
    public void setJoinLinkMicSuccess() {
        // Resets the flags to camera off, front camera and mic on, so the first toggle after
        // joining starts from these values.
        state = PLVLCLinkMicControllerState.STATE_JOIN_LINK_MIC_SUCCESS;
        isCameraOpen = false;
        isCameraFront = true;
        isMicrophoneOpen = true;

        startAutoHideCountDown();
        // Swaps the waiting and cancel views for the in-call controls inside the same panel.
        mWaitLinkView.setVisibility(View.GONE);
        mCancelLinkView.setVisibility(View.GONE);
        mLinkingControlView.setVisibility(View.VISIBLE);
        if (null != mLinkStatusViewListener && null != mLinkStatusViewListener.getLinkStatusView()) {
            mLinkStatusViewListener.getLinkStatusView().setImageResource(R.drawable.ic_linking);
        }
        // show() places the panel above the status icon and restarts the 10-second auto-hide
        // timer.
        show();
        showToast(ResUtils.getString(R.string.plv_joined_link_tip));
    }

    @Override
    public void updateIsAudioWidth(boolean isAudio) {
        // In audio mode both camera buttons are removed from the layout and only the mic and
        // hang-up buttons remain.
        if (isAudio) {
            mCameraView.setVisibility(View.GONE);
            mSwitchCameraView.setVisibility(View.GONE);
        } else {
            mCameraView.setVisibility(View.VISIBLE);
            mSwitchCameraView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAudioState(boolean isAudio) {
        // Only stored here; it is read by the toast in setIsTeacherOpenLinkMic.
        isAudioState = isAudio;
    }

    /**
     * 退出连麦
     */
    @Override
    public void setLeaveLinkMic() {
        isCameraOpen = false;
        isCameraFront = true;
        isMicrophoneOpen = true;
        PLVCommonLog.d(TAG, "setLeaveLinkMic-state->" + state);
        // In OPEN there is no link to end, so nothing more happens and no toast is shown.
        // handleRingOff still calls the listener's ring-off callback after this returns.
        if (state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_OPEN) {
            return;
        }

        // REQUESTING and JOINED fall back to OPEN, while CLOSE stays CLOSE, which lets the icon
        // below tell the two cases apart.
        if (state != PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE) {
            state = PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_OPEN;
        }
        hide();
        if (null != mLinkStatusViewListener && null != mLinkStatusViewListener.getLinkStatusView()) {
            // The icon shows the unlinked image when the teacher has closed linking or the network
            // is down, and otherwise shows the ready-to-apply image.
            if (state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE || isNetWorkDisconnected) {
                mLinkStatusViewListener.getLinkStatusView().setImageResource(R.drawable.ic_un_link);
            } else {
                mLinkStatusViewListener.getLinkStatusView().setImageResource(R.drawable.ic_link_mic);
            }
        }
        // The same "ended" toast covers both a cancelled request and a hang-up after joining.
        showToast(ResUtils.getString(R.string.plv_ended_link));
    }

    private void clickRingSetting() {
    }

    @Override
    public void show() {
        PLVCommonLog.d(TAG, "show");
        // INVISIBLE rather than GONE is used elsewhere, so setting VISIBLE here restores a panel
        // that still keeps its layout size.
        mLinkController.setVisibility(VISIBLE);
        // Each show restarts the 10-second hide timer.
        updateHideRunnable();
        // Positioning is posted so that it runs after layout, when the panel's width and height
        // have been measured.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (null != mLinkStatusViewListener && null != mLinkStatusViewListener.getLinkStatusView()) {
                    int[] location = new int[2];
                    mLinkStatusViewListener.getLinkStatusView().getLocationOnScreen(location);
                    // Centers the panel horizontally over the icon; in landscape the status bar
                    // height is also subtracted. For example, an icon at x=500 that is 40 px wide
                    // with a 200 px panel in portrait gives 500 + 20 - 100 = 420. Both widths use
                    // integer division.
                    float x = location[0] + mLinkStatusViewListener.getLinkStatusView().getWidth() / 2
                            - mLinkController.getWidth() / 2 - (ScreenUtils.isLandscape() ? ResUtils.getStatusBarHeight() : 0);
                    // Puts the panel's bottom edge 7dp above the icon's top. For example, with the
                    // icon top at 1000, 7dp = 21 px and a panel 120 px tall, y = 1000 - 21 - 120 =
                    // 859.
                    float y = location[1] - ResUtils.dpToPx(7) - mLinkController.getHeight();
                    mLinkController.setX(x);
                    mLinkController.setY(y);
                }
            }
        });
    }

    private void startAutoHideCountDown() {
    }

    private void updateHideRunnable() {
        // Any pending hide is removed before a new one is posted, so at most one is queued and the
        // 10-second delay counts from the latest call.
        getHandle().removeCallbacks(mAutoHideRunnable);
        getHandle().postDelayed(mAutoHideRunnable, 10000L);
    }

    /**
     * Shared runnable; because it is a single instance, removeCallbacks in updateHideRunnable and
     * hide can cancel it.
     */
    private Runnable mAutoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    @Override
    public void hide() {
        PLVCommonLog.d(TAG, "hide");
        // Cancels any pending hide so that a later show starts a fresh timer.
        getHandle().removeCallbacks(mAutoHideRunnable);
        // The icon click handler compares against INVISIBLE to decide whether to re-show, so this
        // value has to stay INVISIBLE.
        mLinkController.setVisibility(INVISIBLE);
    }

    public void hideExpand() {
        // GONE counts as expanded in isExpand.
        mLinkExpandView.setVisibility(GONE);
    }

    @Override
    public boolean isExpand() {
        // Returns true whenever the expand button is not visible (GONE or INVISIBLE), which here
        // means the link layout is open.
        return mLinkExpandView.getVisibility() != VISIBLE;
    }

    /**
     * 设置连麦显示模式（窄屏，竖屏宽屏，横屏宽屏）
     *
     * @param showType
     */
    @Override
    public void setLinkShowType(LinkShowType showType) {
        // Requires initLink first. While the expand button is visible (folded), the matching
        // layout is closed; otherwise it is shown, and Land_List opens the menu on page 11.
        this.mLinkShowType = showType;
        if (mLinkExpandView.getVisibility() == VISIBLE) {  // 连麦已收起
            if (mLinkShowType == LinkShowType.Singer) {  // 关闭连麦界面，区分不同屏幕样式
                mLinkFloatingLayout.hide();
            } else if (mLinkShowType == LinkShowType.Port_List) {
                mLinkPortList.hideLinkMicList();
            } else if (mLinkShowType == LinkShowType.Land_List) {
                mFlexPageMenuLayout.scaleLayout();
            }
        } else {
            if (showType == LinkShowType.Singer) {  // 展示连麦界面，区分不同屏幕样式
                mLinkFloatingLayout.show();
            } else if (showType == LinkShowType.Port_List) {
                mLinkPortList.showLinkMicList();
            } else if (showType == LinkShowType.Land_List) {
                mFlexPageMenuLayout.expandLayout();
                mFlexPageMenuLayout.switchToPage(11);
            }
        }
    }

    @Override
    public LinkShowType getLinkShowType() {
        return mLinkShowType;
    }

    private void dispose(Disposable disposable) {
        // Null-safe, so callers may pass a disposable that was never assigned.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    // 监听屏幕触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Posted so it runs after this touch is dispatched. The return value still comes from
        // super, so child buttons keep receiving their touches.
        this.post(new Runnable() {
            @Override
            public void run() {
                startAutoHideCountDown();
            }
        });
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The stored flag is refreshed before setOrientation so that later calls see the new
        // orientation.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        setOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        if (null != mLinkStatusViewListener && null != mLinkStatusViewListener.getLinkStatusView()) {
            setLinkStatusViewUI();
        }
        // The panel's screen position was worked out for the old orientation, so it is hidden
        // rather than left out of place.
        hide();
    }

    // 设置屏幕方向：竖屏or横屏
    private void setOrientation(boolean isPortrait) {
        // While linking is closed the expand button is not laid out here at all.
        if (state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE) {
            return;
        }
        // The cast assumes the expand button sits directly in a FrameLayout. Its top margin is
        // 125dp in portrait and 62dp in landscape.
        FrameLayout.LayoutParams params = (LayoutParams) mLinkExpandView.getLayoutParams();
        params.topMargin = PLVScreenUtils.dip2px(isPortrait ? 125 : 62);
        mLinkExpandView.setLayoutParams(params);
        // 横屏歌手样式且菜单展开时，将连麦悬浮窗左移
        if (!isPortrait && mLinkShowType == LinkShowType.Singer &&
                mFlexPageMenuLayout.isExpand()) {
            // Runs 50 ms later on the floating layout's queue and sets its right edge to the
            // screen width minus 257dp, the same x used by onExpand and updateFloatingLocation.
            mLinkFloatingLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLinkFloatingLayout.setFloatingViewRightViewLocation(ResUtils.getScreenWidth() - (int) ResUtils.dpToPx(257), (int) ResUtils.dpToPx(10));
                }
            }, 50);
        }
    }

    /**
     * 覆写点击事件，响应按钮之间点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Every button click is forwarded to the host's listener first; mLinkStatusViewListener
        // must be non-null here.
        if (mLinkStatusViewListener.getOnClickListener() != null) {
            mLinkStatusViewListener.getOnClickListener().onClick(v);
        }
        // Flips the camera UI, notifies the listener and restarts the hide timer. The
        // switch-camera button is disabled whenever the camera is shown closed.
        if (v == mCameraView) {
            setBtnCameraOpenState(!isCameraOpen);
            if (onPLCLinkMicControlBarListener != null) {
                onPLCLinkMicControlBarListener.onClickCameraOpenOrClose(!isCameraOpen);
            }
            updateHideRunnable();
        } else if (v == mSwitchCameraView) {
            // Flips the front/back flag and reports the new value.
            isCameraFront = !isCameraFront;
            if (onPLCLinkMicControlBarListener != null) {
                onPLCLinkMicControlBarListener.onClickCameraFrontOfBack(isCameraFront);
            }
            updateHideRunnable();
        } else if (v == mMicrophoneView) {
            // Toggles the mic icon, notifies the listener and restarts the hide timer, like the
            // camera branch.
            setBtnMicrophoneOpenState(!isMicrophoneOpen);
            if (onPLCLinkMicControlBarListener != null) {
                onPLCLinkMicControlBarListener.onClickMicroPhoneOpenOrClose(!isMicrophoneOpen);
            }
            updateHideRunnable();
        } else if (v == mFold) {
            // Folding hides the panel only; the link state is not changed.
            hide();
        } else if (v == mHungUpView) {
            // Hang-up and cancel go through the same confirmation dialog, whose title is chosen by
            // state.
            hungUp();
        } else if (v == mCancelLinkView) {
            hungUp();
        } else if (v == mLinkExpandView) {
            // Reopens whichever layout the recorded show type names. If no type has been recorded
            // yet, only the button is hidden.
            mLinkExpandView.setVisibility(GONE);
            if (mLinkShowType == LinkShowType.Singer) {
                mLinkFloatingLayout.show();
            } else if (mLinkShowType == LinkShowType.Land_List) {
                if (onViewActionListener != null) {
                    onViewActionListener.showLinkMic();
                }
                mFlexPageMenuLayout.expandLayout();
                mFlexPageMenuLayout.switchToPage(11);
            } else if (mLinkShowType == LinkShowType.Port_List) {
                mLinkPortList.showLinkMicList();
            }
        }
    }

    private void setPortraitClickListener() {
        // The buttons registered here are exactly the ones onClick compares against.
        mCameraView.setOnClickListener(this);
        mSwitchCameraView.setOnClickListener(this);
        mMicrophoneView.setOnClickListener(this);
        mFold.setOnClickListener(this);
        mHungUpView.setOnClickListener(this);
        mCancelLinkView.setOnClickListener(this);
        mLinkExpandView.setOnClickListener(this);
    }

    private void hungUp() {
        // Captured when the dialog opens and used only to choose its title.
        final boolean isJoinedLinkMic = state == PLVLCLinkMicControllerState.STATE_JOIN_LINK_MIC_SUCCESS;
        // The dialog is built once and reused, and its confirm handler reads state at the moment
        // the user confirms.
        if (mDialog == null) {
            mDialog = new CustomBaseDialog(getContext())
                    .setTransparent(true)
                    .setLeft(R.string.cancel)
                    .setRight(R.string.confirm)
                    .setListener(new CustomBaseDialogListener() {
                        @Override
                        public void onRight(Object object) {
                            // 结束连麦前，收集日志
                            IPLVLinkMicTraceLogSender logSender = new PLVLinkMicTraceLogSender();
                            logSender.setLogModuleClass(PLVLinkMicELog.class);
                            // The trace event name depends on whether the user was still waiting
                            // or had already joined when confirming.
                            if (state.equals(PLVLCLinkMicControllerState.STATE_REQUESTING_JOIN_LINK_MIC)) {
                                logSender.submitTraceLog("waitingUserDidCancelLinkMic",
                                        "waitingUserDidCancelLinkMic，state为" + state);
                            } else {
                                logSender.submitTraceLog("joinedUserDidCloseLinkMic",
                                        "joinedUserDidCloseLinkMic，state为" + state);
                            }
                            // Runs after the log submission, so the logged state is the one from
                            // before the leave.
                            handleRingOff();
                        }

                        @Override
                        public void onLeft(Object object) {

                        }
                    });
        }
        // The title is set on every call because the dialog instance is reused across states.
        mDialog.setTitleText(isJoinedLinkMic ? R.string.plv_to_hung_up_link : R.string.plv_to_cancel_apply_link)
                .show();
    }

    /**
     * 设置摄像头状态
     * <p/>
     * 只设置UI显示，参数设置逻辑需要在回调中设置
     *
     * @param isOpen {@code true}: 打开; {@code false}: 关闭
     */
    private void setBtnCameraOpenState(boolean isOpen) {
        // The flag is written before the images so that onClick's later reads see the new value.
        isCameraOpen = isOpen;
        if (isOpen) {
            mCameraView.setImageResource(R.drawable.ic_link_camera_open);
            // The switch button is enabled and given its active image only while the camera is
            // open.
            mSwitchCameraView.setEnabled(true);
            mSwitchCameraView.setImageResource(R.drawable.ic_link_switch_camera);
        } else {
            mCameraView.setImageResource(R.drawable.ic_link_camera_close);
            mSwitchCameraView.setEnabled(false);
            mSwitchCameraView.setImageResource(R.drawable.ic_link_un_switch_camera);
        }
    }

    /**
     * 设置麦克风状态
     * <p/>
     * 只设置UI状态，参数设置逻辑需要在回调中设置
     *
     * @param isOpen {@code true}: 打开; {@code false}: 关闭
     */
    private void setBtnMicrophoneOpenState(boolean isOpen) {
        // Picks the open or closed mic image from the new value.
        isMicrophoneOpen = isOpen;
        mMicrophoneView.setImageResource(isOpen ? R.drawable.ic_link_microphone_open : R.drawable.ic_link_microphone_close);
    }

    private void handleRingOff() {
        // Local state and UI are updated first, then the listener is told. The listener is called
        // even when setLeaveLinkMic returned early in OPEN.
        setLeaveLinkMic();
        if (onPLCLinkMicControlBarListener != null) {
            onPLCLinkMicControlBarListener.onClickRingOffLinkMic();
        }
        startAutoHideCountDown();
    }

    /**
     * 判断是否有小窗播放中，提示后拦截后续事件
     *
     * @return 解除拦截{@code false}; 拦截{@code true};
     */
    private boolean toastWhenFloatingPlayerShowing() {
        // Returns true after a toast whenever the shared floating player window is showing, and
        // the icon click handler then stops.
        if (PLVFloatingPlayerManager.getInstance().isFloatingWindowShowing()) {
            PLVToast.Builder.context(getContext())
                    .setText("小窗播放中，不支持连麦").show();
            return true;
        }
        return false;
    }

    /**
     * Written by the receiver and read when drawing the icon in setLeaveLinkMic and
     * setLinkStatusViewUI.
     */
    private boolean isNetWorkDisconnected = false;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // The icon is redrawn only on the transition from disconnected to connected,
                    // not on every connected broadcast.
                    if (PLVNetworkUtils.isConnected(context)) {
                        PLVCommonLog.d(TAG, "net work connected");
                        if (isNetWorkDisconnected) {
                            isNetWorkDisconnected = false;
                            //恢复可连接网络时，更改连麦图标
                            setLinkStatusViewUI();
                        }
                    } else {
                        PLVCommonLog.d(TAG, "net work disconnected");
                        // A disconnected broadcast ends the link through handleRingOff unless the
                        // teacher's linking is closed, even while the user is only waiting or not
                        // linked. In the not-linked case,
                        // setLeaveLinkMic returns early when the teacher's linking is open.
                        isNetWorkDisconnected = true;
                        onNetworkDisconnected();
                    }
                    break;
            }
        }
    };

    private void onNetworkDisconnected() {
        // 断网时结束连麦
        if (state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE) {
            // In CLOSE there is no request or link to end, so nothing is done.
            return;
        }
        handleRingOff();
    }

    public void onResume() {
        // isForeground gates showToast, so the host has to forward its own onResume and onPause
        // here.
        isForeground = true;
    }

    public void onPause() {
        isForeground = false;
    }

    public void setLinkStatusViewUI() {
        PLVCommonLog.d(TAG, "setLinkStatusViewUI-isNetWorkDisconnected->" + isNetWorkDisconnected +
                ", state->" + state);
        // Dereferences mLinkStatusViewListener directly, so it must already be set, including when
        // the receiver calls this on reconnect.
        ImageView mLinkStatusView = mLinkStatusViewListener.getLinkStatusView();
        if (null == mLinkStatusView) {
            return;
        }
        PLVCommonLog.d(TAG, "setLinkStatusViewUI2-isNetWorkDisconnected->" + isNetWorkDisconnected +
                ", state->" + state);
        // Being offline or closed takes priority over the link state and always shows the unlinked
        // image.
        if (isNetWorkDisconnected || state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_CLOSE) {
            mLinkStatusView.setImageResource(R.drawable.ic_un_link);
        } else {
            if (state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_OPEN) {
                mLinkStatusView.setImageResource(R.drawable.ic_link_mic);
            } else if (state == PLVLCLinkMicControllerState.STATE_REQUESTING_JOIN_LINK_MIC) {
                mLinkStatusView.setImageResource(R.drawable.ic_wait_link);
            } else if (state == PLVLCLinkMicControllerState.STATE_JOIN_LINK_MIC_SUCCESS) {
                mLinkStatusView.setImageResource(R.drawable.ic_linking);
            }
        }
        // The click handler is installed again on each redraw; setting the same listener again has
        // no extra effect.
        mLinkStatusView.setOnClickListener(linkStatusViewClickListener);
    }

    /**
     * Status icon handler: it forwards the click to the host, stops if offline or if the floating
     * player is showing, then either starts a request from OPEN or re-shows a hidden panel while
     * requesting or joined.
     */
    private OnClickListener linkStatusViewClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mLinkStatusViewListener.getOnClickListener() != null) {
                mLinkStatusViewListener.getOnClickListener().onClick(v);
            }
            if (!PLVNetworkUtils.isConnected(getContext())) {
                PLVCommonLog.w(TAG, "net work not available");
                return;
            }
            if (toastWhenFloatingPlayerShowing()) {
                return;
            }

            ImageView mLinkStatusView = mLinkStatusViewListener.getLinkStatusView();
            if (null == mLinkStatusView) {
                return;
            }
            PLVCommonLog.d(TAG, "state->" + state + ", getVisibility()->" + mLinkController.getVisibility());
            if (state == PLVLCLinkMicControllerState.STATE_TEACHER_LINK_MIC_OPEN) {
                // The state moves to REQUESTING before any UI work, so a second tap falls into the
                // re-show branch and does not apply twice.
                state = PLVLCLinkMicControllerState.STATE_REQUESTING_JOIN_LINK_MIC;
                mLinkStatusView.setImageResource(R.drawable.ic_wait_link);
                mWaitLinkView.setVisibility(View.VISIBLE);
                mCancelLinkView.setVisibility(View.VISIBLE);
                mLinkingControlView.setVisibility(View.GONE);
                // Hides the floating media window obtained from the dependency manager, passing
                // false to showByUser.
                PLVDependManager.getInstance().get(PLVLCFloatingWindow.class).showByUser(false);
                if (onPLCLinkMicControlBarListener != null) {
                    // The host is asked to ring up only after the local state and views have been
                    // switched to waiting.
                    onPLCLinkMicControlBarListener.onClickRingUpLinkMic();
                }
                show();
                showToast(ResUtils.getString(R.string.plv_applied_to_link_tip));
            } else if (state == PLVLCLinkMicControllerState.STATE_REQUESTING_JOIN_LINK_MIC && mLinkController.getVisibility() == INVISIBLE) {
                show();
            } else if (state == PLVLCLinkMicControllerState.STATE_JOIN_LINK_MIC_SUCCESS && mLinkController.getVisibility() == INVISIBLE) {
                show();
            }
        }
    };

    /**
     * 吐司提示
     *
     * @param msg 内容
     */
    private void showToast(String msg) {
        // No toast is shown while paused, so messages raised in the background are dropped.
        if (!isForeground) {
            return;
        }
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        // Landscape toasts are centered; portrait ones sit 300dp below the top, centered
        // horizontally.
        if (ScreenUtils.isLandscape()) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ResUtils.dpToPx(300));
        }
        View toastLayout = getToastView(msg);
        if (toastLayout == null) {
            return;
        }
        toast.setView(toastLayout);
        toast.show();
    }

    /**
     * 提示信息
     *
     * @param text 提示内容
     * @return 提示View
     */
    private View getToastView(String text) {
        // Builds a new styled TextView each time to serve as the toast's custom view.
        TextView toastTxt = new TextView(getContext());
        toastTxt.setText(text);
        toastTxt.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
        int hPadding = (int) ResUtils.dpToPx(16);
        int vPadding = (int) ResUtils.dpToPx(8);
        toastTxt.setPadding(hPadding, vPadding, hPadding, vPadding);
        // setLineHeight only exists from API 28, so older devices keep the default line spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            toastTxt.setLineHeight((int) ResUtils.dpToPx(21));
        }
        toastTxt.setTextSize(14);
        toastTxt.setBackgroundResource(R.drawable.plvlc_bg_applied_link_to_wait);
        toastTxt.setGravity(Gravity.CENTER);
        return toastTxt;
    }

    private Handler getHandle() {
        // Created lazily; the no-argument Handler binds to the looper of the thread that first
        // calls this method.
        if (mHandle == null) {
            mHandle = new Handler();
        }
        return mHandle;
    }

    public void setOnLinkStatusViewListener(OnLinkStatusViewListener linkStatusViewListener) {
        this.mLinkStatusViewListener = linkStatusViewListener;
    }

    /**
     * The host supplies the status icon that this bar draws on and listens to, plus a listener
     * that receives each click first.
     */
    public interface OnLinkStatusViewListener {
        ImageView getLinkStatusView();

        OnClickListener getOnClickListener();
    }

    /**
     * 初始化连麦布局 （区分，歌手，竖屏连麦集成，横屏连麦集成）
     *
     * @param linkFloatingLayout
     * @param linkPortList
     * @param flexPageMenuLayout
     */
    public void initLink(PLVLCLinkMicFloatingLayout linkFloatingLayout, IPLVLCLinkMicLayout linkPortList, PLVFlexPageMenuLayout flexPageMenuLayout) {
        // Must run before setLinkShowType, the expand-button click and updateFloatingLocation,
        // since all of them dereference these layouts.
        this.mLinkFloatingLayout = linkFloatingLayout;
        this.mLinkPortList = linkPortList;
        this.mFlexPageMenuLayout = flexPageMenuLayout;

        // Folding the floating window hides the render list in the portrait layout and shows the
        // expand button; showing it does the reverse. Both set the type to Singer.
        mLinkFloatingLayout.setOnLinkFloatingFoldListener(new PLVLCLinkMicFloatingLayout.OnLinkFloatingFoldListener() {
            @Override
            public void fold() {
                mLinkPortList.hideLinkRenderList();
                mLinkExpandView.setVisibility(VISIBLE);
                mLinkShowType = LinkShowType.Singer;
            }

            @Override
            public void show() {
                mLinkExpandView.setVisibility(GONE);
                mLinkShowType = LinkShowType.Singer;
                mLinkPortList.showLinkRenderList();
            }
        });


        // Same fold and show handling for the portrait list, except that the recorded type becomes
        // Port_List.
        mLinkPortList.setOnLinkListFoldListener(new IPLVLCLinkMicLayout.OnLinkListFoldListener() {
            @Override
            public void fold() {
                mLinkPortList.hideLinkRenderList();
                mLinkExpandView.setVisibility(VISIBLE);
                mLinkShowType = LinkShowType.Port_List;
            }

            @Override
            public void show() {
                mLinkExpandView.setVisibility(GONE);
                mLinkShowType = LinkShowType.Port_List;
                mLinkPortList.showLinkRenderList();
            }
        });

        // Expand and scale touch the expand button only when the menu holds page 11. For Singer,
        // the floating view moves to screen width minus 257dp when the menu expands and back to
        // the full screen width when it scales.
        mFlexPageMenuLayout.addOnViewActionListener(new PLVFlexPageMenuLayout.OnViewActionListener() {
            @Override
            public void onExpand() {
                if (mFlexPageMenuLayout.containsPage(11)) {
                    mLinkExpandView.setVisibility(GONE);
                    mLinkPortList.showLinkRenderList();
                }
                if (mLinkShowType == LinkShowType.Singer) {
                    mLinkFloatingLayout.setFloatingViewRightViewLocation(ResUtils.getScreenWidth() - (int) ResUtils.dpToPx(257), (int) ResUtils.dpToPx(10));
                }
            }

            @Override
            public void onScale() {
                if (mFlexPageMenuLayout.containsPage(11)) {
                    mLinkPortList.hideLinkRenderList();
                    mLinkExpandView.setVisibility(VISIBLE);
                }
                if (mLinkShowType == LinkShowType.Singer) {
                    mLinkFloatingLayout.setFloatingViewRightViewLocation(ResUtils.getScreenWidth(), (int) ResUtils.dpToPx(10));
                }
            }

            @Override
            public void onPutPage(int pid) {

            }

            @Override
            public void onRemovePage(int pid) {

            }
        });
    }

    /**
     * 更新悬浮窗位置
     */
    public void updateFloatingLocation() {
        // Landscape only. After 100 ms the floating view's right edge is set from whether the menu
        // is expanded at that moment.
        if (ScreenUtils.isLandscape()) {
            mLinkFloatingLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFlexPageMenuLayout.isExpand()) {
                        mLinkFloatingLayout.setFloatingViewRightViewLocation(ResUtils.getScreenWidth() - (int) ResUtils.dpToPx(257), (int) ResUtils.dpToPx(10));
                    } else {
                        mLinkFloatingLayout.setFloatingViewRightViewLocation(ResUtils.getScreenWidth(), (int) ResUtils.dpToPx(10));
                    }
                }
            }, 100);
        }
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    /**
     * Callbacks to the host; of the two, only showLinkMic is called, when the expand button is
     * tapped in Land_List.
     */
    public interface OnViewActionListener {
        void showLinkMic();

        void scaleLinkMic();
    }
}
