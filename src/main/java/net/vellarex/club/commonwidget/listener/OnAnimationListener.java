/*
 * Animation listener whose start, end and repeat callbacks all do nothing; as a concrete class it
 * can also be passed as is.
 */
package net.vellarex.club.commonwidget.listener;

import android.view.animation.Animation;

/**
 * 动画监听的空实现，只需覆写关心的回调
 */
public class OnAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
