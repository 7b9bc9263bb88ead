/*
 * Draws three small white rounded bars whose top edges bounce up and down, forming an
 * equalizer-style indicator. A Handler reposts a Runnable every 200 ms. Each run invalidates the
 * view, and each onDraw paints the bars at their current tops and then moves each top one step.
 * startAnimation begins the loop, and stopAnimation or detaching from the window cancels it. All
 * animation state lives in fields that are touched only by onDraw.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import net.kd.baseutils.utils.ResUtils;

public class LiveIntoAnimationView extends View {

    private Handler mHandler;
    private Runnable mRunnable;

    private Paint mPaint;

    private static final float Item_Width = ResUtils.dpToPx(1.5);

    private static final float Max_Height = ResUtils.dpToPx(10);
    private static final float Min_Height = ResUtils.dpToPx(4);

    private static final float Space = ResUtils.dpToPx(3);
    private static final float Round = ResUtils.dpToPx(0.67);

    private static final float One_Space = ResUtils.dpToPx(1);

    private static final int Time_Invalidate = 200;

    /************************** 左边距 *********************************/
    private static final float First_Left = 0F;
    /**
     * The bars are 1.5dp wide with 3dp gaps. The first spans 0 to 1.5dp, the second 4.5 to 6dp,
     * and the third 9 to 10.5dp.
     */
    private static final float Second_Left = Item_Width + Space;
    private static final float Third_Left = (Item_Width + Space) * 2;

    /*************************** 右边距 ********************************/
    private static final float First_Right = Item_Width;
    private static final float Second_Right = Item_Width * 2 + Space;
    private static final float Third_Right = Item_Width * 3 + Space * 2;

    /**
     * Each top moves between 0 and Max_Height - Min_Height (6dp). The bottoms stay at Max_Height,
     * so a bar's height ranges from 10dp down to 4dp. The three start at 0, 6 and 3dp so that they
     * move out of phase.
     */
    private float mFirstTop = 0F;
    private float mSecondTop = Max_Height - Min_Height;
    private float mThirdTop = (Max_Height - Min_Height) / 2F;

    /**
     * A false flag means the top moves down, which makes the bar shorter.
     */
    private boolean mFirstUp = false;
    private boolean mSecondUp = false;
    private boolean mThirdUp = false;


    public LiveIntoAnimationView(Context context) {
        super(context);

        // The runnable reposts itself only while mHandler is non-null. Clearing mHandler on detach
        // therefore ends the loop even if a run is already queued.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                invalidate();

                if (mHandler != null) {
                    mHandler.postDelayed(mRunnable, Time_Invalidate);
                }

            }
        };
    }

    public LiveIntoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRunnable = new Runnable() {
            @Override
            public void run() {
                invalidate();
                if (mHandler != null) {
                    mHandler.postDelayed(mRunnable, Time_Invalidate);
                }

            }
        };
    }

    public LiveIntoAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRunnable = new Runnable() {
            @Override
            public void run() {
                invalidate();
                if (mHandler != null) {
                    mHandler.postDelayed(mRunnable, Time_Invalidate);
                }

            }
        };
    }

    public void startAnimation() {
        if (mHandler == null) {
            // A Handler created with no arguments uses the calling thread's looper, so start must
            // be called on the UI thread for invalidate to be legal.
            mHandler = new Handler();
        }
        // Removing any pending run first keeps repeated start calls from stacking several loops,
        // which would speed up the animation.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, Time_Invalidate);
    }

    public void stopAnimation() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPaint == null) {
            mPaint = new Paint();
        }
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);

        // The bars are painted at their current tops before the tops are moved. The first frame
        // therefore shows the starting positions.
        canvas.drawRoundRect(new RectF(First_Left, mFirstTop, First_Right, Max_Height), Round, Round, mPaint);
        canvas.drawRoundRect(new RectF(Second_Left, mSecondTop, Second_Right, Max_Height), Round, Round, mPaint);
        canvas.drawRoundRect(new RectF(Third_Left, mThirdTop, Third_Right, Max_Height), Round, Round, mPaint);

        float firstTop = mFirstUp ? mFirstTop - One_Space : mFirstTop + One_Space;
        // If the step would leave the range, the top moves one step the other way and the
        // direction flips. For example, a top at 6dp moving down computes 7dp, which is above the
        // 6dp limit, so it becomes 5dp. Because 5 differs from 7, mFirstUp becomes true. At 0dp
        // moving up it computes -1dp, becomes 1dp, and flips back.
        mFirstTop = mFirstUp ? (firstTop < 0F ? mFirstTop + One_Space : firstTop) : (firstTop > Max_Height - Min_Height ? mFirstTop - One_Space : firstTop);
        if (mFirstTop != firstTop) {
            mFirstUp = !mFirstUp;
        }

        float secondTop = mSecondUp ? mSecondTop - One_Space : mSecondTop + One_Space;
        mSecondTop = mSecondUp ? (secondTop < 0F ? mSecondTop + One_Space : secondTop) : (secondTop > Max_Height - Min_Height ? mSecondTop - One_Space : secondTop);
        if (mSecondTop != secondTop) {
            mSecondUp = !mSecondUp;
        }

        float thirdTop = mThirdUp ? mThirdTop - One_Space : mThirdTop + One_Space;
        mThirdTop = mThirdUp ? (thirdTop < 0F ? mThirdTop + One_Space : thirdTop) : (thirdTop > Max_Height - Min_Height ? mThirdTop - One_Space : thirdTop);
        if (mThirdTop != thirdTop) {
            mThirdUp = !mThirdUp;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            // Nulling the handler also makes a later startAnimation create a fresh one.
            mHandler = null;
        }
    }
}
