/*
 * After-advice on View lifecycle, visibility and alpha callbacks, which keeps ViewExposeManager
 * tracking in step with each view the manager already contains. Every other view is skipped by the
 * contain check at the top of each handler. Window visibility and alpha either start or stop
 * tracking. A visibility change only ever starts it. Each handler reads the view from the join
 * point's this object and its arguments in declared order.
 */
package net.kd.libraryviewexpose.aspect;

import android.view.View;

import net.kd.libraryviewexpose.ViewExposeManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ViewExposeAspect {

    public static ViewExposeAspect aspectOf() {
        return new ViewExposeAspect();
    }

    @Pointcut("execution(* android.view.View.onAttachedToWindow())")
    public void onAttachedToWindow() {
    }

    @After("onAttachedToWindow()")
    public void afterOnAttachedToWindow(JoinPoint joinPoint) {
        View rootView = (View) joinPoint.getThis();
        if (!contain(rootView)) {
            return;
        }
        // Attach registers a tracked view and detach only stops it, so a view that is attached
        // again (as in a scrolling list) keeps its task until it is unregistered or its activity
        // ends.
        ViewExposeManager.INSTANCE.register(rootView);
    }


    @Pointcut("execution(* android.view.View.onDetachedFromWindow())")
    public void onDetachedFromWindow() {
    }

    @After("onDetachedFromWindow()")
    public void afterOnDetachedFromWindow(JoinPoint joinPoint) {
        View rootView = (View) joinPoint.getThis();
        if (!contain(rootView)) {
            return;
        }
        ViewExposeManager.INSTANCE.stop(rootView);
    }


    @Pointcut("execution(* android.view.View.onWindowVisibilityChanged(int))")
    public void onWindowVisibilityChanged() {
    }

    @After("onWindowVisibilityChanged()")
    public void afterOnWindowVisibilityChanged(JoinPoint joinPoint) {
        View rootView = (View) joinPoint.getThis();
        if (!contain(rootView)) {
            return;
        }
        // Join point arguments come back as Object, so the cast unboxes the Integer visibility
        // passed to the window callback.
        int pVisibility = (int) joinPoint.getArgs()[0];
        if (pVisibility == View.VISIBLE) {
            ViewExposeManager.INSTANCE.start(rootView);
        } else {
            ViewExposeManager.INSTANCE.stop(rootView);
        }
    }


    @Pointcut("execution(* android.view.View.onVisibilityChanged(android.view.View,int))")
    public void onVisibilityChanged() {
    }

    @After("onVisibilityChanged()")
    public void afterOnVisibilityChanged(JoinPoint joinPoint) {
        View rootView = (View) joinPoint.getThis();
        if (!contain(rootView)) {
            return;
        }
        View changedView = (View) joinPoint.getArgs()[0];
        int visibility = (int) joinPoint.getArgs()[1];
        // Android also calls onVisibilityChanged on this view when an ancestor changes visibility,
        // and those calls are skipped here.
        if (changedView != rootView) {
            return;
        }
        // INVISIBLE or GONE does not stop the task here. The task's own loop stops on its next
        // tick once the view is no longer VISIBLE.
        if (visibility == View.VISIBLE) {
            ViewExposeManager.INSTANCE.start(rootView);
        }
    }

    @Pointcut("execution(* android.view.View.setAlpha(float))")
    public void setAlpha() {
    }

    @After("setAlpha()")
    public void afterSetAlpha(JoinPoint joinPoint) {
        View rootView = (View) joinPoint.getThis();
        if (!contain(rootView)) {
            return;
        }
        float pAlpha = (float) joinPoint.getArgs()[0];
        // Any positive alpha starts tracking, even when the view is only partly opaque; alpha 0 or
        // below stops it.
        if (pAlpha > 0) {
            ViewExposeManager.INSTANCE.start(rootView);
        } else {
            ViewExposeManager.INSTANCE.stop(rootView);
        }
    }

    /**
     * The pointcuts match every View in the app, so this check keeps the advice to views the
     * manager holds.
     */
    private static boolean contain(View rootView) {
        return ViewExposeManager.INSTANCE.contain(rootView);
    }
}
