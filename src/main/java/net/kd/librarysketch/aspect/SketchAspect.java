/*
 * AspectJ advice around two methods of the Sketch image library. The process-name lookup runs only
 * after SketchManager reports privacy agreement, and returns null otherwise. The view-field lookup
 * in ImageSizeCalculator is replaced so that it always yields 0.
 */
package net.kd.librarysketch.aspect;

import net.kd.librarysketch.SketchManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SketchAspect {


    /**
     * Each call returns a new instance, so the aspect keeps no state between advice runs.
     */
    public static SketchAspect aspectOf() {
        return new SketchAspect();
    }


    @Pointcut("execution(* me.panpf.sketch.util.SketchUtils.getProcessName(..))")
    public void getProcessName() {
    }

    @Around("getProcessName()")
    public String aroundGetProcessName(JoinPoint joinPoint) throws Throwable {
        boolean isAgreePrivacy = SketchManager.INSTANCE.isAgreePrivacy();
        String processName = null;
        // The real method runs only if privacy is agreed and the join point can proceed; in any
        // other case the caller gets null.
        if(isAgreePrivacy && joinPoint instanceof ProceedingJoinPoint) {
            Object result = ((ProceedingJoinPoint)joinPoint).proceed();
            processName = result == null ? null : (String) result;
        }
        return processName;
    }



    @Pointcut("execution(* me.panpf.sketch.decode.ImageSizeCalculator.getViewFieldValue(..))")
    public void getViewFieldValue() {
    }

    @Around("getViewFieldValue()")
    public int aroundGetViewFieldValue(JoinPoint joinPoint) {
        // The advised method body never runs, because proceed is not called.
        return 0;
    }



}
