/*
 * Shows a view briefly and hides it again by chaining two one-second alpha animations. fadeIn
 * makes the view visible and fades it from transparent to opaque. Its end callback then starts
 * fadeOut, which fades the view back out and finally sets it GONE, so one fadeIn call takes about
 * two seconds in total. fadeOut can also be called on its own.
 */
package net.vellarex.club.appchamber.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import net.kd.baselog.LogUtils;

public class AnimationUtil {

    public static void fadeIn(final View view) {
        LogUtils.d(AnimationUtil.class.getName(),"fadeIn");
        // 创建一个新的透明度动画
        view.setVisibility(View.VISIBLE);
        // The view is made VISIBLE before the animation is built, because a GONE view does not
        // draw and the fade-in would not be seen.
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        // 淡入结束后接着淡出
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.d(this,"onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade-out starts only after the full 1000 ms fade-in has run.
                fadeOut(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimation.setDuration(1000);
        // 将动画附加到View上
        view.setAnimation(alphaAnimation);

        view.startAnimation(alphaAnimation);
    }


    /**
     * The view is forced VISIBLE at the start so a hidden view still shows the fade. It is set
     * GONE at the end because, without setFillAfter, the view would snap back to full opacity once
     * the animation finishes.
     */
    public static void fadeOut(View view) {
        // 创建一个新的透明度动画
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        alphaAnimation.setDuration(1000);
        // 将动画附加到View上
        view.setAnimation(alphaAnimation);
        // 开始动画
        view.startAnimation(alphaAnimation);
    }
}
