/*
 * Deprecated AspectJ aspect with no pointcuts or advice; aspectOf() returns a new instance on each
 * call.
 */
package net.kd.polyvlive.aspect;

import org.aspectj.lang.annotation.Aspect;

@Deprecated
@Aspect
public class OnScrollListenerAspect {
    public static OnScrollListenerAspect aspectOf() {
        return new OnScrollListenerAspect();
    }
}
