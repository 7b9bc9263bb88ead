/*
 * Animation helper that pulses a view's scale out and back.
 */
package net.kd.functionwidget.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 动画工具
 */
public class AnimateUtils {

    /**
     * 从from缩放到to，再恢复到from
     *
     * @param duration 单程的时长
     */
    public static void scaleXyRecover(View view, long duration, float from, float to) {
        if (view == null) return;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, to, from);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, to, from);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        // Each animator runs from, to, from, so the set duration is doubled to give each leg the
        // requested time. For example, 150ms gives a 300ms pulse.
        set.setDuration(duration * 2);
        set.start();
    }
}
