/*
 * Builds the Animators used when a status view is shown or hidden.
 */
package net.kd.baseholder.listener;

import android.animation.Animator;
import android.view.View;

/**
 * 状态视图显示、隐藏的动画，返回null时直接切换
 */
public interface IHolderAnimator {

    Animator show(View view);

    Animator hide(View view);
}
