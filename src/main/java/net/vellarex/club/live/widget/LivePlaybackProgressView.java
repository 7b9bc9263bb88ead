/*
 * Shows a playback progress bar with a thumb and current/total time labels, and turns raw touches
 * on its root layout into either a seek gesture or one of several tap actions. Progress is kept in
 * ten-thousandths of the total. setProgress drives both bars, the thumb position and the time
 * text, and it uses the duration given to setTotalTime. The touch listener keeps state across the
 * events of one gesture: the down position, the total horizontal travel and the seek flag. It
 * reports results through OnLivePlayProgressTouchListener. The tap zones depend on the values set
 * by setProgressBottomDp and setPageHeight.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLivePlayProgressTouchListener;

public class LivePlaybackProgressView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();

    /**
     * Total duration as passed to TimeUtils.millisecond2HMS. It stays zero until setTotalTime is
     * called, so the current time computed in setProgress is zero until then.
     */
    private long mTotalTime;
    /**
     * Track width in pixels: the screen width minus a 16dp margin on each side. For example, on a
     * 1080px-wide screen where 16dp is 48px, the track is 1080 - 96 = 984px.
     */
    private int mProgressWidth;
    private int mLeftX;
    /**
     * True once the current gesture has turned into a seek. It is reset on DOWN, UP and CANCEL.
     */
    private boolean mIsSeekBarScroll = false;
    private float mScrollDownY;
    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * X of the previous touch event in view coordinates. Each seek step measures its delta from
     * this value.
     */
    private float mScrollLastX;
    private float mLastScrollX;
    /**
     * Sum of the absolute horizontal travel in raw pixels since DOWN, counting both directions, so
     * moving back and forth still adds up.
     */
    private float mTotalScrollX;

    /**
     * Height in pixels of the bottom tap zone: the dp value from setProgressBottomDp plus the
     * current navigation bar height. It is zero until that method is called.
     */
    private int mBottom;
    /**
     * Width of the share tap zone, measured in from the right edge.
     */
    private int mShareWidth;
    /**
     * Gap between the thick bar and the upper tap zone. Taps inside this band count as single
     * clicks.
     */
    private int mBottomSpace;
    /**
     * Width of the introduction tap zone, measured from the left edge.
     */
    private int mIntroductionRight;
    private OnLivePlayProgressTouchListener mTouchClickListener;

    public LivePlaybackProgressView(@NonNull Context context) {
        this(context, null);
    }
    public LivePlaybackProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlaybackProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLeftX = (int) ResUtils.dpToPx(16);
        mProgressWidth = ResUtils.getScreenWidth() - mLeftX * 2;

        mScreenHeight = ResUtils.getScreenHeight();
        mScreenWidth = ResUtils.getScreenWidth();
        mShareWidth = (int) ResUtils.dpToPx(78);
        mIntroductionRight = (int) ResUtils.dpToPx(95);
        mBottomSpace = (int) ResUtils.dpToPx(17);

        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_playback_progress, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().f(R.id.cl_root, ConstraintLayout.class).setOnTouchListener(mSeekTouchListener);
    }

    @Override
    public void initData() {

    }

    public int getProgress(){
        return getHolder().f(R.id.pb_progress, ProgressBar.class).getProgress();
    }

    /**
     *
     * @param progress 进度   万分比
     */
    public LivePlaybackProgressView setProgress(long progress) {
        // Both bars get the same value, so getProgress (which reads the thin bar) matches the
        // thick bar that setIsScroll shows while seeking.
        getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress((int)progress);
        getHolder().f(R.id.pb_progress_big, ProgressBar.class).setProgress((int)progress);

        // The thumb margin is track width × progress / 10000, plus the left offset. With a 984px
        // track and a 48px offset, progress 5000 gives 492 + 48 = 540px.
        getHolder().$(R.id.v_thumb).marginLeftPx(((mProgressWidth * progress) / 10000) + mLeftX);
        // The current time is the same fraction of the total. For example, progress 2500 of a
        // 3,600,000 ms total gives 900,000 ms.
        getHolder().$(R.id.tv_curr_time).text(TimeUtils.millisecond2HMS((progress * mTotalTime) / 10000));
        getHolder().$(R.id.tv_total_time).text(" / " + TimeUtils.millisecond2HMS(mTotalTime));
        return this;
    }
    public LivePlaybackProgressView setTotalTime(long totalTime){
        mTotalTime = totalTime;
        return this;
    }
    public LivePlaybackProgressView setBuffer (int progress){
        // Buffering is drawn only on the thick bar, as its secondary progress, in the same units
        // as the bar's progress.
        getHolder().f(R.id.pb_progress_big, ProgressBar.class).setSecondaryProgress(progress);
        return this;
    }

    public LivePlaybackProgressView setProgressBottomDp(int value) {
        LogUtils.d(this, "NavigationBarHeight-curr->" + ResUtils.getCurrentNavigationBarHeight() + ", normal->" +ResUtils.getNavigationBarHeight());
        mBottom = (int) ResUtils.dpToPx(value) + ResUtils.getCurrentNavigationBarHeight();
        getHolder().$(R.id.pb_progress).marginBottomDp(value);
        getHolder().$(R.id.pb_progress_big).marginBottomDp(value);
        // The thumb container's bottom margin is 3dp smaller than the bars'.
        getHolder().$(R.id.fl_thumb).marginBottomDp(value - 3);
        return this;
    }

    public LivePlaybackProgressView setPageHeight(int pageHeight) {
        // Replaces the height used for the tap zones in the touch listener.
        mScreenHeight = pageHeight;
        return this;
    }

    public LivePlaybackProgressView setTouchListener(OnLivePlayProgressTouchListener listener) {
        mTouchClickListener = listener;
        return this;
    }

    public LivePlaybackProgressView setIsScroll(boolean isScroll) {
        // Seek mode shows the thick bar and the thumb and hides the thin bar. Passing false
        // restores the thin bar.
        getHolder().$(R.id.pb_progress_big).visible(isScroll);
        getHolder().$(R.id.pb_progress).visible(!isScroll);
        getHolder().$(R.id.v_thumb).visible(isScroll);
        return this;
    }

    public boolean isScroll() {
        return mIsSeekBarScroll;
    }

    private View.OnTouchListener mSeekTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            LogUtils.d(this, "seek-onTouch-mScrollDownY->"+mScrollDownY
                    +", ResUtils.getScreenHeight()-ResUtils.dpToPx(100)->" + (ResUtils.getScreenHeight()- ResUtils.dpToPx(100))
                    +", getAction->" + event.getAction());
            // DOWN starts a new travel count. Every later event adds its horizontal distance from
            // the previous event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTotalScrollX = 0;
                mLastScrollX = event.getRawX();
            } else {
                mTotalScrollX += Math.abs(mLastScrollX - event.getRawX());
                mLastScrollX = event.getRawX();
            }
            LogUtils.d(this, "间隔时间"+(event.getEventTime() - event.getDownTime()) + ", mTotalScrollX->" + mTotalScrollX);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIsSeekBarScroll = false;
                mScrollDownY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE || (mIsSeekBarScroll == true)){
                // A gesture becomes a seek once more than 300 ms have passed since DOWN or the
                // total travel exceeds 50px. Before that, moves change nothing, so a short still
                // touch stays a tap.
                if ((event.getEventTime() - event.getDownTime() > 300) || mTotalScrollX > 50) {
                    mIsSeekBarScroll = true;
                    setIsScroll(mIsSeekBarScroll);
                    // Adds the horizontal delta, scaled so that one screen width equals 10000, to
                    // the thick bar's progress. For example, dragging 108px on a 1080px screen
                    // adds 1000 (10%). startMove fires on every such step.
                    int progress = (int) (((event.getX() - mScrollLastX) * 10000) / mScreenWidth + getHolder().f(R.id.pb_progress_big, ProgressBar.class).getProgress());
                    LogUtils.d(this, "进度条显示2");
                    setProgress(progress);
                    getHolder().$(R.id.tv_curr_time).visible(true);
                    getHolder().$(R.id.tv_total_time).visible(true);
                    if (mTouchClickListener != null) {
                        mTouchClickListener.startMove();
                    }
                }
            }

            // Updated after the seek step, so the next event measures its delta from this event.
            mScrollLastX = event.getX();

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mIsSeekBarScroll && mTouchClickListener != null) {
                    setIsScroll(false);
                    // mScrollLastX already equals this event's X here, so the delta is zero. The
                    // value sent is the bar's progress, which the seek block has already moved to
                    // include this event.
                    int progress = (int) (((event.getX() - mScrollLastX) * 10000)/mScreenWidth + getProgress());
                    mTouchClickListener.setProgress(progress, 10000);
                } else if (!mIsSeekBarScroll && mTouchClickListener != null){
                    // The zone is chosen by the Y of DOWN and the X of UP. Example with a 2000px
                    // page and mBottom of 150: a press below y=1850 is botomClick. Above 1850
                    // minus the bar height minus 17dp, the right 78dp is shareClick, the left 95dp
                    // is intruductionClick, and the rest is singleClick. The band in between is
                    // singleClick.
                    if (mScrollDownY  >  mScreenHeight - mBottom) {
                        mTouchClickListener.botomClick();
                    } else if (mScrollDownY < mScreenHeight - mBottom - getHolder().$(R.id.pb_progress_big).height() - mBottomSpace) {
                        if (event.getX() > mScreenWidth - mShareWidth) {
                            mTouchClickListener.shareClick();
                        } else if (event.getX() < mIntroductionRight) {
                            mTouchClickListener.intruductionClick();
                        } else {
                            mTouchClickListener.singleClick();
                        }
                    } else {
                        mTouchClickListener.singleClick();
                    }
                }
                getHolder().$(R.id.tv_curr_time).visible(false);
                getHolder().$(R.id.tv_total_time).visible(false);
                mIsSeekBarScroll = false;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                // Cancel commits the bar's current progress only when a seek was under way, then
                // resets the same way UP does.
                if (mIsSeekBarScroll && mTouchClickListener != null) {
                    mTouchClickListener.setProgress(getProgress(), 10000);
                }
                setIsScroll(false);
                getHolder().$(R.id.tv_curr_time).visible(false);
                getHolder().$(R.id.tv_total_time).visible(false);
                mIsSeekBarScroll = false;
            }
            // Consuming every event, including DOWN, keeps MOVE, UP and CANCEL coming to this
            // listener.
            return true;
        }
    };
}
