/*
 * Runs before every execution of RecyclerView.dispatchOnScrollStateChanged and forwards the
 * RecyclerView and its new scroll state to WatcherManager.INSTANCE. The empty pointcut method only
 * names the join point, and the before advice checks the call's shape before passing it on.
 */
package net.kd.polyvlive.aspect;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.polyvlive.WatcherManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class RecyclerViewAspect {
    public static RecyclerViewAspect aspectOf() {
        return new RecyclerViewAspect();
    }

    @Pointcut(value = "execution(* androidx.recyclerview.widget.RecyclerView.dispatchOnScrollStateChanged(..))")
    public void dispatchOnScrollStateChanged() {

    }
    @Before(value = "dispatchOnScrollStateChanged()")
    public void beforeDispatchOnScrollStateChanged(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        // Each guard returns quietly, so a call with no arguments, a target that is not a
        // RecyclerView or a non-Integer first argument is not forwarded. Because this is before
        // advice, the original method still runs in every case.
        if (args.length < 1) {
            return;
        }
        if (!(joinPoint.getThis() instanceof RecyclerView)) {
            return;
        }
        if (!(args[0] instanceof Integer)) {
            return;
        }


        RecyclerView recyclerView = (RecyclerView) joinPoint.getThis();
        // The instanceof check above means this unboxing cast cannot throw.
        int state = (int) args[0];

        WatcherManager.INSTANCE.notifyScrollStateChanged(recyclerView, state);
    }
}
