package net.vellarex.club.my.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

/**
 * 契约值数字：while the value is unknown the number keeps rolling through random values; once the
 * value is set, {@link #startNumberAnimator()} rolls up to it over the animator duration.
 */
public class ScrollingNumbersView extends AppCompatTextView {
    private static final int Random_Max = 100;
    private long mDuration = 1000;
    private int mValue;
    private ValueAnimator mAnimator;
    private final Random mRandom = new Random();

    public ScrollingNumbersView(Context context) {
        this(context, null);
    }

    public ScrollingNumbersView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingNumbersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollingNumbersView setNumberAnimatorDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /**
     * Rolls through random values until the real value starts its animation.
     */
    public ScrollingNumbersView randomAnimator() {
        cancelAnimator();
        mAnimator = ValueAnimator.ofInt(0, Random_Max);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> setText(String.valueOf(mRandom.nextInt(Random_Max))));
        mAnimator.start();
        return this;
    }

    public ScrollingNumbersView setNumberAnimatorValues(int value) {
        mValue = value;
        return this;
    }

    /**
     * Stops the random rolling and rolls from 0 up to the value set.
     */
    public ScrollingNumbersView startNumberAnimator() {
        cancelAnimator();
        mAnimator = ValueAnimator.ofInt(0, mValue);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        mAnimator.start();
        return this;
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}
