/*
 * Closure that AopAspect runs for InterpersonalDynamicView.onClick; running it calls handleClick.
 */
package net.vellarex.club.commonysh.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InterpersonalDynamicViewClickClosure extends AroundClosure {
    public InterpersonalDynamicViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the view, the clicked View and the join point, in the order onClick packs
        // them.
        Object[] state = (Object[]) this.state;
        InterpersonalDynamicView.handleClick((InterpersonalDynamicView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
