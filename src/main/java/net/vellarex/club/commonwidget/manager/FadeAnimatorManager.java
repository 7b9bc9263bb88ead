/*
 * Runs an endless per-view animation loop driven by callbacks: addView attaches a view and starts
 * its slide-in, the slide-in's end starts a countdown, the countdown's end starts a fade-out, and
 * the fade-out's end restores opacity and starts the slide-in again. Every added view runs its own
 * loop at the same time, while the animator and timer fields keep only the most recently created
 * instance. The shared mReleased flag is checked at the start of each step, so once release() sets
 * it every loop stops at its next step.
 */
package net.vellarex.club.commonwidget.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;

/**
 * Shows each added view by sliding it in, holding it for mCountdownTime, fading it out, then
 * sliding it in again, repeating until release() is called.
 */
public class FadeAnimatorManager {

    private ViewGroup queueContainer;
    /**
     * Length in milliseconds of both the slide-in and the fade-out.
     */
    private int mDuration = 200;
    /**
     * Hold time between slide-in and fade-out: 5 × 1000 = 5000 ms.
     */
    private int mCountdownTime = 1000 * 5;

    private View mCurrentView;
    private int mViewIndex = 0;
    /**
     * 动画
     */
    private ObjectAnimator mEnterAnimator;
    private ObjectAnimator mExitAnimator;
    private CountDownTimer mCountDownTimer;
    private Animator.AnimatorListener mExitAnimationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
        }
    };
    private List<View> mViewList = new ArrayList<View>();
    private boolean mReleased;

    public FadeAnimatorManager(ViewGroup queueContainer) {
        this.queueContainer = queueContainer;
    }

    public void addView(View view) {
        // 添加视图到队列容器
        mViewList.add(view);
        queueContainer.addView(view);
        startEnterAnimation(view);
    }

    /**
     * Ends the cycle of every added view, for the host to call when it is destroyed: the latest
     * countdown is cancelled, and no animation or countdown starts after this.
     */
    public void release() {
        mReleased = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void startEnterAnimation(View item) {
        if (mReleased) return;
        // 创建滑入动画
        mEnterAnimator = ObjectAnimator.ofFloat(item, "translationX",
                -item.getWidth(), ResUtils.dpToPx(16));
        // The animator built just above moves translationX from minus the view's width to 16 dp; a
        // view not yet laid out reports width 0, so its first slide starts from 0 instead of off
        // its left edge.
        mEnterAnimator.setDuration(mDuration);
        mEnterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mEnterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Only after the slide finishes does the hold countdown begin, chaining the next
                // step of the loop.
                startCountdownTimer(item);
            }
        });
        mEnterAnimator.start();
    }

    private void startExitAnimation(View item) {
        if (mReleased) return;
        // 创建渐变动画
        mExitAnimator = ObjectAnimator.ofFloat(item, "alpha", 1.0f, 0.0f);
        mExitAnimator.setDuration(mDuration);
        mExitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Opacity is restored before the next slide-in, so the view reappears fully
                // visible at the slide's start position.
                item.setAlpha(1.0f);
                startEnterAnimation(item);
            }
        });
        mExitAnimator.start();
    }

    /**
     * 计时器，倒计时结束后开始渐变动画
     */
    private void startCountdownTimer(View item) {
        if (mReleased) return;
        // Ticks every 1000 ms, but onTick does nothing; only onFinish, after mCountdownTime, moves
        // the loop on.
        mCountDownTimer = new CountDownTimer(mCountdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startExitAnimation(item);
            }
        }.start();
    }
}
