/*
 * Packs the fragment, the clicked HomeBossinInfo and the join point into AroundClosure state; run
 * unpacks them in that order, calls goToFFDetailsActivityBody and returns null.
 */
package net.vellarex.club.home.fragment;

import net.vellarex.club.commonhome.bean.HomeBossinInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoToFFDetailsClosure extends AroundClosure {

    public GoToFFDetailsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeTabFragment.goToFFDetailsActivityBody((HomeTabFragment) state[0], (HomeBossinInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
