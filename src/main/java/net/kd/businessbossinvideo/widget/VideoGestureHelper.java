/*
 * Turns touches on one view into video gestures and reports them through Callback: single tap,
 * double tap, long press and its end, plus drags that seek, change window brightness or change
 * music volume. The first scroll of a gesture picks a mode: mostly horizontal means progress,
 * otherwise the left half means brightness and the right half means volume, each only if its
 * isOpen flag is set. A text tip shows the value being adjusted at a position chosen per mode. The
 * owner sets the flags and seekProgress directly; isLocked blocks double tap, long press and drags
 * but not single tap.
 */
package net.kd.businessbossinvideo.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.baseutils.utils.ActivityUtils;

/**
 * 视频画面上的手势：单击、双击、长按（松开时结束），横向拖动调进度，左侧竖向拖动调亮度、右侧调音量；
 * 调节时在画面上的提示框显示当前值。各调节可分别开关，提示框位置可分别设置
 */
class VideoGestureHelper extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /**
     * 手势结果
     */
    interface Callback {
        void onSingleTap();

        void onDoubleTap(float x, float y);

        void onLongPress();

        void onLongPressEnd();

        /**
         * 拖动结束时的进度（0..100）
         */
        void onSeekEnd(int progress);

        /**
         * 拖动中进度的提示文本
         */
        String getSeekTip(int progress);
    }

    /**
     * Mode values also index mTipLocations; the Mode_None slot holds the long-press tip position.
     */
    private static final int Mode_None = 0;
    private static final int Mode_Progress = 1;
    private static final int Mode_Brightness = 2;
    private static final int Mode_Volume = 3;

    private final View mView;
    private final Callback mCallback;
    private final GestureDetector mGestureDetector;
    private final TextView mTipView;

    /**
     * These package-private flags are written directly by the owning video views; all start false,
     * so every adjustment is off until enabled.
     */
    boolean isOpenBrightness;
    boolean isOpenProgress;
    boolean isOpenVolume;
    boolean isLocked;
    /**
     * 拖动开始时的进度（0..100），由持有者随播放更新
     */
    int seekProgress;

    /**
     * One optional location per mode; a null slot makes showTip centre the tip with zero margins.
     */
    private final int[][] mTipLocations = new int[4][];
    private boolean isLongPressing;
    private int mMode = Mode_None;
    private int mDragProgress;
    private float mStartBrightness;
    private int mStartVolume;

    /**
     * The tip view starts hidden and centred in the container, and the helper installs itself as
     * the view's touch listener, replacing any earlier one.
     */
    VideoGestureHelper(View view, FrameLayout container, Callback callback) {
        this.mView = view;
        this.mCallback = callback;
        this.mGestureDetector = new GestureDetector(view.getContext(), this);
        this.mTipView = new TextView(view.getContext());
        mTipView.setVisibility(View.GONE);
        container.addView(mTipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnTouchListener(this);
    }

    /**
     * 长按加速与各调节提示框的位置：gravity 与上、左边距
     */
    void setLongPressTipLocation(int gravity, int left, int top) {
        mTipLocations[Mode_None] = new int[]{gravity, left, top};
    }

    void setTipLocation(int mode, int gravity, int left, int top) {
        mTipLocations[mode] = new int[]{gravity, left, top};
    }

    void setProgressTipLocation(int gravity, int left, int top) {
        setTipLocation(Mode_Progress, gravity, left, top);
    }

    void setBrightnessTipLocation(int gravity, int left, int top) {
        setTipLocation(Mode_Brightness, gravity, left, top);
    }

    void setVolumeTipLocation(int gravity, int left, int top) {
        setTipLocation(Mode_Volume, gravity, left, top);
    }

    /**
     * 显示提示文本（位置按当前调节），text 为null时隐藏
     */
    void showTip(String text) {
        if (text == null) {
            mTipView.setVisibility(View.GONE);
            return;
        }
        // The location follows the current mode, so a tip shown during a long press, when mode is
        // Mode_None, uses the long-press slot.
        int[] location = mTipLocations[mMode];
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTipView.getLayoutParams();
        params.gravity = location == null ? Gravity.CENTER : location[0];
        params.leftMargin = location == null ? 0 : location[1];
        params.topMargin = location == null ? 0 : location[2];
        mTipView.setLayoutParams(params);
        mTipView.setText(text);
        mTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector sees every event first, so taps, long press and scrolls are dispatched
        // before the release handling below.
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // On release or cancel, an active long press is ended, a progress drag is committed with
        // its last value, and the mode and tip are reset for the next gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isLongPressing) {
                isLongPressing = false;
                mCallback.onLongPressEnd();
            }
            if (mMode == Mode_Progress) {
                mCallback.onSeekEnd(mDragProgress);
            }
            mMode = Mode_None;
            showTip(null);
        }
        // Every event is consumed, so the view underneath never receives its own touch handling.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true keeps the detector tracking the gesture so scroll, long press and tap
        // callbacks follow.
        mMode = Mode_None;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        mCallback.onSingleTap();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A locked screen ignores double taps, while single taps still pass through.
        if (!isLocked) {
            mCallback.onDoubleTap(e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (isLocked) {
            return;
        }
        isLongPressing = true;
        mCallback.onLongPress();
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        // Drags are ignored while locked or during a long press, so a moving finger cannot seek
        // while sped up.
        if (isLocked || isLongPressing || down == null) {
            return false;
        }
        float dx = move.getX() - down.getX();
        // dy is measured upward, so dragging up raises brightness or volume.
        float dy = down.getY() - move.getY();
        // The mode is fixed by the first scroll of a gesture; if the chosen adjustment is switched
        // off it stays Mode_None, so the next scroll event decides again.
        if (mMode == Mode_None) {
            if (Math.abs(dx) > Math.abs(dy)) {
                mMode = isOpenProgress ? Mode_Progress : Mode_None;
            } else if (down.getX() < mView.getWidth() / 2f) {
                mMode = isOpenBrightness ? Mode_Brightness : Mode_None;
                mStartBrightness = getBrightness();
            } else {
                mMode = isOpenVolume ? Mode_Volume : Mode_None;
                mStartVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
        if (mMode == Mode_Progress && mView.getWidth() > 0) {
            // Width maps to the full 0..100 range: with seekProgress 40, width 1000 and dx 250 the
            // result is 40 + 25 = 65, clamped to 0..100.
            mDragProgress = clamp(seekProgress + (int) (dx * 100 / mView.getWidth()), 0, 100);
            showTip(mCallback.getSeekTip(mDragProgress));
        } else if (mMode == Mode_Brightness && mView.getHeight() > 0) {
            // Height maps to the full brightness range: starting at 0.5, a 300 px upward drag on a
            // 1200 px view gives 0.75; the floor of 0.01 keeps the window from going fully dark.
            float brightness = Math.max(0.01f, Math.min(1f, mStartBrightness + dy / mView.getHeight()));
            setBrightness(brightness);
            showTip((int) (brightness * 100) + "%");
        } else if (mMode == Mode_Volume && mView.getHeight() > 0) {
            AudioManager audioManager = getAudioManager();
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Height maps to the stream's full range: with max 15, start 5, dy 400 and height 1200
            // the volume becomes 5 + 5 = 10, and the tip shows 10 * 100 / 15 = 66%.
            int volume = clamp(mStartVolume + (int) (dy * max / mView.getHeight()), 0, max);
            // Flags of 0 change the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            // A stream with a maximum of 0 shows 0% instead of dividing by zero.
            showTip(max == 0 ? "0%" : volume * 100 / max + "%");
        }
        return true;
    }

    private AudioManager getAudioManager() {
        return (AudioManager) mView.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private float getBrightness() {
        // Without a host Activity there is no window to read, so the drag starts from 0.5.
        Activity activity = ActivityUtils.getActivity((Object) mView.getContext());
        if (activity == null) {
            return 0.5f;
        }
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative screenBrightness means the window follows the system setting, so the drag
        // starts from the midpoint 0.5.
        return brightness < 0 ? 0.5f : brightness;
    }

    /**
     * Only this Activity's window brightness is changed, not the system setting; without an
     * Activity the call does nothing.
     */
    private void setBrightness(float brightness) {
        Activity activity = ActivityUtils.getActivity((Object) mView.getContext());
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
