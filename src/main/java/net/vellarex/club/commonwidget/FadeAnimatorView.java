/*
 * Shows a queue of views one at a time inside this layout: each one is added, slid in from the
 * left, held for a countdown, faded out and removed before the next one enters. start attaches the
 * head of mViews. The end of the enter animation starts a CountDownTimer, and the timer's finish
 * starts the exit animation. The end of the exit animation then removes the head and loops, or
 * resets once the queue is empty. mIsPlay and mAnimatorView are shared across these callbacks, so
 * the chain is meant to be entered through start.
 */
package net.vellarex.club.commonwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;

/**
 * 功能模块：渐隐渐变 的 View 组合控件
 */

public class FadeAnimatorView extends LinearLayout {
    /**
     * Length in milliseconds of both the slide-in and the fade-out.
     */
    private int mDuration = 500;
    /**
     * How long each view stays fully shown between its enter and exit animations. The timer ticks
     * every 1000 ms, but onTick does nothing, so only the finish matters.
     */
    private int mCountdownTime = 3000;
    private CountDownTimer mCountDownTimer;
    private List<View> mViews = new ArrayList<>();
    private int mPosition = 0;
    /**
     * Set true when an enter animation starts and false only after the queue is drained; while
     * true, start does nothing.
     */
    private boolean mIsPlay = false;

    private ObjectAnimator mEnterAnimator;
    private ObjectAnimator mExitAnimator;
    /**
     * The view currently attached and animating; it is null between the end of an exit and the
     * next pick.
     */
    private View mAnimatorView;

    public FadeAnimatorView(Context context) {
        super(context);
    }

    public FadeAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FadeAnimatorView addDataView(View view){
        mViews.add(view);
        return this ;
    }
    public FadeAnimatorView addDataViews(List views){
        mViews.addAll(views);
        return this ;
    }

    /**
     * If nothing is playing, attaches the queue head, or a blank placeholder when the queue is
     * empty, and begins the enter, wait and exit cycle.
     */
    public FadeAnimatorView start(){
        if (mIsPlay){
            return this ;
        }
        getAnimationView();
        addView(mAnimatorView);
        startEnterAnimation();
        return this ;
    }

    public FadeAnimatorView startEnterAnimation() {
        // Slides from one screen width past the left edge to 16 dp right of the layout position;
        // on a 1080 px screen, for example, it starts at -1080.
        mEnterAnimator = ObjectAnimator.ofFloat(mAnimatorView, "translationX", -ResUtils.getScreenWidth(), ResUtils.dpToPx(16));
        mEnterAnimator.setDuration(mDuration);
        mEnterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mEnterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mIsPlay = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startCountdownTimer();
            }
        });
        mEnterAnimator.start();
        return this ;
    }

    private void startExitAnimation() {
        mExitAnimator = ObjectAnimator.ofFloat(mAnimatorView, "alpha", 1, 0);
        mExitAnimator.setDuration(mDuration);
        mExitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The size check runs before the head is removed. So after the last queued view
                // leaves, getAnimationView supplies a blank View that still enters, waits and
                // fades once before the else branch resets state.
                removeView(mAnimatorView);
                mAnimatorView = null ;

                if (mViews.size() > 0){
                    mViews.remove(0);
                    getAnimationView();
                    addView(mAnimatorView);
                    startEnterAnimation();
                }else{
                    mIsPlay = false ;
                    mPosition = 0 ;
                    mViews.clear();
                    removeAllViews();
                }
            }
        });
        mExitAnimator.start();
    }
    public int getPosition() {
        return mPosition;
    }

    /**
     * Always reads index 0 rather than mPosition; the queue advances only through removal in the
     * exit callback.
     */
    private void getAnimationView() {
        if (mViews.size() > 0){
            mAnimatorView = mViews.get(0);

        }else{
            mAnimatorView = new View(getContext());

        }
    }

    private void startCountdownTimer() {
        mCountDownTimer = new CountDownTimer(mCountdownTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // 可以在此处更新倒计时UI
            }

            public void onFinish() {
                startExitAnimation();
            }
        };
        mCountDownTimer.start();
    }

    public boolean isIsPlay() {
        return mIsPlay;
    }
}
