/*
 * Wraps every call to the player library's ToastUtils.show and decides whether that toast appears
 * at all. Nothing is shown unless the current activity is a PLVBaseActivity that is not paused.
 * Otherwise a CharSequence first argument is shown through the project's own ToastUtils, and any
 * other call runs the original show.
 */
package net.kd.polyvlive.aspect;

import android.app.Activity;

import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ToastAspect {
    public static ToastAspect aspectOf() {
        return new ToastAspect();
    }

    @Pointcut(value = "execution(* com.plv.thirdpart.blankj.utilcode.util.ToastUtils.show(..))")
    public void show() {

    }
    @Around(value = "show()")
    public void aroundShow(ProceedingJoinPoint joinPoint) {
        Activity activity = ActivityUtils.getCurrent();
        // When this guard or the paused check below returns, proceed is never called, so the
        // original toast is dropped instead of delayed.
        if (!(activity instanceof PLVBaseActivity)) {
            return;
        }
        if (((PLVBaseActivity) activity).isPause) {
            return;
        }

        Object[] args = joinPoint.getArgs();
        // Requires at least two arguments, so a one-argument show call falls through to the
        // original method even when its text is a CharSequence.
        if (args.length > 1 && args[0] instanceof CharSequence) {
            ToastUtils.showToast(args[0]);
        }else {
            try {
                // A Throwable from the original show is logged and not rethrown, so the caller
                // never sees it.
                joinPoint.proceed();
            } catch (Throwable throwable) {
                LogUtils.e(this, throwable);
            }
        }
    }
}
