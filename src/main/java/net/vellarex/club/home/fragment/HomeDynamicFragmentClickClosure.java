/*
 * Feeds HomeDynamicFragment's clicks to the around advice: run unpacks the state array built in
 * onClickItemChildView and calls onClickItemChildViewBody.
 */
package net.vellarex.club.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeDynamicFragmentClickClosure extends AroundClosure {
    public HomeDynamicFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // Indexes follow that array's order, with the boxed ints at 1 and 3 unboxed.
        HomeDynamicFragment.onClickItemChildViewBody((HomeDynamicFragment) state[0], Conversions.intValue(state[1]), state[2], Conversions.intValue(state[3]), (View) state[4], state[5], (View) state[6], (JoinPoint) state[7]);
        return null;
    }
}
