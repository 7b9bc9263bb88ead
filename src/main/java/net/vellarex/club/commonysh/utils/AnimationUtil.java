/*
 * Chains two one-second alpha animations on a view. fadeIn makes the view visible and animates its
 * opacity from 0 to 1, and its end callback calls fadeOut, which animates from 1 to 0 and sets the
 * view GONE when it ends. One fadeIn call therefore produces a two-second flash that leaves the
 * view hidden, while calling fadeOut alone only fades the view out.
 */
package net.vellarex.club.commonysh.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import net.kd.baselog.LogUtils;

/**
 * 说明:淡入后淡出的动画
 */
public class AnimationUtil {

    public static void fadeIn(final View view) {
        LogUtils.d(AnimationUtil.class.getName(), "fadeIn");
        // A GONE view is not drawn, so the view has to be made visible before the animation
        // starts, otherwise nothing would appear.
        view.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.d(this, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade-out is started from the end callback, so it begins only after the full
                // second of fade-in has run.
                fadeOut(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(1000);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    public static void fadeOut(final View view) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Setting VISIBLE on start keeps the view drawn while it fades, even when fadeOut
                // is called directly on a hidden view.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // AlphaAnimation does not change the view's own alpha and no fill-after is set, so
                // without this line the view would jump back to full opacity once the animation
                // ends.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(1000);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }
}
