/*
 * Slides a floating ImageView sideways: hiding animates translationX to 44dp over 600 ms, and
 * showing animates it back to 0 over 600 ms. setImageView must be called first, since both
 * animations target that view. A show that comes before any hide has finished waits 1200 ms before
 * it starts. Once a hide has finished, later shows start at once until the next hide begins.
 */
package net.vellarex.club.yscard.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import net.kd.baseutils.utils.ResUtils;

public class YSCardFloatingAnimateHelper {

    /**
     * Set when a hide or show is requested, not when its animation ends.
     */
    public boolean isHiding;
    private boolean mAnimatorEnd;
    private ImageView mImageView;

    public void setImageView(ImageView iv) {
        mImageView = iv;
    }

    /**
     * 显示动画
     */
    public void showFloatingButton() {
        isHiding = false;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mImageView,
                "translationX", 0);
        translationX.setDuration(600L);
        if (!mAnimatorEnd) {
            translationX.setStartDelay(1200);
        }
        translationX.start();
    }

    /**
     * 隐藏动画
     */
    public void hideFloatingButton() {
        mAnimatorEnd = false;
        isHiding = true;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mImageView,
                "translationX", ResUtils.dpToPx(44));
        translationX.setDuration(600L);
        translationX.addListener(mAnimatorListener);
        translationX.start();
    }

    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            mAnimatorEnd = true;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };
}
