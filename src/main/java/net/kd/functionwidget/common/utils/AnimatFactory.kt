/*
 * Runs Android view animations in two ways: static one-shot helpers, and a registry of animators
 * kept by string key. The helpers start or stop frame animations on an ImageView, scale, rotate or
 * fade a view, or begin a delayed transition on a ViewGroup. The registry stores animators in one
 * shared map, with nowKey as the default key. A typical chain is setNowKey, then a set*Animator
 * call that creates the entry if it is absent, then setters such as ofFloat or setDuration, then
 * start, pause, resume, cancel or remove. Every chained method returns the same object.
 */
package net.kd.functionwidget.common.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 * Desc: 动画工厂
 */
object AnimatFactory {
    /**
     * The default key, used by every keyed method when its vararg is empty. Most of them apply !!
     * to it, so they throw NullPointerException if no key was ever set and none is passed.
     */
    private var nowKey: String? = null
    /**
     * Holds ObjectAnimator, ValueAnimator or AnimatorSet instances of mixed types under string
     * keys. Readers cast each entry back by its runtime type. The map is shared by every caller of
     * this singleton.
     */
    private val animators: ArrayMap<String, Any> = ArrayMap()

    /**
     * Starts a frame animation on iv and returns this object for chaining. A null iv makes it do
     * nothing.
     */
    @JvmStatic
    fun start(iv: ImageView?, res: Int): AnimatFactory {
        // An AnimationDrawable that is already set is started as it is, and res is ignored in that
        // case.
        val drawable = iv?.drawable
        if (drawable is AnimationDrawable) {
            drawable.start()
        } else {
            // Only reached when the current drawable is not an AnimationDrawable. If res does not
            // inflate to an AnimationDrawable, the nullable cast on the next line throws
            // ClassCastException.
            iv?.setImageResource(res)
            (iv?.drawable as AnimationDrawable?)?.start()
        }
        return this
    }

    /**
     * Stops the ImageView's frame animation if it has one. Any other drawable, or a null view, is
     * left alone.
     */
    @JvmStatic
    fun stop(iv: ImageView?): AnimatFactory {
        if (iv?.drawable is AnimationDrawable) {
            (iv.drawable as AnimationDrawable).stop()
        }
        return this
    }

    /**
     * Shared numeric constants for the helpers and default parameters. Repeat_Infinite is -1, the
     * platform's infinite-repeat value for both Animation and ValueAnimator.
     */
    const val Float_0_5 = 0.5F
    const val Float_2 = 2F
    const val Float_1 = 1F
    const val Float_0 = 0F
    const val Angle_360 = 360F
    const val Angle_1 = 1F
    const val Angle_0 = 0F
    const val Repeat_Infinite = -1
    const val Repeat_Count_1 = 1
    const val Repeat_Count_1000 = 1000
    const val Repeat_Count_4 = 4
    const val Int_0 = 0
    const val Int_1 = 1
    const val Duration_12000 = 12000L
    const val Duration_5000 = 5000L
    const val Duration_3000 = 3000L
    const val Duration_2000 = 2000L
    const val Duration_1600 = 1600L
    const val Duration_1000 = 1000L
    const val Duration_500 = 500L
    const val Duration_400 = 400L
    const val Duration_300 = 300L
    const val Duration_250 = 250L
    const val Duration_200 = 200L
    const val Duration_150 = 150L
    const val Duration_100 = 100L
    const val Duration_50 = 50L
    const val Duration_25 = 25L
    const val Duration_5 = 5L

    /**
     * Scales both axes from start to end over duration. It uses two independent ObjectAnimators
     * started one after the other rather than an AnimatorSet, so nothing is kept to cancel them
     * later.
     */
    @JvmStatic
    fun scale(v: View?, duration: Long, start: Float, end: Float) {
        val animatorX = ObjectAnimator.ofFloat(v, "scaleX", start, end).apply {
            setDuration(duration)
        }
        val animatorY = ObjectAnimator.ofFloat(v, "scaleY", start, end).apply {
            setDuration(duration)
        }
        animatorX.start()
        animatorY.start()
    }

    /**
     * Spins v a full turn about its own centre and returns the animation in use. If v already has
     * an animation that has started and not ended, that one is returned and no new rotation
     * begins. This makes repeated calls idempotent while a spin is running.
     */
    @JvmStatic
    fun rotate(v: View?, duration: Long, repeatCount: Int): Animation? {

        var animation = v?.animation
        if (v == null || animation == null || !animation.hasStarted() || v.animation == null || v.animation.hasEnded()) {
            // The pivot values of 0.5 relative to self put the axis at the view's centre. The
            // linear interpolator keeps the speed constant across repeats. With repeatCount set to
            // Repeat_Infinite, the view spins until its animation is cleared.
            animation = RotateAnimation(Angle_0, Angle_360, Animation.RELATIVE_TO_SELF, Float_0_5,
                    Animation.RELATIVE_TO_SELF, Float_0_5).apply {
                setInterpolator(LinearInterpolator())
                setDuration(duration)
                setRepeatCount(repeatCount)
            }
            // When v is null, the new animation is still returned, but it is never started.
            v?.startAnimation(animation)
        }
        return animation
    }

    /**
     * Fades children that are added or removed under v. Like the other transition helpers, it
     * captures the current layout state. The layout change must therefore be made after this call,
     * before the next frame, for the transition to animate it.
     */
    @JvmStatic
    fun transitionFade(v: ViewGroup?, duration: Long) {
        if (v == null)
            return
        val fade = Fade().apply { setDuration(duration) }
        TransitionManager.beginDelayedTransition(v, fade)
    }

    /**
     * Animates the position and size changes of the children of v.
     */
    @JvmStatic
    fun transitionBounds(v: ViewGroup?, duration: Long) {
        if (v == null)
            return
        val bounce = ChangeBounds().apply { setDuration(duration) }
        TransitionManager.beginDelayedTransition(v, bounce)
    }

    /**
     * Animates changes to scale and rotation in the children of v.
     */
    @JvmStatic
    fun transitionTansform(v: ViewGroup?, duration: Long) {
        if (v == null)
            return
        val transform = ChangeTransform().apply { setDuration(duration) }
        TransitionManager.beginDelayedTransition(v, transform)
    }

    /**
     * Fades views in and out and animates ImageView matrix changes together. Both use the same
     * duration.
     */
    @JvmStatic
    fun transitionFadeImg(v: ViewGroup?, duration: Long) {
        if (v == null)
            return
        val fade = Fade().apply { setDuration(duration) }
        val transform = ChangeImageTransform().apply { setDuration(duration) }
        val ts = TransitionSet().apply {
            addTransition(fade)
            addTransition(transform)
        }
        TransitionManager.beginDelayedTransition(v, ts)
    }

    /**
     * Combines fade, bounds, transform and image-matrix changes in one TransitionSet. A
     * TransitionSet runs its children together by default, so all four share the single duration.
     */
    @JvmStatic
    fun transitionSet(v: ViewGroup?, duration: Long) {
        if (v == null)
            return
        val fade = Fade().apply { setDuration(duration) }
        val bounce = ChangeBounds().apply { setDuration(duration) }
        val transform = ChangeTransform().apply { setDuration(duration) }
        val transfromImg = ChangeImageTransform().apply { setDuration(duration) }
        val ts = TransitionSet().apply {
            addTransition(fade)
            addTransition(bounce)
            addTransition(transform)
            addTransition(transfromImg)
        }
        TransitionManager.beginDelayedTransition(v, ts)
    }

    /**
     * Animates the alpha of v from start to end. Nothing is stored in the registry.
     */
    @JvmStatic
    fun alpha(v: View?, duration: Long, start: Float, end: Float) {
        ObjectAnimator.ofFloat(v, "alpha", start, end).apply { setDuration(duration) }.start()
    }


    /**
     * Sets the default key. Passing null keeps the current key, so this method cannot clear it
     * back to null.
     */
    fun setNowKey(key: String? = null): AnimatFactory {
        nowKey = key ?: nowKey
        return this
    }

    /**
     * Returns null when the key is absent. It throws ClassCastException when the entry is an
     * AnimatorSet.
     */
    fun getObjectAnimator(vararg args: String): ObjectAnimator? {
        return animators?.get(args.getVarargFirst() ?: nowKey) as ObjectAnimator?
    }

    /**
     * Since ObjectAnimator extends ValueAnimator, this also returns entries created by the rotate
     * and alpha setters.
     */
    fun getValueAnimator(vararg args: String): ValueAnimator? {
        return animators?.get(args.getVarargFirst() ?: nowKey) as ValueAnimator?
    }

    /**
     * The cast is non-null, so an absent key throws. So does any entry that is not an Animation.
     */
    fun getAnimation(vararg args: String): Animation {
        return animators?.get(args.getVarargFirst() ?: nowKey) as Animation
    }

    fun getAnimationDrawable(vararg args: String): AnimationDrawable {
        return animators?.get(args.getVarargFirst() ?: nowKey) as AnimationDrawable
    }

    /**
     * Creates an empty ValueAnimator only if the key is unused. It holds no values until ofFloat
     * or ofInt sets them.
     */
    fun setValueAnimator(vararg args: String): AnimatFactory {
        var animator = animators?.get(args.getVarargFirst() ?: nowKey)
        if (animator == null) {
            animator = ValueAnimator()
            animators?.put(args.getVarargFirst() ?: nowKey.toString(), animator)
        }
        return this
    }

    /**
     * Creates a 0 to 360 degree rotation on view if the key is free. An existing entry is kept and
     * cast to ObjectAnimator, so a different type under the key throws. The linear interpolator is
     * reapplied on every call and overrides an earlier setInterpolator.
     */
    fun setRotateObjectAnimator(view: View, vararg args: String): AnimatFactory {
        var animator = animators?.get(args.getVarargFirst() ?: nowKey)
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(view, "rotation", Angle_0, Angle_360)
            animators?.put(args.getVarargFirst() ?: nowKey.toString(), animator)
        }
        (animator as ObjectAnimator).interpolator = LinearInterpolator()
        return this
    }

    /**
     * Unlike the other creators, this replaces any entry that is not an AnimatorSet. The set it
     * builds shrinks scaleX and scaleY from 1 to 0 together.
     */
    fun setScaleXYObjectAnimator(view: View, vararg args: String): AnimatFactory {
        var animator = animators?.get(args.getVarargFirst() ?: nowKey)
        if (animator !is AnimatorSet) {
            animator = AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(view, "scaleX", Float_1, Float_0)).with(ObjectAnimator.ofFloat(view, "scaleY", Float_1, Float_0))
            }
            animators?.put(args.getVarargFirst() ?: nowKey.toString(), animator)
        }
        return this
    }

    /**
     * Creates a 0 to 1 alpha animation only if the key is unused. A second call with another view
     * keeps the first one.
     */
    fun setAlphaObjectAnimator(view: View, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey)
        if (animator == null)
            animators?.put(args.getVarargFirst() ?: nowKey.toString(), ObjectAnimator.ofFloat(view, "alpha", Float_0, Float_1))
        return this
    }

    /**
     * Makes listener the only AnimatorListener on the entry by removing all earlier ones first.
     * Entries of other types, and absent keys, are ignored.
     */
    fun setAnimatorListener(listener: Animator.AnimatorListener, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.removeAllListeners()
                    animator.addListener(listener)

                }
                is ValueAnimator -> {
                    animator.removeAllListeners()
                    animator.addListener(listener)
                }
                is AnimatorSet -> {
                    animator.removeAllListeners()
                    animator.addListener(listener)
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Replaces all update listeners with listener. An AnimatorSet entry falls into the empty else
     * branch, because AnimatorSet has no update listeners.
     */
    fun setUpdateListener(listener: ValueAnimator.AnimatorUpdateListener, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.removeAllUpdateListeners()
                    animator.addUpdateListener(listener)
                }
                is ValueAnimator -> {
                    animator.removeAllUpdateListeners()
                    animator.addUpdateListener(listener)
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Sets the float range of the keyed animator. Because start and end have defaults before the
     * vararg, a key can only be passed after both floats.
     */
    fun ofFloat(start: Float = Float_0, end: Float = Float_1, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.setFloatValues(start, end)
                }
                is ValueAnimator -> {
                    animator.setFloatValues(start, end)
                }
                is AnimatorSet -> {
                    // Every child of an AnimatorSet gets the same range. Each child is cast to
                    // ValueAnimator, so a child of any other type throws ClassCastException.
                    animator.childAnimations.forEach {
                        val a = it as ValueAnimator
                        a.setFloatValues(start, end)
                    }
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Switches the keyed animator to an int range. For the scale set, each child gets the same
     * integers.
     */
    fun ofInt(start: Int = Int_0, end: Int = Int_1, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.setIntValues(start, end)
                }
                is ValueAnimator -> {
                    animator.setIntValues(start, end)
                }
                is AnimatorSet -> {
                    animator.childAnimations.forEach {
                        val a = it as ValueAnimator
                        a.setIntValues(start, end)
                    }
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Behaves exactly like ofFloat but defaults to a full turn, from 0 to 360.
     */
    fun setRotateAngle(start: Float = Angle_0, end: Float = Angle_360, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.setFloatValues(start, end)
                }
                is ValueAnimator -> {
                    animator.setFloatValues(start, end)
                }
                is AnimatorSet -> {
                    animator.childAnimations.forEach {
                        val a = it as ValueAnimator
                        a.setFloatValues(start, end)
                    }
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * The count is pushed to each child of an AnimatorSet, since the set itself is not given a
     * repeat count here. For example, count Repeat_Count_4 makes each of the scale children run
     * five times in total.
     */
    fun setRepeatCount(count: Int, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.repeatCount = count
                }
                is ValueAnimator -> {
                    animator.repeatCount = count
                }
                is AnimatorSet -> {
                    animator.childAnimations.forEach {
                        val a = it as ValueAnimator
                        a.repeatCount = count
                    }
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Accepts ValueAnimator.RESTART or ValueAnimator.REVERSE. For a set, the mode is applied to
     * each child.
     */
    fun setRepeatMode(repeatMode: Int = ValueAnimator.RESTART, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.repeatMode = repeatMode
                }
                is ValueAnimator -> {
                    animator.repeatMode = repeatMode
                }
                is AnimatorSet -> {
                    animator.childAnimations.forEach {
                        val a = it as ValueAnimator
                        a.repeatMode = repeatMode
                    }
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * An AnimatorSet passes its duration down to all of its children. So unlike the other setters,
     * the value is set on the set itself.
     */
    fun setDuration(duration: Long = Duration_1000, vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.setDuration(duration);
                }
                is ValueAnimator -> {
                    animator.duration = duration
                }
                is AnimatorSet -> {
                    animator.duration = duration
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * The default AnticipateOvershootInterpolator first pulls back below the start value and
     * overshoots past the end before settling.
     */
    fun setInterpolator(interpolator: BaseInterpolator = AnticipateOvershootInterpolator(), vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.interpolator = interpolator
                }
                is ValueAnimator -> {
                    animator.interpolator = interpolator
                }
                is AnimatorSet -> {
                    animator.childAnimations.forEach {
                        val a = it as ValueAnimator
                        a.interpolator = interpolator
                    }
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Starts the keyed entry from the beginning. If the entry is already running, start restarts
     * it.
     */
    fun start(vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.start()
                }
                is ValueAnimator -> {
                    animator.start()
                }
                is AnimatorSet -> {
                    animator.start();
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Pauses only an entry that is running. A stopped or absent entry is left unchanged.
     */
    fun pause(vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    if (animator.isRunning)
                        animator.pause()
                }
                is ValueAnimator -> {
                    if (animator.isRunning)
                        animator.pause()
                }
                is AnimatorSet -> {
                    if (animator.isRunning)
                        animator.pause()
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Continues a paused entry from its current point. Otherwise it starts the entry from the
     * beginning. So calling resume on a never-started or finished animator behaves like start.
     */
    fun resume(vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    if (animator.isPaused)
                        animator.resume()
                    else
                        animator.start()
                }
                is ValueAnimator -> {
                    if (animator.isPaused)
                        animator.resume()
                    else
                        animator.start()
                }
                is AnimatorSet -> {
                    if (animator.isPaused)
                        animator.resume()
                    else
                        animator.start()
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Cancels only an entry that has started, which avoids cancel callbacks on idle animators.
     */
    fun cancel(vararg args: String): AnimatFactory {
        val animator = animators?.get(args.getVarargFirst() ?: nowKey!!)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    if (animator.isStarted)
                        animator.cancel()
                }
                is ValueAnimator -> {
                    if (animator.isStarted)
                        animator.cancel()
                }
                is AnimatorSet -> {
                    if (animator.isStarted)
                        animator.cancel()
                }
                is Animation -> {
                }
                is AnimationDrawable -> {
                }
                else -> {
                }
            }
        }
        return this
    }

    /**
     * Cancels every entry whose key contains the given text as a substring, not only exact
     * matches. For example, key "card" matches "card1" and "mycard". The map is only read here, so
     * iterating its live key set is fine.
     */
    fun cancelGroup(vararg args: String): AnimatFactory {
        val key = args.getVarargFirst() ?: nowKey!!
        val keys = animators?.keys ?: return this
        for (k in keys) {
            if (k.contains(key)) {
                val animator = animators?.get(k)
                if (animator != null) {
                    when (animator) {
                        is ObjectAnimator -> {
                            if (animator.isStarted)
                                animator.cancel()
                        }
                        is ValueAnimator -> {
                            if (animator.isStarted)
                                animator.cancel()
                        }
                        is AnimatorSet -> {
                            if (animator.isStarted)
                                animator.cancel()
                        }
                        is Animation -> {
                        }
                        is AnimationDrawable -> {
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        return this
    }

    /**
     * Cancels the entry before dropping it and clears its AnimatorListeners. This way, a caller
     * still holding a reference receives no further callbacks from it. Without a key argument and
     * with nowKey null, the cancel call throws before anything is removed.
     */
    fun remove(vararg args: String): AnimatFactory {
        val key = args.getVarargFirst() ?: nowKey
        cancel(*args)
        val animator = animators?.get(key)
        if (animator != null) {
            when (animator) {
                is ObjectAnimator -> {
                    animator.removeAllListeners()
                }
                is ValueAnimator -> {
                    animator.removeAllListeners()
                }
                is AnimatorSet -> {
                    animator.removeAllListeners()
                }
            }
        }
        animators?.remove(key)
        return this
    }

    /**
     * Uses the same substring match as cancelGroup. Matching entries are cancelled first, then
     * their listeners are cleared, then they are removed.
     */
    fun removeGroup(vararg args: String): AnimatFactory {
        val key = args.getVarargFirst() ?: nowKey!!
        cancelGroup(*args)
        // iterate over a copy, entries are removed from the map inside the loop
        val keys = animators?.keys?.toList() ?: return this
        for (k in keys) {
            if (k?.contains(key) == true) {
                val animator = animators?.get(k)
                if (animator != null) {
                    when (animator) {
                        is ObjectAnimator -> {
                            animator.removeAllListeners()
                        }
                        is ValueAnimator -> {
                            animator.removeAllListeners()
                        }
                        is AnimatorSet -> {
                            animator.removeAllListeners()
                        }
                    }
                }
                animators?.remove(k)
            }
        }
        return this
    }

    /**
     * Reads the first vararg as the key and ignores any further arguments. An empty array gives
     * null, which lets callers fall back to nowKey.
     */
    private fun Array<out String>.getVarargFirst(): String? {
        return if (this.isNotEmpty()) this[0] else null
    }

    open class AnimatBuilder {
    }
}
